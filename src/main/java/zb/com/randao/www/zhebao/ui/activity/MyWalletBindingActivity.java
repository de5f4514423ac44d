/*
 * A menu screen with three rows: it opens the bank-card binding screen or the Alipay binding
 * screen, or closes itself on back. It loads no data. createPresenter returns null, so it has no
 * presenter. initView makes this activity the click listener for all three rows, and onClick
 * dispatches by view id.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.MyBaseActivity;

public class MyWalletBindingActivity extends MyBaseActivity implements View.OnClickListener {

    @BindView(R.id.activity_my_wallet_binding_back)
    LinearLayout activityMyWalletBindingBack;
    @BindView(R.id.activity_my_wallet_binding_zfb)
    LinearLayout activityMyWalletBindingZfb;
    @BindView(R.id.activity_my_wallet_binding_bank_card)
    LinearLayout activityMyWalletBindingBankCard;

    @Override
    public void initView() {
        activityMyWalletBindingZfb.setOnClickListener(this);
        activityMyWalletBindingBankCard.setOnClickListener(this);
        activityMyWalletBindingBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_my_wallet_binding_back:
                // Leaves through the base class's finishActivity, as the wallet screen does.
                finishActivity();
                break;
            case R.id.activity_my_wallet_binding_bank_card://银行卡
                startActivity(new Intent(this, MyBindingBankActivity.class));
                break;
            case R.id.activity_my_wallet_binding_zfb://支付宝
                startActivity(new Intent(this, MyBindingZfbActivity.class));
                break;
        }
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet_binding;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_my_wallet_binding;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means there is no presenter here, and nothing in this class uses one.
        return null;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }
}
