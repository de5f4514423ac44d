/*
 * Receives the list of FenggeResponse entries that FengGePresenter loads for one page.
 */
package zb.com.randao.www.zhebao.service.presenter.fengge;

import java.util.List;

import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.fengge.FenggeResponse;

public interface FengGeView extends BaseView{
    void styleList(List<FenggeResponse> fenggeResponses);
}
