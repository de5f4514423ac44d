/*
 * Shows a pageable product list for the categories passed in the intent, with sort tabs, a
 * grid/list switch and a filter panel that slides in from the right. initView reads the intent
 * extras into the shared filter fields and wires the SmartRefreshLayout and every click listener.
 * initData asks the presenter for top-level categories, second-level categories and markets, and
 * their replies come back through getCategoryList, getCategoryListTwo and getMarketList to fill
 * the filter grids. Every product request is built in sortFindCommodity from those shared fields,
 * and its result returns in findCommodity. Tab clicks, filter confirmation and layout switches
 * only change fields and then call autoRefresh, so each of these reloads restarts at page 1
 * through the refresh listener.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.CategoryResponse;
import zb.com.randao.www.zhebao.service.entity.CommodityResponse;
import zb.com.randao.www.zhebao.service.entity.MarketResponse;
import zb.com.randao.www.zhebao.service.presenter.commodity.CommodityLibraryPresenter;
import zb.com.randao.www.zhebao.service.presenter.commodity.CommodityLibraryView;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.adapter.CommodityLibraryDetailsScreenShowClassifyAdapter;
import zb.com.randao.www.zhebao.ui.adapter.CommodityLibraryDetailsScreenShowClassifyBazaarAdapter;
import zb.com.randao.www.zhebao.ui.adapter.CommodityLibraryDetailsScreenShowClassifyTotalAdapter;
import zb.com.randao.www.zhebao.ui.adapter.CommodityLibraryDetailsScreenShowTimeAdapter;
import zb.com.randao.www.zhebao.ui.adapter.HomeFindCommodityAdapter;
import zb.com.randao.www.zhebao.ui.adapter.HomeRecycleAdapter;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration;
import zb.com.randao.www.zhebao.util.DateUtil;

/**
 * Serves both as the click listener for its own views and as the CommodityLibraryView the
 * presenter calls back with data; createPresenter hands the presenter this activity as its view.
 */
public class CommodityLibraryDetailsActivity extends MyBaseActivity<CommodityLibraryPresenter> implements View.OnClickListener, CommodityLibraryView {
    /**
     * The up and down arrows of the price tab; the price click highlights one and resets the other
     * to show the current direction.
     */
    @BindView(R.id.store_details_price_up)
    ImageView storeDetailsPriceUp;
    @BindView(R.id.store_details_price_down)
    ImageView storeDetailsPriceDown;

    /**
     * isList picks the product layout: true is the two-column grid with homeRecycleAdapter, false
     * is the single-column list with homeFindCommodityAdapter. isTotal, isClassify and isBazaar
     * record whether the matching filter grid is expanded to its full length or collapsed to at
     * most six cells.
     */
    private boolean isList = true, isTotal = false, isClassify = false, isBazaar = false;
    private GridLayoutManager gridLayoutManagerList, gridLayoutManagerRow;//GridLayoutManager对象（列表布局管理器）
    private SpaceItemDecoration spaceItemDecorationList, spaceItemDecorationRow, spaceItemDecoration;//列表间距
    private HomeFindCommodityAdapter homeFindCommodityAdapter;//单列展示的适配器
    private CommodityLibraryDetailsScreenShowClassifyTotalAdapter commodityLibraryDetailsScreenShowClassifyTotalAdapter;//总类
    private CommodityLibraryDetailsScreenShowClassifyAdapter commodityLibraryDetailsScreenShowClassifyAdapter;//分类
    private CommodityLibraryDetailsScreenShowClassifyBazaarAdapter commodityLibraryDetailsScreenShowClassifyBazaarAdapter;//市场
    private CommodityLibraryDetailsScreenShowTimeAdapter commodityLibraryDetailsScreenShowTimeAdapter;//时间
    private HomeRecycleAdapter homeRecycleAdapter;
    /**
     * Page to request next: the refresh listener resets it to 1, load-more adds one, and
     * findCommodity takes one back when a page comes back empty. The page size is fixed at 10 in
     * sortFindCommodity.
     */
    private int pageNum = 1;
    /**
     * Handed to the product adapters with each page of rows; only the refresh listener sets it to
     * true and only load-more sets it to false, and findCommodity also uses it to decide whether
     * an empty result shows the not-found toast.
     */
    private Boolean isClean = true;
    /**
     * Sort field and direction sent when linkType is not 2, 6 or 8; both start as null and go back
     * to null on the 综合 tab.
     */
    private String sort = null, order = null;
    /**
     * Price tab toggle: at 0 the next price click sorts ascending and sets it to 1; at 1 the next
     * click sorts descending and sets it back to 0.
     */
    private int sorePrice = 0;
    /**
     * Holds the latest product reply; before any page arrives, both product adapters are built
     * from the rows of this newly constructed object.
     */
    private CommodityResponse commodityResponse = new CommodityResponse();
    private String name;
    /**
     * pid and cid are the category ids from the intent, -1 when the extra is missing; pid seeds
     * oneId and the first second-level request, cid seeds twoId.
     */
    private Integer pid, cid;
    /**
     * oneId, twoId and threeId are the total-category, category and market filters sent with every
     * request; -1 is their value when the intent carries nothing and also the id given to the
     * inserted 全部 entries. onePosition is handed back to the total adapter each time it is
     * refilled, and fourPosition (0 to 3) picks the time range on confirm.
     */
    private Integer oneId = -1, twoId = -1, threeId = -1, onePosition = 0, twoPosition = 0, threePosition = 0, fourPosition = 0;//Id值,初始化(第一次请求的时候会根据上一级页面传递的分类参数进行初始化)
    /**
     * -1 stands for an empty or unparsable price box; confirm recomputes both from the two
     * EditTexts.
     */
    private double startPrice = -1, endPrice = -1;//金额范围
    /**
     * Both null when the time filter is 全部; otherwise confirm sets endTime to the current time and
     * startTime to a value from DateUtil for one to three days.
     */
    private String startTime, endTime;
    /**
     * The presenter callbacks replace these lists wholesale; the empty lists here only serve the
     * adapters created in initView.
     */
    private List<CategoryResponse> categoryResponseList = new ArrayList(), categoryResponseListTwo = new ArrayList();//用于存储分类list
    private List<MarketResponse> marketResponseList = new ArrayList();//用于存储市场list
    /**
     * Read from the intent; 2, 6 and 8 make sortFindCommodity send a fixed descending sort by
     * addTime, popular or monthSale, and every other value uses the sort and order chosen by the
     * tabs.
     */
    private int linkType = 0;
    @BindView(R.id.activity_commodity_library_details_smart)
    SmartRefreshLayout activityCommodityLibraryDetailsSmart;
    /*标题栏*/
    @BindView(R.id.activity_commodity_library_details_screen)
    RelativeLayout activityCommodityLibraryDetailsScreen;//整屏
    @BindView(R.id.activity_commodity_library_details_back)
    LinearLayout activityCommodityLibraryDetailsBack;//返回
    @BindView(R.id.activity_commodity_library_details_title)
    TextView activityCommodityLibraryDetailsTitle;//标题
    @BindView(R.id.activity_commodity_library_details_list_change_img)
    ImageView activityCommodityLibraryDetailsListChangeImg;//列表切换的背景图标
    @BindView(R.id.activity_commodity_library_details_list_change)
    LinearLayout activityCommodityLibraryDetailsListChange;//列表切换
    @BindView(R.id.activity_commodity_library_details_to_screen)
    LinearLayout activityCommodityLibraryDetailsToScreen;//去筛选
    @BindView(R.id.activity_commodity_library_details_find)
    LinearLayout activityCommodityLibraryDetailsFind;//找
    /*类*/
    //综合
    @BindView(R.id.activity_commodity_library_details_synthesize)
    LinearLayout activityCommodityLibraryDetailsSynthesize;//综合
    @BindView(R.id.activity_commodity_library_details_synthesize_name)
    TextView activityCommodityLibraryDetailsSynthesizeName;//综合名称
    @BindView(R.id.activity_commodity_library_details_synthesize_view)
    View activityCommodityLibraryDetailsSynthesizeView;//综合下的线
    //新品
    @BindView(R.id.activity_commodity_library_details_new)
    LinearLayout activityCommodityLibraryDetailsNew;//新品
    @BindView(R.id.activity_commodity_library_details_new_name)
    TextView activityCommodityLibraryDetailsNewName;//新品名称
    @BindView(R.id.activity_commodity_library_details_new_view)
    View activityCommodityLibraryDetailsNewView;//新品下的线
    //人气
    @BindView(R.id.activity_commodity_library_details_popularity)
    LinearLayout activityCommodityLibraryDetailsPopularity;//人气
    @BindView(R.id.activity_commodity_library_details_popularity_name)
    TextView activityCommodityLibraryDetailsPopularityName;//人气名称
    @BindView(R.id.activity_commodity_library_details_popularity_view)
    View activityCommodityLibraryDetailsPopularityView;//人气下的线
    //价格
    @BindView(R.id.activity_commodity_library_details_price)
    LinearLayout activityCommodityLibraryDetailsPrice;//价格
    @BindView(R.id.activity_commodity_library_details_price_name)
    TextView activityCommodityLibraryDetailsPriceName;//价格名称
    @BindView(R.id.activity_commodity_library_details_price_view)
    View activityCommodityLibraryDetailsPriceView;//价格下的线
    /*内容*/
    @BindView(R.id.activity_commodity_library_details_wrap)
    RecyclerView activityCommodityLibraryDetailsWrap;//展示瀑布流下的商品内容
    /*筛选*/
    @BindView(R.id.activity_commodity_library_details_screen_show)
    RelativeLayout activityCommodityLibraryDetailsScreenShow;//屏幕右部展示区
    @BindView(R.id.activity_commodity_library_details_screen_show_title)
    TextView activityCommodityLibraryDetailsScreenShowTitle;//屏幕右部标题
    @BindView(R.id.activity_commodity_library_details_screen_show_cancel)
    TextView activityCommodityLibraryDetailsScreenShowCancel;//取消筛选
    //总类
    @BindView(R.id.activity_commodity_library_details_screen_show_classify_total)
    LinearLayout activityCommodityLibraryDetailsScreenShowClassifyTotal;//分类总切换按钮
    @BindView(R.id.activity_commodity_library_details_screen_show_classify_total_name)
    TextView activityCommodityLibraryDetailsScreenShowClassifyTotalName;//总类名称
    @BindView(R.id.activity_commodity_library_details_screen_show_classify_total_recycle)
    RecyclerView activityCommodityLibraryDetailsScreenShowClassifyTotalRecycle;//总类显示内容
    //分类
    @BindView(R.id.activity_commodity_library_details_screen_show_classify)
    LinearLayout activityCommodityLibraryDetailsScreenShowClassify;//分类切换按钮
    @BindView(R.id.activity_commodity_library_details_screen_show_classify_name)
    TextView activityCommodityLibraryDetailsScreenShowClassifyName;//分类名称
    @BindView(R.id.activity_commodity_library_details_screen_show_classify_recycle)
    RecyclerView activityCommodityLibraryDetailsScreenShowClassifyRecycle;//分类显示内容
    //市场
    @BindView(R.id.activity_commodity_library_details_screen_show_classify_bazaar)
    LinearLayout activityCommodityLibraryDetailsScreenShowClassifyBazaar;//市场切换按钮
    @BindView(R.id.activity_commodity_library_details_screen_show_classify_bazaar_name)
    TextView activityCommodityLibraryDetailsScreenShowClassifyBazaarName;//市场名称
    @BindView(R.id.activity_commodity_library_details_screen_show_classify_bazaar_recycle)
    RecyclerView activityCommodityLibraryDetailsScreenShowClassifyBazaarRecycle;//市场显示内容
    //时间
    @BindView(R.id.activity_commodity_library_details_screen_show_time)
    RecyclerView activityCommodityLibraryDetailsScreenShowTime;//时间显示内容
    //金额
    @BindView(R.id.activity_commodity_library_details_screen_show_min_price)
    EditText activityCommodityLibraryDetailsScreenShowMinPrice;//最小值
    @BindView(R.id.activity_commodity_library_details_screen_show_max_price)
    EditText activityCommodityLibraryDetailsScreenShowMaxPrice;//最大值
    //确认
    @BindView(R.id.activity_commodity_library_details_screen_show_confirm)
    TextView activityCommodityLibraryDetailsScreenShowConfirm;//提交
    //头部
    private View relativeLayout;

    @Override
    protected CommodityLibraryPresenter createPresenter() {
        return new CommodityLibraryPresenter(this);
    }

    @Override
    public void initView() {
        // Runs first so the status-bar spacer in the header is sized before the rest of the screen
        // is set up.
        windowManager();
        Intent intent = getIntent();
        // getIntExtra falls back to -1 when an extra is absent, which is the same -1 the 全部
        // entries carry.
        pid = intent.getIntExtra("pid", -1);
        cid = intent.getIntExtra("cid", -1);
        name = intent.getStringExtra("name");
        linkType = intent.getIntExtra("linkType", 0);//获得传入的参数
        // The incoming ids become the initial filters, so the first page is already limited to the
        // categories given in the intent.
        oneId = pid;
        twoId = cid;
        // The title shows the incoming name now, while name itself is reset to 全部; name is only
        // written back to the title on confirm, so confirming without picking a second-level
        // category changes the title to 全部.
        activityCommodityLibraryDetailsTitle.setText(name);
        name = "全部";
        // Two layouts are kept ready: a 2-column grid with spacing 20 and a 1-column list with
        // spacing 0, each with its own adapter; the list-change click swaps decoration, layout
        // manager and adapter together.
        spaceItemDecorationList = new SpaceItemDecoration(2, 20, false, false, false);//设置每个列表之间的间距
        gridLayoutManagerList = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);//设置列表布局为2列
        spaceItemDecorationRow = new SpaceItemDecoration(1, 0, false, false, false);//设置每个列表之间的间距
        gridLayoutManagerRow = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);//设置列表布局为1列
        // Both adapters start from the same rows, but findCommodity later feeds only the one that
        // matches isList.
        homeRecycleAdapter = new HomeRecycleAdapter(getActivity(), commodityResponse.getRows());//列表状态下的适配器
        homeFindCommodityAdapter = new HomeFindCommodityAdapter(getActivity(), commodityResponse.getRows());//单列状态下的适配器
        activityCommodityLibraryDetailsWrap.setLayoutManager(gridLayoutManagerList);//设置瀑布流的展示形式
        activityCommodityLibraryDetailsWrap.addItemDecoration(spaceItemDecorationList);//设置列表间距
        activityCommodityLibraryDetailsWrap.setAdapter(homeRecycleAdapter);//设置适配器
        /*SmartRefreshLayout开始*/
        /*
        * 上下拉刷新
        * */
        activityCommodityLibraryDetailsSmart.setEnableRefresh(true);
        activityCommodityLibraryDetailsSmart.setEnableLoadmore(true);
        // Starts the first load; the refresh it triggers is handled by the listener set below,
        // which requests page 1.
        activityCommodityLibraryDetailsSmart.autoRefresh();
        activityCommodityLibraryDetailsSmart.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        activityCommodityLibraryDetailsSmart.setEnableLoadmoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        activityCommodityLibraryDetailsSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新
                pageNum = 1;//当下拉进行刷新的时候，将pageNum页码设置为1
                isClean = true;//刷新时清空原有数据
                // sortFindCommodity reads the current filter and sort fields, so any change made
                // before the refresh is included in the request.
                sortFindCommodity();//进行商品列表刷新
                // The refresh indicator is closed right after the request is issued, in the same
                // call, not from findCommodity.
                refreshlayout.finishRefresh();
            }
        });
        activityCommodityLibraryDetailsSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //上拉加载
                pageNum++;//当上拉进行加载的时候，将pageNum加1
                isClean = false;//加载更多时保留原有数据
                sortFindCommodity();//进行商品列表刷新
                refreshlayout.finishLoadmore();
            }
        });
        /*SmartRefreshLayout结束*/
        activityCommodityLibraryDetailsBack.setOnClickListener(this);//返回按钮点击监听
        activityCommodityLibraryDetailsListChange.setOnClickListener(this);//列表切换点击监听
        activityCommodityLibraryDetailsToScreen.setOnClickListener(this);//打开筛选点击监听
        activityCommodityLibraryDetailsScreenShowCancel.setOnClickListener(this);//取消筛选点击监听
        // Passing null still makes the mask clickable, so taps on the darkened area are consumed
        // instead of reaching the list underneath; only the cancel and confirm buttons close the
        // panel.
        activityCommodityLibraryDetailsScreen.setOnClickListener(null);//清除整屏遮罩的点击监听
        activityCommodityLibraryDetailsScreenShowConfirm.setOnClickListener(this);//确认筛选点击监听
        activityCommodityLibraryDetailsFind.setOnClickListener(this);//发现页面点击监听
        /*TotalClassification总类RecycleView模块*/
        spaceItemDecoration = new SpaceItemDecoration(3, 6, false, false, false);//设置每个列表之间的间距
        activityCommodityLibraryDetailsScreenShowClassifyTotalRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));//设置列表布局为3列
        activityCommodityLibraryDetailsScreenShowClassifyTotalRecycle.addItemDecoration(new SpaceItemDecoration(3, 6, false, false, false));//设置列表间距
        activityCommodityLibraryDetailsScreenShowClassifyTotalRecycle.setNestedScrollingEnabled(false);//实现recyclerView的平滑滚动,解决嵌套滑动冲突
        // The visible count is min(size, 6): a list of 10 shows 6 cells until expanded, a list of
        // 4 shows all 4. The same cap is repeated for every filter grid, in each data callback and
        // when collapsing.
        if (categoryResponseList.size() < 6) {
            commodityLibraryDetailsScreenShowClassifyTotalAdapter = new CommodityLibraryDetailsScreenShowClassifyTotalAdapter(getActivity(), categoryResponseList, categoryResponseList.size());
        } else {
            commodityLibraryDetailsScreenShowClassifyTotalAdapter = new CommodityLibraryDetailsScreenShowClassifyTotalAdapter(getActivity(), categoryResponseList, 6);
        }
        activityCommodityLibraryDetailsScreenShowClassifyTotalRecycle.setAdapter(commodityLibraryDetailsScreenShowClassifyTotalAdapter);
        commodityLibraryDetailsScreenShowClassifyTotalAdapter.setOnCheckedClickListener(new CommodityLibraryDetailsScreenShowClassifyTotalAdapter.OnCheckedOnClickListener() {
            @Override
            public void onCheckedClick(Integer position, int i, CategoryResponse categoryResponse) {
                // Picking a total category makes the second-level choice stale, so twoId and name
                // go back to 全部 and the new oneId is used to fetch a fresh second-level list,
                // whose reply arrives in getCategoryListTwo. No products are reloaded until
                // confirm.
                onePosition = i;
                twoId = -1;
                name = "全部";
                commodityLibraryDetailsScreenShowClassifyTotalAdapter.refresh(i);
                activityCommodityLibraryDetailsScreenShowClassifyTotalName.setText("总类 丨 " + categoryResponse.getName());
                oneId = categoryResponse.getId();
                presenter.getCategoryListTwo(user.getToken(), oneId);
            }
        });
        // Clicking the header row of a grid toggles it between collapsed and expanded in onClick.
        activityCommodityLibraryDetailsScreenShowClassifyTotal.setOnClickListener(this);
        /*ClassificationRecycleView模块*/
        activityCommodityLibraryDetailsScreenShowClassifyRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));//设置列表布局为3列
        activityCommodityLibraryDetailsScreenShowClassifyRecycle.addItemDecoration(new SpaceItemDecoration(3, 6, false, false, false));//设置列表间距
        activityCommodityLibraryDetailsScreenShowClassifyRecycle.setNestedScrollingEnabled(false);//实现recyclerView的平滑滚动,解决嵌套滑动冲突
        if (categoryResponseListTwo.size() < 6) {
            commodityLibraryDetailsScreenShowClassifyAdapter = new CommodityLibraryDetailsScreenShowClassifyAdapter(getActivity(), categoryResponseListTwo, categoryResponseListTwo.size());
        } else {
            commodityLibraryDetailsScreenShowClassifyAdapter = new CommodityLibraryDetailsScreenShowClassifyAdapter(getActivity(), categoryResponseListTwo, 6);
        }
        activityCommodityLibraryDetailsScreenShowClassifyRecycle.setAdapter(commodityLibraryDetailsScreenShowClassifyAdapter);
        commodityLibraryDetailsScreenShowClassifyAdapter.setOnCheckedClickListener(new CommodityLibraryDetailsScreenShowClassifyAdapter.OnCheckedOnClickListener() {
            @Override
            public void onCheckedClick(Integer position, int i, CategoryResponse categoryResponse) {
                // Only stores the choice: twoId goes out with the next request, and name becomes
                // the page title on confirm.
                commodityLibraryDetailsScreenShowClassifyAdapter.refresh(i);
                activityCommodityLibraryDetailsScreenShowClassifyName.setText("分类 丨 " + categoryResponse.getName());
                twoId = categoryResponse.getId();
                name = categoryResponse.getName();
                twoPosition = i;
            }
        });
        activityCommodityLibraryDetailsScreenShowClassify.setOnClickListener(this);
        /*MarketRecycleView模块*/
        activityCommodityLibraryDetailsScreenShowClassifyBazaarRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));//设置列表布局为3列
        activityCommodityLibraryDetailsScreenShowClassifyBazaarRecycle.addItemDecoration(new SpaceItemDecoration(3, 6, false, false, false));//设置列表间距
        activityCommodityLibraryDetailsScreenShowClassifyBazaarRecycle.setNestedScrollingEnabled(false);//实现recyclerView的平滑滚动,解决嵌套滑动冲突
        if (marketResponseList.size() < 6) {
            commodityLibraryDetailsScreenShowClassifyBazaarAdapter = new CommodityLibraryDetailsScreenShowClassifyBazaarAdapter(getActivity(), marketResponseList, marketResponseList.size());
        } else {
            commodityLibraryDetailsScreenShowClassifyBazaarAdapter = new CommodityLibraryDetailsScreenShowClassifyBazaarAdapter(getActivity(), marketResponseList, 6);
        }
        activityCommodityLibraryDetailsScreenShowClassifyBazaarRecycle.setAdapter(commodityLibraryDetailsScreenShowClassifyBazaarAdapter);
        commodityLibraryDetailsScreenShowClassifyBazaarAdapter.setOnCheckedClickListener(new CommodityLibraryDetailsScreenShowClassifyBazaarAdapter.OnCheckedOnClickListener() {
            @Override
            public void onCheckedClick(Integer position, int i, MarketResponse marketResponse) {
                // Choosing the inserted 全部 market puts threeId back to -1.
                commodityLibraryDetailsScreenShowClassifyBazaarAdapter.refresh(i);
                activityCommodityLibraryDetailsScreenShowClassifyBazaarName.setText("市场 丨 " + marketResponse.getName());
                threeId = marketResponse.getId();
                threePosition = i;
            }
        });
        activityCommodityLibraryDetailsScreenShowClassifyBazaar.setOnClickListener(this);
        /*TimeRecycleView模块*/
        activityCommodityLibraryDetailsScreenShowTime.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));//设置列表布局为3列
        activityCommodityLibraryDetailsScreenShowTime.addItemDecoration(new SpaceItemDecoration(3, 6, false, false, false));//设置列表间距
        activityCommodityLibraryDetailsScreenShowTime.setNestedScrollingEnabled(false);//实现recyclerView的平滑滚动,解决嵌套滑动冲突
        // The count of 4 shows all four labels from getRecommendStallListTime, so the clicked
        // position 0 to 3 maps directly onto the branches of the confirm handler.
        commodityLibraryDetailsScreenShowTimeAdapter = new CommodityLibraryDetailsScreenShowTimeAdapter(getActivity(), getRecommendStallListTime(), 4);//时间筛选的适配器
        activityCommodityLibraryDetailsScreenShowTime.setAdapter(commodityLibraryDetailsScreenShowTimeAdapter);
        commodityLibraryDetailsScreenShowTimeAdapter.setOnCheckedClickListener(new CommodityLibraryDetailsScreenShowTimeAdapter.OnCheckedOnClickListener() {
            @Override
            public void onCheckedClick(Integer position, int i, String time) {
                // Only the position is kept; the actual start and end times are computed on
                // confirm, relative to the moment of confirming.
                commodityLibraryDetailsScreenShowTimeAdapter.refresh(i);
                fourPosition = i;
            }
        });
        // The four sort tabs share onClick; each one sets sort and order, moves the highlight and
        // reloads from page 1.
        activityCommodityLibraryDetailsSynthesize.setOnClickListener(this);
        activityCommodityLibraryDetailsNew.setOnClickListener(this);
        activityCommodityLibraryDetailsPopularity.setOnClickListener(this);
        activityCommodityLibraryDetailsPrice.setOnClickListener(this);
    }

    /**
     * Builds one product request from the shared fields with a page size of 10; the refresh and
     * load-more listeners set pageNum and isClean before calling it. linkType 0 and every value
     * other than 2, 6 and 8 take the same path with the tab-driven sort and order.
     */
    private void sortFindCommodity() {
        switch (linkType) {
            case 2: {
                presenter.findCommodity(MyApp.cityResponse.getId(), user.getToken(), oneId, twoId, "", threeId, startPrice, endPrice, startTime, endTime, pageNum, 10, "addTime", "desc");
                break;
            }
            case 6: {
                presenter.findCommodity(MyApp.cityResponse.getId(), user.getToken(), oneId, twoId, "", threeId, startPrice, endPrice, startTime, endTime, pageNum, 10, "popular", "desc");
                break;
            }
            case 8: {
                presenter.findCommodity(MyApp.cityResponse.getId(), user.getToken(), oneId, twoId, "", threeId, startPrice, endPrice, startTime, endTime, pageNum, 10, "monthSale", "desc");
                break;
            }
            case 0: {//默认
                presenter.findCommodity(MyApp.cityResponse.getId(), user.getToken(), oneId, twoId, "", threeId, startPrice, endPrice, startTime, endTime, pageNum, 10, sort, order);
                break;
            }
            default: {//默认
                presenter.findCommodity(MyApp.cityResponse.getId(), user.getToken(), oneId, twoId, "", threeId, startPrice, endPrice, startTime, endTime, pageNum, 10, sort, order);
                break;
            }
        }
    }

    @Override
    public void initData() {
        // Parent id 0 fetches the top-level categories, the second call fetches the children of
        // the intent's pid, and markets are looked up by the city stored in MyApp.
        presenter.getCategoryList(user.getToken(), 0);
        presenter.getCategoryListTwo(user.getToken(), pid);
        //获取市场列表
        presenter.getMarket(MyApp.cityResponse.getId());
    }

    /**
     * Labels for the time filter; their order defines fourPosition: 0 is all time, 1 to 3 are the
     * number of days.
     */
    public List<String> getRecommendStallListTime() {
        List<String> sinceTime = new ArrayList<>();
        sinceTime.add("全部");
        sinceTime.add("1日内");
        sinceTime.add("2日内");
        sinceTime.add("3日内");
        return sinceTime;
    }

    public void windowManager() {
        relativeLayout = findViewById(R.id.activity_commodity_library_details_head);
        // Only on API level 19 and above is the header spacer given the status-bar height. The
        // height comes from the platform dimen status_bar_height; if that resource is missing,
        // resourceId is 0 and the spacer gets height 0.
        if (Build.VERSION.SDK_INT > 18) {//为状态栏留出高度
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            LinearLayout topTop = (LinearLayout) relativeLayout.findViewById(R.id.toptop);
            // The spacer spans the full display width; the params type is
            // RelativeLayout.LayoutParams, which has to match the spacer's parent in the header
            // layout.
            topTop.setLayoutParams(new RelativeLayout.LayoutParams(getActivity().getWindowManager().getDefaultDisplay().getWidth(), statusBarHeight));
        }
    }

    @Override
    public void onClick(View v) {
        // All clickable views registered in initView share this handler; unknown ids fall through
        // to default and do nothing.
        switch (v.getId()) {
            case R.id.activity_commodity_library_details_back: {//返回
                finishActivity();
                break;
            }
            case R.id.activity_commodity_library_details_list_change: {//列表切换
                // The old decoration is removed before the new one is added so spacing does not
                // stack. The newly attached adapter never got the rows delivered to the other one,
                // so the refresh below reloads page 1 into it and the scroll returns to the top.
                if (isList) {
                    activityCommodityLibraryDetailsWrap.setBackgroundColor(getResources().getColor(R.color.white));
                    activityCommodityLibraryDetailsListChangeImg.setImageResource(R.mipmap.row);//将背景设置为行布局
                    activityCommodityLibraryDetailsWrap.removeItemDecoration(spaceItemDecorationList);//先清除已经存在的间距
                    activityCommodityLibraryDetailsWrap.setLayoutManager(gridLayoutManagerRow);//设置展示布局
                    activityCommodityLibraryDetailsWrap.addItemDecoration(spaceItemDecorationRow);//设置间距
                    activityCommodityLibraryDetailsWrap.setAdapter(homeFindCommodityAdapter);//设置适配器
                    isList = false;//将标志isList设置为false
                } else {
                    activityCommodityLibraryDetailsWrap.setBackgroundColor(getResources().getColor(R.color.transparent));
                    activityCommodityLibraryDetailsListChangeImg.setImageResource(R.mipmap.list);//将背景设置为列布局
                    activityCommodityLibraryDetailsWrap.removeItemDecoration(spaceItemDecorationRow);//先清除已经存在的间距
                    activityCommodityLibraryDetailsWrap.setLayoutManager(gridLayoutManagerList);//设置展示布局
                    activityCommodityLibraryDetailsWrap.addItemDecoration(spaceItemDecorationList);//设置间距
                    activityCommodityLibraryDetailsWrap.setAdapter(homeRecycleAdapter);//设置适配器
                    isList = true;//将标志isList设置为true
                }
                activityCommodityLibraryDetailsSmart.autoRefresh();
                activityCommodityLibraryDetailsWrap.scrollToPosition(0);
                break;
            }
            case R.id.activity_commodity_library_details_to_screen: {//打开筛选
                // Slide-in: the panel moves from one full panel width to the right back into place
                // over 400 ms; the mask is shown at once and the panel 100 ms later.
                activityCommodityLibraryDetailsScreenShow.clearAnimation();//取消激活中的动画
                activityCommodityLibraryDetailsScreen.setVisibility(View.VISIBLE);//调用setVisibility（View.VISIBLE）使可视化的view对用户可见
                TranslateAnimation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
                ctrlAnimation.setDuration(400);//设置动画持续的时间
                this.activityCommodityLibraryDetailsScreenShow.postDelayed(new Runnable() {//表示延时执行某段代码
                    @Override
                    public void run() {
                        activityCommodityLibraryDetailsScreenShow.setVisibility(View.VISIBLE);
                        activityCommodityLibraryDetailsScreenShow.startAnimation(ctrlAnimation);
                    }
                }, 100);
                break;
            }
            case R.id.activity_commodity_library_details_screen_show_cancel: {//取消筛选
                // The panel is set to GONE and given a 400 ms slide-out to the right; the mask is
                // removed after 500 ms, longer than the animation.
                activityCommodityLibraryDetailsScreenShow.clearAnimation();
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
                translateAnimation.setDuration(400);
                activityCommodityLibraryDetailsScreenShow.setVisibility(View.GONE);
                activityCommodityLibraryDetailsScreenShow.startAnimation(translateAnimation);
                this.activityCommodityLibraryDetailsScreenShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activityCommodityLibraryDetailsScreen.setVisibility(View.GONE);
                    }
                }, 500);
                break;
            }
            case R.id.activity_commodity_library_details_screen_show_confirm: {//确认筛选
                // Position 0 clears both bounds; 1, 2 and 3 set endTime to now in yyyy-MM-dd
                // HH:mm:ss form and startTime to DateUtil's value for that many days, and the last
                // branch also takes any position above 3.
                if (fourPosition == 0) {
                    startTime = null;
                    endTime = null;
                } else if (fourPosition == 1) {
                    endTime = DateUtil.getTimes(new Date(), "yyyy-MM-dd HH:mm:ss");
                    startTime = DateUtil.getYesterdayTime(1);
                } else if (fourPosition == 2) {
                    endTime = DateUtil.getTimes(new Date(), "yyyy-MM-dd HH:mm:ss");
                    startTime = DateUtil.getYesterdayTime(2);
                } else {
                    endTime = DateUtil.getTimes(new Date(), "yyyy-MM-dd HH:mm:ss");
                    startTime = DateUtil.getYesterdayTime(3);
                }
                // Each price box is parsed on its own: "25" gives 25.0, while an empty box or text
                // such as "abc" gives -1, so one bound can be set without the other.
                if (!TextUtils.isEmpty(activityCommodityLibraryDetailsScreenShowMinPrice.getText().toString())) {
                    try {
                        startPrice = Double.parseDouble(activityCommodityLibraryDetailsScreenShowMinPrice.getText().toString());
                    } catch (NumberFormatException e) {
                        startPrice = -1;
                    }
                } else {
                    startPrice = -1;
                }
                if (!TextUtils.isEmpty(activityCommodityLibraryDetailsScreenShowMaxPrice.getText().toString())) {
                    try {
                        endPrice = Double.parseDouble(activityCommodityLibraryDetailsScreenShowMaxPrice.getText().toString());
                    } catch (NumberFormatException e) {
                        endPrice = -1;
                    }
                } else {
                    endPrice = -1;
                }
                // name holds 全部 unless a second-level category was picked after the last
                // total-category choice.
                activityCommodityLibraryDetailsTitle.setText(name);
                activityCommodityLibraryDetailsScreenShow.clearAnimation();
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
                translateAnimation.setDuration(400);
                activityCommodityLibraryDetailsScreenShow.setVisibility(View.GONE);
                activityCommodityLibraryDetailsScreenShow.startAnimation(translateAnimation);
                // Reloading waits for the 500 ms delay, after the mask is gone; autoRefresh then
                // runs the refresh listener, which resets pageNum to 1 and sends the new filters.
                this.activityCommodityLibraryDetailsScreenShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activityCommodityLibraryDetailsScreen.setVisibility(View.GONE);
                        activityCommodityLibraryDetailsSmart.autoRefresh();
                        activityCommodityLibraryDetailsWrap.scrollToPosition(0);
                    }
                }, 500);
                break;
            }
            case R.id.activity_commodity_library_details_screen_show_classify_total: {//打开/关闭 总类分类
                // Expanded shows every entry, collapsed at most six, and the flag flips on each
                // click; with 9 entries the first click shows 9 and the second shows 6 again.
                if (isTotal) {
                    if (categoryResponseList.size() < 6) {
                        commodityLibraryDetailsScreenShowClassifyTotalAdapter.add(categoryResponseList, true, categoryResponseList.size(), onePosition);
                    } else {
                        commodityLibraryDetailsScreenShowClassifyTotalAdapter.add(categoryResponseList, true, 6, onePosition);
                    }
                    isTotal = false;
                } else {
                    commodityLibraryDetailsScreenShowClassifyTotalAdapter.add(categoryResponseList, true, categoryResponseList.size(), onePosition);
                    isTotal = true;
                }
                break;
            }
            case R.id.activity_commodity_library_details_screen_show_classify: {//打开/关闭 分类
                if (isClassify) {
                    if (categoryResponseListTwo.size() < 6) {
                        commodityLibraryDetailsScreenShowClassifyAdapter.add(categoryResponseListTwo, true, categoryResponseListTwo.size());
                    } else {
                        commodityLibraryDetailsScreenShowClassifyAdapter.add(categoryResponseListTwo, true, 6);
                    }
                    isClassify = false;
                } else {
                    commodityLibraryDetailsScreenShowClassifyAdapter.add(categoryResponseListTwo, true, categoryResponseListTwo.size());
                    isClassify = true;
                }
                break;
            }
            case R.id.activity_commodity_library_details_screen_show_classify_bazaar: {//打开/关闭 市场分类
                if (isBazaar) {
                    if (marketResponseList.size() < 6) {
                        commodityLibraryDetailsScreenShowClassifyBazaarAdapter.add(marketResponseList, true, marketResponseList.size());
                    } else {
                        commodityLibraryDetailsScreenShowClassifyBazaarAdapter.add(marketResponseList, true, 6);
                    }
                    isBazaar = false;
                } else {
                    commodityLibraryDetailsScreenShowClassifyBazaarAdapter.add(marketResponseList, true, marketResponseList.size());
                    isBazaar = true;
                }
                break;
            }
            case R.id.activity_commodity_library_details_synthesize: {
                // The line under the active tab is VISIBLE and the others INVISIBLE rather than
                // GONE, so they keep their space and the tab row does not shift.
                sort = null;
                order = null;
                activityCommodityLibraryDetailsSynthesizeView.setVisibility(View.VISIBLE);
                activityCommodityLibraryDetailsSynthesizeName.setTextColor(getResources().getColor(R.color.col_e213));
                activityCommodityLibraryDetailsNewView.setVisibility(View.INVISIBLE);
                activityCommodityLibraryDetailsNewName.setTextColor(getResources().getColor(R.color.nor));
                activityCommodityLibraryDetailsPopularityView.setVisibility(View.INVISIBLE);
                activityCommodityLibraryDetailsPopularityName.setTextColor(getResources().getColor(R.color.nor));
                activityCommodityLibraryDetailsPriceView.setVisibility(View.INVISIBLE);
                activityCommodityLibraryDetailsPriceName.setTextColor(getResources().getColor(R.color.nor));
                activityCommodityLibraryDetailsSmart.autoRefresh();
                activityCommodityLibraryDetailsWrap.scrollToPosition(0);
                // Page 1 is requested once, through autoRefresh, which runs onRefresh and so
                // sortFindCommodity. The refresh path lets linkType 2, 6 or 8 override the tab's
                // sort/order. isClean is set to true only inside onRefresh.
                break;
            }
            case R.id.activity_commodity_library_details_new: {
                sort = "addTime";
                order = "desc";
                activityCommodityLibraryDetailsSynthesizeView.setVisibility(View.INVISIBLE);
                activityCommodityLibraryDetailsSynthesizeName.setTextColor(getResources().getColor(R.color.nor));
                activityCommodityLibraryDetailsNewView.setVisibility(View.VISIBLE);
                activityCommodityLibraryDetailsNewName.setTextColor(getResources().getColor(R.color.col_e213));
                activityCommodityLibraryDetailsPopularityView.setVisibility(View.INVISIBLE);
                activityCommodityLibraryDetailsPopularityName.setTextColor(getResources().getColor(R.color.nor));
                activityCommodityLibraryDetailsPriceView.setVisibility(View.INVISIBLE);
                activityCommodityLibraryDetailsPriceName.setTextColor(getResources().getColor(R.color.nor));
                activityCommodityLibraryDetailsSmart.autoRefresh();
                activityCommodityLibraryDetailsWrap.scrollToPosition(0);
                break;
            }
            case R.id.activity_commodity_library_details_popularity: {
                sort = "popular";
                order = "desc";
                activityCommodityLibraryDetailsSynthesizeView.setVisibility(View.INVISIBLE);
                activityCommodityLibraryDetailsSynthesizeName.setTextColor(getResources().getColor(R.color.nor));
                activityCommodityLibraryDetailsNewView.setVisibility(View.INVISIBLE);
                activityCommodityLibraryDetailsNewName.setTextColor(getResources().getColor(R.color.nor));
                activityCommodityLibraryDetailsPopularityView.setVisibility(View.VISIBLE);
                activityCommodityLibraryDetailsPopularityName.setTextColor(getResources().getColor(R.color.col_e213));
                activityCommodityLibraryDetailsPriceView.setVisibility(View.INVISIBLE);
                activityCommodityLibraryDetailsPriceName.setTextColor(getResources().getColor(R.color.nor));
                activityCommodityLibraryDetailsSmart.autoRefresh();
                activityCommodityLibraryDetailsWrap.scrollToPosition(0);
                break;
            }
            case R.id.activity_commodity_library_details_price: {
                // Each click flips the direction and the highlighted arrow; starting from 0, three
                // clicks give asc, desc, asc. sort is set to price after either branch.
                if (sorePrice == 0) {
                    order = "asc";
                    sorePrice = 1;
                    storeDetailsPriceUp.setImageResource(R.mipmap.price_up_se);
                    storeDetailsPriceDown.setImageResource(R.mipmap.price_down);
                } else {
                    order = "desc";
                    sorePrice = 0;
                    storeDetailsPriceUp.setImageResource(R.mipmap.price_up);
                    storeDetailsPriceDown.setImageResource(R.mipmap.price_down_se);
                }
                sort = "price";
                activityCommodityLibraryDetailsSynthesizeView.setVisibility(View.INVISIBLE);
                activityCommodityLibraryDetailsSynthesizeName.setTextColor(getResources().getColor(R.color.nor));
                activityCommodityLibraryDetailsNewView.setVisibility(View.INVISIBLE);
                activityCommodityLibraryDetailsNewName.setTextColor(getResources().getColor(R.color.nor));
                activityCommodityLibraryDetailsPopularityView.setVisibility(View.INVISIBLE);
                activityCommodityLibraryDetailsPopularityName.setTextColor(getResources().getColor(R.color.nor));
                activityCommodityLibraryDetailsPriceView.setVisibility(View.VISIBLE);
                activityCommodityLibraryDetailsPriceName.setTextColor(getResources().getColor(R.color.col_e213));
                activityCommodityLibraryDetailsSmart.autoRefresh();
                activityCommodityLibraryDetailsWrap.scrollToPosition(0);
                break;
            }
            case R.id.activity_commodity_library_details_find: {
                // Opens HomeFindActivity without passing any of the current filter values.
                Intent intent = new Intent(this, HomeFindActivity.class);
                startActivity(intent);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * An empty or missing page rolls pageNum back, so the next load-more asks for the same page
     * again instead of skipping one. The "未搜索到商品" toast shows only for a fresh search (isClean),
     * not when load-more simply runs out of rows. When a response arrives, its rows still go to
     * the adapter with the current isClean flag.
     */
    @Override
    public void findCommodity(CommodityResponse commodityResponse) {
        // The reply replaces the stored response, even when it is null.
        this.commodityResponse = commodityResponse;
        if (this.commodityResponse == null || this.commodityResponse.getRows() == null || this.commodityResponse.getRows().size() == 0) {
            pageNum--;
            if (isClean) {
                ToastMessage(R.mipmap.toast_x, 0, "未搜索到商品");
            }
        }
        // A null reply has already rolled pageNum back above and leaves both adapters untouched.
        if (this.commodityResponse == null) {
            return;
        }
        // Only the adapter on screen gets the rows; the other keeps what it had, which is why
        // switching layouts triggers a refresh.
        if (isList) {
            homeRecycleAdapter.add(this.commodityResponse.getRows(), isClean);
        } else {
            homeFindCommodityAdapter.add(this.commodityResponse.getRows(), isClean);
        }
    }

    @Override
    public void getCategoryList(List<CategoryResponse> categoryResponseList) {
        // The received list replaces the field, so later expand and collapse clicks use it. The
        // loop finds the entry whose id equals oneId and records its position and name in the
        // header; with no match onePosition keeps its earlier value, and with repeated ids the
        // last match wins.
        this.categoryResponseList = categoryResponseList;
        for (int i = 0; i < categoryResponseList.size(); i++) {
            if (categoryResponseList.get(i).getId() == oneId.intValue()){
                onePosition = i;
                activityCommodityLibraryDetailsScreenShowClassifyTotalName.setText("总类 丨 " + categoryResponseList.get(i).getName());
            }
        }
        if (categoryResponseList.size() < 6) {
            commodityLibraryDetailsScreenShowClassifyTotalAdapter.add(this.categoryResponseList, true, categoryResponseList.size(), onePosition);
        } else {
            commodityLibraryDetailsScreenShowClassifyTotalAdapter.add(this.categoryResponseList, true, 6, onePosition);
        }
    }

    @Override
    public void getCategoryListTwo(List<CategoryResponse> categoryResponseListTwo) {
        // The presenter's list is kept and changed in place: a 全部 entry with id and pid -1 is put
        // at index 0, so a reply of 5 becomes 6 entries and all 6 are shown collapsed. Selecting
        // that entry sets twoId back to -1.
        this.categoryResponseListTwo = categoryResponseListTwo;
        CategoryResponse categoryResponse = new CategoryResponse();
        categoryResponse.setName("全部");
        categoryResponse.setId(-1);
        categoryResponse.setPid(-1);
        this.categoryResponseListTwo.add(0, categoryResponse);
        if (this.categoryResponseListTwo.size() < 6) {
            commodityLibraryDetailsScreenShowClassifyAdapter.add(this.categoryResponseListTwo, true, this.categoryResponseListTwo.size());
        } else {
            commodityLibraryDetailsScreenShowClassifyAdapter.add(this.categoryResponseListTwo, true, 6);
        }
    }

    @Override
    public void getMarketList(List<MarketResponse> marketResponseList) {
        // A 全部 entry with id -1 is put at index 0 of the presenter's list, so choosing it puts
        // threeId back to -1; a reply of 7 markets becomes 8 entries, 6 of them shown until
        // expanded.
        this.marketResponseList = marketResponseList;
        MarketResponse marketResponse = new MarketResponse();
        marketResponse.setName("全部");
        marketResponse.setId(-1);
        this.marketResponseList.add(0, marketResponse);
        if (this.marketResponseList.size() < 6) {
            commodityLibraryDetailsScreenShowClassifyBazaarAdapter.add(this.marketResponseList, true, this.marketResponseList.size());
        } else {
            commodityLibraryDetailsScreenShowClassifyBazaarAdapter.add(this.marketResponseList, true, 6);
        }
    }

    /**
     * Returns this activity, which initView uses as the context for the adapters and layout
     * managers.
     */
    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_library_details;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_commodity_library_details;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }
}
