/*
 * Receives the module list and the recommended goods that HomePresenterNew takes from successful
 * responses.
 */
package zb.com.randao.www.zhebao.service.presenter.home;

import java.util.List;

import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.home.HomeMoudle;
import zb.com.randao.www.zhebao.service.entity.home.HomeRecomendResponse;

public interface HomeViewNew extends BaseView {
    void homeModule(List<HomeMoudle> data);
    void goodsRecommend(HomeRecomendResponse data);
}
