/*
 * Backs the publish screen for a NewsPublishView: it loads the categories an item can be published
 * under and posts a new item. publishDymic builds a JSON body, sends it with the token through
 * apiServer.publishDymic, and reports success with the whole BaseResponse. Unlike the other
 * presenters here, its failure path also calls the view, through publishDymicError, after the
 * toast.
 */
package zb.com.randao.www.zhebao.service.presenter.news;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.ZXBasePresenter;
import zb.com.randao.www.zhebao.service.entity.NewsClassifyResponse;

public class NewsPublishPresenter extends ZXBasePresenter<NewsPublishView> {
    public NewsPublishPresenter(NewsPublishView view) {
        super(view);
    }

    /**
     * 发布动态
     *
     * @param informationCategoryId 分类Id
     * @param content               内容
     * @param platform              平台类型
     * @param title                 标题
     * @param imgs                  图片列表
     * @param token                 用户Token
     */
    public void publishDymic(Integer informationCategoryId, String content, Integer platform, String title, List<String> imgs, String token) {
        JSONObject jsonObject = new JSONObject();
        try {
            // -1 means no category and omits the field; the Integer is unboxed for this check, so
            // it must be non-null. content and title are dropped when null or empty, while
            // platform is always sent.
            if (informationCategoryId != -1)
                jsonObject.put("informationCategoryId", informationCategoryId);
            if (!TextUtils.isEmpty(content)) {
                jsonObject.put("content", content);
            }
            if (!TextUtils.isEmpty(title)) {
                jsonObject.put("title", title);
            }
            // Images go as a real JSON array under imgStr, so ["a.jpg","b.jpg"] stays a
            // two-element array. JuBaoPresenter instead joins its URLs into one comma string. A
            // null or empty list leaves imgStr out.
            if (imgs != null && imgs.size() > 0) {
                JSONArray jsonArray = new JSONArray(imgs);
                jsonObject.put("imgStr", jsonArray);
            }
            jsonObject.put("platform", platform);

        } catch (JSONException e) {
            // The trace is printed and the item is still posted with the fields added before the
            // failure.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        addDisposable(apiServer.publishDymic(requestBody, token), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse returnData) {
                baseView.publishDymic(returnData);
            }

            @Override
            public void onError(String msg) {
                Log.i("getNewsList", msg);
                setToast(msg);
                // Every failure ends here after the toast, which gives the view a failure signal
                // that the success path never sends.
                baseView.publishDymicError();
            }
        });
    }

    /**
     * 获取资讯发布的分类
     */
    public void getInfoCategory() {
        // Uses the getInfoCategory endpoint, not NewsPresenter's getNewsClassifyList, though both
        // yield List<NewsClassifyResponse>. The unwrapped list goes to the view.
        addDisposable(apiServer.getInfoCategory(), new BaseObserver<BaseResponse<List<NewsClassifyResponse>>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<NewsClassifyResponse>> returnData) {
                baseView.getInfoCategory(returnData.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("getNewsClassifyList", msg);
                setToast(msg);
            }
        });
    }
}
