/*
 * Phone-entry screen with no presenter, since createPresenter returns null. The get-code button
 * only checks that a phone was typed and starts a 60-second countdown on itself; no request is
 * sent from here. windowManager sizes a header strip to the status-bar height when initView runs.
 * The countdown timer is cancelled in onDestroy.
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

import butterknife.BindView;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.ui.view.MyCountDownTimer;

public class BindingPhoneActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.binding_phone_back)
    LinearLayout bindingPhoneBack;
    @BindView(R.id.binding_phone_name)
    TextView bindingPhoneName;
    @BindView(R.id.binding_phone_phone)
    EditText bindingPhonePhone;
    @BindView(R.id.binding_phone_code)
    EditText bindingPhoneCode;
    @BindView(R.id.binding_phone_get_code)
    Button bindingPhoneGetCode;
    @BindView(R.id.binding_phone_register)
    TextView bindingPhoneRegister;
    private View relativeLayout;
    private String phone;
    private MyCountDownTimer myCountDownTimer;

    @Override
    public void initView() {
        windowManager();
        bindingPhoneBack.setOnClickListener(this);
        bindingPhoneGetCode.setOnClickListener(this);
    }

    /**
     * Sets the "toptop" strip inside the header to the display width and the status-bar height,
     * only when SDK_INT is above 18, so 19 and later. On older versions the layout is left as it
     * is.
     */
    public void windowManager() {
        relativeLayout = findViewById(R.id.activity_binding_phone_head);
        int statusHeight = 0;
        if (Build.VERSION.SDK_INT > 18) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the platform has no such dimen, and the height then
            // stays 0.
            if (resourceId > 0) {
                statusHeight = getResources().getDimensionPixelSize(resourceId);
            }
            LinearLayout linearLayout = (LinearLayout) relativeLayout.findViewById(R.id.toptop);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getActivity().getWindowManager().getDefaultDisplay().getWidth(),
                    statusHeight);
            linearLayout.setLayoutParams(params);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.binding_phone_back:      //返回
                finishActivity();
                break;
            case R.id.binding_phone_get_code:       //获取验证码
                // Debounce: the listener is removed and restored after 1000 ms, even when the
                // empty-phone check returns early.
                bindingPhoneGetCode.setOnClickListener(null);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bindingPhoneGetCode.setOnClickListener(BindingPhoneActivity.this);
                    }
                },1000);
                phone = bindingPhonePhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastMessage(R.mipmap.toast_x, 0, "手机号码不能为空");
                    return;
                }
                // 60000 ms with 1000 ms ticks, i.e. 60 one-second steps shown on the button; each
                // valid tap replaces the previous timer reference.
                myCountDownTimer = new MyCountDownTimer(60000L, 1000L, bindingPhoneGetCode);
                myCountDownTimer.start();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until the first valid get-code tap, hence the check.
        if (myCountDownTimer!=null){
            myCountDownTimer.cancel();
            myCountDownTimer=null;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_binding_phone;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }
}
