/*
 * Callbacks through which CommodityLibraryPresenter delivers parsed payloads: the search page, two
 * category lists from the same request, and the market list.
 */
package zb.com.randao.www.zhebao.service.presenter.commodity;

import java.util.List;

import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.CategoryResponse;
import zb.com.randao.www.zhebao.service.entity.CommodityResponse;
import zb.com.randao.www.zhebao.service.entity.MarketResponse;

/**
 * 商品库View
 */
public interface CommodityLibraryView extends BaseView {
    void findCommodity(CommodityResponse obj);

    void getCategoryList(List<CategoryResponse> obj);

    void getMarketList(List<MarketResponse> response);

    void getCategoryListTwo(List<CategoryResponse> restopnseTwo);
}
