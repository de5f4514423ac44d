/*
 * Callbacks through which NewsPresenter delivers results. Read calls pass the payload unwrapped
 * from its response: the category list, a NewsListResponse, or a NewsDetailsResponse. Write calls
 * for comments, replies and view records pass the whole BaseResponse. getNewsList and
 * getNewsListRule take the same type and differ only in which presenter method made the request.
 */
package zb.com.randao.www.zhebao.service.presenter.news;

import java.util.List;

import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.NewsClassifyResponse;
import zb.com.randao.www.zhebao.service.entity.NewsDetailsResponse;
import zb.com.randao.www.zhebao.service.entity.NewsListResponse;

public interface NewsView extends BaseView {

    /**
     * 获取资讯分类列表
     *
     * @param list
     */
    void getNewsClassify(List<NewsClassifyResponse> list);

    /**
     * 获取资讯列表
     *
     * @param newsList
     */
    void getNewsList(NewsListResponse newsList);

    /**
     * 获取资讯列表
     *
     * @param newsList
     */
    void getNewsListRule(NewsListResponse newsList);

    /**
     * 获取资讯详情
     *
     * @param details
     */
    void getNewsDetails(NewsDetailsResponse details);

    /**
     * 添加评论
     *
     * @param returnData
     */
    void addComents(BaseResponse returnData);

    /**
     * 回复评论
     *
     * @param returnData
     */
    void replayAddComments(BaseResponse returnData);


    /**
     * 添加记录
     *
     * @param returnData
     */
    void footprintAdd(BaseResponse returnData);
}
