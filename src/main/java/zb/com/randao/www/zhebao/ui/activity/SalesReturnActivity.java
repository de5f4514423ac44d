/*
 * Drives the return-request screen for a shopping order: it reads the ordered items and order id
 * from the launching Intent, totals their quantity and refund amount, and builds the per-item list
 * sent to the server. A slide-up panel offers four fixed return reasons. Picking one shows its
 * name, marks it checked and stores it as the chosen reason. The confirm button needs a chosen
 * reason, then hands token, order id, item list, reason name and trimmed explanation to the
 * presenter, whose reply arrives in returnSales. getNum must run before the count and price labels
 * are set, since it fills num and returnPrice.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.FeeResponse;
import zb.com.randao.www.zhebao.service.entity.ShoppingOrderResponse;
import zb.com.randao.www.zhebao.service.entity.parameter.OrderGoodsList;
import zb.com.randao.www.zhebao.service.presenter.salesReturn.SalesReturnPresenter;
import zb.com.randao.www.zhebao.service.presenter.salesReturn.SalesReturnView;
import zb.com.randao.www.zhebao.ui.adapter.ReturnCauseAdapter;
import zb.com.randao.www.zhebao.ui.adapter.ShoppingOrderAdapter;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration2;

/***
 * 申请退货
 */
public class SalesReturnActivity extends MyBaseActivity<SalesReturnPresenter> implements View.OnClickListener, SalesReturnView {

    @BindView(R.id.activity_sales_return_back)
    LinearLayout activitySalesReturnBack;
    @BindView(R.id.shopping_order_recycle)
    RecyclerView shoppingOrderRecycle;
    @BindView(R.id.shopping_order_recycle_size)
    TextView shoppingOrderRecycleSize;
    @BindView(R.id.shopping_order_commodity)
    LinearLayout shoppingOrderCommodity;
    @BindView(R.id.activity_sales_return_cause_text)
    TextView activitySalesReturnCauseText;
    @BindView(R.id.activity_sales_return_cause)
    LinearLayout activitySalesReturnCause;
    @BindView(R.id.activity_sales_return_price_text)
    TextView activitySalesReturnPriceText;
    @BindView(R.id.activity_sales_return_price)
    LinearLayout activitySalesReturnPrice;
    @BindView(R.id.activity_sales_return_explain_text)
    EditText activitySalesReturnExplainText;
    @BindView(R.id.activity_sales_return_explain)
    LinearLayout activitySalesReturnExplain;
    @BindView(R.id.activity_shopping_order_delivery_show_recycle)
    RecyclerView activityShoppingOrderDeliveryShowRecycle;
    @BindView(R.id.activity_shopping_order_delivery_show)
    LinearLayout activityShoppingOrderDeliveryShow;
    @BindView(R.id.activity_shopping_order_delivery_select)
    RelativeLayout activityShoppingOrderDeliverySelect;
    @BindView(R.id.activity_sales_return_affirm)
    TextView activitySalesReturnAffirm;


    private ReturnCauseAdapter returnCauseAdapter; //原因选择
    private ShoppingOrderAdapter shoppingOrderAdapter; //商品
    /**
     * Items being returned, taken from the "beanList" extra; replaced with an empty list when the
     * extra is absent.
     */
    private List<ShoppingOrderResponse.CartListBean> bean = new ArrayList<>(); //商品
    private List<FeeResponse> feeList = new ArrayList<>();//选择原因
    /**
     * The reason the user picked, set only by setFeeListCheck; while null, confirming shows a
     * toast instead of submitting.
     */
    private FeeResponse feeResponse = null;
    /**
     * Sum of item quantities, accumulated by getNum starting from zero.
     */
    private int num = 0;  //件数
    /**
     * Running refund total kept as a decimal string so BigDecimal can re-parse it on each step of
     * getNum.
     */
    private String returnPrice = "0.00"; //退款金额
    /**
     * Falls back to -1 when the launching Intent has no "orderId" extra.
     */
    private Integer orderId; //订单ID

    /**
     * One entry per item (order-goods id and quantity), built in getNum and sent unchanged with
     * the return request.
     */
    public ArrayList<OrderGoodsList> lists = new ArrayList<>();

    @Override
    protected SalesReturnPresenter createPresenter() {
        return new SalesReturnPresenter(this);
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        // Unchecked cast: the sender must have put a serializable List of CartListBean under
        // "beanList".
        bean = (List<ShoppingOrderResponse.CartListBean>) intent.getSerializableExtra("beanList");
        orderId = intent.getIntExtra("orderId", -1);

        // Guards getNum, the adapter and the size label, which all iterate or size this list.
        if (bean == null)
            bean = new ArrayList<>();


        // Runs before the labels below are filled, because they read num and returnPrice.
        getNum();
        // Horizontal layout with scrolling turned off, so the item row stays fixed and tapping it
        // opens the full item list instead.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        manager.setSmoothScrollbarEnabled(true);

        //商品
        shoppingOrderRecycle.setLayoutManager(manager);
        shoppingOrderRecycle.setHasFixedSize(true);
        // Nested scrolling is off so this list does not take scroll gestures from the page around
        // it.
        shoppingOrderRecycle.setNestedScrollingEnabled(false);
        shoppingOrderRecycle.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 0, false));
        shoppingOrderAdapter = new ShoppingOrderAdapter(this, bean);
        shoppingOrderRecycle.setAdapter(shoppingOrderAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        //选择原因
        returnCauseAdapter = new ReturnCauseAdapter(this, feeList);
        activityShoppingOrderDeliveryShowRecycle.setLayoutManager(manager1);
        activityShoppingOrderDeliveryShowRecycle.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 20, false));
        activityShoppingOrderDeliveryShowRecycle.setAdapter(returnCauseAdapter);
        // When a reason is picked, the label updates, the panel slides away and the choice is
        // recorded.
        returnCauseAdapter.setOnCheckClickListener(new ReturnCauseAdapter.OnCheckOnClickListener() {
            @Override
            public void onCheckClick(FeeResponse response) {
                activitySalesReturnCauseText.setText(response.getName());
                activityShoppingOrderDeliveryShow.clearAnimation();
                // Moves the panel from its place down by its own full height, i.e. off the bottom.
                TranslateAnimation animation = new TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 1);
                animation.setDuration(400);
                // The panel is set GONE before the animation starts, so it plays once and the view
                // stays hidden after it ends.
                activityShoppingOrderDeliveryShow.setVisibility(View.GONE);
                activityShoppingOrderDeliveryShow.startAnimation(animation);
                // The 500 ms delay outlasts the 400 ms slide, so the dimmed overlay is hidden only
                // after the panel has left.
                activityShoppingOrderDeliveryShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activityShoppingOrderDeliverySelect.setVisibility(View.GONE);
                    }
                }, 500);

                // Updates the shared reason objects in feeList; the adapter redraws the marks when
                // the panel is next opened.
                setFeeListCheck(response);
            }
        });

        // Fills feeList only after the adapter was built on the same list object, so the adapter
        // sees these entries.
        setDeliverList();

        // Example: two kinds of item with quantities 2 and 1 show 共2种3件商品.
        shoppingOrderRecycleSize.setText("共" + bean.size() + "种" + num + "件商品");
        activitySalesReturnPriceText.setText("￥" + returnPrice);

        activitySalesReturnBack.setOnClickListener(this);
        shoppingOrderCommodity.setOnClickListener(this);
        activityShoppingOrderDeliverySelect.setOnClickListener(this);
        activitySalesReturnCause.setOnClickListener(this);
        activitySalesReturnAffirm.setOnClickListener(this);
    }

    /***
     * 修改check
     */
    public void setFeeListCheck(FeeResponse feeResponse) {
        // Checks exactly the entry whose expressId matches and unchecks the rest; a response
        // matching none unchecks every entry and leaves the stored reason unchanged.
        for (int i = 0; i < feeList.size(); i++) {
            if (feeResponse.getExpressId() == feeList.get(i).getExpressId()) {
                feeList.get(i).setCheck(true);
                this.feeResponse = feeResponse;
            } else {
                feeList.get(i).setCheck(false);
            }
        }
    }


    /***
     * 选择原因列表
     */
    public void setDeliverList() {
        // Builds four reasons with ids 1 to 4, all unchecked; the id is what setFeeListCheck
        // matches on.
        FeeResponse feeResponse = new FeeResponse();
        feeResponse.setCheck(false);
        feeResponse.setName("不想要了");
        feeResponse.setExpressId(1);
        feeList.add(feeResponse);

        feeResponse = new FeeResponse();
        feeResponse.setCheck(false);
        feeResponse.setName("无理由退货");
        feeResponse.setExpressId(2);
        feeList.add(feeResponse);

        feeResponse = new FeeResponse();
        feeResponse.setCheck(false);
        feeResponse.setName("尺码不合适");
        feeResponse.setExpressId(3);
        feeList.add(feeResponse);

        feeResponse = new FeeResponse();
        feeResponse.setCheck(false);
        feeResponse.setName("其他");
        feeResponse.setExpressId(4);
        feeList.add(feeResponse);

    }

    /**
     * 件数
     */
    public void getNum() {

        // For each item, adds its quantity to num, adds price × quantity to returnPrice, and
        // records id and quantity in lists.
        for (int i = 0; i < bean.size(); i++) {
            num = num + bean.get(i).getNum();
            // Example: actual price 12.5 and quantity 2 give 25.0, and adding it to "0.00" gives
            // "25.00" (BigDecimal addition keeps the larger scale).
            returnPrice = new BigDecimal("" + bean.get(i).getActualPrice()).multiply(new BigDecimal("" + bean.get(i).getNum())).add(new BigDecimal(returnPrice)).toString();
            OrderGoodsList list = new OrderGoodsList();
            list.setOrderGoodsId(bean.get(i).getId());
            list.setNumber(bean.get(i).getNum());
            lists.add(list);

        }


    }


    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_return;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_sales_return;
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            //返回
            case R.id.activity_sales_return_back:
                finishActivity();
                break;
            //收起
            case R.id.activity_shopping_order_delivery_select:
                activityShoppingOrderDeliveryShow.clearAnimation();
                TranslateAnimation animation = new TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 1);
                animation.setDuration(400);
                // Same slide-down close as after a reason is picked: hide the panel, animate it
                // out, then hide the overlay after 500 ms.
                activityShoppingOrderDeliveryShow.setVisibility(View.GONE);
                activityShoppingOrderDeliveryShow.startAnimation(animation);
                activityShoppingOrderDeliveryShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activityShoppingOrderDeliverySelect.setVisibility(View.GONE);
                    }
                }, 500);
                break;
            //订单商品
            case R.id.shopping_order_commodity:
                // Sends the whole item list to the detail screen under "data"; the list must stay
                // serializable.
                Intent intent = new Intent(this, OrderCommodityActivity.class);
                intent.putExtra("data", (Serializable) bean);
                startActivity(intent);
                break;
            //退货原因
            case R.id.activity_sales_return_cause:
                activityShoppingOrderDeliveryShow.clearAnimation();
                // The overlay appears at once; the panel itself is shown 100 ms later.
                activityShoppingOrderDeliverySelect.setVisibility(View.VISIBLE);
                final TranslateAnimation deliveryAnimation = new TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 0,
                        TranslateAnimation.RELATIVE_TO_SELF, 1,
                        TranslateAnimation.RELATIVE_TO_SELF, 0);
                deliveryAnimation.setDuration(400);

                // After the short delay the panel becomes visible, its list is refilled from
                // feeList so current check marks show, and it slides up from one height below.
                activityShoppingOrderDeliveryShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activityShoppingOrderDeliveryShow.setVisibility(View.VISIBLE);
                        returnCauseAdapter.add(feeList, true);
                        activityShoppingOrderDeliveryShow.startAnimation(deliveryAnimation);
                    }
                }, 100);
                break;
            //确认退货
            case R.id.activity_sales_return_affirm:
                // A reason must be chosen before submitting; the explanation may be empty.
                if (feeResponse == null) {
                    ToastMessage(R.mipmap.toast_x, 0, "请选择退货原因");
                    return;
                }
                String explain = activitySalesReturnExplainText.getText().toString().trim();
                // The result comes back through returnSales.
                presenter.SalesReturn(user.getToken(), orderId, lists, feeResponse.getName(), explain);
                break;
        }

    }


    /***
     * 退货成功
     */
    @Override
    public void returnSales(BaseResponse response) {
        // Only status 200 shows the success toast and closes the screen; any other status leaves
        // the screen as it is.
        if (response.getStatus() == 200) {
            ToastMessage(R.mipmap.toast_succee, 0, "退货成功");
            finishActivity();
        }
    }

    @Override
    protected boolean isBlack() {
        return true;
    }
}
