/*
 * Handles payout accounts: binding an account with a captcha, requesting a captcha for a mobile
 * number, listing accounts by type and deleting them by id. Each method builds its request, hands
 * the apiServer call and a BaseObserver tied to baseView to addDisposable, and forwards the result
 * to the matching BindView callback. Bind, captcha and delete pass the full BaseResponse, while
 * the list call passes only its getObj list. Errors are logged with the method name as the tag and
 * passed to setToast, with no view callback.
 */
package zb.com.randao.www.zhebao.service.presenter.bind;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.PayAccountResponse;

public class BindPresenter extends BasePresenter<BindView> {
    public BindPresenter(BindView iView) {
        super(iView);
    }

    /**
     * 收款账号绑定
     */
    public void payAccountBind(String accessToken, String captcha, String payAccount, String realName, Integer type) {
        // All four fields go into one JSON object. A null argument, including a null type, drops
        // its key under org.json instead of being sent as null.
        JSONObject param = new JSONObject();//json数据
        try {
            param.put("captcha", captcha);
            param.put("payAccount", payAccount);
            param.put("realName", realName);
            param.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param.toString());//将json数据写入requestbody中

        addDisposable(apiServer.payAccountBind(accessToken, body), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.payAccountBind(response);
            }

            @Override
            public void onError(String msg) {
                Log.i("payAccountBind", msg);
                setToast(msg);
            }
        });
    }
    /**
     * 获取验证码
     */
    public void getCaptcha(String mobile,Integer type) {
        JSONObject param = new JSONObject();//json数据
        try {
            param.put("mobile", mobile);
            param.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param.toString());//将json数据写入requestbody中

        // Unlike the other three calls here, this one sends no token, only the mobile and type
        // body.
        addDisposable(apiServer.getCaptcha(body), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.getCaptcha(response);
            }

            @Override
            public void onError(String msg) {
                Log.i("getCaptcha", msg);
                setToast(msg);
            }
        });
    }

    /**
     * 收款账号列表
     */
    public void payAccountList(String accessToken, Integer type) {
        // Here type goes straight to apiServer.payAccountList as an argument, with no JSON body
        // built. On success, the view receives only the getObj list.
        addDisposable(apiServer.payAccountList(accessToken, type), new BaseObserver<BaseResponse<List<PayAccountResponse>>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<PayAccountResponse>> response) {
                baseView.payAccountList(response.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("payAccountList", msg);
                setToast(msg);
            }
        });
    }
    /**
     * 收款账号删除
     */
    public void payAccountDel(String accessToken, ArrayList<Integer> list) {
        JSONObject param = new JSONObject();//json数据
        try {
            // The ids are wrapped in a JSON array under idList. For example, ids 4 and 9 give
            // {"idList":[4,9]}, in list order.
            param.put("idList", new JSONArray(list));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param.toString());//将json数据写入requestbody中

        addDisposable(apiServer.payAccountDel(accessToken, body), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.payAccountDel(response);
            }

            @Override
            public void onError(String msg) {
                Log.i("payAccountDel", msg);
                setToast(msg);
            }
        });
    }
}
