/*
 * Lists items under three tabs, swapping which tab is highlighted and which fixed list of strings
 * the adapter shows. It overrides the hooks of MyBaseActivity: it gives the layout and root ids,
 * returns itself as the activity, and has no presenter. initView sets up the RecyclerView with an
 * UploadCommodityAdapter that starts with the first tab's list. It also sets up a
 * SmartRefreshLayout whose refresh and load-more listeners end at once without loading anything. A
 * single onClick routes the back button and the three tab buttons by view id. A tab switch is
 * skipped while the list is loading more.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.ui.adapter.UploadCommodityAdapter;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration2;

/**
 * The view fields are package-visible and filled by UploadCommodityActivity_ViewBinding, which
 * writes them directly.
 */
public class UploadCommodityActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.activity_upload_commodity_back)
    LinearLayout activityUploadCommodityBack;
    @BindView(R.id.activity_upload_commodity_all_text)
    TextView activityUploadCommodityAllText;
    @BindView(R.id.activity_upload_commodity_all_view)
    View activityUploadCommodityAllView;
    @BindView(R.id.activity_upload_commodity_all)
    LinearLayout activityUploadCommodityAll;
    @BindView(R.id.activity_upload_commodity_dcl_text)
    TextView activityUploadCommodityDclText;
    @BindView(R.id.activity_upload_commodity_dcl_view)
    View activityUploadCommodityDclView;
    @BindView(R.id.activity_upload_commodity_dcl)
    LinearLayout activityUploadCommodityDcl;
    @BindView(R.id.activity_upload_commodity_yxj_text)
    TextView activityUploadCommodityYxjText;
    @BindView(R.id.activity_upload_commodity_yxj_view)
    View activityUploadCommodityYxjView;
    @BindView(R.id.activity_upload_commodity_yxj)
    LinearLayout activityUploadCommodityYxj;
    @BindView(R.id.activity_upload_commodity_wrap)
    RecyclerView activityUploadCommodityWrap;
    @BindView(R.id.activity_upload_commodity_smart)
    SmartRefreshLayout activityUploadCommoditySmart;
    /**
     * Created once in initView and reused by every tab click, so onClick relies on initView having
     * run first.
     */
    private UploadCommodityAdapter uploadCommodityAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_commodity;
    }

    @Override
    public void initView() {
        // Lays the items out as a single vertical list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        activityUploadCommodityWrap.setLayoutManager(linearLayoutManager);
        activityUploadCommodityWrap.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 20, false));
        // The adapter starts with the same six-entry list that the 全部 tab loads, so the first
        // screen matches that tab.
        uploadCommodityAdapter = new UploadCommodityAdapter(getActivity(), getRecommendStallList());
        activityUploadCommodityWrap.setAdapter(uploadCommodityAdapter);
        // Starts the pull-to-refresh animation when the screen opens; the refresh listener below
        // ends it straight away.
        activityUploadCommoditySmart.autoRefresh();
        activityUploadCommoditySmart.setEnableRefresh(true);
        activityUploadCommoditySmart.setEnableLoadmore(true);
        // Load-more is not offered while the items do not fill the screen, for example with the
        // two-entry list of the last tab.
        activityUploadCommoditySmart.setEnableLoadmoreWhenContentNotFull(false);
        activityUploadCommoditySmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh at once without changing the data; the list only changes when a
                // tab is clicked.
                refreshLayout.finishRefresh();
            }
        });
        activityUploadCommoditySmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Ends load-more at once without adding rows.
                refreshLayout.finishLoadmore();
            }
        });
        // This activity handles the clicks of the back button and all three tabs; onClick tells
        // them apart by view id.
        activityUploadCommodityBack.setOnClickListener(this);
        activityUploadCommodityAll.setOnClickListener(this);
        activityUploadCommodityDcl.setOnClickListener(this);
        activityUploadCommodityYxj.setOnClickListener(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_upload_commodity;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    /**
     * Builds a new six-entry list on each call. 电商经验 appears twice, and the duplicate is kept as a
     * separate row.
     */
    public List<String> getRecommendStallList() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("网站公告");
        list.add("电商经验");
        list.add("杭州杂谈");
        list.add("泉州杂谈");
        list.add("电商经验");
        return list;
    }

    /**
     * Builds a new twelve-entry list on each call: the five strings of the first list followed by
     * seven more 电商经验 entries, so 电商经验 appears eight times in total.
     */
    public List<String> getRecommendStallList1() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("网站公告");
        list.add("电商经验");
        list.add("杭州杂谈");
        list.add("泉州杂谈");
        list.add("电商经验");
        list.add("电商经验");
        list.add("电商经验");
        list.add("电商经验");
        list.add("电商经验");
        list.add("电商经验");
        list.add("电商经验");
        return list;
    }

    /**
     * Builds a new two-entry list on each call.
     */
    public List<String> getRecommendStallList2() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("网站公告");
        return list;
    }

    /**
     * The three tab branches follow the same steps and differ only in which indicator and text are
     * highlighted and which list is loaded.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_upload_commodity_back://返回
                finishActivity();
                break;
            //tab
            case R.id.activity_upload_commodity_all://全部
                // Ignores the tab click while load-more is running, so the list is not swapped in
                // the middle of a load.
                if (!activityUploadCommoditySmart.isLoading()) {
                    // Shows the chosen tab's underline view and gives its text the se color. The
                    // other two tabs get black text and an INVISIBLE underline, which keeps its
                    // layout space so the tabs do not shift.
                    activityUploadCommodityAllView.setVisibility(View.VISIBLE);
                    activityUploadCommodityAllText.setTextColor(getResources().getColor(R.color.se));
                    activityUploadCommodityDclView.setVisibility(View.INVISIBLE);
                    activityUploadCommodityDclText.setTextColor(getResources().getColor(R.color.black));
                    activityUploadCommodityYxjView.setVisibility(View.INVISIBLE);
                    activityUploadCommodityYxjText.setTextColor(getResources().getColor(R.color.black));
                    // Runs the refresh animation, scrolls back to the first row, and then gives
                    // the adapter this tab's list.
                    activityUploadCommoditySmart.autoRefresh();
                    activityUploadCommodityWrap.scrollToPosition(0);
                    // true is passed along with the six-entry list; what that flag does is decided
                    // by UploadCommodityAdapter.add.
                    uploadCommodityAdapter.add(getRecommendStallList(), true);
                }
                break;
            // Same steps as the 全部 branch, but this tab is highlighted and the twelve-entry list
            // is loaded.
            case R.id.activity_upload_commodity_dcl://待处理
                if (!activityUploadCommoditySmart.isLoading()) {
                    activityUploadCommodityAllView.setVisibility(View.INVISIBLE);
                    activityUploadCommodityAllText.setTextColor(getResources().getColor(R.color.black));
                    activityUploadCommodityDclView.setVisibility(View.VISIBLE);
                    activityUploadCommodityDclText.setTextColor(getResources().getColor(R.color.se));
                    activityUploadCommodityYxjView.setVisibility(View.INVISIBLE);
                    activityUploadCommodityYxjText.setTextColor(getResources().getColor(R.color.black));
                    activityUploadCommoditySmart.autoRefresh();
                    activityUploadCommodityWrap.scrollToPosition(0);
                    uploadCommodityAdapter.add(getRecommendStallList1(), true);
                }
                break;
            // Same steps again, with this tab highlighted and the two-entry list loaded.
            case R.id.activity_upload_commodity_yxj://已下架
                if (!activityUploadCommoditySmart.isLoading()) {
                    activityUploadCommodityAllView.setVisibility(View.INVISIBLE);
                    activityUploadCommodityAllText.setTextColor(getResources().getColor(R.color.black));
                    activityUploadCommodityDclView.setVisibility(View.INVISIBLE);
                    activityUploadCommodityDclText.setTextColor(getResources().getColor(R.color.black));
                    activityUploadCommodityYxjView.setVisibility(View.VISIBLE);
                    activityUploadCommodityYxjText.setTextColor(getResources().getColor(R.color.se));
                    activityUploadCommoditySmart.autoRefresh();
                    activityUploadCommodityWrap.scrollToPosition(0);
                    uploadCommodityAdapter.add(getRecommendStallList2(), true);
                }
                break;
        }
    }
}
