/*
 * Callback that CityPresenter invokes with the opened-city list after a successful fetch.
 */
package zb.com.randao.www.zhebao.service.presenter.city;

import java.util.List;

import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.CityResponse;

public interface CityView extends BaseView {

    /**
     * 获取开通城市列表
     */
    void getCityList(List<CityResponse> list);
}
