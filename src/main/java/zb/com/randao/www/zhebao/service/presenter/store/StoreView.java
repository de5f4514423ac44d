/*
 * Callbacks StorePresenter calls on success: store details and the commodity page arrive
 * unwrapped, while the two collect calls deliver the whole response.
 */
package zb.com.randao.www.zhebao.service.presenter.store;

import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.CommodityResponse;
import zb.com.randao.www.zhebao.service.entity.StoreResponse;

public interface StoreView extends BaseView {
    void getStoreDetails(StoreResponse storeResponseBaseResponse);
    void storeCollectAdd(BaseResponse shopIdBaseResponse);

    void storeCollectDel(BaseResponse baseResponse);

    void findCommodity(CommodityResponse commodityResponse);
}
