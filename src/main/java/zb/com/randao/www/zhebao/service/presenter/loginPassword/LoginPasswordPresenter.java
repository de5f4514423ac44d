/*
 * Sends the login-password change request and the verification-code request for a screen that
 * implements LoginPasswordView. Each method builds a JSON body from its arguments and wraps it in
 * an application/json RequestBody. It then passes the apiServer call and a BaseObserver to
 * addDisposable. On success the reply goes to the view callback with the same name; on failure the
 * message is logged and shown with setToast. The two methods share only the inherited view and
 * apiServer, so they can be called in either order.
 */
package zb.com.randao.www.zhebao.service.presenter.loginPassword;

import android.text.TextUtils;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;

public class LoginPasswordPresenter extends BasePresenter<LoginPasswordView> {
    public LoginPasswordPresenter(LoginPasswordView view) {
        super(view);
    }


    /**
     * 设置修改登录密码
     */
    public void setLoginPassword(final String token, String mobile, String password, String oldPassword, String captcha) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only password is always written. mobile, captcha and oldPassword are left out when
            // they are null or empty, so the body carries just the fields the caller filled in,
            // for example mobile, password and captcha without oldPassword.
            if (!TextUtils.isEmpty(mobile))
                jsonObject.put("mobile", mobile);
            jsonObject.put("password", password);
            if (!TextUtils.isEmpty(captcha))
                jsonObject.put("captcha", captcha);
            if (!TextUtils.isEmpty(oldPassword))
                jsonObject.put("oldPassword", oldPassword);
        } catch (JSONException e) {
            // A JSONException only prints its trace; the request is still sent with whatever
            // fields were added before it.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        // The token goes to apiServer as a separate argument, not inside the JSON body.
        addDisposable(apiServer.setLoginPassword(token, requestBody), new BaseObserver<BaseResponse>(baseView) {

            @Override
            public void onSuccess(BaseResponse returnData) {
                baseView.setLoginPassword(returnData);
            }

            @Override
            public void onError(String msg) {
                Log.i("setLoginPassword", msg);
                setToast(msg);
            }
        });
    }

    /**
     * 获取验证码
     */
    public void getCaptcha(String mobile, final Integer type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        addDisposable(apiServer.getCaptcha(requestBody), new BaseObserver<BaseResponse>(baseView) {

            @Override
            public void onSuccess(BaseResponse returnData) {
                baseView.getCaptcha(returnData);
            }

            @Override
            public void onError(String msg) {
                Log.i("getCaptcha", msg);
                setToast(msg);
            }
        });
    }
}
