/*
 * Runs the login flows: phone login with a password or a captcha, captcha requests, login by code
 * and phone binding. Each method writes its fields into a JSONObject, posts it as an
 * application/json RequestBody through apiServer and registers a BaseObserver via addDisposable.
 * Successful results go to the matching LoginView callback, and errors are logged and toasted.
 * loginWx is the only method that branches on the response status. bindPhone sends a mobile
 * together with a loginType and an identifier under the key uuid.
 */
package zb.com.randao.www.zhebao.service.presenter.login;

import android.text.TextUtils;
import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.UserResponse;

public class LoginPresenter extends BasePresenter<LoginView> {
    public LoginPresenter(LoginView baseView) {
        super(baseView);
    }

    /**
     * mobile is always sent, while password and captcha are added only when non-empty, so a caller
     * can supply either one. For example, an empty password and captcha "1234" produce a body
     * holding only mobile and captcha.
     */
    public void phoneLogin(String mobile, String password, String captcha) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            if (!TextUtils.isEmpty(password)) {
                jsonObject.put("password", password);
            }
            if (!TextUtils.isEmpty(captcha)) {
                jsonObject.put("captcha", captcha);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addDisposable(apiServer.phoneLogin(body), new BaseObserver<BaseResponse<UserResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<UserResponse> baseResponse) {
                baseView.phoneLogin(baseResponse.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("phoneLogin", msg);
                setToast(msg);
            }
        });
    }

    public void getCaptcha(String mobile, Integer type){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The raw BaseResponse type is used here, and the whole response, not getObj(), reaches
        // the view.
        addDisposable(apiServer.getCaptcha(body), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.getCaptcha(baseResponse);
            }

            @Override
            public void onError(String msg) {
                Log.i("getCaptcha", msg);
                setToast(msg);
            }
        });
    }

    public void loginWx(String code, Integer loginType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            jsonObject.put("loginType", loginType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addDisposable(apiServer.loginOther(body), new BaseObserver<BaseResponse<UserResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<UserResponse> baseResponse) {
                // Only statuses 200 and 502 lead to a view callback. Any other status that arrives
                // in onSuccess is ignored, and the view gets neither loginWxTrue nor loginWxFalse.
                if(baseResponse.getStatus()==200) {//信息存在
                    baseView.loginWxTrue(baseResponse.getObj());
                }else if(baseResponse.getStatus()==502){//微信未绑定手机号
                    baseView.loginWxFalse(baseResponse.getObj());
                }
            }

            @Override
            public void onError(String msg) {
                Log.i("loginOther", msg);
                setToast(msg);
            }
        });
    }

    /**
     * Every field is put unconditionally, and openId is sent under the key uuid. A null argument
     * is dropped from the body, because JSONObject.put removes the key for null values.
     */
    public void bindPhone(String mobile, String password, String captcha, Integer loginType, String openId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("password", password);
            jsonObject.put("captcha", captcha);
            jsonObject.put("loginType", loginType);
            jsonObject.put("uuid", openId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addDisposable(apiServer.bindPhone(body), new BaseObserver<BaseResponse<UserResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<UserResponse> baseResponse) {
                baseView.bindPhone(baseResponse.getObj());

            }

            @Override
            public void onError(String msg) {
                Log.i("bindPhone", msg);
                setToast(msg);
            }
        });
    }

}
