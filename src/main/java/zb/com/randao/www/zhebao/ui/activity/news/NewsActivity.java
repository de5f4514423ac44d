/*
 * Shows a news screen with a horizontal strip of categories above a paged vertical list, inside a
 * pull-to-refresh layout with a search box. initData asks the presenter for categories, and
 * getNewsClassify selects the first one and starts a refresh. Refresh, load-more, search and
 * category clicks all request a page for the selected category, using getNewsListRule when its id
 * is 1 and getNewsList otherwise. Pages come back through the matching view callbacks, which
 * replace or append list items according to isClean. The callbacks share pageNum, isClean,
 * keyWords and newsClassifyResponse, and opening an item or publishing requires a login.
 */
package zb.com.randao.www.zhebao.ui.activity.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.NewsClassifyResponse;
import zb.com.randao.www.zhebao.service.entity.NewsDetailsResponse;
import zb.com.randao.www.zhebao.service.entity.NewsListResponse;
import zb.com.randao.www.zhebao.service.presenter.news.NewsPresenter;
import zb.com.randao.www.zhebao.service.presenter.news.NewsView;
import zb.com.randao.www.zhebao.ui.adapter.NewsHeadAdapter;
import zb.com.randao.www.zhebao.ui.adapter.NewsRecycleAdapter;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration;
import zb.com.randao.www.zhebao.util.DialogUtil;
import zb.com.randao.www.zhebao.util.StatusBarUtils;

public class NewsActivity extends MyBaseActivity implements NewsView {
    @BindView(R.id.activity_news_back)
    LinearLayout activityNewsBack;
    @BindView(R.id.activity_news_find)
    FrameLayout activityNewsFind;
    @BindView(R.id.activity_news_add)
    TextView activityNewsAdd;
    @BindView(R.id.activity_news_head_list)
    RecyclerView activityNewsHeadList;
    @BindView(R.id.activity_news_wrap)
    RecyclerView activityNewsWrap;
    @BindView(R.id.activity_news_smart)
    SmartRefreshLayout activityNewsSmart;
    @BindView(R.id.et_search_info)
    EditText etSearchInfo;

    @BindView(R.id.iv_publish)
    ImageView ivPublish;

    @BindView(R.id.activity_news)
    LinearLayout activityNews;
    /**
     * Feeds the vertical list; every result page is handed to it through add, together with
     * isClean.
     */
    private NewsRecycleAdapter newsRecycleAdapter;
    /**
     * Feeds the category strip, which is filled by getNewsClassify and marks the checked position
     * on click.
     */
    private NewsHeadAdapter newsHeadAdapter;

    private List<NewsClassifyResponse> newsClassifyResponseList = new ArrayList<>();
    private NewsListResponse newsListResponse = new NewsListResponse();
    /**
     * Currently selected category, or null until the category list arrives; its id picks the
     * endpoint and is sent with every list request.
     */
    private NewsClassifyResponse newsClassifyResponse;
    /**
     * 1-based page number for the list requests; load-more raises it and an empty page lowers it
     * again.
     */
    private int pageNum = 1;
    private StatusBarUtils statusBarUtils;
    private View relativeLayout;

    /**
     * Creates the presenter used by initData and by every listener registered below, after the
     * status bar helper and dialog helper, which are only created if not already set.
     */
    @Override
    public void initView() {
        if (statusBarUtils == null) {
            statusBarUtils = new StatusBarUtils(this, R.id.activity_news_head);
        }
        statusBarUtils.windowManager();
        if (dialogUtil == null) {
            dialogUtil = new DialogUtil(this);
        }
        presenter = new NewsPresenter(this);
        this.setNowNewHeadList();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.VERTICAL, false);
        activityNewsWrap.setLayoutManager(gridLayoutManager);
        activityNewsWrap.addItemDecoration(new SpaceItemDecoration(1, 2, false, false, false));
        // The adapter starts with the records of the initial NewsListResponse; later pages reach
        // it only through add.
        newsRecycleAdapter = new NewsRecycleAdapter(getActivity(), newsListResponse.getRecords());
        activityNewsWrap.setAdapter(newsRecycleAdapter);
        newsRecycleAdapter.setOnItemClickListener(new NewsRecycleAdapter.OnItemClickListener() {
            @Override
            public void onChildItemClick(int pos, NewsListResponse.RecordsBean item) {
                // Logged-out users get the login prompt instead of the details screen.
                if (!spUtil.getIsLogin()) {
                    dialogUtil.jumpLoginTips(getResources().getString(R.string.unlogin), getResources().getString(R.string.sure), getResources().getString(R.string.cancel));
                } else {
                    Intent intent = new Intent(NewsActivity.this, NewsDetailsActivity.class);
                    intent.putExtra("id", item.getId());
                    // The id extra is always sent; title and type are added only once a category
                    // has been chosen.
                    if (newsClassifyResponse != null) {
                        intent.putExtra("title", newsClassifyResponse.getTitle());
                        intent.putExtra("type", newsClassifyResponse.getId());
                    }
                    startActivity(intent);
                }
            }
        });
        activityNewsSmart.setEnableRefresh(true);//是否启用下拉刷新功能
        activityNewsSmart.setEnableLoadmore(true);//是否启用上拉加载功能
        activityNewsSmart.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        activityNewsSmart.setEnableLoadmoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        //刷新回调
        activityNewsSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, and isClean makes the result replace the
                // current list instead of being appended.
                pageNum = 1;
                isClean = true;
                // 分类尚未加载时无法请求列表
                if (newsClassifyResponse == null) {
                    refreshLayout.finishRefresh();
                    return;
                }
                // Category id 1 uses the rule request with an extra trailing 1; other ids use the
                // plain list request. Both pass 2 and a page size of 10.
                if (newsClassifyResponse.getId() == 1) {
                    presenter.getNewsListRule(newsClassifyResponse.getId(), keyWords, 2, 1, 10, 1);
                } else {
                    presenter.getNewsList(newsClassifyResponse.getId(), keyWords, 2, 1, 10);
                }
                // The spinner is closed right after the request is issued, not from the result
                // callbacks.
                refreshLayout.finishRefresh();
            }
        });
        //加载回调
        activityNewsSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before it is requested. If it comes back empty, the result
                // callback steps pageNum back, so the next load-more asks for the same page again.
                // For example, 3 becomes 4, and an empty page 4 sets it back to 3. isClean false
                // makes the new rows append.
                pageNum++;
                isClean = false;
                if (newsClassifyResponse.getId() == 1) {
                    presenter.getNewsListRule(newsClassifyResponse.getId(), keyWords, 2, pageNum, 10, 1);
                } else {
                    presenter.getNewsList(newsClassifyResponse.getId(), keyWords, 2, pageNum, 10);
                }
                refreshLayout.finishLoadmore();
            }
        });

        //搜索相关
        etSearchInfo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for the search action, so only that IME action counts as
                // handled.
                boolean flag = false;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // 先隐藏键盘
                        ((InputMethodManager) etSearchInfo.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(getCurrentFocus()
                                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        // 搜索

                        query = etSearchInfo.getText().toString();
                        // A null or empty query becomes "", so keyWords is never null.
                        if (TextUtils.isEmpty(query)) {
                            query = "";
                        }
                        keyWords = query;
                        pageNum = 1;
                        isClean = true;
                        // autoRefresh runs the refresh listener above. The direct request below
                        // also asks for page 1, with the same category and keywords.
                        activityNewsSmart.autoRefresh();
                        if (newsClassifyResponse != null) {
                            if (newsClassifyResponse.getId() == 1) {
                                presenter.getNewsListRule(newsClassifyResponse.getId(), keyWords, 2, pageNum, 10, 1);
                            } else {
                                presenter.getNewsList(newsClassifyResponse.getId(), keyWords, 2, pageNum, 10);
                            }
                        }
                        flag = true;

                        break;
                    default:
                        break;
                }
                return flag;
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        // Loads the categories; getNewsClassify then selects one and starts the first list load.
        presenter.getNewsClassifyList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Assigned in initView rather than returned by createPresenter, and detached in onDestroy.
     */
    protected NewsPresenter presenter;
    private DialogUtil dialogUtil;
    private String query;
    /**
     * true makes the next result page replace the list; false appends it.
     */
    private boolean isClean = true;
    /**
     * Search text sent with every list request; it stays "" until a search is submitted.
     */
    private String keyWords = "";

    /**
     * Lays the category strip out in a single horizontal row and binds it to
     * newsClassifyResponseList.
     */
    private void setNowNewHeadList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.HORIZONTAL, false);
        activityNewsHeadList.setLayoutManager(gridLayoutManager);
        activityNewsHeadList.addItemDecoration(new SpaceItemDecoration(1, 25, false, false, true));
        newsHeadAdapter = new NewsHeadAdapter(this, newsClassifyResponseList);
        activityNewsHeadList.setAdapter(newsHeadAdapter);
        newsHeadAdapter.setOnCheckedClickListener(new NewsHeadAdapter.OnCheckedOnClickListener() {
            @Override
            public void onCheckedClick(NewsClassifyResponse newsChildEntity, int pos) {
                // Storing the selection first makes the refresh and any later load-more request
                // this category. The list is scrolled back to the top for the new content.
                newsClassifyResponse = newsChildEntity;
                newsHeadAdapter.setCheckedPosition(pos);
                activityNewsSmart.autoRefresh();
                activityNewsWrap.scrollToPosition(0);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_news;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    @OnClick({R.id.activity_news_back, R.id.iv_publish})
    public void onClickedView(View view) {
        switch (view.getId()) {
            case R.id.activity_news_back:
                finish();
                break;
            case R.id.iv_publish:
                if (spUtil.getIsLogin()) {
                    // Publishing needs a selected category id, so the click is ignored until
                    // categories have loaded.
                    if (newsClassifyResponse == null) {
                        break;
                    }
                    Intent intent = new Intent(NewsActivity.this, InfoPublishActivity.class);
                    intent.putExtra("informationCategoryId", newsClassifyResponse.getId());
                    startActivity(intent);
                } else {
                    dialogUtil.jumpLoginTips(getResources().getString(R.string.unlogin), getResources().getString(R.string.sure), getResources().getString(R.string.cancel));
                }
                break;
        }
    }

    /**
     * On API levels above JELLY_BEAN_MR2, sizes the toptop bar inside activity_news_head to the
     * full window width and the system status_bar_height dimension. The height falls back to 0
     * when the platform does not define that resource.
     */
    public void windowManager() {
        relativeLayout = this.findViewById(R.id.activity_news_head);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                    "android");
            int height = 0;
            if (resourceId > 0) {
                height = getResources().getDimensionPixelSize(resourceId);
            }
            LinearLayout llT = (LinearLayout) relativeLayout
                    .findViewById(R.id.toptop);
            int windowW = getActivity().getWindowManager().getDefaultDisplay().getWidth();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    windowW, height);
            llT.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void footprintAdd(BaseResponse rsp) {

    }

    @Override
    public void getNewsClassify(List<NewsClassifyResponse> list) {
        // A null or empty category list changes nothing. Otherwise it replaces the stored list,
        // selects the first entry and starts a refresh.
        if (list != null && list.size() > 0) {
            this.newsClassifyResponseList = list;
            newsClassifyResponse = list.get(0);
            newsHeadAdapter.add(list, true);
            activityNewsSmart.autoRefresh();
            activityNewsWrap.scrollToPosition(0);
        }
    }

    @Override
    public void getNewsList(NewsListResponse list) {
        // An empty or missing page undoes the increment made by load-more. A null response then
        // stops here, leaving the list unchanged.
        if (list == null || list.getRecords() == null || list.getRecords().size() == 0) {
            pageNum--;
        }
        if (list == null) {
            return;
        }
        // Non-null pages replace or extend the list per isClean, and the adapter is told the
        // current category id.
        this.newsListResponse = list;
        newsRecycleAdapter.add(list.getRecords(), isClean);
        newsRecycleAdapter.setType(newsClassifyResponse.getId());
    }

    @Override
    public void getNewsListRule(NewsListResponse list) {
        // Same page handling as getNewsList, for responses to the rule request used by category id
        // 1.
        if (list == null || list.getRecords() == null || list.getRecords().size() == 0) {
            pageNum--;
        }
        if (list == null) {
            return;
        }
        this.newsListResponse = list;
        newsRecycleAdapter.add(list.getRecords(), isClean);
        newsRecycleAdapter.setType(newsClassifyResponse.getId());
    }

    @Override
    public void getNewsDetails(NewsDetailsResponse newsDetailsResponse) {

    }

    @Override
    public void addComents(BaseResponse rsp) {

    }

    @Override
    public void replayAddComments(BaseResponse rsp) {

    }
}
