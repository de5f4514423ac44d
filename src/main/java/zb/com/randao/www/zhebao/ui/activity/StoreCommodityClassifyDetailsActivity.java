/*
 * Lists one shop category's products in pages of ten, newest first by addTime, with
 * pull-to-refresh and load-more. The category id, shop id and title come from the intent. initData
 * fetches page 1 through StorePresenter, and each result comes back to findCommodity, which passes
 * the rows and the isClean flag to the adapter. The refresh listener, the load-more listener and
 * the callback share pageNum and isClean. Refresh sets page 1 with isClean true, load-more moves
 * to the next page with isClean false, and an empty page steps the counter back. The other
 * StoreView callbacks are not used by this screen.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.CommodityResponse;
import zb.com.randao.www.zhebao.service.entity.StoreResponse;
import zb.com.randao.www.zhebao.service.presenter.store.StorePresenter;
import zb.com.randao.www.zhebao.service.presenter.store.StoreView;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.adapter.StoreCommodityClassifyDetailsAdapter;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration;

/**
 * 商铺商品详细分类
 */

public class StoreCommodityClassifyDetailsActivity extends MyBaseActivity<StorePresenter> implements View.OnClickListener, StoreView {

    @BindView(R.id.store_commodity_classify_details_back)
    ImageView storeCommodityClassifyDetailsBack;
    @BindView(R.id.store_commodity_classify_details_title)
    TextView storeCommodityClassifyDetailsTitle;
    @BindView(R.id.store_commodity_classify_details_wrap)
    RecyclerView storeCommodityClassifyDetailsWrap;
    @BindView(R.id.store_commodity_classify_details_smart)
    SmartRefreshLayout storeCommodityClassifyDetailsSmart;
    private View relativeLayout;
    private StoreCommodityClassifyDetailsAdapter storeCommodityClassifyDetailsAdapter;
    /**
     * Boxed from int extras that default to -1 when absent.
     */
    private Integer shopId;
    private Integer id;
    /**
     * Last requested page; starts at 1 to match the request made in initData.
     */
    private Integer pageNum = 1;
    /**
     * True for a first-page request and false for load-more; findCommodity passes it to the
     * adapter along with the rows.
     */
    private Boolean isClean = true;
    /**
     * Placeholder whose rows seed the adapter before any reply arrives; each response replaces it.
     */
    private CommodityResponse commodityResponse = new CommodityResponse();

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_commodity_classify_details;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_store_commodity_classify_details;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter(this);
    }

    @Override
    public void initView() {
        windowManager();
        Intent intent = getIntent();
        id = intent.getIntExtra("id", -1);
        shopId = intent.getIntExtra("shopId", -1);
        String name = intent.getStringExtra("name");
        storeCommodityClassifyDetailsTitle.setText(name);
        // A single-column grid, so products appear as one vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        storeCommodityClassifyDetailsWrap.setLayoutManager(gridLayoutManager);
        storeCommodityClassifyDetailsWrap.addItemDecoration(new SpaceItemDecoration(1, 0, false, false, false));
        //设置适配器
        storeCommodityClassifyDetailsAdapter = new StoreCommodityClassifyDetailsAdapter(this, commodityResponse.getRows());
        storeCommodityClassifyDetailsWrap.setAdapter(storeCommodityClassifyDetailsAdapter);
        //刷新
        storeCommodityClassifyDetailsSmart.setEnableRefresh(true);
        storeCommodityClassifyDetailsSmart.setEnableLoadmore(true);
        // Content ignores touches while a refresh runs, and load-more is not offered when the rows
        // do not fill the screen.
        storeCommodityClassifyDetailsSmart.setDisableContentWhenRefresh(true);
        storeCommodityClassifyDetailsSmart.setEnableLoadmoreWhenContentNotFull(false);
        storeCommodityClassifyDetailsSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                // Resets paging, so the next load-more after this asks for page 2.
                pageNum = 1;
                isClean = true;
                // Same query as initData: city id and token, this shopId, page 1 of 10 sorted by
                // addTime desc, filtered by the category id.
                presenter.findCommodity(MyApp.cityResponse.getId(), user.getToken(), -1, -1, "", shopId, -1.0, -1.0, "", "", 1, 10, "addTime", "desc", id);
                // The spinner closes as soon as the request is sent, not when the reply arrives.
                refresh.finishRefresh();
            }
        });
        storeCommodityClassifyDetailsSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refresh) {
                // The counter moves forward before the request; findCommodity steps it back if the
                // page comes back empty.
                pageNum++;
                isClean = false;
                presenter.findCommodity(MyApp.cityResponse.getId(), user.getToken(), -1, -1, "", shopId, -1.0, -1.0, "", "", pageNum, 10, "addTime", "desc", id);
                refresh.finishLoadmore();
            }
        });
        storeCommodityClassifyDetailsBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        presenter.findCommodity(MyApp.cityResponse.getId(), user.getToken(), -1, -1, "", shopId, -1.0, -1.0, "", "", 1, 10, "addTime", "desc", id);
    }

    /**
     * On API levels above 18, sets the toptop view in the header to the full display width and the
     * system status bar height. The height stays 0 if that dimension is not found.
     */
    public void windowManager() {
        relativeLayout = findViewById(R.id.store_commodity_classify_details_head);
        if (Build.VERSION.SDK_INT > 18) {
            int statusBarHeight1 = 0;
            //获取status_bar_height资源的ID
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
            }
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(getActivity().getWindowManager().getDefaultDisplay().getWidth(), statusBarHeight1);
            LinearLayout top = (LinearLayout) relativeLayout.findViewById(R.id.toptop);
            top.setLayoutParams(lp);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.store_commodity_classify_details_back:
                finishActivity();
                break;
        }
    }

    @Override
    public void findCommodity(CommodityResponse commodityResponse) {
        // Stored even when null.
        this.commodityResponse = commodityResponse;
        // Undoes the page advance when no rows arrive, so the next load-more asks for the same
        // page again. For example, if page 3 comes back empty, pageNum returns to 2 and the next
        // load-more requests page 3 again.
        if (commodityResponse == null || commodityResponse.getRows() == null || commodityResponse.getRows().size() == 0) {
            pageNum--;
        }
        // Only a null response stops here; a response whose rows are null or empty still reaches
        // the adapter.
        if (commodityResponse == null) {
            return;
        }
        // isClean is true after a refresh or the first load, and false after a load-more.
        storeCommodityClassifyDetailsAdapter.add(commodityResponse.getRows(), isClean);
    }

    /**
     * StoreView callbacks that this screen leaves empty.
     */
    @Override
    public void storeCollectAdd(BaseResponse baseResponse) {

    }

    @Override
    public void storeCollectDel(BaseResponse baseResponse) {

    }

    @Override
    public void getStoreDetails(StoreResponse storeResponse) {

    }
}
