/*
 * Shows the cart items of an order, passed in by the caller, as a plain vertical list, with a back
 * button that closes the screen. There is no presenter and no network call: the only input is the
 * serialized "data" extra read in initView.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.ShoppingOrderResponse;
import zb.com.randao.www.zhebao.ui.adapter.OrderCommodityAdapter;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration2;

public class OrderCommodityActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.activity_shopping_order_back)
    LinearLayout activityShoppingOrderBack;
    @BindView(R.id.activity_order_commodity_recycle)
    RecyclerView activityOrderCommodityRecycle;

    /**
     * Defaults to an empty list and is replaced by the intent extra in initView.
     */
    private List<ShoppingOrderResponse.CartListBean> bean = new ArrayList<>();
    private ShoppingOrderResponse shoppingOrderResponse;

    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_commodity;
    }

    /**
     * Returning null means this screen has no presenter to create or call.
     */
    @Override   //此页面不使用Presenter
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_order_commodity;
    }

    //对控件变量初始化
    @Override  //简单控件直接操作赋值
    public void initView() {
        // An unchecked cast: the extra must hold a serializable list of CartListBean, or the
        // adapter fails when it reads the items.
        bean = (List<ShoppingOrderResponse.CartListBean>) this.getIntent().getSerializableExtra("data");
        // A missing extra leaves an empty list, so the adapter is never given null and shows no
        // rows.
        if (bean == null) {
            bean = new ArrayList<>();
        }
        //加载布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        activityOrderCommodityRecycle.setLayoutManager(linearLayoutManager);
        // All spacing values are zero, so the items sit edge to edge.
        SpaceItemDecoration2 spaceItemDecoration2 = new SpaceItemDecoration2(0, 0, 0, 0, false);
        activityOrderCommodityRecycle.addItemDecoration(spaceItemDecoration2);

        //加载数据
        OrderCommodityAdapter orderCommodityAdapter = new OrderCommodityAdapter(this, bean);
        activityOrderCommodityRecycle.setAdapter(orderCommodityAdapter);

        activityShoppingOrderBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_shopping_order_back:
                finishActivity();
                break;
        }
    }

}
