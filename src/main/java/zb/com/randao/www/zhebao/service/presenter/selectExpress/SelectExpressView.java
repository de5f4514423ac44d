/*
 * Callback the express-list presenter calls with the list unwrapped from a successful response.
 */
package zb.com.randao.www.zhebao.service.presenter.selectExpress;

import java.util.List;

import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.ExpressListResponse;

public interface SelectExpressView extends BaseView {
    void expressList(List<ExpressListResponse> response);
}
