/*
 * Runs a wallet top-up screen. The user enters an amount, picks Alipay or WeChat from a slide-up
 * panel and confirms, which asks WalletPresenter for a prepay order. The presenter calls back into
 * zfbRechargePrepay or wxRechargePrepay, which hand the order to the matching payment SDK and
 * store the returned billId. When the payment flow comes back, either as the Alipay result posted
 * to mHandler or as the "finish4" broadcast, the presenter's rechargeQuery asks the server for the
 * outcome. The rechargeQuery callback then shows the outcome and closes the screen. The fields
 * price, type and billId carry state from one step to the next.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.config.Constant;
import zb.com.randao.www.zhebao.service.entity.BillResponse;
import zb.com.randao.www.zhebao.service.entity.PayAccountResponse;
import zb.com.randao.www.zhebao.service.entity.WXResponse;
import zb.com.randao.www.zhebao.service.entity.WalletResponse;
import zb.com.randao.www.zhebao.service.entity.WithdrawLimitResponse;
import zb.com.randao.www.zhebao.service.entity.ZFBResponse;
import zb.com.randao.www.zhebao.service.presenter.wallet.WalletPresenter;
import zb.com.randao.www.zhebao.service.presenter.wallet.WalletView;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.adapter.MyPayTypeAdapter;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration;
import zb.com.randao.www.zhebao.util.PayResult;

public class MyRechargeActivity extends MyBaseActivity<WalletPresenter> implements View.OnClickListener, WalletView {

    @BindView(R.id.activity_my_recharge_back)
    LinearLayout activityMyRechargeBack;
    @BindView(R.id.my_recharge_type_name)
    TextView myRechargeTypeName;
    @BindView(R.id.my_recharge_type)
    LinearLayout myRechargeType;
    @BindView(R.id.my_recharge_price)
    EditText myRechargePrice;
    @BindView(R.id.my_recharge_max_price)
    TextView myRechargeMaxPrice;
    @BindView(R.id.my_recharge_protocol_img)
    ImageView myRechargeProtocolImg;
    @BindView(R.id.my_recharge_protocol)
    TextView myRechargeProtocol;
    @BindView(R.id.my_recharge_type_show_back)
    ImageView myRechargeTypeShowBack;
    @BindView(R.id.my_recharge_type_show_card)
    RecyclerView myRechargeTypeShowCard;
    @BindView(R.id.my_recharge_type_show)
    LinearLayout myRechargeTypeShow;
    @BindView(R.id.my_recharge_type_select)
    RelativeLayout myRechargeTypeSelect;
    @BindView(R.id.my_recharge_affirm)
    TextView myRechargeAffirm;
    @BindView(R.id.ll_pay_protocol)
    LinearLayout llPayProtocol;
    /**
     * Last trimmed text of the amount field, clamped by the watcher when it parses; it is checked
     * and parsed only on confirm.
     */
    private String price;
    /**
     * Channel code sent to the presenter: 3 after choosing Alipay, 0 after WeChat, and -1 until a
     * choice is made, which blocks confirm.
     */
    private int type = -1;
    /**
     * Tag for the Alipay result message, so handleMessage can tell it apart from other messages.
     */
    private static final int SDK_PAY_FLAG = 1001;
    /**
     * Id of the pending recharge from the last prepay response. A non-empty value is what lets a
     * broadcast or an Alipay result start a server query, and rechargeQuery clears it.
     */
    private String billId;

    /**
     * Backing list for the payment-type adapter, filled by getList.
     */
    private List<PayAccountResponse> list = new ArrayList<>();

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_recharge;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_my_recharge;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    /**
     * Queries the pending recharge again when the "finish4" broadcast arrives. Without a billId
     * nothing has been prepaid yet, so the broadcast is ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("onReceive", "onReceive");
            if (!TextUtils.isEmpty(billId)) {
                presenter.rechargeQuery(user.getToken(), billId, type);
            }
        }
    };

    @Override
    public void initView() {
        // The receiver is registered here and unregistered in onDestroy, so the two calls must
        // stay paired.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("finish4");
        registerReceiver(receiver, intentFilter);

        // A one-column vertical grid works as a plain list of payment options.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        myRechargeTypeShowCard.setLayoutManager(linearLayoutManager);
        SpaceItemDecoration decoration = new SpaceItemDecoration(1, 10, false, false, false);
        myRechargeTypeShowCard.addItemDecoration(decoration);
        MyPayTypeAdapter adapter = new MyPayTypeAdapter(getActivity(), getList());
        myRechargeTypeShowCard.setAdapter(adapter);
        adapter.setOnCheckedClickListener(new MyPayTypeAdapter.OnCheckedOnClickListener() {
            @Override
            public void onCheckedClick(PayAccountResponse payAccountResponse) {
                // Maps the option's own type to the channel code: option type 1 gives 3 and option
                // type 3 gives 0. Any other type leaves type unchanged but still closes the panel.
                if (payAccountResponse.getType() == 1) {
                    myRechargeTypeName.setText("支付宝");
                    type = 3;
                } else if (payAccountResponse.getType() == 3) {
                    myRechargeTypeName.setText("微信");
                    type = 0;
                }
                myRechargeTypeShow.clearAnimation();
                // Slides the panel down by its own height over 400 ms. The overlay is hidden 500
                // ms later, after the slide has ended.
                TranslateAnimation mHiddenAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
                mHiddenAnimation.setDuration(400);
                myRechargeTypeShow.setVisibility(View.GONE);
                myRechargeTypeShow.startAnimation(mHiddenAnimation);
                myRechargeTypeShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myRechargeTypeSelect.setVisibility(View.GONE);
                    }
                }, 500);
            }
        });
        myRechargePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // price takes the trimmed text before any check. Text that does not parse as a
                // number, such as "." or "", throws, is ignored, and stays in price as typed.
                String str = s.toString().trim();
                price = str;
                try {
                    double money = Double.parseDouble(str);
                    // Calling setText here runs onTextChanged again with the clamped text, which
                    // passes both checks, so it stops there. For example, a negative entry becomes
                    // "0" in both the field and price, and any value above MAX_RECHARGE becomes
                    // that limit.
                    if (money < 0) {
                        myRechargePrice.setText("0");
                        price = "0";
                    }
                    if (money > Constant.MAX_RECHARGE) {
                        myRechargePrice.setText("" + Constant.MAX_RECHARGE);
                        price = "" + Constant.MAX_RECHARGE;
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        myRechargeType.setOnClickListener(this);
        myRechargeTypeShowBack.setOnClickListener(this);
        activityMyRechargeBack.setOnClickListener(this);
        myRechargeAffirm.setOnClickListener(this);
        // setOnClickListener makes the view clickable even with a null listener, so taps on the
        // overlay are consumed and do not reach the form beneath.
        myRechargeTypeSelect.setOnClickListener(null);
    }

    /**
     * Builds the two fixed options and appends them to the shared list, so each call adds two more
     * entries. initView calls it once.
     */
    public List<PayAccountResponse> getList() {
        PayAccountResponse zfb = new PayAccountResponse();
        zfb.setPayAccount("");
        zfb.setId(1);
        zfb.setType(1);
        list.add(zfb);
        PayAccountResponse wx = new PayAccountResponse();
        wx.setPayAccount("微信");
        wx.setId(2);
        wx.setType(3);
        list.add(wx);
        return list;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_my_recharge_back:
                finishActivity();
                break;
            case R.id.my_recharge_type_show_back:
                myRechargeTypeShow.clearAnimation();
                TranslateAnimation mHiddenAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
                mHiddenAnimation.setDuration(400);
                myRechargeTypeShow.setVisibility(View.GONE);
                myRechargeTypeShow.startAnimation(mHiddenAnimation);
                myRechargeTypeShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myRechargeTypeSelect.setVisibility(View.GONE);
                    }
                }, 500);
                break;
            case R.id.my_recharge_type:
                // Shows the overlay at once and, 100 ms later, makes the panel visible and slides
                // it up from one panel height below.
                myRechargeTypeShow.clearAnimation();
                myRechargeTypeSelect.setVisibility(View.VISIBLE);
                final TranslateAnimation mshowAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
                mshowAnimation.setDuration(400);
                myRechargeTypeShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myRechargeTypeShow.setVisibility(View.VISIBLE);
                        myRechargeTypeShow.startAnimation(mshowAnimation);
                    }
                }, 100);
                break;
            case R.id.my_recharge_affirm:
                // Confirm checks, in order, for an amount, a chosen channel and then a number that
                // parses. Input such as "." passes the first check but fails parsing, and shows
                // the same amount prompt.
                if (TextUtils.isEmpty(price)) {
                    ToastMessage(R.mipmap.toast_x, 0, "请输入充值金额");
                    return;
                }
                if (type == -1) {
                    ToastMessage(R.mipmap.toast_x, 0, "请选择充值方式");
                    return;
                }
                double amount;
                try {
                    amount = Double.parseDouble(price);
                } catch (NumberFormatException e) {
                    ToastMessage(R.mipmap.toast_x, 0, "请输入充值金额");
                    return;
                }
                // type picks the prepay call, and the presenter answers through the matching
                // WalletView callback below.
                if (type == 3) {
                    presenter.zfbRechargePrepay(user.getToken(), amount, type);
                } else if (type == 0) {
                    presenter.wxRechargePrepay(user.getToken(), amount, type);
                }

                break;
        }
    }

    //支付宝
    @Override
    public void zfbRechargePrepay(final ZFBResponse zfbResponse) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its result
        // map to mHandler for the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MyRechargeActivity.this);
                Map<String, String> result = alipay.payV2(zfbResponse.getAliPayResult(), true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        // billId is set on the main thread after the worker starts. mHandler was created on the
        // main thread and also runs there, so its message cannot be handled before this method
        // returns, and billId is already in place.
        billId = zfbResponse.getUnifyPayId();
    }


    //回调
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The SDK status is read but not used: the server query alone decides the outcome.
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    payResult.getResultStatus();
                    // Without a billId there is no order to query, so the result is dropped.
                    if (!TextUtils.isEmpty(billId)) {
                        presenter.rechargeQuery(user.getToken(), billId, type);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    //充值结果查询
    @Override
    public void rechargeQuery(BaseResponse baseResponse) {
        // Only the exact message "支付成功" gets the success icon. Every other message is shown with
        // the error icon, and the screen closes either way.
        if ("支付成功".equals(baseResponse.getMsg())) {
            ToastMessage(R.mipmap.toast_succee, 0, baseResponse.getMsg());

        } else {
            ToastMessage(R.mipmap.toast_x, 0, baseResponse.getMsg());
        }
        // Clearing billId before closing stops a late broadcast or Alipay result from querying the
        // same bill again.
        billId = null;
        finishActivity();

    }

    //微信
    @Override
    public void wxRechargePrepay(WXResponse wxResponse) {
        // Stores the server-supplied app id in the shared static Constant.WX_APPID and registers
        // it with the WeChat API before the request is sent.
        String appId = wxResponse.getWxPayResult().getAppId();

        Constant.WX_APPID=appId;
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, appId);
        msgApi.registerApp(appId);

        // Each request field is copied from the server's prepay result. packageValue is the fixed
        // value the WeChat SDK takes for app payment.
        PayReq request = new PayReq();
        request.appId = wxResponse.getWxPayResult().getAppId();
        request.partnerId = wxResponse.getWxPayResult().getPartnerId();
        request.prepayId = wxResponse.getWxPayResult().getPrepayId();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxResponse.getWxPayResult().getNonceStr();
        request.timeStamp = wxResponse.getWxPayResult().getTimeStamp();
        request.sign = wxResponse.getWxPayResult().getSign();
        msgApi.sendReq(request);
        // Unlike the Alipay path, nothing is posted to mHandler here, so the query for this billId
        // runs only when the "finish4" broadcast arrives. MyApp.PayType is a shared static, set to
        // 4 here.
        billId=wxResponse.getUnifyPayId();
        MyApp.PayType = 4;

    }

    /**
     * The WalletView callbacks from here on are required by the interface but left empty on this
     * screen.
     */
    @Override
    public void withdraw(BaseResponse baseResponse) {

    }

    @Override
    public void withdrawLimit(WithdrawLimitResponse withdrawLimitResponse) {

    }

    @Override
    public void walletDetails(WalletResponse walletResponse) {

    }

    @Override
    public void payAccountList(List<PayAccountResponse> payAccountResponses) {

    }

    @Override
    public void billList(BillResponse billResponse) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that initView registered.
        unregisterReceiver(receiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // MyRechargeActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_pay_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pay_protocol:
                // Opens the payment service agreement in H5Activity, passing the page address and
                // the title as extras.
                Intent intent = new Intent(getActivity(), H5Activity.class);
                intent.putExtra("url", "http://203.0.113.10/h5/userAgreement.html");
                intent.putExtra("title", "支付服务协议");
                startActivity(intent);
                break;
        }

    }
}
