/*
 * Callbacks the order list presenter uses to deliver results: list, prepay and wallet callbacks
 * receive the unwrapped payload, while the others receive the whole BaseResponse for the screen to
 * inspect.
 */
package zb.com.randao.www.zhebao.service.presenter.dingdan;

import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.DingDanListResponse;
import zb.com.randao.www.zhebao.service.entity.WXResponse;
import zb.com.randao.www.zhebao.service.entity.WalletResponse;
import zb.com.randao.www.zhebao.service.entity.ZFBResponse;

/**
 * Differs from the details view by having getDingDanList and dingDanCancel in place of
 * dingDanDetails; balance is also called on failure, with status 500 and the error message, so it
 * does not by itself mean the payment went through.
 */
public interface DingDanView extends BaseView {
    /**
     * 获得订单列表
     */
    void getDingDanList(DingDanListResponse response);

    /**
     * 支付宝支付操作
     */
    void zfbPrepay(ZFBResponse response);

    /**
     * 支付结果查询
     */
    void payQuery(BaseResponse response);

    /**
     * 取消订单
     */
    void dingDanCancel(BaseResponse response);
    /**
     * 钱包支付
     */
    void balance(BaseResponse response);

    /**
     * 订单确认
     */
    void dingDanConfirm(BaseResponse model);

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
