/*
 * Callbacks SalesReturnDingDanPresenter uses to report results. The list and details methods
 * receive parsed payloads, while cancel and logistics receive the raw BaseResponse.
 */
package zb.com.randao.www.zhebao.service.presenter.salesReturn;

import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.SalesReturnDingDanDetailsResponse;
import zb.com.randao.www.zhebao.service.entity.SalesReturnDingDanResponse;

public interface SalesReturnDingDanView extends BaseView {
    void getSalesReturnDingDanList(SalesReturnDingDanResponse salesReturnDingDanResponse);

    void getSalesReturnDingDanDetails(SalesReturnDingDanDetailsResponse salesReturnDingDanDetailsResponse);

    void salesReturnDingDanCancel(BaseResponse response);

    void logisticsSales(BaseResponse response);
}
