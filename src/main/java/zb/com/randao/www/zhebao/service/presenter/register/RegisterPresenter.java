/*
 * Handles phone registration. getCaptcha requests a code for a mobile number, and phoneRegister
 * submits mobile, password and captcha. Each builds an application/json body, sends it through
 * apiServer and tracks the call with addDisposable. Successful responses go to the RegisterView,
 * while errors are logged and shown through setToast.
 */
package zb.com.randao.www.zhebao.service.presenter.register;

import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.UserResponse;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    public RegisterPresenter(RegisterView baseView) {
        super(baseView);
    }

    /**
     * Sends the same request as PayPasswordPresenter.getCaptcha. The type is passed through
     * unchanged, and a null type or mobile leaves that key out of the body.
     */
    public void getCaptcha(String mobile, Integer type) {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("mobile", mobile);
            jsObj.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsObj.toString());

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

    /**
     * All three fields are put without empty checks, so empty strings are sent as "" while null
     * values drop their keys.
     */
    public void phoneRegister(String mobile, String password, String captcha) {
        JSONObject jsObj = new JSONObject();
        try {
            jsObj.put("mobile", mobile);
            jsObj.put("password", password);
            jsObj.put("captcha", captcha);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsObj.toString());

        addDisposable(apiServer.phoneRegister(requestBody), new BaseObserver<BaseResponse<UserResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<UserResponse> userResponse) {
                // Unlike getCaptcha, this passes the view only the UserResponse payload from
                // getObj(), not the wrapper.
                baseView.phoneRegister(userResponse.getObj());
            }

            @Override
            public void onError(String str) {
                Log.i("phoneRegister", str);
                setToast(str);
            }
        });
    }
}
