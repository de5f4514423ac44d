/*
 * First step of setting the payment password. It shows the stored mobile number, requests a
 * captcha for it and verifies the code the user types. On success it opens
 * MySetPayPasswordByPasswordActivity with that phone and code. A get-code click calls
 * presenter.getCaptcha. A success callback starts a countdown on the button and reveals the info
 * text. A next-step click calls presenter.verifyCaptcha, and its success callback forwards the
 * values and closes this screen. phone and code are written in onClick and read back in the
 * verifyCaptcha callback, so the values sent on are the ones held at the last click. The countdown
 * is cancelled in onDestroy.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.presenter.payPassword.PayPasswordPresenter;
import zb.com.randao.www.zhebao.service.presenter.payPassword.PayPasswordView;
import zb.com.randao.www.zhebao.ui.view.MyCountDownTimer;

/**
 * @描述: 我的---》设置支付密码(判断手机号码)
 */
public class MySetPayPasswordByPhoneActivity extends MyBaseActivity<PayPasswordPresenter> implements View.OnClickListener, PayPasswordView {
    @BindView(R.id.my_set_pay_password_by_phone_back)
    LinearLayout mySetPayPasswordByPhoneBack;
    @BindView(R.id.my_set_pay_password_by_phone_info)
    TextView mySetPayPasswordByPhoneInfo;
    @BindView(R.id.my_set_pay_password_by_phone_phone)
    TextView mySetPayPasswordByPhonePhone;
    @BindView(R.id.my_set_pay_password_by_phone_code)
    EditText mySetPayPasswordByPhoneCode;
    @BindView(R.id.my_set_pay_password_by_phone_get_code)
    Button mySetPayPasswordByPhoneGetCode;
    /**
     * Null until a captcha request succeeds; kept so onDestroy can cancel it.
     */
    private MyCountDownTimer myCountDownTimer;
    private String phone;
    private String code;
    @BindView(R.id.set_password_confirm)
    TextView setPasswordConfirm;

    @Override
    protected PayPasswordPresenter createPresenter() {
        return new PayPasswordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_set_pay_password_by_phone;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_my_set_pay_password_by_phone;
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
    public void initView() {
        // The number is read back from this text view on each click, so the stored user's mobile
        // is what gets used.
        mySetPayPasswordByPhonePhone.setText(user.getMobile());
        mySetPayPasswordByPhoneBack.setOnClickListener(this);
        mySetPayPasswordByPhoneGetCode.setOnClickListener(this);
        setPasswordConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_set_pay_password_by_phone_back://返回
                finishActivity();
                break;
            case R.id.my_set_pay_password_by_phone_get_code://获取验证码
                // The listener is removed and restored 1000 ms later, so a second tap 0.5 s after
                // the first is dropped by this swap, while a tap at 1.2 s is handled again. The
                // restore is scheduled even when the empty-phone check below returns early.
                mySetPayPasswordByPhoneGetCode.setOnClickListener(null);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mySetPayPasswordByPhoneGetCode.setOnClickListener(MySetPayPasswordByPhoneActivity.this);
                    }
                }, 1000);
                phone = mySetPayPasswordByPhonePhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastMessage(R.mipmap.toast_x, 0, "手机号码不能为空");
                    return;
                }

                // The second argument is passed through unchanged.
                presenter.getCaptcha(phone, 1);
                break;
            case R.id.set_password_confirm://下一步
                phone = mySetPayPasswordByPhonePhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastMessage(R.mipmap.toast_x, 0, "手机号码不能为空");
                    return;
                }
                // The code is neither trimmed nor length-checked before it is sent.
                code = mySetPayPasswordByPhoneCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastMessage(R.mipmap.toast_x, 0, "验证码不能为空");
                    return;
                }

                presenter.verifyCaptcha(phone, code);
                break;
            default:

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a successful getCaptcha, hence the null check.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }

    @Override
    public void getCaptcha(BaseResponse baseResponse) {
        if (baseResponse.getStatus() == 200) {
            // The timer gets 60000 ms in total, a 1000 ms interval and the get-code button to act
            // on.
            myCountDownTimer = new MyCountDownTimer(60000, 1000, mySetPayPasswordByPhoneGetCode);
            myCountDownTimer.start();

            ToastMessage(R.mipmap.toast_succee, 0, "验证码已发送");

            // The info text is shown only after a successful send.
            mySetPayPasswordByPhoneInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void verifyCaptcha(BaseResponse baseResponse) {
        // Any status other than 200 leaves the user on this screen with no message.
        if (baseResponse.getStatus() == 200) {
            Intent intent = new Intent(MySetPayPasswordByPhoneActivity.this, MySetPayPasswordByPasswordActivity.class);
            // The receiving activity reads these extras only when the user's isPayment is nonzero.
            intent.putExtra("code", code);
            intent.putExtra("phone", phone);
            startActivity(intent);
            // Closing this screen means going back from the password screen skips the captcha
            // step.
            finishActivity();
        }
    }

    @Override
    public void payPassword(BaseResponse baseResponse) {

    }

}
