/*
 * Shows a two-column, paged grid of commodities for the FenggeResponse passed in the fragment
 * arguments under "bean". Pages are requested through FengGeDetailPresenter.findCommodity with the
 * city id from MyApp.cityResponse, the user's token and the bean's id, and the reply comes back
 * through the findCommodity callback. Pull-to-refresh resets to page 1 and marks the next reply as
 * replacing the list, while load-more advances the page and marks it as appending. The reply
 * handler hands rows to HomeRecycleAdapter2 together with that flag, and steps the page back when
 * nothing arrives.
 */
package zb.com.randao.www.zhebao.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseFragment;
import zb.com.randao.www.zhebao.service.entity.CommodityResponse;
import zb.com.randao.www.zhebao.service.entity.fengge.FenggeResponse;
import zb.com.randao.www.zhebao.service.entity.fengge.FenggeStallResponse;
import zb.com.randao.www.zhebao.service.presenter.fengge.FengGeDetailPresenter;
import zb.com.randao.www.zhebao.service.presenter.fengge.FengGeDetailView;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.adapter.HomeRecycleAdapter2;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration;

//风格商品
public class StyleGoodsFragment extends BaseFragment<FengGeDetailPresenter> implements FengGeDetailView {


    @BindView(R.id.rv_fengge)
    RecyclerView rvFengge;
    @BindView(R.id.now_new_smart)
    SmartRefreshLayout nowNewSmart;
    /**
     * Taken from the arguments in initView; when null, refresh sends no request.
     */
    private FenggeResponse rowsBean;
    /**
     * Starts at 1, rises on each load-more and drops back by one when a reply brings no rows, so
     * the same page is asked for again next time.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * True replaces the list, false appends; set before each request and read in findCommodity
     * when the reply arrives.
     */
    private boolean isClean = true;
    private String sort = null;
    private String order = null;
    private int sorePrice = 0;
    private HomeRecycleAdapter2 homeRecycleAdapter;
    private CommodityResponse commodityResponse;
    Unbinder unbinder;

    @Override
    public void initView(View view) {
        // The list is filtered by this bean's id in every request below.
        rowsBean = (FenggeResponse) getArguments().getSerializable("bean");
        if (rowsBean != null) {
            // The first page is requested straight away with replace mode set, ahead of any
            // pull-to-refresh.
            pageNum = 1;
            isClean = true;
            presenter.findCommodity(MyApp.cityResponse.getId(),
                    user.getToken(), -1, -1, "",
                    -1, -1.0, -1.0, "", "",
                    pageNum, pageSize, sort, order, -1, rowsBean.getId());
        }
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2,
                GridLayoutManager
                        .VERTICAL, false);
        rvFengge.setLayoutManager(manager);
        rvFengge.addItemDecoration(new SpaceItemDecoration(2, 20, false, false, false));
        // The adapter starts with no data; rows arrive only through findCommodity.
        homeRecycleAdapter = new HomeRecycleAdapter2(getActivity(), null);
        rvFengge.setAdapter(homeRecycleAdapter);
        nowNewSmart.autoRefresh();
        nowNewSmart.setEnableRefresh(true);
        nowNewSmart.setEnableLoadmore(true);
        nowNewSmart.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        nowNewSmart.setEnableLoadmoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        nowNewSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1 and replaces whatever the adapter holds.
                pageNum = 1;
                isClean = true;
                // The refresh indicator closes in hideLoading, when the reply or a failure comes back.
                if (rowsBean != null) {
                    presenter.findCommodity(MyApp.cityResponse.getId(),
                            user.getToken(), -1, -1, "",
                            -1, -1.0, -1.0, "", "",
                            pageNum, pageSize, sort, order, -1, rowsBean.getId());
                } else {
                    // No request is sent here, so the indicator must be closed directly or it
                    // would keep spinning.
                    refreshLayout.finishRefresh();
                }
            }
        });
        nowNewSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request so the new number is sent.
                pageNum++;
                isClean = false;
                presenter.findCommodity(MyApp.cityResponse.getId(),
                        user.getToken(), -1, -1, "",
                        -1, -1.0, -1.0, "", "",
                        pageNum, pageSize, sort, order, -1, rowsBean.getId());
                // The load-more indicator closes as soon as the request is sent, not when the
                // reply arrives.
                refreshLayout.finishLoadmore();
            }
        });
    }


    @Override
    protected FengGeDetailPresenter createPresenter() {
        return new FengGeDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_style_goods;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void hideLoading() {
        // Only the refresh indicator is closed here; load-more closes its own.
        nowNewSmart.finishRefresh();
    }

    @Override
    public void findCommodity(CommodityResponse commodityResponse) {
        this.commodityResponse = commodityResponse;
        // A null reply, null rows or zero rows undoes the last page step. After a refresh that
        // returns nothing, pageNum falls from 1 to 0, and the next load-more raises it back to 1
        // and asks for the first page again.
        if (commodityResponse == null || commodityResponse.getRows() == null
                || commodityResponse.getRows().size() == 0) {
            pageNum--;
        }
        // A non-null reply reaches the adapter even when its rows are null or empty, carrying the
        // current isClean flag.
        if (commodityResponse != null) {
            homeRecycleAdapter.add(commodityResponse.getRows(), isClean);
        }
    }

    @Override
    public void styleShop(FenggeStallResponse fenggeStallResponse) {
    }
}
