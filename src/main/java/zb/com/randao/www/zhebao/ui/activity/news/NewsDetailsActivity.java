/*
 * Shows one news item with its comments in a pull-to-refresh list, whose header view holds the
 * item's author, text or HTML body, image grid, date, view count and like control. initView reads
 * the item id, title and display type from the launching Intent, builds the header and adapters,
 * and wires the click handlers. initData then asks NewsPresenter for page one, and the presenter
 * answers through the NewsView callbacks below, chiefly getNewsDetails. Paging state (pageNum,
 * isClean) is shared by the refresh and load-more listeners, the details callback and the comment
 * callbacks, which reset it to page one after a successful post. A window layout listener pads the
 * content above the soft keyboard and hides the reply box when the keyboard closes.
 */
package zb.com.randao.www.zhebao.ui.activity.news;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import zb.com.randao.www.zhebao.ui.adapter.NewsDetailsContentPictureAdapter;
import zb.com.randao.www.zhebao.ui.adapter.NewsDetailsDiscussAdapter;
import zb.com.randao.www.zhebao.ui.view.HeaderRecyclerView;
import zb.com.randao.www.zhebao.ui.view.OptionWebView;
import zb.com.randao.www.zhebao.ui.view.RefreshDialog;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration2;
import zb.com.randao.www.zhebao.ui.view.popup.DymicCommPopup;
import zb.com.randao.www.zhebao.util.DialogUtil;
import zb.com.randao.www.zhebao.util.StatusBarUtils;

/**
 * 资讯详情的页面
 */
public class NewsDetailsActivity extends MyBaseActivity implements View.OnClickListener, TextView.OnEditorActionListener,
        NewsView{

    /**
     * Created in initView, since createPresenter returns null to the base class; initData skips
     * its request while this is still null.
     */
    protected NewsPresenter presenter;

    private StatusBarUtils statusBarUtils;
    @BindView(R.id.activity_news_details_back)
    LinearLayout activityNewsDetailsBack;
    @BindView(R.id.activity_news_details)
    LinearLayout activityNewsDetails;
    @BindView(R.id.activity_news_details_discuss)
    HeaderRecyclerView activityNewsDetailsDiscuss;
    private RecyclerView activityNewsDetailsRecycle;
    @BindView(R.id.activity_news_details_to_share)
    ImageView activityNewsDetailsToShare;
    private ImageView mActivityNewsDetailsImg;
    private TextView mActivityNewsDetailsName;
    private TextView mActivityNewsDetailsContent;
    @BindView(R.id.activity_news_details_title)
    TextView activityNewsDetailsTitle;
    @BindView(R.id.fragment_home_smart)
    SmartRefreshLayout fragmentHomeSmart;
    private NewsListResponse.RecordsBean recordsBean;
    /**
     * Last details payload from getNewsDetails; it starts as an empty object, so the report
     * screens get a non-null extra even before the first load completes.
     */
    private NewsDetailsResponse newsDetailsResponse = new NewsDetailsResponse();

    private NewsDetailsContentPictureAdapter newsDetailsContentPictureAdapter;
    private NewsDetailsDiscussAdapter newsDetailsDiscussAdapter;

    /**
     * Passed to the comment adapter with each page: true after a refresh or a page-one reload,
     * false after load-more.
     */
    private boolean isClean = true;
    /**
     * One-based page of comments last requested; stepped back by one when a page comes back with
     * no comments.
     */
    private int pageNum = 1;
    /**
     * Page size sent with every details request.
     */
    private int pageCount = 10;
    /**
     * News id from the launching Intent, -1 when the extra is missing; sent with every details,
     * comment and like request.
     */
    private Integer id;

    private TextView mActivityNewsDetailsTime, mActivityNewsDetailsDel, mActivityNewsDetailsPraise, mActivityNewsDetailsShow;

    private String title = "";

    /**
     * Header view of the comment list; the news-item views below are all looked up inside it.
     */
    private View listHeaderIcons;

    private OptionWebView web_content;
    @BindView(R.id.activity_news_details_to_no_praise)
    ImageView activityNewsDetailsToNoPraise;
    @BindView(R.id.activity_news_details_to_praise)
    ImageView activityNewsDetailsToPraise;

    @BindView(R.id.activity_news_details_edit)
    EditText activityNewsDetailsEdit;
    /**
     * Comment the user last tapped to reply to; its ids are used when the reply is sent from the
     * keyboard.
     */
    private NewsDetailsResponse.CommentsIPageBean.RecordsBean mRecordBean;
    private TextView jubao;
    private TextView date;
    private LinearLayout ll_zan;
    private ImageView iv_zan;
    private DialogUtil dialogUtil;
    private boolean isCollect;
    @BindView(R.id.activity_news_details_write_discuss)
    TextView activityNewsDetailsWriteDiscuss;
    @BindView(R.id.ll_replay)
    LinearLayout llReplay;
    /**
     * Read from the Intent extra, 0 when absent; type 1 also hides the header's report link.
     */
    private int type;//为1时展示的是html

    private RefreshDialog refreshDialog;//加载框
    /**
     * Text of the last reply sent from the keyboard's send action.
     */
    private String query;
    /**
     * Sent with each like request; no code in this class changes it.
     */
    private int zanType = 2;//点赞



    /**
     * Builds a listener that runs on each layout pass of the window and infers the keyboard height
     * from the screen height minus the bottom of the visible frame. For example, with a 2000 px
     * screen and the visible frame ending at 1200, diff is 800 and the content gets 800 px of
     * bottom padding, keeping the bottom bar above the keyboard; when diff returns to 0 the
     * padding is cleared and the reply box is emptied and hidden.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {

        return new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int height = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                //屏幕高度与可见区域底部的差值
                int diff = height - r.bottom;

                if (diff != 0) {
                    // Acts only when the padding actually changes; setPadding itself requests
                    // another layout pass, and this check keeps that pass from repeating the same
                    // work.
                    if (contentView.getPaddingBottom() != diff) {
                        //设置底部高度等于软键盘弹起的高度
                        contentView.setPadding(0, 0, 0, diff);
                        // A negative diff means the visible frame ends below heightPixels; that is
                        // handled like a closed keyboard, clearing and hiding the reply box.
                        if(diff < 0) {
                            if(activityNewsDetailsEdit != null) {
                                //如果软键盘被关闭
                                activityNewsDetailsEdit.setText("");
                                activityNewsDetailsEdit.setVisibility(View.GONE);
                            }

                        }
                    }
                } else {
                    // No keyboard: undo any earlier padding once and drop the unsent reply text.
                    if (contentView.getPaddingBottom() != 0) {

                        contentView.setPadding(0, 0, 0, 0);
                        if(activityNewsDetailsEdit != null) {
                            activityNewsDetailsEdit.setText("");
                            activityNewsDetailsEdit.setVisibility(View.GONE);
                        }
                    }
                }
            }
        };
    }


    /**
     * Returns no presenter to the base class; this screen keeps its own NewsPresenter in the
     * presenter field instead.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_details;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_news_details;
    }


    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    public void initView() {
        // Missing extras fall back to id -1, a null title (shown as empty text) and type 0.
        id = getIntent().getIntExtra("id", -1);
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type",0);
        activityNewsDetailsTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        if (presenter == null) {
            presenter = new NewsPresenter(this);
        }
        // The listener sits on the decor view, so it fires on layout changes anywhere in the
        // window, while the padding goes on android.R.id.content so the whole layout shifts up.
        final View decorView = getWindow().getDecorView();
        final View contentView = findViewById(android.R.id.content);

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, contentView));

        if (statusBarUtils == null) {
            statusBarUtils = new StatusBarUtils(this, R.id.activity_news_details_head);
        }
        statusBarUtils.windowManager();



        // A one-column grid, which lays the comments out as a plain vertical list below the
        // header.
        activityNewsDetailsDiscuss.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));
        activityNewsDetailsDiscuss.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 0, false));


        // Inflated with the list as parent but not attached, so its layout params suit the list;
        // it is added as the list header further down.
        listHeaderIcons = LayoutInflater.from(getActivity()).inflate(R.layout.news_details_discuss_recycle, activityNewsDetailsDiscuss, false);
        mActivityNewsDetailsImg = listHeaderIcons.findViewById(R.id.activity_news_details_img);
        mActivityNewsDetailsName = listHeaderIcons.findViewById(R.id.activity_news_details_name);
        mActivityNewsDetailsContent = listHeaderIcons.findViewById(R.id.activity_news_details_content);
        web_content = listHeaderIcons.findViewById(R.id.web_content);
        mActivityNewsDetailsTime = listHeaderIcons.findViewById(R.id.activity_news_details_time);
        mActivityNewsDetailsDel = listHeaderIcons.findViewById(R.id.activity_news_details_del);
        mActivityNewsDetailsPraise = listHeaderIcons.findViewById(R.id.activity_news_details_praise);
        mActivityNewsDetailsShow = listHeaderIcons.findViewById(R.id.activity_news_details_show);
        jubao = listHeaderIcons.findViewById(R.id.activity_news_details_jubao);
        // The report link in the header is hidden for HTML items (type 1) and shown otherwise.
        if(type ==1){
            jubao.setVisibility(View.GONE);
        }else{
            jubao.setVisibility(View.VISIBLE);
        }


        date = listHeaderIcons.findViewById(R.id.activity_news_details_date);
        ll_zan = (LinearLayout)listHeaderIcons.findViewById(R.id.ll_zan);
        iv_zan = (ImageView)listHeaderIcons.findViewById(R.id.iv_zan);

        ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               //走点赞的接口
                refreshDialog = new RefreshDialog(NewsDetailsActivity.this);
                // The loading dialog can't be dismissed by the user and is closed by a 2 second
                // timer, independent of when the like response arrives.
                refreshDialog.setCancelable(false);
                refreshDialog.setCanceledOnTouchOutside(false);
                refreshDialog.show();
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        if(refreshDialog.isShowing()) {
                            refreshDialog.dismiss();
                        }
                    }
                }, 2000);
                // Sends the like for this news id with zanType and the user's token; the result
                // arrives in footprintAdd.
                presenter.footprintAdd(id,zanType,user.getToken());

            }
        });

        activityNewsDetailsDiscuss.addHeaderView(listHeaderIcons);
        newsDetailsDiscussAdapter = new NewsDetailsDiscussAdapter(getActivity(), null);
        activityNewsDetailsDiscuss.setAdapter(newsDetailsDiscussAdapter);
        // Tapping a comment swaps the bottom bar for the inline reply box, raises the keyboard and
        // remembers the comment, so that onEditorAction can reply to it.
        newsDetailsDiscussAdapter.setOnCheckedClickListener(new NewsDetailsDiscussAdapter.OnCheckedOnClickListener() {
            @Override
            public void onCheckedClick(Integer id, NewsDetailsResponse.CommentsIPageBean.RecordsBean recordsBean) {
                 llReplay.setVisibility(View.GONE);
                 activityNewsDetailsEdit.setVisibility(View.VISIBLE);
                 showInput(activityNewsDetailsEdit);

                // Set again on each tap; onEditorAction reacts only to the send action.
                activityNewsDetailsEdit.setOnEditorActionListener(NewsDetailsActivity.this);
                //存下当前这一项
                mRecordBean = recordsBean;
            }
        });

        // Opens the report screen with the whole last-loaded details payload and finishes this
        // activity, so Back from that screen does not return here.
        jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewsDetailsActivity.this, JuBaoActivity.class);
                intent.putExtra("newsDetail",newsDetailsResponse);
                startActivity(intent);
                finish();

            }
        });

        // A comment's report action does the same with the news payload; the tapped comment and
        // its id are not passed on.
        newsDetailsDiscussAdapter.setOnjuBaoClickListener(new NewsDetailsDiscussAdapter.OnjuBaoClickListener() {
            @Override
            public void onCheckedClick(Integer id, NewsDetailsResponse.CommentsIPageBean.RecordsBean recordsBean) {
                Intent intent = new Intent(NewsDetailsActivity.this, JuBaoActivity.class);
                intent.putExtra("newsDetail",newsDetailsResponse);
                startActivity(intent);
                finish();
            }
        });

        fragmentHomeSmart.setEnableRefresh(true);
        fragmentHomeSmart.setEnableLoadmore(true);//启用上拉加载功能
        fragmentHomeSmart.setDisableContentWhenRefresh(true);//刷新的时候禁止列表的操作
        fragmentHomeSmart.setEnableLoadmoreWhenContentNotFull(false);//内容不满一页的时候，不可以上拉加载
        // Refresh reloads page one and marks the result to replace the list; finishRefresh runs
        // right after the request is issued, not when the response arrives.
        fragmentHomeSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                isClean = true;
                presenter.getNewsDetails(user.getToken(),id, pageNum, pageCount);
                refreshLayout.finishRefresh();
            }
        });
        fragmentHomeSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page with isClean false; if that page comes back
                // empty, getNewsDetails steps pageNum back (3 becomes 2), so the next pull asks
                // for page 3 again.
                pageNum += 1;
                isClean = false;
                presenter.getNewsDetails(user.getToken(),id, pageNum, pageCount);
                refreshLayout.finishLoadmore();
            }
        });

        // Three-column grid inside the header for the news item's images, filled by
        // getNewsDetails.
        activityNewsDetailsRecycle = listHeaderIcons.findViewById(R.id.activity_news_details_recycle);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        activityNewsDetailsRecycle.setLayoutManager(manager);
        activityNewsDetailsRecycle.addItemDecoration(new SpaceItemDecoration2(0, 0, 5, 5, false));
        newsDetailsContentPictureAdapter = new NewsDetailsContentPictureAdapter(getActivity(), null);
        activityNewsDetailsRecycle.setAdapter(newsDetailsContentPictureAdapter);
        // The back button is the only view routed to this class's onClick.
        activityNewsDetailsBack.setOnClickListener(this);

    }

    /**
     * Resets paging and requests page one with the user's token; skipped when initView hasn't
     * created the presenter.
     */
    @Override
    public void initData() {
        pageNum = 1;
        pageCount = 10;
        if (presenter != null) {
            presenter.getNewsDetails(user.getToken(),id, pageNum, pageCount);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }



    /**
     * 显示软键盘时：
     * inputMethodManager.showSoftInput(id,i);
     * id 是要弹出软件盘的view（比如EditText），i 可以为0；
     */
    public void showInput(EditText localEditText) {
        // Focus is requested first because showSoftInput opens the keyboard only for the focused
        // view.
        localEditText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(localEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hides the keyboard for whichever view has focus; does nothing when no view in the activity
     * is focused.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }



    /**
     * Handles the keyboard's send key in the reply box. Empty text shows a toast and keeps the box
     * open; otherwise the box is swapped back for the bottom bar and, if a comment was tapped, a
     * reply to it is posted. Returning true consumes the action; any other action returns false
     * and gets default handling.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            InputMethodManager imm = (InputMethodManager)activityNewsDetailsEdit.getContext().getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏键盘
            //用户输入的评论内容
            query = activityNewsDetailsEdit.getText().toString();
            if (TextUtils.isEmpty(query)){
                Toast.makeText(NewsDetailsActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
                return true;
            }
            //开始显示评论的输入框
             activityNewsDetailsEdit.setVisibility(View.GONE);
            llReplay.setVisibility(View.VISIBLE);
            //添加评论内容
            if (mRecordBean != null){
                 // The reply carries the tapped comment's news id, comment id and author user id;
                 // with no tapped comment the text is not sent.
                 presenter.replayAddComments(mRecordBean.getInformationId(),mRecordBean.getId(),query,mRecordBean.getUserId(),user.getToken());
            }

            return true;
        }
        return false;
    }

    public void onClick(View v) {
        if (v.getId() == R.id.activity_news_details_back) {
            finishActivity();
        }
    }

    /**
     * Butter Knife click handler for the share button and the write-comment bar.
     */
    @OnClick({R.id.activity_news_details_share,R.id.activity_news_details_write_discuss})
    public void onClickedView(View v) {
        switch (v.getId()) {
            // Sharing only shows a not-yet-available toast.
            case R.id.activity_news_details_share://分享
                ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, "暂未开放");
                break;
            case R.id.activity_news_details_write_discuss://写评论
               //唤起评论框
                new DymicCommPopup(getActivity(), new DymicCommPopup.LiveCommentSendClick() {
                    @Override
                    public void onSendClick(View contentView, boolean isAdd, String msg) {
                        // Posts a top-level comment on this news id; the popup's isAdd flag is
                        // ignored, and the result arrives in addComents.
                        presenter.addComents(id,msg,user.getToken());
                    }
                }).showReveal();
                break;
        }
    }

    /**
     * Presenter callback for a details page. A null response or a page without comments steps
     * pageNum back by one, so a later load-more retries the same page; a null response stops here,
     * and otherwise the header and comment list are filled from the payload.
     */
    @Override
    public void getNewsDetails(NewsDetailsResponse response) {

        if (response != null) {
            if (response.getCommentsIPage() == null || response.getCommentsIPage().getRecords() == null || response.getCommentsIPage().getRecords().size() == 0) {
                pageNum -= 1;
            } 
        } else {
            pageNum -= 1;
            return;
        }
        newsDetailsResponse = response;
         // The like label shows getCount() when the item's againstNum is above zero, and a prompt
         // to like it otherwise.
         if (response.getInformation() != null && response.getInformation().getAgainstNum() > 0){
             mActivityNewsDetailsPraise.setText(String.valueOf(response.getCount()));
         }else{
             mActivityNewsDetailsPraise.setText("快来点赞吧");
         }

        // Comments go to the adapter with isClean; the header avatar is loaded from this page's
        // first comment record, not from the news item.
        if (response != null && response.getCommentsIPage() != null && response.getCommentsIPage().getRecords() != null && response.getCommentsIPage().getRecords().size() > 0 ){
             newsDetailsDiscussAdapter.add(response.getCommentsIPage().getRecords(), isClean);

             String headImg = response.getCommentsIPage().getRecords().get(0).getHeadImg();

             Glide.with(this).load(headImg).into(mActivityNewsDetailsImg);
        }

        if (response.getInformation() != null) {
            NewsDetailsResponse.InformationBean information = response.getInformation();
            mActivityNewsDetailsName.setText(TextUtils.isEmpty(information.getUsername()) ? "" : information.getUsername());


            // Type 1 renders the content as HTML in the web view with no base URL; any other type
            // shows it as plain text.
            if(type ==1 ){
                //展示html的页面
                web_content.setVisibility(View.VISIBLE);
                mActivityNewsDetailsContent.setVisibility(View.GONE);
                web_content.loadDataWithBaseURL(null, information.getContent(), "text/html", "utf-8", null);
            }else{
                web_content.setVisibility(View.GONE);
                mActivityNewsDetailsContent.setVisibility(View.VISIBLE);
                mActivityNewsDetailsContent.setText(TextUtils.isEmpty(information.getContent()) ? "" : information.getContent());
            }



            date.setText(TextUtils.isEmpty(information.getCreateTime()) ? "" : information.getCreateTime());
            // isFootprint 2 shows the liked icon, and any other value shows the unliked one.
            if (information.getIsFootprint() == 2 ){
                iv_zan.setImageResource(R.mipmap.ic_zan_select);
            }else{
                iv_zan.setImageResource(R.mipmap.news_list_praise);
            }
            mActivityNewsDetailsShow.setText(String.valueOf(information.getBrowseNum()));
            if (response != null){
                // The image list is always passed with true, apart from the comment paging flag.
                if (response.getInformation() != null && response.getInformation().getImgStr() != null){
                    //图片的列表展示一下
                    newsDetailsContentPictureAdapter.add(response.getInformation().getImgStr(), true);
                } 
            }
            
            
        }
    }

    /**
     * NewsView callbacks for classify and list data; this screen never requests that data, so
     * these three bodies are empty.
     */
    @Override
    public void getNewsClassify(List<NewsClassifyResponse> response) {

    }

    @Override
    public void getNewsList(NewsListResponse response) {

    }

    @Override
    public void getNewsListRule(NewsListResponse response) {

    }

    /**
     * Result of a top-level comment post.
     */
    @Override
    public void addComents(BaseResponse response) {
        Log.e("添加评论-->", response.toString());
        if (response != null){
            // A new comment is shown by reloading from page 1, replacing the listed comments.
            if (response.getStatus() == 200){
                //评论成功以后 刷新一下评论列表 来展示用户评论的内容
                pageNum = 1;
                isClean = true;
                presenter.getNewsDetails(user.getToken(),id, pageNum, pageCount);
            }
        }
    }

    /**
     * Result of a reply; as in addComents, status 200 reloads page one so the new reply appears.
     */
    @Override
    public void replayAddComments(BaseResponse response) {
        Log.e("回复", response.toString());
        if (response != null){
            if (response.getStatus() == 200){
                pageNum = 1;
                isClean = true;
                presenter.getNewsDetails(user.getToken(),id, pageNum, pageCount);
            }
        }
    }

    /**
     * Result of a like; status 200 switches the header icon to liked, while the like label and any
     * other status leave the header unchanged.
     */
    @Override
    public void footprintAdd(BaseResponse response) {
        Log.e("点赞-->", response.toString());
        if (response != null){
            if (response.getStatus() == 200){
                iv_zan.setImageResource(R.mipmap.ic_zan_select);
            }
        }
    }



}
