/*
 * Drives the app's home screen: a two-column grid of recommended goods under a header holding a
 * banner, a navigation grid and server-built module sections, plus a category picker overlay and a
 * version check. Loading is chained through presenter callbacks. initView calls initData, whose
 * city-list callback stores the first city in MyApp.cityResponse and asks for categories. The
 * category callback then requests the banner, the modules and page 1 of recommended goods for the
 * chosen category. The fields pageNum and isClean are shared by the refresh, load-more and
 * category handlers and by goodsRecommend; they decide which page is requested and whether a
 * result replaces or extends the grid.
 */
package zb.com.randao.www.zhebao.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lany.banner.BannerAdapter;
import com.lany.banner.BannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseFragment;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.BannerResponse;
import zb.com.randao.www.zhebao.service.entity.CategoryResponse;
import zb.com.randao.www.zhebao.service.entity.CityResponse;
import zb.com.randao.www.zhebao.service.entity.CommodityResponse;
import zb.com.randao.www.zhebao.service.entity.NavResponse;
import zb.com.randao.www.zhebao.service.entity.RecommendStoreResponse;
import zb.com.randao.www.zhebao.service.entity.VersionResponse;
import zb.com.randao.www.zhebao.service.entity.home.HomeCommonBean;
import zb.com.randao.www.zhebao.service.entity.home.HomeMoudle;
import zb.com.randao.www.zhebao.service.entity.home.HomeRecomendResponse;
import zb.com.randao.www.zhebao.service.presenter.home.HomePresenter;
import zb.com.randao.www.zhebao.service.presenter.home.HomePresenterNew;
import zb.com.randao.www.zhebao.service.presenter.home.HomeView;
import zb.com.randao.www.zhebao.service.presenter.home.HomeViewNew;
import zb.com.randao.www.zhebao.service.presenter.update.UpdatePresenter;
import zb.com.randao.www.zhebao.service.presenter.update.updateView;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.activity.CityActivity;
import zb.com.randao.www.zhebao.ui.activity.CommodityLibraryActivity;
import zb.com.randao.www.zhebao.ui.activity.CommodityLibraryDetailsActivity;
import zb.com.randao.www.zhebao.ui.activity.H5Activity;
import zb.com.randao.www.zhebao.ui.activity.HomeFindActivity;
import zb.com.randao.www.zhebao.ui.activity.LoginActivity;
import zb.com.randao.www.zhebao.ui.activity.RichActivity;
import zb.com.randao.www.zhebao.ui.activity.fenggeguan.FengGeActivity;
import zb.com.randao.www.zhebao.ui.activity.news.NewsActivity;
import zb.com.randao.www.zhebao.ui.activity.stall.StallRankingActivity;
import zb.com.randao.www.zhebao.ui.adapter.HomeHotAreaAdater;
import zb.com.randao.www.zhebao.ui.adapter.HomeRecommendStallAdapter;
import zb.com.randao.www.zhebao.ui.adapter.home.HomeCategroyAdapter;
import zb.com.randao.www.zhebao.ui.adapter.home.HomeCommonAdapter;
import zb.com.randao.www.zhebao.ui.adapter.home.HomeFragmentRecycleAdapter;
import zb.com.randao.www.zhebao.ui.view.CircleProgressView;
import zb.com.randao.www.zhebao.ui.view.CommonDialog;
import zb.com.randao.www.zhebao.ui.view.HeaderRecyclerView;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration3;
import zb.com.randao.www.zhebao.util.ApkUtils;
import zb.com.randao.www.zhebao.util.AppUtils;
import zb.com.randao.www.zhebao.util.DownloadUtil;
import zb.com.randao.www.zhebao.util.SPUtil;
import zb.com.randao.www.zhebao.util.UpdateManager;

/**
 * Acts as the view for three presenters, each answering through the matching HomeView, HomeViewNew
 * or updateView callbacks below: HomePresenter from createPresenter (used as presenter),
 * HomePresenterNew built in initView, and UpdatePresenter built in initData.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements View.OnClickListener, HomeView, HomeViewNew, updateView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.fragment_home_find)
    FrameLayout fragmentHomeFind;
    @BindView(R.id.fragment_home_smart)
    SmartRefreshLayout fragmentHomeSmart;
    @BindView(R.id.fragment_home_wrap)
    HeaderRecyclerView fragmentHomeWrap;
    /**
     * Header inflated once in initView and added above the goods grid; the banner, the nav grid
     * and the module container are all looked up inside it.
     */
    private View listHeaderIcons;
    private View recommendStall;
    private RecyclerView rv_home_hot_area;
    private BannerView bannerView;
    /**
     * Banner image URLs, rebuilt in homeBanner in the same order as bannerList, so a clicked
     * banner position indexes both lists.
     */
    private List<String> mImageList = new ArrayList<>();
    private HomeHotAreaAdater homeHotAreaAdater;
    private HomeRecommendStallAdapter homeRecommendStallAdapter;
    private HomeFragmentRecycleAdapter homeRecycleAdapter;
    private HomeCommonAdapter homeCommonAdapter;
    private HomeCategroyAdapter homeCategroyAdapter;

    /**
     * Last result passed to findCommodity, stored even when null or empty.
     */
    private CommodityResponse commodityResponse = new CommodityResponse();
    private View relativeLayout;

    /**
     * Page of recommended goods last requested. It is reset to 1 on refresh, category confirm and
     * city change, raised on load-more, and lowered again by goodsRecommend when a page comes back
     * empty.
     */
    private int pageNum = 1;
    /**
     * Passed to homeRecycleAdapter.add by goodsRecommend: true makes the next result replace the
     * grid, false appends it for load-more.
     */
    private Boolean isClean = true;

    private List<CategoryResponse> categoryResponseList = new ArrayList<>();

    private List<RecommendStoreResponse> recommendStoreResponseList = new ArrayList<>();

    @BindView(R.id.fragment_home_change_name)
    TextView fragmentHomeChangeName;
    @BindView(R.id.fragment_home_change)
    LinearLayout fragmentHomeChange;
    @BindView(R.id.fragment_home_dingwei_name)
    TextView fragmentHomeDingweiName;
    @BindView(R.id.fragment_home_dingwei)
    LinearLayout fragmentHomeDingwei;
    @BindView(R.id.rv_category_type)
    RecyclerView rvCategoryType;
    @BindView(R.id.cancel_iv)
    ImageView cancel_iv;
    /**
     * Category picker overlay, shown by nav link type 9 and hidden by either button in
     * onClickedView.
     */
    @BindView(R.id.my_refund_camera)
    ConstraintLayout myRefundCamera;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Backing list handed to homeHotAreaAdater when it is built; getNavList clears and refills
     * this same instance rather than replacing it.
     */
    private List<NavResponse> navResponseList2 = new ArrayList<>();
    private HomePresenterNew homePresenterNew;
    /**
     * Banner entries matching mImageList by index; the banner click handler reads type and content
     * from here.
     */
    private List<BannerResponse> bannerList = new ArrayList<>();
    private ConstraintLayout con_content;
    @BindView(R.id.con_categroy)
    ConstraintLayout conCategroy;
    @BindView(R.id.fragment_home)
    FrameLayout fragmentHome;

    /**
     * Id of the category last tapped in the picker; the confirm button reads the stored category
     * from spUtil rather than this value.
     */
    private int categoryResponseId;

    /**
     * Selected category. It is read from spUtil in initView and on confirm, defaulted to the first
     * server category by homeCategory when none is stored, and set to null when the server returns
     * no categories.
     */
    private CategoryResponse categoryResponse;
    private Gson gson;
    private String categoryResponseStr;
    private LinearLayout ll_content;

    private HomeRecomendResponse mRecomendResponse = new HomeRecomendResponse();
    private UpdatePresenter updatePresenter;
    /**
     * Update dialog; its button handlers dismiss it through this field.
     */
    private CommonDialog dailog;
    /**
     * Version info from the last successful version() reply, read by the dialog buttons and by
     * downloadAndInstall for the package URL.
     */
    private VersionResponse versionResponse;
    @BindView(R.id.pro_v)
    CircleProgressView pro_v;
    @BindView(R.id.pro_tv)
    TextView pro_tv;
    @BindView(R.id.sts_tv)
    TextView sts_tv;
    /**
     * Download progress panel, shown by downloadAndInstall while the package downloads and hidden
     * when it finishes.
     */
    @BindView(R.id.dymic_item_vd_down_cl)
    ConstraintLayout dymic_item_vd_down_cl;
    @BindView(R.id.ib_close)
    ImageView ibClose;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }
    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    /**
     * Builds the goods grid and its header, the category adapter, the refresh listeners and the
     * nav grid, then starts loading. rv_home_hot_area must be looked up before
     * setRecommendStallList sets its adapter. initData runs last, so every callback finds its
     * views and adapters ready.
     */
    @Override
    public void initView(View view) {
        windowManager(view);
        // Restores a category chosen in an earlier session, if spUtil holds one, so homeCategory
        // keeps it instead of defaulting to the first entry.
        categoryResponse = spUtil.getCategory();
        // Created only once, so a repeated initView keeps the same presenter.
        if (this.homePresenterNew == null) {
            this.homePresenterNew = new HomePresenterNew(this);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getActivity(), 2, LinearLayoutManager.VERTICAL, false);
        fragmentHomeWrap.setLayoutManager(gridLayoutManager);
        fragmentHomeWrap.addItemDecoration(new SpaceItemDecoration(2, 20, false, true, false));
        // Inflated with the list as parent but not attached, so the layout params suit the list
        // while addHeaderView does the attaching.
        listHeaderIcons = LayoutInflater.from(this.getActivity()).inflate(R.layout.home_header_recycler_new, fragmentHomeWrap, false);

        ll_content = (LinearLayout) listHeaderIcons.findViewById(R.id.ll_content);//动态添加bean


        fragmentHomeWrap.addHeaderView(listHeaderIcons);
        // Starts with no data. homeCategory fills it, and it is attached to rvCategoryType only
        // when nav link type 9 opens the picker.
        homeCategroyAdapter = new HomeCategroyAdapter(this.getActivity(), null);
        homeCategroyAdapter.setOnItemClickListener(new HomeCategroyAdapter.OnItemClickListener() {
            @Override
            public void onChildItemClick(int position, CategoryResponse categoryResponse) {

                Log.e("类型选择", position + " === " + categoryResponse);
                spUtil.setCategory(categoryResponse);
                categoryResponseId = categoryResponse.getId();
                homeCategroyAdapter.freshCheck(position);
            }

        });

        homeRecycleAdapter = new HomeFragmentRecycleAdapter(this.getActivity(), null);
        fragmentHomeWrap.setAdapter(homeRecycleAdapter);
        fragmentHomeSmart.setEnableRefresh(true);
        fragmentHomeSmart.setEnableLoadmore(true);
        // Touches on the list are blocked during a refresh, and load-more stays off while the grid
        // does not fill the screen.
        fragmentHomeSmart.setDisableContentWhenRefresh(true);
        fragmentHomeSmart.setEnableLoadmoreWhenContentNotFull(false);

        fragmentHomeSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and marks the result to replace the grid; a missing
                // stored category is sent as -1.
                pageNum = 1;
                isClean = true;
                CategoryResponse category = spUtil.getCategory();
                homePresenterNew.goodsRecommend(MyApp.cityResponse.getId(), user.getToken(), category != null ? category.getId() : -1, pageNum, 10);

                // The refresh indicator closes straight away, before the reply reaches
                // goodsRecommend.
                refreshLayout.finishRefresh();
            }
        });
        fragmentHomeSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more requests the next page and appends it. If that page is empty,
                // goodsRecommend steps pageNum back so the same page is tried next time: at page
                // 3, load-more asks for 4, and an empty reply sets pageNum back to 3.
                pageNum++;
                isClean = false;
                CategoryResponse category = spUtil.getCategory();

                homePresenterNew.goodsRecommend(MyApp.cityResponse.getId(), user.getToken(), category != null ? category.getId() : -1, pageNum, 10);

                refreshlayout.finishLoadmore();
            }
        });

        rv_home_hot_area = listHeaderIcons.findViewById(R.id.rv_home_hot_area);
        // Nav entries are laid out four per row.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this.getActivity(), 4, LinearLayoutManager.VERTICAL, false);
        rv_home_hot_area.setLayoutManager(gridLayoutManager2);

        bannerView = (BannerView) listHeaderIcons.findViewById(R.id.student_banner);

        fragmentHomeFind.setOnClickListener(this);
        fragmentHomeChange.setOnClickListener(this);
        fragmentHomeDingwei.setOnClickListener(this);

        setRecommendStallList();
        initData();
    }

    //类型选择
    @OnClick({R.id.tv_sure, R.id.ib_close})
    public void onClickedView(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                categoryResponse = spUtil.getCategory();
                fragmentHomeChangeName.setText(categoryResponse.getName());

                // The banner, recommend and module requests all use the stored category's id.
                presenter.homeBanner(MyApp.cityResponse.getId(), categoryResponse.getId(), 1, 0);
                // Paging is reset so the recommend reply replaces the grid; the call below passes
                // page 1 directly, matching pageNum.
                isClean = true;
                pageNum = 1;
                homePresenterNew.goodsRecommend(MyApp.cityResponse.getId(), user.getToken(), categoryResponse.getId(), 1, 10);
                homePresenterNew.homeModule(categoryResponse.getId(), user.getToken());
                myRefundCamera.setVisibility(View.GONE);
                break;

            case R.id.ib_close:
                myRefundCamera.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Starts three independent loads: the city list, which chains into categories and content, the
     * nav grid, and the version check. The version check sends the installed version name parsed
     * as a double, so "2.1" is sent as 2.1.
     */
    private void initData() {
        updatePresenter = new UpdatePresenter(this);
        presenter.getCityList();
        presenter.getNavList(user.getToken());
        updatePresenter.version(1, Double.parseDouble(AppUtils.getAppVersionName(MyApp.getMyApplication())));
    }

    /**
     * Binds the nav grid to navResponseList2 and routes a tapped entry by its link type. When
     * spUtil says login is forced and the user is not logged in, the tap opens LoginActivity
     * instead and goes no further.
     */
    private void setRecommendStallList() {
        homeHotAreaAdater = new HomeHotAreaAdater(this.getActivity(), navResponseList2);
        rv_home_hot_area.setAdapter(homeHotAreaAdater);
        homeHotAreaAdater.setOnItemClickListener(new HomeHotAreaAdater.OnItemClickListener() {
            @Override
            public void onChildItemClick(int position, NavResponse navResponse) {
                int linkType = navResponse.getLinkType();
                String title = navResponse.getTitle();
                // A fresh SPUtil over the application context shadows the fragment's spUtil for
                // the rest of this handler.
                SPUtil spUtil = new SPUtil(MyApp.getMyApplication());
                if (spUtil.getIsFourceLogin()) {
                    if (!spUtil.getIsLogin()) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                }

                // Types 2, 6 and 8 all open the goods-library detail screen and differ only in the
                // linkType extra; values not listed here do nothing.
                switch (linkType) {
                    case 2:
                        goComDetail(title, linkType);
                        break;
                    case 3: //商品库
                        startActivity(new Intent(getActivity(), CommodityLibraryActivity.class));
                        break;
                    case 4://资讯
                        Intent intent3 = new Intent(getActivity(), NewsActivity.class);
                        startActivity(intent3);
                        break;
                    case 5://风格馆
                        // Passes the current city and the stored category id as pid, or -1 when no
                        // category is stored.
                        int cityId = MyApp.cityResponse.getId();
                        CategoryResponse category = spUtil.getCategory();
                        Intent intent4 = new Intent(getActivity(), FengGeActivity.class);
                        intent4.putExtra("cityId", cityId);
                        if (category != null) {
                            intent4.putExtra("pid", category.getId());
                        } else {
                            intent4.putExtra("pid", -1);
                        }
                        startActivity(intent4);

                        break;
                    case 6:
                        goComDetail(title, linkType);
                        break;
                    case 7:

                        // Unlike the other cases, this reads the fragment's categoryResponse field
                        // rather than spUtil, so a picker tap that was never confirmed is not used
                        // here.
                        int pid = categoryResponse != null ? categoryResponse.getId() : -1;
                        Intent intent = new Intent(getActivity(), StallRankingActivity.class);
                        intent.putExtra("categroyId", pid);
                        startActivity(intent);

                        break;
                    case 8:
                        goComDetail(title, linkType);

                        break;
                    case 9://类型选择
                        // Shows the overlay and attaches homeCategroyAdapter in a two-per-row grid
                        // each time the picker opens.
                        myRefundCamera.setVisibility(View.VISIBLE);
                        GridLayoutManager layoutManager2 = new GridLayoutManager(getActivity(), 2, LinearLayoutManager.VERTICAL, false);
                        rvCategoryType.setLayoutManager(layoutManager2);
                        rvCategoryType.setAdapter(homeCategroyAdapter);
                        break;
                }

            }
        });
    }

    /**
     * Opens the goods-library detail screen with the stored category id as pid (-1 if none), cid
     * fixed at -1, the nav title as name, and the link type that led here.
     */
    private void goComDetail(String title, int linkType) {
        Intent intent = new Intent(getActivity(), CommodityLibraryDetailsActivity.class);
        CategoryResponse category = spUtil.getCategory();
        if (category != null) {
            intent.putExtra("pid", category.getId());
        } else {
            intent.putExtra("pid", -1);
        }
        intent.putExtra("cid", -1);
        intent.putExtra("name", title);
        intent.putExtra("linkType", linkType);
        startActivity(intent);
    }

    /**
     * Installs a new adapter over mImageList each time banners arrive. A click uses its position
     * to index bannerList, which homeBanner fills in the same order.
     */
    private void carousel() {
        bannerView.setAdapter(new BannerAdapter<String>(mImageList) {
            @Override
            public void bindTitle(TextView titleText, String data) {

            }

            @Override
            public void bindImage(ImageView imageView, String data) {
                Glide.with(getActivity()).load(data).into(imageView);
            }


            @Override
            public void onItemClicked(int position, String data) {
                BannerResponse carouselBeans = bannerList.get(position);
                int type = carouselBeans.getType();//类型(1H5 2富文本)
                String content = carouselBeans.getContent();

                // An entry with empty content is not clickable. Type 1 opens the content as a URL
                // in H5Activity, type 2 shows it as rich text in RichActivity, and any other type
                // does nothing.
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                if (type == 1) {
                    Intent intent = new Intent(getActivity(), H5Activity.class);
                    intent.putExtra("url", bannerList.get(position).getContent());
                    intent.putExtra("title", "首页轮播详情");
                    startActivity(intent);
                } else if (type == 2) {
                    Intent intent = new Intent(getActivity(), RichActivity.class);
                    intent.putExtra("content", carouselBeans.getContent());
                    startActivity(intent);

                }


            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerView != null) {
            bannerView.stopAutoPlay();
            bannerView = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Log.i("onHiddenChanged", "HomeFragment");
        }
    }

    /**
     * Sizes the toptop placeholder in the head view to the full display width and the system
     * status-bar height, looked up by resource name, so the head content sits below the status
     * bar. If that dimen is not found the height stays 0, and on API 18 and lower nothing is
     * changed.
     */
    public void windowManager(View view) {
        relativeLayout = (View) view.findViewById(R.id.fragment_home_head);

        if (Build.VERSION.SDK_INT > 18) {//状态栏高度占位
            int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            if (resourceId > 0) {
                statusBarHeight = this.getResources().getDimensionPixelSize(resourceId);
            }
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(this.getActivity().getWindowManager().getDefaultDisplay().getWidth(), statusBarHeight);
            ((LinearLayout) relativeLayout.findViewById(R.id.toptop)).setLayoutParams(params2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == -1) {
            pageNum = 1;
            isClean = true;
            fragmentHomeDingweiName.setText(MyApp.cityResponse.getName());
            presenter.homeCategory();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_home_find:
                //搜索
                if (spUtil.getIsFourceLogin()) {
                    if (!spUtil.getIsLogin()) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        return;
                    }
                }

                Intent intent = new Intent(getActivity(), HomeFindActivity.class);
                startActivity(intent);
                break;
            case R.id.fragment_home_change:
                break;
            case R.id.fragment_home_dingwei:
                //定位
                Intent intent3 = new Intent(getActivity(), CityActivity.class);
                startActivityForResult(intent3, 1);
                break;
        }
    }

    @Override
    public void homeBanner(List<BannerResponse> bannerList) {
        if (bannerList != null && bannerList.size() > 0) {
            this.bannerList = bannerList;
            mImageList = new ArrayList<>();
            for (int i = 0; i < bannerList.size(); i++) {
                mImageList.add(bannerList.get(i).getImgUrl());
            }
            bannerView.setVisibility(View.VISIBLE);
            carousel();
        } else {
            bannerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void findCommodity(CommodityResponse commodityResponse) {
        if (commodityResponse != null && commodityResponse.getRows() != null && commodityResponse.getRows().size() > 0) {

        } else {
        }

        this.commodityResponse = commodityResponse;
    }

    @Override
    public void getCategoryList(List<CategoryResponse> categoryResponseList) {

    }


    @Override
    public void homeCategory(List<CategoryResponse> categoryResponseList) {
        this.categoryResponseList = categoryResponseList;
        // Only a non-null list reaches the adapter; an empty list still takes the else branch
        // below.
        if (this.categoryResponseList != null) {
            homeCategroyAdapter.add(categoryResponseList, true);
        }

        if (categoryResponseList != null && categoryResponseList.size() > 0) {
            if (categoryResponse == null) {
                categoryResponse = categoryResponseList.get(0);
                spUtil.setCategory(categoryResponse);
            }
            fragmentHomeChange.setVisibility(View.VISIBLE);

            fragmentHomeChangeName.setText(categoryResponse.getName());
            presenter.homeBanner(MyApp.cityResponse.getId(), categoryResponse.getId(), 1, 0);
            homePresenterNew.homeModule(categoryResponse.getId(), user.getToken());
            homePresenterNew.goodsRecommend(MyApp.cityResponse.getId(), user.getToken(), categoryResponse.getId(), 1, 10);

        } else {
            categoryResponse = null;
            spUtil.setCategory(categoryResponse);

            fragmentHomeChange.setVisibility(View.INVISIBLE);
            presenter.homeBanner(MyApp.cityResponse.getId(), -2, 1, 0);
            homePresenterNew.homeModule(-1, user.getToken());
            homePresenterNew.goodsRecommend(MyApp.cityResponse.getId(), user.getToken(), -1, 1, 10);
        }

    }

    @Override
    public void recommendStore(List<RecommendStoreResponse> recommendStoreResponseList) {
        this.recommendStoreResponseList = recommendStoreResponseList;
    }


    @Override
    public void getCityList(List<CityResponse> cityResponseList) {
        if (cityResponseList != null && cityResponseList.size() > 0) {
            MyApp.cityResponse = cityResponseList.get(0);
            presenter.homeCategory();
        }
    }

    @Override
    public void getNavList(List<NavResponse> navResponseList) {
        navResponseList2.clear();

        if (navResponseList == null) return;

        navResponseList2.addAll(navResponseList);
        Log.e("首页导航-->", navResponseList.toString());
        homeHotAreaAdater.add(navResponseList2, true);
    }

    @Override
    public void homeModule(List<HomeMoudle> rows) {
        // One list is reused across modules and cleared before each one is filled.
        List<HomeCommonBean> homeCommonBeans = new ArrayList<>();
        homeCommonBeans.clear();
        ll_content.removeAllViews();
        if (rows == null || rows.size() == 0) {
            return;
        }

        for (int i = 0; i < rows.size(); i++) {
            // After the loop this field holds the last module's adapter; each section keeps its
            // own adapter through its RecyclerView.
            homeCommonAdapter = new HomeCommonAdapter(getActivity(), new ArrayList<HomeCommonBean>());
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.home_child_item, null);
            TextView title = inflate.findViewById(R.id.title);
            ImageView iv_new_goods = inflate.findViewById(R.id.iv_new_goods);
            RecyclerView rv_new_goods = inflate.findViewById(R.id.rv_new_goods);
            rv_new_goods.setAdapter(homeCommonAdapter);
            rv_new_goods.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            rv_new_goods.addItemDecoration(new SpaceItemDecoration3(10,3));
            rv_new_goods.setHasFixedSize(true);

            HomeMoudle homeMoudle = rows.get(i); //模块信息

            int type = homeMoudle.getType();//模块类型
            String imgUrl = homeMoudle.getImgUrl();//模块图片
            String title1 = homeMoudle.getTitle(); //模块标题

            Glide.with(this).load(imgUrl).into(iv_new_goods); //模块图片
            title.setText(title1); //模块标题

            if (type == 1) {
                if (homeMoudle.getGoodsList() != null && homeMoudle.getGoodsList().size() > 0) {
                    List<HomeMoudle.GoodsListBean> goodsListBeans = homeMoudle.getGoodsList();
                    homeCommonBeans.clear();
                    for (int j = 0; j < goodsListBeans.size(); j++) {
                        HomeMoudle.GoodsListBean goodsListBean = goodsListBeans.get(j);
                        HomeCommonBean homeCommonBean = new HomeCommonBean();
                        homeCommonBean.setGoodsId(goodsListBean.getGoodsId());
                        homeCommonBean.setName(goodsListBean.getName());
                        homeCommonBean.setPicUrl(goodsListBean.getPicUrl());
                        homeCommonBean.setPrice(goodsListBean.getPrice());
                        homeCommonBeans.add(homeCommonBean);
                    }
                    homeCommonAdapter.add(homeCommonBeans, true, type);
                }
            } else if (type == 2) {
                homeCommonBeans.clear();
                if (homeMoudle.getShopList() != null && homeMoudle.getShopList().size() > 0) {
                    List<HomeMoudle.ShopListBean> shopListBeans = homeMoudle.getShopList();
                    for (int j = 0; j < shopListBeans.size(); j++) {
                        HomeMoudle.ShopListBean shopListBean = shopListBeans.get(j);
                        HomeCommonBean homeCommonBean = new HomeCommonBean();
                        // Shops reuse the goods fields: the shop id as goodsId, the shop number as
                        // name and the head image as the picture, with no price set.
                        homeCommonBean.setGoodsId(shopListBean.getShopId());
                        homeCommonBean.setName(shopListBean.getShopNum());
                        homeCommonBean.setPicUrl(shopListBean.getHeadUrl());
                        homeCommonBeans.add(homeCommonBean);
                    }
                    homeCommonAdapter.add(homeCommonBeans, true, type);
                }
            } else if (type == 3) {
                homeCommonBeans.clear();
                if (homeMoudle.getStyleList() != null && homeMoudle.getStyleList().size() > 0) {
                    List<HomeMoudle.StyleListBean> shopListBeans = homeMoudle.getStyleList();
                    for (int j = 0; j < shopListBeans.size(); j++) {
                        HomeMoudle.StyleListBean styleListBean = shopListBeans.get(j);
                        HomeCommonBean homeCommonBean = new HomeCommonBean();
                        // Styles likewise use the style id as goodsId, with no price set.
                        homeCommonBean.setGoodsId(styleListBean.getStyleId());
                        homeCommonBean.setName(styleListBean.getName());
                        homeCommonBean.setPicUrl(styleListBean.getPicUrl());
                        homeCommonBeans.add(homeCommonBean);
                    }
                    homeCommonAdapter.add(homeCommonBeans, true, type);
                }
            }

            // Sections are appended in the order the server sent the modules.
            ll_content.addView(inflate);
        }
    }


    //获取首页推荐商品
    @Override
    public void goodsRecommend(HomeRecomendResponse homeRecomendResponse) {
        // A null or empty reply steps pageNum back by one to undo a load-more increment. After a
        // refresh with no rows, pageNum becomes 0, so the next load-more asks for page 1 again.
        if (homeRecomendResponse == null || homeRecomendResponse.getRows() == null || homeRecomendResponse.getRows().size() == 0) {
            pageNum--;
        }
        Log.e("pageNum-->", pageNum + "");
        mRecomendResponse = homeRecomendResponse;
        if (homeRecomendResponse == null) {
            return;
        }
        // A non-null reply's rows go to the adapter with isClean, so an empty first page clears
        // the grid while an empty load-more page appends nothing.
        homeRecycleAdapter.add(mRecomendResponse.getRows(), isClean);
    }

    @Override
    public void version(BaseResponse<VersionResponse> baseResponse) {
        if (baseResponse.getStatus() == 200) {
            versionResponse = baseResponse.getObj();
            String appVersionName = AppUtils.getAppVersionName(MyApp.getMyApplication());
            if (versionResponse.getVersion() > Double.valueOf(appVersionName)) {
                //更新
                if (versionResponse.getRequire() != null && versionResponse.getRequire() == 1) {
                    dailog = new CommonDialog(getActivity());
                    dailog.setCancelable(false);
                    dailog.setCanceledOnTouchOutside(false);
                    dailog.show();
                    dailog.setShowCancel(false);
                    dailog.setCancel(versionResponse.getMessage(), "去更新", "取消", true);
                    dailog.setBtnOkClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UpdateManager.openBrowser(getActivity(), versionResponse.getUrl());

                        }
                    });
                } else {
                    dailog = new CommonDialog(getActivity());
                    dailog.setCancelable(false);
                    dailog.setCanceledOnTouchOutside(false);
                    dailog.show();
                    dailog.setCancel(versionResponse.getMessage(), "去更新", "取消", true);
                    dailog.setBtnOkClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //更新
                            UpdateManager.openBrowser(getActivity(), versionResponse.getUrl());
                            dailog.dismiss();
                        }
                    });
                    dailog.setCancelOkClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dailog.dismiss();
                        }
                    });
                }
            }

        } else {
            ToastMessage(R.mipmap.toast_x, 0, baseResponse.getMsg());
        }
    }

    /**
     * Shows the progress panel at 0% and downloads the package at versionResponse's URL on
     * OkHttp's background thread into zb.apk in the download directory. It updates progress after
     * each read of up to 2048 bytes, then hides the panel and calls ApkUtils.install.
     * versionResponse must already be set by version().
     */
    private void downloadAndInstall() {
        pro_v.setCurrent(0);
        pro_tv.setText("0%");
        sts_tv.setText("正在下载安装包");
        dymic_item_vd_down_cl.setVisibility(View.VISIBLE);

        Request request = new Request.Builder()
                .url(versionResponse.getUrl())
                .build();
        OkHttpClient client = new OkHttpClient();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;

                try {
                    //下载的文件目录
                    String dirPath = DownloadUtil.isExistDir("download") + "/";
                    is = response.body().byteStream();
                    long total = response.body().contentLength();

                    File file = new File(dirPath, "zb.apk");

                    fos = new FileOutputStream(file);
                    long sum = 0;

                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percentage of bytes received so far: with a total of 4,096,000 and a sum
                        // of 1,024,000, this gives 25.
                        int progress = (int) (sum * 1.0f / total * 100);

                        // Views may only be changed on the main thread, so each progress update is
                        // posted through the activity.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pro_v.setCurrent(progress);
                                pro_tv.setText(progress + "%");
                            }
                        });

                    }

                    fos.flush();

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getActivity(), "下载完成", Toast.LENGTH_SHORT).show();
                            sts_tv.setText("下载完成");
                            dymic_item_vd_down_cl.setVisibility(View.GONE);

                        }
                    });

                    //安装应用
                    ApkUtils.install(getActivity(), dirPath, "zb.apk");

                } catch (Exception e) {

                    e.printStackTrace();

                } finally {
                    // Both streams are closed whether or not the copy succeeded, and errors while
                    // closing are ignored.
                    if (is != null) {
                        try {

                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {

                            fos.close();
                        } catch (IOException e) {

                        }

                    }

                }

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }

}
