/*
 * Receives FindPresenter's results: the shop page from findStore and the goods page from
 * findCommodity, both already taken out of obj.
 */
package zb.com.randao.www.zhebao.service.presenter.find;

import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.CommodityResponse;
import zb.com.randao.www.zhebao.service.entity.StoreListResponse;

public interface FindView extends BaseView{
    void findStore(StoreListResponse storeListResponse);
    void findCommodity(CommodityResponse commodityResponse);


}
