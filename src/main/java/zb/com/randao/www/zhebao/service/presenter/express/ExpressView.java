/*
 * Callbacks that ExpressPresenter drives: a list of ExpressResponse after a successful query, or
 * the error text when it fails.
 */
package zb.com.randao.www.zhebao.service.presenter.express;

import java.util.List;

import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.ExpressResponse;

public interface ExpressView extends BaseView{
    void expressQuery(List<ExpressResponse> expressResponses);
    void expressQueryFalse(String errorMsg);
}
