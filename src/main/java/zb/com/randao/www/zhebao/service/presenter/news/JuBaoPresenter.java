/*
 * Submits a report against a news item for a JuBaoView screen. juBao turns its arguments into a
 * JSON body and posts it with the user token through apiServer.informationReport. On success it
 * passes the whole BaseResponse to juBaoSucc; on failure it logs the message and shows a toast.
 */
package zb.com.randao.www.zhebao.service.presenter.news;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.ZXBasePresenter;

public class JuBaoPresenter extends ZXBasePresenter<JuBaoView> {
    public JuBaoPresenter(JuBaoView view) {
        super(view);
    }


    /**
     * 举报资讯
     */
    public void juBao(Integer informationId, String description, String mobile, List<String> imgUrl, String token) {
        JSONObject jsonObject = new JSONObject();
        try {
            // -1 means no id, and informationId is then left out. The comparison unboxes the
            // Integer, so callers must pass a non-null value.
            if (informationId != -1)
                jsonObject.put("informationId", informationId);
            if (!TextUtils.isEmpty(description))
                jsonObject.put("description", description);
            if (!TextUtils.isEmpty(mobile)) {
                jsonObject.put("mobile", mobile);
            }
            // Image URLs are joined into one string, with a comma after every entry, including the
            // last: ["a.png","b.png"] becomes "a.png,b.png,". A null or empty list leaves imgUrl
            // out of the body.
            if (imgUrl != null && imgUrl.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < imgUrl.size(); i++) {
                    stringBuilder.append(imgUrl.get(i));
                    stringBuilder.append(",");
                }
                jsonObject.put("imgUrl", stringBuilder.toString());
            }
        } catch (JSONException e) {
            // The trace is printed and the report is still sent with the fields added so far.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        addDisposable(apiServer.informationReport(requestBody, token), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse returnData) {
                baseView.juBaoSucc(returnData);
            }

            @Override
            public void onError(String msg) {
                Log.i("getNewsList", msg);
                setToast(msg);
            }
        });
    }

}
