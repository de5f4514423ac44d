/*
 * Receives OrderPresenter's results, one callback per request, each named after its presenter
 * method except serviceCost, which serves getServiceCost.
 */
package zb.com.randao.www.zhebao.service.presenter.order;

import java.util.List;

import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.FeeResponse;
import zb.com.randao.www.zhebao.service.entity.OrderSumbitResponse;
import zb.com.randao.www.zhebao.service.entity.ShoppingOrderResponse;
import zb.com.randao.www.zhebao.service.entity.WXResponse;
import zb.com.randao.www.zhebao.service.entity.WalletResponse;
import zb.com.randao.www.zhebao.service.entity.ZFBResponse;

public interface OrderView extends BaseView {
    void checkOut(ShoppingOrderResponse obj);

    void getPostFee(List<FeeResponse> feeResponseList);

    void orderSumbit(OrderSumbitResponse obj);

    void zfbPrepay(ZFBResponse obj);

    /**
     * Called on both success and failure; a failure arrives as a response with status 500 carrying
     * the error message.
     */
    void balance(BaseResponse o);

    void walletDetails(WalletResponse obj);

    /**
     * Receives the full response, not just its payload, so its status and message are readable.
     */
    void payQuery(BaseResponse o);

    void serviceCost(BaseResponse o);

    void prepayWX(WXResponse obj);
}
