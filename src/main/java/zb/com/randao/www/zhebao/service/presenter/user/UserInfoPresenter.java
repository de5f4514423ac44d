/*
 * Loads, uploads and saves profile data for a UserInfoView. Each of its three methods builds its
 * request and passes the server call with an observer to addDisposable. On success the observer
 * forwards the result to the matching view method. On failure it logs under the method's tag and
 * shows the message with setToast. getUserInfo passes only the payload unwrapped by getObj, while
 * uploadImg and setUserInfo pass the whole response.
 */
package zb.com.randao.www.zhebao.service.presenter.user;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.UserInfoResponse;

public class UserInfoPresenter extends BasePresenter<UserInfoView> {
    public UserInfoPresenter(UserInfoView baseView) {
        super(baseView);
    }
    public void getUserInfo(String user_id){
        addDisposable(apiServer.getUserInfo(user_id), new BaseObserver<BaseResponse<UserInfoResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<UserInfoResponse> userInfoResponseBaseResponse) {
                baseView.getUserInfo(userInfoResponseBaseResponse.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("getUserInfo",msg);
                setToast(msg);
            }
        });
    }

    public void uploadImg(String user_id,Integer type,File file){
        // The file goes out as a multipart form part named file, carrying the file's own name, so
        // /data/x/head.jpg is uploaded as head.jpg. user_id and type travel as separate arguments
        // to upload.
        RequestBody requestBody =RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part =MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        addDisposable(apiServer.upload(user_id,part,type), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.upload(baseResponse);
            }

            @Override
            public void onError(String msg) {
                Log.i("uploadImg",msg);
                setToast(msg);
            }
        });
    }

    public void setUserInfo(String userId,String headUrl,String nickname,String qq,String aliWw){
        JSONObject jsonObject=new JSONObject();
        try {
            // TextUtils.isEmpty is true for null and for an empty string, so only filled-in fields
            // are put in the body. With all four empty, the body is just {}.
            if (!TextUtils.isEmpty(headUrl))
                jsonObject.put("headUrl",headUrl);
            if (!TextUtils.isEmpty(nickname))
                jsonObject.put("nickname",nickname);
            if (!TextUtils.isEmpty(qq))
                jsonObject.put("qq",qq);
            if (!TextUtils.isEmpty(aliWw))
                jsonObject.put("aliWw",aliWw);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        addDisposable(apiServer.setUserInfo(userId,requestBody), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.setUserInfo(baseResponse);
            }

            @Override
            public void onError(String msg) {
                Log.i("setUserInfo",msg);
                setToast(msg);
            }
        });
    }

}
