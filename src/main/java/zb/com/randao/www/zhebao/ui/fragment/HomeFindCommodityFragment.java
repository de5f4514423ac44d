/*
 * Drives a commodity search screen: a one-column list in a pull-to-refresh container, under a row
 * of four sort tabs (综合, 新品, 人气, 价格) and an order row. initView reads the "source" argument to
 * decide whether the order row shows. It then sets up the list and the refresh container, and
 * registers this fragment as the click listener of the four tabs. onClick only recolours the tabs,
 * so after a tap the tapped one alone uses R.color.se. The refresh and load-more gestures close
 * their indicators without fetching anything.
 */
package zb.com.randao.www.zhebao.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import zb.com.randao.www.zhebao.base.BaseFragment;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.ui.adapter.HomeFindCommodityAdapter;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration;

/**
 * 查找商品
 */

public class HomeFindCommodityFragment extends BaseFragment implements View.OnClickListener{
    @BindView(R.id.fragment_home_find_commodity_wrap)
    RecyclerView fragmentHomeFindCommodityWrap;
    @BindView(R.id.fragment_home_find_commodity_smart)
    SmartRefreshLayout fragmentHomeFindCommoditySmart;
    @BindView(R.id.fragment_home_find_commodity_synthesize)
    TextView fragmentHomeFindCommoditySynthesize;
    @BindView(R.id.fragment_home_find_commodity_news)
    TextView fragmentHomeFindCommodityNews;
    @BindView(R.id.fragment_home_find_commodity_popularity)
    TextView fragmentHomeFindCommodityPopularity;
    @BindView(R.id.fragment_home_find_commodity_price_up)
    ImageView fragmentHomeFindCommodityPriceUp;
    @BindView(R.id.fragment_home_find_commodity_price_down)
    ImageView fragmentHomeFindCommodityPriceDown;
    @BindView(R.id.fragment_home_find_commodity_price)
    LinearLayout fragmentHomeFindCommodityPrice;
    @BindView(R.id.fragment_home_find_commodity_price_name)
    TextView fragmentHomeFindCommodityPriceName;
    /**
     * Its visibility is set from the "source" argument in initView.
     */
    @BindView(R.id.fragment_home_find_commodity_order)
    LinearLayout fragmentHomeFindCommodityOrder;
    private HomeFindCommodityAdapter homeFindCommodityAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_find_commodity;
    }

    @Override
    public void initView ( View view ) {

        // getArguments() must not be null, so the fragment has to be created with an arguments
        // Bundle; a missing "source" key falls back to 0. Example: source 0 sets the order row to
        // GONE, so it takes no space; source 1 or any other value shows it.
        Integer source = getArguments ().getInt ("source", 0);
        if(source == 0){
            fragmentHomeFindCommodityOrder.setVisibility(View.GONE);
        }else{
            fragmentHomeFindCommodityOrder.setVisibility (View.VISIBLE);
        }

        // A span count of 1 lays the items out in a single vertical column, the same as a linear
        // list.
        GridLayoutManager managers = new GridLayoutManager (getActivity (),1,GridLayoutManager.VERTICAL,false);
        fragmentHomeFindCommodityWrap.setLayoutManager (managers);
        fragmentHomeFindCommodityWrap.addItemDecoration (new SpaceItemDecoration (1,5, false,false,false));
        fragmentHomeFindCommodityWrap.setAdapter (homeFindCommodityAdapter);

        fragmentHomeFindCommoditySmart.setEnableRefresh (true);
        fragmentHomeFindCommoditySmart.setEnableLoadmore (true);
        // 刷新时禁止操作内容。
        fragmentHomeFindCommoditySmart.setDisableContentWhenRefresh (true);
        // With this off, load more cannot fire while the items do not yet fill the screen, for
        // example when there are only two short rows.
        fragmentHomeFindCommoditySmart.setEnableLoadmoreWhenContentNotFull (false);

        fragmentHomeFindCommoditySmart.setOnRefreshListener (new OnRefreshListener () {
            @Override
            public void onRefresh ( RefreshLayout refreshlayout ) {
                // Closes the refresh header as soon as the pull fires; without this call the
                // header would stay in its loading state.
                refreshlayout.finishRefresh ();
            }
        });

        fragmentHomeFindCommoditySmart.setOnLoadmoreListener (new OnLoadmoreListener () {
            @Override
            public void onLoadmore ( RefreshLayout refreshlayout ) {
                refreshlayout.finishLoadmore ();
            }
        });

        //添加点击事件
        fragmentHomeFindCommoditySynthesize.setOnClickListener (this);
        fragmentHomeFindCommodityNews.setOnClickListener (this);
        fragmentHomeFindCommodityPopularity.setOnClickListener (this);
        // The whole price LinearLayout is the tap target rather than its label, and its id is the
        // one matched in onClick.
        fragmentHomeFindCommodityPrice.setOnClickListener (this);
    }

    /**
     * Builds a new list of six fixed strings on every call, so each caller can change its copy
     * without affecting later calls.
     */
    public List<String> getRecommendStallList () {
        List<String> recommendStallList = new ArrayList<> ();
        recommendStallList.add ("测试1");
        recommendStallList.add ("测试2");
        recommendStallList.add ("测试3");
        recommendStallList.add ("测试4");
        recommendStallList.add ("测试5");
        recommendStallList.add ("测试6");
        return recommendStallList;
    }

    /**
     * Highlights the tapped sort tab with R.color.se and sets the other three labels to
     * R.color.nor. For the price tab the colour goes on its label TextView, and the up and down
     * arrow images are left as they are. Only colours change here; the list itself is not
     * reordered. Any other view id reaches default and does nothing.
     */
    @Override
    public void onClick ( View view ) {
        switch(view.getId ()){
            //综合
            case R.id.fragment_home_find_commodity_synthesize:
                fragmentHomeFindCommoditySynthesize.setTextColor (getResources ().getColor (R.color.se));
                fragmentHomeFindCommodityNews.setTextColor (getResources ().getColor (R.color.nor));
                fragmentHomeFindCommodityPopularity.setTextColor (getResources ().getColor (R.color.nor));
                fragmentHomeFindCommodityPriceName.setTextColor (getResources ().getColor (R.color.nor));
                break;
            //新品
            case R.id.fragment_home_find_commodity_news:
                fragmentHomeFindCommoditySynthesize.setTextColor (getResources ().getColor (R.color.nor));
                fragmentHomeFindCommodityNews.setTextColor (getResources ().getColor (R.color.se));
                fragmentHomeFindCommodityPopularity.setTextColor (getResources ().getColor (R.color.nor));
                fragmentHomeFindCommodityPriceName.setTextColor (getResources ().getColor (R.color.nor));
                break;
            //人气
            case R.id.fragment_home_find_commodity_popularity:
                fragmentHomeFindCommoditySynthesize.setTextColor (getResources ().getColor (R.color.nor));
                fragmentHomeFindCommodityNews.setTextColor (getResources ().getColor (R.color.nor));
                fragmentHomeFindCommodityPopularity.setTextColor (getResources ().getColor (R.color.se));
                fragmentHomeFindCommodityPriceName.setTextColor (getResources ().getColor (R.color.nor));
                break;
            //价格
            case R.id.fragment_home_find_commodity_price:
                fragmentHomeFindCommoditySynthesize.setTextColor (getResources ().getColor (R.color.nor));
                fragmentHomeFindCommodityNews.setTextColor (getResources ().getColor (R.color.nor));
                fragmentHomeFindCommodityPopularity.setTextColor (getResources ().getColor (R.color.nor));
                fragmentHomeFindCommodityPriceName.setTextColor (getResources ().getColor (R.color.se));
                break;
            default:
                break;
        }
    }
}
