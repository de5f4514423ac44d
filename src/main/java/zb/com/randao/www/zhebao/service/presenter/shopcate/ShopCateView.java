/*
 * Callback ShopCatePresenter calls with the list taken from a successful response.
 */
package zb.com.randao.www.zhebao.service.presenter.shopcate;

import java.util.List;

import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.ShopCateResponse;

public interface ShopCateView extends BaseView {
    void shopCate(List<ShopCateResponse> shopCateResponse);
}
