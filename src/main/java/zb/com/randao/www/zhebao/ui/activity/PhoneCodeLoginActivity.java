/*
 * Runs the phone-number-plus-SMS-code login screen. A get-code tap sends the typed phone to the
 * LoginPresenter. The presenter reports back through getCaptcha, which starts a 60-second
 * countdown on the button when the status is 200. A login tap checks both fields and calls
 * presenter.phoneLogin. The reply arrives in phoneLogin, which stores the user, opens MainActivity
 * and finishes the activity stack. Both buttons drop their click listener on a tap and get it back
 * later, so fast repeated taps send only one request.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.UserResponse;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.service.presenter.login.LoginPresenter;
import zb.com.randao.www.zhebao.service.presenter.login.LoginView;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.view.MyCountDownTimer;
import zb.com.randao.www.zhebao.ui.view.RefreshDialog;

public class PhoneCodeLoginActivity extends MyBaseActivity<LoginPresenter> implements View.OnClickListener, LoginView {

    @BindView(R.id.set_phone_code_login_back)
    LinearLayout setPhoneCodeLoginBack;
    @BindView(R.id.phone_code_login_phone)
    EditText phoneCodeLoginPhone;
    @BindView(R.id.phone_code_login_code)
    EditText phoneCodeLoginCode;
    @BindView(R.id.phone_code_login_get_code)
    Button phoneCodeLoginGetCode;
    @BindView(R.id.phone_code_login_register)
    TextView phoneCodeLoginRegister;

    /**
     * Last text read from the phone field, refreshed on every get-code or login tap.
     */
    private String phone;
    private String code;
    /**
     * Created only when a code request succeeds, and cancelled and cleared in onDestroy.
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    public void initView() {
        windowManager();
        phoneCodeLoginGetCode.setOnClickListener(this);
        setPhoneCodeLoginBack.setOnClickListener(this);
        phoneCodeLoginRegister.setOnClickListener(this);
    }

    private View relativeLayout;

    /**
     * Sizes the header's toptop view to the full display width and the system status bar height.
     * getIdentifier returns 0 when the dimen is absent, so the height then stays 0.
     */
    public void windowManager() {
        relativeLayout = findViewById(R.id.activity_phone_code_login_head);
        // Runs only on API 19 and above.
        if (Build.VERSION.SDK_INT > 18) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = 0;
            if (resourceId > 0) {
                height = getResources().getDimensionPixelSize(resourceId);
            }
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(getActivity().getWindowManager().getDefaultDisplay().getWidth(), height);
            relativeLayout.findViewById(R.id.toptop).setLayoutParams(lp);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.phone_code_login_get_code:
                // The restoring Runnable is posted before the empty-phone check, so the button
                // comes back after 1000 ms even when validation fails.
                phoneCodeLoginGetCode.setOnClickListener(null);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        phoneCodeLoginGetCode.setOnClickListener(PhoneCodeLoginActivity.this);
                    }
                }, 1000);
                phone = phoneCodeLoginPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, "手机号码不能为空");
                    return;
                }
                // The reply is handled in getCaptcha(BaseResponse) below.
                presenter.getCaptcha(phone, 3);
                break;
            case R.id.phone_code_login_register:
                // Unlike the get-code branch, each failed check re-attaches the listener at once.
                // The delayed restore is posted only after both fields are non-empty.
                phoneCodeLoginRegister.setOnClickListener(null);
                phone = phoneCodeLoginPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, "手机号码不能为空");
                    phoneCodeLoginRegister.setOnClickListener(this);
                    return;
                }
                code = phoneCodeLoginCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, "验证码不能为空");
                    phoneCodeLoginRegister.setOnClickListener(this);
                    return;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        phoneCodeLoginRegister.setOnClickListener(PhoneCodeLoginActivity.this);
                    }
                }, 1000);
                // The second argument is passed as null. The result comes back through
                // phoneLogin(UserResponse).
                presenter.phoneLogin(phone, null, code);
                break;
            case R.id.set_phone_code_login_back:
                finishActivity();
                break;
        }
    }

    @Override
    protected int getRootId() {
        return R.id.activity_phone_code_login;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_code_login;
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
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Cancelling stops a running countdown from updating the button after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }

    }

    @Override
    public void loginWxTrue(UserResponse loginWxResponse) {

    }

    @Override
    public void loginWxFalse(final UserResponse loginWxResponse) {

    }

    /**
     * Shows a dialog that neither the back key nor an outside touch can close. After 1000 ms it
     * saves the login flag, the user's mobile, nickname, username and token, and the account. The
     * mobile number doubles as the account, and MyApp.isExit is reset. MainActivity is started
     * before finishAllActivity is called.
     */
    @Override
    public void phoneLogin(final UserResponse userInfoResponse) {
        final RefreshDialog refreshDialog = new RefreshDialog(this);
        refreshDialog.setCancelable(false);
        refreshDialog.setCanceledOnTouchOutside(false);
        refreshDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastMessage(R.mipmap.toast_succee, Toast.LENGTH_SHORT, "登录成功");
                refreshDialog.dismiss();
                startActivity(new Intent(PhoneCodeLoginActivity.this, MainActivity.class));
                spUtil.isLogin(true);
                User user = new User();
                user.setMobile(userInfoResponse.getUserInfo().getMobile());
                user.setNickName(userInfoResponse.getUserInfo().getNickname());
                user.setUsername(userInfoResponse.getUserInfo().getUserName());
                user.setToken(userInfoResponse.getToken());
                spUtil.setLoginUser(user);
                spUtil.setAccount(userInfoResponse.getUserInfo().getMobile());
                MyApp.isExit = false;
                finishAllActivity();
            }
        }, 1000);
    }

    @Override
    public void bindPhone(UserResponse bindPhoneResponse) {

    }

    /**
     * Any status other than 200 leaves the button as it is. The timer runs 60000 ms with a 1000 ms
     * step, so it ticks 60 times on phoneCodeLoginGetCode.
     */
    @Override
    public void getCaptcha(BaseResponse captchaResponse) {
        if (captchaResponse.getStatus() == 200) {
            myCountDownTimer = new MyCountDownTimer(60000, 1000, phoneCodeLoginGetCode);
            myCountDownTimer.start();
            ToastMessage(R.mipmap.toast_succee, Toast.LENGTH_SHORT, "验证码已发送");
        }
    }
}
