/*
 * Lets the user bind a payout account, identified by an account string and a real name, verified
 * by a code sent to the user's own mobile number. The phone field is filled from the logged-in
 * user rather than typed. The get-code and register buttons go through a BindPresenter, whose
 * replies come back through the BindView callbacks. A status-200 code reply starts a 60-second
 * countdown on the get-code button, and a status-200 bind reply closes the screen. It follows
 * MyAddBankActivity except for the prefilled phone, the absence of a card-prefix lookup, and the
 * value 1 passed when binding.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.PayAccountResponse;
import zb.com.randao.www.zhebao.service.presenter.bind.BindPresenter;
import zb.com.randao.www.zhebao.service.presenter.bind.BindView;
import zb.com.randao.www.zhebao.ui.view.MyCountDownTimer;

public class MyAddZfbActivity extends MyBaseActivity<BindPresenter> implements View.OnClickListener, BindView {

    @butterknife.BindView(R.id.my_add_zfb_back)
    LinearLayout myAddZfbBack;
    @butterknife.BindView(R.id.binding_phone_name)
    TextView bindingPhoneName;
    @butterknife.BindView(R.id.my_add_zfb_card)
    EditText myAddZfbCard;
    @butterknife.BindView(R.id.my_add_zfb_real_name)
    EditText myAddZfbRealName;
    @butterknife.BindView(R.id.my_add_zfb_phone)
    TextView myAddZfbPhone;
    @butterknife.BindView(R.id.my_add_zfb_code)
    EditText myAddZfbCode;
    @butterknife.BindView(R.id.my_add_zfb_get_code)
    Button myAddZfbGetCode;
    @butterknife.BindView(R.id.my_add_zfb_register)
    TextView myAddZfbRegister;
    /**
     * zfbCard holds the account string and zfbName the real name; all four are refilled from the
     * inputs on each tap.
     */
    private String phone, zfbCode, zfbCard, zfbName;
    /**
     * Null until a code request succeeds, and null again after onDestroy.
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    protected int getRootId() {
        return R.id.activity_my_add_zfb;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_add_zfb;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    protected Activity getActivity() {
        return MyAddZfbActivity.this;
    }

    @Override
    protected BindPresenter createPresenter() {
        return new BindPresenter(this);
    }

    @Override
    public void initView() {
        // myAddZfbPhone is a TextView, so the number shown is the account's mobile, and it is what
        // gets sent for the code. If the user has no number, both buttons stop at the empty-phone
        // check.
        myAddZfbPhone.setText(user.getMobile());
        myAddZfbBack.setOnClickListener(this);
        myAddZfbGetCode.setOnClickListener(this);
        myAddZfbRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_add_zfb_back:
                finishActivity();
                break;

            case R.id.my_add_zfb_get_code:
                // Ignore further taps for one second
                myAddZfbGetCode.setOnClickListener(null);
                // Posting through this Handler brings the listener back on the UI thread one
                // second later.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myAddZfbGetCode.setOnClickListener(MyAddZfbActivity.this);
                    }
                }, 1000);
                // The tap block above runs first, so even an empty number disables the button for
                // a second.
                phone = myAddZfbPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, "手机号码不能为空");
                    return;
                }
                presenter.getCaptcha(phone, 1);
                break;

            // Checks run in the order phone, account, name, code. The first empty one shows an
            // error toast and aborts.
            case R.id.my_add_zfb_register:
                phone = myAddZfbPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, "手机号码不能为空");
                    return;
                }
                // Trimmed values make input of only spaces count as empty.
                zfbCard = myAddZfbCard.getText().toString().trim();
                if (TextUtils.isEmpty(zfbCard)) {
                    ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, "支付宝账号不能为空");
                    return;
                }
                zfbName = myAddZfbRealName.getText().toString().trim();
                if (TextUtils.isEmpty(zfbName)) {
                    ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, "真实姓名不能为空");
                    return;
                }
                zfbCode = myAddZfbCode.getText().toString().trim();
                if (TextUtils.isEmpty(zfbCode)) {
                    ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, "验证码不能为空");
                    return;
                }
                // The phone number is not part of the request. It carries the token and 1 as its
                // last argument, where MyAddBankActivity passes 2.
                presenter.payAccountBind(user.getToken(), zfbCode, zfbCard, zfbName, 1);
                break;
        }
    }

    /**
     * Stops the countdown if getCaptcha started one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }

    /**
     * Other statuses leave the form open and show nothing here.
     */
    @Override
    public void payAccountBind(BaseResponse baseResponse) {
        if (baseResponse.getStatus() == 200) {
            ToastMessage(R.mipmap.toast_succee, Toast.LENGTH_SHORT, "绑定成功");
            finishActivity();
        }
    }

    /**
     * Required by BindView. This screen neither lists nor deletes accounts, so these callbacks do
     * nothing.
     */
    @Override
    public void payAccountList(List<PayAccountResponse> response) {

    }

    @Override
    public void payAccountDel(BaseResponse baseResponse) {

    }

    /**
     * The countdown runs sixty ticks of 1000 ms over 60000 ms. On failure no countdown starts.
     */
    @Override
    public void getCaptcha(BaseResponse baseResponse) {
        if (baseResponse.getStatus() == 200) {
            myCountDownTimer = new MyCountDownTimer(60000, 1000, myAddZfbGetCode);
            myCountDownTimer.start();
            ToastMessage(R.mipmap.toast_succee, Toast.LENGTH_SHORT, "验证码已发送");
        }
    }

}
