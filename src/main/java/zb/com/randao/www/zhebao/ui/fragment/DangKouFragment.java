/*
 * Paged list of the stalls for one style, which is read from the "bean" argument. It requests
 * pages of ten through the presenter's styleShop and feeds the results to FengGeDangKouAdapter,
 * replacing the data on refresh and appending on load-more. isClean and pageNum carry the mode of
 * the latest request into the styleShop callback. Tapping a stall opens its store details by shop
 * id.
 */
package zb.com.randao.www.zhebao.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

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
import zb.com.randao.www.zhebao.ui.activity.StoreDetailsActivity;
import zb.com.randao.www.zhebao.ui.adapter.fenggeguan.FengGeDangKouAdapter;

/**
 * class describe：当口
 */
public class DangKouFragment extends BaseFragment<FengGeDetailPresenter> implements FengGeDetailView {
    @BindView(R.id.rv_fengge)
    RecyclerView rvFengge;
    private FengGeDangKouAdapter fengGeDangKouAdapter;
    /**
     * Null when the argument is missing. The first request is then skipped, and a refresh just
     * ends its animation.
     */
    FenggeResponse rowsBean;
    @BindView(R.id.now_new_smart)
    SmartRefreshLayout nowNewSmart;
    private int pageNum = 1;
    private int pageSize = 10;
    private FenggeStallResponse mFenggeStallResponses;
    /**
     * Set before each request and read when the reply reaches styleShop: true replaces the adapter
     * data, false appends to it.
     */
    private boolean isClean = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dang_kou;
    }

    @Override
    protected FengGeDetailPresenter createPresenter() {
        return new FengGeDetailPresenter(this);
    }

    @Override
    public void initView(View view) {
        // getArguments must be non-null, so the fragment must be created with a bundle; user comes
        // from the base class and must be set before this runs.
        rowsBean = (FenggeResponse) getArguments().getSerializable("bean");
        if (rowsBean != null)
            presenter.styleShop(user.getToken(),rowsBean.getId(), pageNum, pageSize);

        rvFengge.setLayoutManager(new LinearLayoutManager(getActivity()));
        // null gives an adapter with no initial rows; all data later arrives through add.
        fengGeDangKouAdapter = new FengGeDangKouAdapter(getActivity(), null);
        rvFengge.setAdapter(fengGeDangKouAdapter);
        fengGeDangKouAdapter.setOnItemClickListener(new FengGeDangKouAdapter.OnItemClickListener() {
            @Override
            public void onChildItemClick(int positon, FenggeStallResponse.RowsBean rowsBean) {
                Intent intent = new Intent(getActivity(), StoreDetailsActivity.class);
                intent.putExtra("shopId", rowsBean.getShopId());
                startActivity(intent);
            }
        });


        nowNewSmart.autoRefresh();
        nowNewSmart.setEnableRefresh(true);
        nowNewSmart.setEnableLoadmore(true);
        // Blocks touches on the content while refreshing, and allows load-more only once the list
        // fills the screen.
        nowNewSmart.setDisableContentWhenRefresh(true);
        nowNewSmart.setEnableLoadmoreWhenContentNotFull(false);

        nowNewSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                isClean = true;
                // The animation is finished in hideLoading, when the reply or a failure comes back.
                if (rowsBean != null) {
                    presenter.styleShop(user.getToken(),rowsBean.getId(), pageNum, pageSize);
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });
        nowNewSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and styleShop steps it back when that
                // page comes back empty. For example, after page 3 returns nothing, pageNum is 2
                // again and the next load-more asks for page 3. The load-more animation ends right
                // away rather than on the reply.
                pageNum++;
                isClean = false;
                presenter.styleShop(user.getToken(),rowsBean.getId(), pageNum, pageSize);
                refreshLayout.finishLoadmore();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void hideLoading() {
        // Only the refresh animation is ended here; load-more ends its own animation in
        // onLoadmore.
        nowNewSmart.finishRefresh();
    }

    @Override
    public void styleShop(FenggeStallResponse rows) {
        // An empty reply undoes the page increment. After an empty refresh, pageNum goes from 1 to
        // 0, so the next load-more asks for page 1.
        if (rows == null || rows.getRows() == null || rows.getRows().size() == 0) {
            pageNum--;
        }
        mFenggeStallResponses = rows;
        // A null reply leaves the adapter untouched.
        if (mFenggeStallResponses != null)
            fengGeDangKouAdapter.add(mFenggeStallResponses.getRows(), isClean);
    }

    @Override
    public void findCommodity(CommodityResponse rows) {

    }
}
