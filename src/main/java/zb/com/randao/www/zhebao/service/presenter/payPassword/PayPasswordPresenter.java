/*
 * Builds JSON request bodies for three server calls, sends each through apiServer, and hands the
 * outcome to the PayPasswordView given to the constructor. Each method follows the same path. It
 * fills a JSONObject and wraps its text as an application/json RequestBody. It then registers the
 * call with addDisposable. On success it forwards the response to the view; on error it logs the
 * message and passes it to setToast. The class adds no fields of its own, so the calls share no
 * state and may be made in any order.
 */
package zb.com.randao.www.zhebao.service.presenter.payPassword;

import android.text.TextUtils;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;

public class PayPasswordPresenter extends BasePresenter<PayPasswordView> {
    public PayPasswordPresenter(PayPasswordView baseView) {
        super(baseView);
    }

    /**
     * Only non-empty fields go into the body, because TextUtils.isEmpty is true for both null and
     * "". For example, a call with password "" sends only mobile and captcha. The token is passed
     * to apiServer as its own argument, not inside the JSON.
     */
    public void payPassword(String token, String mobile, String password, String captcha) {
        JSONObject jsObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(mobile)) {
                jsObj.put("mobile", mobile);
            }
            if (!TextUtils.isEmpty(password)) {
                jsObj.put("password", password);
            }
            if (!TextUtils.isEmpty(captcha)) {
                jsObj.put("captcha", captcha);
            }
        } catch (JSONException e) {
            // If a JSONException is thrown, the request is still built and sent with whatever
            // fields were added before it.
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsObj.toString());

        addDisposable(apiServer.payPassword(token, requestBody), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse baseBean) {
                // The view receives the whole BaseResponse rather than an extracted payload.
                baseView.payPassword(baseBean);
            }

            @Override
            public void onError(String str) {
                // This override logs under the tag payPassword and shows the message through
                // setToast; it does not call the view.
                Log.i("payPassword", str);
                setToast(str);
            }
        });
    }

    //获取验证码
    public void getCaptcha(String mobile, Integer type) {
        // Unlike payPassword, fields are put without checks, so an empty mobile is sent as "". A
        // null mobile or a null type is dropped instead, because Android's JSONObject.put removes
        // the key for a null value.
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("mobile", mobile);
            jsObj.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsObj.toString());

        // The captcha request takes no token argument, only the body.
        addDisposable(apiServer.getCaptcha(requestBody), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse baseBean) {
                baseView.getCaptcha(baseBean);
            }

            @Override
            public void onError(String str) {
                Log.i("getCaptcha", str);
                setToast(str);
            }
        });
    }

    //校验验证码
    public void verifyCaptcha(String mobile, String code) {
        // Sends mobile and code to be checked by the server, with the same null and empty handling
        // as getCaptcha; the result reaches the view only through verifyCaptcha.
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("mobile", mobile);
            jsObj.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsObj.toString());

        addDisposable(apiServer.verifyCaptcha(requestBody), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse baseBean) {
                baseView.verifyCaptcha(baseBean);
            }

            @Override
            public void onError(String str) {
                Log.i("verifyCaptcha", str);
                setToast(str);
            }
        });
    }
}
