/*
 * Callback through which JuBaoPresenter reports a successful report submission, passing the
 * server's whole BaseResponse.
 */
package zb.com.randao.www.zhebao.service.presenter.news;

import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.BaseView;

public interface JuBaoView extends BaseView {

    /**
     * 举报成功
     *
     * @param returnData
     */
    void juBaoSucc(BaseResponse returnData);

}
