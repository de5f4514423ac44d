/*
 * Drives the wallet screens for a WalletView: balance, top-up through WeChat or Alipay, top-up
 * result lookup, bill history, withdrawal, payout accounts and withdrawal limits. Every method
 * builds its request and passes the server call with an observer to addDisposable. On success the
 * observer calls the view method of the same name; on failure it logs under its tag and shows the
 * message with setToast. The prepay calls return a WXResponse or ZFBResponse, and rechargeQuery
 * asks for a result by unifyPayId. Nothing here calls it after a prepay call.
 */
package zb.com.randao.www.zhebao.service.presenter.wallet;

import android.util.Log;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.BillResponse;
import zb.com.randao.www.zhebao.service.entity.PayAccountResponse;
import zb.com.randao.www.zhebao.service.entity.WXResponse;
import zb.com.randao.www.zhebao.service.entity.WalletResponse;
import zb.com.randao.www.zhebao.service.entity.WithdrawLimitResponse;
import zb.com.randao.www.zhebao.service.entity.ZFBResponse;

public class WalletPresenter extends BasePresenter<WalletView> {
    public WalletPresenter(WalletView baseView) {
        super(baseView);
    }

    /**
     * Same request as UserPresenter.walletDetails; the view gets the unwrapped WalletResponse.
     */
    public void walletDetails(String user_id){
        addDisposable(apiServer.walletDetails(user_id), new BaseObserver<BaseResponse<WalletResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<WalletResponse> walletResponseBaseResponse) {
                baseView.walletDetails(walletResponseBaseResponse.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("walletDetails",msg);
                setToast(msg);
            }
        });
    }

    // 微信充值获取预支付id
    public void wxRechargePrepay(String userId, double money, Integer payType){
        JSONObject jsonObject=new JSONObject();
        try {
            // put with a double throws JSONException for NaN or infinity, and the catch only
            // prints it. Because payType is put after money, it is skipped too, so a NaN amount
            // sends {}.
            jsonObject.put("money",money);
            jsonObject.put("payType",payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // OkHttp adds charset=utf-8 to this content type because none is given.
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        addDisposable(apiServer.wxRechargePrepay(userId,requestBody), new BaseObserver<BaseResponse<WXResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<WXResponse> wxResponseBaseResponse) {
                baseView.wxRechargePrepay(wxResponseBaseResponse.getObj());
            }

            @Override
            public void onError(String msg) {
                // The tag prepayWX differs from the method name, so search the log for it when
                // tracing WeChat top-ups.
                Log.i("prepayWX",msg);
                setToast(msg);
            }
        });
    }

    // 支付宝充值获取预支付id
    public void zfbRechargePrepay(String userId, double money, Integer payType){
        JSONObject jsonObject=new JSONObject();
        try {
            // The body has the same shape as the WeChat prepay; only the server call and the view
            // callback differ.
            jsonObject.put("money",money);
            jsonObject.put("payType",payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        addDisposable(apiServer.zfbRechargePrepay(userId,requestBody), new BaseObserver<BaseResponse<ZFBResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<ZFBResponse> zfbResponseBaseResponse) {
                baseView.zfbRechargePrepay(zfbResponseBaseResponse.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("zfbRechargePrepay",msg);
                setToast(msg);
            }
        });
    }

    // 充值结果查询
    public void rechargeQuery(String userId, String unifyPayId, Integer payType){
        JSONObject jsonObject=new JSONObject();
        try {
            // payType is an Integer, so put takes the Object overload. On Android's JSONObject a
            // null value removes the key instead of writing null, and the same holds for a null
            // unifyPayId.
            jsonObject.put("unifyPayId",unifyPayId);
            jsonObject.put("payType",payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        addDisposable(apiServer.rechargeQuery(userId,requestBody), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The result arrives as the whole BaseResponse with no payload unwrapped, so the
                // view reads the outcome from it.
                baseView.rechargeQuery(baseResponse);
            }

            @Override
            public void onError(String msg) {
                Log.i("rechargeQuery",msg);
                setToast(msg);
            }
        });
    }

    // 账单列表
    public void billList(String userId,Integer type,Integer pageNum,Integer pageSize){
        // Unlike the JSON-body calls, the filters go to billList as a map of objects. A HashMap
        // accepts null values, so a null pageNum is passed on in the map as null.
        HashMap<String,Object> map=new HashMap<>();
        map.put("type",type);
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        addDisposable(apiServer.billList(userId,map), new BaseObserver<BaseResponse<BillResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<BillResponse> billResponseBaseResponse) {
                baseView.billList(billResponseBaseResponse.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("billList",msg);
                setToast(msg);
            }
        });
    }

    // 提现
    public void withdraw(String userId,Integer payAccountId,double money,String paymentCode){
        // money is a double, so NaN or infinity throws here and leaves paymentCode out as well. A
        // null payAccountId or paymentCode leaves out just that key.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("payAccountId",payAccountId);
            jsonObject.put("money",money);
            jsonObject.put("paymentCode",paymentCode);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        addDisposable(apiServer.withdraw(userId,requestBody), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.withdraw(baseResponse);
            }

            @Override
            public void onError(String msg) {
                Log.i("withdraw",msg);
                setToast(msg);
            }
        });
    }

    // 支付方式列表
    public void payAccountList(String userId,Integer type){
        // The view receives the list from getObj as is; nothing here checks it for null or empty.
        addDisposable(apiServer.payAccountList(userId,type), new BaseObserver<BaseResponse<List<PayAccountResponse>>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<PayAccountResponse>> listBaseResponse) {
                baseView.payAccountList(listBaseResponse.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("payAccountList",msg);
                setToast(msg);
            }
        });
    }

    // 提现限制信息
    public void withdrawLimit(String userId){
        addDisposable(apiServer.withdrawLimit(userId), new BaseObserver<BaseResponse<WithdrawLimitResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<WithdrawLimitResponse> withdrawLimitResponseBaseResponse) {
                // Passes only the unwrapped WithdrawLimitResponse to the view.
                baseView.withdrawLimit(withdrawLimitResponseBaseResponse.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("withdrawLimit",msg);
                setToast(msg);
            }
        });
    }



}
