/*
 * Callbacks that CommodityDetailsPresenter calls on success: the detail, fast-add and
 * recommendation methods get parsed payloads, while cartAdd, commodityCollectAdd,
 * commodityCollectDel and commodityClick get the whole BaseResponse.
 */
package zb.com.randao.www.zhebao.service.presenter.commodity;

import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.CommodityDetailsResponse;
import zb.com.randao.www.zhebao.service.entity.FastAddResponse;
import zb.com.randao.www.zhebao.service.entity.home.HomeRecomendResponse;

/**
 * 商品详情View
 */
public interface CommodityDetailsView extends BaseView {
    void getCommodityDetails(CommodityDetailsResponse response);

    void cartAdd(BaseResponse response);

    void cartAddFast(FastAddResponse fastAddResponse);

    void commodityCollectAdd(BaseResponse response);

    void commodityCollectDel(BaseResponse response);

    void commodityClick(BaseResponse response);

    /**
     * Named goodsRecommend, but fed by the presenter's goodsDetailsRecommend.
     */
    void goodsRecommend(HomeRecomendResponse response);
}
