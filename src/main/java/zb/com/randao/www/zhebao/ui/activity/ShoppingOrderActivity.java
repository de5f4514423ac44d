/*
 * Runs checkout for a set of cart items: it loads the order summary, lets the user pick an address
 * and a courier, submits the order, then takes payment from the account balance with a six-digit
 * password, by Alipay, or by WeChat Pay. Network work goes through OrderPresenter, and its results
 * come back through the OrderView callbacks here, each of which updates views and stores fields
 * that later calls need, such as the submitted order and the bill id. Prices live in label text:
 * the goods price, then the service cost, then the freight are added in turn to the real-price
 * label. The order must be submitted before any payment call, because all three payment paths send
 * the submitted order's id. Alipay and WeChat results arrive through a Handler message or the
 * "finish0" broadcast, and both lead to a server payment query.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.config.Constant;
import zb.com.randao.www.zhebao.service.entity.AddressResponse;
import zb.com.randao.www.zhebao.service.entity.FeeResponse;
import zb.com.randao.www.zhebao.service.entity.OrderSumbitResponse;
import zb.com.randao.www.zhebao.service.entity.ShoppingOrderResponse;
import zb.com.randao.www.zhebao.service.entity.WXResponse;
import zb.com.randao.www.zhebao.service.entity.WalletResponse;
import zb.com.randao.www.zhebao.service.entity.ZFBResponse;
import zb.com.randao.www.zhebao.service.entity.parameter.ServiceCost;
import zb.com.randao.www.zhebao.service.presenter.order.OrderPresenter;
import zb.com.randao.www.zhebao.service.presenter.order.OrderView;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.adapter.DeliverAdapter;
import zb.com.randao.www.zhebao.ui.adapter.PayTypeAdapter;
import zb.com.randao.www.zhebao.ui.adapter.ShoppingOrderAdapter;
import zb.com.randao.www.zhebao.ui.view.RefreshDialog;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration2;
import zb.com.randao.www.zhebao.util.MD5Utils;
import zb.com.randao.www.zhebao.util.PayResult;
import zb.com.randao.www.zhebao.util.UnitUtils;

/**
 * Acts as the click listener for the views wired in initView, and as the OrderView the presenter
 * reports back to.
 */
public class ShoppingOrderActivity extends MyBaseActivity<OrderPresenter> implements View.OnClickListener, OrderView {

    @BindView(R.id.activity_shopping_order_back)
    LinearLayout activityShoppingOrderBack;
    @BindView(R.id.shopping_order_address_yes)
    RelativeLayout shoppingOrderAddressYes;
    @BindView(R.id.shopping_order_address_no)
    LinearLayout shoppingOrderAddressNo;
    @BindView(R.id.shopping_order_add_address)
    TextView shoppingOrderAddAddress;
    @BindView(R.id.shopping_order_recycle)
    RecyclerView shoppingOrderRecycle;
    @BindView(R.id.shopping_order_delivery_type)
    LinearLayout shoppingOrderDeliveryType;
    @BindView(R.id.activity_shopping_order_lin)
    LinearLayout activityShoppingOrderLin;
    @BindView(R.id.shopping_order_submit)
    TextView shoppingOrderSubmit;
    @BindView(R.id.activity_shopping_order_pay_type_show_back)
    ImageView activityShoppingOrderPayTypeShowBack;
    @BindView(R.id.activity_shopping_order_pay_type_show_price)
    TextView activityShoppingOrderPayTypeShowPrice;
    @BindView(R.id.activity_shopping_order_pay_type_show_recycle)
    RecyclerView activityShoppingOrderPayTypeShowRecycle;
    @BindView(R.id.activity_shopping_order_pay_type_show_buy)
    TextView activityShoppingOrderPayTypeShowBuy;
    @BindView(R.id.activity_pay_password_edit_01)
    TextView activityPayPasswordEdit01;
    @BindView(R.id.activity_pay_password_edit_02)
    TextView activityPayPasswordEdit02;
    @BindView(R.id.activity_pay_password_edit_03)
    TextView activityPayPasswordEdit03;
    @BindView(R.id.activity_pay_password_edit_04)
    TextView activityPayPasswordEdit04;
    @BindView(R.id.activity_pay_password_edit_05)
    TextView activityPayPasswordEdit05;
    @BindView(R.id.activity_pay_password_edit_06)
    TextView activityPayPasswordEdit06;
    @BindView(R.id.activity_pay_password_edit)
    LinearLayout activityPayPasswordEdit;
    @BindView(R.id.activity_pay_password_edit_hide)
    EditText activityPayPasswordEditHide;
    @BindView(R.id.activity_pay_password_edit_back)
    ImageView activityPayPasswordEditBack;
    @BindView(R.id.activity_shopping_order_delivery_select)
    RelativeLayout activityShoppingOrderDeliverySelect;
    @BindView(R.id.activity_shopping_order_pay_type_show)
    LinearLayout activityShoppingOrderPayTypeShow;
    @BindView(R.id.activity_shopping_order_pay_type)
    RelativeLayout activityShoppingOrderPayType;
    @BindView(R.id.shopping_order_address_name)
    TextView shoppingOrderAddressName;
    @BindView(R.id.shopping_order_address_phone)
    TextView shoppingOrderAddressPhone;
    @BindView(R.id.shopping_order_address_address)
    TextView shoppingOrderAddressAddress;


    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;


    @BindView(R.id.avi_show)
    RelativeLayout aviShow;
    @BindView(R.id.activity_shopping_order_delivery_show_recycle)
    RecyclerView activityShoppingOrderDeliveryShowRecycle;
    @BindView(R.id.activity_shopping_order_delivery_show)
    LinearLayout activityShoppingOrderDeliveryShow;
    @BindView(R.id.shopping_order_delivery_type_name)
    TextView shoppingOrderDeliveryTypeName;
    @BindView(R.id.shopping_order_real_price)
    TextView shoppingOrderRealPrice;
    @BindView(R.id.shopping_order_freight_price)
    TextView shoppingOrderFreightPrice;
    @BindView(R.id.shopping_order_recycle_size)
    TextView shoppingOrderRecycleSize;
    @BindView(R.id.shopping_order_commodity)
    LinearLayout shoppingOrderCommodity;
    @BindView(R.id.shopping_order_commodity_price)
    TextView shoppingOrderCommodityPrice;
    @BindView(R.id.shopping_order_serve_price)
    TextView shoppingOrderServePrice;
    /**
     * Starts empty so the adapter built in initView has a list to use; checkOut replaces it with
     * the server summary, whose total count later feeds the freight formula.
     */
    private ShoppingOrderResponse shoppingOrderResponse = new ShoppingOrderResponse();
    /**
     * Reassigned in initView from the launching intent's "ids" extra, so it is null when that
     * extra is absent.
     */
    private ArrayList<Integer> cartIdList = new ArrayList<>();
    private ShoppingOrderAdapter shoppingOrderAdapter;
    private PayTypeAdapter payTypeAdapter;
    private RefreshDialog refreshDialog;
    /**
     * Courier options for one province. getPostFee replaces the whole list, and it is reused while
     * the address province stays the same.
     */
    private List<FeeResponse> feeList = new ArrayList<>();
    /**
     * True until the first fee request, so the first tap on the delivery row always fetches fees.
     */
    private Boolean isFristDeliver = true;
    /**
     * Province the cached feeList was fetched for; an address in a different province forces a new
     * fetch.
     */
    private String feeProvince;
    private DeliverAdapter deliverAdapter;
    /**
     * The courier the user picked; it stays null until a pick, and submit stops while it is null.
     */
    private FeeResponse feeResponse = null;
    /**
     * Parsed from MyApp.address in onResume; null means no address is chosen, which blocks both
     * the delivery row and submit.
     */
    private AddressResponse addressResponse;
    /**
     * Server reply to the order submission; its id is the order id sent with every payment call.
     */
    private OrderSumbitResponse orderSumbitResponse = new OrderSumbitResponse();
    private Intent intent;
    /**
     * Message code that tags the Alipay result, so mHandler can tell it apart.
     */
    private static final int SDK_PAY_FLAG = 1001;
    /**
     * Stops the pay-type sheet from being re-shown on the first negative layout difference seen by
     * the layout listener.
     */
    private Boolean isFirst = true;
    /**
     * Presenter that makes the requests and reports back through this activity's OrderView
     * methods.
     */
    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    /**
     * Builds a listener that pads the bottom of the content view by the part of the screen the
     * visible window frame does not reach, so content stays above the on-screen keyboard. Example:
     * heightPixels of 1920 and a frame ending at 1200 give diff 720 and a bottom padding of 720;
     * once the frame reaches the full height again, diff is 0 and the padding returns to 0.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int height = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                int diff = height - r.bottom;
                if (diff != 0) {
                    // Padding is set only when it differs, so the relayout that a padding change
                    // requests does not repeat on every global layout pass.
                    if (contentView.getPaddingBottom() != diff) {
                        contentView.setPadding(0, 0, 0, diff);
                        // A negative difference means the visible frame reaches past heightPixels.
                        // The password panel and its hidden field then close (skipped while the
                        // panel view is unbound), and from the second such event onward the
                        // pay-type sheet is shown in their place.
                        if (diff < 0) {
                            if (activityPayPasswordEdit != null) {
                                activityPayPasswordEdit.setVisibility(View.GONE);
                                activityPayPasswordEdit.setVisibility(View.GONE);
                                activityPayPasswordEditHide.setVisibility(View.GONE);
                                if (!isFirst) {
                                    activityShoppingOrderPayTypeShow.setVisibility(View.VISIBLE);
                                }
                                isFirst = false;
                            }
                        }
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    /**
     * Compares Build.MANUFACTURER with the literal, ignoring case; initView uses the result to
     * pick an alternate bottom layout.
     */
    public static boolean isHuawei() {
        if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void initView() {

        // setNavigationBarColor exists only from API 21, so older devices keep their default
        // navigation bar colour.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
        }
        cartIdList = getIntent().getIntegerArrayListExtra("ids");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("finish0");
        // Registered here and unregistered in onDestroy; on the "finish0" action the receiver
        // queries the payment again.
        registerReceiver(receiver, intentFilter);
        final View decorView = this.getWindow().getDecorView();
        final View contentView = this.findViewById(android.R.id.content);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, contentView));
        Log.i("aaaaaaaaa", MyApp.isBar + "");

        // When isHuawei() is true, the bottom bar is rebuilt at 50dp tall with a 70dp bottom
        // margin, and the buy button at 40dp tall with 90dp below it, which lifts both off the
        // bottom edge.
        if (isHuawei()) {
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UnitUtils.dp2px(this, 50));
            linearParams.bottomMargin = UnitUtils.dp2px(this, 70);
            linearParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            activityShoppingOrderLin.setLayoutParams(linearParams);
            LinearLayout.LayoutParams surBtn = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, UnitUtils.dp2px(this, 40));
            surBtn.bottomMargin = UnitUtils.dp2px(this, 90);
            surBtn.topMargin = UnitUtils.dp2px(this, 40);
            surBtn.leftMargin = UnitUtils.dp2px(this, 10);
            surBtn.rightMargin = UnitUtils.dp2px(this, 10);
            activityShoppingOrderPayTypeShowBuy.setLayoutParams(surBtn);
        }

        // Because canScrollHorizontally returns false, the horizontal goods row cannot scroll; the
        // full list opens through the commodity row's click.
        LinearLayoutManager shoppingOrderLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        shoppingOrderLayoutManager.setSmoothScrollbarEnabled(true);
        shoppingOrderRecycle.setLayoutManager(shoppingOrderLayoutManager);
        shoppingOrderRecycle.setHasFixedSize(true);
        // Nested scrolling is off, so the row does not take part in its parent's nested scroll.
        shoppingOrderRecycle.setNestedScrollingEnabled(false);
        shoppingOrderRecycle.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 0, false));
        // Built on the empty initial summary's cart list; checkOut fills it later through add.
        shoppingOrderAdapter = new ShoppingOrderAdapter(this, shoppingOrderResponse.getCartList());
        shoppingOrderRecycle.setAdapter(shoppingOrderAdapter);
        setPayTypeRecycle();
        activityShoppingOrderBack.setOnClickListener(this);
        shoppingOrderAddressNo.setOnClickListener(this);
        shoppingOrderSubmit.setOnClickListener(this);
        activityShoppingOrderPayTypeShowBack.setOnClickListener(this);
        // Setting even a null listener marks these overlays clickable, so taps on them are
        // consumed instead of reaching the views underneath.
        activityShoppingOrderPayType.setOnClickListener(null);
        aviShow.setOnClickListener(null);
        activityPayPasswordEdit.setOnClickListener(this);
        activityPayPasswordEditBack.setOnClickListener(this);
        activityShoppingOrderPayTypeShowBuy.setOnClickListener(this);

        shoppingOrderAddressYes.setOnClickListener(this);
        shoppingOrderDeliveryType.setOnClickListener(this);
        activityShoppingOrderDeliverySelect.setOnClickListener(this);

        shoppingOrderCommodity.setOnClickListener(this);

        // Copies the hidden password field into the six visible boxes, one character per box, and
        // pays once the sixth character arrives.
        activityPayPasswordEditHide.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each branch fills the boxes up to the current length and clears the rest, so
                // deleting characters also empties the boxes that follow. Example: "123" puts 1, 2
                // and 3 in boxes one to three and blanks boxes four to six. A length above six
                // matches no branch and changes nothing.
                String s1 = s.toString();
                if (s1.length() == 0) {

                    activityPayPasswordEdit01.setText("");
                    activityPayPasswordEdit02.setText("");
                    activityPayPasswordEdit03.setText("");
                    activityPayPasswordEdit04.setText("");
                    activityPayPasswordEdit05.setText("");
                    activityPayPasswordEdit06.setText("");
                    return;
                }

                if (s1.length() == 1) {
                    activityPayPasswordEdit01.setText(s1);
                    activityPayPasswordEdit02.setText("");
                    activityPayPasswordEdit03.setText("");
                    activityPayPasswordEdit04.setText("");
                    activityPayPasswordEdit05.setText("");
                    activityPayPasswordEdit06.setText("");
                    return;
                }

                if (s1.length() == 2) {
                    activityPayPasswordEdit01.setText(s1.substring(0, 1));
                    activityPayPasswordEdit02.setText(s1.substring(1, 2));
                    activityPayPasswordEdit03.setText("");
                    activityPayPasswordEdit04.setText("");
                    activityPayPasswordEdit05.setText("");
                    activityPayPasswordEdit06.setText("");
                    return;
                }

                if (s1.length() == 3) {

                    activityPayPasswordEdit01.setText(s1.substring(0, 1));
                    activityPayPasswordEdit02.setText(s1.substring(1, 2));
                    activityPayPasswordEdit03.setText(s1.substring(2, 3));
                    activityPayPasswordEdit04.setText("");
                    activityPayPasswordEdit05.setText("");
                    activityPayPasswordEdit06.setText("");
                    return;
                }

                if (s1.length() == 4) {

                    activityPayPasswordEdit01.setText(s1.substring(0, 1));
                    activityPayPasswordEdit02.setText(s1.substring(1, 2));
                    activityPayPasswordEdit03.setText(s1.substring(2, 3));
                    activityPayPasswordEdit04.setText(s1.substring(3, 4));
                    activityPayPasswordEdit05.setText("");
                    activityPayPasswordEdit06.setText("");
                    return;
                }

                if (s1.length() == 5) {

                    activityPayPasswordEdit01.setText(s1.substring(0, 1));
                    activityPayPasswordEdit02.setText(s1.substring(1, 2));
                    activityPayPasswordEdit03.setText(s1.substring(2, 3));
                    activityPayPasswordEdit04.setText(s1.substring(3, 4));
                    activityPayPasswordEdit05.setText(s1.substring(4, 5));
                    activityPayPasswordEdit06.setText("");
                    return;
                }

                if (s1.length() == 6) {

                    activityPayPasswordEdit01.setText(s1.substring(0, 1));
                    activityPayPasswordEdit02.setText(s1.substring(1, 2));
                    activityPayPasswordEdit03.setText(s1.substring(2, 3));
                    activityPayPasswordEdit04.setText(s1.substring(3, 4));
                    activityPayPasswordEdit05.setText(s1.substring(4, 5));
                    activityPayPasswordEdit06.setText(s1.substring(5, 6));
                    // A full entry shows a loading dialog that cannot be cancelled, dismissed
                    // after two seconds if it is still open, or earlier by balance().
                    refreshDialog = new RefreshDialog(ShoppingOrderActivity.this);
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
                    // Pays the earlier submitted order from the balance with pay type 5, sending
                    // the MD5 of the entry rather than the entry itself; the result arrives in
                    // balance().
                    presenter.balance(user.getToken(), orderSumbitResponse.getId(), 5, MD5Utils.stringToMD5(s1));
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        LinearLayoutManager deliverManager = new LinearLayoutManager(this);
        deliverAdapter = new DeliverAdapter(this, feeList);
        activityShoppingOrderDeliveryShowRecycle.setLayoutManager(deliverManager);
        activityShoppingOrderDeliveryShowRecycle.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 20, false));
        activityShoppingOrderDeliveryShowRecycle.setAdapter(deliverAdapter);
        deliverAdapter.setOnCheckClickListener(new DeliverAdapter.OnCheckOnClickListener() {
            // Picking a courier sets freight to the first price plus (total count minus 1) times
            // the next price, swaps it into the real price, closes the sheet and marks the choice.
            // Example: first price 10, next price 2 and 3 items give 10 + 2 × 2 = 14; a single
            // item pays only the first price.
            @Override
            public void onCheckClick(FeeResponse responses) {
                feeResponse = responses;
                BigDecimal firstPrice = new BigDecimal(responses.getFirstPrice());

                BigDecimal nextCount = new BigDecimal(shoppingOrderResponse.getTotalCount() - 1 + "");

                BigDecimal nextPrice = nextCount.multiply(new BigDecimal(responses.getNextPrice()));
                String freight = firstPrice.add(nextPrice).toString();
                //换快递时先去掉之前选的运费
                BigDecimal oldFreight = new BigDecimal(shoppingOrderFreightPrice.getText().toString().trim().split("￥")[1]);
                shoppingOrderFreightPrice.setText("￥" + freight);

                // Both labels must already hold ￥ followed by a number. The new real price adds
                // the new freight and takes off the old one. Example: real price 105 with old
                // freight 0 and new freight 14 gives 119; switching to a courier costing 8 then
                // gives 119 + 8 − 14 = 113.
                BigDecimal realPrice = new BigDecimal(shoppingOrderRealPrice.getText().toString().trim().split("￥")[1]);
                BigDecimal newRealPrice = realPrice.add(new BigDecimal(freight)).subtract(oldFreight);

                shoppingOrderRealPrice.setText("￥" + newRealPrice);

                shoppingOrderDeliveryTypeName.setText(responses.getName());


                // The sheet slides down by its own height over 400 ms, and the overlay is hidden
                // 500 ms later, after the slide has finished.
                activityShoppingOrderDeliveryShow.clearAnimation();
                TranslateAnimation baseAnimation = new TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 1f);
                baseAnimation.setDuration(400);
                activityShoppingOrderDeliveryShow.setVisibility(View.GONE);
                activityShoppingOrderDeliveryShow.startAnimation(baseAnimation);

                activityShoppingOrderDeliveryShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activityShoppingOrderDeliverySelect.setVisibility(View.GONE);
                    }
                }, 500);
                // Updates the check flags inside feeList, so the next time feeList is handed to
                // the adapter, this courier shows as checked.
                setFeeListCheck(responses);
            }
        });
    }

    /**
     * Checks every entry whose express id equals the chosen one and unchecks all the others.
     */
    public void setFeeListCheck(FeeResponse response) {
        for (int i = 0; i < feeList.size(); i++) {
            if (response.getExpressId() == feeList.get(i).getExpressId()) {
                feeList.get(i).setCheck(true);
            } else {
                feeList.get(i).setCheck(false);
            }
        }
    }

    /**
     * Goods id and quantity for each cart entry. checkOut builds it and sends it to get the
     * service cost, and it is only ever appended to.
     */
    private ArrayList<ServiceCost> serviceCostArrayList = new ArrayList<>();

    @Override
    public void initData() {
        // With no cart ids, nothing is requested and the summary stays empty.
        if (cartIdList != null && cartIdList.size() > 0) {
            presenter.checkOut(user.getToken(), cartIdList);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // MyApp.address holds the chosen address as JSON and is set outside this class; null shows
        // the add-address prompt instead of an address.
        if(MyApp.address==null){
            shoppingOrderAddressYes.setVisibility(View.GONE);
            shoppingOrderAddressNo.setVisibility(View.VISIBLE);
        }else{
            addressResponse=new Gson().fromJson(MyApp.address,AddressResponse.class);
            shoppingOrderAddressYes.setVisibility(View.VISIBLE);
            shoppingOrderAddressNo.setVisibility(View.GONE);
            shoppingOrderAddressName.setText(addressResponse.getName());
            shoppingOrderAddressPhone.setText(addressResponse.getTel());
            shoppingOrderAddressAddress.setText(addressResponse.getProvince()+addressResponse.getCity()+addressResponse.getCounty()+addressResponse.getAddressDetail());
        }
        // Each resume collapses the pay-type sheet and hides its overlay 500 ms later, so coming
        // back to this screen never leaves the sheet open.
        activityShoppingOrderPayTypeShow.clearAnimation();
        TranslateAnimation baseAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f);
        baseAnimation.setDuration(400);
        activityShoppingOrderPayTypeShow.setVisibility(View.GONE);
        activityShoppingOrderPayTypeShow.startAnimation(baseAnimation);

        activityShoppingOrderPayTypeShow.postDelayed(new Runnable() {
            @Override
            public void run() {
                activityShoppingOrderPayType.setVisibility(View.GONE);
            }
        }, 500);
        // Refreshes the balance shown in the first pay option on every resume.
        presenter.walletDetails(user.getToken());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared address so the next checkout starts without one.
        MyApp.address=null;
        unregisterReceiver(receiver);
    }

    /**
     * Builds the pay-option list from getList2 and maps the tapped row to the pay type used by the
     * buy button: row 0 gives 5 (balance with password), row 1 gives 3 (Alipay prepay) and row 2
     * gives 0 (WeChat prepay).
     */
    private void setPayTypeRecycle() {
        getList2();
        LinearLayoutManager payManager = new LinearLayoutManager(this);
        activityShoppingOrderPayTypeShowRecycle.setLayoutManager(payManager);
        activityShoppingOrderPayTypeShowRecycle.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 0, false));
        payTypeAdapter = new PayTypeAdapter(this, payTypeList);
        activityShoppingOrderPayTypeShowRecycle.setAdapter(payTypeAdapter);
        payTypeAdapter.setOnCheckedClickListener(new PayTypeAdapter.OnCheckedOnClickListener() {
            @Override
            public void onCheckedClick(Integer responses, int position) {

                if (position == 1) {
                    payPosition = 3;
                } else if (position == 0) {
                    payPosition = 5;
                } else if (position == 2) {
                    payPosition = 0;
                }
                payTypeAdapter.refresh(position);
            }
        });
    }

    public List<Boolean> getList() {
        List<Boolean> booleanList = new ArrayList<>();
        booleanList.add(false);
        booleanList.add(false);
        booleanList.add(false);
        return booleanList;
    }

    /**
     * Pay type passed to the presenter; it defaults to 5, the balance path, until a row is tapped.
     */
    private int payPosition = 5;
    private List<String> payTypeList = new ArrayList<>();

    /**
     * Rows follow the order that the mapping in setPayTypeRecycle expects; walletDetails later
     * overwrites the zero placeholder in row 0 with the real balance.
     */
    public void getList2() {
        payTypeList = new ArrayList<>();
        payTypeList.add("浙宝余额：￥0.00");
        payTypeList.add("支付宝");
        payTypeList.add("微信");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击返回
            case R.id.activity_shopping_order_back:
                finishActivity();

                break;
            //点击地址，打开地址列表
            case R.id.shopping_order_address_no:
                intent=new Intent(ShoppingOrderActivity.this,AddressListActivity.class);
                // Sends -1 as the id when no address is chosen; the branch below sends the chosen
                // address's id.
                intent.putExtra("id",-1);
                startActivity(intent);
                break;

            case R.id.shopping_order_address_yes:
                intent=new Intent(ShoppingOrderActivity.this,AddressListActivity.class);
                intent.putExtra("id",addressResponse.getId());
                startActivity(intent);
                break;
            case R.id.shopping_order_commodity:
                Intent intent = new Intent(ShoppingOrderActivity.this, OrderCommodityActivity.class);
                // Passes the whole cart list as a Serializable extra, so the list object must be
                // Serializable for the cast to succeed.
                intent.putExtra("data", (Serializable)shoppingOrderResponse.getCartList());
                startActivity(intent);
                break;
            //点击配送方式，展示配送方式选择
            case R.id.shopping_order_delivery_type:
                // Courier prices depend on the address province, so an address is needed first.
                if(addressResponse==null){
                    ToastMessage(R.mipmap.toast_x, 0, "请选择收货地址");
                    return;
                }
                // Fetches fees for MyApp.CheckCityId and the province on the first tap or after
                // the province changes, and getPostFee then opens the sheet. Otherwise the cached
                // list is reused.
                if (isFristDeliver || !TextUtils.equals(feeProvince, addressResponse.getProvince())) {
                    feeProvince = addressResponse.getProvince();
                    presenter.getPostFee(user.getToken(), MyApp.CheckCityId, feeProvince);
                    isFristDeliver = false;
                } else {
                    activityShoppingOrderDeliveryShow.clearAnimation();
                    activityShoppingOrderDeliverySelect.setVisibility(View.VISIBLE);
                    final TranslateAnimation baseAnimation = new TranslateAnimation(
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0f);
                    baseAnimation.setDuration(400);
                    // The overlay shows at once; 100 ms later the sheet becomes visible, is
                    // refilled, and slides up from one own-height below.
                    activityShoppingOrderDeliveryShow.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activityShoppingOrderDeliveryShow.setVisibility(View.VISIBLE);
                            deliverAdapter.add(feeList, true);
                            activityShoppingOrderDeliveryShow.startAnimation(baseAnimation);
                        }
                    }, 100);
                }
                break;
            //完成付款
            case R.id.activity_shopping_order_pay_type_show_buy:
                // The balance path opens the password panel with every box and the hidden field
                // cleared and the keyboard raised. The other two types request a prepay for the
                // submitted order's id.
                if (payPosition == 5) {
                    activityPayPasswordEdit.setVisibility(View.VISIBLE);
                    activityPayPasswordEditHide.setVisibility(View.VISIBLE);
                    activityShoppingOrderPayTypeShow.setVisibility(View.GONE);
                    activityPayPasswordEditHide.setText("");
                    activityPayPasswordEdit01.setText("");
                    activityPayPasswordEdit02.setText("");
                    activityPayPasswordEdit03.setText("");
                    activityPayPasswordEdit04.setText("");
                    activityPayPasswordEdit05.setText("");
                    activityPayPasswordEdit06.setText("");
                    showInput(activityPayPasswordEditHide);
                }else if(payPosition==3){
                    presenter.zfbPrepay(user.getToken(),orderSumbitResponse.getId(),3);
                }else if(payPosition==0){
                    presenter.prepayWX(user.getToken(),orderSumbitResponse.getId(),0);
                }

                break;
            //支付方式展示，返回
            case R.id.activity_shopping_order_pay_type_show_back:
                // Finishes the whole screen rather than only closing the sheet.
                finishActivity();
                break;
            //点击密码框返回
            case R.id.activity_pay_password_edit_back:
                // Goes back from the password panel to the pay-type sheet and hides the keyboard.
                activityPayPasswordEdit.setVisibility(View.GONE);
                activityPayPasswordEditHide.setVisibility(View.GONE);
                activityShoppingOrderPayTypeShow.setVisibility(View.VISIBLE);
                hideSoftKeyboard(ShoppingOrderActivity.this);
                break;
            //配送方式展示，返回
            case R.id.activity_shopping_order_delivery_select:
                // Same slide-down as after a courier pick: 400 ms of animation, then the overlay
                // is hidden at 500 ms.
                activityShoppingOrderDeliveryShow.clearAnimation();
                TranslateAnimation baseAnimation = new TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 1f);
                baseAnimation.setDuration(400);
                activityShoppingOrderDeliveryShow.setVisibility(View.GONE);
                activityShoppingOrderDeliveryShow.startAnimation(baseAnimation);


                activityShoppingOrderDeliveryShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activityShoppingOrderDeliverySelect.setVisibility(View.GONE);
                    }
                }, 500);
                break;
            //点击提交订单
            case R.id.shopping_order_submit:
                // Submitting needs both an address and a courier; if either is missing, a toast
                // shows and nothing else happens.
                if(addressResponse==null){
                    ToastMessage(R.mipmap.toast_x, 0, "请选择收货地址");
                    return;
                }
                if(feeResponse==null){
                    ToastMessage(R.mipmap.toast_x, 0, "请选择快递");
                    return;
                }
                activityShoppingOrderPayTypeShow.clearAnimation();
                // The overlay shows at once. After 100 ms a loading dialog appears, the order is
                // submitted and the pay-type sheet slides up, so the sheet is visible before the
                // order reply arrives.
                activityShoppingOrderPayType.setVisibility(View.VISIBLE);
                final TranslateAnimation baseAnimationCtrl = new TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0f);
                baseAnimationCtrl.setDuration(400);
                activityShoppingOrderPayTypeShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshDialog = new RefreshDialog(ShoppingOrderActivity.this);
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
                        // Sends the address fields, the chosen courier's express id and the cart
                        // ids; the reply lands in orderSumbit.
                        presenter.orderSumbit(user.getToken(), addressResponse.getName(), addressResponse.getProvince(), addressResponse.getCity(),addressResponse.getCounty(),addressResponse.getAddressDetail(),addressResponse.getTel(), feeResponse.getExpressId(), cartIdList);
                        activityShoppingOrderPayTypeShow.setVisibility(View.VISIBLE);
                        activityShoppingOrderPayTypeShow.startAnimation(baseAnimationCtrl);
                    }
                }, 100);
                break;
            default:
                break;
        }
    }

    /**
     * Focus is requested first because the input method shows for the focused view; SHOW_IMPLICIT
     * marks the request as not made explicitly by the user.
     */
    public void showInput(EditText mEtPagePwd) {
        mEtPagePwd.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mEtPagePwd, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 隐藏虚拟键盘
     *
     * @param activity 活动
     */
    public static void hideSoftKeyboard(Activity activity) {
        View currentFocus = activity.getCurrentFocus();//当前取得焦点的View
        // Does nothing when no view has focus, because there is then no window token to hide the
        // keyboard from.
        if (currentFocus != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Stores the summary and fills the goods row. Both the real price and the goods price are set
     * to the goods price, and the kind and item counts are shown. It then asks for the service
     * cost of each goods id and quantity, and serviceCost adds that cost to the real price.
     */
    @Override
    public void checkOut(ShoppingOrderResponse responses) {
        shoppingOrderResponse = responses;
        shoppingOrderAdapter.add(responses.getCartList(), true);
        shoppingOrderRealPrice.setText("￥" + responses.getGoodsPrice());
        shoppingOrderCommodityPrice.setText("￥" + responses.getGoodsPrice());
        shoppingOrderRecycleSize.setText("共" + responses.getKindCount() + "种" + responses.getTotalCount() + "件商品");
        for (int i = 0; i < responses.getCartList().size(); i++) {
            ServiceCost serviceCost = new ServiceCost(responses.getCartList().get(i).getGoodsId(), responses.getCartList().get(i).getNumber());
            serviceCostArrayList.add(serviceCost);
        }
        presenter.getServiceCost(user.getToken(), serviceCostArrayList);
    }

    /**
     * A null or empty result leaves the sheet closed and feeList unchanged; otherwise the list is
     * cached and the sheet opens the same way as on a cached reopen.
     */
    @Override
    public void getPostFee(List<FeeResponse> responses) {
        if (responses == null || responses.size() == 0) {
            return;
        }
        feeList = responses;
        activityShoppingOrderDeliveryShow.clearAnimation();
        activityShoppingOrderDeliverySelect.setVisibility(View.VISIBLE);
        final TranslateAnimation baseAnimationCtrl = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);
        baseAnimationCtrl.setDuration(400);
        activityShoppingOrderDeliveryShow.postDelayed(new Runnable() {
            @Override
            public void run() {
                activityShoppingOrderDeliveryShow.setVisibility(View.VISIBLE);
                deliverAdapter.add(feeList, true);
                activityShoppingOrderDeliveryShow.startAnimation(baseAnimationCtrl);
            }
        }, 100);
    }

    /**
     * Keeps the reply for its id, which every payment call uses, closes the dialog created by the
     * submit tap, and shows the actual price on the pay sheet.
     */
    @Override
    public void orderSumbit(OrderSumbitResponse responses) {
        orderSumbitResponse = responses;

        if (refreshDialog.isShowing()) {
            refreshDialog.dismiss();
        }
        activityShoppingOrderPayTypeShowPrice.setText("￥" + responses.getActualPrice());


    }

    /**
     * Created while the activity is constructed, so messages are handled on the main thread and
     * may touch views. It closes the pay panels and, when a bill id is stored, asks the server for
     * the payment state; what the user sees comes from payQuery, not from the SDK result.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    payResult.getResultStatus();
                    activityShoppingOrderPayTypeShow.setVisibility(View.GONE);
                    activityShoppingOrderPayType.setVisibility(View.GONE);

                    if(!TextUtils.isEmpty(billId))
                        presenter.payQuery(user.getToken(), billId, payPosition);
                    break;
            }
        }
    };

    /**
     * PayTask.payV2 blocks while the payment UI is in use, so it runs on a new thread and passes
     * its result map to mHandler under SDK_PAY_FLAG. The bill id is kept for the later query, and
     * the pay panels close.
     */
    @Override
    public void zfbPrepay(final ZFBResponse responses) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ShoppingOrderActivity.this);
                Map<String, String> result = alipay.payV2(responses.getAliPayResult(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
        billId = responses.getUnifyPayId();
        activityShoppingOrderPayTypeShow.setVisibility(View.GONE);
        activityShoppingOrderPayType.setVisibility(View.GONE);
    }

    /**
     * The screen closes whatever the status: 200 shows success; otherwise a user whose isPayment
     * is 0 gets the no-payment-password message and everyone else gets the server's message.
     */
    @Override
    public void balance(BaseResponse responses) {
        if (refreshDialog.isShowing()) {
            refreshDialog.dismiss();
        }
        if (responses.getStatus() == 200) {
            ToastMessage(R.mipmap.toast_succee, 0, "支付成功");
            finishActivity();
        } else {
            if (user.getIsPayment() == 0) {
                ToastMessage(R.mipmap.toast_x, 0, "未设置支付密码");
            } else {
                ToastMessage(R.mipmap.toast_x, 0, responses.getMsg());
            }
            finishActivity();
        }
    }

    /**
     * The balance shown is money plus giveMoney, so 10.50 and 2.00 show ￥12.50. The adapter is
     * then refilled with the updated labels.
     */
    @Override
    public void walletDetails(WalletResponse responses) {
        payTypeList.set(0, "浙宝余额：" + "￥" + responses.getMoney().add(responses.getGiveMoney()).toString());
        payTypeAdapter.add(payTypeList, true);
    }

    /**
     * Bill id of the last Alipay or WeChat prepay. zfbPrepay and prepayWX set it and payQuery
     * clears it; mHandler and the receiver query payment only while it is non-empty.
     */
    private String billId;

    /**
     * Success is judged by the message exactly equalling "支付成功"; billId is cleared so that a later
     * broadcast or handler message does not query again, and the screen closes either way.
     */
    @Override
    public void payQuery(BaseResponse responses) {
        if ("支付成功".equals(responses.getMsg())) {
            ToastMessage(R.mipmap.toast_succee, 0, responses.getMsg());
        } else {
            ToastMessage(R.mipmap.toast_x, 0, responses.getMsg());
        }
        billId = null;
        finishActivity();
    }



    /**
     * On the "finish0" broadcast registered in initView, queries the stored bill with the current
     * pay type; with no bill id it only logs.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("onReceive", "onReceive");
            if(!TextUtils.isEmpty(billId))
                presenter.payQuery(user.getToken(), billId, payPosition);
        }
    };

    /**
     * Shows the service cost and adds it to the real price, read from the label without its
     * leading ￥. Example: ￥100 plus a cost of 5 gives ￥105. The label must already have been set
     * by checkOut.
     */
    @Override
    public void serviceCost(BaseResponse responses) {
        shoppingOrderServePrice.setText("￥" + responses.getObj().toString());

        String data = shoppingOrderRealPrice.getText().toString().trim().substring(1);
        shoppingOrderRealPrice.setText("￥" + (new BigDecimal(data).add(new BigDecimal(responses.getObj().toString()))));
    }

    /**
     * Stores the app id in Constant.WX_APPID and registers it with the WeChat API before sending,
     * then fills the pay request from the server's prepay fields, with the fixed package value
     * "Sign=WXPay". The bill id is kept for payQuery, the panels close, and MyApp.PayType is set
     * to 0.
     */
    @Override
    public void prepayWX(WXResponse responses) {
        // 将该app注册到微信
        Constant.WX_APPID=responses.getWxPayResult().getAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(this, responses.getWxPayResult().getAppId());
        api.registerApp(responses.getWxPayResult().getAppId());

        PayReq request = new PayReq();
        request.appId = responses.getWxPayResult().getAppId();
        request.partnerId = responses.getWxPayResult().getPartnerId();
        request.prepayId = responses.getWxPayResult().getPrepayId();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = responses.getWxPayResult().getNonceStr();
        request.timeStamp = responses.getWxPayResult().getTimeStamp();
        request.sign = responses.getWxPayResult().getSign();
        api.sendReq(request);
        billId = responses.getUnifyPayId();
        activityShoppingOrderPayTypeShow.setVisibility(View.GONE);
        activityShoppingOrderPayType.setVisibility(View.GONE);
        MyApp.PayType=0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected Activity getActivity() {
        return ShoppingOrderActivity.this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_order;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_shopping_order;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }
}
