/*
 * Collects a six-character payment password twice, checks it and sends its MD5 hash to the
 * presenter together with the session token, phone and captcha code. initView loads phone and code
 * from the launching intent only when user.getIsPayment() is nonzero; when it is 0 both fields
 * stay null and are sent as null. The presenter reports back through payPassword. A status of 200
 * marks the stored user with isPayment 1, saves it and closes the screen. The two captcha
 * callbacks are empty because this screen never requests a captcha.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.presenter.payPassword.PayPasswordPresenter;
import zb.com.randao.www.zhebao.service.presenter.payPassword.PayPasswordView;
import zb.com.randao.www.zhebao.util.MD5Utils;

/**
 * @描述: 设置支付密码
 */
public class MySetPayPasswordByPasswordActivity extends MyBaseActivity<PayPasswordPresenter> implements View.OnClickListener,PayPasswordView{
    @BindView(R.id.activity_my_set_pay_password_by_password_back)
    LinearLayout activityMySetPayPasswordByPasswordBack;
    @BindView(R.id.activity_my_set_pay_password_by_password_password)
    EditText activityMySetPayPasswordByPasswordPassword;
    @BindView(R.id.activity_my_set_pay_password_by_password_affirm_password)
    EditText activityMySetPayPasswordByPasswordAffirmPassword;
    @BindView(R.id.activity_my_set_pay_password_by_password_confirm)
    TextView activityMySetPayPasswordByPasswordConfirm;
    /**
     * Filled from the trimmed input on each confirm click; it is hashed before it leaves this
     * class.
     */
    private String password;
    private String affirmPassword;
    /**
     * phone and code come only from the intent extras "phone" and "code" written by
     * MySetPayPasswordByPhoneActivity, so their names must match there.
     */
    private String phone;
    private String code;

    @Override
    protected PayPasswordPresenter createPresenter() {
        return new PayPasswordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_set_pay_password_byp_assword;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_my_set_pay_password_byp_assword;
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
        // With isPayment 0 the extras are not read, even if the intent carries them.
        if(user.getIsPayment()!=0){
            Intent intent = getIntent();
            code = intent.getStringExtra("code");
            phone = intent.getStringExtra("phone");
        }
        activityMySetPayPasswordByPasswordBack.setOnClickListener(this);
        activityMySetPayPasswordByPasswordConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.activity_my_set_pay_password_by_password_back://返回键
                finishActivity();
                break;
            case R.id.activity_my_set_pay_password_by_password_confirm://确定
                // trim removes only outer whitespace, so " 123456 " becomes "123456" and passes,
                // while "123 456" keeps its inner space and fails the length check.
                password = activityMySetPayPasswordByPasswordPassword.getText().toString().trim();
                if(TextUtils.isEmpty(password)){
                    ToastMessage(R.mipmap.toast_x,0,"密码不能为空");
                    return;
                }
                // Only the length is checked, not the characters, so "abc123" passes this check.
                if(password.length()!=6){
                    ToastMessage(R.mipmap.toast_x,0,"请输入6位密码");
                    return;
                }
                // The confirmation gets no length check of its own; the equality test below
                // implies a length of 6.
                affirmPassword = activityMySetPayPasswordByPasswordAffirmPassword.getText().toString().trim();
                if(TextUtils.isEmpty(affirmPassword)){
                    ToastMessage(R.mipmap.toast_x,0,"确认密码不能为空");
                    return;
                }
                if(!password.equals(affirmPassword)){
                    ToastMessage(R.mipmap.toast_x,0,"密码和确认密码不一致");
                    return;
                }

                // Only the MD5 hash is passed on; the plain password stays in the field.
                presenter.payPassword(user.getToken(),phone,MD5Utils.stringToMD5(password),code);
                break;
            default:

                break;
        }
    }

    /**
     * 支付密码
     */
    @Override
    public void payPassword(BaseResponse baseResponse) {
        // Any status other than 200 is ignored here: no message, and the screen stays open.
        if(baseResponse.getStatus()==200){
            // This must be read before setIsPayment(1) below; if the two were swapped, the
            // "modified" message would always show.
            if(user.getIsPayment()==0){
                ToastMessage(R.mipmap.toast_succee,0,"密码设置成功");
            }else {
                ToastMessage(R.mipmap.toast_succee,0,"密码修改成功");
            }
            user.setIsPayment(1);
            // Saving the user lets later screens see isPayment 1 without a new login.
            spUtil.setLoginUser(user);
            finishActivity();
        }
    }

    @Override
    public void getCaptcha(BaseResponse baseResponse) {

    }

    @Override
    public void verifyCaptcha(BaseResponse baseResponse) {

    }
}
