/*
 * Binds a phone number to the account given by the "uuid" intent extra. Tapping get-code sends the
 * phone to LoginPresenter.getCaptcha, and the countdown starts only when the getCaptcha callback
 * reports status 200. Tapping register validates the form, then calls bindPhone with the phone, an
 * MD5 hash of the password, the code and the uuid. On the bindPhone callback it shows a dialog for
 * one second, saves the session through spUtil, opens MainActivity and finishes all activities.
 * The timer is cancelled in onDestroy.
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
import zb.com.randao.www.zhebao.service.entity.UserResponse;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.service.presenter.login.LoginPresenter;
import zb.com.randao.www.zhebao.service.presenter.login.LoginView;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.view.MyCountDownTimer;
import zb.com.randao.www.zhebao.ui.view.RefreshDialog;
import zb.com.randao.www.zhebao.util.MD5Utils;

public class BindPhoneActivity extends MyBaseActivity<LoginPresenter> implements View.OnClickListener,LoginView {

    @BindView(R.id.register_back)
    LinearLayout registerBack;
    @BindView(R.id.register_phone)
    EditText registerPhone;
    @BindView(R.id.register_code)
    EditText registerCode;
    @BindView(R.id.register_get_code)
    Button registerGetCode;
    @BindView(R.id.register_password)
    EditText registerPassword;
    @BindView(R.id.register_affirm_password)
    EditText registerAffirmPassword;
    @BindView(R.id.register_register)
    TextView registerRegister;
    /**
     * Taken from the launching intent and passed unchanged to bindPhone.
     */
    private String uuid;
    private String phone;
    private String password;
    private String affirmPassword;
    private String code;
    /**
     * Exists only after a successful captcha request, so it stays null until then.
     */
    private MyCountDownTimer myCountDownTimer;
    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void initView() {
        uuid =getIntent().getStringExtra("uuid");
        registerGetCode.setOnClickListener(this);
        registerBack.setOnClickListener(this);
        registerRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_back:      //返回
                finishActivity();
                break;
            case R.id.register_get_code:       //获取验证码
                // Debounce: the listener is removed and put back 1000 ms later. Because the
                // restore is posted before validation, it also runs when validation returns early.
                registerGetCode.setOnClickListener(null);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        registerGetCode.setOnClickListener(BindPhoneActivity.this);
                    }
                },1000);
                phone = registerPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastMessage(R.mipmap.toast_x, 0, "手机号码不能为空");
                    return;
                }
                presenter.getCaptcha(phone,1);
                break;
            case R.id.register_register:
                // Same one-second debounce as the get-code button, so one tap cannot fire several
                // bind requests.
                registerRegister.setOnClickListener(null);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        registerRegister.setOnClickListener(BindPhoneActivity.this);
                    }
                },1000);
                    // Checks run in order and the first failure shows a toast and returns: phone
                    // set, password set, password at least 6 characters ("12345" is rejected),
                    // confirmation set and equal to the password, code set.
                    phone = registerPhone.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        ToastMessage(R.mipmap.toast_x, 0, "手机号码不能为空");
                        return;
                    }
                    password = registerPassword.getText().toString();
                    if (TextUtils.isEmpty(password)) {
                        ToastMessage(R.mipmap.toast_x, 0, "密码不能为空");
                        return;
                    }
                    if (password.length()<6){
                        ToastMessage(R.mipmap.toast_x, 0, "密码不能小于6位");
                        return;
                    }
                    affirmPassword = registerAffirmPassword.getText().toString();
                    if (TextUtils.isEmpty(affirmPassword)) {
                        ToastMessage(R.mipmap.toast_x, 0, "确认密码不能为空");
                        return;
                    }
                    if (!affirmPassword.equals(password)) {
                        ToastMessage(R.mipmap.toast_x, 0, "密码和确认密码不一致");
                        return;
                    }
                    code = registerCode.getText().toString();
                    if (TextUtils.isEmpty(code)) {
                        ToastMessage(R.mipmap.toast_x, 0, "验证码不能为空");
                        return;
                    }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        registerRegister.setOnClickListener(BindPhoneActivity.this);
                    }
                },1000);
                // The password is sent as its MD5 hash from MD5Utils, never as the typed text.
                presenter.bindPhone(phone, MD5Utils.stringToMD5(password),code,0,uuid);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check is needed because the timer is only created after a successful captcha
        // response.
        if (myCountDownTimer!=null){
            myCountDownTimer.cancel();
            myCountDownTimer=null;
        }
    }

    @Override
    public void getCaptcha(BaseResponse response) {
        if (response.getStatus()==200){
            // 60000 ms total with 1000 ms ticks gives 60 one-second steps shown on the get-code
            // button; a non-200 status starts no timer and shows no toast.
            myCountDownTimer = new MyCountDownTimer(60000L, 1000L, registerGetCode);
            myCountDownTimer.start();
            ToastMessage(R.mipmap.toast_succee,0,"验证码已发送");
        }
    }

    @Override
    public void phoneLogin(UserResponse user) {

    }

    @Override
    public void loginWxTrue(UserResponse user) {

    }

    @Override
    public void bindPhone(UserResponse userResponse) {
        // Not cancellable, so the user cannot dismiss it during the one-second wait before
        // navigation.
        final  RefreshDialog refreshDialog = new RefreshDialog(this);
        refreshDialog.setCancelable(false);
        refreshDialog.setCanceledOnTouchOutside(false);
        refreshDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastMessage(R.mipmap.toast_succee,0,"登录成功");
                refreshDialog.dismiss();
                startActivity(new Intent(BindPhoneActivity.this, MainActivity.class));
                // Saves the login flag, then a User built from the response's user info and token,
                // then the mobile number as the account.
                spUtil.isLogin(true);
                User user = new User();
                user.setMobile(userResponse.getUserInfo().getMobile());
                user.setNickName(userResponse.getUserInfo().getNickname());
                user.setUsername(userResponse.getUserInfo().getUserName());
                user.setToken(userResponse.getToken());
                spUtil.setLoginUser(user);
                spUtil.setAccount(userResponse.getUserInfo().getMobile());
                MyApp.isExit=false;
                finishAllActivity();
            }
        },1000);
    }

    @Override
    public void loginWxFalse(UserResponse user) {

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_bind_phone;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }
}
