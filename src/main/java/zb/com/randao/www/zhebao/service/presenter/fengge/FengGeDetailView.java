/*
 * Receives FengGeDetailPresenter's results: the shop data from styleShop and the goods page from
 * findCommodity, each taken from obj.
 */
package zb.com.randao.www.zhebao.service.presenter.fengge;

import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.CommodityResponse;
import zb.com.randao.www.zhebao.service.entity.fengge.FenggeStallResponse;

public interface FengGeDetailView extends BaseView {
    void styleShop(FenggeStallResponse fenggeStallResponse);
    void findCommodity(CommodityResponse commodityResponse);
}
