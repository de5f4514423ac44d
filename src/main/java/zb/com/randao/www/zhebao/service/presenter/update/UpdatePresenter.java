/*
 * Sends a version check to the server and routes the answer to an updateView. version builds a
 * JSON body from the type and version number, then passes the server call and an observer to
 * addDisposable. On success the observer hands the whole BaseResponse to the view; on failure it
 * logs the message and shows it with setToast.
 */
package zb.com.randao.www.zhebao.service.presenter.update;

import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.VersionResponse;

public class UpdatePresenter extends BasePresenter<updateView> {
    public UpdatePresenter(updateView updateView) {
        super(updateView);
    }
    public void version(Integer type,double version){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("type",type);
            // JSONObject rejects a NaN or infinite double with JSONException. The catch only
            // prints it, so the request still goes out without a version key.
            jsonObject.put("version",version);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody=RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        addDisposable(apiServer.version(requestBody), new BaseObserver<BaseResponse<VersionResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<VersionResponse> versionResponseBaseResponse) {
                baseView.version(versionResponseBaseResponse);
            }

            @Override
            public void onError(String msg) {
                Log.i("version",msg);
                setToast(msg);
            }
        });

    }
}
