/*
 * Shows one store's page: a header with banner, avatar, name, goods counts, a collect toggle, a
 * phone sheet and a 0–5 star rating, above a two-column commodity grid loaded ten at a time.
 * initView reads shopId from the launching intent and wires the grid, the refresh and load-more
 * listeners and the click handlers. initData asks the presenter for the store, and the presenter
 * answers through the StoreView callbacks below. The sort tabs change sort and order, then call
 * autoRefresh; the refresh listener resets pageNum and isClean before requesting page 1. The click
 * handler and the collect callbacks share isCollect and refreshDialog.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.ArrayList;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.CommodityResponse;
import zb.com.randao.www.zhebao.service.entity.StoreResponse;
import zb.com.randao.www.zhebao.service.presenter.store.StorePresenter;
import zb.com.randao.www.zhebao.service.presenter.store.StoreView;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.adapter.HomeRecycleAdapter;
import zb.com.randao.www.zhebao.ui.view.AvatarImageView;
import zb.com.randao.www.zhebao.ui.view.RefreshDialog;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration;
import zb.com.randao.www.zhebao.util.DialogUtil;
import zb.com.randao.www.zhebao.util.TextUtil;

/**
 * The type argument ties createPresenter's StorePresenter to the inherited presenter field.
 * Implementing StoreView lets that presenter push store, collect and commodity results back into
 * this screen.
 */
public class StoreDetailsActivity extends MyBaseActivity<StorePresenter> implements View.OnClickListener, StoreView {

    @BindView(R.id.store_details_bj)
    ImageView storeDetailsBj;
    @BindView(R.id.store_details_back)
    ImageView storeDetailsBack;
    @BindView(R.id.store_details_head_img)
    AvatarImageView storeDetailsHeadImg;
    @BindView(R.id.store_details_name)
    TextView storeDetailsName;
    @BindView(R.id.store_details_head_phone)
    ImageView storeDetailsHeadPhone;
    @BindView(R.id.store_details_head_collect)
    TextView storeDetailsHeadCollect;
    @BindView(R.id.iv_star1)
    ImageView iv_star1;
    @BindView(R.id.iv_star2)
    ImageView iv_star2;
    @BindView(R.id.iv_star3)
    ImageView iv_star3;
    @BindView(R.id.iv_star4)
    ImageView iv_star4;
    @BindView(R.id.iv_star5)
    ImageView iv_star5;
    @BindView(R.id.store_details_head_all_num)
    TextView storeDetailsHeadAllNum;
    @BindView(R.id.store_details_head_new_num)
    TextView storeDetailsHeadNewNum;
    /**
     * This sheet holds the store's phone number with call and cancel buttons. Only the phone icon
     * and the two buttons inside it change its visibility.
     */
    @BindView(R.id.store_details_phone_show)
    RelativeLayout storeDetailsPhoneShow;
    @BindView(R.id.store_details_phone_show_name)
    TextView storeDetailsPhoneShowName;
    @BindView(R.id.store_details_phone_show_call)
    TextView storeDetailsPhoneShowCall;
    @BindView(R.id.store_details_phone_show_cancel)
    TextView storeDetailsPhoneShowCancel;
    @BindView(R.id.store_details_classify_commodity)
    ImageView storeDetailsClassifyCommodity;
    @BindView(R.id.store_details_wrap)
    RecyclerView storeDetailsWrap;
    @BindView(R.id.store_details_smart)
    SmartRefreshLayout storeDetailsSmart;
    @BindView(R.id.store_details_synthesize)
    TextView storeDetailsSynthesize;
    @BindView(R.id.store_details_news)
    TextView storeDetailsNews;
    @BindView(R.id.store_details_popularity)
    TextView storeDetailsPopularity;
    @BindView(R.id.store_details_price)
    LinearLayout storeDetailsPrice;
    @BindView(R.id.store_details_price_up)
    ImageView storeDetailsPriceUp;
    @BindView(R.id.store_details_price_down)
    ImageView storeDetailsPriceDown;

    @BindView(R.id.store_details_find)
    LinearLayout storeDetailsFind;
    @BindView(R.id.store_details_price_name)
    TextView storeDetailsPriceName;

    /**
     * Created once in initView. Used only to show the login prompt when a logged-out user taps
     * collect.
     */
    private DialogUtil dialogUtil;
    /**
     * Reused by every navigation in onClick. Each case builds a fresh Intent before starting it.
     */
    private Intent intent;
    /**
     * Built anew on each logged-in collect tap. The collect callbacks dismiss it, so they rely on
     * a tap having created it first.
     */
    private RefreshDialog refreshDialog;

    private View relativeLayout;
    /**
     * Mirrors the phone sheet's visibility. Every branch that shows or hides the sheet also
     * updates this flag, so the phone icon can toggle it.
     */
    private boolean isPhoneShow = false;

    /**
     * Defaults to -1 when the intent carries no "shopId". It is sent with every presenter request
     * and forwarded to the classify and find screens.
     */
    private Integer shopId;
    /**
     * Starts as an empty object so a dial tap before details arrive still has something to read.
     * getStoreDetails replaces it.
     */
    private StoreResponse storeResponse = new StoreResponse();
    /**
     * Decides whether a collect tap calls storeCollectDel or storeCollectAdd. It is set from the
     * server's isCollect value and flipped by the two collect callbacks.
     */
    private Boolean isCollect = false;

    /**
     * The empty initial response supplies the adapter's first row list. findCommodity replaces it
     * with each non-null page.
     */
    private CommodityResponse commodityResponse = new CommodityResponse();
    /**
     * The page last requested. Refresh sets it to 1, load-more increments it before asking, and
     * findCommodity steps it back when a page comes back empty.
     */
    private int pageNum = 1;
    /**
     * Set to true by refresh and false by load-more, then handed to the adapter's add together
     * with the rows of the reply.
     */
    private Boolean isClean = true;
    private HomeRecycleAdapter homeRecycleAdapter;


    /**
     * The values actually sent are the strings "addTime", "price", "popular", or null for the
     * default tab. order is "desc" or "asc", or null.
     */
    private String sort = null;//1 addTime   2 price   3 popular
    private String order = null;//1 desc  2 asc
    /**
     * Direction of the next price tap: 0 gives "asc" and then becomes 1; 1 gives "desc" and then
     * becomes 0. Only the price tab touches it.
     */
    private int sorePrice = 0;

    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter(this);
    }

    @Override
    public void initView() {
        windowManager();
        // -1 is the fallback when the extra is missing. That -1 is what then gets sent to the
        // presenter.
        shopId = getIntent().getIntExtra("shopId", -1);

        if (dialogUtil == null) {
            dialogUtil = new DialogUtil(this);
        }
        // Two spans, vertical. The override always allows vertical scrolling of the grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        storeDetailsWrap.setLayoutManager(gridLayoutManager);
        storeDetailsWrap.addItemDecoration(new SpaceItemDecoration(2, 20, false, false, false));

        // The adapter starts with the rows of the empty initial response. Later pages reach it
        // only through add in findCommodity.
        homeRecycleAdapter = new HomeRecycleAdapter(getActivity(), commodityResponse.getRows());
        storeDetailsWrap.setAdapter(homeRecycleAdapter);

        //设置监听
        storeDetailsSmart.setEnableRefresh(true);//启用刷新
        storeDetailsSmart.setEnableLoadmore(true);//启用加载
        // autoRefresh fires onRefresh below, so the first commodity page loads from here rather
        // than from initData.
        storeDetailsSmart.autoRefresh();//自动刷新
        storeDetailsSmart.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止内容的一切手势操作（默认false）
        storeDetailsSmart.setEnableLoadmoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        storeDetailsSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Every refresh requests page 1 with a page size of 10 and the current sort and
                // order. finishRefresh runs right after the request is issued, not from
                // findCommodity.
                pageNum = 1;
                isClean = true;
                presenter.findCommodity(MyApp.cityResponse.getId(), user.getToken(), -1, -1, "", shopId, -1.0, -1.0, "", "", 1, 10, sort, order, -1);
                refreshlayout.finishRefresh();
            }
        });
        storeDetailsSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // Increment first, then request. If the page comes back empty, findCommodity
                // undoes it. Example: pageNum 3 becomes 4; an empty reply sets it back to 3; the
                // next load-more asks for 4 again.
                pageNum++;
                isClean = false;
                presenter.findCommodity(MyApp.cityResponse.getId(), user.getToken(), -1, -1, "", shopId, -1.0, -1.0, "", "", pageNum, 10, sort, order, -1);
                refreshlayout.finishLoadmore();

            }
        });
        //点击事件
        storeDetailsPhoneShow.setOnClickListener(null);
        // Every interactive header and tab view routes to onClick, which dispatches on the view
        // id.
        storeDetailsHeadPhone.setOnClickListener(this);
        storeDetailsPhoneShowCall.setOnClickListener(this);
        storeDetailsPhoneShowCancel.setOnClickListener(this);
        storeDetailsClassifyCommodity.setOnClickListener(this);
        storeDetailsBack.setOnClickListener(this);
        storeDetailsFind.setOnClickListener(this);
        storeDetailsSynthesize.setOnClickListener(this);
        storeDetailsNews.setOnClickListener(this);
        storeDetailsPopularity.setOnClickListener(this);
        storeDetailsPrice.setOnClickListener(this);
        storeDetailsHeadCollect.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        // Fetches only the store header data. The commodity grid is filled by the auto refresh
        // started in initView.
        presenter.getStoreDetails(user.getToken(), shopId);
    }

    /**
     * On API levels above 18, it resizes the toptop placeholder inside the header to full screen
     * width and the status bar's height. The new RelativeLayout.LayoutParams assume toptop's
     * parent is a RelativeLayout.
     */
    public void windowManager() {
        //获取顶布局
        relativeLayout = findViewById(R.id.store_details_head);
        //android4.4以上才进行方向虚拟键和状态栏的动态修改
        if (Build.VERSION.SDK_INT > 18) {
            // getIdentifier returns 0 when the dimen isn't found. height then stays 0 and the
            // placeholder collapses.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = 0;
            if (resourceId > 0) {
                height = getResources().getDimensionPixelSize(resourceId);
            }
            //拿到布局中预留的那个view 设置它的尺寸，从而进行修改
            LinearLayout fakeStatusBarView = (LinearLayout) relativeLayout.findViewById(R.id.toptop);
            fakeStatusBarView.setLayoutParams(new RelativeLayout.LayoutParams(getActivity().getWindowManager().getDefaultDisplay().getWidth(), height));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.store_details_back:
                finishActivity();
                break;
            case R.id.store_details_head_phone:
                // Flips the sheet between shown and hidden and keeps isPhoneShow in step.
                if (isPhoneShow) {
                    storeDetailsPhoneShow.setVisibility(View.GONE);
                    isPhoneShow = false;
                } else {
                    storeDetailsPhoneShow.setVisibility(View.VISIBLE);
                    isPhoneShow = true;
                }
                break;
            case R.id.store_details_phone_show_call:
                // ACTION_DIAL opens the dialer with the number filled in without placing the call.
                // Before details load, the tel comes from the empty initial StoreResponse.
                intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + storeResponse.getTel());
                intent.setData(data);
                startActivity(intent);
                storeDetailsPhoneShow.setVisibility(View.GONE);
                isPhoneShow = false;
                break;
            case R.id.store_details_phone_show_cancel:
                storeDetailsPhoneShow.setVisibility(View.GONE);
                isPhoneShow = false;
                break;
            case R.id.store_details_classify_commodity:
                // Passes the total from the latest commodity reply. That can be a later page's
                // reply rather than the first one.
                intent = new Intent(this, StoreCommodityClassifyActivity.class);
                intent.putExtra("shopId", shopId);
                intent.putExtra("total", commodityResponse.getTotal());
                startActivity(intent);
                break;
            case R.id.store_details_head_collect:
                // When logged in, a non-cancelable dialog appears and a 2-second timer dismisses
                // it if no callback has done so. Then, depending on isCollect, it removes the
                // store (the delete call takes a list holding just shopId) or adds it.
                if (spUtil.getIsLogin()){
                    refreshDialog = new RefreshDialog(this);
                    refreshDialog.setCancelable(false);
                    refreshDialog.setCanceledOnTouchOutside(false);
                    refreshDialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (refreshDialog.isShowing()) {
                                refreshDialog.dismiss();
                            }
                        }
                    }, 2000);
                    if (isCollect){
                        ArrayList<Integer> list = new ArrayList<>();
                        list.add(shopId);
                        presenter.storeCollectDel(user.getToken(), list);
                    }else {
                        presenter.storeCollectAdd(user.getToken(), shopId);
                    }
                }else {
                    // A logged-out user gets the login prompt instead. No request is sent.
                    dialogUtil.jumpLoginTips(getResources().getString(R.string.unlogin),getResources().getString(R.string.sure),getResources().getString(R.string.cancel));
                }
                break;
            case R.id.store_details_find:
                intent = new Intent(this,HomeFindActivity.class);
                intent.putExtra("shopId", shopId);
                startActivity(intent);
                break;
            // The default tab clears sort and order, reloads from page 1 through autoRefresh and
            // scrolls to the top. It highlights its own label with se2, greys the others with nor
            // and resets both price arrows.
            case R.id.store_details_synthesize:
                sort = null;
                order = null;
                storeDetailsSmart.autoRefresh();
                storeDetailsWrap.scrollToPosition(0);
                storeDetailsSynthesize.setTextColor(getResources().getColor(R.color.se2));
                storeDetailsNews.setTextColor(getResources().getColor(R.color.nor));
                storeDetailsPopularity.setTextColor(getResources().getColor(R.color.nor));
                storeDetailsPriceName.setTextColor(getResources().getColor(R.color.nor));
                storeDetailsPriceUp.setImageResource(R.mipmap.price_up);
                storeDetailsPriceDown.setImageResource(R.mipmap.price_down);
                break;
            case R.id.store_details_news:
                sort = "addTime";
                order = "desc";
                storeDetailsSmart.autoRefresh();
                storeDetailsWrap.scrollToPosition(0);
                storeDetailsSynthesize.setTextColor(getResources().getColor(R.color.nor));
                storeDetailsNews.setTextColor(getResources().getColor(R.color.se2));
                storeDetailsPopularity.setTextColor(getResources().getColor(R.color.nor));
                storeDetailsPriceName.setTextColor(getResources().getColor(R.color.nor));
                storeDetailsPriceUp.setImageResource(R.mipmap.price_up);
                storeDetailsPriceDown.setImageResource(R.mipmap.price_down);
                break;
            case R.id.store_details_popularity:
                sort = "popular";
                order = "desc";
                storeDetailsSmart.autoRefresh();
                storeDetailsWrap.scrollToPosition(0);
                storeDetailsSynthesize.setTextColor(getResources().getColor(R.color.nor));
                storeDetailsNews.setTextColor(getResources().getColor(R.color.nor));
                storeDetailsPopularity.setTextColor(getResources().getColor(R.color.se2));
                storeDetailsPriceName.setTextColor(getResources().getColor(R.color.nor));
                storeDetailsPriceUp.setImageResource(R.mipmap.price_up);
                storeDetailsPriceDown.setImageResource(R.mipmap.price_down);
                break;
            case R.id.store_details_price:
                // Price alternates asc, desc, asc on successive taps. Because other tabs never
                // reset sorePrice, returning to price continues the alternation where it left off.
                // Only the arrow for the chosen direction is highlighted.
                if (sorePrice ==0){
                    order = "asc";
                    sorePrice = 1;
                    storeDetailsPriceUp.setImageResource(R.mipmap.price_up_se);
                    storeDetailsPriceDown.setImageResource(R.mipmap.price_down);
                }else {
                    order = "desc";
                    sorePrice = 0;
                    storeDetailsPriceUp.setImageResource(R.mipmap.price_up);
                    storeDetailsPriceDown.setImageResource(R.mipmap.price_down_se);
                }
                sort = "price";
                storeDetailsSmart.autoRefresh();
                storeDetailsWrap.scrollToPosition(0);
                storeDetailsSynthesize.setTextColor(getResources().getColor(R.color.nor));
                storeDetailsNews.setTextColor(getResources().getColor(R.color.nor));
                storeDetailsPopularity.setTextColor(getResources().getColor(R.color.nor));
                storeDetailsPriceName.setTextColor(getResources().getColor(R.color.se2));

                break;
        }
    }

    @Override
    public void getStoreDetails(StoreResponse storeResponse) {
        // A null reply is ignored and the header keeps its previous contents.
        if (storeResponse == null) return;
        this.storeResponse = storeResponse;
        if (!TextUtils.isEmpty(storeResponse.getHeadUrl())) {
            Glide.with(this).load(storeResponse.getHeadUrl()).into(storeDetailsHeadImg);
        }
        storeDetailsName.setText(TextUtil.orEmpty(storeResponse.getMarketName()) + TextUtil.orEmpty(storeResponse.getShopNum()));
        // Appending "" makes a String, so setText takes the text overload rather than treating the
        // count as a resource id.
        storeDetailsHeadAllNum.setText(storeResponse.getGoodsCount() + "");
        storeDetailsHeadNewNum.setText(storeResponse.getGoodsNewCount() + "");
        if (!TextUtils.isEmpty(storeResponse.getAppBanner())) {
            Picasso.with(this).load(storeResponse.getAppBanner()).into(storeDetailsBj);
        }
        // Only the value 1 counts as collected. Any other value shows the uncollected label and
        // background.
        if (storeResponse.getIsCollect() == 1) {
            isCollect = true;
            storeDetailsHeadCollect.setText("已收藏");
            storeDetailsHeadCollect.setBackground(getDrawable(R.drawable.shape_4ba7e7_13));
        } else {
            storeDetailsHeadCollect.setText("收藏");
            storeDetailsHeadCollect.setBackground(getDrawable(R.drawable.shape_ffffff_13_no));
            isCollect = false;
        }
        // The sheet shows the same tel that the call button dials.
        storeDetailsPhoneShowName.setText(storeResponse.getTel());

        //商家评分星级展示
        if (storeResponse.getScore() != null) {
            BigDecimal score = storeResponse.getScore();
            //判断有无小数点是否是某某.5
            double xiaoNum = score.doubleValue() - score.intValue();
            if (score.intValue() == 1) {
                iv_star1.setImageResource(R.mipmap.ic_star_store_sel);
                if (xiaoNum > 0) {
                    iv_star2.setImageResource(R.mipmap.ic_star_store_galf);
                    iv_star3.setImageResource(R.mipmap.ic_star_store_nor);
                    iv_star4.setImageResource(R.mipmap.ic_star_store_nor);
                    iv_star5.setImageResource(R.mipmap.ic_star_store_nor);
                } else {
                    iv_star2.setImageResource(R.mipmap.ic_star_store_nor);
                    iv_star3.setImageResource(R.mipmap.ic_star_store_nor);
                    iv_star4.setImageResource(R.mipmap.ic_star_store_nor);
                    iv_star5.setImageResource(R.mipmap.ic_star_store_nor);
                }
            } else if (score.intValue() == 2) {
                iv_star1.setImageResource(R.mipmap.ic_star_store_sel);
                iv_star2.setImageResource(R.mipmap.ic_star_store_sel);
                if (xiaoNum > 0) {
                    iv_star3.setImageResource(R.mipmap.ic_star_store_galf);
                    iv_star4.setImageResource(R.mipmap.ic_star_store_nor);
                    iv_star5.setImageResource(R.mipmap.ic_star_store_nor);
                } else {
                    iv_star3.setImageResource(R.mipmap.ic_star_store_nor);
                    iv_star4.setImageResource(R.mipmap.ic_star_store_nor);
                    iv_star5.setImageResource(R.mipmap.ic_star_store_nor);
                }
            } else if (score.intValue() == 3) {
                iv_star1.setImageResource(R.mipmap.ic_star_store_sel);
                iv_star2.setImageResource(R.mipmap.ic_star_store_sel);
                iv_star3.setImageResource(R.mipmap.ic_star_store_sel);
                if (xiaoNum > 0) {
                    iv_star4.setImageResource(R.mipmap.ic_star_store_galf);
                    iv_star5.setImageResource(R.mipmap.ic_star_store_nor);
                } else {
                    iv_star4.setImageResource(R.mipmap.ic_star_store_nor);
                    iv_star5.setImageResource(R.mipmap.ic_star_store_nor);
                }
            } else if (score.intValue() == 4) {
                iv_star1.setImageResource(R.mipmap.ic_star_store_sel);
                iv_star2.setImageResource(R.mipmap.ic_star_store_sel);
                iv_star3.setImageResource(R.mipmap.ic_star_store_sel);
                iv_star4.setImageResource(R.mipmap.ic_star_store_sel);
                if (xiaoNum > 0) {
                    iv_star5.setImageResource(R.mipmap.ic_star_store_galf);
                } else {
                    iv_star5.setImageResource(R.mipmap.ic_star_store_nor);
                }
            } else if (score.intValue() == 5) {
                iv_star1.setImageResource(R.mipmap.ic_star_store_sel);
                iv_star2.setImageResource(R.mipmap.ic_star_store_sel);
                iv_star3.setImageResource(R.mipmap.ic_star_store_sel);
                iv_star4.setImageResource(R.mipmap.ic_star_store_sel);
                iv_star5.setImageResource(R.mipmap.ic_star_store_sel);
            } else if (score.intValue() == 0) {
                if (xiaoNum > 0) {
                    iv_star1.setImageResource(R.mipmap.ic_star_store_galf);
                    iv_star2.setImageResource(R.mipmap.ic_star_store_nor);
                    iv_star3.setImageResource(R.mipmap.ic_star_store_nor);
                    iv_star4.setImageResource(R.mipmap.ic_star_store_nor);
                    iv_star5.setImageResource(R.mipmap.ic_star_store_nor);
                } else {
                    iv_star1.setImageResource(R.mipmap.ic_star_store_nor);
                    iv_star2.setImageResource(R.mipmap.ic_star_store_nor);
                    iv_star3.setImageResource(R.mipmap.ic_star_store_nor);
                    iv_star4.setImageResource(R.mipmap.ic_star_store_nor);
                    iv_star5.setImageResource(R.mipmap.ic_star_store_nor);
                }
            }
        }
        TextUtils.isEmpty(storeResponse.getAppBanner());
    }

    /**
     * On success it closes the waiting dialog, toasts and switches the button to the collected
     * look. It sets isCollect so the next tap deletes.
     */
    @Override
    public void storeCollectAdd(BaseResponse baseResponse) {
        if (refreshDialog.isShowing()) {
            refreshDialog.dismiss();
        }
        ToastMessage(R.mipmap.toast_succee, Toast.LENGTH_SHORT, "收藏成功");
        storeDetailsHeadCollect.setText("已收藏");
        storeDetailsHeadCollect.setBackground(getDrawable(R.drawable.shape_4ba7e7_13));
        isCollect = true;
    }

    /**
     * The mirror of storeCollectAdd. It restores the uncollected label and background and clears
     * isCollect so the next tap adds.
     */
    @Override
    public void storeCollectDel(BaseResponse baseResponse) {

        if (refreshDialog.isShowing()) {
            refreshDialog.dismiss();
        }
        ToastMessage(R.mipmap.toast_succee, Toast.LENGTH_SHORT, "取消收藏成功");
        storeDetailsHeadCollect.setText("收藏");
        storeDetailsHeadCollect.setBackground(getDrawable(R.drawable.shape_ffffff_13_no));
        isCollect = false;
    }

    @Override
    public void findCommodity(CommodityResponse commodityResponse) {
        // The latest non-null response is kept because the category button reads its total. That
        // total reflects the most recently loaded page, not the first one.
        if (commodityResponse != null) this.commodityResponse = commodityResponse;
        // A null reply, null rows or an empty page rolls pageNum back by one. Example: a refresh
        // that returns no rows sets pageNum to 0, so the next load-more requests page 1 again.
        if (commodityResponse == null || commodityResponse.getRows() == null || commodityResponse.getRows().size() == 0) {
            pageNum--;
        }
        // A null reply leaves the grid untouched. A reply with empty or null rows still reaches
        // the adapter's add with the current isClean.
        if (commodityResponse != null) homeRecycleAdapter.add(commodityResponse.getRows(), isClean);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after super.onCreate. The layout must already be set by then
        // for the view lookups to succeed.
        ButterKnife.bind(this);
    }

    @Override
    protected Activity getActivity() {
        // Supplies this activity as the context for the base class and for the grid's layout
        // manager and adapter.
        return this;
    }

    @Override
    protected int getLayoutId() {
        // The layout the base class inflates for this screen. It must contain every id bound
        // above.
        return R.layout.activity_store_details;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_store_details;
    }

    @Override
    protected boolean isBlack() {
        return false;
    }
}
