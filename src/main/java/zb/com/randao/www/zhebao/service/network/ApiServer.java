package zb.com.randao.www.zhebao.service.network;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.AddressResponse;
import zb.com.randao.www.zhebao.service.entity.BannerResponse;
import zb.com.randao.www.zhebao.service.entity.BillResponse;
import zb.com.randao.www.zhebao.service.entity.CategoryGroupResponse;
import zb.com.randao.www.zhebao.service.entity.CategoryResponse;
import zb.com.randao.www.zhebao.service.entity.CityResponse;
import zb.com.randao.www.zhebao.service.entity.CollectCountResponse;
import zb.com.randao.www.zhebao.service.entity.CommodityCollectListResponse;
import zb.com.randao.www.zhebao.service.entity.CommodityDetailsResponse;
import zb.com.randao.www.zhebao.service.entity.CommodityResponse;
import zb.com.randao.www.zhebao.service.entity.ContactWayResponse;
import zb.com.randao.www.zhebao.service.entity.DingDanDetailsResponse;
import zb.com.randao.www.zhebao.service.entity.DingDanListResponse;
import zb.com.randao.www.zhebao.service.entity.DingdanCountResponse;
import zb.com.randao.www.zhebao.service.entity.ExpressListResponse;
import zb.com.randao.www.zhebao.service.entity.ExpressResponse;
import zb.com.randao.www.zhebao.service.entity.FastAddResponse;
import zb.com.randao.www.zhebao.service.entity.FeeResponse;
import zb.com.randao.www.zhebao.service.entity.MarketFloorResponse;
import zb.com.randao.www.zhebao.service.entity.MarketResponse;
import zb.com.randao.www.zhebao.service.entity.NavResponse;
import zb.com.randao.www.zhebao.service.entity.NewsClassifyResponse;
import zb.com.randao.www.zhebao.service.entity.OrderSumbitResponse;
import zb.com.randao.www.zhebao.service.entity.PayAccountResponse;
import zb.com.randao.www.zhebao.service.entity.RecommendStoreResponse;
import zb.com.randao.www.zhebao.service.entity.SalesReturnDingDanDetailsResponse;
import zb.com.randao.www.zhebao.service.entity.SalesReturnDingDanResponse;
import zb.com.randao.www.zhebao.service.entity.ShopCateResponse;
import zb.com.randao.www.zhebao.service.entity.ShoppingOrderResponse;
import zb.com.randao.www.zhebao.service.entity.ShoppingResponse;
import zb.com.randao.www.zhebao.service.entity.StoreCollectListResponse;
import zb.com.randao.www.zhebao.service.entity.StoreListResponse;
import zb.com.randao.www.zhebao.service.entity.StoreResponse;
import zb.com.randao.www.zhebao.service.entity.UserInfoResponse;
import zb.com.randao.www.zhebao.service.entity.UserResponse;
import zb.com.randao.www.zhebao.service.entity.VersionResponse;
import zb.com.randao.www.zhebao.service.entity.WXResponse;
import zb.com.randao.www.zhebao.service.entity.WalletResponse;
import zb.com.randao.www.zhebao.service.entity.WithdrawLimitResponse;
import zb.com.randao.www.zhebao.service.entity.ZFBResponse;
import zb.com.randao.www.zhebao.service.entity.fengge.FenggeResponse;
import zb.com.randao.www.zhebao.service.entity.fengge.FenggeStallResponse;
import zb.com.randao.www.zhebao.service.entity.home.HomeMoudle;
import zb.com.randao.www.zhebao.service.entity.home.HomeRecomendResponse;
import zb.com.randao.www.zhebao.service.entity.stallRank.StallRankResponse;

/**
 * description ：接口定义
 */
public interface ApiServer {

    //banner 列表
    @GET("banner/list")
    Observable<BaseResponse<List<BannerResponse>>> homeBanner(@QueryMap HashMap<String, Object> param);

    //首页分类列表
    @GET("category/indexList")
    Observable<BaseResponse<List<CategoryResponse>>> homeCategory();

    //首页推荐列表
    @POST("homeModule/list")
    Observable<BaseResponse<List<HomeMoudle>>> homeModule(@Body RequestBody body, @Header("token") String token);

    //推荐商品列表
    @POST("goods/recommend")
    Observable<BaseResponse<HomeRecomendResponse>> goodsRecommend(@Header("token") String token,@Body RequestBody body);

    //商品详情推荐
    @POST("goods/detailRecommend")
    Observable<BaseResponse<HomeRecomendResponse>> goodsDetailsRecommend(@Header("token") String token,@Body RequestBody body);

    //获取验证码
    @POST("auth/captcha")
    Observable<BaseResponse> getCaptcha(@Body RequestBody body);

    //验证验证码
    @POST("auth/verifyCaptcha")
    Observable<BaseResponse> verifyCaptcha(@Body RequestBody body);

    //手机号注册
    @POST("auth/register")
    Observable<BaseResponse<UserResponse>> phoneRegister(@Body RequestBody body);

    //手机号登录
    @POST("auth/login")
    Observable<BaseResponse<UserResponse>> phoneLogin(@Body RequestBody body);

    //登录方式
    @POST("loginConfig/get")
    Observable<BaseResponse<Integer>> getLoginConfig();

    //第三方登录(微信、苹果)
    @POST("auth/otherLogin")
    Observable<BaseResponse<UserResponse>> loginOther(@Body RequestBody body);

    //绑定手机号（微信登录）
    @POST("auth/bindPhone")
    Observable<BaseResponse<UserResponse>> bindPhone(@Body RequestBody body);

    //设置登录密码（绑定手机号使用）
    @POST("auth/reset")
    Observable<BaseResponse> setLoginPassword(@Header("token") String token,@Body RequestBody body);

    //设置支付密码
    @POST("auth/paymentCode")
    Observable<BaseResponse> payPassword(@Header("token") String token,@Body RequestBody json);

    //获取个人信息
    @GET("user/info")
    Observable<BaseResponse<UserInfoResponse>> getUserInfo(@Header("token") String token);

    //修改用户信息
    @POST("user/profile")
    Observable<BaseResponse> setUserInfo(@Header("token") String token,@Body RequestBody body);

    //上传文件
    @Multipart
    @POST("file/upload/{type}")
    Observable<BaseResponse> upload(@Header("token") String token, @Part MultipartBody.Part file, @Path("type") int type);

    //获取分类列表
    @GET("category/list")
    Observable<BaseResponse<List<CategoryResponse>>> getCategoryList(@Header("token") String token,@Query("pid") Integer pid);

    //意见反馈
    @POST("feedback/add")
    Observable<BaseResponse> feedbackAdd(@Header("token") String token,@Body RequestBody body);

    //获取版本信息
    @POST("app/getVersion")
    Observable<BaseResponse<VersionResponse>> version(@Body RequestBody body);

    //获取地址列表
    @GET("address/list")
    Observable<BaseResponse<List<AddressResponse>>> getAddressList(@Header("token") String token);

    //获取钱包详情
    @GET("wallet/detail2")
    Observable<BaseResponse<WalletResponse>> walletDetails(@Header("token") String token);

    //获取城市列表
    @GET("siteCity/list")
    Observable<BaseResponse<List<CityResponse>>> getCityList();

    //获取用品市场列表
    @GET("market/list")
    Observable<BaseResponse<List<MarketResponse>>> getMarketList(@Query("cityId") Integer city_id);

    //获取用品市场楼层列表
    @GET("market/floorList")
    Observable<BaseResponse<List<MarketFloorResponse>>> getMarketFloorList(@Query("marketId") Integer marketId);

    //导航分类
    @POST("navigation/list")
    Observable<BaseResponse<List<NavResponse>>> getNavList(@Header("token") String token);

    //获取分类列表
    @GET("category/categoryGroupList")
    Observable<BaseResponse<List<CategoryGroupResponse>>> getCategoryGroupList(@Query("cityId") Integer cityId,@Query("pid") Integer pid);

    //搜索商品
    @GET("search/goods")
    Observable<BaseResponse<CommodityResponse>> findCommodity(@Header("token") String token, @QueryMap HashMap<String, Object> param);

    //新增地址
    @POST("address/add")
    Observable<BaseResponse> addAddress(@Header("token") String token,@Body RequestBody json);

    //删除地址
    @POST("address/delete")
    Observable<BaseResponse> delAddress(@Header("token") String token,@Body RequestBody body);

    //获取商品详情数据
    @GET("goods/detail")
    Observable<BaseResponse<CommodityDetailsResponse>> getCommodityDetails(@Header("token") String token, @Query("id") Integer goodsId);

    //获取店铺详情
    @GET("shop/detail")
    Observable<BaseResponse<StoreResponse>> getStoreDetails(@Header("token") String token, @Query("shopId") Integer shopId);

    //获取提现提示信息
    @GET("withdraw/limit")
    Observable<BaseResponse<WithdrawLimitResponse>> withdrawLimit(@Header("token") String token);

    //添加到购物车
    @POST("cart/add")
    Observable<BaseResponse> cartAdd(@Header("token") String token,@Body RequestBody body);

    //立即购买
    @POST("cart/fastAdd")
    Observable<BaseResponse<FastAddResponse>> cartAddFast(@Header("token") String token,@Body RequestBody body);

    //获取购物车列表
    @GET("cart/list")
    Observable<BaseResponse<ShoppingResponse>> shoppingList(@Header("token") String token);

    //修改购物车商品数量
    @POST("cart/update")
    Observable<BaseResponse> shoppingUpdateNumber(@Header("token") String token,@Body RequestBody body);

    //删除购物车商品
    @POST("cart/delete")
    Observable<BaseResponse> delShopping(@Header("token") String token,@Body RequestBody body);

    //购物车提交
    @POST("cart/checkOut")
    Observable<BaseResponse<ShoppingOrderResponse>> checkOut(@Header("token") String token, @Body RequestBody body);

    //订单提交
    @POST("order/submit")
    Observable<BaseResponse<OrderSumbitResponse>> orderSumbit(@Header("token") String token, @Body RequestBody body);

    //获取快递列表
    @GET("express/expressList")
    Observable<BaseResponse<List<ExpressListResponse>>> expressList(@Header("token") String token);

    //查询快递信息
    @POST("express/expressQuery")
    Observable<BaseResponse<List<ExpressResponse>>> expressQuery(@Header("token") String token, @Body RequestBody body);

    //获取订单列表
    @GET("order/list")
    Observable<BaseResponse<DingDanListResponse>> getDingDanList(@Header("token") String token, @QueryMap HashMap<String, Object> param);

    //获取交易数量
    @GET("order/count")
    Observable<BaseResponse<DingdanCountResponse>> getDingdanCount(@Header("token") String token);

    //获取订单详情
    @GET("order/detail")
    Observable<BaseResponse<DingDanDetailsResponse>> getDingDanDetails(@Header("token") String token, @Query("id") Integer orderId);

    //订单评价
    @POST("order/comment")
    Observable<BaseResponse> orderComment(@Header("token") String token,@Body RequestBody body);

    //订单退款
    @POST("order/refund")
    Observable<BaseResponse> dingdanRefund(@Header("token") String token,@Body RequestBody body);

    //推荐档口列表
    @GET("recommend/list")
    Observable<BaseResponse<List<RecommendStoreResponse>>> recommendStore(@QueryMap HashMap<String, Object> param);

    //店铺搜索
    @GET("shop/search")
    Observable<BaseResponse<StoreListResponse>> storeQuery(@QueryMap HashMap<String, Object> param);

    //支付宝支付
    @POST("order/prepay")
    Observable<BaseResponse<ZFBResponse>> zfbPrepay(@Header("token") String token, @Body RequestBody body);

    //查询支付状态
    @POST("order/payQuery")
    Observable<BaseResponse> payQuery(@Header("token") String token, @Body RequestBody body);

    //微信支付
    @POST("order/prepay")
    Observable<BaseResponse<WXResponse>> prepayWX(@Header("token") String token, @Body RequestBody body);

    //订单确认
    @POST("order/confirm")
    Observable<BaseResponse> dingDanConfirm(@Header("token") String token,@Body RequestBody body);

    //订单取消
    @POST("order/cancel")
    Observable<BaseResponse> dingDanCancel(@Header("token") String token,@Body RequestBody body);

    //获取收藏的商品
    @GET("goodsCollect/list")
    Observable<BaseResponse<CommodityCollectListResponse>> commodityCollectList(@Header("token") String token,
                                                                                @Query("cityId") Integer cityId,
                                                                                @Query("pageNum") Integer pageNum,
                                                                                @Query("pageSize") Integer pageSize);

    //获取收藏的店铺
    @GET("shopCollect/list")
    Observable<BaseResponse<StoreCollectListResponse>> getStoreCollectList(@Header("token") String token,
                                                                           @Query("cityId") Integer cityId,
                                                                           @Query("pageNum") Integer pageNum,
                                                                           @Query("pageSize") Integer pageSize);

    //关联方式列表
    @GET("contactWay/list")
    Observable<BaseResponse<List<ContactWayResponse>>> getContactWayList(@Query("platform") Integer platform);

    //获取收藏的数量
    @POST("userIndex/collectCount")
    Observable<BaseResponse<CollectCountResponse>> collectCount(@Header("token") String token);

    //取消收藏商品
    @POST("goodsCollect/del")
    Observable<BaseResponse> commodityCollectDel(@Header("token") String token,@Body RequestBody body);

    //收藏商品
    @POST("goodsCollect/add")
    Observable<BaseResponse> commodityCollectAdd(@Header("token") String token,@Body RequestBody body);

    //取消收藏档口
    @POST("shopCollect/del")
    Observable<BaseResponse> storeCollectDel(@Header("token") String token,@Body RequestBody body);

    //收藏档口
    @POST("shopCollect/add")
    Observable<BaseResponse> storeCollectAdd(@Header("token") String token,@Body RequestBody body);

    //获取微信recharge支付参数
    @POST("recharge/prepay")
    Observable<BaseResponse<WXResponse>> wxRechargePrepay(@Header("token") String token,@Body RequestBody body);

    //获取支付宝wallet支付参数
    @POST("recharge/prepay")
    Observable<BaseResponse<ZFBResponse>> zfbRechargePrepay(@Header("token") String token,@Body RequestBody body);

    //获取风格列表
    @GET("style/list")
    Observable<BaseResponse<List<FenggeResponse>>> styleList(@Header("token") String token,@Query("cityId") int cityId,@Query("pid") int pid);

    //商品点击
    @GET("goods/click")
    Observable<BaseResponse<String>> commodityClick(@Query("goodsId") Integer goodsId);

    //请求档口分类
    @GET("shop/shopCate")
    Observable<BaseResponse<List<ShopCateResponse>>> shopCate(@Query("shopId") Integer shopId);

    //风格街档口列表
    @POST("shop/appStyleShop")
    Observable<BaseResponse<FenggeStallResponse>> styleShop(@Header("token") String token,@Body RequestBody body);

    //查询充值支付状态
    @POST("recharge/payQuery")
    Observable<BaseResponse> rechargeQuery(@Header("token") String token, @Body RequestBody body);

    //退货申请
    @POST("orderReturnApply/returns")
    Observable<BaseResponse> returnSales(@Header("token") String token, @Body RequestBody body);

    //退货订单物流信息提交
    @POST("orderReturnApply/logistics")
    Observable<BaseResponse> logisticsSales(@Header("token") String token, @Body RequestBody body);

    //退货订单取消
    @POST("orderReturnApply/cancel")
    Observable<BaseResponse> salesReturnDingDanCancel(@Header("token") String token,@Body RequestBody body);

    //退货订单列表
    @GET("orderReturnApply/list")
    Observable<BaseResponse<SalesReturnDingDanResponse>> salesReturnDingDanList(@Header("token") String token,
                                                                                @Query("pageNum") Integer pageNum,
                                                                                @Query("pageSize") Integer pageSize);

    //退货订单详情
    @GET("orderReturnApply/detail")
    Observable<BaseResponse<SalesReturnDingDanDetailsResponse>> getSalesReturnDingDanDetails(@Header("token") String token,
                                                                                              @Query("id") String salesReturnId);

    //账单记录
    @GET("bill/list")
    Observable<BaseResponse<BillResponse>> billList(@Header("token") String token, @QueryMap HashMap<String, Object> map);

    //资讯分类列表
    @POST("pc/informationCategory/findList")
    Observable<BaseResponse<List<NewsClassifyResponse>>> getNewsClassifyList();

    //绑定支付账号
    @POST("payAccount/bind")
    Observable<BaseResponse> payAccountBind(@Header("token") String token,@Body RequestBody json);

    //查询支付账户列表
    @GET("payAccount/list")
    Observable<BaseResponse<List<PayAccountResponse>>> payAccountList(@Header("token") String token, @Query("type") Integer type);

    //删除支付账号
    @POST("payAccount/del")
    Observable<BaseResponse> payAccountDel(@Header("token") String token,@Body RequestBody body);

    //提现
    @POST("withdraw/withdraw")
    Observable<BaseResponse> withdraw(@Header("token") String token,@Body RequestBody body);

    //查询档口商品交易额排行榜
    @POST("ranking/appList")
    Observable<BaseResponse<StallRankResponse>> ranking(@Header("token") String token, @Body RequestBody body);

    //退货信息提交查询费用
    @POST("express/getPostFee")
    Observable<BaseResponse<List<FeeResponse>>> getPostFee(@Header("token") String token,@Body RequestBody body);

    //获取服务费
    @POST("order/getServiceCost")
    Observable<BaseResponse> getServiceCost(@Header("token") String token,@Body RequestBody body);

    //余额支付
    @POST("order/prepay")
    Observable<BaseResponse> balance(@Header("token") String token, @Body RequestBody body);

}
