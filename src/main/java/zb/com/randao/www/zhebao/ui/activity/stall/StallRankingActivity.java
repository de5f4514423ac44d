/*
 * Shows a ranked list of stalls for the category id passed in the starting intent, paged with
 * pull-to-refresh and load-more and filtered by a search keyword and a week/month period. Every
 * request goes through StallRankPresenter.ranking with the current categroyId, token, type,
 * keyword, pageNum and pageSize. The presenter answers through the ranking(StallRankResponse)
 * callback. The fields pageNum and isClean carry state from the trigger to that callback: refresh
 * and search reset pageNum to 1 and ask the adapter to replace its rows, while load-more advances
 * pageNum and asks it to append. Tapping a row opens StoreDetailsActivity for that row's shop.
 */
package zb.com.randao.www.zhebao.ui.activity.stall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.stallRank.StallRankResponse;
import zb.com.randao.www.zhebao.service.presenter.stallRank.StallRankPresenter;
import zb.com.randao.www.zhebao.service.presenter.stallRank.StallRankView;
import zb.com.randao.www.zhebao.ui.activity.StoreDetailsActivity;
import zb.com.randao.www.zhebao.ui.adapter.stallRank.StallRankAdapter;
import zb.com.randao.www.zhebao.util.StatusBarUtils;

/**
 * 摊位排行页面
 */
public class StallRankingActivity extends MyBaseActivity<StallRankPresenter> implements StallRankView {

    @BindView(R.id.activity_home_find_edit)
    EditText activityHomeFindEdit;
    @BindView(R.id.activity_home_find_find)
    RelativeLayout activityHomeFindFind;
    @BindView(R.id.toptop)
    LinearLayout toptop;
    @BindView(R.id.toolbar_img_title)
    LinearLayout toolbarImgTitle;
    @BindView(R.id.toolbar_img)
    Toolbar toolbarImg;
    @BindView(R.id.activity_now_new_back)
    LinearLayout activityNowNewBack;
    @BindView(R.id.login_back)
    RelativeLayout loginBack;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.fragment_now_new_name)
    TextView fragmentNowNewName;
    @BindView(R.id.fragment_now_new_change)
    LinearLayout fragmentNowNewChange;

    @BindView(R.id.rv_stall)
    RecyclerView rvStall;
    @BindView(R.id.now_new_smart)
    SmartRefreshLayout nowNewSmart;

    /**
     * Category to rank, read in initData from the "categroyId" extra and sent to the presenter as
     * is; it is -1 when the extra is absent.
     */
    private int categroyId;
    private StallRankAdapter stallRankAdapter;

    private String keyword = "";
    private String query;
    /**
     * 1-based index of the last requested page; ranking() steps it back by one when a page comes
     * back empty, so a later load-more asks for that same page again.
     */
    private int pageNum = 1;
    private Integer pageSize = 10;
    private Integer type = 1;//1 本周 2本月
    private String typeName = "本周";

    private StatusBarUtils statusBarUtils;
    private StallRankResponse mStallRankResponse;
    /**
     * Passed to the adapter with each result: true replaces the shown rows (refresh, search),
     * false appends them (load-more).
     */
    private boolean isClean = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stall_ranking;
    }

    @Override
    protected int getRootId() {
        return R.id.con_stall_rank;
    }

    @Override
    protected StallRankPresenter createPresenter() {
        return new StallRankPresenter(this);
    }

    @Override
    public void initView() {
        // The adapter starts with no rows; data reaches it only through ranking().
        stallRankAdapter = new StallRankAdapter(this, null);
        rvStall.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvStall.setAdapter(stallRankAdapter);

        stallRankAdapter.setOnItemClickListener(new StallRankAdapter.OnItemClickListener() {
            @Override
            public void onChildItemClick(int position, StallRankResponse.RowsBean bean) {
                Intent queryIntent = new Intent(getActivity(), StoreDetailsActivity.class);
                queryIntent.putExtra("shopId", bean.getShopId());
                startActivity(queryIntent);
            }
        });
        //下拉刷新和上拉加载
        nowNewSmart.autoRefresh();
        nowNewSmart.setEnableRefresh(true);
        nowNewSmart.setEnableLoadmore(true);
        nowNewSmart.setDisableContentWhenRefresh(true);
        nowNewSmart.setEnableLoadmoreWhenContentNotFull(false);
        nowNewSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                isClean = true;
                // This only starts the request; the refresh indicator is closed right away rather
                // than when the response reaches ranking().
                presenter.ranking(categroyId, user.getToken(), type, keyword, pageNum, pageSize);
                refreshlayout.finishRefresh();
            }
        });
        nowNewSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: after pages 1 and 2 are shown, pageNum becomes 3; if page 3 is empty,
                // ranking() puts it back to 2.
                pageNum++;
                isClean = false;
                presenter.ranking(categroyId, user.getToken(), type, keyword, pageNum, pageSize);
                refreshlayout.finishLoadmore();
            }
        });
        //设置搜索输入
        activityHomeFindEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = true;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        //隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) activityHomeFindEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        query = activityHomeFindEdit.getText().toString();
                        // An empty box clears the keyword, so the search falls back to the
                        // unfiltered ranking.
                        if (TextUtils.isEmpty(query)) {
                            query = "";
                        }
                        keyword = query;
                        pageNum = 1;
                        isClean = true;
                        nowNewSmart.autoRefresh();
                        // pageNum and isClean are reset first so the searched result replaces the
                        // list, starting from page 1.
                        presenter.ranking(categroyId, user.getToken(), type, keyword, pageNum, pageSize);
                        break;

                    default:
                        flag = false;
                        break;
                }
                // Returns true only for the search action, so other editor actions keep their
                // default handling.
                return flag;
            }
        });
    }

    @Override
    public void initData() {
        categroyId = getIntent().getIntExtra("categroyId", -1);
        if (null != presenter) {
            pageNum = 1;
            // The first page is requested as soon as data setup runs, with period type 1 and an
            // empty keyword.
            presenter.ranking(categroyId, user.getToken(), type, keyword, pageNum, pageSize);
        }
    }

    @OnClick({R.id.login_back, R.id.fragment_now_new_change})
    public void onClickedView(View view) {
        switch (view.getId()) {
            case R.id.login_back:
                finish();
                break;
            case R.id.fragment_now_new_change:
                // Toggles the period between 1 (week) and 2 (month), together with the label shown
                // in fragmentNowNewName; any other value of type is left unchanged.
                if (type == 1) {
                    type = 2;
                    typeName = "本月";
                } else if (type == 2) {
                    type = 1;
                    typeName = "本周";
                }
                pageNum = 1;
                nowNewSmart.autoRefresh();
                presenter.ranking(categroyId, user.getToken(), type, keyword, pageNum, pageSize);
                fragmentNowNewName.setText(typeName);
                break;
        }
    }

    @Override
    public void ranking(StallRankResponse mStallRankResponse) {
        // A null response, null rows or zero rows count as an empty page and undo the page step. A
        // first page that comes back empty therefore leaves pageNum at 0, and the next load-more
        // asks for page 1.
        if (mStallRankResponse == null || mStallRankResponse.getRows() == null || mStallRankResponse.getRows().size() == 0) {
            pageNum--;
        }
        this.mStallRankResponse = mStallRankResponse;
        // Only a null response skips the adapter; an empty row list is still handed to it along
        // with isClean.
        if (mStallRankResponse != null) {
            stallRankAdapter.add(mStallRankResponse.getRows(), isClean);
        }
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }
}
