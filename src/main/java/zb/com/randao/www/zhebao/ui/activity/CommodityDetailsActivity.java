/*
 * Shows one product, loaded by the "id" intent extra, and drives every panel that hangs off it.
 * initView binds the header views and listeners, initData asks the presenter for the view count
 * and the details, and the presenter's results come back through the CommodityDetailsView
 * overrides such as getCommodityDetails, cartAdd and commodityCollectAdd. getCommodityDetails
 * fills the header (carousel or video, price, after-sale badges, attributes, HTML detail body),
 * the color and size picker, and the poster editor. The loaded commodityDetailsResponse is shared
 * state: size quantities typed in the picker are written into it by changeSkuList, then read back
 * by getPrice for totals and by addCart for the cart request. oldPrice, addPrice and newPrice are
 * shared by the markup text field, the markup slider and poster creation, while the spec picker,
 * share sheet, poster editor and poster preview slide in and out as overlays over a backdrop.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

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
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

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
import zb.com.randao.www.zhebao.ui.view.CommonDialog;
import zb.com.randao.www.zhebao.ui.view.HeaderRecyclerView;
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
 * 商品详情
 */
public class CommodityDetailsActivity extends MyBaseActivity<CommodityDetailsPresenter> implements View.OnClickListener, CommodityDetailsView {
    @BindView(R.id.activity_commodity_details_more)
    ImageView activityCommodityDetailsMore;
    @BindView(R.id.activity_commodity_details_img)
    LinearLayout activityCommodityDetailsImg;
    @BindView(R.id.activity_commodity_details_back)
    ImageView activityCommodityDetailsBack;
    @BindView(R.id.activity_commodity_details_find)
    ImageView activityCommodityDetailsFind;
    @BindView(R.id.activity_commodity_details_shopping)
    ImageView activityCommodityDetailsShopping;
    @BindView(R.id.activity_commodity_details_more_show)
    LinearLayout activityCommodityDetailsMoreShow;
    @BindView(R.id.activity_commodity_details_more_show_news)
    LinearLayout activityCommodityDetailsMoreShowNews;
    @BindView(R.id.activity_commodity_details_more_show_home)
    LinearLayout activityCommodityDetailsMoreShowHome;
    @BindView(R.id.activity_commodity_details_more_show_friend)
    LinearLayout activityCommodityDetailsMoreShowFriend;

    @BindView(R.id.commodity_details_collect)
    LinearLayout commodityDetailsCollect;

    @BindView(R.id.commodity_details_collect_img)
    ImageView commodityDetailsCollectImg;
    @BindView(R.id.commodity_details_phone)
    LinearLayout commodityDetailsPhone;
    @BindView(R.id.commodity_details_add_shopping)
    TextView commodityDetailsAddShopping;
    @BindView(R.id.commodity_details_uploading_taobao)
    TextView commodityDetailsUploadingTaobao;
    /**
     * Full-screen backdrop behind the spec panel. Tapping it closes the picker, and it is hidden
     * 500 ms after the panel starts sliding out.
     */
    @BindView(R.id.activity_commodity_details_specification_select)
    RelativeLayout activityCommodityDetailsSpecificationSelect;
    /**
     * Sliding spec panel that holds the color and size lists, the quantity and price totals, and
     * the join button.
     */
    @BindView(R.id.activity_commodity_details_specification_show)
    FrameLayout activityCommodityDetailsSpecificationShow;
    @BindView(R.id.activity_commodity_details_specification_show_img)
    ImageView activityCommodityDetailsSpecificationShowImg;
    @BindView(R.id.activity_commodity_details_specification_show_back)
    ImageView activityCommodityDetailsSpecificationShowBack;
    @BindView(R.id.activity_commodity_details_specification_show_price)
    TextView activityCommodityDetailsSpecificationShowPrice;
    @BindView(R.id.activity_commodity_details_specification_show_code)
    TextView activityCommodityDetailsSpecificationShowCode;
    @BindView(R.id.activity_commodity_details_specification_show_color_recycle)
    RecyclerView activityCommodityDetailsSpecificationShowColorRecycle;
    @BindView(R.id.activity_commodity_details_specification_show_size_recycle)
    RecyclerView activityCommodityDetailsSpecificationShowSizeRecycle;
    @BindView(R.id.activity_commodity_details_specification_show_num)
    TextView activityCommodityDetailsSpecificationShowNum;
    /**
     * Shows the sum of price times quantity over every size with a quantity above zero, as worked
     * out by getPrice.
     */
    @BindView(R.id.activity_commodity_details_specification_show_all_price)
    TextView activityCommodityDetailsSpecificationShowAllPrice;
    /**
     * The label of this button also serves as the mode flag: onClick compares it with addCartText
     * or addCartFast to pick which presenter call runs.
     */
    @BindView(R.id.activity_commodity_details_specification_show_join)
    TextView activityCommodityDetailsSpecificationShowJoin;
    @BindView(R.id.commodity_details_store)
    LinearLayout commodityDetailsStore;

    /**
     * Main list. The product header is its header view and the HTML detail is its single row. Its
     * layout manager is swapped for one that cannot scroll while the spec picker is open.
     */
    @BindView(R.id.commodity_details_wrap)
    HeaderRecyclerView commodityDetailsWrap;
    @BindView(R.id.commodity_details_smart)
    SmartRefreshLayout commodityDetailsSmart;
    /**
     * Share sheet with the poster, WeChat chat and WeChat moments choices. It slides up over the
     * backdrop commodityDetailsShareShowSelect.
     */
    @BindView(R.id.commodity_details_share_show)
    LinearLayout commodityDetailsShareShow;
    @BindView(R.id.commodity_details_share_show_poster)
    LinearLayout commodityDetailsShareShowPoster;
    @BindView(R.id.commodity_details_share_show_wx)
    LinearLayout commodityDetailsShareShowWx;
    @BindView(R.id.commodity_details_share_show_wx_space)
    LinearLayout commodityDetailsShareShowWxSpace;
    @BindView(R.id.commodity_details_share_show_cancel)
    TextView commodityDetailsShareShowCancel;
    /**
     * Backdrop of the share sheet and of the poster panels. Every route that closes those panels
     * hides it after a short delay.
     */
    @BindView(R.id.commodity_details_share_show_select)
    RelativeLayout commodityDetailsShareShowSelect;


    /**
     * Poster editor, where the markup, caption, colors, sizes, phone and address are entered
     * before the preview is built.
     */
    @BindView(R.id.poster_create_show)
    LinearLayout posterCreateShow;
    @BindView(R.id.poster_create_show_back)
    ImageView posterCreateShowBack;
    @BindView(R.id.poster_create_show_image)
    ImageView posterCreateShowImage;
    @BindView(R.id.poster_create_show_old_price)
    TextView posterCreateShowOldPrice;
    @BindView(R.id.poster_create_show_add_price)
    TextView posterCreateShowAddPrice;
    @BindView(R.id.poster_create_show_add_edit)
    EditText posterCreateShowAddEdit;
    @BindView(R.id.poster_create_show_new_price)
    TextView posterCreateShowNewPrice;
    @BindView(R.id.poster_create_show_add)
    TextView posterCreateShowAdd;
    /**
     * Markup slider measured in percent of oldPrice. It and the markup text field replace each
     * other's value.
     */
    @BindView(R.id.poster_create_show_seek)
    SeekBar posterCreateShowSeek;
    @BindView(R.id.poster_create_show_select)
    TextView posterCreateShowSelect;
    @BindView(R.id.poster_create_show_official)
    EditText posterCreateShowOfficial;
    @BindView(R.id.poster_create_show_official_num)
    TextView posterCreateShowOfficialNum;
    @BindView(R.id.poster_create_show_color)
    XCFlowLayout posterCreateShowColor;
    @BindView(R.id.poster_create_show_size)
    XCFlowLayout posterCreateShowSize;
    @BindView(R.id.poster_create_show_phone)
    EditText posterCreateShowPhone;
    @BindView(R.id.poster_create_show_address)
    EditText posterCreateShowAddress;
    @BindView(R.id.poster_create_show_create)
    TextView posterCreateShowCreate;

    /**
     * Poster preview, filled by the create branch of onClick. Its save and share actions capture
     * posterExhibitionShowShareImg as a bitmap.
     */
    @BindView(R.id.poster_exhibition_show)
    RelativeLayout posterExhibitionShow;
    @BindView(R.id.poster_exhibition_show_phone)
    TextView posterExhibitionShowPhone;
    @BindView(R.id.poster_exhibition_show_poster)
    LinearLayout posterExhibitionShowPoster;
    @BindView(R.id.poster_exhibition_show_img)
    ImageView posterExhibitionShowImg;
    @BindView(R.id.poster_exhibition_show_name)
    TextView posterExhibitionShowName;
    @BindView(R.id.poster_exhibition_show_price)
    TextView posterExhibitionShowPrice;
    @BindView(R.id.poster_exhibition_show_code)
    TextView posterExhibitionShowCode;
    @BindView(R.id.poster_exhibition_show_color)
    TextView posterExhibitionShowColor;
    @BindView(R.id.poster_exhibition_show_adress)
    TextView posterExhibitionShowAdress;
    @BindView(R.id.poster_exhibition_show_show)
    LinearLayout posterExhibitionShowShow;
    /**
     * Layout that is drawn into a bitmap for saving to the gallery or sharing to WeChat, so
     * whatever it contains ends up in the image.
     */
    @BindView(R.id.poster_exhibition_show_share_img)
    LinearLayout posterExhibitionShowShareImg;
    @BindView(R.id.poster_exhibition_show_wx)
    LinearLayout posterExhibitionShowWx;
    @BindView(R.id.poster_exhibition_show_wx_space)
    LinearLayout posterExhibitionShowWxSpace;
    @BindView(R.id.poster_exhibition_show_cancel)
    TextView posterExhibitionShowCancel;
    @BindView(R.id.poster_exhibition_show_size)
    TextView posterExhibitionShowSize;

    /**
     * Views that live in the inflated list header. They are found by id in initView rather than
     * bound, because they are not part of the activity layout.
     */
    private TextView pictureNum,picture,video,price,name,code,createTime,browse;
    private View returnPrice,returnGoods,specification,share;
    private BannerView bannerView;
    private RecyclerView brandRecycle;
    private View listHeaderIcons,relativeLayout;
    /**
     * Gallery image URLs from the latest details response. A new list is made on each response,
     * and the same list feeds the carousel, the WeChat thumbnail and the nine-image collages.
     */
    private List<String> mImageList = new ArrayList<>();
    private StatusBarUtils statusBarUtils;
    /**
     * Tracks whether the "more" drop-down is open, so one button can toggle it.
     */
    private boolean isMoreShow=false;//点击更多
    private RefreshDialog refreshDialog;
    private DialogUtil dialogUtil;
    /**
     * Starts as an empty response so the brand adapter can be built in initView before any data
     * arrives. It is replaced on each response, and afterwards its size quantities are changed in
     * place.
     */
    private CommodityDetailsResponse commodityDetailsResponse = new CommodityDetailsResponse();
    private CommdoityDetailsSizeAdapter commdoityDetailsSizeAdapter;
    private CommdoityDetailsColorAdapter commdoityDetailsColorAdapter;
    private CommodityDetailsBrandAdapter commodityDetailsBrandAdapter;
    /**
     * Index into the sku list of the color whose sizes are shown. changeSkuList writes quantities
     * only into this color.
     */
    private Integer skuListPosition = 0;//颜色选项点击处
    /**
     * Product id from the intent, or -1 when the extra is missing. Every presenter call sends it.
     */
    private Integer id;//商品ID
    /**
     * Decides whether a tap on the heart adds or removes the favourite. It is set from the
     * response and from the collect callbacks.
     */
    private Boolean isCollect = false;
    private String goodsName;
    private LinearLayout videoLin;//视频
    private JCVideoPlayerStandard jcVideoPlayerStandard;//播放视频
    /**
     * The two join labels. The picker's join button shows one of them, and onClick compares its
     * text with these strings to choose between adding to the cart and ordering at once.
     */
    private String addCartText = "加入购物车",addCartFast = "立即购买";//添加到购物车还是快速下单
    /**
     * Wholesale price used as the base for the poster markup. The 10.00 holds only until
     * getCommodityDetails sets the product price, rounded to 2 decimals.
     */
    private BigDecimal oldPrice = new BigDecimal("10.00");//价格
    /**
     * Markup amount, set either from the typed text or from the slider percentage.
     */
    private BigDecimal addPrice = new BigDecimal("0.00");//价格
    /**
     * Poster price, always oldPrice plus addPrice at the time it was last computed. The create
     * branch prints it on the preview.
     */
    private BigDecimal newPrice = new BigDecimal("0.00");//价格
    /**
     * Distinct sizes over all colors, in the order first seen. They feed the size chips of the
     * poster editor, and no shown code removes entries, so a refresh only appends new sizes.
     */
    private List<String> sizeList = new ArrayList<>();
    /**
     * official, posterPhone and posterAddress are read from the editor when a poster is created.
     * selectStr is the joined summary of the chosen colors and sizes.
     */
    private String official,posterPhone,posterAddress,selectStr = "";
    private TranslateAnimation shareOutAnimation,sharectrlAnimation;
    /**
     * Cart lines rebuilt by addCart just before a join, one per size with a positive quantity.
     * They are sent by cartAdd and cartAddFast.
     */
    private ArrayList<CartList> cartLists = new ArrayList<>();
    /**
     * Poster chip choices, toggled by the flow layouts. Both lists must hold at least one value
     * before a poster can be created.
     */
    private List<String> selectColorList = new ArrayList<>();
    private List<String> selectSizeList = new ArrayList<>();

    /**
     * WeChat SDK objects. The API is created and registered on the first chat share and then
     * reused; the message objects are rebuilt on every share.
     */
    private IWXAPI api;
    private WXWebpageObject webpage;
    private WXMediaMessage msg;
    private SendMessageToWX.Req req;

    /**
     * Passes this activity, which implements CommodityDetailsView, to the presenter it is built
     * with.
     */
    @Override
    protected CommodityDetailsPresenter createPresenter() {
        return new CommodityDetailsPresenter(this);
    }

    /**
     * Sets up the screen before any data is loaded: status bar, the list with its inflated header,
     * pull-to-refresh, header view lookups, click listeners, and the watchers of the poster markup
     * and caption. It reads the id that initData and every later presenter call need.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        if (statusBarUtils == null){
            statusBarUtils = new StatusBarUtils(this,R.id.activity_commodity_details_head);
        }
        statusBarUtils.windowManager();
        if (dialogUtil == null){
            dialogUtil = new DialogUtil(this);
        }
        id = getIntent().getIntExtra("id",-1);
        // A one-column vertical grid lays rows out the same way as a vertical list. Opening and
        // closing the spec picker later replaces it with LinearLayoutManager instances.
        GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        commodityDetailsWrap.setLayoutManager(manager);
        commodityDetailsWrap.addItemDecoration(new SpaceItemDecoration(1, 0, false, true,false));

        // Inflated with the list as parent but not attached, so the header gets layout params from
        // the list. It is then registered as the header, which places the detail rows below it.
        listHeaderIcons = LayoutInflater.from(CommodityDetailsActivity.this).inflate(R.layout.commodity_details_recycle, commodityDetailsWrap, false);
        commodityDetailsWrap.addHeaderView(listHeaderIcons);

        commodityDetailsSmart.setEnableRefresh(true);
        commodityDetailsSmart.setDisableContentWhenRefresh(true);
        commodityDetailsSmart.setEnableLoadmoreWhenContentNotFull(false);
        // Pull-to-refresh reloads the details and the view count. finishRefresh is called at once
        // and does not wait for either response, while setDisableContentWhenRefresh blocks touches
        // on the content while the refresh runs.
        commodityDetailsSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getCommodityDetails(user.getToken(),id);
                presenter.commodityClick(id);
                refreshLayout.finishRefresh();
            }
        });

        brandRecycle = listHeaderIcons.findViewById(R.id.activity_commodity_details_brand_recycler);
        brandRecycle.setFocusableInTouchMode(false);
        brandRecycle.requestFocus();
        brandRecycle.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        brandRecycle.addItemDecoration(new SpaceItemDecoration(1, 0, false, true,false));
        // Built over the attribute list of the empty placeholder response. getCommodityDetails
        // later fills it through add(..., true).
        commodityDetailsBrandAdapter = new CommodityDetailsBrandAdapter(CommodityDetailsActivity.this,commodityDetailsResponse.getGoodsAttributeList());
        brandRecycle.setAdapter(commodityDetailsBrandAdapter);
        share = listHeaderIcons.findViewById(R.id.activity_commodity_details_share);

        bannerView = listHeaderIcons.findViewById(R.id.commodity_banner);
        videoLin = listHeaderIcons.findViewById(R.id.commodity_details_video);
        pictureNum = listHeaderIcons.findViewById(R.id.activity_commodity_details_picture_num);
        picture = listHeaderIcons.findViewById(R.id.activity_commodity_details_picture);
        video = listHeaderIcons.findViewById(R.id.activity_commodity_details_video);
        price = listHeaderIcons.findViewById(R.id.activity_commodity_details_price);
        name = listHeaderIcons.findViewById(R.id.activity_commodity_details_name);
        code = listHeaderIcons.findViewById(R.id.activity_commodity_details_code);
        browse = listHeaderIcons.findViewById(R.id.activity_commodity_details_browse);
        createTime = listHeaderIcons.findViewById(R.id.activity_commodity_details_create_time);
        returnPrice = listHeaderIcons.findViewById(R.id.activity_commodity_details_saleService_return_price);
        returnGoods = listHeaderIcons.findViewById(R.id.activity_commodity_details_saleService_return_goods);
        specification = listHeaderIcons.findViewById(R.id.activity_commodity_details_specification);

        share.setOnClickListener(this);
        // A null listener still makes the backdrop clickable, so taps on it are swallowed and
        // never reach the page underneath. The share sheet closes only through its own buttons.
        commodityDetailsShareShowSelect.setOnClickListener(null);
        commodityDetailsStore.setOnClickListener(this);

        picture.setOnClickListener(this);
        video.setOnClickListener(this);
        specification.setOnClickListener(this);
        // Makes the panel itself consume taps, so a tap inside the panel does not fall through to
        // the backdrop below, which would close the picker.
        activityCommodityDetailsSpecificationShow.setOnClickListener(null);
        activityCommodityDetailsSpecificationSelect.setOnClickListener(this);
        activityCommodityDetailsSpecificationShowBack.setOnClickListener(this);
        activityCommodityDetailsSpecificationShowJoin.setOnClickListener(this);

        // Only the heart image toggles the favourite. The surrounding container just swallows its
        // own taps.
        commodityDetailsCollect.setOnClickListener(null);
        commodityDetailsCollectImg.setOnClickListener(this);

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

        // Typed markup in money. It competes with the slider: a typed value resets the slider to
        // 0, and a user move of the slider clears the text.
        posterCreateShowAddEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (!TextUtils.isEmpty(content)) {
                    // If the slider was above 0, this fires onProgressChanged with fromUser false,
                    // which sets a 0% markup without clearing the text. The typed value computed
                    // below then overwrites it.
                    posterCreateShowSeek.setProgress(0);
                    // Text that is not a decimal number yet, such as "." or "-", is ignored until
                    // more is typed, because the BigDecimal constructor rejects it.
                    try {
                        addPrice = new BigDecimal(content);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    newPrice = oldPrice.add(addPrice);
                    posterCreateShowAddPrice.setText("加价：￥" + addPrice.toString());
                    posterCreateShowNewPrice.setText("海报显示价格：￥" + newPrice.toString());
                    // Percent shown is addPrice/oldPrice rounded half-up to 2 places, times 100,
                    // rescaled to whole units. Example with oldPrice 10.00: typing 3 gives 0.30,
                    // so 30%. Typing 1.25 gives 0.125, rounded to 0.13, so 13% rather than 12.5%.
                    posterCreateShowAdd.setText(addPrice.divide(oldPrice, 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).divide(new BigDecimal(1), 0, BigDecimal.ROUND_HALF_UP).toString() + "%");
                } else {
                    // Empty text resets the markup only while the slider sits at 0. A non-zero
                    // progress means the slider itself cleared the field, so its amount must stay.
                    if (posterCreateShowSeek.getProgress() == 0){
                        addPrice = new BigDecimal("0.00");
                        newPrice = oldPrice.add(addPrice);
                        posterCreateShowAddPrice.setText("加价：￥" + addPrice.toString());
                        posterCreateShowNewPrice.setText("海报显示价格：￥" + newPrice.toString());
                        posterCreateShowAdd.setText("0%");
                    }
                }
            }
        });

        posterCreateShowSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                posterCreateShowAdd.setText(progress + "%");
                // The percent is first made a 2-place fraction, then multiplied by oldPrice and
                // rounded half-up to cents. Example: progress 15 with oldPrice 39.90 gives 0.15 ×
                // 39.90 = 5.985, stored as 5.99, and newPrice becomes 45.89.
                addPrice = new BigDecimal(progress).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).multiply(oldPrice).divide(new BigDecimal(1), 2, BigDecimal.ROUND_HALF_UP);
                newPrice = oldPrice.add(addPrice);
                posterCreateShowAddPrice.setText("加价：￥" + addPrice.toString());
                posterCreateShowNewPrice.setText("海报显示价格：￥" + newPrice.toString());
                // Only one markup input is shown at a time, so a move by the user clears the typed
                // amount. This clear comes back into afterTextChanged with empty text, which leaves
                // the slider's price alone because the progress is not 0.
                if (fromUser)
                posterCreateShowAddEdit.setText("");
            }
        });

        // Live counter under the poster caption. Typing "abc" shows 3/40, and clearing the text
        // shows 0/40; this watcher only displays the count and limits nothing.
        posterCreateShowOfficial.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (!TextUtils.isEmpty(content)) {
                    posterCreateShowOfficialNum.setText(content.length() + "/40");
                }else {
                    posterCreateShowOfficialNum.setText("0/40");
                }
            }
        });
    }

    /**
     * Loads the view count and the details for the id read in initView. The two results arrive
     * separately, in commodityClick and getCommodityDetails.
     */
    @Override
    public void initData() {
        presenter.commodityClick(id);
        presenter.getCommodityDetails(user.getToken(),id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the banner's auto-play before dropping it. The video player is bound only when the
        // product had a video URL, so releaseAllVideos runs only in that case.
        bannerView.stopAutoPlay();
        bannerView = null;
        if (jcVideoPlayerStandard != null){
            JCVideoPlayerStandard.releaseAllVideos();
            jcVideoPlayerStandard = null;
        }
    }

    /**
     * Builds the banner over the current mImageList and shows the counter as 1/n.
     * getCommodityDetails calls it only when the gallery is not empty.
     */
    private void carousel(){
        pictureNum.setText("1/"+mImageList.size());
        bannerView.setAdapter(new BannerAdapter<String>(mImageList) {
            @Override
            public void bindTitle(TextView tv, String title) {}

            @Override
            public void bindImage(ImageView iv, String url) {
                // Picasso loads each banner image from its URL, using this activity as context.
                Picasso.with(getActivity()).load(url).into(iv);
            }

            @Override
            public void onItemClicked(int position, String url) {}
        });
        bannerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                // The counter changes only for positions 1 to n. With 4 images, position 4 shows
                // 4/4, while positions 0 or 5 leave the previous text as it was.
                if (position>0 && position<=mImageList.size())
                pictureNum.setText(position+"/"+mImageList.size());
            }

            @Override public void onPageScrollStateChanged(int state) { }
        });
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    protected Activity getActivity() {
        return CommodityDetailsActivity.this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_details;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_commodity_details;
    }

    /**
     * Single dispatcher for every view that registered this activity as listener, switching on
     * view id. Panels close with the same pattern: clear any running animation, set the view GONE,
     * start a slide down by its own height, then hide the backdrop after a delay. Unlisted ids
     * fall through to the default branch, which opens the poster editor.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_commodity_details_back:
                finishActivity();
                break;
            case R.id.activity_commodity_details_find:
                startActivity(new Intent(CommodityDetailsActivity.this, HomeFindActivity.class));
                break;
            // Goes to the main screen with the extra type=3, then finishes every activity, so
            // pressing back will not return here.
            case R.id.activity_commodity_details_shopping:
                Intent intent = new Intent(CommodityDetailsActivity.this,MainActivity.class);
                intent.putExtra("type",3);
                startActivity(intent);
                finishAllActivity();
                break;
            // Toggles the "more" drop-down, with isMoreShow tracking the visible state.
            case R.id.activity_commodity_details_more:
                if (isMoreShow){
                    activityCommodityDetailsMoreShow.setVisibility(View.GONE);
                    isMoreShow = false;
                }else {
                    activityCommodityDetailsMoreShow.setVisibility(View.VISIBLE);
                    isMoreShow = true;
                }
                break;
            case R.id.activity_commodity_details_more_show_news:
                ToastMessage(R.mipmap.toast_x,Toast.LENGTH_SHORT,"暂未开放");
                break;
            case R.id.activity_commodity_details_more_show_home:
                startActivity(new Intent(CommodityDetailsActivity.this, MainActivity.class));
                finishAllActivity();
                break;
            // The "more" menu's moments entry shares a collage of the gallery with the product
            // name as text, through uploadWxFrientCircle.
            case R.id.activity_commodity_details_more_show_friend:
                uploadWxFrientCircle();
                break;
            // The label is set before opening so that the join button later adds to the cart
            // instead of ordering.
            case R.id.activity_commodity_details_specification:
                activityCommodityDetailsSpecificationShowJoin.setText(addCartText);
                openCartDialog(this);
                break;
            case R.id.activity_commodity_details_specification_show_back:
            case R.id.activity_commodity_details_specification_select:
                //收起规格选择
                activityCommodityDetailsSpecificationShow.clearAnimation();
                // Slide from the panel's own position down by one full height over 400 ms. The
                // backdrop is hidden at 500 ms, after the slide has ended.
                TranslateAnimation disDismiss = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1);
                disDismiss.setDuration(400);
                activityCommodityDetailsSpecificationShow.setVisibility(View.GONE);
                activityCommodityDetailsSpecificationShow.startAnimation(disDismiss);
                activityCommodityDetailsSpecificationShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activityCommodityDetailsSpecificationSelect.setVisibility(View.GONE);
                    }
                },500);

                // Puts back a list that can scroll vertically, undoing the lock that
                // openCartDialog installs while the picker is open.
                LinearLayoutManager manager = new LinearLayoutManager(this){
                    @Override
                    public boolean canScrollVertically() {
                        return true;
                    }
                };
                commodityDetailsWrap.setLayoutManager(manager);
                break;
            // showAddCart returns true when it has already dealt with the tap (not logged in, or
            // no quantities chosen). Otherwise cartLists is fresh and a loading dialog is up, and
            // the label picks cart add or buy now.
            case R.id.activity_commodity_details_specification_show_join:
                //加入购物车或立即购买
                if (showAddCart()){
                    return;
                }
                String joinText = activityCommodityDetailsSpecificationShowJoin.getText().toString();
                if (joinText.equals(addCartText)){
                    presenter.cartAdd(user.getToken(),cartLists,id);
                }else if (joinText.equals(addCartFast)){
                    presenter.cartAddFast(user.getToken(),cartLists,id);
                }
                break;
            // Picture tab: swaps the tab highlights, releases any playing video, and shows the
            // carousel in place of the player.
            case R.id.activity_commodity_details_picture:
                picture.setBackground(getDrawable(R.drawable.shape_4ba7e7_11));
                video.setBackground(getDrawable(R.drawable.shape_88000000_11));
                if (jcVideoPlayerStandard != null){
                    jcVideoPlayerStandard.release();
                }
                bannerView.setVisibility(View.VISIBLE);
                videoLin.setVisibility(View.GONE);
                break;
            // Video tab. It is visible only when the response had a video URL, which is also when
            // the player was bound. It reloads the cover, starts playback by clicking the player's
            // own start button, and hides the carousel.
            case R.id.activity_commodity_details_video:
                picture.setBackground(getDrawable(R.drawable.shape_88000000_11));
                video.setBackground(getDrawable(R.drawable.shape_4ba7e7_11));
                if (!TextUtils.isEmpty(commodityDetailsResponse.getGoods().getPicUrl()))
                Picasso.with(this).load(commodityDetailsResponse.getGoods().getPicUrl()).into(jcVideoPlayerStandard.thumbImageView);

                if (jcVideoPlayerStandard != null){
                    jcVideoPlayerStandard.startButton.performClick();//播放视频
                }
                bannerView.setVisibility(View.GONE);
                videoLin.setVisibility(View.VISIBLE);
                break;
            // Shows the backdrop at once and, 100 ms later, slides the share sheet up from one
            // full height below into place over 400 ms.
            case R.id.activity_commodity_details_share:
                commodityDetailsShareShow.clearAnimation();
                commodityDetailsShareShowSelect.setVisibility(View.VISIBLE);
                TranslateAnimation ctrlAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
                ctrlAnimation.setDuration(400);
                commodityDetailsShareShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        commodityDetailsShareShow.setVisibility(View.VISIBLE);
                        commodityDetailsShareShow.startAnimation(ctrlAnimation);
                    }
                },100);
                break;
            case R.id.commodity_details_store:
                Intent intentStore = new Intent(CommodityDetailsActivity.this,StoreDetailsActivity.class);
                // Opens the shop page of the loaded product through the "shopId" extra.
                intentStore.putExtra("shopId",commodityDetailsResponse.getShop().getShopId());
                startActivity(intentStore);
                break;
            // Toggles the favourite. Guests get the login prompt instead. The loading dialog
            // closes itself after 2 s unless a collect callback has already dismissed it.
            case R.id.commodity_details_collect_img:
                //收藏+取消收藏
                if (!spUtil.getIsLogin()){
                    dialogUtil.jumpLoginTips(getResources().getString(R.string.unlogin),getResources().getString(R.string.sure),getResources().getString(R.string.cancel));
                    return;
                }
                refreshDialog = new RefreshDialog(this);
                refreshDialog.setCancelable(false);
                refreshDialog.setCanceledOnTouchOutside(false);
                refreshDialog.show();
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        if (refreshDialog.isShowing())
                            refreshDialog.dismiss();
                    }
                }, 2000);

                // When already collected, the delete call takes a list, so the single id is
                // wrapped. Otherwise the add call takes the id directly.
                if (isCollect){
                    ArrayList<Integer> ids = new ArrayList<>();
                    ids.add(id);
                    presenter.commodityCollectDel(user.getToken(),ids);
                } else{
                    presenter.commodityCollectAdd(user.getToken(),id);
                }
                break;
            // The bottom "add to cart" button opens the picker in add-to-cart mode.
            case R.id.commodity_details_add_shopping:
                activityCommodityDetailsSpecificationShowJoin.setText(addCartText);
                openCartDialog(this);
                break;
            // The other bottom button opens the same picker but sets the buy-now label, so that
            // join calls cartAddFast.
            case R.id.commodity_details_uploading_taobao:
                activityCommodityDetailsSpecificationShowJoin.setText(addCartFast);
                openCartDialog(this);
                break;
            // Confirms before calling: the dialog shows the shop's phone number, and its OK button
            // opens the dialer with a tel: URI and closes the dialog. ACTION_DIAL only pre-fills
            // the dialer and does not place the call.
            case R.id.commodity_details_phone:
                //拨打电话
                CommonDialog commonDialog = new CommonDialog(this);
                commonDialog.setCancelable(false);
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.show();
                commonDialog.setCancel(commodityDetailsResponse.getShop().getTel(),"通话","取消", true);
                commonDialog.setBtnOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:"+commodityDetailsResponse.getShop().getTel()));
                        startActivity(intent);
                        commonDialog.dismiss();
                    }
                });
                break;
            // Closes the share sheet: a 400 ms slide down, with the backdrop hidden after 500 ms.
            case R.id.commodity_details_share_show_cancel:
                //取消分享
                commodityDetailsShareShow.clearAnimation();
                TranslateAnimation disDismiss2 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1);
                disDismiss2.setDuration(400);
                commodityDetailsShareShow.setVisibility(View.GONE);
                commodityDetailsShareShow.startAnimation(disDismiss2);
                commodityDetailsShareShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        commodityDetailsShareShowSelect.setVisibility(View.GONE);
                    }
                },500);
                break;
            // Shares a web page link to a WeChat chat, with the product name as description. The
            // API is created and registered with the app id once and reused on later shares.
            case R.id.commodity_details_share_show_wx:
                if (api == null) {
                    api = WXAPIFactory.createWXAPI(this, Constant.WX_APPID, true);
                    api.registerApp(Constant.WX_APPID);
                }

                webpage = new WXWebpageObject();
                webpage.webpageUrl = "http://203.0.113.10/h5/onLoad.html";

                msg = new WXMediaMessage(webpage);
                msg.title = "商品分享";
                msg.description = commodityDetailsResponse.getGoods().getName();
                // Runs off the UI thread because it downloads the first gallery image to build the
                // message thumbnail. Without a valid first URL nothing is sent.
                ThreadManager.executeSingleTask(new Runnable() {
                    @Override
                    public void run() {
                        // With no gallery image there is no thumbnail source, so the share is
                        // skipped entirely.
                        if (mImageList.isEmpty()) return;
                        URL url = null;
                        try {
                            url = new URL(mImageList.get(0));
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                        }
                        if (url == null) return;
                        try {
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            conn.setDoInput(true);
                            conn.connect();
                            InputStream is = conn.getInputStream();
                            Bitmap bitmap = BitmapFactory.decodeStream(is);
                            if(bitmap != null){
                                // The thumbnail is scaled to 120×120 and encoded as PNG at quality
                                // 100; the full bitmap is recycled as soon as the copy exists. If
                                // decoding fails, the message is sent without a thumbnail.
                                Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
                                bitmap.recycle();
                                ByteArrayOutputStream output = new ByteArrayOutputStream();
                                thumbBitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                                msg.thumbData = output.toByteArray();
                            }
                            req = new SendMessageToWX.Req();
                            req.message = msg;
                            // WXSceneSession sends to a chat. The transaction string is echoed
                            // back in the SDK's response, where it can be matched.
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            req.transaction = "wxTag";
                            api.sendReq(req);
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

                // The sheet closes right away, without waiting for the background download or send
                // to finish.
                commodityDetailsShareShow.clearAnimation();
                TranslateAnimation disDismiss3 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1);
                disDismiss3.setDuration(400);
                commodityDetailsShareShow.setVisibility(View.GONE);
                commodityDetailsShareShow.startAnimation(disDismiss3);
                commodityDetailsShareShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        commodityDetailsShareShowSelect.setVisibility(View.GONE);
                    }
                },500);
                break;
            // Moments share of a collage with no caption text, through shareWxFrientCircle.
            case R.id.commodity_details_share_show_wx_space:
                //分享微信朋友圈
                shareWxFrientCircle();
                break;
            // Closes the poster editor over 200 ms and hides the backdrop at 200 ms, which leaves
            // the product page showing.
            case R.id.poster_create_show_back:
                //海报编辑返回
                posterCreateShow.clearAnimation();
                shareOutAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1);
                shareOutAnimation.setDuration(200);
                posterCreateShow.setVisibility(View.GONE);
                posterCreateShow.startAnimation(shareOutAnimation);
                posterCreateShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        commodityDetailsShareShowSelect.setVisibility(View.GONE);
                    }
                },200);
                break;
            // Checks in order: caption, at least one color and one size, phone, address. The first
            // failure shows a toast and stops. On success it fills the preview and swaps the
            // editor for the preview.
            case R.id.poster_create_show_create:
                //海报编辑生成
                official = posterCreateShowOfficial.getText().toString();
                if (TextUtils.isEmpty(official)){
                    ToastUtils.showShortToast(this,"请输入海报文案");
                    return;
                }
                if (selectColorList.size() ==0 || selectSizeList.size() ==0){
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
                if (!TextUtils.isEmpty(commodityDetailsResponse.getGoods().getPicUrl()))
                Picasso.with(this).load(commodityDetailsResponse.getGoods().getPicUrl()).into(posterExhibitionShowImg);
                posterExhibitionShowName.setText(commodityDetailsResponse.getGoods().getName());
                // The preview shows the marked-up price from the text field or the slider, not the
                // wholesale price.
                posterExhibitionShowPrice.setText(newPrice.toString());
                // Joins the chosen colors with ";" in tap order, so choosing Red then Blue prints
                // Red;Blue. The size loop below works the same way.
                String color = "";
                for (int i = 0; i < selectColorList.size(); i++) {
                    if (!TextUtils.isEmpty(color)){
                        color = color + ";" +selectColorList.get(i);
                    }else {
                        color = color + selectColorList.get(i);
                    }
                }
                posterExhibitionShowColor.setText("颜色: " + color);
                String size = "";
                for (int i = 0; i < selectSizeList.size(); i++) {
                    if (!TextUtils.isEmpty(size)){
                        size = size + ";" +selectSizeList.get(i);
                    }else {
                        size = size + selectSizeList.get(i);
                    }
                }
                posterExhibitionShowSize.setText("尺码: " + size);
                posterExhibitionShowCode.setText("货号: " + commodityDetailsResponse.getGoods().getGoodsSn());
                posterExhibitionShowPhone.setText("电话号码: " + posterPhone);
                posterExhibitionShowAdress.setText("地址: " + posterAddress);

                // Slides the editor out over 200 ms, then slides the preview up once the editor is
                // gone. The backdrop stays visible between the two panels.
                posterCreateShow.clearAnimation();
                shareOutAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1);
                shareOutAnimation.setDuration(200);
                posterCreateShow.setVisibility(View.GONE);
                posterCreateShow.startAnimation(shareOutAnimation);
                posterCreateShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        posterExhibitionShow.clearAnimation();
                        sharectrlAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
                        sharectrlAnimation.setDuration(200);
                        posterExhibitionShow.setVisibility(View.VISIBLE);
                        posterExhibitionShow.startAnimation(sharectrlAnimation);
                    }
                },200);
                break;
            // Draws the poster layout to a bitmap and saves it to the gallery under a name built
            // from the current time in milliseconds, then closes the preview and the backdrop.
            case R.id.poster_exhibition_show_poster:
                //保存海报
                ImageUtil.saveBmp2Gallery(this, ImageUtil.createBitmap(posterExhibitionShowShareImg), System.currentTimeMillis() +  "commodity" + ".jpg");
                posterExhibitionShow.clearAnimation();
                shareOutAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1);
                shareOutAnimation.setDuration(200);
                posterExhibitionShow.setVisibility(View.GONE);
                posterExhibitionShow.startAnimation(shareOutAnimation);
                posterExhibitionShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        commodityDetailsShareShowSelect.setVisibility(View.GONE);
                    }
                },200);
                break;
            // Sends the compressed poster bitmap to a WeChat chat, then closes the preview as the
            // save branch does.
            case R.id.poster_exhibition_show_wx:
                //微信好友
                ShareUtils.sharePictureToWechatFriend(this,ImageUtil.compressBitmap(ImageUtil.createBitmap(posterExhibitionShowShareImg)));
                posterExhibitionShow.clearAnimation();
                shareOutAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1);
                shareOutAnimation.setDuration(200);
                posterExhibitionShow.setVisibility(View.GONE);
                posterExhibitionShow.startAnimation(shareOutAnimation);
                posterExhibitionShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        commodityDetailsShareShowSelect.setVisibility(View.GONE);
                    }
                },200);
                break;
            // Same as the chat branch, but the poster goes to WeChat moments.
            case R.id.poster_exhibition_show_wx_space:
                //微信朋友圈
                ShareUtils.sharePictureToWechatFriendQuan(this,ImageUtil.compressBitmap(ImageUtil.createBitmap(posterExhibitionShowShareImg)));
                posterExhibitionShow.clearAnimation();
                shareOutAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1);
                shareOutAnimation.setDuration(200);
                posterExhibitionShow.setVisibility(View.GONE);
                posterExhibitionShow.startAnimation(shareOutAnimation);
                posterExhibitionShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        commodityDetailsShareShowSelect.setVisibility(View.GONE);
                    }
                },200);
                break;
            case R.id.poster_exhibition_show_cancel:
                posterExhibitionShow.clearAnimation();
                shareOutAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1);
                shareOutAnimation.setDuration(200);
                posterExhibitionShow.setVisibility(View.GONE);
                posterExhibitionShow.startAnimation(shareOutAnimation);
                posterExhibitionShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        commodityDetailsShareShowSelect.setVisibility(View.GONE);
                    }
                },200);
                break;
            // Both the poster entry and any id with no case of its own land here. They slide the
            // share sheet out and the poster editor in 200 ms later.
            case R.id.commodity_details_share_show_poster:
            default:
                //生成海报
                commodityDetailsShareShow.clearAnimation();
                shareOutAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1);
                shareOutAnimation.setDuration(200);
                commodityDetailsShareShow.setVisibility(View.GONE);
                commodityDetailsShareShow.startAnimation(shareOutAnimation);
                commodityDetailsShareShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        posterCreateShow.clearAnimation();
                        sharectrlAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
                        sharectrlAnimation.setDuration(200);
                        posterCreateShow.setVisibility(View.VISIBLE);
                        posterCreateShow.startAnimation(sharectrlAnimation);
                    }
                },200);
                break;
        }
    }

    /**
     * 分享给微信朋友圈
     */
    private void shareWxFrientCircle() {
        // Runs off the UI thread. It downloads up to the first 9 gallery images one after another
        // into an array, joins them with Tools.addBitmaps, and shares the compressed result with
        // empty text. Example: 12 images means only the first 9 are fetched. An image whose
        // download throws IOException stays null in the array.
        ThreadManager.executeSingleTask(new Runnable() {
            @Override
            public void run() {
                // WeChat moments posts hold at most nine pictures, so the list is cut to nine.
                int length = mImageList.size();
                if (mImageList.size() > 9) length = 9;
                Bitmap[] boards = new Bitmap[length];
                URL url = null;
                for (int i = 0; i < length; i++) {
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
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        boards[i] = bitmap;
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                Bitmap bitmap = Tools.addBitmaps(length,boards);
                ShareFileUtils.getInstance().shareImageToWeChatFriend(CommodityDetailsActivity.this, ImageUtil.compressBitmap(bitmap),"");
            }
        });

        // The share sheet closes at once while the download runs on in the background.
        commodityDetailsShareShow.clearAnimation();
        TranslateAnimation disDismiss = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1);
        disDismiss.setDuration(400);
        commodityDetailsShareShow.setVisibility(View.GONE);
        commodityDetailsShareShow.startAnimation(disDismiss);
        commodityDetailsShareShow.postDelayed(new Runnable() {
            @Override
            public void run() {
                commodityDetailsShareShowSelect.setVisibility(View.GONE);
            }
        },500);
    }

    /**
     * 分享给微信朋友圈
     */
    private void uploadWxFrientCircle() {
        // Same download of up to 9 gallery images as shareWxFrientCircle, but it joins them with
        // Tools.combineImage and passes the product name as the share text. The "more" menu calls
        // it, and it also runs the share-sheet close animation.
        ThreadManager.executeSingleTask(new Runnable() {
            @Override
            public void run() {
                int length = mImageList.size();
                if (mImageList.size() > 9) length = 9;
                Bitmap[] boards = new Bitmap[length];
                URL url = null;
                for (int i = 0; i < length; i++) {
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
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        boards[i] = bitmap;
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // The set of images passed here is the same as for the other moments share; only
                // the method that joins them differs.
                Bitmap bitmap = Tools.combineImage(boards);
                ShareFileUtils.getInstance().shareImageToWeChatFriend(CommodityDetailsActivity.this, ImageUtil.compressBitmap(bitmap),goodsName);
            }
        });

        commodityDetailsShareShow.clearAnimation();
        TranslateAnimation disDismiss = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1);
        disDismiss.setDuration(400);
        commodityDetailsShareShow.setVisibility(View.GONE);
        commodityDetailsShareShow.startAnimation(disDismiss);
        commodityDetailsShareShow.postDelayed(new Runnable() {
            @Override
            public void run() {
                commodityDetailsShareShowSelect.setVisibility(View.GONE);
            }
        },500);
    }

    /**
     * Opens the spec picker: the backdrop shows at once and the panel slides up 100 ms later over
     * 400 ms. The passed activity is used only as the context of the new layout manager.
     */
    private void openCartDialog(CommodityDetailsActivity activity){
        activityCommodityDetailsSpecificationShow.clearAnimation();
        activityCommodityDetailsSpecificationSelect.setVisibility(View.VISIBLE);
        TranslateAnimation shoppingCtrlAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        shoppingCtrlAnimation.setDuration(400);
        activityCommodityDetailsSpecificationShow.postDelayed(new Runnable() {
            @Override
            public void run() {
                activityCommodityDetailsSpecificationShow.setVisibility(View.VISIBLE);
                activityCommodityDetailsSpecificationShow.startAnimation(shoppingCtrlAnimation);
            }
        },100);

        // Locks the main list so it cannot scroll vertically while the picker is open. The close
        // branch in onClick and a successful cartAdd put back a scrollable manager.
        LinearLayoutManager manager1 = new LinearLayoutManager(activity){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        commodityDetailsWrap.setLayoutManager(manager1);
    }

    /**
     * Gate before a join. It returns true when the caller should stop (not logged in, or every
     * quantity is 0). Otherwise it rebuilds cartLists, shows a loading dialog that closes itself
     * after 2 s, and returns false.
     */
    private boolean showAddCart(){
        //全屏弹窗----添加购物车
        if (!spUtil.getIsLogin()){
            dialogUtil.jumpLoginTips(getResources().getString(R.string.unlogin),getResources().getString(R.string.sure),getResources().getString(R.string.cancel));
            return true;
        }

        // Must run before the size check, because cartLists is rebuilt from the quantities
        // currently stored in the response.
        addCart();

        if (cartLists.size() == 0){
            ToastMessage(R.mipmap.toast_x,Toast.LENGTH_SHORT,"请选择规格");
            return true;
        }
        // Stored in the field so that cartAdd can dismiss this dialog when the request succeeds.
        refreshDialog = new RefreshDialog(this);
        refreshDialog.setCancelable(false);
        refreshDialog.setCanceledOnTouchOutside(false);
        refreshDialog.show();
        new Handler().postDelayed(new Runnable(){
            public void run() {
                if (refreshDialog.isShowing())
                    refreshDialog.dismiss();
            }
        }, 2000);
        return false;
    }

    /**
     * Applies a details response to the whole screen: carousel and video, price and text,
     * after-sale badges, attributes, HTML detail, color and size picker, favourite state, and the
     * poster editor. It can run again on pull-to-refresh, which is why item decorations are added
     * only when an adapter is not yet set.
     */
    @Override
    public void getCommodityDetails(CommodityDetailsResponse response) {
        // Replaces the loaded data, so picker quantities start again from the values in this
        // response.
        commodityDetailsResponse = response;
        // A new list rather than clear(), so carousel gets a list that the previous banner adapter
        // never held.
        mImageList = new ArrayList<>();
        //商品相册
        if (response.getGoods().getGalleryList() != null && response.getGoods().getGalleryList().size()>0){
            for (int i = 0; i < response.getGoods().getGalleryList().size(); i++) {
                mImageList.add(response.getGoods().getGalleryList().get(i));
            }
            // The carousel and the picture tab appear only when the gallery has at least one
            // image.
            carousel();
            picture.setVisibility(View.VISIBLE);
        }else {
            picture.setVisibility(View.GONE);
        }

        //视频播放
        if (!TextUtils.isEmpty(response.getGoods().getVideoUrl())){
            // The player is bound only when a video URL exists, so elsewhere a null player means
            // the product has no video.
            jcVideoPlayerStandard=listHeaderIcons.findViewById(R.id.videoplayer);
            jcVideoPlayerStandard.setUp(response.getGoods().getVideoUrl()
                    , JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL);
            if (!TextUtils.isEmpty(response.getGoods().getPicUrl()))
            Picasso.with(this).load(response.getGoods().getPicUrl()).into(jcVideoPlayerStandard.thumbImageView);
            video.setVisibility(View.VISIBLE);
        }else {
            video.setVisibility(View.GONE);
        }

        price.setText("￥"+response.getGoods().getPrice());
        goodsName = response.getGoods().getName();
        name.setText(goodsName);
        code.setText("商品货号："+response.getGoods().getGoodsSn());
        createTime.setText("发布时间："+response.getGoods().getAddTime());

        //售后服务：退款、退货标识
        if (response.getShop().getSaleService() == 0){
            // saleService 0 hides both badges, 1 shows only returnPrice, 2 shows only returnGoods,
            // and 3 shows both. Any other value leaves the badges as they were.
            returnPrice.setVisibility(View.GONE);
            returnGoods.setVisibility(View.GONE);
        }else if (response.getShop().getSaleService() == 1){
            returnPrice.setVisibility(View.VISIBLE);
            returnGoods.setVisibility(View.GONE);
        }else if (response.getShop().getSaleService() == 2){
            returnPrice.setVisibility(View.GONE);
            returnGoods.setVisibility(View.VISIBLE);
        }else if (response.getShop().getSaleService() == 3){
            returnPrice.setVisibility(View.VISIBLE);
            returnGoods.setVisibility(View.VISIBLE);
        }

        // Puts this product's attributes into the adapter built at setup; the true flag is passed
        // the same way as for the size and color adapters.
        commodityDetailsBrandAdapter.add(response.getGoodsAttributeList(),true);
        //商品详情
        String data = "<html><head><meta name=\"viewport\" content=\"target-densitydpi=device-dpi, width=device-width\"/><title>Hello</title></head><body>"
                +response.getGoods().getDetail()+"</body></html>";
        List<String> listUrl = new ArrayList<>();
        // Adds width=100% height=auto to every <img tag so images fit the screen width. For
        // example, <img src=a> becomes <img width=100% height=auto src=a>.
        listUrl.add(data.replaceAll("<img", "<img width=100% height=auto"));
        // The whole page is one string in a one-element list, so the adapter shows the detail as a
        // single row.
        CommodityDetailsAdapter adapter = new CommodityDetailsAdapter(CommodityDetailsActivity.this,listUrl);
        commodityDetailsWrap.setAdapter(adapter);

        if (response.getSkuList() != null && response.getSkuList().size()>0){
            // Colors run in a horizontal single-row grid. Decorations are added only when the list
            // has no adapter yet, so repeated responses do not stack extra spacing.
            commdoityDetailsColorAdapter = new CommdoityDetailsColorAdapter(CommodityDetailsActivity.this,response.getSkuList());
            GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
            activityCommodityDetailsSpecificationShowColorRecycle.setLayoutManager(manager);
            if (activityCommodityDetailsSpecificationShowColorRecycle.getAdapter() == null)
            activityCommodityDetailsSpecificationShowColorRecycle.addItemDecoration(new SpaceItemDecoration(1, 20, false, false,true));
            activityCommodityDetailsSpecificationShowColorRecycle.setAdapter(commdoityDetailsColorAdapter);
            commdoityDetailsColorAdapter.setOnCheckClickListener(new CommdoityDetailsColorAdapter.OnCheckOnClickListener() {
                @Override
                public void onCheckClick(int position, CommodityDetailsResponse.SkuListBean bean) {
                    // Choosing a color records its index for changeSkuList, moves the highlight,
                    // shows that color's image, and reloads the size list with that color's sizes
                    // and stored quantities.
                    skuListPosition = position;
                    commdoityDetailsColorAdapter.refresh(position);

                    if (!TextUtils.isEmpty(bean.getImgUrl()))
                    Picasso.with(CommodityDetailsActivity.this).load(bean.getImgUrl()).into(activityCommodityDetailsSpecificationShowImg);

                    commdoityDetailsSizeAdapter.add(bean.getSizeList(),true);
                }
            });

            // Before any tap, the picker shows the first color's image and its sizes.
            if (!TextUtils.isEmpty(response.getSkuList().get(0).getImgUrl()))
            Picasso.with(this).load(response.getSkuList().get(0).getImgUrl()).into(activityCommodityDetailsSpecificationShowImg);

            // The size adapter and its plus, minus and typed-quantity listeners are created only
            // when the first color has at least one size.
            if (response.getSkuList() != null && response.getSkuList().get(0).getSizeList().size()>0){
                commdoityDetailsSizeAdapter = new CommdoityDetailsSizeAdapter(CommodityDetailsActivity.this, response.getSkuList().get(0).getSizeList());
                LinearLayoutManager manager1 = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
                activityCommodityDetailsSpecificationShowSizeRecycle.setLayoutManager(manager1);
                if (activityCommodityDetailsSpecificationShowSizeRecycle.getAdapter() == null)
                activityCommodityDetailsSpecificationShowSizeRecycle.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 0, false));
                activityCommodityDetailsSpecificationShowSizeRecycle.setAdapter(commdoityDetailsSizeAdapter);

                commdoityDetailsSizeAdapter.setOnJiaClickListener(new CommdoityDetailsSizeAdapter.OnJiaOnClickListener() {
                    @Override
                    public void onJiaClick(int position, CommodityDetailsResponse.SkuListBean.SizeListBean bean) {
                        // Plus adds one to the stored quantity. Both lists are then reloaded from
                        // the response, so the sizes show the new number and the colors show their
                        // updated totals.
                        changeSkuList(bean.getNum()+1,bean);
                        commdoityDetailsSizeAdapter.add(commodityDetailsResponse.getSkuList().get(skuListPosition).getSizeList(),true);
                        commdoityDetailsColorAdapter.add(commodityDetailsResponse.getSkuList(),true);
                    }
                });

                commdoityDetailsSizeAdapter.setOnJianClickListener(new CommdoityDetailsSizeAdapter.OnJianOnClickListener() {
                    @Override
                    public void onJianClick(int position, CommodityDetailsResponse.SkuListBean.SizeListBean bean) {
                        // Minus subtracts one. The lists are reloaded the same way as for plus.
                        changeSkuList(bean.getNum()-1,bean);
                        commdoityDetailsSizeAdapter.add(commodityDetailsResponse.getSkuList().get(skuListPosition).getSizeList(),true);
                        commdoityDetailsColorAdapter.add(commodityDetailsResponse.getSkuList(),true);
                    }
                });

                commdoityDetailsSizeAdapter.setOnChangeClickListener(new CommdoityDetailsSizeAdapter.OnChangeOnClickListener() {
                    @Override
                    public void onChangeClick(int position, CommodityDetailsResponse.SkuListBean.SizeListBean bean, int num) {
                        // A typed quantity is stored as entered. Only the color list is reloaded,
                        // so the size row being edited is not rebuilt.
                        changeSkuList(num,bean);
                        commdoityDetailsColorAdapter.add(commodityDetailsResponse.getSkuList(),true);
                    }
                });
            }
        }

        activityCommodityDetailsSpecificationShowPrice.setText("￥"+response.getGoods().getPrice());
        activityCommodityDetailsSpecificationShowCode.setText("商品货号："+response.getGoods().getGoodsSn());

        //是否被收藏了
        if (response.getGoods().getIsCollect() == 0){//未收藏
            // An isCollect of 0 means not collected; any other value counts as collected and shows
            // the checked heart.
            isCollect = false;
            commodityDetailsCollectImg.setImageResource(R.mipmap.commodity_details_collect_nor2);
        }else {//收藏
            isCollect = true;
            commodityDetailsCollectImg.setImageResource(R.mipmap.commodity_details_collect_checked2);
        }

        // Gathers each size once across all colors. With colors Red {S, M} and Blue {M, L}, the
        // list becomes S, M, L.
        for (int i = 0; response.getSkuList() != null && i < response.getSkuList().size(); i++) {
            for (int j = 0; j < response.getSkuList().get(i).getSizeList().size(); j++) {
                if (!sizeList.contains(response.getSkuList().get(i).getSizeList().get(j).getSize()))
                sizeList.add(response.getSkuList().get(i).getSizeList().get(j).getSize());
            }
        }

        //海报编辑
        if (!TextUtils.isEmpty(response.getGoods().getPicUrl()))
        Picasso.with(this).load(response.getGoods().getPicUrl()).into(posterCreateShowImage);
        // Rounds the product price half-up to 2 decimals, so 39.9 becomes 39.90. This is the base
        // that the slider and the text field mark up.
        oldPrice = new BigDecimal(response.getGoods().getPrice()).divide(new BigDecimal(1),2,BigDecimal.ROUND_HALF_UP);
        posterCreateShowOldPrice.setText("批发价：￥"+oldPrice);
        posterCreateShowAddPrice.setText("加价：￥0.00");
        posterCreateShowNewPrice.setText("海报显示价格：￥"+oldPrice);
        // The old chips are removed first, because both init methods only append chips.
        posterCreateShowColor.removeAllViews();
        posterCreateShowSize.removeAllViews();
        initColorViews();
        initSizeViews();
    }

    /**
     * Only status 200 closes the picker, restores list scrolling and dismisses the loading dialog.
     * In every other case the panel stays open and the 2 s timer closes the dialog.
     */
    @Override
    public void cartAdd(BaseResponse response) {
        // Success shows a toast and then runs the same 400 ms slide-out with the 500 ms backdrop
        // hide as the close branch in onClick.
        if (response.getStatus()==200){
            ToastMessage(R.mipmap.toast_succee,Toast.LENGTH_SHORT,"添加成功");
            activityCommodityDetailsSpecificationShow.clearAnimation();
            TranslateAnimation disDismiss = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1);
            disDismiss.setDuration(400);
            activityCommodityDetailsSpecificationShow.setVisibility(View.GONE);
            activityCommodityDetailsSpecificationShow.startAnimation(disDismiss);
            activityCommodityDetailsSpecificationShow.postDelayed(new Runnable() {
                @Override
                public void run() {
                    activityCommodityDetailsSpecificationSelect.setVisibility(View.GONE);
                }
            },500);

            LinearLayoutManager manager = new LinearLayoutManager(this){
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            };
            commodityDetailsWrap.setLayoutManager(manager);
            if (refreshDialog.isShowing())
            refreshDialog.dismiss();
        }
    }

    /**
     * On status 200 it marks the product collected and shows the checked heart. The loading dialog
     * is dismissed whatever the status.
     */
    @Override
    public void commodityCollectAdd(BaseResponse response) {
        if (response.getStatus()==200){
            ToastMessage(R.mipmap.toast_succee,Toast.LENGTH_SHORT,"收藏成功");
            isCollect = true;
            commodityDetailsCollectImg.setImageResource(R.mipmap.commodity_details_collect_checked2);
        }
        if (refreshDialog.isShowing())
            refreshDialog.dismiss();
    }

    /**
     * On status 200 it clears the collected flag and shows the empty heart. The loading dialog is
     * dismissed whatever the status.
     */
    @Override
    public void commodityCollectDel(BaseResponse response) {
        if (response.getStatus()==200){
            ToastMessage(R.mipmap.toast_succee,Toast.LENGTH_SHORT,"取消收藏成功");
            isCollect = false;
            commodityDetailsCollectImg.setImageResource(R.mipmap.commodity_details_collect_nor2);
        }
        if (refreshDialog.isShowing())
            refreshDialog.dismiss();
    }

    /**
     * The view count arrives as the response's obj and is shown as text only when the status is
     * 200.
     */
    @Override
    public void commodityClick(BaseResponse response) {
        if (response.getStatus()==200){
            browse.setText("浏览量："+response.getObj().toString());
        }
    }

    /**
     * Buy-now result. A non-empty list of created cart ids opens the order screen with those ids,
     * and also stores the city id in MyApp.CheckCityId. An empty or missing list shows a toast
     * instead.
     */
    @Override
    public void cartAddFast(FastAddResponse response) {
        if (response == null){
            return;
        }
        if (response.getCarIdList() != null && response.getCarIdList().size()!=0){
            MyApp.CheckCityId = response.getCityId();
            List<Integer> ids = response.getCarIdList();
            Intent intent = new Intent(getActivity(),ShoppingOrderActivity.class);
            // putIntegerArrayListExtra takes an ArrayList, so the List from the response is cast
            // to one.
            intent.putIntegerArrayListExtra("ids", (ArrayList<Integer>) ids);
            startActivity(intent);
        }else {
            ToastMessage(R.mipmap.toast_x,Toast.LENGTH_SHORT,"请选择商品");
        }
    }

    @Override
    public void goodsRecommend(HomeRecomendResponse response) {

    }

    /**
     * Writes num into the size with the same id within the selected color only, sums all that
     * color's size quantities into the color's own num, then refreshes the totals. Example: sizes
     * S=2 and M=1; plus on M sets M=2, so the color's num becomes 4.
     */
    public void changeSkuList(int num,CommodityDetailsResponse.SkuListBean.SizeListBean bean){
        int all = 0;
        // Both branches add the size's quantity to the sum. The matching size adds its value only
        // after it has been set to num.
        for (int i = 0; i < commodityDetailsResponse.getSkuList().get(skuListPosition).getSizeList().size(); i++) {
            if (commodityDetailsResponse.getSkuList().get(skuListPosition).getSizeList().get(i).getId() == bean.getId()){
                commodityDetailsResponse.getSkuList().get(skuListPosition).getSizeList().get(i).setNum(num);
                all = all + commodityDetailsResponse.getSkuList().get(skuListPosition).getSizeList().get(i).getNum();
            }else {
                all = all + commodityDetailsResponse.getSkuList().get(skuListPosition).getSizeList().get(i).getNum();
            }
        }
        commodityDetailsResponse.getSkuList().get(skuListPosition).setNum(all);
        getPrice();
    }

    /**
     * Shows the totals in the picker. The item count adds up the per-color nums kept by
     * changeSkuList. The price adds price×quantity over sizes with a quantity above zero, using
     * BigDecimal built from strings. Example: 2 at 15.5 plus 1 at 20 gives 51.
     */
    public void getPrice(){
        String price = "0";
        int nums = 0;
        for (int i = 0; i < commodityDetailsResponse.getSkuList().size(); i++) {
            nums = nums + commodityDetailsResponse.getSkuList().get(i).getNum();
            for (int j = 0; j < commodityDetailsResponse.getSkuList().get(i).getSizeList().size(); j++) {
                // Sizes at 0 are skipped, so they add nothing to the price sum.
                if (commodityDetailsResponse.getSkuList().get(i).getSizeList().get(j).getNum()>0){
                    BigDecimal bigDecimal = new BigDecimal(price);
                    BigDecimal bigDecimal1 = new BigDecimal(""+commodityDetailsResponse.getSkuList().get(i).getSizeList().get(j).getPrice());
                    BigDecimal bigDecimal2 = new BigDecimal(""+commodityDetailsResponse.getSkuList().get(i).getSizeList().get(j).getNum());
                    price = bigDecimal.add(bigDecimal1.multiply(bigDecimal2)).toString();
                }
            }
        }
        // The count comes from per-color totals. A color never edited counts with the num it had
        // in the response.
        activityCommodityDetailsSpecificationShowNum.setText(""+nums);
        activityCommodityDetailsSpecificationShowAllPrice.setText(""+price);
    }

    /**
     * Rebuilds cartLists from scratch with one entry per size that has a positive quantity,
     * carrying its quantity and size id as strings. Example: Red M=2 and Blue L=1 give the entries
     * ("2", id of M) and ("1", id of L).
     */
    public void addCart(){
        cartLists = new ArrayList<>();
        for (int i = 0; i < commodityDetailsResponse.getSkuList().size(); i++) {
            for (int j = 0; j < commodityDetailsResponse.getSkuList().get(i).getSizeList().size(); j++) {
                if (commodityDetailsResponse.getSkuList().get(i).getSizeList().get(j).getNum()>0){
                    CartList cartList = new CartList(""+commodityDetailsResponse.getSkuList().get(i).getSizeList().get(j).getNum(),""+commodityDetailsResponse.getSkuList().get(i).getSizeList().get(j).getId());
                    cartLists.add(cartList);
                }
            }
        }
    }

    /**
     * Reports whether any entry in cartLists has the same product id as the given line. An empty
     * list returns false without looping.
     */
    public Boolean isExist(CartList cartList){
        if (cartLists.size() == 0){
            return false;
        }
        Boolean is = false;
        for (int i = 0,size = cartLists.size(); i < size; i++) {
            if (cartLists.get(i).getProductId().equals(cartList.getProductId())){
                is = true;
            }
        }
        return is;
    }

    /**
     * Adds one grey chip per entry of sizeList, with 20 px side and 10 px top and bottom margins
     * and padding. The flow layout reports the chip's index, which matches sizeList because chips
     * were added in list order.
     */
    private void initSizeViews() {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        params.leftMargin = 20;
        params.rightMargin = 20;
        params.topMargin = 10;
        params.bottomMargin = 10;

        for (int i = 0; i < sizeList.size(); i++) {
            TextView tv_color = new TextView(this);
            tv_color.setText(sizeList.get(i));
            tv_color.setTextColor(getResources().getColor(R.color.col_9999));
            tv_color.setBackground(getDrawable(R.drawable.shape_999999_14_no));
            tv_color.setPadding(20, 10, 20, 10);
            posterCreateShowSize.addView(tv_color,params);
        }
        // Tapping a chip toggles its size in selectSizeList and refreshes the "selected" summary.
        posterCreateShowSize.setOnClickListener(new XCFlowLayout.OnClickListener() {
            @Override
            public void onClick(int i) {
                if (selectSizeList.contains(sizeList.get(i))){
                    selectSizeList.remove(sizeList.get(i));
                }else {
                    selectSizeList.add(sizeList.get(i));
                }
                setSelectStr();
            }
        });
    }

    /**
     * Adds one chip per color in the sku list, with the same sizing as the size chips. A tapped
     * index is looked up in the sku list, and the color name is added or removed by value.
     */
    private void initColorViews() {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        params.leftMargin = 20;
        params.rightMargin = 20;
        params.topMargin = 10;
        params.bottomMargin = 10;

        for (int i = 0; commodityDetailsResponse.getSkuList() != null && i < commodityDetailsResponse.getSkuList().size(); i++) {
            TextView tv_color = new TextView(this);
            tv_color.setText(commodityDetailsResponse.getSkuList().get(i).getColor());
            tv_color.setTextColor(getResources().getColor(R.color.col_9999));
            tv_color.setBackground(getDrawable(R.drawable.shape_999999_14_no));
            tv_color.setPadding(20, 10, 20, 10);
            posterCreateShowColor.addView(tv_color,params);
        }
        // Tapping a chip toggles its color in selectColorList. Two skus with the same color name
        // toggle one shared entry.
        posterCreateShowColor.setOnClickListener(new XCFlowLayout.OnClickListener() {
            @Override
            public void onClick(int i) {
                if (selectColorList.contains(commodityDetailsResponse.getSkuList().get(i).getColor())){
                    selectColorList.remove(commodityDetailsResponse.getSkuList().get(i).getColor());
                }else {
                    selectColorList.add(commodityDetailsResponse.getSkuList().get(i).getColor());
                }
                setSelectStr();
            }
        });
    }

    /**
     * Builds the "selected" summary from the colors and then the sizes, joined by ";". Choosing
     * Red and then sizes M and L shows Red;M;L. When nothing is chosen, the label is hidden.
     */
    public void setSelectStr(){
        selectStr = "";
        // The separator is added only once selectStr already has text, so the summary never starts
        // with ";".
        for (int i = 0; i < selectColorList.size(); i++) {
            if (!TextUtils.isEmpty(selectStr)){
                selectStr = selectStr + ";" +selectColorList.get(i);
            }else {
                selectStr = selectStr + selectColorList.get(i);
            }
        }
        // Sizes continue the same string after the colors, using the same separator rule.
        for (int i = 0; i < selectSizeList.size(); i++) {
            if (!TextUtils.isEmpty(selectStr)){
                selectStr = selectStr + ";" +selectSizeList.get(i);
            }else {
                selectStr = selectStr + selectSizeList.get(i);
            }
        }
        if (!TextUtils.isEmpty(selectStr)){
            posterCreateShowSelect.setVisibility(View.VISIBLE);
            posterCreateShowSelect.setText("已选: "+selectStr);
        }else {
            posterCreateShowSelect.setVisibility(View.GONE);
        }
    }
}
