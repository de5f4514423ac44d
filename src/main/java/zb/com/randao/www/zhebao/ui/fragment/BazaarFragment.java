/*
 * Market browsing screen with two lists: markets for the city in MyApp.cityResponse on the left,
 * and floors of the chosen market in a three-column sectioned grid on the right. initView builds
 * both lists and asks the presenter for markets. The reply arrives in getMarketList, which fills
 * the left list and requests floors for the first market. Tapping a left item highlights it and
 * requests its floors, which arrive in getMarketFloorList. Showing the fragment again reloads the
 * saved login user and the market list, and the search bar opens either the login screen or the
 * search screen.
 */
package zb.com.randao.www.zhebao.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseFragment;
import zb.com.randao.www.zhebao.service.entity.MarketFloorResponse;
import zb.com.randao.www.zhebao.service.entity.MarketResponse;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.service.presenter.market.MarketPresenter;
import zb.com.randao.www.zhebao.service.presenter.market.MarketView;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.activity.HomeFindActivity;
import zb.com.randao.www.zhebao.ui.activity.LoginActivity;
import zb.com.randao.www.zhebao.ui.adapter.BazaarLeftRecycleAdapter;
import zb.com.randao.www.zhebao.ui.adapter.BazaarRightRecycleAdapter;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration;
import zb.com.randao.www.zhebao.util.SPUtil;

public class BazaarFragment extends BaseFragment<MarketPresenter> implements MarketView, View.OnClickListener {
    private View relativeLayout;
    @BindView(R.id.fragment_bazaar_find)
    LinearLayout fragmentBazaarFind;
    @BindView(R.id.fragment_bazaar_recycle_left)
    RecyclerView fragmentBazaarRecycleLeft;
    @BindView(R.id.fragment_bazaar_recycle_right)
    RecyclerView fragmentBazaarRecycleRight;
    private BazaarLeftRecycleAdapter bazaarLeftRecycleAdapter;
    private BazaarRightRecycleAdapter bazaarRightRecycleAdapter;
    /**
     * Both lists are handed to the adapters at construction. Later callbacks reassign these
     * fields, and the adapters are updated only through add.
     */
    private List<MarketResponse> list = new ArrayList<>();
    private List<MarketFloorResponse> floorList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bazaar;
    }

    @Override
    protected MarketPresenter createPresenter() {
        return new MarketPresenter(this);
    }


    @Override
    public void initView(View view) {
        windowManager(view);
        // A one-span vertical grid behaves as a plain vertical list.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        fragmentBazaarRecycleLeft.setLayoutManager(linearLayoutManager);
        fragmentBazaarRecycleLeft.addItemDecoration(new SpaceItemDecoration(1, 2, false, false, false));
        bazaarLeftRecycleAdapter = new BazaarLeftRecycleAdapter(getActivity(), list);
        fragmentBazaarRecycleLeft.setAdapter(bazaarLeftRecycleAdapter);
        bazaarLeftRecycleAdapter.setOnCheckedClickListener(new BazaarLeftRecycleAdapter.OnCheckedOnClickListener() {
            @Override
            public void onCheckedClick(Integer id, int postion) {
                // The tapped row is highlighted at once, but the right list changes only when the
                // floor reply reaches getMarketFloorList.
                bazaarLeftRecycleAdapter.refresh(postion);
                presenter.getMarketFloorList(id);

            }
        });


        bazaarRightRecycleAdapter = new BazaarRightRecycleAdapter(getActivity(), floorList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // The sectioned lookup lets section headers and footers span all three columns while each
        // item takes one.
        gridLayoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(bazaarRightRecycleAdapter, gridLayoutManager));
        fragmentBazaarRecycleRight.addItemDecoration(new SpaceItemDecoration(3, 0, false, false, false));
        fragmentBazaarRecycleRight.setLayoutManager(gridLayoutManager);
        fragmentBazaarRecycleRight.setAdapter(bazaarRightRecycleAdapter);
        fragmentBazaarFind.setOnClickListener(this);
        onData();
    }


    private void onData() {
        // MyApp.cityResponse must already be set when the view is created, or getId is called on
        // null.
        presenter.getMarket(MyApp.cityResponse.getId());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible. The saved login JSON is parsed with Gson;
        // when nothing usable is stored the result is null, and an empty User keeps this.user
        // non-null for later code.
        if (!hidden) {
            spUtil = new SPUtil(MyApp.getMyApplication());
            String user = spUtil.getLoginUser();
            this.user = new Gson().fromJson(user, User.class);
            if (this.user == null) {
                this.user = new User();
            }
            presenter.getMarket(MyApp.cityResponse.getId());
            Log.i("onHiddenChanged", "BazaarFragment");
        }
    }


    /*沉浸式状态栏*/
    public void windowManager(View view) {
        relativeLayout = view.findViewById(R.id.fragment_bazaar_head);
        //android版本大于4.4的都可以使用
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            //获取状态栏高度
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            // Stays 0 when the system status_bar_height dimension is not found, which collapses
            // the spacer to zero height.
            int statusHeight = 0;
            if (resourceId > 0) {
                statusHeight = getResources().getDimensionPixelSize(resourceId);
            }
            LinearLayout linearLayout = relativeLayout.findViewById(R.id.toptop);
            // The toptop spacer is sized to the full display width and the status bar height, so
            // the header content sits below the status bar. RelativeLayout params are used, so its
            // parent must be a RelativeLayout.
            linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(getActivity().getWindowManager().getDefaultDisplay().getWidth(), statusHeight));
        }
    }

    @Override
    public void getMarketList(List<MarketResponse> list) {
        // add with clean true replaces the left adapter's data. Floors for the first market are
        // requested only when the reply is non-empty.
        this.list = list;
        bazaarLeftRecycleAdapter.add(list, true);
        if (list != null && list.size() > 0)
            presenter.getMarketFloorList(list.get(0).getId());
    }

    @Override
    public void getMarketFloorList(List<MarketFloorResponse> list) {
        this.floorList = list;
        bazaarRightRecycleAdapter.add(list, true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fragment_bazaar_find) {
            // The login screen opens only when the user is not logged in and the forced-login flag
            // is set; every other case opens the search screen.
            if (!spUtil.getIsLogin() && spUtil.getIsFourceLogin())// 强制登录
                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
            else {
                startActivity(new Intent(getActivity(), HomeFindActivity.class));
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
