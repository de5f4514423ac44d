/*
 * String constants shared across the app: server base addresses for test and release, web page
 * addresses, a WeChat app id, SharedPreferences key names, relative API endpoint paths grouped by
 * feature, and a recharge ceiling. There is no logic here, and callers read the fields directly.
 * Endpoint paths have no leading slash, while each base address ends in /api/. MAX_RECHARGE is a
 * boxed Integer of 50000, which lies outside the small cached range, so compare it with equals or
 * intValue rather than ==.
 */
package zb.com.randao.www.zhebao.config;

/**
 * Holds only static fields, so no instance is needed.
 */
public class Constant {
    /*==========  测试环境  ==========*/
    public static final String BaseUrl = "https://203.0.113.10:8091/api/";
    /**
     * These are full page addresses rather than API paths; USER_AGREEMENT and USER_AGREEMENT_PAY
     * hold the same string.
     */
    public static final String ONLOAD = "http://203.0.113.10/h5/onLoad.html";//首次加载
    public static final String USER_AGREEMENT = "http://203.0.113.10/h5/userAgreement.html";//用户协议
    public static final String USER_AGREEMENT_PAY = "http://203.0.113.10/h5/userAgreement.html";//支付协议
    /*==========  正式地址  ==========*/
    public static final String BaseUrl_RELEASE = "https://www.mall.example/api/";
    /**
     * BaseUrl above equals Urlconfig.PRODUCT_URL, and ZXBaseUrl equals Urlconfig.TEST_URL. The
     * classes share no fields, so editing one address leaves the other unchanged. WX_APPID below
     * is not final and can be reassigned at run time.
     */
    public static final String ZXBaseUrl = "https://test.mall.example/api/";

    /*==========  微信ID  ==========*/
    public static String WX_APPID = "YOUR_WX_APP_ID";

    /*==========  SharedPreferences标记  ==========*/
    public static final String FIRST = "first";                 //判断是否首次启动
    /**
     * These are the keys under which values are saved in preferences; changing a key string leaves
     * data saved under the old key unread on devices that already have it.
     */
    public static final String ISFOURCE_LOGIN = "fource";       //是否强制登录
    public static final String IS_LOGIN = "is_login";           //是否已登录
    public static final String LOGIN_ACCOUNT = "login_account"; //登录账号
    public static final String LOGIN_USER = "login_user";       //登录用户


    /*==========  首页模块  ==========*/
    public static final String HOME_BANNER = "banner/list";         //商城banner
    /**
     * Endpoint paths from here on are relative and are used as given, except the ones that contain
     * brace placeholders.
     */
    public static final String NAV_LIST = "navigation/list";        //商城导航
    public static final String HOME_CATEGORY = "category/indexList";//首页商城分类分组
    public static final String HOMEMODULE_LIST = "homeModule/list"; //首页商城分类
    public static final String CATEGORY_LIST = "category/list";      //所有分类
    public static final String RANKING_APPLIST = "ranking/appList";  //热品排行
    public static final String MARKET_LIST = "market/list";         //市场列表
    public static final String MARKET_FLOOR_LIST = "market/floorList";//市场楼层店铺
    public static final String ADD_ADDRESS = "address/add";         //新增用户地址
    public static final String ADDRESS_LIST = "address/list";       //用户地址列表
    public static final String DEL_ADDRESS = "address/delete";         //删除用户地址
    public static final String EXPRESS_QUERY = "express/expressQuery";//判断可指定快递
    public static final String EXPRESS_LIST = "express/expressList";    //配送快递列表
    public static final String GET_POST_FEE = "express/getPostFee";     //获取运费
    public static final String FIND_COMMODITY = "search/goods";     //查找商品
    public static final String CONTACT_WAY = "contactWay/list";     //联系方式
    public static final String COMMODITY_DETAILS = "goods/detail";  //商品详情
    public static final String RECOMMEND_STORE = "recommend/list";  //推荐店铺
    public static final String GOODS_RECOMMEND = "goods/recommend";         //商品推荐
    public static final String GOODS_DETAILS_RECOMMEND = "goods/detailRecommend";         //商品详情页面相似推荐
    public static final String CART_ADD = "cart/add";               //购物车添加商品
    public static final String STYLE_LIST = "style/list";           //风格列表
    public static final String STYLESHOP = "shop/appStyleShop";     //风格店铺列表
    public static final String SHOP_CATE = "shop/shopCate";         //店铺风格分类列表
    public static final String SET_LOGIN_PASSWORD = "auth/reset";   //设置登录密码
    public static final String CART_FAST_ADD = "cart/fastAdd";      //马上购买
    /**
     * The news paths mix app/ and pc/ prefixes, and the prefix is part of the path, so it must be
     * kept when copying one.
     */
    public static final String NEWS_PUBLISH = "app/information/publish";//发布资讯
    public static final String NEWS_CLASSIFY = "pc/informationCategory/findList";//资讯分类
    /**
     * {page} and {size} must be replaced with the page number and page size before the request,
     * and the same holds for that pair in NEWS_LIST_RULE and NEWS_DETAILS.
     */
    public static final String NEWS_LIST = "app/information/findList/{page}/{size}";//资讯列表
    public static final String NEWS_LIST_RULE = "app/information/findPcList/{page}/{size}";//资讯列表公司规则
    public static final String NEWS_INFO_CATEGROY = "pc/informationCategory/findPublish";//资讯分类
    public static final String NEWS_DETAILS = "app/information/findDetail/{page}/{size}";//资讯详情
    public static final String REPLAY_ADD = "information/comments/replayAdd";//回复评论
    public static final String COMMENTS_ADD = "information/comments/add";//添加评论
    public static final String CATEGORY_GROUP_LIST = "category/categoryGroupList";//商品分类（高密度多分组）
    /**
     * A bare segment that is the shared prefix of CATEGORY_LIST and CATEGORY_GROUP_LIST.
     */
    public static final String CATEGORY = "category";//商品分类（单列）
    public static final String WALLET_DETAILS = "wallet/detail2";//我的钱包
    /**
     * {type} must be filled in before the upload request.
     */
    public static final String UPLOAD = "file/upload/{type}";//图片上传
    public static final String DINGDAN_COUNT = "order/count";//订单数量
    public static final String PAY_PASSWORD = "auth/paymentCode";//验证密码
    public static final String SALES_RETURN_DINGDAN_CANCEL = "orderReturnApply/cancel";//取消退货订单
    public static final String SALES_RETURN_DINGDAN_DETAILS = "orderReturnApply/detail";//退货订单详情
    public static final String SALES_RETURN_DINGDAN = "orderReturnApply/list";//退货订单列表
    public static final String RETURN_SALES = "orderReturnApply/returns";//确认退货
    public static final String LOGISTICS_SALES_RETURN_DINGDAN = "orderReturnApply/logistics";//物流信息
    public static final String DINGDAN_REFUND = "order/refund";//申请退款
    /**
     * Cart confirmation lives under cart/, but order submission just below lives under order/.
     */
    public static final String ORDER_CHECKOUT = "cart/checkOut";//购物车确认
    public static final String VERIFY_CAPTCHA = "auth/verifyCaptcha";//验证验证码
    public static final String ORDER_SUBMIT = "order/submit";//提交订单
    /**
     * BIND_PHONE, GET_CAPTCHA, VERIFY_CAPTCHA and LOGIN_OTHER all sit under auth/, like the login
     * and register paths.
     */
    public static final String BIND_PHONE = "auth/bindPhone";//第三方登录绑定手机号
    public static final String GET_CAPTCHA = "auth/captcha";//获取验证码
    public static final String LOGIN_OTHER = "auth/otherLogin";//第三方登录
    public static final String LOGIN_CONFIG = "loginConfig/get";//登录规则
    public static final String PHONE_REGISTER = "auth/register";//注册
    public static final String PHONE_LOGIN = "auth/login";//登录
    public static final String BILL_LIST = "bill/list";//结算单列表
    public static final String FEEDBACK_ADD = "feedback/add";//反馈留言
    public static final String SERVICE_COST = "order/getServiceCost";//获取用户已付会员费


    /*==========  用户个人中心模块  ==========*/
    public static final String DING_DAN_LIST = "order/list";          //订单列表
    /**
     * These order paths for the user centre share the order/ prefix with ORDER_SUBMIT, PREPAY and
     * DINGDAN_COUNT.
     */
    public static final String DING_DAN_DETAILS = "order/detail";    //订单详情
    public static final String  DING_DAN_CANCEL= "order/cancel";    //订单取消
    public static final String  DING_DAN_CONFIRM= "order/confirm";  //确认收货
    public static final String COLLECT_COUNT = "userIndex/collectCount";//用户收藏数
    public static final String USER_INFO = "user/info";             //用户信息
    public static final String SET_USER_INFO = "user/profile";             //修改用户信息
    public static final String INFORMATION_REPORT = "app/information/report";//举报

    /*==========  我的收藏  ==========*/
    public static final String STORE_COLLECT_LIST = "shopCollect/list";//收藏店铺列表
    /**
     * Favourite paths come as list, add and del for shops and for goods, and the two groups differ
     * only in their prefix.
     */
    public static final String STORE_COLLECT_ADD = "shopCollect/add";//收藏店铺添加
    public static final String STORE_COLLECT_DEL = "shopCollect/del";//取消收藏店铺
    public static final String COMMODITY_COLLECT_LIST = "goodsCollect/list";//收藏商品列表
    public static final String COMMODITY_COLLECT_ADD = "goodsCollect/add";//收藏商品添加
    public static final String COMMODITY_COLLECT_DEL = "goodsCollect/del";//取消收藏商品
    public static final String COMMODITY_CLICK = "goods/click";//点击商品



    /*================== 首页店铺查询  =================*/
    public static final String STORE_QUERY = "shop/search";                //查找店铺

    /*================== 足迹  =================*/
    public static final String FOOTPRINT_ADD = "pc/footprint/add";             //添加足迹

    /*==========  购物车  ==========*/
    public static final String SHOPPING_LIST = "cart/list";         //购物车列表
    /**
     * RECHARGE_QUERY is the result check for a recharge begun with RECHARGE_PREPAY, as PAY_QUERY
     * is for PREPAY.
     */
    public static final String SHOPPING_UPDATE_NUMBER = "cart/update";//购物车数量修改
    public static final String DEL_SHOPPING = "cart/delete";//购物车删除
    public static final String RECHARGE_PREPAY = "recharge/prepay";//充值
    public static final String RECHARGE_QUERY = "recharge/payQuery";//充值查询

    /*==========  支付模块  ==========*/
    public static final String PREPAY = "order/prepay";//统一下单，支付
    public static final String PAY_QUERY = "order/payQuery";//支付结果查询
    /*==========  银行卡号  ==========*/
    public static final String PAY_ACCOUNT_BIND = "payAccount/bind";//绑定充值账号
    public static final String PAY_ACCOUNT_DEL = "payAccount/del";//删除充值账号
    public static final String PAY_ACCOUNT_LIST = "payAccount/list";//充值账号列表
    
    /*================== 提现 =================*/
    public static final String WITHDRAW_LIMIT = "withdraw/limit";//提现限额
    public static final String WITHDRAW = "withdraw/withdraw";//提现

    /*==========  充值  ==========*/
    public static final Integer MAX_RECHARGE = 50000;
    /**
     * An order path placed after the recharge block; like the other order paths, it uses the
     * order/ prefix.
     */
    public static final String orderComment = "order/comment";//订单评价
}
