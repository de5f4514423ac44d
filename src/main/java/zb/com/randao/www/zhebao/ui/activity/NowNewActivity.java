/*
 * Lists today's commodities for a top-level category and one of its subcategories, in a two-column
 * grid with pull-to-refresh and load-more paging. Data flows in a chain: onResume asks the
 * presenter for categories, homeCategory picks the current category and requests its children,
 * getCategoryChildList picks the first child and starts an automatic refresh, and the refresh
 * listener requests page one of commodities, which arrive in findCommodity. The fields
 * categoryResponse, categoryChildResponse, pageNum and isClean are shared between the listeners
 * and these callbacks. A commodity query runs only when both category fields are set.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.CategoryResponse;
import zb.com.randao.www.zhebao.service.entity.CommodityResponse;
import zb.com.randao.www.zhebao.service.presenter.now.NowPresenter;
import zb.com.randao.www.zhebao.service.presenter.now.NowView;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.adapter.HomeRecycleAdapter;
import zb.com.randao.www.zhebao.ui.adapter.NowNewHeadAdapter;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration;
import zb.com.randao.www.zhebao.util.DateUtil;

public class NowNewActivity extends MyBaseActivity<NowPresenter> implements View.OnClickListener, NowView {

    /**
     * One-based page index for the commodity query: refresh resets it to 1 and load-more
     * increments it.
     */
    private int pageNum = 1;
    private CategoryResponse categoryResponse;
    private CategoryResponse categoryChildResponse;
    /**
     * Passed to the adapter with each page: refresh and category changes set it to true, load-more
     * sets it to false.
     */
    private Boolean isClean = true;
    private List<CategoryResponse> categoryResponseList = new ArrayList<>();
    private List<CategoryResponse> categoryChildResponseList = new ArrayList<>();
    /**
     * Starts as an empty response so that the grid adapter can be built before any data arrives.
     */
    private CommodityResponse commodityResponse = new CommodityResponse();
    @BindView(R.id.activity_now_new_back)
    LinearLayout activityNowNewBack;
    @BindView(R.id.fragment_now_new_name)
    TextView fragmentNowNewName;
    @BindView(R.id.fragment_now_new_change)
    LinearLayout fragmentNowNewChange;
    @BindView(R.id.login_back)
    RelativeLayout loginBack;
    @BindView(R.id.activity_now_new_head_list)
    RecyclerView activityNowNewHeadList;
    @BindView(R.id.now_new_wrap)
    RecyclerView nowNewWrap;
    @BindView(R.id.now_new_smart)
    SmartRefreshLayout nowNewSmart;
    private HomeRecycleAdapter homeRecycleAdapter;
    private NowNewHeadAdapter nowNewHeadAdapter;
    private View relativeLayout;

    @Override   //处理业务逻辑，状态转变，通过调用Moldel实现
    protected NowPresenter createPresenter() {
        return new NowPresenter(this);
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    //返回当前Activity对应的布局文件id
    @Override
    protected int getLayoutId() {
        return R.layout.activity_now_new;
    }

    @Override
    public void initView() {
        // Runs before the lists are set up so that the header spacer is sized first.
        windowManager();
        //获取分类
        categoryResponse = spUtil.getCategory();
        //头部分类条
        setNowNewHeadList();
        //列表加载
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        nowNewWrap.setLayoutManager(manager);
        //设置上下间隔
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(2, 20, false, false, false);
        nowNewWrap.addItemDecoration(spaceItemDecoration);
        homeRecycleAdapter = new HomeRecycleAdapter(getActivity(), commodityResponse.getRows());
        nowNewWrap.setAdapter(homeRecycleAdapter);

        //是否启用下拉刷新功能
        nowNewSmart.setEnableRefresh(true);
        //是否启用上拉加载功能
        nowNewSmart.setEnableLoadmore(true);
        //刷新时是否禁止内容操作
        nowNewSmart.setDisableContentWhenRefresh(true);
        //内容不满一页时是否可以上拉加载更多
        nowNewSmart.setEnableLoadmoreWhenContentNotFull(false);
        //监听刷新
        nowNewSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Without both a category and a subcategory there is nothing to query, so the
                // spinner is simply closed.
                if (categoryResponse == null || categoryChildResponse == null) {
                    refreshlayout.finishRefresh();
                    return;
                }
                pageNum = 1;
                isClean = true;
                // Passes the values returned by DateUtil's today start and end methods as
                // formatted strings, then page 1 with size 10, sorted by addTime descending.
                presenter.findCommodity(MyApp.cityResponse.getId(), user.getToken(), categoryResponse.getId(),
                        categoryChildResponse.getId(), "", -1, -1, -1,
                        DateUtil.getTimes(DateUtil.getTodayStartTime(), "yyyy-MM-dd HH:mm:ss"),
                        DateUtil.getTimes(DateUtil.getTodayEndTime(), "yyyy-MM-dd HH:mm:ss"), 1, 10,
                        "addTime", "desc");
                // The spinner is closed right after the request is issued, not when findCommodity
                // receives the result.
                refreshlayout.finishRefresh();
            }
        });
        //监听加载更多
        nowNewSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (categoryResponse == null || categoryChildResponse == null) {
                    refreshlayout.finishLoadmore();
                    return;
                }
                // The page number is advanced before the request; findCommodity rolls it back if
                // the page comes back empty.
                pageNum++;
                isClean = false;
                presenter.findCommodity(MyApp.cityResponse.getId(), user.getToken(), categoryResponse.getId(),
                        categoryChildResponse.getId(), "", -1, -1, -1,
                        DateUtil.getTimes(DateUtil.getTodayStartTime(), "yyyy-MM-dd HH:mm:ss"),
                        DateUtil.getTimes(DateUtil.getTodayEndTime(), "yyyy-MM-dd HH:mm:ss"),
                        pageNum, 10, "addTime", "desc");
                refreshlayout.finishLoadmore();
            }
        });

        activityNowNewBack.setOnClickListener(this);
        fragmentNowNewChange.setOnClickListener(this);
    }

    private void setNowNewHeadList() {
        // A single-row horizontal grid makes the subcategory strip scroll sideways.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
        activityNowNewHeadList.setLayoutManager(manager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(1, 35, false, false, true);
        activityNowNewHeadList.addItemDecoration(spaceItemDecoration);

        // The adapter starts with the empty child list; subcategories reach it later through add
        // in getCategoryChildList.
        nowNewHeadAdapter = new NowNewHeadAdapter(getActivity(), categoryChildResponseList);
        activityNowNewHeadList.setAdapter(nowNewHeadAdapter);
        nowNewHeadAdapter.setOnCheckedClickListener(new NowNewHeadAdapter.OnCheckedOnClickListener() {
            @Override
            public void onCheckedClick(CategoryResponse categoryResponse, int position) {
                categoryChildResponse = categoryResponse;
                nowNewHeadAdapter.setCheckedPosition(position);
                // autoRefresh goes through the refresh listener, so paging is reset and page 1 is
                // queried for the new subcategory.
                nowNewSmart.autoRefresh();
                // Jumps back to the top so that the user sees the fresh first page.
                nowNewWrap.scrollToPosition(0);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-running homeCategory on every resume rebuilds the whole category to subcategory to
        // commodity chain each time the screen returns.
        presenter.homeCategory();
    }

    public void windowManager() {
        // 设置状态栏占位高度
        relativeLayout = findViewById(R.id.activity_now_new_head);
        // Only applies above API 18; on older versions the spacer keeps its layout size.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            int statusBarHeight1 = -1;
            //获取status_bar_height资源的ID
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            // If the system dimen is not found, the spacer height becomes 0 rather than staying
            // -1.
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
            } else {
                statusBarHeight1 = 0;
            }
            LinearLayout topTop = (LinearLayout) (relativeLayout.findViewById(R.id.toptop));
            // The spacer spans the full display width and is as tall as the status bar.
            RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(getActivity().getWindowManager().getDefaultDisplay().getWidth(), statusBarHeight1);
            topTop.setLayoutParams(llp);
        }
    }

    @Override   //点击事件处理
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_now_new_back:
                finishActivity();
                break;
            case R.id.fragment_now_new_change:
                // Moves to the next top-level category; the commodity reload waits until its
                // subcategories arrive in getCategoryChildList.
                getCategory();
                fragmentNowNewName.setText(categoryResponse.getName());
                pageNum = 1;
                isClean = true;
                presenter.getCategoryChildList(user.getToken(), categoryResponse.getId());
                break;
        }
    }

    /**
     * Advances categoryResponse to the entry after the one with the same id, wrapping around: with
     * ids [3, 5, 8], 5 becomes 8 and 8 becomes 3. If no id matches, the category is unchanged.
     */
    public void getCategory() {
        for (int i = 0; i < categoryResponseList.size(); i++) {
            if (categoryResponse.getId() == categoryResponseList.get(i).getId()) {
                if (i == categoryResponseList.size() - 1) {
                    categoryResponse = categoryResponseList.get(0);
                } else {
                    categoryResponse = categoryResponseList.get(i + 1);
                }
                return;
            }
        }
    }

    @Override
    public void getCategoryList(List<CategoryResponse> lists) {
    }

    @Override
    public void getCategoryChildList(List<CategoryResponse> lists) {
        // The field is replaced by the new list; the head adapter receives the data only through
        // add below.
        this.categoryChildResponseList = lists;
        // On a null or empty list nothing changes, so categoryChildResponse keeps any earlier
        // subcategory and no refresh starts.
        if (categoryChildResponseList != null && categoryChildResponseList.size() > 0) {
            categoryChildResponse = categoryChildResponseList.get(0);
            nowNewHeadAdapter.add(categoryChildResponseList, true);
            // 子分类到了才刷新商品：刷新要用 categoryChildResponse
            nowNewSmart.autoRefresh();
        }
    }

    @Override
    public void findCommodity(CommodityResponse responses) {
        // An empty or missing page undoes the load-more increment, so the next load-more asks for
        // the same page again; for example, pageNum 3 with no rows goes back to 2.
        if (responses == null || responses.getRows() == null || responses.getRows().size() == 0) {
            pageNum--;
            // A null response stops here, while an empty page still goes on to the adapter call
            // below.
            if (responses == null) {
                return;
            }
        }
        this.commodityResponse = responses;
        // The flag set by the last refresh, load-more or category change is passed to the adapter
        // together with the rows.
        homeRecycleAdapter.add(responses.getRows(), isClean);
    }

    @Override
    public void homeCategory(List<CategoryResponse> lists) {
        categoryResponseList = lists;
        if (lists != null && lists.size() > 0) {
            // Keeps a category already loaded from preferences instead of overriding it with the
            // first entry.
            if (categoryResponse == null) {
                categoryResponse = lists.get(0);
            }
            presenter.getCategoryChildList(user.getToken(), categoryResponse.getId());
            fragmentNowNewName.setText(categoryResponse.getName());
        } else {
            // With no categories the saved choice is cleared and the switch button is hidden,
            // though it still takes up its layout space.
            categoryResponse = null;
            spUtil.setCategory(categoryResponse);
            fragmentNowNewChange.setVisibility(View.INVISIBLE);
            // Subcategories are still requested, with -1 as the category id.
            presenter.getCategoryChildList(user.getToken(), -1);
        }
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_now_new;
    }
}
