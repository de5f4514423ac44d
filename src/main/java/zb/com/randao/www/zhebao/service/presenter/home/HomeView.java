/*
 * Callbacks through which HomePresenter hands the payload of each successful response to the
 * screen, one method per request.
 */
package zb.com.randao.www.zhebao.service.presenter.home;

import java.util.List;

import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.BannerResponse;
import zb.com.randao.www.zhebao.service.entity.CategoryResponse;
import zb.com.randao.www.zhebao.service.entity.CityResponse;
import zb.com.randao.www.zhebao.service.entity.CommodityResponse;
import zb.com.randao.www.zhebao.service.entity.NavResponse;
import zb.com.randao.www.zhebao.service.entity.RecommendStoreResponse;

public interface HomeView extends BaseView {


    void homeBanner(List<BannerResponse> data);

    /**
     * homeCategory and getCategoryList both receive CategoryResponse lists but come from different
     * requests, so an implementation must keep them apart.
     */
    void homeCategory(List<CategoryResponse> data);

    void findCommodity(CommodityResponse data);

    void recommendStore(List<RecommendStoreResponse> data);

    void getCityList(List<CityResponse> data);

    void getNavList(List<NavResponse> data);

    void getCategoryList(List<CategoryResponse> data);
}
