/*
 * Callback StallRankPresenter calls with the ranking page unwrapped from a successful response.
 */
package zb.com.randao.www.zhebao.service.presenter.stallRank;

import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.stallRank.StallRankResponse;

public interface StallRankView extends BaseView {
    void ranking(StallRankResponse response);
}
