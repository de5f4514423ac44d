/*
 * Callbacks through which MarketPresenter gives the screen the market list and one market's floor
 * list, each already unwrapped from its BaseResponse.
 */
package zb.com.randao.www.zhebao.service.presenter.market;

import java.util.List;

import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.MarketFloorResponse;
import zb.com.randao.www.zhebao.service.entity.MarketResponse;

public interface MarketView extends BaseView {

    // 获取市场列表
    void getMarketList(List<MarketResponse> marketList);

    // 获取市场楼层列表
    void getMarketFloorList(List<MarketFloorResponse> marketFloorList);

}
