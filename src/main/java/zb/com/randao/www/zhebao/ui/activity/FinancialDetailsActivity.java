/*
 * Shows the bill history for the user's token as a paged, single-column list loaded through
 * WalletPresenter. initData asks for page 1, pull-to-refresh asks for page 1 again with isClean
 * set, and load-more increments pageNum and clears isClean. The billList callback hands each
 * result's rows to the adapter together with that flag, so the flag must be set before each
 * request to be seen by the callback. pageNum and isClean are the state shared between the
 * listeners and the callback, and of the WalletView callbacks only billList changes anything here.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import zb.com.randao.www.zhebao.service.entity.BillResponse;
import zb.com.randao.www.zhebao.service.entity.PayAccountResponse;
import zb.com.randao.www.zhebao.service.entity.WXResponse;
import zb.com.randao.www.zhebao.service.entity.WalletResponse;
import zb.com.randao.www.zhebao.service.entity.WithdrawLimitResponse;
import zb.com.randao.www.zhebao.service.entity.ZFBResponse;
import zb.com.randao.www.zhebao.service.presenter.wallet.WalletPresenter;
import zb.com.randao.www.zhebao.service.presenter.wallet.WalletView;
import zb.com.randao.www.zhebao.ui.adapter.FinanciaDetailsAdapter;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration;

public class FinancialDetailsActivity extends MyBaseActivity<WalletPresenter>implements WalletView ,View.OnClickListener {


    @BindView(R.id.activity_my_financial_details_back)
    LinearLayout activityMyFinancialDetailsBack;
    @BindView(R.id.activity_my_financial_details_wrap)
    RecyclerView activityMyFinancialDetailsWrap;
    @BindView(R.id.activity_my_financial_details_smart)
    SmartRefreshLayout activityMyFinancialDetailsSmart;


    /**
     * Created in initView, so a billList result must not arrive before initView has run, or the
     * add call in billList dereferences null.
     */
    private FinanciaDetailsAdapter financiaDetailsAdapter;
    /**
     * Starts as a fresh BillResponse so that its rows can be handed to the adapter in initView
     * before any response exists; each billList call replaces it.
     */
    private  BillResponse  billResponse = new BillResponse();
    /**
     * Page number of the last request; starts at 1 to match the first request made by initData.
     */
    private  int pageNum = 1;
    /**
     * Passed to the adapter's add with every result; refresh sets it true and load-more sets it
     * false just before requesting.
     */
    private  Boolean  isClean = true;


    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_financial_details;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_financial_details;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter(this);
    }

    @Override
    public void initView() {
        // One span in vertical orientation makes the grid behave as a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1,
                LinearLayoutManager.VERTICAL, false);

        activityMyFinancialDetailsWrap.setLayoutManager(gridLayoutManager);
        activityMyFinancialDetailsWrap.addItemDecoration(new SpaceItemDecoration(1, 20, false, false, false));

        financiaDetailsAdapter = new FinanciaDetailsAdapter(this,billResponse.getRows());

        activityMyFinancialDetailsWrap.setAdapter(financiaDetailsAdapter);

        activityMyFinancialDetailsSmart.setEnableRefresh(true);               //是否启用下拉刷新功能
        activityMyFinancialDetailsSmart.setEnableLoadmore(true);               //是否启用上拉加载功能
        activityMyFinancialDetailsSmart.setDisableContentWhenRefresh(true);    //是否在刷新的时候禁止列表的操作
        // Load-more stays off while the rows do not fill the screen, so a short first page does
        // not trigger a page 2 request on its own.
        activityMyFinancialDetailsSmart.setEnableLoadmoreWhenContentNotFull(false);
        activityMyFinancialDetailsSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset to 1 so that the next load-more asks for page 2; the request itself passes
                // the literal 1.
                pageNum =  1;
                isClean = true;
                // The spinner is closed on the next line, right after the request is sent, not
                // when billList receives the data.
                presenter.billList(user.getToken(),0,1,10);
                refreshLayout.finishRefresh();//传入false表示刷新失败
            }
        });
        activityMyFinancialDetailsSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request; if that page comes back empty, billList steps it
                // back, e.g. 2 becomes 3, an empty page 3 returns it to 2, and the next load-more
                // asks for page 3 again.
                pageNum++;
                isClean = false;
                presenter.billList(user.getToken(),0,pageNum,10);
                refreshlayout.finishLoadmore();//传入false表示加载失败
            }
        });
        activityMyFinancialDetailsBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        presenter.billList(user.getToken(),0,1,10);
    }

    /**
     * Builds a new six-item list of fixed strings on each call.
     */
    public List<String> getRecommendStallList(){
        List<String> list = new ArrayList<String>();
        list.add("测试1");
        list.add("测试2");
        list.add("测试3");
        list.add("测试4");
        list.add("测试5");
        list.add("测试6");
        return  list;

    }


    @Override
    public void billList(BillResponse list) {

        // A null response, null rows or empty rows all undo the increment, e.g. an empty refresh
        // drops pageNum from 1 to 0 so the next load-more asks for page 1; only a null response
        // returns early, so empty or null rows still reach the adapter.
        if ((list == null || list.getRows() == null)  || list.getRows().size() == 0){
            pageNum--;
            if (list == null) {
                return;
            }
        }
        this.billResponse = list;
        // Passes the rows with the flag set by whichever listener, or initData, made the request.
        financiaDetailsAdapter.add(list.getRows(),isClean);
    }

    /**
     * The remaining WalletView callbacks have empty bodies, so results routed to them leave this
     * screen unchanged.
     */
    @Override
    public void payAccountList(List<PayAccountResponse> list) {


    }

    @Override
    public void withdraw(BaseResponse list) {

    }

    @Override
    public void withdrawLimit(WithdrawLimitResponse rows) {

    }

    @Override
    public void zfbRechargePrepay(ZFBResponse rows) {

    }

    @Override
    public void wxRechargePrepay(WXResponse rows) {

    }

    @Override
    public void rechargeQuery(BaseResponse rows) {

    }

    @Override
    public void walletDetails(WalletResponse list) {

    }



    /**
     * Only the back container registers this listener, so any other id falls through with no
     * effect; finishActivity comes from the base class.
     */
    public void onClick(View view) {
        if(view.getId() == R.id.activity_my_financial_details_back){
            finishActivity();
        }
    }
}
