/*
 * Shows the user's sales orders as a paged list with pull-to-refresh and load-more, and lets the
 * user cancel an order or open its logistics screen. Every list request goes through the presenter
 * with a page size of 10, and each reply arrives in getSalesReturnDingDanList. That method either
 * rebuilds the accumulated loadedRows or, when isAdapter is set, patches a single row. Cancel and
 * logistics taps record which page and slot the row came from. After a cancel succeeds, or the
 * logistics screen returns RESULT_OK, that page is fetched again and only that row is replaced.
 * The listeners set pageNum, isClean and isAdapter before each request because the callback reads
 * them to decide how to merge the reply.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.SalesReturnDingDanDetailsResponse;
import zb.com.randao.www.zhebao.service.entity.SalesReturnDingDanResponse;
import zb.com.randao.www.zhebao.service.presenter.salesReturn.SalesReturnDingDanPresenter;
import zb.com.randao.www.zhebao.service.presenter.salesReturn.SalesReturnDingDanView;
import zb.com.randao.www.zhebao.ui.adapter.MySaleDingdanAdapter;
import zb.com.randao.www.zhebao.ui.view.CommonDialog;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration;

/**
 * 销售订单
 */
public class MySaleDingdanActivity extends MyBaseActivity<SalesReturnDingDanPresenter> implements SalesReturnDingDanView, View.OnClickListener {
    @BindView(R.id.activity_my_sale_dingdan_back)
    LinearLayout activityMySaleDingdanBack;
    @BindView(R.id.my_sale_dingdan_wrap)
    RecyclerView mySaleDingdanWrap;
    @BindView(R.id.my_sale_dingdan_smart)
    SmartRefreshLayout mySaleDingdanSmart;
    /**
     * Page most recently asked for by load-more. Refresh resets it to 1, and an empty reply steps
     * it back one so the next load-more asks for the same page again.
     */
    private int pageNum = 1;
    /**
     * Read by the list callback: true clears loadedRows before the reply is added, false appends
     * to it.
     */
    private Boolean isClean = true;

    private MySaleDingdanAdapter mySaleDingdanAdapter;

    private Boolean isAdapter = false;//是否为adapter专用加载，默认为false
    private int adapterPage = 1;//修改的是哪一页
    /**
     * One-based slot within adapterPage; the callback reads index adapterPosition - 1 of the
     * reloaded page.
     */
    private int adapterPosition = 0;//修改的是第几条数据
    /**
     * Absolute index into loadedRows of the row that a patch reply overwrites.
     */
    private int position = 0;//记录点击的是第几条数据

    private SalesReturnDingDanResponse salesReturnDingDanResponse = new SalesReturnDingDanResponse();//所修改的数据
    /**
     * Every row received since the last refresh, in page order; the whole list is handed to the
     * adapter after each reply.
     */
    private List<SalesReturnDingDanResponse.RowsBean> loadedRows = new ArrayList<>();//已加载的全部数据

    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    protected SalesReturnDingDanPresenter createPresenter() {
        return new SalesReturnDingDanPresenter(this);
    }

    @Override
    public void initView() {
        // A one-column vertical grid, so each order takes a full row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        mySaleDingdanWrap.setLayoutManager(gridLayoutManager);
        mySaleDingdanWrap.addItemDecoration(new SpaceItemDecoration(1, 10, false, false, false));
        mySaleDingdanAdapter = new MySaleDingdanAdapter(getActivity(), salesReturnDingDanResponse.getRows());
        mySaleDingdanWrap.setAdapter(mySaleDingdanAdapter);
        mySaleDingdanSmart.autoRefresh();
        mySaleDingdanSmart.setEnableRefresh(true);
        mySaleDingdanSmart.setEnableLoadmore(true);
        // Content is locked while refreshing, and load-more is off while the list does not fill
        // the screen.
        mySaleDingdanSmart.setDisableContentWhenRefresh(true);
        mySaleDingdanSmart.setEnableLoadmoreWhenContentNotFull(false);
        mySaleDingdanSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and marks the reply to replace everything loaded so
                // far.
                pageNum = 1;
                isClean = true;
                presenter.salesReturnDingDanList(user.getToken(), 1, 10);
                refreshLayout.finishRefresh();
            }
        });
        mySaleDingdanSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more advances the page and marks the reply to be appended.
                pageNum++;
                isClean = false;
                presenter.salesReturnDingDanList(user.getToken(), pageNum, 10);
                refreshLayout.finishLoadmore();
            }
        });
        mySaleDingdanAdapter.setOnQXTHOnClickListener(new MySaleDingdanAdapter.OnQXTHOnClickListener() {
            @Override
            public void onQXTHOnClick(SalesReturnDingDanResponse.RowsBean content, int position) {
                // pages hold 10 rows and are numbered from 1
                adapterPage = position / 10 + 1;
                // For example, row 23 gives adapterPage 3 and adapterPosition 4, the fourth row of
                // the third page.
                adapterPosition = position % 10 + 1;
                // The absolute index is kept as well, because the patch writes into loadedRows at
                // this index.
                MySaleDingdanActivity.this.position = position;
                CommonDialog commonDialog = new CommonDialog(MySaleDingdanActivity.this);
                commonDialog.setCancelable(false);
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.show();
                commonDialog.setCancel("确定取消当前订单吗？", "确定", "取消", true);
                commonDialog.setBtnOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cancel request is sent only from the confirm button. Its result
                        // arrives in salesReturnDingDanCancel, which reloads the recorded page.
                        presenter.saleReturnDingDanCancel(user.getToken(), content.getId());
                        commonDialog.dismiss();
                    }
                });
            }
        });

        mySaleDingdanAdapter.setOnWLDHOnClickListener(new MySaleDingdanAdapter.OnWLDHOnClickListener() {
            @Override
            public void onWLDHOnClick(SalesReturnDingDanResponse.RowsBean content, int position) {
                // pages hold 10 rows and are numbered from 1
                adapterPage = position / 10 + 1;
                adapterPosition = position % 10 + 1;
                MySaleDingdanActivity.this.position = position;
                Intent intent = new Intent(MySaleDingdanActivity.this, LogisticsActivity.class);
                intent.putExtra("id",content.getId());
                // Request code 1 is matched in onActivityResult, which refreshes this row when the
                // logistics screen returns RESULT_OK.
                startActivityForResult(intent,1);
            }
        });

        activityMySaleDingdanBack.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // Patch mode: the page holding the tapped row is fetched again, and only that
                    // row is replaced.
                    isAdapter=true;
                    presenter.salesReturnDingDanList(user.getToken(), adapterPage, 10);
                }
                break;
        }
    }

    @Override
    public void initData() {
        // Loads page 1 without setting isClean, relying on its initial true value so the reply
        // replaces the list.
        presenter.salesReturnDingDanList(user.getToken(), 1, 10);
    }

    public List<String> getList() {
        List<String> list = new ArrayList<>();
        list.add("测试1");
        list.add("测试2");
        list.add("测试3");
        list.add("测试4");
        list.add("测试5");
        list.add("测试6");
        return list;
    }

    @Override
    public void getSalesReturnDingDanList(SalesReturnDingDanResponse salesReturnDingDanResponse) {
        // Patch mode copies the recorded slot of the reloaded page over the same row in
        // loadedRows. For row 23, index 3 of page 3 is written to loadedRows[23]. The stored
        // response and pageNum stay as they were.
        if (isAdapter) {
            loadedRows.set(position, salesReturnDingDanResponse.getRows().get(adapterPosition - 1));
            mySaleDingdanAdapter.add(loadedRows, true);
        } else {
            this.salesReturnDingDanResponse = salesReturnDingDanResponse;
            // A null or empty reply undoes the load-more increment; for example, pageNum 4 drops
            // back to 3.
            if (salesReturnDingDanResponse == null || salesReturnDingDanResponse.getRows() == null || salesReturnDingDanResponse.getRows().size() == 0) {
                pageNum--;
            }
            if (isClean) {
                loadedRows.clear();
            }
            if (salesReturnDingDanResponse != null && salesReturnDingDanResponse.getRows() != null) {
                loadedRows.addAll(salesReturnDingDanResponse.getRows());
            }
            mySaleDingdanAdapter.add(loadedRows, true);
        }
        // Cleared after every reply, so only the one reply that follows a cancel or a logistics
        // return is treated as a patch.
        isAdapter = false;
    }

    @Override
    public void getSalesReturnDingDanDetails(SalesReturnDingDanDetailsResponse salesReturnDingDanDetailsResponse) {

    }

    @Override
    public void salesReturnDingDanCancel(BaseResponse baseResponse) {
        // Only status 200 shows the toast and reloads the row; any other status changes nothing
        // here.
        if (baseResponse.getStatus() == 200) {
            isAdapter=true;
            ToastMessage(R.mipmap.toast_succee, 0, "取消成功");
            presenter.salesReturnDingDanList(user.getToken(), adapterPage, 10);
        }
    }

    @Override
    public void logisticsSales(BaseResponse response) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_my_sale_dingdan_back:
                finishActivity();
                break;
        }
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_my_sale_dingdan;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_sale_dingdan;
    }
}
