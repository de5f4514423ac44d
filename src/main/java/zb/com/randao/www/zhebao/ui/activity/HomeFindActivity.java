/*
 * Search screen with two tabs, goods and stores, sharing one results list. A refresh/load-more
 * wrapper surrounds the list, and the screen keeps a saved list of recent queries, capped at five
 * whenever a new one is added. A search starts from the keyboard search key, a history tap, a tab
 * switch or a pull-down; each sets pageNum to 1 and isClean to true, swaps in the adapter for the
 * current type and asks FindPresenter for page 1 with 10 rows. The presenter answers through
 * findCommodity or findStore, which replace the list when isClean is true and append to it when
 * load-more has set it false. The fields query, type, pageNum, isClean and isQuery are shared by
 * all of these paths, so each path sets them before it sends a request.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.CommodityResponse;
import zb.com.randao.www.zhebao.service.entity.StoreListResponse;
import zb.com.randao.www.zhebao.service.presenter.find.FindPresenter;
import zb.com.randao.www.zhebao.service.presenter.find.FindView;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.adapter.FindStoreAdapter;
import zb.com.randao.www.zhebao.ui.adapter.HomeFindCommodityAdapter;
import zb.com.randao.www.zhebao.ui.adapter.HomeFindHistoryAdapter;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration;

public class HomeFindActivity extends MyBaseActivity<FindPresenter> implements View.OnClickListener, TextView.OnEditorActionListener, FindView{

    /**
     * 返回
     */
    @BindView(R.id.activity_home_find_back)
    LinearLayout activityHomeFindBack;
    /**
     * 编辑搜索的
     */
    @BindView(R.id.activity_home_find_edit)
    EditText activityHomeFindEdit;
    /**
     * 取消按钮
     */
    @BindView(R.id.activity_home_find_cancel)
    TextView activityHomeFindCancel;
    /**
     * 查询按钮
     */
    @BindView(R.id.activity_home_find_find)
    FrameLayout activityHomeFindFind;
    /**
     * 历史搜索recycleview
     */
    @BindView(R.id.activity_home_find_history)
    RecyclerView activityHomeFindHistory;
    /**
     * 历史搜索,清空
     */
    @BindView(R.id.activity_home_find_history_empty)
    TextView activityHomeFindHistoryEmpty;
    /**
     * 查询商品
     */
    @BindView(R.id.activity_home_find_commodity)
    LinearLayout activityHomeFindCommodity;
    /**
     * 查询商品—>表头
     */
    @BindView(R.id.activity_home_find_commodity_name)
    TextView activityHomeFindCommodityName;
    /**
     * 查询商品—>横条标识
     */
    @BindView(R.id.activity_home_find_commodity_view)
    View activityHomeFindCommodityView;
    /**
     * 查询门店
     */
    @BindView(R.id.activity_home_find_store)
    LinearLayout activityHomeFindStore;
    /**
     * 查询门店—>表头
     */
    @BindView(R.id.activity_home_find_store_name)
    TextView activityHomeFindStoreName;
    /**
     * 查询门店—>横条标识
     */
    @BindView(R.id.activity_home_find_store_view)
    View activityHomeFindStoreView;
    /**
     * recycleview 刷新控件
     */
    @BindView(R.id.fragment_home_find_commodity_smart)
    SmartRefreshLayout fragmentHomeFindCommoditySmart;
    /**
     * 商品列表
     */
    @BindView(R.id.fragment_home_find_commodity_wrap)
    RecyclerView fragmentHomeFindCommodityWrap;

    /**
     * 商品adapter
     */
    private HomeFindCommodityAdapter homeFindCommodityAdapter;
    /**
     * 门店adapter
     */
    private FindStoreAdapter findStoreAdapter;
    /**
     * history的adapter
     */
    private HomeFindHistoryAdapter homeFindHistoryAdapter;
    /**
     * history 数据
     */
    private List<String> hostoryList;

    private View relativeLayout;

    /**
     * Last searched text. It starts empty and is not reset by cancel, so a tab switch before any
     * search, or after a cancel, searches with whatever this holds.
     */
    private String query = "";

    /**
     * 说明点击的是哪个  0 商品，1.门店
     */
    private int type = 0;

    /**
     * 是否已查询  true:已查询，false：还未查询过
     */
    private boolean isQuery = false;

    /**
     * 门店id
     */
    private Integer shopId;

    /**
     * 页数
     */
    private int pageNum = 1;
    /**
     * 是否是刷新
     */
    private boolean isClean = true;

    /**
     * This and commodityResponse give the adapters their starting rows before any reply arrives;
     * each reply later overwrites them, even when it is null.
     */
    private StoreListResponse storeListResponse = new StoreListResponse();

    private CommodityResponse commodityResponse = new CommodityResponse();

    @Override
    protected FindPresenter createPresenter() {
        return new FindPresenter(this);
    }

    @Override
    public void initView() {
        //windowManager
        windowManager();

        //获取门店id
        Intent intent = getIntent();
        // Set to -1 when the extra is absent; passed as-is to every goods search.
        shopId = intent.getIntExtra("shopId",-1);

        //加载 历史搜索
        hostoryList = spUtil.getHomeHistory();
        //宫格布局
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        activityHomeFindHistory.setLayoutManager(manager);
        activityHomeFindHistory.addItemDecoration(new SpaceItemDecoration(1,0,false,false,false));

        // The history adapter and the clear button exist only once there is history. Otherwise
        // onEditorAction creates both on the first stored query.
        if (hostoryList != null && hostoryList.size() >0) {
            homeFindHistoryAdapter = new HomeFindHistoryAdapter(this,hostoryList);
            activityHomeFindHistory.setAdapter(homeFindHistoryAdapter);
            activityHomeFindHistoryEmpty.setVisibility(View.VISIBLE);

            setHomeFindHistoryAdapterListener();
        }else{
            activityHomeFindHistoryEmpty.setVisibility(View.GONE);
        }

        // Both result adapters are made up front and swapped on the one RecyclerView. The store
        // adapter is attached first, but every search sets the adapter matching type before it
        // sends its request.
        homeFindCommodityAdapter = new HomeFindCommodityAdapter(getActivity(), commodityResponse.getRows());
        //宫格布局
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        fragmentHomeFindCommodityWrap.setLayoutManager(gridLayoutManager);
        fragmentHomeFindCommodityWrap.addItemDecoration(new SpaceItemDecoration(1,5,false,false,false));
        findStoreAdapter = new FindStoreAdapter(getActivity(),storeListResponse.getRows());
        fragmentHomeFindCommodityWrap.setAdapter(findStoreAdapter);
        //刷新控件
        fragmentHomeFindCommoditySmart.setEnableRefresh(true);
        fragmentHomeFindCommoditySmart.setEnableLoadmore(true);
        fragmentHomeFindCommoditySmart.setDisableContentWhenRefresh(true);
        fragmentHomeFindCommoditySmart.setEnableLoadmoreWhenContentNotFull(false);//内容不满一页时不可上拉加载
        // Pull-down always restarts at page 1 with replace, whatever page load-more had reached.
        // finishRefresh runs as soon as the request is issued, not from the reply callback.
        fragmentHomeFindCommoditySmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                isClean = true;
                if (type == 0) {
                    fragmentHomeFindCommodityWrap.setAdapter(homeFindCommodityAdapter);
                    presenter.findCommodity(MyApp.cityResponse.getId(),user.getToken(), -1, -1, query,shopId, -1D, -1D,"","",1,10,"","");
                }else if(type == 1){
                    fragmentHomeFindCommodityWrap.setAdapter(findStoreAdapter);
                    presenter.findStore(MyApp.cityResponse.getId(), query, 1, 10);
                }
                refreshLayout.finishRefresh();
            }
        });
        // Load-more steps pageNum up first and clears isClean so the reply is appended. For
        // example, after page 1 the next pull asks for page 2; if that reply is empty, the result
        // handlers step pageNum back to 1.
        fragmentHomeFindCommoditySmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageNum++;
                isClean = false;
                if (type == 0) {
                    presenter.findCommodity(MyApp.cityResponse.getId(),user.getToken(), -1, -1, query,shopId, -1D, -1D,"","",pageNum,10,"","");
                }else if(type == 1){
                    presenter.findStore(MyApp.cityResponse.getId(), query, pageNum, 10);
                }
                refreshLayout.finishLoadmore();
            }
        });

        //点击事件
        activityHomeFindCommodity.setOnClickListener(this);
        // The tab headers, cancel, the back row and the clear button all route to onClick, and the
        // search key routes to onEditorAction on this activity. The results wrapper starts hidden
        // until a search sets isQuery.
        activityHomeFindStore.setOnClickListener(this);
        activityHomeFindCancel.setOnClickListener(this);
        activityHomeFindEdit.setOnEditorActionListener(this);
        activityHomeFindHistoryEmpty.setOnClickListener(this);

        //刷新控件隐藏
        fragmentHomeFindCommoditySmart.setVisibility(View.GONE);

        activityHomeFindBack.setOnClickListener(this);
    }

    /**
     * 历史搜索的监听
     */
    public void setHomeFindHistoryAdapterListener() {

        // Tapping a history entry runs the same page-1 search as the search key, but leaves the
        // history order unchanged and does not save anything.
        homeFindHistoryAdapter.setOnCheckedClickListener(new HomeFindHistoryAdapter.OnCheckedOnClickListener() {
            @Override
            public void onCheckedClick(String item, int position) {

                activityHomeFindEdit.setText(item);
                query = item;

                isQuery = true;

                fragmentHomeFindCommoditySmart.setVisibility(View.VISIBLE);
                if (type == 0) {
                    fragmentHomeFindCommodityWrap.setAdapter(homeFindCommodityAdapter);
                    activityHomeFindHistoryEmpty.setVisibility(View.GONE);
                    pageNum = 1;
                    isClean = true;
                    presenter.findCommodity(MyApp.cityResponse.getId(), user.getToken(), -1, -1, query,shopId, -1D, -1D,"","",1,10,"","");
                }else if(type == 1){
                    fragmentHomeFindCommodityWrap.setAdapter(findStoreAdapter);
                    activityHomeFindHistoryEmpty.setVisibility(View.GONE);
                    pageNum = 1;
                    isClean = true;
                    presenter.findStore(MyApp.cityResponse.getId(), query, 1, 10);
                }
            }
        });

        // position comes from the adapter and indexes hostoryList directly, so the adapter must
        // show the list in the same order. The whole list is then handed back with replace and
        // saved.
        homeFindHistoryAdapter.setOnDeleteClickListener(new HomeFindHistoryAdapter.OnDeleteOnClickListener() {
            @Override
            public void onDeleteClick(String item, int position) {
                hostoryList.remove(position);
                homeFindHistoryAdapter.add(hostoryList,true);
                spUtil.setHomeHistory(hostoryList);
                // The clear button goes away with the last entry, matching the rule that it shows
                // only while history exists.
                if (hostoryList.size() == 0) {
                    activityHomeFindHistoryEmpty.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 设置顶部状态栏占位的高度
     */
    public  void windowManager(){
        //获取头部对象
        relativeLayout = findViewById(R.id.activity_home_find_head);
        // Only on API levels above 18: the R.id.toptop view inside the header gets the full
        // display width and the system status bar height. res stays 0 when the system defines no
        // such dimension, which collapses the spacer.
        if (Build.VERSION.SDK_INT>18){
            //4.4以上可修改状态栏
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int res = 0;
            if (resourceId > 0) {
                res = getResources().getDimensionPixelSize(resourceId);
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getActivity().getWindowManager().getDefaultDisplay().getWidth(), res);
            LinearLayout view = relativeLayout.findViewById(R.id.toptop);
            view.setLayoutParams(params);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            /*返回*/
            case R.id.activity_home_find_back:
                finishActivity();
                break;
            /*查询商品*/
            case R.id.activity_home_find_commodity:
                // Highlights the goods tab and dims the store tab before searching.
                activityHomeFindCommodityView.setVisibility(View.VISIBLE);
                activityHomeFindCommodityName.setTextColor(getResources().getColor(R.color.se));
                activityHomeFindStoreName.setTextColor(getResources().getColor(R.color.black));
                activityHomeFindStoreView.setVisibility(View.INVISIBLE);
                //数据加载删除
                pageNum = 1;
                isClean = true;
                fragmentHomeFindCommodityWrap.setAdapter(homeFindCommodityAdapter);
                // Searches with whatever query holds, and sets type afterwards. Neither the
                // request nor the reply handlers read type, so it only has to be set before the
                // next refresh or load-more.
                presenter.findCommodity(MyApp.cityResponse.getId(),user.getToken(), -1, -1, query,shopId, -1D, -1D,"","",1,10,"","");
                //查看是否查询过
                if (isQuery) {
                    fragmentHomeFindCommoditySmart.setVisibility(View.VISIBLE);
                }else{
                    fragmentHomeFindCommoditySmart.setVisibility(View.GONE);
                }
                type = 0;
                break;
            /*查询门店*/
            case R.id.activity_home_find_store:
                // Mirror of the goods tab: highlights stores and sends a page-1 store search.
                activityHomeFindCommodityView.setVisibility(View.INVISIBLE);
                activityHomeFindCommodityName.setTextColor(getResources().getColor(R.color.black));
                activityHomeFindStoreName.setTextColor(getResources().getColor(R.color.se));
                activityHomeFindStoreView.setVisibility(View.VISIBLE);
                //数据加载删除
                pageNum = 1;
                isClean = true;
                fragmentHomeFindCommodityWrap.setAdapter(findStoreAdapter);
                presenter.findStore(MyApp.cityResponse.getId(), query, 1, 10);
                if (isQuery) {
                    fragmentHomeFindCommoditySmart.setVisibility(View.VISIBLE);
                }else{
                    fragmentHomeFindCommoditySmart.setVisibility(View.GONE);
                }
                type = 1;
                break;
            /*取消按钮*/
            case R.id.activity_home_find_cancel:
                // Brings back the clear button if any history exists and hides the results.
                if (hostoryList != null && hostoryList.size() > 0) {
                    activityHomeFindHistoryEmpty.setVisibility(View.VISIBLE);
                }else{
                    activityHomeFindHistoryEmpty.setVisibility(View.GONE);
                }
                fragmentHomeFindCommoditySmart.setVisibility(View.GONE);
                activityHomeFindEdit.setText("");
                // Only isQuery is reset; query keeps the old text for the next tab switch or pull.
                isQuery = false;
                break;
            /*清空搜索历史*/
            case R.id.activity_home_find_history_empty:
                // The clear button is visible only after homeFindHistoryAdapter has been created,
                // so the adapter is never null when this runs.
                hostoryList.clear();
                homeFindHistoryAdapter.add(hostoryList,true);
                spUtil.setHomeHistory(hostoryList);
                activityHomeFindHistoryEmpty.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * 输入框搜索键事件
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 判断是否是搜索键
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The window token comes from getCurrentFocus, and the keyboard is hidden before the
            // text is read.
            InputMethodManager imm = (InputMethodManager) activityHomeFindEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            query = activityHomeFindEdit.getText().toString();
            // Empty text shows a toast and returns false, leaving history, query state and results
            // untouched.
            if (TextUtils.isEmpty(query)) {
                Toast.makeText(this,"搜索内容不能为空",Toast.LENGTH_SHORT).show();
                return false;
            }else{
                //存储数据和添加历史搜索
                if (!hostoryList.contains(query)) {
                    hostoryList.add(0, query);
                }
                if (hostoryList.size() > 5) {
                    hostoryList.remove(5);
                }
                // First stored query ever: creates the adapter, attaches it and wires its
                // listeners, as initView does when history already exists.
                if (homeFindHistoryAdapter != null) {
                    homeFindHistoryAdapter.add(hostoryList,true);
                }else{
                    //加载 历史搜索
                    homeFindHistoryAdapter = new HomeFindHistoryAdapter(this,hostoryList);
                    activityHomeFindHistory.setAdapter(homeFindHistoryAdapter);
                    activityHomeFindHistoryEmpty.setVisibility(View.VISIBLE);
                    setHomeFindHistoryAdapterListener();
                }
                // The list is saved after every accepted search, so the next visit starts with the
                // same order.
                spUtil.setHomeHistory(hostoryList);


                //设置为已查询
                isQuery = true;
                fragmentHomeFindCommoditySmart.setVisibility(View.VISIBLE);
                // The same page-1 search as a history tap, sent for whichever tab is active.
                if (type == 0) {
                    fragmentHomeFindCommodityWrap.setAdapter(homeFindCommodityAdapter);
                    activityHomeFindHistoryEmpty.setVisibility(View.GONE);
                    pageNum = 1;
                    isClean = true;
                    presenter.findCommodity(MyApp.cityResponse.getId(), user.getToken(), -1, -1, query,shopId, -1D, -1D,"","",1,10,"","");
                }else if(type == 1){
                    fragmentHomeFindCommodityWrap.setAdapter(findStoreAdapter);
                    activityHomeFindHistoryEmpty.setVisibility(View.GONE);
                    pageNum = 1;
                    isClean = true;
                    presenter.findStore(MyApp.cityResponse.getId(), query, 1, 10);
                }
                // Returning true tells the editor the search action was consumed.
                return true;
            }
        }
        return false;
    }

    @Override
    public void findStore(StoreListResponse storeListResponse) {
        if (storeListResponse == null ||storeListResponse.getRows() == null || storeListResponse.getRows().size() == 0) {
            // A null or empty reply counts as no page, so pageNum is stepped back. A fresh search
            // also clears the old rows, while an empty load-more keeps them on screen. After an
            // empty refresh this leaves pageNum at 0, and the next load-more then asks for page 1.
            pageNum--;
            if (isClean) {
                findStoreAdapter.add(new ArrayList<>(), true);
            }
            ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, "未搜索到内容");
        }else{
            findStoreAdapter.add(storeListResponse.getRows(),isClean);
        }
        // Keeps the last reply as-is, so the field may end up null or holding no rows.
        this.storeListResponse = storeListResponse;
    }

    /**
     * Same handling as findStore, applied to the goods list. For example, if page 3 comes back
     * empty, pageNum drops to 2 and the list keeps its rows, so the next pull asks for page 3
     * again.
     */
    @Override
    public void findCommodity(CommodityResponse commodityResponse) {
        if (commodityResponse == null ||commodityResponse.getRows() == null || commodityResponse.getRows().size() == 0) {
            pageNum--;
            if (isClean) {
                homeFindCommodityAdapter.add(new ArrayList<>(), true);
            }
            ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, "未搜索到内容");
        }else{
            homeFindCommodityAdapter.add(commodityResponse.getRows(),isClean);
        }
        this.commodityResponse = commodityResponse;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        // Layout resource for this screen; getRootId names the root view inside it.
        return R.layout.activity_home_find;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_home_find;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }
}
