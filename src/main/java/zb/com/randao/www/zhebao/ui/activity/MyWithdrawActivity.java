/*
 * Runs the wallet withdrawal screen, where the user types an amount, picks a payout account from a
 * sliding list and enters a six-digit pay password. initData asks the presenter for the withdrawal
 * limit and the account list, and the withdrawLimit and payAccountList callbacks fill the amount
 * hint, fee text and account adapter. withdrawLimit attaches the confirm handler only on allowed
 * days of the month. Confirming checks the account and amount, stores the amount in price and
 * opens the password panel. A complete six-character password sends presenter.withdraw with the
 * MD5 of the password, and the withdraw callback closes the screen on status 200.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.wang.avi.AVLoadingIndicatorView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.BillResponse;
import zb.com.randao.www.zhebao.service.entity.PayAccountResponse;
import zb.com.randao.www.zhebao.service.entity.WXResponse;
import zb.com.randao.www.zhebao.service.entity.WalletResponse;
import zb.com.randao.www.zhebao.service.entity.WithdrawLimitResponse;
import zb.com.randao.www.zhebao.service.entity.ZFBResponse;
import zb.com.randao.www.zhebao.service.presenter.wallet.WalletPresenter;
import zb.com.randao.www.zhebao.service.presenter.wallet.WalletView;
import zb.com.randao.www.zhebao.ui.adapter.MyPayTypeAdapter;
import zb.com.randao.www.zhebao.ui.view.RefreshDialog;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration;
import zb.com.randao.www.zhebao.util.DateUtil;
import zb.com.randao.www.zhebao.util.MD5Utils;

/**
 * 用户模块-我的钱包-提现
 */
public class MyWithdrawActivity extends MyBaseActivity<WalletPresenter> implements View.OnClickListener, WalletView {
    /**
     * Starts empty so the adapter can be built in initView; payAccountList replaces it with the
     * loaded accounts.
     */
    private List<PayAccountResponse> list = new ArrayList<>();
    private MyPayTypeAdapter myPayTypeAdapter;
    /**
     * The account picked in the list; it stays null until a row is clicked, and confirming is
     * refused while it is null.
     */
    private PayAccountResponse payAccountResponse;
    private RefreshDialog refreshDialog;
    /**
     * Amount text captured when confirming; it is parsed again only when the sixth password
     * character arrives.
     */
    private String price;
    /**
     * Null until the limit response arrives; until then the real-amount field shows 0.00 whatever
     * is typed.
     */
    private WithdrawLimitResponse withdrawLimitResponse;
    /**
     * Balance passed in the "allPrice" extra, or -1 when absent; typed amounts above it are cut
     * back to it.
     */
    private double allPrice;

    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.avi_show)
    RelativeLayout aviShow;
    @BindView(R.id.my_withdraw_price)
    EditText myWithdrawPrice;
    @BindView(R.id.my_withdraw_type_name)
    TextView myWithdrawTypeName;
    @BindView(R.id.my_withdraw_type)
    LinearLayout myWithdrawType;
    @BindView(R.id.my_withdraw_real_price)
    TextView myWithdrawRealPrice;
    @BindView(R.id.my_withdraw_rule)
    TextView myWithdrawRule;
    @BindView(R.id.my_withdraw_rule_max)
    TextView myWithdrawRuleMax;
    @BindView(R.id.my_withdraw_affirm)
    TextView myWithdrawAffirm;
    @BindView(R.id.activity_my_withdraw_back)
    LinearLayout activityMyWithdrawBack;
    @BindView(R.id.my_recharge_type_show_back)
    ImageView myRechargeTypeShowBack;
    @BindView(R.id.my_recharge_type_show_card)
    RecyclerView myRechargeTypeShowCard;
    @BindView(R.id.my_recharge_type_show)
    LinearLayout myRechargeTypeShow;
    @BindView(R.id.my_recharge_type_select)
    RelativeLayout myRechargeTypeSelect;
    @BindView(R.id.activity_pay_password_edit_back)
    ImageView activityPayPasswordEditBack;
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
    @BindView(R.id.activity_pay_password_edit_hide)
    EditText activityPayPasswordEditHide;
    @BindView(R.id.activity_pay_password_edit)
    LinearLayout activityPayPasswordEdit;
    @BindView(R.id.my_recharge_password_show)
    RelativeLayout myRechargePasswordShow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_withdraw;
    }

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter(this);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_my_withdraw;
    }


    /**
     * Treats the gap between the screen height and the bottom of the visible window frame as the
     * keyboard height, and pads the content by it so the fields stay above the keyboard. For
     * example, a 1920 px screen with a visible bottom of 1200 gives 720 px of bottom padding.
     * Padding is only set when it differs from the current value, because setPadding starts
     * another layout pass that calls this listener again. A negative gap hides the password panel
     * and its overlay.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                final int heightDiff = decorView.getContext().getResources().getDisplayMetrics().heightPixels - r.bottom;
                if (heightDiff != 0) {
                    if (contentView.getPaddingBottom() != heightDiff) {
                        contentView.setPadding(0, 0, 0, heightDiff);
                        if (heightDiff < 0) {
                            if (activityPayPasswordEdit != null) {
                                activityPayPasswordEdit.setVisibility(View.GONE);
                                myRechargePasswordShow.setVisibility(View.GONE);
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

    @Override
    public void initView() {
        allPrice=getIntent().getDoubleExtra("allPrice", -1);

        final View decorView = getWindow().getDecorView();
        final View contentView = findViewById(android.R.id.content);
        // Registered on the decor view's tree, so it runs on every layout pass of the window for
        // the life of the activity.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, contentView));

        // A one-column vertical grid, so the accounts lay out as a plain list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        myRechargeTypeShowCard.setLayoutManager(layoutManager);
        myRechargeTypeShowCard.addItemDecoration(new SpaceItemDecoration(1, 10, false, false, false));
        myPayTypeAdapter = new MyPayTypeAdapter(getActivity(), list);
        myRechargeTypeShowCard.setAdapter(myPayTypeAdapter);
        // Picking an account shows its payAccount text and stores it for the withdraw call. It
        // then slides the panel down by its own height over 400 ms and hides the dark overlay 500
        // ms later, once the slide has finished.
        myPayTypeAdapter.setOnCheckedClickListener(new MyPayTypeAdapter.OnCheckedOnClickListener() {
            @Override
            public void onCheckedClick(PayAccountResponse response) {
                myWithdrawTypeName.setText(response.getPayAccount());
                payAccountResponse = response;
                //转场动画
                myRechargeTypeShow.clearAnimation();
                final TranslateAnimation ctrlAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                        0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                        1f);
                ctrlAnimation.setDuration(400);
                myRechargeTypeShow.setVisibility(View.GONE);
                myRechargeTypeShow.startAnimation(ctrlAnimation);
                //延迟消失
                myRechargeTypeShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myRechargeTypeSelect.setVisibility(View.GONE);
                    }
                }, 500);
            }
        });

        // Keeps the typed amount within 0 and the balance, and shows the amount left after the
        // commission.
        myWithdrawPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String p = s.toString();
                if (TextUtils.isEmpty(p)) {
                    myWithdrawPrice.setCursorVisible(false);
                } else {
                    myWithdrawPrice.setCursorVisible(true);
                }
                // Text that is not a number yet, such as ".", is left as typed until more follows.
                try {
                    // Only checks that the text parses, so the Double.parseDouble calls below
                    // cannot throw.
                    new BigDecimal(TextUtils.isEmpty(p) ? "0" : p);
                } catch (NumberFormatException e) {
                    return;
                }
                // setText starts this watcher again with the new text, so the nested call already
                // updates the real amount before this call goes on.
                if (!TextUtils.isEmpty(p) && Double.parseDouble(p) < 0) {
                    myWithdrawPrice.setText("0");
                }
                // Clamps to the balance: with allPrice 350.5, typing 400 replaces the text with
                // "350.5".
                if (!TextUtils.isEmpty(p) && Double.parseDouble(p) > allPrice) {
                    myWithdrawPrice.setText(allPrice + "");
                }
                // withdrawLimit() works the sum out again once the commission has come
                if (TextUtils.isEmpty(myWithdrawPrice.getText().toString()) || withdrawLimitResponse == null){
                    myWithdrawRealPrice.setText("0.00");
                }else{
                    DecimalFormat df = new DecimalFormat("0.00");
                    // Real amount = (1 - commission) × typed amount, formatted to two decimals.
                    // For example, commission "0.006" and amount 200 give 0.994 × 200 = 198.8,
                    // shown as "198.80". The field is read again here so a clamped value is used.
                    myWithdrawRealPrice.setText(String.valueOf(df.format(new BigDecimal("1").subtract(new BigDecimal(withdrawLimitResponse.getWithdrawCommission())).multiply(new BigDecimal(myWithdrawPrice.getText().toString().trim())).doubleValue())).toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Mirrors the hidden password field into six single-character boxes: the first n boxes get
        // the first n characters and the rest are cleared. The request is only sent at exactly six
        // characters.
        activityPayPasswordEditHide.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                final String password = s.toString();

                if (password.length() == 0) {
                    activityPayPasswordEdit01.setText("");
                    activityPayPasswordEdit02.setText("");
                    activityPayPasswordEdit03.setText("");
                    activityPayPasswordEdit04.setText("");
                    activityPayPasswordEdit05.setText("");
                    activityPayPasswordEdit06.setText("");
                } else if (password.length() == 1) {
                    activityPayPasswordEdit01.setText(password);
                    activityPayPasswordEdit02.setText("");
                    activityPayPasswordEdit03.setText("");
                    activityPayPasswordEdit04.setText("");
                    activityPayPasswordEdit05.setText("");
                    activityPayPasswordEdit06.setText("");
                } else if (password.length() == 2) {
                    activityPayPasswordEdit01.setText(password.substring(0, 1));
                    activityPayPasswordEdit02.setText(password.substring(1, 2));
                    activityPayPasswordEdit03.setText("");
                    activityPayPasswordEdit04.setText("");
                    activityPayPasswordEdit05.setText("");
                    activityPayPasswordEdit06.setText("");
                } else if (password.length() == 3) {
                    activityPayPasswordEdit01.setText(password.substring(0, 1));
                    activityPayPasswordEdit02.setText(password.substring(1, 2));
                    activityPayPasswordEdit03.setText(password.substring(2, 3));
                    activityPayPasswordEdit04.setText("");
                    activityPayPasswordEdit05.setText("");
                    activityPayPasswordEdit06.setText("");
                } else if (password.length() == 4) {
                    activityPayPasswordEdit01.setText(password.substring(0, 1));
                    activityPayPasswordEdit02.setText(password.substring(1, 2));
                    activityPayPasswordEdit03.setText(password.substring(2, 3));
                    activityPayPasswordEdit04.setText(password.substring(3, 4));
                    activityPayPasswordEdit05.setText("");
                    activityPayPasswordEdit06.setText("");
                } else if (password.length() == 5) {
                    activityPayPasswordEdit01.setText(password.substring(0, 1));
                    activityPayPasswordEdit02.setText(password.substring(1, 2));
                    activityPayPasswordEdit03.setText(password.substring(2, 3));
                    activityPayPasswordEdit04.setText(password.substring(3, 4));
                    activityPayPasswordEdit05.setText(password.substring(4, 5));
                    activityPayPasswordEdit06.setText("");
                } else if (password.length() == 6) {
                    activityPayPasswordEdit01.setText(password.substring(0, 1));
                    activityPayPasswordEdit02.setText(password.substring(1, 2));
                    activityPayPasswordEdit03.setText(password.substring(2, 3));
                    activityPayPasswordEdit04.setText(password.substring(3, 4));
                    activityPayPasswordEdit05.setText(password.substring(4, 5));
                    activityPayPasswordEdit06.setText(password.substring(5, 6));
                    // The 500 ms delay lets the sixth box show its character before the keyboard
                    // hides. The request uses payAccountResponse and price, both set by the
                    // confirm branch of onClick, which is the only code that opens this panel.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideSoftKeyboard(MyWithdrawActivity.this);
                            presenter.withdraw(user.getToken(), payAccountResponse.getId(), Double.parseDouble(price), MD5Utils.stringToMD5(password));
                            // Non-cancelable progress dialog, closed by the withdraw callback or
                            // by the 2000 ms timer below, whichever comes first.
                            refreshDialog = new RefreshDialog(MyWithdrawActivity.this);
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
                        }
                    }, 500);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The confirm button is left out here; withdrawLimit attaches its listener only on an
        // allowed day.
        myWithdrawType.setOnClickListener(this);
        activityMyWithdrawBack.setOnClickListener(this);
        myRechargeTypeShowBack.setOnClickListener(this);
        // Setting even a null listener makes the overlay clickable, so it swallows taps meant for
        // the views underneath it.
        myRechargeTypeSelect.setOnClickListener(null);
    }

    @Override
    public void initData() {
        // Both requests are sent at once; their results come back through withdrawLimit and
        // payAccountList.
        presenter.withdrawLimit(user.getToken());
        presenter.payAccountList(user.getToken(),0);
    }


    @Override
    public void onClick(View v) {
        // Back closes the screen, and the other two cases slide the account panel out or in.
        // TranslateAnimation with a Y value from 0 to 1 of the view's own height slides it down
        // out of sight, while 1 to 0 slides it up into place.
        switch (v.getId()) {
            case R.id.activity_my_withdraw_back:
                finishActivity();
                break;
            case R.id.my_recharge_type_show_back:
                myRechargeTypeShow.clearAnimation();
                //转场动画
                final TranslateAnimation ctrlAnimation1 = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                        0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                        1f);
                ctrlAnimation1.setDuration(400);
                myRechargeTypeShow.setVisibility(View.GONE);
                myRechargeTypeShow.startAnimation(ctrlAnimation1);
                //延迟消失
                myRechargeTypeShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myRechargeTypeSelect.setVisibility(View.GONE);
                    }
                }, 500);
                break;
            case R.id.my_withdraw_type:
                // The overlay is shown at once and the panel 100 ms later, so the slide starts
                // once the overlay is visible.
                myRechargeTypeShow.clearAnimation();
                myRechargeTypeSelect.setVisibility(View.VISIBLE);
                //转场动画
                final TranslateAnimation ctrlAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                        0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF,
                        0f);
                ctrlAnimation.setDuration(400);
                myRechargeTypeShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myRechargeTypeShow.setVisibility(View.VISIBLE);
                        myRechargeTypeShow.startAnimation(ctrlAnimation);
                    }
                }, 100);
                break;
            case R.id.my_withdraw_affirm:
                // Checks run in this order: account chosen, text not empty, text numeric, amount
                // at least 100. For example, "99.9" is rejected and "100" passes. price is written
                // before these checks, so a rejected value stays in the field until the next
                // confirm.
                if(payAccountResponse==null){
                    ToastMessage(R.mipmap.toast_x,0,"请选择提现账户");
                    return;
                }
                price=myWithdrawPrice.getText().toString().trim();
                if(TextUtils.isEmpty(price)){
                    ToastMessage(R.mipmap.toast_x,0,"请输入提现金额");
                    return;
                }
                double amount;
                try {
                    amount = Double.parseDouble(price);
                } catch (NumberFormatException e) {
                    ToastMessage(R.mipmap.toast_x,0,"请输入提现金额");
                    return;
                }
                if (amount<100){
                    ToastMessage(R.mipmap.toast_x,0,"提现金额不能小于100");
                    return;
                }

                activityPayPasswordEdit.clearAnimation();
                myRechargePasswordShow.setVisibility(View.VISIBLE);
                //转场动画
                final TranslateAnimation ctrlAnimation2 = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                        0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF,
                        0f);
                ctrlAnimation2.setDuration(400);
                // After 100 ms it clears the hidden field, which also runs the watcher with length
                // 0, and clears the six boxes. It then focuses the field, raises the keyboard and
                // slides the panel up from below.
                activityPayPasswordEdit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activityPayPasswordEditHide.setVisibility(View.VISIBLE);
                        activityPayPasswordEditHide.setText("");
                        activityPayPasswordEdit01.setText("");
                        activityPayPasswordEdit02.setText("");
                        activityPayPasswordEdit03.setText("");
                        activityPayPasswordEdit04.setText("");
                        activityPayPasswordEdit05.setText("");
                        activityPayPasswordEdit06.setText("");
                        showInput(activityPayPasswordEditHide);
                        activityPayPasswordEdit.setVisibility(View.VISIBLE);
                        activityPayPasswordEdit.startAnimation(ctrlAnimation2);
                    }
                }, 100);
                break;
        }
    }

    @Override
    public void zfbRechargePrepay(ZFBResponse response) {

    }

    @Override
    public void wxRechargePrepay(WXResponse response) {

    }

    @Override
    public void walletDetails(WalletResponse response) {

    }

    @Override
    public void billList(BillResponse response) {

    }

    @Override
    public void rechargeQuery(BaseResponse response) {

    }

    /**
     * Closes the progress dialog on any response. Only status 200 shows the server message and
     * leaves the screen; any other status leaves the panel as it is.
     */
    @Override
    public void withdraw(BaseResponse response) {
        if (refreshDialog.isShowing()) {
            refreshDialog.dismiss();
        }
        if(response.getStatus()==200){
            ToastMessage(R.mipmap.toast_succee,0,response.getMsg());
            finishActivity();
        }
    }

    @Override
    public void payAccountList(List<PayAccountResponse> list) {
        this.list=list;
        myPayTypeAdapter.add(list, true);
    }

    @Override
    public void withdrawLimit(WithdrawLimitResponse withdrawLimitResponse) {
        this.withdrawLimitResponse=withdrawLimitResponse;
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);
        String oldprice="";
        if (allPrice<Double.parseDouble(withdrawLimitResponse.getWithdrawLimit())){
            oldprice=allPrice+"";
        }else{
            oldprice=withdrawLimitResponse.getWithdrawLimit();
        }
        SpannableString oldss = new SpannableString("可提现金额"+oldprice);
        oldss.setSpan(ass, 0, oldss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        myWithdrawPrice.setHint(new SpannedString(oldss));
        // Setting the same text again runs the amount watcher, so an amount typed before the
        // commission arrived now gets its real amount. The cursor is then moved back to the end.
        myWithdrawPrice.setText(myWithdrawPrice.getText());
        myWithdrawPrice.setSelection(myWithdrawPrice.length());

        DecimalFormat df = new DecimalFormat("0.00");
        // Commission shown as a percentage: "0.006" × 100 = 0.6 is formatted as "0.60".
        myWithdrawRule.setText("本次提现将会收取"+df.format(new BigDecimal(withdrawLimitResponse.getWithdrawCommission()).multiply(new BigDecimal("100")).doubleValue())+"%服务费，提现金额不能小于100元预计3-5个工作日到达您的账户。");

        // withdrawDate is a comma-separated list of days of the month, each parsed with
        // Integer.parseInt and compared with today's day from DateUtil.getDay. With "10,20" and
        // today the 20th, show becomes true. Every day is appended to the label whether it matches
        // or not.
        String [] withdrawDays=withdrawLimitResponse.getWithdrawDate().split(",");
        Boolean show=false;
        String day="每月";
        for (int i=0;i<withdrawDays.length;i++){
            Log.i("asda", DateUtil.getDay(new Date()));
            if(Integer.parseInt(DateUtil.getDay(new Date()))==Integer.parseInt(withdrawDays[i])){
                show=true;
            }
            day=day+withdrawDays[i]+"号";
        }
        myWithdrawRuleMax.setText(day+"可提现，最高每次提现20000。");
        // On a day not in the list, a toast names the allowed days, the confirm button gets no
        // listener and its background changes.
        if(show){
            myWithdrawAffirm.setOnClickListener(this);
        }else{
            ToastMessage(R.mipmap.toast_x,0,day+"可提现");
            myWithdrawAffirm.setOnClickListener(null);
            myWithdrawAffirm.setBackgroundResource(R.drawable.shape_8e8e93_4);
        }

    }

    //显示输入框
    public void showInput(EditText v) {
        // Focus is requested first because showSoftInput works on the view that has focus.
        v.requestFocus();
        //显示键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    //隐藏软键盘
    public static void hideSoftKeyboard(Activity activity) {
        // Hides the keyboard for whichever view holds focus, and does nothing when no view is
        // focused.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }




}
