/*
 * Shows one product's detail page and runs every action on it. The presenter is asked for the
 * details, the view count and four recommendations. Its callbacks fill the banner, video, service
 * badges, attribute list, HTML description, color and size pickers and poster editor, all from one
 * shared response object. Quantity taps write counts back into that response's size entries, and
 * the cart list, totals and add-to-cart or buy-now requests are all built from it. Sliding sheets
 * for specifications, parameters, medals, sharing and posters open over dim backdrops and close
 * with delayed hides, while the header tab follows the scroll position.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lany.banner.BannerAdapter;
import com.lany.banner.BannerView;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.config.Constant;
import zb.com.randao.www.zhebao.service.entity.CommodityDetailsResponse;
import zb.com.randao.www.zhebao.service.entity.FastAddResponse;
import zb.com.randao.www.zhebao.service.entity.home.HomeRecomendResponse;
import zb.com.randao.www.zhebao.service.entity.parameter.CartList;
import zb.com.randao.www.zhebao.service.presenter.commodity.CommodityDetailsPresenter;
import zb.com.randao.www.zhebao.service.presenter.commodity.CommodityDetailsView;
import zb.com.randao.www.zhebao.thread.ThreadManager;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.adapter.CommdoityDetailsColorAdapter;
import zb.com.randao.www.zhebao.ui.adapter.CommdoityDetailsSizeAdapter;
import zb.com.randao.www.zhebao.ui.adapter.CommodityDetailsAdapter;
import zb.com.randao.www.zhebao.ui.adapter.CommodityDetailsBrandAdapter;
import zb.com.randao.www.zhebao.ui.adapter.home.HomeFragmentRecycleAdapter;
import zb.com.randao.www.zhebao.ui.view.CommonDialog;
import zb.com.randao.www.zhebao.ui.view.RefreshDialog;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration2;
import zb.com.randao.www.zhebao.ui.view.XCFlowLayout;
import zb.com.randao.www.zhebao.util.DialogUtil;
import zb.com.randao.www.zhebao.util.ImageUtil;
import zb.com.randao.www.zhebao.util.ShareFileUtils;
import zb.com.randao.www.zhebao.util.ShareUtils;
import zb.com.randao.www.zhebao.util.StatusBarUtils;
import zb.com.randao.www.zhebao.util.Tools;

/**
 * The presenter is built with this activity as its view, so its replies come back through the
 * CommodityDetailsView callbacks further down. Every tap registered in initView lands in the
 * single onClick switch, keyed by view id.
 */
public class CommodityDetailsNewActivity extends MyBaseActivity<CommodityDetailsPresenter> implements View.OnClickListener, CommodityDetailsView {

    @BindView(R.id.activity_commodity_details_new)
    RelativeLayout activityCommodityDetailsNew;//根布局
    @BindView(R.id.activity_commodity_details_back)
    ImageView activityCommodityDetailsBack;//back
    @BindView(R.id.activity_commodity_details_more)
    ImageView activityCommodityDetailsMore;//menu
    @BindView(R.id.activity_commodity_details_find)
    ImageView activityCommodityDetailsFind;//搜索
    @BindView(R.id.activity_commodity_details_shopping)
    ImageView activityCommodityDetailsShopping;//cart

    @BindView(R.id.activity_commodity_details_head_commodity)
    LinearLayout activityCommodityDetailsHeadCommodity;//商品
    @BindView(R.id.activity_commodity_details_head_commodity_text)
    TextView activityCommodityDetailsHeadCommodityText;
    @BindView(R.id.activity_commodity_details_head_commodity_view)
    View activityCommodityDetailsHeadCommodityView;
    @BindView(R.id.activity_commodity_details_head_details)
    LinearLayout activityCommodityDetailsHeadDetails;//详情
    @BindView(R.id.activity_commodity_details_head_details_text)
    TextView activityCommodityDetailsHeadDetailsText;
    @BindView(R.id.activity_commodity_details_head_details_view)
    View activityCommodityDetailsHeadDetailsView;
    @BindView(R.id.activity_commodity_details_head_recommend)
    LinearLayout activityCommodityDetailsHeadRecommend;//推荐
    @BindView(R.id.activity_commodity_details_head_recommend_text)
    TextView activityCommodityDetailsHeadRecommendText;
    @BindView(R.id.activity_commodity_details_head_recommend_view)
    View activityCommodityDetailsHeadRecommendView;

    /**
     * Starts as an empty response so initView can hand its attribute list to the brand adapter
     * before any data exists. getCommodityDetails replaces it, and from then on quantity changes
     * are stored inside its size entries, which the totals and the cart list are read from.
     */
    private CommodityDetailsResponse commodityDetailsResponse = new CommodityDetailsResponse();
    @BindView(R.id.activity_commodity_details_more_show_friend)
    LinearLayout activityCommodityDetailsMoreShowFriend;//朋友圈
    @BindView(R.id.activity_commodity_details_more_show_home)
    LinearLayout activityCommodityDetailsMoreShowHome;//首页
    @BindView(R.id.activity_commodity_details_more_show_news)
    LinearLayout activityCommodityDetailsMoreShowNews;//消息
    @BindView(R.id.activity_commodity_details_more_show)
    LinearLayout activityCommodityDetailsMoreShow;//菜单





    @BindView(R.id.activity_commodity_details_img)
    LinearLayout activityCommodityDetailsImg;//商品详情图里面的也轮播图item
    @BindView(R.id.activity_commodity_details_specification_select)
    RelativeLayout activityCommodityDetailsSpecificationSelect;//选择规格大layout
    @BindView(R.id.activity_commodity_details_specification_show)
    FrameLayout activityCommodityDetailsSpecificationShow;//选择规格俩小layout
    //规格弹窗
    @BindView(R.id.activity_commodity_details_specification_show_back)
    ImageView activityCommodityDetailsSpecificationShowBack;//关闭规格弹窗
    @BindView(R.id.activity_commodity_details_specification_show_img)
    ImageView activityCommodityDetailsSpecificationShowImg;//图片
    @BindView(R.id.activity_commodity_details_specification_show_price)
    TextView activityCommodityDetailsSpecificationShowPrice;//规格价格
    @BindView(R.id.activity_commodity_details_specification_show_code)
    TextView activityCommodityDetailsSpecificationShowCode;//商品code
    @BindView(R.id.activity_commodity_details_specification_show_color_recycle)
    RecyclerView activityCommodityDetailsSpecificationShowColorRecycle;//颜色
    @BindView(R.id.activity_commodity_details_specification_show_size_recycle)
    RecyclerView activityCommodityDetailsSpecificationShowSizeRecycle;//所有尺码
    @BindView(R.id.activity_commodity_details_specification_show_num)
    TextView activityCommodityDetailsSpecificationShowNum;//总数量
    @BindView(R.id.activity_commodity_details_specification_show_all_price)
    TextView activityCommodityDetailsSpecificationShowAllPrice;//总价
    @BindView(R.id.activity_commodity_details_specification_show_join)
    TextView activityCommodityDetailsSpecificationShowJoin;//加入购物车



    @BindView(R.id.poster_create_show)
    LinearLayout posterCreateShow;//海报图layout
    @BindView(R.id.poster_create_show_add_nestedScroll)
    NestedScrollView activityCommodityShowAddNestedScroll;//海报图scroll
    @BindView(R.id.poster_create_show_back)
    ImageView posterCreateShowBack;//关闭海报图
    @BindView(R.id.poster_create_show_image)
    ImageView posterCreateShowImage;//海报图图片
    @BindView(R.id.poster_create_show_new_price)
    TextView posterCreateShowNewPrice;//海报图新价格
    @BindView(R.id.poster_create_show_old_price)
    TextView posterCreateShowOldPrice;//海报图原价格
    @BindView(R.id.poster_create_show_add_price)
    TextView posterCreateShowAddPrice;//海报图价格加价
    @BindView(R.id.poster_create_show_add)
    TextView posterCreateShowAdd;//海报图加价百分比
    @BindView(R.id.poster_create_show_seek)
    SeekBar posterCreateShowSeek;//加价滑竿
    @BindView(R.id.poster_create_show_official)
    EditText posterCreateShowOfficial;//海报图文案
    @BindView(R.id.poster_create_show_official_num)
    TextView posterCreateShowOfficialNum;//海报图文案字数
    @BindView(R.id.poster_create_show_color)
    XCFlowLayout posterCreateShowColor;//颜色
    @BindView(R.id.poster_create_show_size)
    XCFlowLayout posterCreateShowSize;//更多规格
    @BindView(R.id.poster_create_show_add_edit)
    EditText posterCreateShowAddEdit;//海报图编辑的加价
    @BindView(R.id.poster_create_show_select)
    TextView posterCreateShowSelect;//海报图创建完成展示的已选TextView
    @BindView(R.id.poster_create_show_phone)
    EditText posterCreateShowPhone;//海报图电话号码编辑
    @BindView(R.id.poster_create_show_address)
    EditText posterCreateShowAddress;//海报图地址编辑
    @BindView(R.id.poster_create_show_create)
    TextView posterCreateShowCreate;//海报图完成
    @BindView(R.id.poster_exhibition_show)
    RelativeLayout posterExhibitionShow;//分享大layout
    @BindView(R.id.poster_exhibition_show_show)
    LinearLayout posterExhibitionShowShow;
    @BindView(R.id.poster_exhibition_show_share_img)
    LinearLayout posterExhibitionShowShareImg;//生成分享图的layout
    @BindView(R.id.poster_exhibition_show_img)
    ImageView posterExhibitionShowImg;//分享图图片
    @BindView(R.id.poster_exhibition_show_name)
    TextView posterExhibitionShowName;//分享图文案
    @BindView(R.id.poster_exhibition_show_price)
    TextView posterExhibitionShowPrice;//分享图价格
    @BindView(R.id.poster_exhibition_show_color)
    TextView posterExhibitionShowColor;//分享图颜色
    @BindView(R.id.poster_exhibition_show_size)
    TextView posterExhibitionShowSize;//分享图尺码
    @BindView(R.id.poster_exhibition_show_code)
    TextView posterExhibitionShowCode;//分享图货号
    @BindView(R.id.poster_exhibition_show_phone)
    TextView posterExhibitionShowPhone;//分享图电话号码
    @BindView(R.id.poster_exhibition_show_adress)
    TextView posterExhibitionShowAdress;//分享图地址
    @BindView(R.id.poster_exhibition_show_cancel)
    TextView posterExhibitionShowCancel;//分享图取消
    @BindView(R.id.poster_exhibition_show_wx_space)
    LinearLayout posterExhibitionShowWxSpace;//分享图朋友圈
    @BindView(R.id.poster_exhibition_show_wx)
    LinearLayout posterExhibitionShowWx;//分享图微信好友
    @BindView(R.id.poster_exhibition_show_poster)
    LinearLayout posterExhibitionShowPoster;//分享图保存海报



    /**
     * Rebuilt from scratch by addCart on each add-to-cart or buy-now tap, with one entry per size
     * that has a positive count, across all colors. Both cart requests send it along with the
     * product id.
     */
    private ArrayList<CartList> cartLists = new ArrayList<>();

    @BindView(R.id.commodity_details_nested)
    NestedScrollView commodityDetailsNested;//底部详情NestedScrollView
    @BindView(R.id.commodity_details_smart)
    SmartRefreshLayout commodityDetailsSmart;//下拉刷新
    @BindView(R.id.commodity_details_H5_recycle)
    RecyclerView commodityDetailsH5Recycle;
    @BindView(R.id.commodity_details_add_shopping)
    TextView commodityDetailsAddShopping;//加入购物车
    @BindView(R.id.commodity_details_uploading_taobao)
    TextView commodityDetailsUploadingTaobao;//立即购买
    @BindView(R.id.commodity_details_phone)
    ImageView commodityDetailsPhone;//客服电话
    @BindView(R.id.activity_commodity_details_brand)
    LinearLayout commodityDetailsBrand;//品牌










    @BindView(R.id.activity_commodity_details_parameter)
    RelativeLayout commodityDetailsParamter;//商品参数大layout
    @BindView(R.id.activity_commodity_details_parameter_show)
    LinearLayout commodityDetailsParamterShow;//商品参数layout
    @BindView(R.id.activity_commodity_details_parameter_show_back)
    ImageView commodityDetailsParamterShowBack;//关闭商品参数
    @BindView(R.id.activity_commodity_medal)
    RelativeLayout commodityDetailsMedal;//商品获得勋章大layout
    @BindView(R.id.activity_commodity_details_medal_show)
    LinearLayout commodityDetailsMedalShow;//商品获得勋章layout
    @BindView(R.id.activity_commodity_details_medal_show_back)
    ImageView commodityDetailsMedalShowBack;//关闭商品勋章
    @BindView(R.id.activity_commodity_details_medal)
    LinearLayout commodityDetailsMedalClick;//点击商品获得勋章layout
    @BindView(R.id.activity_commodity_slide_top)
    ImageView activityCommoditySlideTop;







    @BindView(R.id.commodity_details_one_linear)
    LinearLayout commodityDetailsOneLinear;//滑动商品before item
    /**
     * Lists the goods attributes in the parameter sheet. initView disables its touch focus for the
     * same reason as the description list.
     */
    private RecyclerView brandRecycle;//品牌recycle
    private CommodityDetailsBrandAdapter commodityDetailsBrandAdapter;//商品参数adapter
    @BindView(R.id.commodity_details_H5)
    LinearLayout commodityDetailsH5;//滑动详情before item

    @BindView(R.id.commodity_details_commodity_list)
    LinearLayout activityCommodityList;//商品列表item
    @BindView(R.id.commodity_details_commodity_list_recycle)
    RecyclerView activityCommodityListRecycle;//商品列表recycler
    /**
     * Starts with no rows; goodsRecommend fills it with the recommended goods shown in the
     * two-column grid at the bottom of the page.
     */
    private HomeFragmentRecycleAdapter homeRecycleAdapter;//首页和商品详情下面的商品列表二合一adapter
    @BindView(R.id.commodity_details_share_show_select)
    RelativeLayout commodityDetailsShareShowSelect;//分享单独的ripple点击layout
    @BindView(R.id.commodity_details_share_show_poster)
    LinearLayout commodityDetailsShareShowPoster;//生成海报
    @BindView(R.id.commodity_details_share_show_wx_space)
    LinearLayout commodityDetailsShareShowWxSpace;//分享到朋友圈
    @BindView(R.id.commodity_details_share_show_wx)
    LinearLayout commodityDetailsShareShowWx;//分享到好友
    @BindView(R.id.commodity_details_share_show_cancel)
    TextView commodityDetailsShareShowCancel;//分享取消
    @BindView(R.id.commodity_details_store_01)
    LinearLayout commodityDetailsStore01;//店铺
    @BindView(R.id.commodity_details_store)
    LinearLayout commodityDetailsStore;//店铺





    @BindView(R.id.commodity_details_collect_img)
    ImageView commodityDetailsCollectImg;//收藏按钮
    @BindView(R.id.commodity_details_collect)
    LinearLayout commodityDetailsCollect;//收藏按钮
    /**
     * The join button's label doubles as a mode switch. The opening buttons set it to one of these
     * two strings, and the join handler compares the current label with them using equals, so the
     * label text and these values must stay identical.
     */
    private  String addCartFast = "立即购买";
    private  String addCartText = "加入购物车";
    @BindView(R.id.commodity_details_share_show)
    LinearLayout commodityDetailsShareShow;//分享弹窗

    private StatusBarUtils statusBarUtils;

    /**
     * Product id from the launching intent, or -1 when the extra is absent. Every presenter
     * request takes it, and the recommendation request unboxes it with longValue.
     */
    private Integer id;
    /**
     * True while the top-right menu is visible; the menu button flips the menu's visibility and
     * this flag together.
     */
    private boolean isMoreShow = false;

    //轮播图!!!!!!
    private List<String> mImageList = new ArrayList<>();//轮播图


    /**
     * Base price used until the details arrive, when it is reset to the goods price rounded to two
     * places. The poster markup percentage is computed against it.
     */
    private BigDecimal oldPrice = new BigDecimal("10.00");
    /**
     * Markup added to oldPrice on the poster. It is set either from the typed amount or from the
     * seekbar percentage, whichever the user touched last.
     */
    private BigDecimal addPrice = new BigDecimal("0.00");
    /**
     * oldPrice plus addPrice as shown on the poster. It stays 0.00 until the markup is first
     * changed, a case the poster create step detects and recomputes.
     */
    private BigDecimal newPrice = new BigDecimal("0.00");
    private String posterPhone;
    private String posterAddress;

    //微信分享
    private IWXAPI api;
    private SendMessageToWX.Req req;
    private WXWebpageObject webpage;
    private WXMediaMessage msg;
    private BannerView bannerView;
    /**
     * Set only when the details carry a video URL and null otherwise, which the picture tab and
     * onDestroy check before using it.
     */
    private JCVideoPlayerStandard jcVideoPlayerStandard;
    private LinearLayout videoLin;
    //部分文本
    private TextView pictureNum;
    private TextView picture;
    private TextView video;
    private TextView price;
    private TextView name;
    private TextView code;
    private TextView browse;
    private TextView createTime;
    /**
     * Kept from the latest details so the background Moments share can attach the goods name as
     * its text.
     */
    private String goodsName;

    //SERVICE!!!
    private View returnPrice;
    private View returnPrice02;
    private View returnGoods;
    private View returnGoods02;
    private View specification;
    private View share;

    /**
     * Index into the SKU list of the color whose sizes the size list is showing. It starts at 0
     * because the size adapter is first built from the first SKU, and changeSkuList edits only
     * this color's sizes.
     */
    private Integer skuListPosition = 0;
    /**
     * Mirrors the server's favorite flag and is flipped by the favorite callbacks. The favorite
     * tap uses it to choose between the delete and add requests.
     */
    private Boolean isCollect = false;//是否收藏

    private View relativeLayout;

    /**
     * Every distinct size across all colors, in first-seen order. The poster size tags are built
     * from it, so a tag's position indexes directly into this list.
     */
    private List<String> sizeList = new ArrayList<>();

    //颜色和尺寸adapter
    private CommdoityDetailsColorAdapter commdoityDetailsColorAdapter;//颜色
    private CommdoityDetailsSizeAdapter commdoityDetailsSizeAdapter;//尺码

    //弹窗动画
    private TranslateAnimation shareOutAnimation;
    /**
     * The slide animations are kept in fields. The posted runnables read the field when they run,
     * not when they are posted, so if a newer animation is stored within the delay, the newer one
     * is the one that plays.
     */
    private TranslateAnimation sharectrlAnimation;
    /**
     * Shows the login prompt whenever a favorite or cart action is tried while logged out.
     */
    private DialogUtil dialogUtil;
    /**
     * One loading-dialog slot shared by the favorite and cart flows. Each tap creates a fresh
     * dialog here, and the reply callbacks and the two-second timers dismiss whichever dialog the
     * field holds at that moment.
     */
    private RefreshDialog refreshDialog;
    /**
     * Header tab currently highlighted: 0 product, 1 details, 2 recommendations. The scroll
     * listener compares against it so the tab styles are rewritten only when the visible section
     * changes.
     */
    private int showSelect;
    private String official;
    /**
     * Poster color and size choices, toggled by value from the flow-layout tags. Creating a poster
     * requires at least one of each.
     */
    private List<String> selectColorList = new ArrayList<>();
    private List<String> selectSizeList = new ArrayList<>();
    /**
     * Colors and then sizes from the two lists above, joined with semicolons; setSelectStr
     * rebuilds it on every toggle.
     */
    private String selectStr = "";
    private View listHeaderIcons;

    /**
     * The presenter gets this activity as its view, which is how every reply reaches the callback
     * methods below.
     */
    @Override
    protected CommodityDetailsPresenter createPresenter() {
        return new CommodityDetailsPresenter(this);
    }

    /**
     * Binds lists, listeners and watchers once. The id must be read here because the refresh
     * listener and initData pass it to every presenter request.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        // Created on the first call only; it then adjusts the window for the header view whose id
        // it is given.
        if(statusBarUtils == null){
            statusBarUtils = new StatusBarUtils(this,R.id.activity_commodity_details_head);
        }
        statusBarUtils.windowManager();
        if (dialogUtil == null) {
            dialogUtil = new DialogUtil(this);
        }
        id = getIntent().getIntExtra("id",-1);
        // Vertical scrolling is turned off for the description list, so the outer NestedScrollView
        // does all the scrolling and the list never scrolls on its own inside the page.
        LinearLayoutManager h5LayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Two-column grid for the recommended goods, with 20-unit spacing passed to the
        // decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
        activityCommodityListRecycle.setLayoutManager(gridLayoutManager);
        activityCommodityListRecycle.addItemDecoration(new SpaceItemDecoration(2, 20, false, false, false));
        homeRecycleAdapter = new HomeFragmentRecycleAdapter(getActivity(), null);
        activityCommodityListRecycle.setAdapter(homeRecycleAdapter);

        commodityDetailsH5Recycle.setLayoutManager(h5LayoutManager);
        commodityDetailsH5Recycle.addItemDecoration(new SpaceItemDecoration(1, 0, false, true, false));
        // Keeping the list from taking focus stops the outer scroll view from jumping to it when
        // its content loads. onResume repeats this every time the page comes back to the
        // foreground.
        commodityDetailsH5Recycle.setFocusableInTouchMode(false);
        commodityDetailsH5Recycle.requestFocus();
        commodityDetailsSmart.setEnableRefresh(true);
        //设置是否启用下拉刷新功能
        commodityDetailsSmart.setDisableContentWhenRefresh(true);
        //设置是否在刷新的时候禁止内容的操作
        commodityDetailsSmart.setEnableLoadmoreWhenContentNotFull(false);
        //设置在内容不满一页的时候，是否可以上拉加载
        commodityDetailsSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Pull-to-refresh repeats the three requests of initData and then ends the spinner
                // at once, so the spinner stops before any reply arrives. The replies then update
                // the page through the callbacks.
                presenter.getCommodityDetails(user.getToken(), id);
                presenter.commodityClick(id);
                presenter.goodsDetailsRecommend(id.longValue(), user.getToken(), 4);
                refreshLayout.finishRefresh();
            }
        });


        brandRecycle = findViewById(R.id.activity_commodity_details_brand_recycler);
        brandRecycle.setFocusableInTouchMode(false);
        brandRecycle.requestFocus();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        brandRecycle.setLayoutManager(manager);
        brandRecycle.addItemDecoration(new SpaceItemDecoration(1, 0, false, true, false));
        // Built with the placeholder response's attributes; getCommodityDetails later passes the
        // real list in through add.
        commodityDetailsBrandAdapter = new CommodityDetailsBrandAdapter(this, commodityDetailsResponse.getGoodsAttributeList());
        brandRecycle.setAdapter(commodityDetailsBrandAdapter);

        //上边点击init
        share = findViewById(R.id.activity_commodity_details_share);//分享按钮
        bannerView = this.findViewById(R.id.commodity_banner);//轮播图
        videoLin = this.findViewById(R.id.commodity_details_video);//视频layout
        pictureNum = this.findViewById(R.id.activity_commodity_details_picture_num);
        picture = this.findViewById(R.id.activity_commodity_details_picture);
        video = this.findViewById(R.id.activity_commodity_details_video);
        price = this.findViewById(R.id.activity_commodity_details_price);//主要价格
        name = this.findViewById(R.id.activity_commodity_details_name);//商品名
        code = this.findViewById(R.id.activity_commodity_details_code);//商品code
        browse = this.findViewById(R.id.activity_commodity_details_browse);//浏览量
        createTime = this.findViewById(R.id.activity_commodity_details_create_time);//创建时间
        returnPrice = findViewById(R.id.commodity_details_tui);//无忧退
        returnPrice02 = findViewById(R.id.commodity_details_tui_02);
        returnGoods = findViewById(R.id.commodity_details_huan);//高仿包退
        returnGoods02 = findViewById(R.id.commodity_details_huan_02);
        specification = findViewById(R.id.activity_commodity_details_specification);//选择规格


        share.setOnClickListener(this);
        // On Android a null listener still makes a view clickable. These panels therefore swallow
        // taps that would otherwise fall through to the backdrop or content beneath them, without
        // doing anything themselves.
        commodityDetailsShareShowSelect.setOnClickListener(null);
        commodityDetailsStore.setOnClickListener(this);//店铺
        commodityDetailsStore01.setOnClickListener(this);//店铺
        picture.setOnClickListener(this);
        video.setOnClickListener(this);
        specification.setOnClickListener(this);
        // Same rule as above: taps inside the specification sheet are consumed here, so they never
        // reach the backdrop below, whose own listener closes the sheet.
        activityCommodityDetailsSpecificationShow.setOnClickListener(null);
        // Tapping the dim backdrop outside the sheet closes it, through the same case as the
        // sheet's back button.
        activityCommodityDetailsSpecificationSelect.setOnClickListener(this);
        activityCommodityDetailsSpecificationShowBack.setOnClickListener(this);
        activityCommodityDetailsSpecificationShowJoin.setOnClickListener(this);
        // The favorite container only swallows taps; the icon inside it carries the handler.
        commodityDetailsCollect.setOnClickListener(null);
        commodityDetailsCollectImg.setOnClickListener(this);

        //底部init点击
        commodityDetailsAddShopping.setOnClickListener(this);
        commodityDetailsPhone.setOnClickListener(this);
        commodityDetailsUploadingTaobao.setOnClickListener(this);

        activityCommodityDetailsMoreShowNews.setOnClickListener(this);
        activityCommodityDetailsMoreShowHome.setOnClickListener(this);
        activityCommodityDetailsMoreShowFriend.setOnClickListener(this);
        activityCommodityDetailsBack.setOnClickListener(this);
        activityCommodityDetailsFind.setOnClickListener(this);
        activityCommodityDetailsShopping.setOnClickListener(this);
        activityCommodityDetailsMore.setOnClickListener(this);
        commodityDetailsShareShowWx.setOnClickListener(this);
        commodityDetailsShareShowWxSpace.setOnClickListener(this);
        commodityDetailsShareShowPoster.setOnClickListener(this);
        posterCreateShowBack.setOnClickListener(this);
        posterCreateShowCreate.setOnClickListener(this);
        posterExhibitionShowCancel.setOnClickListener(this);
        commodityDetailsShareShowCancel.setOnClickListener(this);
        posterExhibitionShowWx.setOnClickListener(this);
        posterExhibitionShowWxSpace.setOnClickListener(this);
        posterExhibitionShowPoster.setOnClickListener(this);

        activityCommodityDetailsHeadCommodity.setOnClickListener(this);
        activityCommodityDetailsHeadDetails.setOnClickListener(this);
        activityCommodityDetailsHeadRecommend.setOnClickListener(this);
        commodityDetailsParamterShowBack.setOnClickListener(this);

        // The parameter and medal backdrops swallow taps but do not close their sheets; only the
        // back icons do that.
        commodityDetailsParamter.setOnClickListener(null);
        commodityDetailsMedal.setOnClickListener(null);
        commodityDetailsBrand.setOnClickListener(this);
        commodityDetailsMedalShowBack.setOnClickListener(this);
        commodityDetailsMedalClick.setOnClickListener(this);
        activityCommoditySlideTop.setOnClickListener(this);


        // Typed markup and the seekbar exclude each other: typing resets the bar to 0, and moving
        // the bar clears this field.
        posterCreateShowAddEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                if (!TextUtils.isEmpty(s)){
                    // Resetting the bar fires its change listener only if its progress was not
                    // already 0.
                    posterCreateShowSeek.setProgress(0);
                    // The typed text must be a plain decimal number. Text such as "." or "-" is
                    // not a number yet and is ignored until more is typed.
                    try {
                        addPrice = new BigDecimal(s);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Example with oldPrice 80.00 and a typed 12: newPrice becomes 92.00. The
                    // ratio 12/80 rounds to 0.15 at two places, times 100 gives 15.00, and
                    // rescaling to 0 places shows "15%". Because the ratio is rounded to two
                    // places first, a typed 13 shows 16% (0.1625 becomes 0.16).
                    newPrice = oldPrice.add(addPrice);
                    posterCreateShowAddPrice.setText("加价：￥"+ addPrice.toString());//加价
                    posterCreateShowNewPrice.setText("海报显示价格：￥"+newPrice.toString());//新价格
                    BigDecimal divide = addPrice.divide(oldPrice, 2, BigDecimal.ROUND_HALF_UP);
                    BigDecimal multiply = divide.multiply(new BigDecimal(100));
                    BigDecimal bigDecimal = multiply.divide(new BigDecimal(1), 0, BigDecimal.ROUND_HALF_UP);
                    posterCreateShowAdd.setText(bigDecimal.toString()+"%");//海报图加价百分比
                }else {
                    if (posterCreateShowSeek.getProgress() == 0){
                        addPrice = new BigDecimal("0.00");
                        newPrice = oldPrice.add(addPrice);
                        posterCreateShowAddPrice.setText("加价：￥"+ addPrice.toString());//加价
                        posterCreateShowNewPrice.setText("海报显示价格：￥"+newPrice.toString());//新价格
                        posterCreateShowAdd.setText("0%");//海报图加价百分比
                    }
                }
            }
        });

        // The bar value is a whole percent of the base price; the label shows it directly.
        posterCreateShowSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                posterCreateShowAdd.setText(progress+"%");//海报图加价百分比
                // Example with progress 15 and oldPrice 80.00: 15/100 = 0.15, times 80.00 gives
                // 12.0000, rescaled to 12.00, so newPrice becomes 92.00.
                addPrice = new BigDecimal(progress).divide(new BigDecimal(100),2,BigDecimal.ROUND_HALF_UP).multiply(oldPrice).divide(new BigDecimal(1),2,BigDecimal.ROUND_HALF_UP);
                newPrice = oldPrice.add(addPrice);
                posterCreateShowAddPrice.setText("加价：￥"+ addPrice.toString());//加价
                posterCreateShowNewPrice.setText("海报显示价格：￥"+newPrice.toString());//新价格
                // Clearing the typed markup re-enters the text watcher with empty text. Its empty
                // branch leaves this markup alone while the progress is nonzero.
                posterCreateShowAddEdit.setText("");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Caps the poster text at 50 characters and keeps the counter label in step with the
        // current length.
        posterCreateShowOfficial.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                if (!TextUtils.isEmpty(s)){
                    if (s.length() > 50){
                        // Replacing the text re-enters this watcher with exactly 50 characters,
                        // which the else branch also shows as 50/50.
                        posterCreateShowOfficial.setText(s.substring(0,50));
                        posterCreateShowOfficialNum.setText("50/50");
                    }else {
                        posterCreateShowOfficialNum.setText(s.length()+"/50");
                    }
                }else {
                    posterCreateShowOfficialNum.setText("0/50");
                }
            }
        });

        // The page opens on the product tab; this matches the header styling set before any
        // scrolling happens.
        showSelect = 0;

        // Highlights the header tab for the section on screen. Scrolling down checks the details
        // section and then the recommendations; scrolling up checks the details section and then
        // the top section. When both checked sections are visible, the later check wins.
        commodityDetailsNested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Rect rect = new Rect();
                // getLocalVisibleRect returns true when any part of the section is on screen, and
                // it overwrites the rect that getHitRect filled just before.
                if(scrollY > oldScrollY){
                    commodityDetailsH5.getHitRect(rect);
                    if(commodityDetailsH5.getLocalVisibleRect(rect)){
                        if (showSelect != 1) {
                            showDetails();
                            // The back-to-top button shows whenever the page leaves the top
                            // section and hides again on returning to it.
                            activityCommoditySlideTop.setVisibility(View.VISIBLE);
                        }
                        showSelect = 1;
                    }
                    activityCommodityList.getHitRect(rect);
                    if(activityCommodityList.getLocalVisibleRect(rect)){
                        if (showSelect != 2) {
                            showRecommed();
                            activityCommoditySlideTop.setVisibility(View.VISIBLE);
                        }
                        showSelect = 2;
                    }
                }
                // A scroll with no vertical change matches neither branch and leaves the tab as it
                // is.
                if(scrollY < oldScrollY){
                    commodityDetailsH5.getHitRect(rect);
                    if(commodityDetailsH5.getLocalVisibleRect(rect)){
                        if (showSelect != 1) {
                            showDetails();
                            activityCommoditySlideTop.setVisibility(View.VISIBLE);
                        }
                        showSelect = 1;
                    }
                    commodityDetailsOneLinear.getHitRect(rect);
                    if(commodityDetailsOneLinear.getLocalVisibleRect(rect)){
                        if (showSelect != 0) {
                            showCommodity();
                            activityCommoditySlideTop.setVisibility(View.GONE);
                        }
                        showSelect = 0;
                    }
                }
            }
        });

        // Lifts the poster editor above the soft keyboard on each layout pass.
        activityCommodityDetailsNew.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    private int statusBarHeight;

                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        //r will be populated with the coordinates of your view that area still visible.
                        activityCommodityDetailsNew.getWindowVisibleDisplayFrame(r);

                        final int screenHeight = activityCommodityDetailsNew.getRootView().getHeight();
                        // The keyboard height is the root height minus the visible frame. Example:
                        // a 2000 px root with a visible frame from 60 to 1200 gives 860; minus a
                        // 60 px status bar, that leaves an 800 px bottom margin. With no keyboard
                        // and a frame from 60 to 2000, the result is 60 - 60 = 0.
                        final int keyboardHeight = screenHeight - (r.bottom - r.top);
                        if (keyboardHeight > 100) {
                            statusBarHeight=0;
                        }
                        // Reads the platform's private status bar height resource by reflection.
                        // On any failure, statusBarHeight keeps its previous value, which starts
                        // at 0.
                        try {
                            Class<?> c = Class.forName("com.android.internal.R$dimen");
                            Object obj = c.newInstance();
                            Field field = c.getField("status_bar_height");
                            int y = Integer.parseInt(field.get(obj).toString());
                            statusBarHeight = getResources().getDimensionPixelSize(y);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        int km = keyboardHeight - statusBarHeight;
                        Log.e("键盘","keyboard height(单位像素) = " + km);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) posterCreateShow.getLayoutParams();
                        // The bottom margin lifts the poster editor above the keyboard. The cast
                        // requires posterCreateShow to sit directly in a RelativeLayout; any other
                        // parent type throws ClassCastException here. Set only when the margin
                        // changes: setLayoutParams lays the screen out again, which calls this
                        // listener again.
                        if (layoutParams.bottomMargin != km) {
                            layoutParams.setMargins(0,0,0,km);
                            posterCreateShow.setLayoutParams(layoutParams);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        commodityDetailsH5Recycle.setFocusableInTouchMode(false);
        commodityDetailsH5Recycle.requestFocus();
    }

    /**
     * Starts the three page loads. Their replies arrive through commodityClick,
     * getCommodityDetails and goodsRecommend.
     */
    @Override
    public void initData() {
        presenter.commodityClick(id);
        presenter.getCommodityDetails(user.getToken(),id);
        presenter.goodsDetailsRecommend(id.longValue(), user.getToken(), 4);
    }

    /**
     * Stops the banner's auto-play before dropping the reference. Playback is released only when
     * the details set up a player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bannerView.stopAutoPlay();
        bannerView = null;
        if (jcVideoPlayerStandard != null) {
            JCVideoPlayerStandard.releaseAllVideos();
            jcVideoPlayerStandard = null;
        }
    }

    /**
     * Fills the banner from mImageList, loading each URL through Picasso. It also keeps the
     * "current/total" counter in pictureNum, which starts at 1.
     */
    private void carousel() {
        pictureNum.setText(1 + "/" + mImageList.size());
        bannerView.setAdapter(new BannerAdapter<String>(mImageList) {
            @Override
            public void bindImage(ImageView imageView, String data) {
                Picasso.with(getActivity()).load(data).into(imageView);
            }

            @Override
            public void bindTitle(TextView textView, String data) {

            }

            @Override
            public void onItemClicked(int position, String data) {
            }

        });
        bannerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only selected positions from 1 up to the image count are written to the counter,
                // as the current image number; any other position leaves the counter unchanged.
                if (position > 0 && position <= mImageList.size()) {
                    pictureNum.setText(position + "/" + mImageList.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_details_new;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_commodity_details_new;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    /**
     * Several ids share one case where they do the same thing. Cases that start requests or long
     * work return to the UI immediately.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the main screen with type 3, then finishes every activity through
            // finishAllActivity.
            case R.id.activity_commodity_details_shopping://购物车
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                finishAllActivity();
                break;
            case R.id.activity_commodity_details_more_show_news:
                ToastMessage(R.mipmap.toast_x, 0, "暂未开放");
                break;
            case R.id.activity_commodity_details_more_show_home:
                startActivity(new Intent(this, MainActivity.class));
                finishAllActivity();
                break;
            case R.id.activity_commodity_details_more_show_friend:
                uploadWxFrientCircle();
                break;
            case R.id.activity_commodity_details_back:
                finishActivity();
                break;
            case R.id.activity_commodity_details_find://搜索按钮
                startActivity(new Intent(this, HomeFindActivity.class));
                break;
            case R.id.activity_commodity_details_more://菜单
                // Each tap flips the menu between shown and hidden.
                if (isMoreShow) {
                    activityCommodityDetailsMoreShow.setVisibility(View.GONE);
                    isMoreShow = false;
                } else {
                    activityCommodityDetailsMoreShow.setVisibility(View.VISIBLE);
                    isMoreShow = true;
                }
                break;
            // Sheets open in two steps. The backdrop appears at once; after 100 ms the panel
            // becomes visible and slides up from one full parent height below into place over 400
            // ms.
            case R.id.activity_commodity_details_brand: {//品牌
                commodityDetailsParamterShow.clearAnimation();
                commodityDetailsParamter.setVisibility(View.VISIBLE);
                sharectrlAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 1f, TranslateAnimation.RELATIVE_TO_PARENT, 0);
                sharectrlAnimation.setDuration(400);
                commodityDetailsParamterShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        commodityDetailsParamterShow.setVisibility(View.VISIBLE);
                        commodityDetailsParamterShow.startAnimation(sharectrlAnimation);
                    }
                }, 100);
                break;
            }
            case R.id.activity_commodity_details_parameter_show_back:{//商品参数
                // Sheets close in the reverse order. The panel is set GONE before its slide-down
                // starts, but a parent still draws a child that has an animation attached, so the
                // 200 ms slide is seen. The backdrop is hidden once the slide ends.
                commodityDetailsParamterShow.clearAnimation();
                shareOutAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 1f);
                shareOutAnimation.setDuration(200);
                commodityDetailsParamterShow.setVisibility(View.GONE);
                commodityDetailsParamterShow.startAnimation(shareOutAnimation);
                commodityDetailsParamterShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        commodityDetailsParamter.setVisibility(View.GONE);
                    }
                }, 200);
                break;
            }
            // Same open and close pattern as the parameter sheet, applied to the medal panel.
            case R.id.activity_commodity_details_medal:{//商品勋章
                commodityDetailsMedalShow.clearAnimation();
                commodityDetailsMedal.setVisibility(View.VISIBLE);
                sharectrlAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 1f, TranslateAnimation.RELATIVE_TO_PARENT, 0);
                sharectrlAnimation.setDuration(400);
                commodityDetailsMedalShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        commodityDetailsMedalShow.setVisibility(View.VISIBLE);
                        commodityDetailsMedalShow.startAnimation(sharectrlAnimation);
                    }
                }, 100);
                break;
            }
            case R.id.activity_commodity_details_medal_show_back:{//商品勋章
                commodityDetailsMedalShow.clearAnimation();
                shareOutAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 1f);
                shareOutAnimation.setDuration(200);
                commodityDetailsMedalShow.setVisibility(View.GONE);
                commodityDetailsMedalShow.startAnimation(shareOutAnimation);
                commodityDetailsMedalShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        commodityDetailsMedal.setVisibility(View.GONE);
                    }
                }, 200);
                break;
            }
            // Both the product tab and the back-to-top button scroll to the top section. getTop is
            // measured from each section's parent, so these jumps land correctly only while the
            // sections sit directly in the scroll view's content.
            case R.id.activity_commodity_details_head_commodity://商品
            case R.id.activity_commodity_slide_top:
                showCommodity();
                commodityDetailsNested.scrollTo(0, commodityDetailsOneLinear.getTop());
                break;
            case R.id.activity_commodity_details_head_details://详情
                showDetails();
                commodityDetailsNested.scrollTo(0, commodityDetailsH5.getTop());
                break;
            case R.id.activity_commodity_details_head_recommend://推荐
                showRecommed();
                commodityDetailsNested.scrollTo(0, activityCommodityList.getTop());
                break;
            // Add-to-cart, choose-specification and buy-now all open the same sheet. Only the join
            // button's label differs, and that label later decides which request is sent.
            case R.id.commodity_details_add_shopping://加入购物车
                activityCommodityDetailsSpecificationShowJoin.setText(addCartText);
                openCartDialog(this);
                break;
            case R.id.activity_commodity_details_specification://选择规格
                activityCommodityDetailsSpecificationShowJoin.setText(addCartText);
                openCartDialog(this);
                break;
            case R.id.commodity_details_uploading_taobao://立即购买
                activityCommodityDetailsSpecificationShowJoin.setText(addCartFast);
                openCartDialog(this);
                break;
            // The sheet slides out over 400 ms, and the backdrop hides at 500 ms, after the slide
            // has finished.
            case R.id.activity_commodity_details_specification_select://关闭规格大layout
            case R.id.activity_commodity_details_specification_show_back: {//关闭规格弹窗
                activityCommodityDetailsSpecificationShow.clearAnimation();
                TranslateAnimation shoppingOutCtrlAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 1f);
                shoppingOutCtrlAnimation.setDuration(400);
                activityCommodityDetailsSpecificationShow.setVisibility(View.GONE);
                activityCommodityDetailsSpecificationShow.startAnimation(shoppingOutCtrlAnimation);
                activityCommodityDetailsSpecificationShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activityCommodityDetailsSpecificationSelect.setVisibility(View.GONE);
                    }
                }, 500);
                LinearLayoutManager manager = new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        return true;
                    }
                };
                break;
            }
            // showAddCart returns true when the flow must stop (not logged in, or nothing chosen);
            // otherwise it has already rebuilt cartLists. The label then picks a normal add or a
            // buy-now request, and a label matching neither sends nothing.
            case R.id.activity_commodity_details_specification_show_join://加入购物车
            {
                if (showAddCart()) return;
                String s = activityCommodityDetailsSpecificationShowJoin.getText().toString();//加入购物车
                if (s.equals(addCartText)){
                    presenter.cartAdd(user.getToken(), cartLists, id);
                }else if (s.equals(addCartFast))
                    presenter.cartAddFast(user.getToken(), cartLists, id);
                break;
            }
            case R.id.commodity_details_collect_img://收藏
            {
                // Logged-out users get the login prompt instead, and no request is sent.
                if (!spUtil.getIsLogin()) {
                    dialogUtil.jumpLoginTips(getResources().getString(R.string.unlogin), getResources().getString(R.string.sure), getResources().getString(R.string.cancel));
                    return;
                }
                // The non-cancellable loading dialog blocks the page until the reply callback or
                // the two-second timer dismisses it, whichever comes first.
                refreshDialog = new RefreshDialog(this);
                refreshDialog.setCancelable(false);
                refreshDialog.setCanceledOnTouchOutside(false);
                refreshDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refreshDialog.isShowing()) refreshDialog.dismiss();
                    }
                }, 2000);
                // isCollect picks the request: a favorite that is already set is removed through a
                // one-element id list; otherwise it is added.
                if (isCollect) {
                    ArrayList<Integer> integers = new ArrayList<>();
                    integers.add(id);
                    presenter.commodityCollectDel(user.getToken(), integers);
                } else {
                    presenter.commodityCollectAdd(user.getToken(), id);
                }
                break;
            }
            // Opens the share sheet with the same backdrop-then-slide pattern as the other sheets.
            case R.id.activity_commodity_details_share://分享
            {
                commodityDetailsShareShow.clearAnimation();//shareshow
                commodityDetailsShareShowSelect.setVisibility(View.VISIBLE);
                TranslateAnimation ctrlAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 1f, TranslateAnimation.RELATIVE_TO_PARENT, 0);
                ctrlAnimation.setDuration(400);
                commodityDetailsShareShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        commodityDetailsShareShow.setVisibility(View.VISIBLE);
                        commodityDetailsShareShow.startAnimation(ctrlAnimation);
                    }
                }, 100);
                break;
            }
            // Closes the share sheet; the backdrop hides at 500 ms, after the 400 ms slide.
            case R.id.commodity_details_share_show_cancel://取消分享按钮
            {
                commodityDetailsShareShow.clearAnimation();//shareshow
                TranslateAnimation cancelAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 1f);
                cancelAnimation.setDuration(400);
                commodityDetailsShareShow.setVisibility(View.GONE);
                commodityDetailsShareShow.startAnimation(cancelAnimation);
                commodityDetailsShareShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        commodityDetailsShareShowSelect.setVisibility(View.GONE);
                    }
                }, 500);
                break;
            }
            case R.id.commodity_details_share_show_wx: {//微信好友分享
                // The WeChat API object is created and registered with the app id on the first
                // share only, then reused.
                if (api == null) {
                    api = WXAPIFactory.createWXAPI(this, Constant.WX_APPID, true);
                    api.registerApp(Constant.WX_APPID);
                }
                // Runs on a worker thread because it downloads the cover image. The share sheet
                // closes right away on the UI thread below, without waiting for the share.
                ThreadManager.executeSingleTask(new Runnable() {
                    @Override
                    public void run() {
                        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                        miniProgramObj.webpageUrl = "https://www.shop.example"; // 兼容低版本的网页链接
                        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                        miniProgramObj.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID";     // 小程序原始id
                        // The mini-program page opens the product by this id, which is appended to
                        // the page path.
                        miniProgramObj.path = "pageD/shopDetails/shopDetails?goodId=" + String.valueOf(id);
                        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                        msg.title = "商品分享";                    // 小程序消息title
                        // The card text is the goods name from the details already loaded on the
                        // UI thread.
                        msg.description = commodityDetailsResponse.getGoods().getName();               // 小程序消息desc

                        URL url = null;
                        // With an empty gallery, get(0) throws and is caught and url stays null;
                        // openConnection then throws into the second catch, so nothing is sent.
                        try {
                            url = new URL(mImageList.get(0));         // 小程序消息封面图片
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // 设置缩略图
                        try {
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            conn.setDoInput(true);
                            conn.connect();
                            InputStream is = conn.getInputStream();
                            Bitmap mbitmap = BitmapFactory.decodeStream(is);
                            // If the stream does not decode, the message has no thumbnail but is
                            // still sent. Otherwise the cover is scaled to 220 by 220 and stored
                            // as PNG bytes in thumbData.
                            if (mbitmap != null) {
                                Bitmap bmp = mbitmap;
                                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 220, 220, true);
                                bmp.recycle();
                                //设置缩略图
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                msg.thumbData = baos.toByteArray();
                            }
                            // 构造一个Req
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = "miniProgram";
                            req.message = msg;
                            // WXSceneSession sends the card to a chat rather than to Moments.
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            api.sendReq(req);
                            is.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The share sheet closes at once while the worker thread is still downloading.
                commodityDetailsShareShow.clearAnimation();//shareshow
                TranslateAnimation shareOutCtrlAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 1f);
                shareOutCtrlAnimation.setDuration(400);
                commodityDetailsShareShow.setVisibility(View.GONE);
                commodityDetailsShareShow.startAnimation(shareOutCtrlAnimation);
                commodityDetailsShareShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        commodityDetailsShareShowSelect.setVisibility(View.GONE);
                    }
                }, 500);
                break;
            }
            // The Moments share uploads the combined gallery image with the goods name, the same
            // as the top menu's Moments entry.
            case R.id.commodity_details_share_show_wx_space: //好友圈链接分享
                uploadWxFrientCircle();
                break;
            // Swaps the share sheet for the poster editor: the sheet slides out over 200 ms, then
            // the editor slides in. The backdrop stays visible across both steps.
            case R.id.commodity_details_share_show_poster: //生成海报
            {
                commodityDetailsShareShow.clearAnimation();//shareshow
                shareOutAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 1f);
                shareOutAnimation.setDuration(200);
                commodityDetailsShareShow.setVisibility(View.GONE);
                commodityDetailsShareShow.startAnimation(shareOutAnimation);
                commodityDetailsShareShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        posterCreateShow.clearAnimation();
                        sharectrlAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                                TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 1f, TranslateAnimation.RELATIVE_TO_PARENT, 0);
                        sharectrlAnimation.setDuration(200);
                        posterCreateShow.setVisibility(View.VISIBLE);
                        posterCreateShow.startAnimation(sharectrlAnimation);
                    }
                }, 200);
                break;
            }
            // Closing the editor also hides the shared backdrop once its slide ends.
            case R.id.poster_create_show_back: //关闭海报layout
            {
                posterCreateShow.clearAnimation();//shareshow
                shareOutAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 1f);
                shareOutAnimation.setDuration(200);
                posterCreateShow.setVisibility(View.GONE);
                posterCreateShow.startAnimation(shareOutAnimation);
                posterCreateShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        commodityDetailsShareShowSelect.setVisibility(View.GONE);
                    }
                }, 200);
                break;
            }
            // The checks run in order: text, then at least one color and one size, then phone,
            // then address. The first failure shows a toast and returns, leaving the editor open
            // with its input.
            case R.id.poster_create_show_create:
                official = posterCreateShowOfficial.getText().toString();
                if (TextUtils.isEmpty(official)){
                    ToastUtils.showShortToast(this,"请输入海报文案");
                    return;
                }else if (selectColorList.size() == 0 || selectSizeList.size() == 0){
                    ToastUtils.showShortToast(this,"请选择商品规格");
                    return;
                }
                posterPhone = posterCreateShowPhone.getText().toString();
                if (TextUtils.isEmpty(posterPhone)){
                    ToastUtils.showShortToast(this,"请输入电话号码");
                    return;
                }
                posterAddress = posterCreateShowAddress.getText().toString();
                if (TextUtils.isEmpty(posterAddress)){
                    ToastUtils.showShortToast(this,"请输入地址");
                    return;
                }

                //数据赋值；
                if (!TextUtils.isEmpty(commodityDetailsResponse.getGoods().getPicUrl())) {
                    // The poster preview uses the main goods picture, loaded only when a URL is
                    // present.
                    Picasso.with(this).load(commodityDetailsResponse.getGoods().getPicUrl()).into(posterExhibitionShowImg);
                }
                posterExhibitionShowName.setText(official);
                // newPrice is 0.00 until the markup is first changed, so a poster made without
                // touching the markup shows oldPrice plus addPrice. intValue truncates, so any
                // newPrice below 1 also takes this path.
                if (newPrice.intValue() == 0){
                    newPrice = oldPrice.add(addPrice);
                }
                posterExhibitionShowPrice.setText(newPrice.toString());
                // The choices are joined with semicolons in the order they were picked; for
                // example, Red then Blue gives "Red;Blue".
                String colorStr = "";
                for(int i = 0 ; i<selectColorList.size(); i++){
                    if (!TextUtils.isEmpty(colorStr)){
                        colorStr += ";"+selectColorList.get(i);
                    }else {
                        colorStr += selectColorList.get(i);
                    }
                }
                posterExhibitionShowColor.setText("颜色: "+colorStr);

                String sizeStr = "";
                for(int j = 0 ; j<selectSizeList.size(); j++){
                    if (!TextUtils.isEmpty(sizeStr)){
                        sizeStr += ";"+selectSizeList.get(j);
                    }else {
                        sizeStr += selectSizeList.get(j);
                    }
                }
                posterExhibitionShowSize.setText("尺码: "+sizeStr);
                // The item number comes from the loaded goods, not from the editor.
                posterExhibitionShowCode.setText("货号: "+commodityDetailsResponse.getGoods().getGoodsSn());
                posterExhibitionShowPhone.setText("电话号码: "+posterPhone);
                posterExhibitionShowAdress.setText("地址: "+posterAddress);

                // Replaces the editor with the finished poster, using the same out-then-in pattern
                // as opening the editor.
                posterCreateShow.clearAnimation();//shareshow
                shareOutAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 1f);
                shareOutAnimation.setDuration(200);
                posterCreateShow.setVisibility(View.GONE);
                posterCreateShow.startAnimation(shareOutAnimation);
                posterCreateShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        posterExhibitionShow.clearAnimation();
                        sharectrlAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                                TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 1f, TranslateAnimation.RELATIVE_TO_PARENT, 0);
                        sharectrlAnimation.setDuration(200);
                        posterExhibitionShow.setVisibility(View.VISIBLE);
                        posterExhibitionShow.startAnimation(sharectrlAnimation);
                    }
                }, 200);
                break;
            // Dismissing the poster hides it and then the shared backdrop; the editor's inputs
            // keep their values for another try.
            case R.id.poster_exhibition_show_cancel://分享图取消
            {
                posterExhibitionShow.clearAnimation();//shareshow
                shareOutAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 1f);
                shareOutAnimation.setDuration(200);
                posterExhibitionShow.setVisibility(View.GONE);
                posterExhibitionShow.startAnimation(shareOutAnimation);
                posterExhibitionShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        commodityDetailsShareShowSelect.setVisibility(View.GONE);
                    }
                }, 200);
                break;
            }
            // Renders the poster layout to a bitmap while it is still on screen, compresses it and
            // shares it to Moments; the poster then slides away.
            case R.id.poster_exhibition_show_wx_space://分享图-朋友圈分享
            {
                Bitmap shareBitmap = ImageUtil.createBitmap(posterExhibitionShowShareImg);
                Bitmap zoomBitmap = ImageUtil.compressBitmap(shareBitmap);
                ShareUtils.sharePictureToWechatFriendQuan(this,zoomBitmap);
                posterExhibitionShow.clearAnimation();//shareshow
                shareOutAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 1f);
                shareOutAnimation.setDuration(200);
                posterExhibitionShow.setVisibility(View.GONE);
                posterExhibitionShow.startAnimation(shareOutAnimation);
                posterExhibitionShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        commodityDetailsShareShowSelect.setVisibility(View.GONE);
                    }
                }, 200);
                break;
            }
            // Same capture as the Moments case, sent to a single chat instead.
            case R.id.poster_exhibition_show_wx://分享图-微信好友分享
            {
                Bitmap shareBitmap = ImageUtil.createBitmap(posterExhibitionShowShareImg);
                Bitmap zoomBitmap = ImageUtil.compressBitmap(shareBitmap);
                ShareUtils.sharePictureToWechatFriend(this,zoomBitmap);
                posterExhibitionShow.clearAnimation();//shareshow
                shareOutAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 1f);
                shareOutAnimation.setDuration(200);
                posterExhibitionShow.setVisibility(View.GONE);
                posterExhibitionShow.startAnimation(shareOutAnimation);
                posterExhibitionShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        commodityDetailsShareShowSelect.setVisibility(View.GONE);
                    }
                }, 200);
                break;
            }
            case R.id.poster_exhibition_show_poster://保存海报
            {
                // The uncompressed capture is saved to the gallery. The current time in
                // milliseconds prefixes the file name, so successive saves get different names.
                Bitmap shareBitmap = ImageUtil.createBitmap(posterExhibitionShowShareImg);
                ImageUtil.saveBmp2Gallery(this,shareBitmap, System.currentTimeMillis() + "commodity.jpg");
                posterExhibitionShow.clearAnimation();//shareshow
                shareOutAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 1f);
                shareOutAnimation.setDuration(200);
                posterExhibitionShow.setVisibility(View.GONE);
                posterExhibitionShow.startAnimation(shareOutAnimation);
                posterExhibitionShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        commodityDetailsShareShowSelect.setVisibility(View.GONE);
                    }
                }, 200);
                break;
            }
            // The dialog shows the shop's phone number and can be closed only through its buttons.
            // Confirming opens the dialer with the number filled in; ACTION_DIAL does not place
            // the call, so it needs no call permission.
            case R.id.commodity_details_phone: //客服电话
            {
                CommonDialog commonDialog = new CommonDialog(this);
                commonDialog.setCancelable(false);
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.show();
                commonDialog.setCancel(commodityDetailsResponse.getShop().getTel(),"通话","取消",true);
                commonDialog.setBtnOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //用intent启动拨打电话
                        Intent intent1 = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+commodityDetailsResponse.getShop().getTel()));
                        startActivity(intent1);
                        commonDialog.dismiss();
                    }
                });

                break;
            }
            // Both store views open the shop page for the shop id in the loaded details.
            case R.id.commodity_details_store: //店铺
            case R.id.commodity_details_store_01://店铺
            {
                Intent intentStore = new Intent(this,StoreDetailsActivity.class);
                intentStore.putExtra("shopId",commodityDetailsResponse.getShop().getShopId());
                startActivity(intentStore);
                break;
            }
            // Switching to pictures releases the video player, if one was set up, before showing
            // the banner.
            case R.id.activity_commodity_details_picture://图片
                picture.setBackground(getDrawable(R.drawable.shape_4ba7e7_11));//轮播图
                video.setBackground(getDrawable(R.drawable.shape_88000000_11));//视频layout
                if (jcVideoPlayerStandard != null) jcVideoPlayerStandard.release();
                bannerView.setVisibility(View.VISIBLE);
                videoLin.setVisibility(View.GONE);
                break;
            // The video tab is shown only when the details had a video URL, which is also when the
            // player field is set. performClick on the player's start button begins playback.
            case R.id.activity_commodity_details_video://视频
                picture.setBackground(getDrawable(R.drawable.shape_88000000_11));//轮播图
                video.setBackground(getDrawable(R.drawable.shape_4ba7e7_11));//视频layout
                if (!TextUtils.isEmpty(commodityDetailsResponse.getGoods().getPicUrl())){
                    Picasso.with(this).load(commodityDetailsResponse.getGoods().getPicUrl()).into(jcVideoPlayerStandard.thumbImageView);
                }
                if (jcVideoPlayerStandard != null) jcVideoPlayerStandard.startButton.performClick();
                bannerView.setVisibility(View.GONE);
                videoLin.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Highlights the product tab and greys the other two. showDetails and showRecommed below do
     * the same for their own tab, so exactly one tab is highlighted after any of them.
     */
    public void showCommodity(){
        activityCommodityDetailsHeadRecommendText.setTextColor(getResources().getColor(R.color.col_6666));
        activityCommodityDetailsHeadRecommendView.setVisibility(View.INVISIBLE);
        activityCommodityDetailsHeadDetailsText.setTextColor(getResources().getColor(R.color.col_6666));
        activityCommodityDetailsHeadDetailsView.setVisibility(View.INVISIBLE);
        activityCommodityDetailsHeadCommodityText.setTextColor(getResources().getColor(R.color.col_main_bg));
        activityCommodityDetailsHeadCommodityView.setVisibility(View.VISIBLE);
    }
    public void showDetails(){
        activityCommodityDetailsHeadRecommendText.setTextColor(getResources().getColor(R.color.col_6666));
        activityCommodityDetailsHeadRecommendView.setVisibility(View.INVISIBLE);
        activityCommodityDetailsHeadDetailsText.setTextColor(getResources().getColor(R.color.col_main_bg));
        activityCommodityDetailsHeadDetailsView.setVisibility(View.VISIBLE);
        activityCommodityDetailsHeadCommodityText.setTextColor(getResources().getColor(R.color.col_6666));
        activityCommodityDetailsHeadCommodityView.setVisibility(View.INVISIBLE);
    }
    public void showRecommed(){
        activityCommodityDetailsHeadRecommendText.setTextColor(getResources().getColor(R.color.col_main_bg));
        activityCommodityDetailsHeadRecommendView.setVisibility(View.VISIBLE);
        activityCommodityDetailsHeadDetailsText.setTextColor(getResources().getColor(R.color.col_6666));
        activityCommodityDetailsHeadDetailsView.setVisibility(View.INVISIBLE);
        activityCommodityDetailsHeadCommodityText.setTextColor(getResources().getColor(R.color.col_6666));
        activityCommodityDetailsHeadCommodityView.setVisibility(View.INVISIBLE);
    }

    /**
     * 下载最多9张轮播图，拼接后分享给微信好友
     */
    private void shareWxFrientCircle() {
        // Downloads the images one after another on a worker thread. A failed download leaves its
        // slot null before Tools.addBitmaps merges the array, and the share goes out with empty
        // text.
        ThreadManager.executeSingleTask(new Runnable() {
            @Override
            public void run() {
                Bitmap mBitmap[] = null;
                int num = 0;

                // Example: 12 gallery images give num 9, 4 images give 4, and an empty gallery
                // gives an empty array.
                if (mImageList.size() > 9) {
                    num = 9;
                } else {
                    num = mImageList.size();
                }
                mBitmap = new Bitmap[num];
                URL url = null;
                for (int i = 0; i < num; i++) {
                    try {
                        url = new URL(mImageList.get(i));
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    try {
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setDoInput(true);
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        mBitmap[i] = BitmapFactory.decodeStream(is);
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Bitmap resultBmp = null;
                resultBmp = Tools.addBitmaps(num, mBitmap);
                ShareFileUtils.getInstance().shareImageToWeChatFriend(CommodityDetailsNewActivity.this, ImageUtil.compressBitmap(resultBmp), "");
            }
        });
        // The share sheet hides immediately while the download continues in the background.
        commodityDetailsShareShow.clearAnimation();//shareshow
        TranslateAnimation shareOutCtrlAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 1f);
        shareOutCtrlAnimation.setDuration(400);
        commodityDetailsShareShow.setVisibility(View.GONE);
        commodityDetailsShareShow.startAnimation(shareOutCtrlAnimation);
        commodityDetailsShareShow.postDelayed(new Runnable() {
            @Override
            public void run() {
                commodityDetailsShareShowSelect.setVisibility(View.GONE);
            }
        }, 500);
    }

    /**
     * 下载最多9张轮播图，合成一张图后连同商品名分享到微信
     */
    private void uploadWxFrientCircle() {
        // Used by the top menu's Moments entry and by the share sheet's Moments button. Only
        // IOException is caught per image, so a failed read leaves a null slot for
        // Tools.combineImage, and the share text is goodsName.
        ThreadManager.executeSingleTask(new Runnable() {
            @Override
            public void run() {
                Bitmap mBitmap[] = null;
                int num = 0;
                if (mImageList.size() > 9) {
                    num = 9;
                } else {
                    num = mImageList.size();
                }
                mBitmap = new Bitmap[num];
                URL url = null;
                for (int i = 0; i < num; i++) {
                    try {
                        url = new URL(mImageList.get(i));
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    try {
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setDoInput(true);
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        mBitmap[i] = BitmapFactory.decodeStream(is);
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Bitmap resultBmp = null;
                resultBmp = Tools.combineImage(mBitmap);
                ShareFileUtils.getInstance().shareImageToWeChatFriend(CommodityDetailsNewActivity.this, ImageUtil.compressBitmap(resultBmp), goodsName);
            }
        });
        // The share sheet closes immediately, and the background task keeps running after it
        // hides.
        commodityDetailsShareShow.clearAnimation();//shareshow
        TranslateAnimation shareOutCtrlAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 1f);
        shareOutCtrlAnimation.setDuration(400);
        commodityDetailsShareShow.setVisibility(View.GONE);
        commodityDetailsShareShow.startAnimation(shareOutCtrlAnimation);
        commodityDetailsShareShow.postDelayed(new Runnable() {
            @Override
            public void run() {
                commodityDetailsShareShowSelect.setVisibility(View.GONE);
            }
        }, 500);
    }

    private void openCartDialog(CommodityDetailsNewActivity activity) {
        // The backdrop shows at once, and the sheet slides up after 100 ms over 400 ms. The sheet
        // keeps the counts left from earlier edits.
        activityCommodityDetailsSpecificationShow.clearAnimation();
        activityCommodityDetailsSpecificationSelect.setVisibility(View.VISIBLE);
        TranslateAnimation shoppingCtrlAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 1f, TranslateAnimation.RELATIVE_TO_PARENT, 0);
        shoppingCtrlAnimation.setDuration(400);
        activityCommodityDetailsSpecificationShow.postDelayed(new Runnable() {
            @Override
            public void run() {
                activityCommodityDetailsSpecificationShow.setVisibility(View.VISIBLE);
                activityCommodityDetailsSpecificationShow.startAnimation(shoppingCtrlAnimation);
            }
        }, 100);
        LinearLayoutManager manager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    /**
     * Returns true when the caller must stop. It rebuilds cartLists through addCart before
     * checking for an empty selection, so the check sees the current counts. On success it shows a
     * loading dialog that cartAdd dismisses or a two-second timer closes.
     */
    private boolean showAddCart() {
        if (!spUtil.getIsLogin()) {
            dialogUtil.jumpLoginTips(getResources().getString(R.string.unlogin), getResources().getString(R.string.sure), getResources().getString(R.string.cancel));
            return true;
        }
        addCart();//添加购车car

        // An empty list means every size count is zero.
        if (cartLists.size() == 0) {
            ToastMessage(R.mipmap.toast_x, 0, "请选择规格");
            return true;
        }
        refreshDialog = new RefreshDialog(this);
        refreshDialog.setCancelable(false);
        refreshDialog.setCanceledOnTouchOutside(false);
        refreshDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshDialog.isShowing()) refreshDialog.dismiss();
            }
        }, 2000);
        return false;
    }

    //getCommodityDetails!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!
    @Override
    public void getCommodityDetails(CommodityDetailsResponse response) {
        // Rebuilds the whole page from a fresh response; this is the reply to the details request
        // sent by initData and by pull-to-refresh.
        commodityDetailsResponse = response;
        //轮播图list
        mImageList = new ArrayList<>();
        // Gallery URLs are copied into a new list so the banner gets a fresh one. The picture tab
        // is hidden when the gallery is empty or absent.
        if (commodityDetailsResponse.getGoods().getGalleryList() != null &&
                commodityDetailsResponse.getGoods().getGalleryList().size() > 0) {
            for (int i = 0; i < commodityDetailsResponse.getGoods().getGalleryList().size(); i++) {
                mImageList.add(commodityDetailsResponse.getGoods().getGalleryList().get(i));
            }
            carousel();//轮播图赋值
            picture.setVisibility(View.VISIBLE);//轮播图
        } else {
            picture.setVisibility(View.GONE);//轮播图
        }
        // The player and the video tab are set up only when a video URL exists; the goods picture
        // becomes the player's thumbnail.
        if (!TextUtils.isEmpty(commodityDetailsResponse.getGoods().getVideoUrl())){
            jcVideoPlayerStandard = findViewById(R.id.videoplayer);//视频轮播图地址
            jcVideoPlayerStandard.setUp(
                    commodityDetailsResponse.getGoods().getVideoUrl(),  0);
            if (!TextUtils.isEmpty(commodityDetailsResponse.getGoods().getPicUrl())){
                Picasso.with(this).load(commodityDetailsResponse.getGoods().getPicUrl()).into(jcVideoPlayerStandard.thumbImageView);
            }
            video.setVisibility(View.VISIBLE);//视频
        }else {
            video.setVisibility(View.GONE);//视频
        }
        //商品价格
        price.setText("￥"+commodityDetailsResponse.getGoods().getPrice());
        //商品名字
        goodsName = commodityDetailsResponse.getGoods().getName();
        name.setText(goodsName);
        //code;
        code.setText("商品货号："+commodityDetailsResponse.getGoods().getGoodsSn());
        //创建时间；
        createTime.setText("发布时间："+commodityDetailsResponse.getGoods().getAddTime());
        //SERVICE!!!!!!!!!!!!!!
        if (commodityDetailsResponse.getShop().getSaleService() == 0){
            // The sale service value selects badge pairs like two bits: 1 shows the returnPrice
            // pair, 2 the returnGoods pair, 3 both and 0 neither. Any other value leaves the
            // badges as they were.
            returnPrice.setVisibility(View.GONE);
            returnPrice02.setVisibility(View.GONE);
            returnGoods.setVisibility(View.GONE);
            returnGoods02.setVisibility(View.GONE);
        }else if (commodityDetailsResponse.getShop().getSaleService() == 1){
            returnPrice.setVisibility(View.VISIBLE);
            returnPrice02.setVisibility(View.VISIBLE);
            returnGoods.setVisibility(View.GONE);
            returnGoods02.setVisibility(View.GONE);
        }else if (commodityDetailsResponse.getShop().getSaleService() == 2){
            returnPrice.setVisibility(View.GONE);
            returnPrice02.setVisibility(View.GONE);
            returnGoods.setVisibility(View.VISIBLE);
            returnGoods02.setVisibility(View.VISIBLE);
        }else if (commodityDetailsResponse.getShop().getSaleService() == 3){
            returnPrice.setVisibility(View.VISIBLE);
            returnPrice02.setVisibility(View.VISIBLE);
            returnGoods.setVisibility(View.VISIBLE);
            returnGoods02.setVisibility(View.VISIBLE);
        }

        //品牌；
        commodityDetailsBrandAdapter.add(commodityDetailsResponse.getGoodsAttributeList(), true);

        // 获取屏幕的宽高
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth(); //得到宽度
        int height = wm.getDefaultDisplay().getHeight();
        // The description is an HTML fragment; it is wrapped into a page below.
        String detail = commodityDetailsResponse.getGoods().getDetail();
        List<String> list = new ArrayList<String>();
        // Wraps the fragment in a page whose viewport matches the device width; getNewContent then
        // widens every image. The adapter gets the result as its only item.
        String page = "<html><head><meta name=\"viewport\" content=\"target-densitydpi=device-dpi, width=device-width\"/>" +
                "<title>Hello</title></head><body>"+ detail + "</body></html>";
        String newContent = getNewContent(page);
        list.add(newContent);
        CommodityDetailsAdapter commodityDetailsAdapter = new CommodityDetailsAdapter(this, list);
        commodityDetailsH5Recycle.setAdapter(commodityDetailsAdapter);
        // The color and size pickers are built only when SKUs exist.
        if (commodityDetailsResponse.getSkuList() != null && commodityDetailsResponse.getSkuList().size() > 0) {
            commdoityDetailsColorAdapter = new CommdoityDetailsColorAdapter(this, commodityDetailsResponse.getSkuList());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
            activityCommodityDetailsSpecificationShowColorRecycle.setLayoutManager(gridLayoutManager);
            // Decorations stack on every addItemDecoration call, so spacing is added only while
            // the list has no adapter yet, which is the first load.
            if (activityCommodityDetailsSpecificationShowColorRecycle.getAdapter() == null)
            activityCommodityDetailsSpecificationShowColorRecycle.addItemDecoration(new SpaceItemDecoration(1, 20,
                    false, false, true));
            activityCommodityDetailsSpecificationShowColorRecycle.setAdapter(commdoityDetailsColorAdapter);
            // Picking a color remembers its index for later quantity edits, highlights it, shows
            // its image if it has one, and loads its sizes into the size list.
            commdoityDetailsColorAdapter.setOnCheckClickListener(new CommdoityDetailsColorAdapter.OnCheckOnClickListener() {
                @Override
                public void onCheckClick(int position, CommodityDetailsResponse.SkuListBean skuListBean) {
                    skuListPosition = position;
                    commdoityDetailsColorAdapter.refresh(position);
                    if (!TextUtils.isEmpty(skuListBean.getImgUrl())) {
                        Picasso.with(CommodityDetailsNewActivity.this).load(skuListBean.getImgUrl()).into(activityCommodityDetailsSpecificationShowImg);
                    }
                    commdoityDetailsSizeAdapter.add(skuListBean.getSizeList(), true);
                }
            });
            if (!TextUtils.isEmpty(commodityDetailsResponse.getSkuList().get(0).getImgUrl())) {
                Picasso.with(this).load(commodityDetailsResponse.getSkuList().get(0).getImgUrl()).into(activityCommodityDetailsSpecificationShowImg);
            }
            // The size list starts with the first color's sizes, matching the initial
            // skuListPosition of 0.
            if (commodityDetailsResponse.getSkuList() != null && commodityDetailsResponse.getSkuList().get(0).getSizeList().size() > 0) {
                commdoityDetailsSizeAdapter = new CommdoityDetailsSizeAdapter(this, commodityDetailsResponse.getSkuList().get(0).getSizeList());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                activityCommodityDetailsSpecificationShowSizeRecycle.setLayoutManager(linearLayoutManager);
                if (activityCommodityDetailsSpecificationShowSizeRecycle.getAdapter() == null)
                activityCommodityDetailsSpecificationShowSizeRecycle.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 0, false));
                activityCommodityDetailsSpecificationShowSizeRecycle.setAdapter(commdoityDetailsSizeAdapter);

                // Plus and minus change one size's count by one through changeSkuList, then feed
                // both adapters again so the size counts and the color totals redraw.
                commdoityDetailsSizeAdapter.setOnJiaClickListener(new CommdoityDetailsSizeAdapter.OnJiaOnClickListener() {
                    @Override
                    public void onJiaClick(int position, CommodityDetailsResponse.SkuListBean.SizeListBean sizeListBean) {
                        changeSkuList(sizeListBean.getNum() + 1, sizeListBean);
                        commdoityDetailsSizeAdapter.add(commodityDetailsResponse.getSkuList().get(skuListPosition).getSizeList(), true);
                        commdoityDetailsColorAdapter.add(commodityDetailsResponse.getSkuList(), true);
                    }
                });
                commdoityDetailsSizeAdapter.setOnJianClickListener(new CommdoityDetailsSizeAdapter.OnJianOnClickListener() {
                    @Override
                    public void onJianClick(int position, CommodityDetailsResponse.SkuListBean.SizeListBean sizeListBean) {
                        changeSkuList(sizeListBean.getNum() - 1, sizeListBean);
                        commdoityDetailsSizeAdapter.add(commodityDetailsResponse.getSkuList().get(skuListPosition).getSizeList(), true);
                        commdoityDetailsColorAdapter.add(commodityDetailsResponse.getSkuList(), true);
                    }
                });
                // A typed count is stored as given; only the color list is fed again.
                commdoityDetailsSizeAdapter.setOnChangeClickListener(new CommdoityDetailsSizeAdapter.OnChangeOnClickListener() {
                    @Override
                    public void onChangeClick(int position, CommodityDetailsResponse.SkuListBean.SizeListBean sizeListBean, int sum) {
                        changeSkuList(sum, sizeListBean);
                        commdoityDetailsColorAdapter.add(commodityDetailsResponse.getSkuList(), true);
                    }
                });
            }
        }


        // The sheet header shows the goods price and name, not values for any single size.
        activityCommodityDetailsSpecificationShowPrice.setText("￥"+commodityDetailsResponse.getGoods().getPrice());
        activityCommodityDetailsSpecificationShowCode.setText(commodityDetailsResponse.getGoods().getName());

        // A zero flag means the goods are not in favorites; any other value means they are.
        if (commodityDetailsResponse.getGoods().getIsCollect() == 0) {
            isCollect = false;
            commodityDetailsCollectImg.setImageResource(R.mipmap.commodity_details_collect_nor_new);
        } else {
            isCollect = true;
            commodityDetailsCollectImg.setImageResource(R.mipmap.commodity_details_collect_checked_new);
        }


        // Collects every distinct size across the colors for the poster tags; contains keeps
        // duplicates out.
        if (commodityDetailsResponse.getSkuList() != null)
        for(int i = 0 ; i<commodityDetailsResponse.getSkuList().size() ; i++){
            for(int j = 0 ; j< commodityDetailsResponse.getSkuList().get(i).getSizeList().size() ; j++){
                if (!sizeList.contains(commodityDetailsResponse.getSkuList().get(i).getSizeList().get(j).getSize())){
                    sizeList.add(commodityDetailsResponse.getSkuList().get(i).getSizeList().get(j).getSize());
                }
            }
        }
        //海报图init
        if (!TextUtils.isEmpty(commodityDetailsResponse.getGoods().getPicUrl())) {
            Picasso.with(this).load(commodityDetailsResponse.getGoods().getPicUrl()).into(posterCreateShowImage);
        }
        //旧价格
        oldPrice = new BigDecimal(commodityDetailsResponse.getGoods().getPrice()).divide(new BigDecimal(1),2,BigDecimal.ROUND_HALF_UP);
        // oldPrice was just set to the goods price rounded half-up to two places, so 80 becomes
        // 80.00. The poster labels are reset to show it with no markup.
        posterCreateShowOldPrice.setText("批发价：￥"+oldPrice);//旧价格
        posterCreateShowAddPrice.setText("加价：￥0.00");//加价
        posterCreateShowNewPrice.setText("海报显示价格：￥"+oldPrice);//新价格
        // The poster text starts as the goods name; the text watcher trims it to 50 characters if
        // it is longer.
        posterCreateShowOfficial.setText(commodityDetailsResponse.getGoods().getName());//海报图文案
        // Color tags need the SKU list; size tags come from sizeList, which stays empty without
        // one.
        if (commodityDetailsResponse.getSkuList() != null) initColorViews();
        initSizeViews();
    }

    /**
     * On status 200, closes the specification sheet the same way its back button does and
     * dismisses the loading dialog. On any other status the sheet stays open, and the two-second
     * timer closes the dialog.
     */
    @Override
    public void cartAdd(BaseResponse response) {
        if (response.getStatus() == 200) {
            ToastMessage(R.mipmap.toast_succee, 0, "添加成功");
            activityCommodityDetailsSpecificationShow.clearAnimation();
            TranslateAnimation shoppingOutCtrlAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 1f);
            shoppingOutCtrlAnimation.setDuration(400);
            activityCommodityDetailsSpecificationShow.setVisibility(View.GONE);
            activityCommodityDetailsSpecificationShow.startAnimation(shoppingOutCtrlAnimation);
            activityCommodityDetailsSpecificationShow.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activityCommodityDetailsSpecificationSelect.setVisibility(View.GONE);
                }
            }, 500);
            LinearLayoutManager manager = new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
            if (refreshDialog.isShowing()) refreshDialog.dismiss();
        }
    }

    /**
     * Updates the flag and the icon only on success, but dismisses the loading dialog in every
     * case.
     */
    @Override
    public void commodityCollectAdd(BaseResponse response) {
        if (response.getStatus() == 200) {
            ToastMessage(R.mipmap.toast_succee, 0, "收藏成功");
            isCollect = true;
            commodityDetailsCollectImg.setImageResource(R.mipmap.commodity_details_collect_checked_new);
        }
        if (refreshDialog.isShowing()) refreshDialog.dismiss();
    }

    @Override
    public void commodityCollectDel(BaseResponse response) {
        if (response.getStatus() == 200) {
            ToastMessage(R.mipmap.toast_succee, 0, "取消收藏成功");
            isCollect = false;
            commodityDetailsCollectImg.setImageResource(R.mipmap.commodity_details_collect_nor_new);
        }
        if (refreshDialog.isShowing()) refreshDialog.dismiss();
    }

    /**
     * The reply object is the view count, shown as text after its label.
     */
    @Override
    public void commodityClick(BaseResponse response) {
        if (response.getStatus() == 200) {
            browse.setText("浏览量：" + response.getObj().toString());
        }
    }

    /**
     * Hands the created cart ids to the order screen.
     */
    @Override
    public void cartAddFast(FastAddResponse response) {
        if (response == null) {
            return;
        }
        if (response.getCarIdList() == null || response.getCarIdList().size() == 0) {
            ToastMessage(R.mipmap.toast_x, 0, "请选择商品");
            return;
        }
        // The city id is stored in the static field on MyApp before the order screen opens.
        MyApp.CheckCityId = response.getCityId();
        List<Integer> ids = response.getCarIdList();
        Intent intent = new Intent(getActivity(), ShoppingOrderActivity.class);
        // The cast requires the reply's id list to be an ArrayList; any other List type throws
        // ClassCastException here.
        intent.putIntegerArrayListExtra("ids", (ArrayList<Integer>) ids);
        startActivity(intent);
    }
    /**
     * The recommended goods fill the bottom grid through the adapter created in initView.
     */
    @Override
    public void goodsRecommend(HomeRecomendResponse response) {
        homeRecycleAdapter.add(response.getRows(), true);
    }

    /**
     * Sets the count of the size whose id matches, within the selected color only, and stores the
     * sum of all that color's size counts as the color's count. Example: with S 2, M 0, L 1, a
     * plus on M sets M to 1 and the color's count to 4. getPrice then refreshes the totals.
     */
    public void changeSkuList(int sum, CommodityDetailsResponse.SkuListBean.SizeListBean sizeListBean) {
        int totalNum = 0;
        for (int i = 0; i < commodityDetailsResponse.getSkuList().get(skuListPosition).getSizeList().size(); i++) {
            if (commodityDetailsResponse.getSkuList().get(skuListPosition).getSizeList().get(i).getId() == sizeListBean.getId()) {
                commodityDetailsResponse.getSkuList().get(skuListPosition).getSizeList().get(i).setNum(sum);
                totalNum += commodityDetailsResponse.getSkuList().get(skuListPosition).getSizeList().get(i).getNum();
            } else {
                totalNum += commodityDetailsResponse.getSkuList().get(skuListPosition).getSizeList().get(i).getNum();
            }
        }
        commodityDetailsResponse.getSkuList().get(skuListPosition).setNum(totalNum);
        getPrice();
    }

    /**
     * The item total adds up each color's count, which changeSkuList keeps equal to the sum of its
     * sizes. The price total multiplies price by count for every size with a positive count,
     * across all colors. Example: 3 at 35.5 plus 1 at 20 gives 4 items and 126.5.
     */
    public void getPrice() {
        String price = "0";
        int product = 0;
        for (int i = 0; i < commodityDetailsResponse.getSkuList().size(); i++) {
            product += commodityDetailsResponse.getSkuList().get(i).getNum();
            for (int j = 0; j < commodityDetailsResponse.getSkuList().get(i).getSizeList().size(); j++) {
                if (commodityDetailsResponse.getSkuList().get(i).getSizeList().get(j).getNum() > 0) {
                    BigDecimal bigDecimal = new BigDecimal(price);

                    // Values go through their string form into BigDecimal, so the decimal digits
                    // as printed are added exactly.
                    BigDecimal bigDecimal2 = new BigDecimal(commodityDetailsResponse.getSkuList().get(i).getSizeList().get(j).getPrice() + "");
                    BigDecimal bigDecimal3 = new BigDecimal(commodityDetailsResponse.getSkuList().get(i).getSizeList().get(j).getNum() + "");
                    BigDecimal multiply = bigDecimal2.multiply(bigDecimal3);
                    BigDecimal add = bigDecimal.add(multiply);
                    price = add.toString();
                }
            }
        }
        // The total price is shown without a currency sign, unlike the single price above it.
        activityCommodityDetailsSpecificationShowNum.setText(product + "");
        activityCommodityDetailsSpecificationShowAllPrice.setText(price + "");
    }

    /**
     * Rebuilds cartLists with one entry per size that has a positive count, across all colors.
     * Each entry holds the count and then the size id, both as strings; sizes left at zero are not
     * sent.
     */
    public void addCart() {
        CartList cartNow = null;
        cartLists = new ArrayList<>();
        for (int i = 0; i < commodityDetailsResponse.getSkuList().size(); i++) {
            for (int j = 0; j < commodityDetailsResponse.getSkuList().get(i).getSizeList().size(); j++) {
                if (commodityDetailsResponse.getSkuList().get(i).getSizeList().get(j).getNum() > 0) {
                    cartNow = new CartList(commodityDetailsResponse.getSkuList().get(i).getSizeList().get(j).getNum() + "",
                            commodityDetailsResponse.getSkuList().get(i).getSizeList().get(j).getId() + "");
                    cartLists.add(cartNow);
                }
            }
        }
    }

    /**
     * True when any entry already holds the same product id, compared with equals; an empty list
     * gives false.
     */
    public Boolean isExist(CartList cartList) {
        Boolean isExist = false;
        if (cartLists.size() == 0) return isExist;
        for (int i = 0, len = cartLists.size(); i < len; i++) {
            if (cartLists.get(i).getProductId().equals(cartList.getProductId())) {
                isExist = true;
            }
        }
        return isExist;
    }

    //设置尺码标签，在这个方法里面加入text数据
    private void initSizeViews() {
        // Rebuilds the poster size tags from sizeList; the margins and padding are raw pixel
        // values. Tapping a tag toggles that size in selectSizeList by value and refreshes the
        // summary.
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        margin.leftMargin = 20;
        margin.rightMargin = 20;
        margin.topMargin = 10;
        margin.bottomMargin = 10;
        posterCreateShowSize.removeAllViews();
        for (int i = 0; i < sizeList.size(); i++) {
            TextView textview = new TextView(this);
            textview.setText(sizeList.get(i));
            textview.setTextColor(getResources().getColor(R.color.col_9999));
            textview.setBackground(getDrawable(R.drawable.shape_999999_14_no));
            textview.setPadding(20,10,20,10);
            posterCreateShowSize.addView(textview, margin);
        }
        //设置监听
        posterCreateShowSize.setOnClickListener(new XCFlowLayout.OnClickListener() {
            @Override
            public void onClick(int position) {
                if (selectSizeList.contains(sizeList.get(position))){
                    selectSizeList.remove(sizeList.get(position));
                } else {
                    selectSizeList.add(sizeList.get(position));
                }
                setSelectStr();
            }
        });
    }

    /**
     * One tag per SKU color. A tap toggles the color string, so colors with the same name share
     * one selection.
     */
    private void initColorViews() {
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        margin.leftMargin = 20;
        margin.rightMargin = 20;
        margin.topMargin = 10;
        margin.bottomMargin = 10;
        posterCreateShowColor.removeAllViews();
        for (int i = 0; i < commodityDetailsResponse.getSkuList().size(); i++) {
            TextView textview = new TextView(this);
            textview.setText(commodityDetailsResponse.getSkuList().get(i).getColor());
            textview.setTextColor(getResources().getColor(R.color.col_9999));
            textview.setBackground(getDrawable(R.drawable.shape_999999_14_no));
            textview.setPadding(20,10,20,10);
            posterCreateShowColor.addView(textview, margin);
        }
        //设置监听
        posterCreateShowColor.setOnClickListener(new XCFlowLayout.OnClickListener() {
            @Override
            public void onClick(int position) {
                if (selectColorList.contains(commodityDetailsResponse.getSkuList().get(position).getColor())){
                    selectColorList.remove(commodityDetailsResponse.getSkuList().get(position).getColor());
                } else {
                    selectColorList.add(commodityDetailsResponse.getSkuList().get(position).getColor());
                }
                setSelectStr();
            }
        });
    }

    /**
     * Example: colors [Red] and sizes [M, L] give "Red;M;L". With nothing selected, the summary is
     * hidden.
     */
    public void setSelectStr(){
        selectStr = "";
        for(int i = 0 ; i< selectColorList.size();i++){
            if (!TextUtils.isEmpty(selectStr)){
                selectStr += ";"+selectColorList.get(i);
            }else {
                selectStr += selectColorList.get(i);
            }
        }
        for(int i = 0 ; i< selectSizeList.size();i++){
            if (!TextUtils.isEmpty(selectStr)){
                selectStr += ";"+selectSizeList.get(i);
            }else {
                selectStr += selectSizeList.get(i);
            }
        }
        if (!TextUtils.isEmpty(selectStr)){
            posterCreateShowSelect.setVisibility(View.VISIBLE);
            posterCreateShowSelect.setText("已选: "+selectStr);
        }else {
            posterCreateShowSelect.setVisibility(View.GONE);
        }
    }

    /**
     * Removes every image's inline style, then writes a 100% width and auto height into each img
     * tag, so pictures fit the screen width and keep their aspect ratio.
     */
    public String getNewContent(String htmltext){
        Document doc= Jsoup.parse(htmltext);
        Elements elements=doc.getElementsByTag("img");
        for (Element element : elements) {
            element.removeAttr("style");
        }
        // Stripping the style first keeps a tag from ending up with two style attributes. Text
        // inside the page cannot match "<img", because Jsoup escapes "<" in text when serializing.
        return doc.toString().replaceAll("<img", "<img style=\"width:100%;height:auto;\"");
    }
}
