/*
 * Drives the news screens for a NewsView: it loads categories, filtered news lists and one item's
 * details, and posts comments, replies and view records. Every method follows the same path: build
 * the arguments, usually a JSON body in an application/json RequestBody; call the matching
 * apiServer method; and register a BaseObserver with addDisposable. Success passes the reply to a
 * view callback, and failure logs the message and shows a toast. In the bodies, an id of -1 or
 * text that is null or empty means "leave this field out". The class keeps no state of its own, so
 * the methods can be called in any order.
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
import zb.com.randao.www.zhebao.service.entity.NewsClassifyResponse;
import zb.com.randao.www.zhebao.service.entity.NewsDetailsResponse;
import zb.com.randao.www.zhebao.service.entity.NewsListResponse;

public class NewsPresenter extends ZXBasePresenter<NewsView> {

    public NewsPresenter(NewsView view) {
        super(view);
    }

    /**
     * 获取资讯分类列表
     */
    public void getNewsClassifyList() {
        // No parameters are sent; the unwrapped category list is delivered through the view's
        // getNewsClassify.
        addDisposable(apiServer.getNewsClassifyList(), new BaseObserver<BaseResponse<List<NewsClassifyResponse>>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<NewsClassifyResponse>> returnData) {
                baseView.getNewsClassify(returnData.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("getNewsClassifyList", msg);
                setToast(msg);
            }
        });
    }

    /**
     * 获取资讯列表
     */
    public void getNewsList(Integer informationCategoryId, String keywords, Integer platform, Integer current, Integer size) {
        // Filter fields go in the JSON body, while current and size are passed to apiServer as
        // separate arguments. platform is always included; a category of -1 and empty keywords are
        // dropped. For example, (-1, "", 1, ...) sends a body holding only platform 1.
        JSONObject jsonObject = new JSONObject();
        try {
            if (informationCategoryId != -1)
                jsonObject.put("informationCategoryId", informationCategoryId);
            if (!TextUtils.isEmpty(keywords))
                jsonObject.put("keywords", keywords);
            jsonObject.put("platform", platform);
        } catch (JSONException e) {
            // On a JSONException the trace is printed and the request still goes out with whatever
            // fields were added.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        // The view receives the NewsListResponse unwrapped by getObj, not the BaseResponse
        // wrapper.
        addDisposable(apiServer.getNewsList(requestBody, current, size), new BaseObserver<BaseResponse<NewsListResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<NewsListResponse> returnData) {
                baseView.getNewsList(returnData.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("getNewsList", msg);
                setToast(msg);
            }
        });
    }

    /**
     * Builds the same body as getNewsList plus a type field that is always present, then sends it
     * to a different endpoint and reports to the view's getNewsListRule. For example, (-1, "news",
     * 2, 1, 10, 3) posts keywords "news", type 3 and platform 2, with current 1 and size 10 passed
     * separately.
     */
    public void getNewsListRule(Integer informationCategoryId, String keywords, Integer platform, Integer current, Integer size, Integer type) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (informationCategoryId != -1)
                jsonObject.put("informationCategoryId", informationCategoryId);
            if (!TextUtils.isEmpty(keywords))
                jsonObject.put("keywords", keywords);
            jsonObject.put("type", type);
            jsonObject.put("platform", platform);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        addDisposable(apiServer.getNewsListRule(requestBody, current, size), new BaseObserver<BaseResponse<NewsListResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<NewsListResponse> returnData) {
                baseView.getNewsListRule(returnData.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("getNewsList", msg);
                setToast(msg);
            }
        });
    }

    /**
     * 获取资讯详情
     */
    public void getNewsDetails(String token, Integer informationId, Integer platform, Integer isContent) {
        // String.format with %s prints "null" instead of throwing when informationId is null, so
        // this log line is safe to reach with a missing id.
        Log.e("informationId", String.format("%s", informationId));
        // This call sends no JSON body. token, platform, isContent and informationId go straight
        // to apiServer in that order, which differs from this method's parameter order.
        addDisposable(apiServer.getNewsDetails(token, platform, isContent, informationId), new BaseObserver<BaseResponse<NewsDetailsResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<NewsDetailsResponse> returnData) {
                baseView.getNewsDetails(returnData.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("getNewsDetails", msg);
                setToast(msg);
            }
        });
    }

    /**
     * 添加评论
     */
    public void addComents(Integer informationId, String content, String token) {
        // Both fields are optional: -1 drops informationId, and null or empty content drops
        // content. With -1 and "" the request carries an empty {} body.
        JSONObject jsonObject = new JSONObject();
        try {
            if (informationId != -1)
                jsonObject.put("informationId", informationId);
            if (!TextUtils.isEmpty(content)) {
                jsonObject.put("content", content);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        // Success passes the whole BaseResponse to the view rather than unwrapping it with getObj;
        // replayAddComments and footprintAdd do the same.
        addDisposable(apiServer.addComents(requestBody, token), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse returnData) {
                baseView.addComents(returnData);
            }

            @Override
            public void onError(String msg) {
                Log.i("getNewsDetails", msg);
                setToast(msg);
            }
        });
    }

    /**
     * 回复评论
     */
    public void replayAddComments(Integer informationId, Integer commentId, String replyContent, Integer replyUserId, String token) {
        // informationId and commentId are each dropped when -1, and replyContent when null or
        // empty, while replyUserId is always written. The -1 checks unbox the Integers, so null
        // ids must not be passed.
        JSONObject jsonObject = new JSONObject();
        try {
            if (informationId != -1)
                jsonObject.put("informationId", informationId);
            if (commentId != -1)
                jsonObject.put("commentId", commentId);
            if (!TextUtils.isEmpty(replyContent)) {
                jsonObject.put("replyContent", replyContent);
            }
            jsonObject.put("replyUserId", replyUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        addDisposable(apiServer.replayAddComments(requestBody, token), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse returnData) {
                baseView.replayAddComments(returnData);
            }

            @Override
            public void onError(String msg) {
                Log.i("replayAddComments", msg);
                setToast(msg);

            }
        });
    }

    /**
     * 添加浏览记录
     */
    public void footprintAdd(Integer informationId, int type, String token) {
        // type is a primitive int and is always sent; only informationId is optional, through -1.
        // For example, (42, 1, token) posts informationId 42 and type 1, and the view hears back
        // through footprintAdd.
        JSONObject jsonObject = new JSONObject();
        try {
            if (informationId != -1)
                jsonObject.put("informationId", informationId);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        addDisposable(apiServer.footprintAdd(requestBody, token), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse returnData) {
                baseView.footprintAdd(returnData);
            }

            @Override
            public void onError(String msg) {
                Log.i("getNewsDetails", msg);
                setToast(msg);
            }
        });
    }
}
