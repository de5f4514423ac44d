/*
 * Callback through which SalesReturnPresenter delivers the return request's full BaseResponse.
 */
package zb.com.randao.www.zhebao.service.presenter.salesReturn;

import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.BaseView;

public interface SalesReturnView extends BaseView {
    void returnSales(BaseResponse response);
}
