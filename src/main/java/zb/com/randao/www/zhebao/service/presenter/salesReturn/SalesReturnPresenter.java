/*
 * Submits a return request for an order. It assembles a JSON body holding the order id, the
 * reason, an optional message and one entry per returned goods line. It sends this through
 * apiServer.returnSales with the token, then reports the response to the SalesReturnView, or logs
 * the error and shows it through setToast.
 */
package zb.com.randao.www.zhebao.service.presenter.salesReturn;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.parameter.OrderGoodsList;

public class SalesReturnPresenter extends BasePresenter<SalesReturnView> {
    public SalesReturnPresenter(SalesReturnView baseView) {
        super(baseView);
    }

    /**
     * The orderGoodsList argument must not be null, since its size() is read directly. An empty
     * list sends an empty orderGoodsList array.
     */
    public void SalesReturn(String token, Integer orderId, ArrayList<OrderGoodsList> orderGoodsList, String reason, String message) {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("orderId", orderId);
            jsObj.put("reason", reason);
            // The message is left out when null or empty, whereas a null reason simply drops that
            // key.
            if (!TextUtils.isEmpty(message)) {
                jsObj.put("message", message);
            }
            JSONArray jsonArray = new JSONArray();
            for (int i =0 ;i<orderGoodsList.size();i++) {
                // Each OrderGoodsList builds its own JSONObject, so that class sets the shape of
                // every array entry.
                jsonArray.put(orderGoodsList.get(i).getJSONObject());
            }
            jsObj.put("orderGoodsList", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //json字符串
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsObj.toString());

        addDisposable(apiServer.returnSales(token, requestBody), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse baseBean) {
                baseView.returnSales(baseBean);
            }

            @Override
            public void onError(String str) {
                Log.i("returnSales", str);
                setToast(str);
            }
        });
    }
}
