/*
 * Sends user feedback and uploads single image files for FeedbackView, each through the inherited
 * apiServer with the caller's token. The two calls are independent here: feedbackAdd takes picUrls
 * as strings the caller already has, and uploadImg passes the whole BaseResponse to the view, so
 * any link between them rests with the caller. Failures never reach the view; they are logged
 * under the method's name and shown through setToast.
 */
package zb.com.randao.www.zhebao.service.presenter.feedback;

import android.util.Log;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {
    public FeedbackPresenter(FeedbackView baseView) {
        super(baseView);
    }


    public void feedbackAdd(String token, String mobile,Integer feedType,String content, ArrayList<String> picUrls){
        JSONObject jsonObject = new JSONObject();
        try {
            // picUrls is sent only when it holds at least one entry, so null and an empty list
            // both leave the key out instead of sending an empty array.
            if(picUrls != null && picUrls.size()>0){
                jsonObject.put("picUrls", new JSONArray(picUrls));
            }
            jsonObject.put("mobile", mobile);
            jsonObject.put("feedType", feedType);
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), jsonObject.toString());

        addDisposable(apiServer.feedbackAdd(token,requestBody), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse t) {
                baseView.feedbackAdd(t);
            }

            @Override
            public void onError(String errorMsg) {
                Log.i("feedbackAdd",errorMsg);
               setToast(errorMsg);
            }
        });
    }

    public void uploadImg(String token, Integer uploadFileType ,File file){
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file travels as a multipart part named "file" that carries its own file name, while
        // uploadFileType goes to the API as a separate argument.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        addDisposable(apiServer.upload(token,body,uploadFileType), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse t) {
                baseView.upload(t);
            }

            @Override
            public void onError(String errorMsg) {
               Log.i("uploadImg",errorMsg);
                setToast(errorMsg);
            }
        });

    }
}
