/*
 * Runs the login screen: phone-and-password login, WX authorization login, and links to
 * registration, password reset, code login and the user agreement. Clicks go through onClick,
 * which checks the input and calls LoginPresenter. The presenter answers through phoneLogin,
 * loginWxTrue or loginWxFalse. On success, the user and token are saved through spUtil,
 * MainActivity is started and finishAllActivity is called. A pending WX login, flagged in
 * MyApp.isWX, is picked up in onResume.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.config.Constant;
import zb.com.randao.www.zhebao.service.entity.UserResponse;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.service.presenter.login.LoginPresenter;
import zb.com.randao.www.zhebao.service.presenter.login.LoginView;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.view.AvatarImageView;
import zb.com.randao.www.zhebao.ui.view.RefreshDialog;
import zb.com.randao.www.zhebao.util.MD5Utils;

public class LoginActivity extends MyBaseActivity<LoginPresenter> implements View.OnClickListener, LoginView {
    @BindView(R.id.login_back)
    LinearLayout loginBack;
    @BindView(R.id.login_wx)
    AvatarImageView loginWx;
    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_password)
    EditText loginPassword;
    @BindView(R.id.login_login)
    TextView loginLogin;
    @BindView(R.id.login_register)
    TextView loginRegister;
    @BindView(R.id.login_forger_password)
    TextView loginForgerPassword;
    @BindView(R.id.login_phone_code)
    TextView loginPhoneCode;
    @BindView(R.id.user_agreement)
    TextView userAgreement;

    /**
     * phone and password are read from the inputs when login is tapped; account holds the last
     * saved account, used to prefill the phone field.
     */
    private String account, phone, password;
    private Intent intent;

    /**
     * Created and registered with Constant.WX_APPID in initView; the WX case in onClick depends on
     * it.
     */
    private IWXAPI api; // 微信第三方的API
    private View relativeLayout;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_login;
    }

    @Override
    public void initView() {
        // Sizes the status-bar spacer before the rest of the view is set up.
        windowManager();
        // 获得上一次登录的账号
        account = spUtil.getAccount();
        // Prefills the phone field with the account saved by the last successful login (see
        // setAccount below).
        loginPhone.setText(account);
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APPID, true);
        api.registerApp(Constant.WX_APPID);

        loginBack.setOnClickListener(this);
        loginWx.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields, which initView and onResume dereference.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are set on every resume because onClick removes them from the login, register,
        // forgot-password and code-login views when tapped. Returning to this screen turns them
        // back on.
        loginLogin.setOnClickListener(this);
        loginRegister.setOnClickListener(this);
        loginForgerPassword.setOnClickListener(this);
        loginPhoneCode.setOnClickListener(this);
        userAgreement.setOnClickListener(this);
        // MyApp.isWX marks a pending WX login whose code is in MyApp.code. The flag is cleared
        // right after the check, so each flag triggers at most one loginWx request.
        if (MyApp.isWX) {
            presenter.loginWx(MyApp.code,0);
        }
        MyApp.isWX = false;
    }


    /**
     * API 18以上将顶部占位视图的高度设为状态栏高度
     */
    public void windowManager() {
        relativeLayout = findViewById(R.id.activity_login_head);
        // SDK_INT > 18 means API 19 and above; on older versions the spacer keeps its layout size.
        if (Build.VERSION.SDK_INT > 18) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            // Stays 0 when the platform has no status_bar_height dimen, which gives the spacer
            // zero height.
            int statusBarHeight = 0;
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            LinearLayout top = ((LinearLayout) relativeLayout.findViewById(R.id.toptop));
            // The width is the full display width and the height is the status-bar height.
            RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(getActivity().getWindowManager().getDefaultDisplay().getWidth(), statusBarHeight);
            top.setLayoutParams(relParams);
        }
    }

    @Override
    public void getCaptcha(BaseResponse baseResponse) {

    }

    @Override
    public void phoneLogin(final UserResponse userInfoResponse) {

        // The dialog cannot be cancelled, so the user waits the full 1000 ms before the success
        // toast and the move to MainActivity.
        final RefreshDialog refreshDialog = new RefreshDialog(LoginActivity.this);
        refreshDialog.setCancelable(false);
        refreshDialog.setCanceledOnTouchOutside(false);
        refreshDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastMessage(R.mipmap.toast_succee, 0, "登录成功");
                refreshDialog.dismiss();

                // Saves the login flag, the user fields and the token, then saves the mobile as
                // the account used to prefill the next login.
                spUtil.isLogin(true);
                User user = new User();

                user.setMobile(userInfoResponse.getUserInfo().getMobile());
                user.setNickName(userInfoResponse.getUserInfo().getNickname());
                user.setUsername(userInfoResponse.getUserInfo().getUserName());
                user.setToken(userInfoResponse.getToken());
                spUtil.setLoginUser(user);
                spUtil.setAccount(userInfoResponse.getUserInfo().getMobile());
                MyApp.isExit = false;
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finishAllActivity();
            }
        }, 1000);
    }

    @Override
    public void bindPhone(UserResponse userInfoResponse) {

    }

    @Override
    public void loginWxTrue(final UserResponse userInfoResponse) {

        final RefreshDialog refreshDialog = new RefreshDialog(LoginActivity.this);
        refreshDialog.setCancelable(false);
        refreshDialog.setCanceledOnTouchOutside(false);
        refreshDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastMessage(R.mipmap.toast_succee, 0, "登录成功");
                refreshDialog.dismiss();
                // Unlike phoneLogin, this starts MainActivity before saving the user. Both steps
                // run in the same Runnable, before finishAllActivity.
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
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
    public void loginWxFalse(UserResponse userInfoResponse) {
        // A failed WX login opens BindPhoneActivity and passes the response's sign under the key
        // uuid; this screen stays open.
        Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
        intent.putExtra("uuid", userInfoResponse.getSign());
        startActivity(intent);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * 单击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_agreement://用户协议
                // The intent is stored in the field, replacing any earlier one.
                this.intent = new Intent(this, H5Activity.class);
                this.intent.putExtra("url", "http://203.0.113.10/h5/userAgreement.html");
                this.intent.putExtra("title","用户协议");
                startActivity(this.intent);
                break;
            case R.id.login_wx://微信
                // If the WX client is not installed, only a toast is shown. Otherwise an
                // authorization request is sent with scope snsapi_userinfo and a fixed state
                // string.
                if (!api.isWXAppInstalled()) {
                    ToastMessage(R.mipmap.toast_x, 0, "您的设备未安装微信客户端");
                } else {
                    // 发送授权请求
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    // 自定义信息
                    req.state = "diandi_wx_login";
                    api.sendReq(req);
                }
                break;
            case R.id.login_back:  // 返回
                finishActivity();
                break;
            case R.id.login_login://登录
                // The listener is removed first so repeated taps cannot send a second request;
                // each early return puts it back.
                loginLogin.setOnClickListener(null);
                phone = loginPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastMessage(R.mipmap.toast_x, 0, "手机号码不能为空");
                    loginLogin.setOnClickListener(this);
                    return;
                }

                password = loginPassword.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ToastMessage(R.mipmap.toast_x, 0, "密码不能为空");
                    loginLogin.setOnClickListener(this);
                    return;
                }

                // Once the input passes the checks, the listener comes back 1000 ms later,
                // whatever the outcome of the request.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loginLogin.setOnClickListener(LoginActivity.this);
                    }
                }, 1000);
                // The password is sent as its MD5 hash from MD5Utils, and the third argument is
                // null.
                presenter.phoneLogin(phone, MD5Utils.stringToMD5(password),null);

                break;
            case R.id.login_register://注册
                // These entries remove their own listener before opening the next screen; onResume
                // attaches it again when this screen comes back.
                loginRegister.setOnClickListener(null);
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.login_forger_password://忘记密码
                loginForgerPassword.setOnClickListener(null);
                startActivity(new Intent(this, SetPasswordActivity.class));
                break;
            case R.id.login_phone_code:// 手机验证码登录
                loginPhoneCode.setOnClickListener(null);
                startActivity(new Intent(this, PhoneCodeLoginActivity.class));
                break;
            default:
                break;
        }
    }
}
