/*
 * Changes the login password. A confirm tap checks the old, new and confirm fields in a fixed
 * order and stops with a toast at the first failure. It then sends the new and old passwords, each
 * hashed with MD5Utils.stringToMD5, through the presenter. setLoginPassword receives the reply; on
 * status 200 it shows a success toast and closes the screen.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.presenter.loginPassword.LoginPasswordPresenter;
import zb.com.randao.www.zhebao.service.presenter.loginPassword.LoginPasswordView;
import zb.com.randao.www.zhebao.util.MD5Utils;

public class MySetPasswordActivity extends MyBaseActivity<LoginPasswordPresenter> implements View.OnClickListener, LoginPasswordView {

    /**
     * Hold the text read on the last confirm tap; each tap overwrites them before checking.
     */
    private String passwordOld, password, affirmPassword;
    @BindView(R.id.my_set_password_back)
    LinearLayout mySetPasswordBack;
    @BindView(R.id.my_set_password_old)
    EditText mySetPasswordOld;
    @BindView(R.id.my_set_password_password)
    EditText mySetPasswordPassword;
    @BindView(R.id.my_set_password_affirm_password)
    EditText mySetPasswordAffirmPassword;
    @BindView(R.id.set_password_confirm)
    TextView setPasswordConfirm;

    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    protected LoginPasswordPresenter createPresenter() {
        return new LoginPasswordPresenter(this);
    }

    @Override
    public void initView() {
        mySetPasswordBack.setOnClickListener(this);
        setPasswordConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_password_confirm:
                // The checks run in order and each returns at its first failure, so only one
                // message shows. For example, old "abc" with new "12345" stops at the length rule.
                passwordOld = mySetPasswordOld.getText().toString();
                if (TextUtils.isEmpty(passwordOld)) {
                    ToastMessage(R.mipmap.toast_x, 0, "原密码不能为空");
                    return;
                }
                password = mySetPasswordPassword.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    ToastMessage(R.mipmap.toast_x, 0, "新密码不能为空");
                    return;
                }
                // Length counts characters, so "12345" fails and "123456" passes. The confirm
                // field needs no length check because it must equal this value.
                if (password.length() < 6) {
                    ToastMessage(R.mipmap.toast_x, 0, "新密码不能小于6位");
                    return;
                }
                affirmPassword = mySetPasswordAffirmPassword.getText().toString();
                if (TextUtils.isEmpty(affirmPassword)) {
                    ToastMessage(R.mipmap.toast_x, 0, "确认密码不能为空");
                    return;
                }
                if (!password.equals(affirmPassword)) {
                    ToastMessage(R.mipmap.toast_x, 0, "密码和确认密码不一致");
                    return;
                }
                // Both passwords are hashed before sending, with the new one passed ahead of the
                // old one.
                presenter.setLoginPassword(user.getToken(),"", MD5Utils.stringToMD5(password), MD5Utils.stringToMD5(passwordOld),null);
                break;
            case R.id.my_set_password_back:
                finishActivity();
                break;
        }
    }

    @Override
    public void setLoginPassword(BaseResponse baseResponse) {
        // Only status 200 shows the toast and closes the screen; any other status leaves the form
        // open.
        if (baseResponse.getStatus() == 200) {
            ToastMessage(R.mipmap.toast_succee, 0, "登陆密码修改成功");
            finishActivity();
        }
    }


    @Override
    public void getCaptcha(BaseResponse baseResponse) {

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_my_set_password;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_set_password;
    }
}
