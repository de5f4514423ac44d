/*
 * Shows the user's collected commodities or collected stores in one RecyclerView, switched by two
 * tabs, where type 0 selects commodities and 1 selects stores. initView wires the list,
 * pull-to-refresh and load-more. initData then loads page 1 of the tab chosen by the "type" intent
 * extra. Requests go through the presenter, which answers through getStoreCollectList,
 * commodityCollectList, storeCollectDel or commodityCollectDel. The refresh flags decide whether a
 * response rebuilds the adapter or feeds the existing one, isClean decides between replacing and
 * appending, and pageNum tracks the last page requested. In edit mode, checked rows gather ids in
 * delStoreId, which the delete button sends and a successful answer removes locally.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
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
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.CommodityCollectListResponse;
import zb.com.randao.www.zhebao.service.entity.StoreCollectListResponse;
import zb.com.randao.www.zhebao.service.presenter.collect.CollectPresenter;
import zb.com.randao.www.zhebao.service.presenter.collect.CollectView;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.adapter.CommodityCollectAdapter;
import zb.com.randao.www.zhebao.ui.adapter.HomeFindStoreAdapter;
import zb.com.randao.www.zhebao.ui.view.RefreshDialog;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration;

public class MyCollectActivity extends MyBaseActivity<CollectPresenter> implements View.OnClickListener, CollectView {

    @BindView(R.id.activity_my_collect_back)
    LinearLayout activityMyCollectBack;
    @BindView(R.id.activity_my_collect_commodity_name)
    TextView activityMyCollectCommodityName;
    @BindView(R.id.activity_my_collect_commodity_view)
    View activityMyCollectCommodityView;
    @BindView(R.id.activity_my_collect_store_name)
    TextView activityMyCollectStoreName;
    @BindView(R.id.activity_my_collect_store_view)
    View activityMyCollectStoreView;
    @BindView(R.id.activity_my_collect_store)
    LinearLayout activityMyCollectStore;
    @BindView(R.id.activity_my_collect_commodity)
    LinearLayout activityMyCollectCommodity;
    @BindView(R.id.activity_my_collect_wrap)
    RecyclerView activityMyCollectWrap;
    @BindView(R.id.activity_my_collect_smart)
    SmartRefreshLayout activityMyCollectSmart;
    @BindView(R.id.activity_my_collect_compile)
    TextView activityMyCollectCompile;
    @BindView(R.id.activity_my_collect_del)
    TextView activityMyCollectStoreDel;


    /**
     * Holds the rows of the store tab; after a load-more it is the latest response with the
     * earlier pages prepended, so it covers every loaded row.
     */
    private StoreCollectListResponse storeCollectListResponse = new StoreCollectListResponse();
    private CommodityCollectListResponse commodityCollectListResponse = new CommodityCollectListResponse();
    private CommodityCollectAdapter commodityCollectAdapter;
    private HomeFindStoreAdapter homeFindStoreAdapter;
    private RefreshDialog refreshDialog;
    /**
     * When true, the next store response builds a new adapter and leaves edit mode; when false,
     * the response goes to the existing adapter's add. initData and the store tab set it true,
     * pull-to-refresh and load-more set it false.
     */
    private Boolean isStoreRefresh = true;
    private Boolean isCommodityRefresh = true;
    /**
     * Last page requested, in pages of 10; load-more raises it before asking and the response
     * handler lowers it again if that page comes back empty.
     */
    private int pageNum = 1;
    /**
     * True when the next response should replace the adapter rows (page 1), false when it is a
     * further page to append and merge.
     */
    private Boolean isClean = true;
    /**
     * 0 for the commodity tab, 1 for the store tab; it picks the presenter call, adapter and
     * delete request that every handler uses.
     */
    private int type = 0;
    /**
     * Edit mode: while true the adapters get true as the third argument of add and the delete
     * button is visible.
     */
    private Boolean isShow = false;
    /**
     * Ids checked in edit mode, shared by both tabs; it is emptied on each edit toggle and after a
     * successful delete.
     */
    private ArrayList<Integer> delStoreId = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect;
    }


    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_my_collect;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    protected CollectPresenter createPresenter() {
        return new CollectPresenter(this);
    }

    @Override
    public void initView() {
        // Falls back to the commodity tab when the extra is absent.
        type = getIntent().getIntExtra("type", 0);
        activityMyCollectCommodity.setOnClickListener(this);
        activityMyCollectStore.setOnClickListener(this);

        refreshDialog = new RefreshDialog(this);
        homeFindStoreAdapter = new HomeFindStoreAdapter(this, storeCollectListResponse.getRows(), false);
        // One vertical span makes this a plain single-column list.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        activityMyCollectWrap.setLayoutManager(manager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(1, 5, false, false, false);
        activityMyCollectWrap.addItemDecoration(spaceItemDecoration);
        commodityCollectAdapter = new CommodityCollectAdapter(this, commodityCollectListResponse.getRows(), false);
        // The commodity adapter is attached first; whichever tab loads replaces it with a fresh
        // adapter when its first response arrives.
        activityMyCollectWrap.setAdapter(commodityCollectAdapter);
        activityMyCollectSmart.setEnableRefresh(true);
        activityMyCollectSmart.setEnableLoadmore(true);
        activityMyCollectSmart.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        activityMyCollectSmart.setEnableLoadmoreWhenContentNotFull(false);  //是否在列表不满一页时候开启上拉加载功能
        // Reloads page 1 of the current tab through the existing adapter: both flags go false so
        // the response takes the add path, and isClean true makes it replace the rows.
        activityMyCollectSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isStoreRefresh = false;
                isCommodityRefresh = false;
                pageNum = 1;
                isClean = true;
                if (type == 0) {
                    presenter.getCommodityCollectList(user.getToken(), MyApp.cityResponse.getId(), 1, 10);
                } else {
                    presenter.getStoreCollectList(user.getToken(), MyApp.cityResponse.getId(), 1, 10);
                }
                // The indicator is closed as soon as the request is issued, not when the response
                // arrives.
                refreshlayout.finishRefresh();
            }
        });
        // For example, with pageNum at 2 this asks for page 3 and appends it; an empty answer puts
        // pageNum back to 2, so the next pull asks for page 3 again.
        activityMyCollectSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                isStoreRefresh = false;
                isCommodityRefresh = false;
                pageNum++;
                isClean = false;
                if (type == 0) {
                    presenter.getCommodityCollectList(user.getToken(), MyApp.cityResponse.getId(), pageNum, 10);
                } else {
                    presenter.getStoreCollectList(user.getToken(), MyApp.cityResponse.getId(), pageNum, 10);
                }
                refreshlayout.finishLoadmore();
            }
        });
        activityMyCollectBack.setOnClickListener(this);
        activityMyCollectCompile.setOnClickListener(this);
        activityMyCollectStoreDel.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Brings the tab highlight in line with type and loads page 1; the refresh flag is set so
        // the response builds a fresh adapter.
        if (type == 0) {
            pageNum = 1;
            isClean = true;
            isCommodityRefresh = true;
            activityMyCollectCommodityView.setVisibility(View.VISIBLE);
            activityMyCollectCommodityName.setTextColor(getResources().getColor(R.color.se));
            activityMyCollectStoreName.setTextColor(getResources().getColor(R.color.black));
            activityMyCollectStoreView.setVisibility(View.INVISIBLE);
            presenter.getCommodityCollectList(user.getToken(), MyApp.cityResponse.getId(), 1, 10);
        } else {
            pageNum = 1;
            isClean = true;
            isStoreRefresh = true;
            activityMyCollectCommodityView.setVisibility(View.INVISIBLE);
            activityMyCollectCommodityName.setTextColor(getResources().getColor(R.color.black));
            activityMyCollectStoreName.setTextColor(getResources().getColor(R.color.se));
            activityMyCollectStoreView.setVisibility(View.VISIBLE);
            presenter.getStoreCollectList(user.getToken(), MyApp.cityResponse.getId(), 1, 10);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_my_collect_back:
                finishActivity();
                break;
            // Switching tab resets paging and sets the refresh flag, so the response swaps in a
            // new adapter for this tab and leaves edit mode.
            case R.id.activity_my_collect_commodity:
                activityMyCollectCommodityView.setVisibility(View.VISIBLE);
                activityMyCollectCommodityName.setTextColor(getResources().getColor(R.color.se));
                activityMyCollectStoreName.setTextColor(getResources().getColor(R.color.black));
                activityMyCollectStoreView.setVisibility(View.INVISIBLE);
                pageNum = 1;
                isClean = true;
                isCommodityRefresh = true;
                type = 0;
                refreshDialog = new RefreshDialog(this);
                refreshDialog.setCancelable(false);
                refreshDialog.setCanceledOnTouchOutside(false);
                refreshDialog.show();
                // Dismisses the loading dialog after 2000 ms if the response handler has not done
                // so; the Runnable reads the field when it runs, so it closes whichever dialog is
                // current then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refreshDialog.isShowing()) {
                            refreshDialog.dismiss();
                        }
                    }
                }, 2000);
                presenter.getCommodityCollectList(user.getToken(), MyApp.cityResponse.getId(), 1, 10);
                break;

            case R.id.activity_my_collect_store:
                activityMyCollectCommodityView.setVisibility(View.INVISIBLE);
                activityMyCollectCommodityName.setTextColor(getResources().getColor(R.color.black));
                activityMyCollectStoreName.setTextColor(getResources().getColor(R.color.se));
                activityMyCollectStoreView.setVisibility(View.VISIBLE);
                pageNum = 1;
                isClean = true;
                type = 1;
                isStoreRefresh = true;
                refreshDialog = new RefreshDialog(this);
                refreshDialog.setCancelable(false);
                refreshDialog.setCanceledOnTouchOutside(false);
                refreshDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (refreshDialog.isShowing()) {
                            refreshDialog.dismiss();
                        }
                    }
                }, 2000);
                presenter.getStoreCollectList(user.getToken(), MyApp.cityResponse.getId(), 1, 10);
                break;
            // Toggles edit mode on the current tab by handing all loaded rows back to its adapter
            // with true as the replace flag and the new edit state as the third argument.
            case R.id.activity_my_collect_compile:
                if (type == 0) {
                    if (isShow) {
                        commodityCollectAdapter.add(commodityCollectListResponse.getRows(), true, false);
                        isShow = false;
                        activityMyCollectCompile.setText("管理");
                        activityMyCollectStoreDel.setVisibility(View.GONE);
                    } else {
                        commodityCollectAdapter.add(commodityCollectListResponse.getRows(), true, true);
                        isShow = true;
                        activityMyCollectCompile.setText("完成");
                        activityMyCollectStoreDel.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (isShow) {
                        homeFindStoreAdapter.add(storeCollectListResponse.getRows(), true, false);
                        isShow = false;
                        activityMyCollectCompile.setText("管理");
                        activityMyCollectStoreDel.setVisibility(View.GONE);
                    } else {
                        homeFindStoreAdapter.add(storeCollectListResponse.getRows(), true, true);
                        isShow = true;
                        activityMyCollectCompile.setText("完成");
                        activityMyCollectStoreDel.setVisibility(View.VISIBLE);
                    }
                }

                // Starting or ending edit mode drops any earlier selection.
                delStoreId = new ArrayList<>();
                break;
            // With nothing checked only a toast is shown; otherwise the checked ids go to the
            // delete request of the current tab.
            case R.id.activity_my_collect_del:
                if (type == 0) {
                    if (delStoreId.size() == 0) {
                        Toast.makeText(this, "请选择需要取消收藏的档口", Toast.LENGTH_SHORT).show();
                    } else {
                        presenter.commodityCollectDel(user.getToken(), delStoreId);
                    }
                } else {
                    if (delStoreId.size() == 0) {
                        Toast.makeText(this, "请选择需要取消收藏的档口", Toast.LENGTH_SHORT).show();
                    } else {
                        presenter.storeCollectDel(user.getToken(), delStoreId);
                    }
                }
                break;
        }
    }

    @Override
    public void storeCollectDel(BaseResponse baseResponse) {
        // Only status 200 removes rows; any other status leaves the list and the selection as they
        // were.
        if (baseResponse.getStatus() == 200) {
            ToastMessage(R.mipmap.toast_succee, 0, "取消收藏成功");
            refreshStore(delStoreId);
            // Redraws the remaining rows with edit mode still on, since isShow stays true after a
            // delete.
            homeFindStoreAdapter.add(storeCollectListResponse.getRows(), true, true);
            delStoreId = new ArrayList<>();
        }
    }

    /**
     * 刷新档口数据
     *
     * @param shopId
     */
    public void refreshStore(List<Integer> shopId) {
        // walk backwards so removing a row does not skip or overrun the next one
        for (int x = storeCollectListResponse.getRows().size() - 1; x >= 0; x--) {
            // Removes every row whose shop id is in shopId; for example, rows with shop ids [3, 7,
            // 9] and shopId [7] leave [3, 9]. The break stops the inner scan once the row is gone.
            for (int s = 0; s < shopId.size(); s++) {
                if (storeCollectListResponse.getRows().get(x).getShopId() == shopId.get(s).intValue()) {
                    storeCollectListResponse.getRows().remove(x);
                    break;
                }
            }
        }
    }

    @Override
    public void getStoreCollectList(StoreCollectListResponse response) {
        // Kept so that a further page can be merged with the earlier rows after the field moves on
        // to the new response.
        StoreCollectListResponse previous = storeCollectListResponse;
        storeCollectListResponse = response;
        if (isStoreRefresh) {
            // The adapter gets a copy, so the pages that load-more merges into the response
            // below are not added to the adapter's rows a second time.
            homeFindStoreAdapter = new HomeFindStoreAdapter(MyCollectActivity.this.getActivity(), new ArrayList<>(response.getRows()), false);
            activityMyCollectWrap.setAdapter(homeFindStoreAdapter);
            homeFindStoreAdapter.setOnCheckClickListener(new HomeFindStoreAdapter.OnCheckOnClickListener() {
                @Override
                public void onCheckClick(Integer shopId, Boolean isCheck) {
                    // Checking a row records its id and unchecking it drops the id, so delStoreId
                    // always mirrors the current checks.
                    if (isCheck) {
                        delStoreId.add(shopId);
                    } else {
                        // shopId is an Integer, so remove(Object) is chosen and the matching id is
                        // removed, not the element at that index.
                        delStoreId.remove(shopId);
                    }
                }
            });
            isShow = false;
            activityMyCollectCompile.setText("管理");
            activityMyCollectStoreDel.setVisibility(View.GONE);
        } else {
            // An empty page means there is nothing further, so pageNum returns to the last page
            // that had data.
            if (null == response || null == response.getRows() || response.getRows().size() == 0) {
                pageNum--;
            }
            homeFindStoreAdapter.add(response.getRows(), isClean, isShow);
            // Keep the earlier pages so redraws and deletions see every loaded row.
            if (!isClean && null != response.getRows() && null != previous.getRows()) {
                response.getRows().addAll(0, previous.getRows());
            }
        }
        // Closes the loading dialog opened by a tab switch, if it is still showing.
        if (refreshDialog.isShowing()) {
            refreshDialog.dismiss();
        }
    }

    @Override
    public void commodityCollectList(CommodityCollectListResponse response) {
        CommodityCollectListResponse previous = commodityCollectListResponse;
        commodityCollectListResponse = response;
        // Mirrors the store handler for commodity rows: a flagged response rebuilds the adapter
        // and leaves edit mode, and any other response is added and, for further pages, merged
        // behind the earlier rows.
        if (isCommodityRefresh) {
            // The adapter gets a copy, so the pages that load-more merges into the response
            // below are not added to the adapter's rows a second time.
            commodityCollectAdapter = new CommodityCollectAdapter(MyCollectActivity.this.getActivity(), new ArrayList<>(response.getRows()), false);
            activityMyCollectWrap.setAdapter(commodityCollectAdapter);
            commodityCollectAdapter.setOnCheckClickListener(new CommodityCollectAdapter.OnCheckOnClickListener() {
                @Override
                public void onCheckClick(Integer shopId, Boolean isCheck) {
                    if (isCheck) {
                        delStoreId.add(shopId);
                    } else {
                        delStoreId.remove(shopId);
                    }
                }
            });
            isShow = false;
            activityMyCollectCompile.setText("管理");
            activityMyCollectStoreDel.setVisibility(View.GONE);
        } else {
            if (null == response || null == response.getRows() || response.getRows().size() == 0) {
                pageNum--;
            }
            commodityCollectAdapter.add(response.getRows(), isClean, isShow);
            // Keep the earlier pages so redraws and deletions see every loaded row.
            if (!isClean && null != response.getRows() && null != previous.getRows()) {
                response.getRows().addAll(0, previous.getRows());
            }
        }
        // Closes the loading dialog opened by a tab switch, if it is still showing.
        if (null != refreshDialog && refreshDialog.isShowing()) {
            refreshDialog.dismiss();
        }
    }

    @Override
    public void commodityCollectDel(BaseResponse baseResponse) {
        // Only status 200 removes rows; any other status leaves the list and the selection as they
        // were.
        if (baseResponse.getStatus() == 200) {
            ToastMessage(R.mipmap.toast_succee, 0, "取消收藏成功");
            refreshCommodity(delStoreId);
            // Redraws the remaining rows with edit mode still on, since isShow stays true after a
            // delete.
            commodityCollectAdapter.add(commodityCollectListResponse.getRows(), true, true);
            delStoreId = new ArrayList<>();
        }
    }

    /**
     * 刷新商品收藏数据
     *
     * @param goodId
     */
    public void refreshCommodity(List<Integer> goodId) {
        // walk backwards so removing a row does not skip or overrun the next one
        for (int x = commodityCollectListResponse.getRows().size() - 1; x >= 0; x--) {
            // Same backward removal as refreshStore, but matched on goods id; the ids come from
            // this tab's check listener, whose parameter is named shopId.
            for (int s = 0; s < goodId.size(); s++) {
                if (commodityCollectListResponse.getRows().get(x).getGoodsId() == goodId.get(s).intValue()) {
                    commodityCollectListResponse.getRows().remove(x);
                    break;
                }
            }
        }

    }
}
