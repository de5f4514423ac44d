/*
 * Serves return orders in four calls: paging the list, loading one order's details, cancelling a
 * return and submitting shipping details for returned goods. The list and details calls pass their
 * parameters straight to apiServer as arguments, while cancel and logistics first build a JSON
 * body. Every call carries the token, is tracked with addDisposable, and reports to the
 * SalesReturnDingDanView. The list and details callbacks receive only the getObj() payload, and
 * the other two receive the whole BaseResponse. Errors are logged and shown through setToast.
 */
package zb.com.randao.www.zhebao.service.presenter.salesReturn;

import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.SalesReturnDingDanDetailsResponse;
import zb.com.randao.www.zhebao.service.entity.SalesReturnDingDanResponse;

public class SalesReturnDingDanPresenter extends BasePresenter<SalesReturnDingDanView> {
    public SalesReturnDingDanPresenter(SalesReturnDingDanView baseView) {
        super(baseView);
    }

    /**
     * The page and limit values are passed through unchanged. The presenter keeps no paging
     * position, so the caller decides which page to request next.
     */
    public void salesReturnDingDanList(String token, Integer page, Integer limit) {
        addDisposable(apiServer.salesReturnDingDanList(token, page, limit), new BaseObserver<BaseResponse<SalesReturnDingDanResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<SalesReturnDingDanResponse> salesReturnDingDanResponse) {
                baseView.getSalesReturnDingDanList(salesReturnDingDanResponse.getObj());
            }

            @Override
            public void onError(String str) {
                // The log tag here is returnSales, the same tag SalesReturnPresenter uses.
                Log.i("returnSales", str);
                setToast(str);
            }
        });
    }

    /**
     * The id here is a String, while saleReturnDingDanCancel takes an Integer id.
     */
    public void salesReturnDingDanDetails(String token, String id) {
        addDisposable(apiServer.getSalesReturnDingDanDetails(token, id), new BaseObserver<BaseResponse<SalesReturnDingDanDetailsResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<SalesReturnDingDanDetailsResponse> salesReturnDingDanDetailsResponse) {
                baseView.getSalesReturnDingDanDetails(salesReturnDingDanDetailsResponse.getObj());
            }

            @Override
            public void onError(String str) {
                Log.i("salesDingDanDetails", str);
                setToast(str);
            }
        });
    }

    public void saleReturnDingDanCancel(String token, Integer id) {
        // The Integer id goes into the body as a JSON number, and a null id leaves the body as {}.
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsObj.toString());
        addDisposable(apiServer.salesReturnDingDanCancel(token, requestBody), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.salesReturnDingDanCancel(baseResponse);
            }

            @Override
            public void onError(String str) {
                Log.i("saleReturnDingDanCancel", str);
                setToast(str);
            }
        });
    }

    //物流填写
    public void logisticsSales(String token, String id, String shipSn, String shipChannel, Integer expressId){
        // Here id is a String, so it is sent as a JSON string, while expressId stays a number. For
        // example, id "12" with expressId 3 yields "id":"12" and "expressId":3 in the body.
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("id", id);
            jsObj.put("shipSn", shipSn);
            jsObj.put("shipChannel", shipChannel);
            jsObj.put("expressId", expressId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsObj.toString());

        addDisposable(apiServer.logisticsSales(token, requestBody), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse baseBean) {
                baseView.logisticsSales(baseBean);
            }

            @Override
            public void onError(String str) {
                Log.i("logisticsSales", str);
                setToast(str);
            }
        });
    }
}
