/*
 * Lets a user reset the login password by phone: a tap on the code button asks the presenter for
 * an SMS captcha, and a tap on confirm checks the form and sends the phone, the hashed password
 * and the captcha. The presenter reports back through getCaptcha and setLoginPassword. A captcha
 * reply with status 200 starts a 60 second countdown on the code button. That countdown is held in
 * myCountDownTimer so onDestroy can cancel it. initView must run before any tap arrives, since it
 * attaches this activity as the listener of the three clickable views.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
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
import zb.com.randao.www.zhebao.service.presenter.loginPassword.LoginPasswordPresenter;
import zb.com.randao.www.zhebao.service.presenter.loginPassword.LoginPasswordView;
import zb.com.randao.www.zhebao.ui.view.MyCountDownTimer;
import zb.com.randao.www.zhebao.util.MD5Utils;

public class SetPasswordActivity extends MyBaseActivity<LoginPasswordPresenter> implements View.OnClickListener, LoginPasswordView {

    @BindView(R.id.set_password_back)
    LinearLayout setPasswordBack;
    @BindView(R.id.set_password_phone)
    EditText setPasswordPhone;
    @BindView(R.id.set_password_code)
    EditText setPasswordCode;
    @BindView(R.id.set_password_get_code)
    Button setPasswordGetCode;
    @BindView(R.id.set_password_password)
    EditText setPasswordPassword;
    @BindView(R.id.set_password_affirm_password)
    EditText setPasswordAffirmPassword;
    @BindView(R.id.set_password_confirm)
    TextView setPasswordConfirm;
    /**
     * Header container looked up in windowManager, used only there to reach the toptop spacer.
     */
    private View relativeLayout;
    /**
     * These four values are read again from the EditTexts on every click, so they only hold the
     * last submitted input.
     */
    private String phone;
    private String code;
    private String password;
    private String affirmPassword;
    /**
     * Null until the first captcha reply with status 200; kept so onDestroy can stop it.
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    protected LoginPasswordPresenter createPresenter() {
        return new LoginPasswordPresenter(this);
    }

    @Override
    public void initView() {
        windowManager();
        setPasswordGetCode.setOnClickListener(this);
        setPasswordBack.setOnClickListener(this);
        setPasswordConfirm.setOnClickListener(this);
    }


    public void windowManager() {
        relativeLayout = findViewById(R.id.activity_set_password_head);
        // The spacer is resized only on API 19 and above (SDK_INT > 18); on older versions it
        // keeps its layout size.
        if (Build.VERSION.SDK_INT > 18) {
            //获取status_bar_height资源的ID
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            // A resource id of 0 means the lookup failed, so the height falls back to 0 and the
            // spacer collapses.
            int statusBarHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
            // The spacer spans the full display width and is as tall as the status bar; a 1080 px
            // wide screen with a 72 px status bar gives 1080 x 72.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getActivity().getWindowManager().getDefaultDisplay().getWidth(), statusBarHeight);
            LinearLayout toptop = (LinearLayout) relativeLayout.findViewById(R.id.toptop);
            toptop.setLayoutParams(layoutParams);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_password_back:
                finishActivity();
                break;
            case R.id.set_password_get_code:
                // Removing the listener blocks repeat taps for one second. It is attached again
                // after 1000 ms, even when the phone check below rejects the tap.
                setPasswordGetCode.setOnClickListener(null);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setPasswordGetCode.setOnClickListener(SetPasswordActivity.this);
                    }
                }, 1000);
                phone = setPasswordPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, "手机号码不能为空");
                    return;
                }
                // The second argument is a fixed 4, passed unchanged to the presenter.
                presenter.getCaptcha(phone, 4);
                break;
            case R.id.set_password_confirm:
                // Checks run in this order and stop at the first failure with a toast: phone,
                // captcha, password present, password at least 6 characters, confirmation present,
                // confirmation equal to password.
                phone = setPasswordPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, "手机号码不能为空");
                    return;
                }
                code = setPasswordCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, "验证码不能为空");
                    return;
                }
                password = setPasswordPassword.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, "密码不能为空");
                    return;
                }
                // Example: "abc12" has length 5 and is rejected here; "abc123" passes.
                if (password.length() < 6) {
                    ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, "密码不能小于6位");
                    return;
                }
                affirmPassword = setPasswordAffirmPassword.getText().toString();
                if (TextUtils.isEmpty(affirmPassword)) {
                    ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, "确认密码不能为空");
                    return;
                }
                if (!affirmPassword.equals(password)) {
                    ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, "确认密码和密码不一致");
                    return;
                }
                // The password is sent as the result of MD5Utils.stringToMD5, not as typed. The
                // first argument is an empty string and the fourth is null.
                presenter.setLoginPassword("", phone, MD5Utils.stringToMD5(password), null, code);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not outlive the activity; nulling the field lets a later
        // reply start a fresh one.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_set_password;
    }

    @Override
    public void setLoginPassword(BaseResponse baseResponse) {
        // The response is not read, so every call here shows the success toast and closes the
        // screen.
        ToastMessage(R.mipmap.toast_succee, Toast.LENGTH_SHORT, "密码修改成功");
        finishActivity();
    }

    @Override
    public void getCaptcha(BaseResponse baseResponse) {
        // With any other status the button gets no countdown and no toast is shown.
        if (baseResponse.getStatus() == 200) {
            // 60000 ms total in 1000 ms steps, with setPasswordGetCode handed to the timer.
            myCountDownTimer = new MyCountDownTimer(60000, 1000, setPasswordGetCode);
            myCountDownTimer.start();
            ToastMessage(R.mipmap.toast_succee, Toast.LENGTH_SHORT, "验证码已发送");
        }

    }
}
