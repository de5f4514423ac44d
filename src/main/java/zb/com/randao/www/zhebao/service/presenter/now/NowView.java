/*
 * Callbacks through which NowPresenter delivers unwrapped results, one per request;
 * getCategoryList and getCategoryChildList receive the same list type.
 */
package zb.com.randao.www.zhebao.service.presenter.now;

import java.util.List;

import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.CategoryResponse;
import zb.com.randao.www.zhebao.service.entity.CommodityResponse;

public interface NowView extends BaseView {
    void getCategoryList(List<CategoryResponse> categoryList);

    void getCategoryChildList(List<CategoryResponse> categoryList);

    void findCommodity(CommodityResponse obj);

    void homeCategory(List<CategoryResponse> obj);
}
