/*
 * Callbacks through which CollectPresenter delivers results: the two delete methods get the whole
 * BaseResponse, while the two list methods get only the parsed page payload.
 */
package zb.com.randao.www.zhebao.service.presenter.collect;

import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.CommodityCollectListResponse;
import zb.com.randao.www.zhebao.service.entity.StoreCollectListResponse;

/**
 * 收藏View
 */
public interface CollectView extends BaseView{

    void storeCollectDel(BaseResponse baseResponse);

    void getStoreCollectList(StoreCollectListResponse response);

    void commodityCollectList(CommodityCollectListResponse response);

    void commodityCollectDel(BaseResponse baseResponse);
}
