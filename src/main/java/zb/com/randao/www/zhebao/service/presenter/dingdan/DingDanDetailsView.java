/*
 * Callbacks through which the order details presenter delivers results: details, prepay and wallet
 * calls receive the unwrapped payload, while query, confirm, payment, refund and rating calls
 * receive the whole BaseResponse so the screen can read its status and message.
 */
package zb.com.randao.www.zhebao.service.presenter.dingdan;

import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.DingDanDetailsResponse;
import zb.com.randao.www.zhebao.service.entity.WXResponse;
import zb.com.randao.www.zhebao.service.entity.WalletResponse;
import zb.com.randao.www.zhebao.service.entity.ZFBResponse;

/**
 * balance is the one callback also invoked on failure, with status 500 and the error text, so an
 * implementation must not assume it signals success.
 */
public interface DingDanDetailsView extends BaseView {
    /**
     * 获取订单详情
     */
    void dingDanDetails(DingDanDetailsResponse response);

    /**
     * 支付宝支付操作
     */
    void zfbPrepay(ZFBResponse response);

    /**
     * 支付结果查询
     */
    void payQuery(BaseResponse response);

    /**
     * 钱包支付
     */
    void balance(BaseResponse response);

    /**
     * 订单确认
     */
    void dingDanConfirm(BaseResponse response);
//    钱包明细
    void walletDetails(WalletResponse response);

    /**
     * 订单退款
     */
    void dingdanRefund(BaseResponse response);

    /**
     * 微信支付操作
     */
    void prepayWX(WXResponse response);

    /**
     * 订单评价
     */
    void orderComment(BaseResponse response);
}
