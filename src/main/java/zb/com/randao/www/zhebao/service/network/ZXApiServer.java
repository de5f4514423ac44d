package zb.com.randao.www.zhebao.service.network;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.NewsClassifyResponse;
import zb.com.randao.www.zhebao.service.entity.NewsDetailsResponse;
import zb.com.randao.www.zhebao.service.entity.NewsListResponse;

/**
 * 折保-资讯模块
 */
public interface ZXApiServer {
    /**
     * 资讯分类列表
     */
    @POST("pc/informationCategory/findList")
    Observable<BaseResponse<List<NewsClassifyResponse>>> getNewsClassifyList();
    /**
     * 新闻首页资讯分类列表
     */
    @POST("pc/informationCategory/findPublish")
    Observable<BaseResponse<List<NewsClassifyResponse>>> getInfoCategory();
    /**
     * 新闻首页列表
     */
    @POST("app/information/findList/{page}/{size}")
    Observable<BaseResponse<NewsListResponse>> getNewsList(@Body RequestBody body, @Path("page") int page, @Path("size") int size);
    /**
     * PC新闻列表
     */
    @POST("app/information/findPcList/{page}/{size}")
    Observable<BaseResponse<NewsListResponse>> getNewsListRule(@Body RequestBody body, @Path("page") int page, @Path("size") int size);
    /**
     * 新闻详情
     */
    @GET("app/information/findDetail/{page}/{size}")
    Observable<BaseResponse<NewsDetailsResponse>> getNewsDetails(@Header("token") String accessToken, @Path("page") int page, @Path("size") int size, @Query("informationId") Integer informationId);
    /**
     * 资讯发布
     */
    @POST("app/information/publish")
    Observable<BaseResponse> publishDymic(@Body RequestBody body, @Header("token") String accessToken);
    /**
     * 资讯举报
     */
    @POST("app/information/report")
    Observable<BaseResponse> informationReport(@Body RequestBody body, @Header("token") String accessToken);
    /**
     * 资讯评论
     */
    @POST("information/comments/add")
    Observable<BaseResponse> addComents(@Body RequestBody body, @Header("token") String accessToken);

    /**
     * 资讯留言回复
     */
    @POST("information/comments/replayAdd")
    Observable<BaseResponse> replayAddComments(@Body RequestBody body, @Header("token") String accessToken);

    /**
     * 足迹添加
     */
    @POST("pc/footprint/add")
    Observable<BaseResponse> footprintAdd(@Body RequestBody body, @Header("token") String accessToken);
}
