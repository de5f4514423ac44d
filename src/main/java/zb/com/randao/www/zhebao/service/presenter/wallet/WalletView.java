/*
 * Callbacks for WalletPresenter, one per request. Most take the payload the presenter unwraps with
 * getObj. rechargeQuery and withdraw take the whole BaseResponse, since their observers are typed
 * with the raw BaseResponse. zfbRechargePrepay and wxRechargePrepay carry the prepay data for the
 * two top-up routes.
 */
package zb.com.randao.www.zhebao.service.presenter.wallet;

import java.util.List;

import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.BillResponse;
import zb.com.randao.www.zhebao.service.entity.PayAccountResponse;
import zb.com.randao.www.zhebao.service.entity.WXResponse;
import zb.com.randao.www.zhebao.service.entity.WalletResponse;
import zb.com.randao.www.zhebao.service.entity.WithdrawLimitResponse;
import zb.com.randao.www.zhebao.service.entity.ZFBResponse;

public interface WalletView extends BaseView {
    public void walletDetails(WalletResponse walletResponse);
    public void zfbRechargePrepay(ZFBResponse zfbResponse);
    public void wxRechargePrepay(WXResponse wxResponse);
    public void rechargeQuery(BaseResponse baseResponse);
    public void billList(BillResponse billResponse);
    public void withdraw(BaseResponse baseResponse);
    public void withdrawLimit(WithdrawLimitResponse withdrawLimitResponse);
    public void payAccountList(List<PayAccountResponse> payAccountResponseList);
}
