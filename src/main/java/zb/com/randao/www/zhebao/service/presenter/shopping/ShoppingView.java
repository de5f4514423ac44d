/*
 * Callbacks for ShoppingPresenter: the unwrapped cart on load, and the raw response after a number
 * change or a delete.
 */
package zb.com.randao.www.zhebao.service.presenter.shopping;

import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.ShoppingResponse;

public interface ShoppingView extends BaseView {
    void shoppingList(ShoppingResponse response);
    void shoppingUpdateNumber(BaseResponse baseResponse);
    void delUpdate(BaseResponse baseResponse);
}
