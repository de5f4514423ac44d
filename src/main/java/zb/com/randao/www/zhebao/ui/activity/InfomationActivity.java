/*
 * Shows a news screen with a tab list and a pull-to-refresh list, and passes click and data events
 * to a NewsPresenter. initView sizes the status-bar spacer, creates the presenter on its first
 * call and then configures the SmartRefreshLayout. initData asks the presenter for the news
 * classify list, which comes back through getNewsClassify. The refresh and load-more listeners
 * only change pageNum and isClean and end the gesture at once, so the paging state lives in those
 * two fields. onDestroy detaches the presenter from this view.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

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
import zb.com.randao.www.zhebao.ui.activity.news.InfoPublishActivity;
import zb.com.randao.www.zhebao.util.StatusBarUtils;

public class InfomationActivity extends MyBaseActivity implements NewsView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.rv_info_tab)
    RecyclerView rvInfoTab;
    @BindView(R.id.now_new_wrap)
    RecyclerView nowNewWrap;
    @BindView(R.id.now_new_smart)
    SmartRefreshLayout nowNewSmart;
    @BindView(R.id.activity_infomation)
    LinearLayout activityInfomation;
    @BindView(R.id.toptop)
    LinearLayout toptop;
    @BindView(R.id.toolbar_img)
    Toolbar toolbarImg;
    @BindView(R.id.toolbar_img_title)
    LinearLayout toolbarImgTitle;
    @BindView(R.id.commodity_library_back)
    LinearLayout commodityLibraryBack;
    @BindView(R.id.et_search_info)
    EditText etSearchInfo;
    @BindView(R.id.commodity_library_find)
    FrameLayout commodityLibraryFind;
    @BindView(R.id.info_publish)
    LinearLayout infoPublish;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Created lazily in initView, not through createPresenter; initData and onDestroy check it for
     * null before using it.
     */
    protected NewsPresenter presenter;
    private StatusBarUtils statusBarUtils;
    //当前页
    private int pageNum = 1;
    /**
     * Paired with pageNum: it is true after a refresh (page 1) and false after a load-more. For
     * example, two load-mores on a fresh screen leave pageNum at 3 and isClean false.
     */
    private boolean isClean = true;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_infomation;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_infomation;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void initView() {
        // The null checks let initView run again without recreating the status-bar helper or the
        // presenter.
        if (statusBarUtils == null)
            statusBarUtils = new StatusBarUtils(this, R.id.commodity_library_head);
        statusBarUtils.windowManager();
        if (presenter == null)
            presenter = new NewsPresenter(this);
        nowNewSmart.autoRefresh();
        nowNewSmart.setEnableRefresh(true);
        nowNewSmart.setEnableLoadmore(true);
        // The list content ignores touches while a refresh is in progress.
        nowNewSmart.setDisableContentWhenRefresh(true);
        //取消内容不满一页时开启上拉加载功能
        nowNewSmart.setEnableLoadmoreWhenContentNotFull(false);
        nowNewSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts paging from the first page.
                pageNum = 1;
                isClean = true;
                // Ends the refresh animation right away, because nothing here waits for a
                // response.
                refreshLayout.finishRefresh();
            }
        });
        nowNewSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Each load-more moves forward one page, with no upper bound here.
                pageNum++;
                isClean = false;
                refreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    public void initData() {
        if (presenter != null)
            presenter.getNewsClassifyList();
    }

    @OnClick({R.id.iv_back, R.id.tv_publish})
    public void onClickedView(View v) {
        // Both bound clicks arrive here through the view binding. Back closes this screen, and
        // publish opens InfoPublishActivity on top of it.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_publish:
                Intent infoPublishIntent = new Intent(this,InfoPublishActivity.class);
                startActivity(infoPublishIntent);
                break;
        }
    }

    @Override
    public void getNewsList(NewsListResponse newsListResponse) {

    }

    @Override
    public void getNewsListRule(NewsListResponse newsListResponse) {

    }

    @Override
    public void getNewsDetails(NewsDetailsResponse newsDetailsResponse) {

    }

    @Override
    public void getNewsClassify(List<NewsClassifyResponse> data) {
        // A null or empty classify list is ignored; any other list is only logged at error level.
        if(data!=null&&data.size()!=0){
            Log.e("getNewsClassify-->",data.toString());
        }
    }

    @Override
    public void addComents(BaseResponse baseResponse) {

    }

    @Override
    public void replayAddComments(BaseResponse baseResponse) {

    }

    @Override
    public void footprintAdd(BaseResponse baseResponse) {

    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached after super.onDestroy so it stops calling back into this view.
        // It is still null if initView never ran.
        if(presenter!=null)
            presenter.detachView();
    }
}
