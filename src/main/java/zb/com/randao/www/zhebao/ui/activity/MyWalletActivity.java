/*
 * Shows the user's wallet balance and frozen funds, and sends taps to the recharge, withdraw,
 * financial-details and account-binding screens. createPresenter gives a WalletPresenter that is
 * bound to this activity as its WalletView. Each onResume asks that presenter for wallet details
 * with the inherited user's token. The presenter answers through walletDetails, which keeps the
 * response and fills the two text views. The withdraw tap later reads the kept response to pass
 * the available money on. Of the WalletView callbacks, only walletDetails does anything here.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.BillResponse;
import zb.com.randao.www.zhebao.service.entity.PayAccountResponse;
import zb.com.randao.www.zhebao.service.entity.WXResponse;
import zb.com.randao.www.zhebao.service.entity.WalletResponse;
import zb.com.randao.www.zhebao.service.entity.WithdrawLimitResponse;
import zb.com.randao.www.zhebao.service.entity.ZFBResponse;
import zb.com.randao.www.zhebao.service.presenter.wallet.WalletPresenter;
import zb.com.randao.www.zhebao.service.presenter.wallet.WalletView;
import zb.com.randao.www.zhebao.util.AriUtil;

public class MyWalletActivity extends MyBaseActivity<WalletPresenter> implements View.OnClickListener,WalletView {

    @BindView(R.id.activity_my_wallet_back)
    LinearLayout activityMyWalletBack;
    @BindView(R.id.my_wallet_price)
    TextView myWalletPrice;
    @BindView(R.id.my_wallet_freeze_price)
    TextView myWalletFreezePrice;
    @BindView(R.id.my_wallet_recharge)
    TextView myWalletRecharge;
    @BindView(R.id.my_wallet_withdraw)
    TextView myWalletWithdraw;
    @BindView(R.id.my_wallet_financial_details)
    LinearLayout myWalletFinancialDetails;
    @BindView(R.id.my_wallet_binding)
    LinearLayout myWalletBinding;


    /**
     * Starts as an empty response, so the field is not null before the first walletDetails call;
     * each non-null result replaces it.
     */
    private WalletResponse walletResponse=new WalletResponse();

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter(this);
    }

    @Override
    public void initView() {
        activityMyWalletBack.setOnClickListener(this);
        myWalletRecharge.setOnClickListener(this);
        myWalletWithdraw.setOnClickListener(this);
        myWalletFinancialDetails.setOnClickListener(this);
        myWalletBinding.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so the figures are fetched again after the
        // user comes back from the recharge or withdraw screens.
        presenter.walletDetails(user.getToken());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_my_wallet_back:
                // Leaves through the base class's finishActivity rather than calling finish
                // directly.
                finishActivity();
                break;
            case R.id.my_wallet_recharge://充值
                Intent intent = new Intent(this,MyRechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.my_wallet_withdraw://提现
                Intent intent1 = new Intent(this,MyWithdrawActivity.class);
                if(walletResponse!=null){
                    // The extra carries only getMoney as a double, not the balance shown on
                    // screen, which also includes giveMoney.
                    intent1.putExtra("allPrice",walletResponse.getMoney().doubleValue());
                }
                startActivity(intent1);
                break;
            case R.id.my_wallet_financial_details://财务明细
                startActivity(new Intent(this,FinancialDetailsActivity.class));
                break;
            case R.id.my_wallet_binding://绑定
                startActivity(new Intent(this,MyWalletBindingActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_my_wallet;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void walletDetails(WalletResponse data) {
        // A null result keeps the previous response and leaves the current text as it is.
        if(data==null){
            return;
        }
        this.walletResponse=data;
        // The shown balance is the double that AriUtil.add2 returns for money and giveMoney,
        // printed with Java's double formatting, so a result of 15 appears as ￥15.0.
        double add2 = AriUtil.add2(data.getMoney(), data.getGiveMoney());
        myWalletPrice.setText("￥"+add2);
        // Frozen funds use the value's own toString, so their format can differ from the
        // double-formatted balance above.
        myWalletFreezePrice.setText("冻结资金：￥"+data.getFreezeMoney().toString());
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    /**
     * Only walletDetails is requested from this screen, so the remaining WalletView callbacks are
     * left empty.
     */
    @Override
    public void zfbRechargePrepay(ZFBResponse data) {

    }

    @Override
    public void wxRechargePrepay(WXResponse data) {

    }

    @Override
    public void withdrawLimit(WithdrawLimitResponse data) {

    }

    @Override
    public void withdraw(BaseResponse data) {

    }

    @Override
    public void payAccountList(List<PayAccountResponse> data) {

    }

    @Override
    public void billList(BillResponse billResponse) {

    }

    @Override
    public void rechargeQuery(BaseResponse data) {

    }
}
