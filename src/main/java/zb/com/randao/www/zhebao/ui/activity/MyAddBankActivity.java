/*
 * Lets the user bind a bank card as a payout account through a BindPresenter, which calls back
 * into this activity through the BindView methods. While the card number is typed, its first six
 * characters are looked up with BankInfoUtil to show the bank's name under the field. The get-code
 * button asks the presenter for a verification code for the phone number; a status-200 reply hands
 * the button to a 60-second countdown. The register button validates the four inputs and sends the
 * bind request, and a status-200 bind result closes the screen.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import zb.com.randao.www.zhebao.util.BankInfoUtil;

/**
 * createPresenter supplies the BindPresenter that onClick reaches through the inherited presenter
 * field.
 */
public class MyAddBankActivity extends MyBaseActivity<BindPresenter> implements View.OnClickListener, BindView {

    @butterknife.BindView(R.id.my_add_bank_back)
    LinearLayout myAddBankBack;
    @butterknife.BindView(R.id.binding_bank_name)
    TextView bindingBankName;
    @butterknife.BindView(R.id.my_add_bank_card)
    EditText myAddBankCard;
    @butterknife.BindView(R.id.my_add_bank_card_hint)
    TextView myAddBankCardHint;
    @butterknife.BindView(R.id.my_add_bank_name)
    EditText myAddBankName;
    @butterknife.BindView(R.id.my_add_bank_phone)
    EditText myAddBankPhone;
    @butterknife.BindView(R.id.my_add_bank_code)
    EditText myAddBankCode;
    @butterknife.BindView(R.id.my_add_bank_get_code)
    Button myAddBankGetCode;
    @butterknife.BindView(R.id.my_add_bank_register)
    TextView myAddBankRegister;
    /**
     * All four are refilled from the inputs on each tap; on this screen zfbCard holds the bank
     * card number and zfbName the holder's name.
     */
    private String phone, zfbCode, zfbCard, zfbName;
    /**
     * Set only after a successful code request; it is null until then and again after onDestroy.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Holds the last lookup result for a six-character prefix. When the lookup returns empty or
     * null, the hint is left as it was.
     */
    private String bankName;

    @Override
    protected int getRootId() {
        return R.id.activity_my_add_bank;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_add_bank;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    protected Activity getActivity() {
        return MyAddBankActivity.this;
    }

    @Override
    protected BindPresenter createPresenter() {
        return new BindPresenter(this);
    }

    @Override
    public void initView() {
        myAddBankCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length counts every character typed, not only digits.
                int i = s.toString().length();
                // With fewer than six characters no bank can be looked up, so any earlier hint is
                // cleared and hidden.
                if (i < 6) {
                    myAddBankCardHint.setText("");
                    myAddBankCardHint.setVisibility(View.GONE);
                }
                // The first six digits of the card number identify the issuing bank
                if (i == 6) {
                    // The hint is refreshed only when the length is exactly six. Typing more keeps
                    // the name found at six, and pasting a whole number in one step skips six, so
                    // no hint appears.
                    char[] tempChar = s.toString().toCharArray();
                    // The offset 0 makes the lookup start at the first character.
                    bankName = BankInfoUtil.getNameOfBank(tempChar, 0);
                    if (!TextUtils.isEmpty(bankName)) {
                        // split takes a regex, so the dot is escaped. Only the part before the
                        // first dot is shown: "A.B" shows "A", and a name without a dot is shown
                        // whole.
                        String[] strBankName = bankName.split("\\.");
                        myAddBankCardHint.setText(strBankName[0]);
                        myAddBankCardHint.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        myAddBankBack.setOnClickListener(this);
        myAddBankGetCode.setOnClickListener(this);
        myAddBankRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_add_bank_back:
                finishActivity();
                break;

            case R.id.my_add_bank_get_code:
                // Ignore further taps for one second
                myAddBankGetCode.setOnClickListener(null);
                // A Handler created here posts to the UI thread's looper, so the listener is
                // restored on the UI thread after 1000 ms.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        myAddBankGetCode.setOnClickListener(MyAddBankActivity.this);
                    }
                }, 1000);
                // The button is disabled before this check, so even an empty phone number blocks
                // taps for a second.
                phone = myAddBankPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, "手机号码不能为空");
                    return;
                }
                // The reply arrives in getCaptcha below.
                presenter.getCaptcha(phone, 1);
                break;

            // Inputs are checked in the order phone, card, name, code. The first empty one shows
            // an error toast and nothing is sent.
            case R.id.my_add_bank_register:
                phone = myAddBankPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, "手机号码不能为空");
                    return;
                }
                // Card, name and code are trimmed, so input of only spaces counts as empty; the
                // phone number is not trimmed.
                zfbCard = myAddBankCard.getText().toString().trim();
                if (TextUtils.isEmpty(zfbCard)) {
                    ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, "银行卡账号不能为空");
                    return;
                }
                zfbName = myAddBankName.getText().toString().trim();
                if (TextUtils.isEmpty(zfbName)) {
                    ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, "真实姓名不能为空");
                    return;
                }
                zfbCode = myAddBankCode.getText().toString().trim();
                if (TextUtils.isEmpty(zfbCode)) {
                    ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, "验证码不能为空");
                    return;
                }
                // The phone number is only checked, not sent. The request carries the user's token
                // and 2 as its last argument, where MyAddZfbActivity passes 1, and its reply comes
                // to payAccountBind.
                presenter.payAccountBind(user.getToken(), zfbCode, zfbCard, zfbName, 2);
                break;
        }
    }

    /**
     * Stops the countdown started in getCaptcha, if one was started.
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
     * Any status other than 200 is ignored here, leaving the form open with its input.
     */
    @Override
    public void payAccountBind(BaseResponse baseResponse) {
        if (baseResponse.getStatus() == 200) {
            ToastMessage(R.mipmap.toast_succee, Toast.LENGTH_SHORT, "绑定成功");
            finishActivity();
        }
    }

    /**
     * Required by BindView. This screen neither lists nor deletes accounts, so both of these
     * callbacks do nothing.
     */
    @Override
    public void payAccountList(List<PayAccountResponse> response) {

    }

    @Override
    public void payAccountDel(BaseResponse baseResponse) {

    }

    /**
     * 60000 ms in 1000 ms steps gives the button sixty one-second ticks. A failed request starts
     * no countdown, so the button stays tappable.
     */
    @Override
    public void getCaptcha(BaseResponse baseResponse) {
        if (baseResponse.getStatus() == 200) {
            myCountDownTimer = new MyCountDownTimer(60000, 1000, myAddBankGetCode);
            myCountDownTimer.start();
            ToastMessage(R.mipmap.toast_succee, Toast.LENGTH_SHORT, "验证码已发送");
        }
    }

}
