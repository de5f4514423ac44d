/*
 * Registration screen: it checks the phone, password, confirmation and verification code, then
 * hands them to RegisterPresenter, which answers through the RegisterView callbacks getCaptcha and
 * phoneRegister. Tapping the get-code button asks the presenter for a code, and a status-200 reply
 * starts a MyCountDownTimer bound to that button. Tapping register runs the field checks in a
 * fixed order and, if all pass, sends the phone, the MD5Utils result of the password and the code.
 * A successful registration stores the user through spUtil and moves to MainActivity. Both buttons
 * ignore repeat taps for one second.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.UserResponse;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.service.presenter.register.RegisterPresenter;
import zb.com.randao.www.zhebao.service.presenter.register.RegisterView;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.view.MyCountDownTimer;
import zb.com.randao.www.zhebao.ui.view.RefreshDialog;
import zb.com.randao.www.zhebao.util.MD5Utils;

/*
 @DESCRIP：注册界面
 */

public class RegisterActivity extends MyBaseActivity<RegisterPresenter> implements View.OnClickListener, RegisterView {
    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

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
    @Override
    protected int getRootId() {
        return R.id.activity_register;
    }

    @BindView(R.id.user_agreement)
    TextView userAgreement;

    /**
     * Input values are re-read from the views inside each click branch just before they are
     * checked, so a check never uses text from an earlier attempt.
     */
    private String phone;
    private String code;
    private String password;
    private String affirmPassword;
    private View relativeLayout;
    /**
     * Created only after a successful code request; stays null until then and is cleared again in
     * onDestroy.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Used only to open the user agreement page.
     */
    private Intent intent;

    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views; the click wiring in initView
        // dereferences them.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Sizes the status bar spacer first, then sends all four clickable views to the one
        // onClick switch.
        windowManager();
        registerGetCode.setOnClickListener(this);
        registerBack.setOnClickListener(this);
        registerRegister.setOnClickListener(this);
        userAgreement.setOnClickListener(this);

    }


    /**
     * 处理沉浸式状态栏：按状态栏高度调整头部占位
     */
    public void windowManager() {
        relativeLayout = findViewById(R.id.activity_register_head);
        // 判断手机系统的版本！如果API大于18，定义一个变量，值为true；
        boolean setTranslucentStatus = Build.VERSION.SDK_INT > 18;
        if (setTranslucentStatus) {// 如果API大于18，改变其状态栏
            // 获取系统状态栏高度
            int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeightNum = 0;
            // getIdentifier returns 0 when the system dimen is not found, so the spacer keeps a
            // height of 0 px.
            if (resId > 0) {
                // 根据资源ID获取响应的尺寸值
                statusBarHeightNum = getResources().getDimensionPixelSize(resId);
            }
            LinearLayout toptop = (LinearLayout) relativeLayout.findViewById(R.id.toptop);
            // 动态修改沉浸式布局头部的高和宽
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getActivity().getWindowManager().getDefaultDisplay().getWidth(), statusBarHeightNum);
            // Example: on a 1080-px-wide display with a 63-px status bar, the spacer becomes 1080
            // by 63 px.
            toptop.setLayoutParams(layoutParams);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回上一界面
            case R.id.register_back:
                finishActivity();
                break;
            //获取验证码
            case R.id.register_get_code:
                // Debounce: the listener is removed and restored 1000 ms later. The Handler is
                // posted before the phone check, so the button comes back even when the check
                // fails.
                registerGetCode.setOnClickListener(null);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        registerGetCode.setOnClickListener(RegisterActivity.this);
                    }
                }, 1000);
                phone = registerPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastMessage(R.mipmap.toast_x, 0, "手机号码不能为空");
                    break;
                }
                // Passes the phone with the value 2 unchanged; the result comes back in
                // getCaptcha.
                presenter.getCaptcha(phone, 2);
                break;
            case R.id.register_register:
                //注册
                registerRegister.setOnClickListener(null);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        registerRegister.setOnClickListener(RegisterActivity.this);
                    }
                }, 1000);
                // Checks run in this order and stop at the first failure with a toast: phone,
                // password present, password length, confirmation present, confirmation match,
                // code present. So a missing code is reported only after both passwords pass.
                phone = registerPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastMessage(R.mipmap.toast_x, 0, "手机号码不能为空");
                    break;
                }
                password = registerPassword.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ToastMessage(R.mipmap.toast_x, 0, "密码不能为空");
                    break;
                }
                // Example: "12345" has length 5 and is rejected; "123456" passes.
                if (password.length() < 6) {
                    ToastMessage(R.mipmap.toast_x, 0, "新密码不能小于6位");
                    break;
                }
                affirmPassword = registerAffirmPassword.getText().toString();
                if (TextUtils.isEmpty(affirmPassword)) {
                    ToastMessage(R.mipmap.toast_x, 0, "确认密码不能为空");
                    break;
                }
                // Exact, case-sensitive match; "Abc123" and "abc123" fail.
                if (!affirmPassword.equals(password)) {
                    ToastMessage(R.mipmap.toast_x, 0, "密码和确认密码不一致");
                    break;
                }
                code = registerCode.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastMessage(R.mipmap.toast_x, 0, "验证码不能为空");
                    break;
                }
                // Only the MD5Utils result of the password is sent, never the raw text.
                presenter.phoneRegister(phone, MD5Utils.stringToMD5(password), code);
                break;
            case R.id.user_agreement:
                //用户协议
                intent = new Intent(this, H5Activity.class);
                // H5Activity receives the page address and the title as the "url" and "title"
                // extras.
                intent.putExtra("url", "http://203.0.113.10/h5/userAgreement.html");
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected RegisterPresenter createPresenter() {
        // The presenter gets this activity as its RegisterView, so its results return through
        // phoneRegister and getCaptcha.
        return new RegisterPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep running against the button after the activity is
        // gone.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }


    @Override
    public void phoneRegister(final UserResponse userInfoResponse) {
        // The dialog cannot be closed by back or an outside touch; it stays up for the 1000 ms
        // delay below.
        final RefreshDialog refreshDialog = new RefreshDialog(this);
        refreshDialog.setCancelable(false);
        refreshDialog.setCanceledOnTouchOutside(false);
        refreshDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastMessage(R.mipmap.toast_succee, 0, "注册成功");
                refreshDialog.dismiss();
                startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                // Marks the user logged in and saves mobile, nickname, username and token, with
                // the mobile also stored as the account.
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
    public void getCaptcha(BaseResponse baseResponse) {
        // Only status 200 starts the countdown and shows the toast; any other status leaves the
        // button as it is with no message here.
        if (baseResponse.getStatus() == 200) {
            // A total of 60000 ms with 1000 ms ticks gives 60 ticks on the get-code button.
            myCountDownTimer = new MyCountDownTimer(60000, 1000, registerGetCode);
            myCountDownTimer.start();
            ToastMessage(R.mipmap.toast_succee,0,"验证码已发送");
        }
    }

}
