/*
 * Shows shop search results as a one-column list in a pull-to-refresh container. A FindPresenter
 * reports back to it through the FindView callbacks. Pull to refresh and load more only adjust two
 * pieces of paging state, pageNum and isClean, and then close their indicators. findStore later
 * passes isClean to the adapter and may step pageNum back.
 */
package zb.com.randao.www.zhebao.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseFragment;
import zb.com.randao.www.zhebao.service.entity.CommodityResponse;
import zb.com.randao.www.zhebao.service.entity.StoreListResponse;
import zb.com.randao.www.zhebao.service.presenter.find.FindPresenter;
import zb.com.randao.www.zhebao.service.presenter.find.FindView;
import zb.com.randao.www.zhebao.ui.adapter.FindStoreAdapter;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration;

/**
 * 查找店铺
 */

public class HomeFindStoreFragment extends BaseFragment<FindPresenter> implements FindView{

    @BindView(R.id.fragment_home_find_store_wrap)
    RecyclerView fragmentHomeFindStoreWrap;
    private FindStoreAdapter findStoreAdapter;
    @BindView(R.id.fragment_home_find_store_smart)
    SmartRefreshLayout fragmentHomeFindStoreSmart;
    /**
     * Last response received. It starts as an empty instance so the adapter can be built from its
     * rows in initView before any result arrives.
     */
    private StoreListResponse storeListResponse = new StoreListResponse ();
    /**
     * Page counter: 1 after a refresh, incremented on each load more, and decremented again when a
     * page comes back with no rows.
     */
    private Integer pageNum = 1;
    private Integer source;
    /**
     * True after a refresh and false after a load more; findStore hands it to the adapter together
     * with the new rows.
     */
    private Boolean isClean = true;

    @Override
    protected FindPresenter createPresenter () {
        return new FindPresenter (this);
    }

    @Override
    protected int getLayoutId () {
        return R.layout.fragment_home_find_store;
    }

    @Override
    public void initView ( View view ) {

        // getInt without a default returns 0 when the key is absent, and getArguments() must not
        // be null.
        this.source = getArguments ().getInt ("source");

        GridLayoutManager managers = new GridLayoutManager (getActivity (),1,GridLayoutManager.VERTICAL,false);
        fragmentHomeFindStoreWrap.setLayoutManager (managers);
        fragmentHomeFindStoreWrap.addItemDecoration (new SpaceItemDecoration (1,5, false,false,false));

        findStoreAdapter = new FindStoreAdapter (getActivity (),storeListResponse.getRows ());
        fragmentHomeFindStoreWrap.setAdapter (findStoreAdapter);

        fragmentHomeFindStoreSmart.setEnableRefresh (true);
        fragmentHomeFindStoreSmart.setEnableLoadmore (true);
        // 刷新时禁止操作内容。
        fragmentHomeFindStoreSmart.setDisableContentWhenRefresh (true);
        fragmentHomeFindStoreSmart.setEnableLoadmoreWhenContentNotFull (false);

        fragmentHomeFindStoreSmart.setOnRefreshListener (new OnRefreshListener () {
            @Override
            public void onRefresh ( RefreshLayout refreshlayout ) {
                    //下拉刷新
                pageNum = 1;
                isClean = true;
                refreshlayout.finishRefresh ();
            }
        });

        fragmentHomeFindStoreSmart.setOnLoadmoreListener (new OnLoadmoreListener () {
            @Override
            public void onLoadmore ( RefreshLayout refreshlayout ) {
                //上拉加载
                pageNum ++;
                isClean = false;
                refreshlayout.finishLoadmore ();
            }
        });

        onData ();
    }

    private void onData() {
    }

    @Override
    public void onHiddenChanged ( boolean isHidden ) {
        super.onHiddenChanged (isHidden);
    }

    @Override
    public void findStore ( StoreListResponse storeListResponses ) {
        // An empty or missing page undoes the increment made by load more. Example: pageNum is 2,
        // load more makes it 3, the rows come back empty, and pageNum returns to 2, so the next
        // load more sets it to 3 again.
        if(storeListResponses == null || storeListResponses.getRows () == null || storeListResponses.getRows ().size () == 0){
            pageNum --;
        }
        // A null response stops here after the counter is adjusted. An empty but non-null one
        // still reaches the adapter with the current isClean.
        if(storeListResponses == null){
            return;
        }

        this.storeListResponse = storeListResponses;
        findStoreAdapter.add (storeListResponses.getRows (),isClean);
    }

    @Override
    public void findCommodity( CommodityResponse commodityResponse) {

    }
}
