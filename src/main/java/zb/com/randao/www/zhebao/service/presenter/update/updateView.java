/*
 * The update presenter calls this on success, passing the full BaseResponse rather than only its
 * payload.
 */
package zb.com.randao.www.zhebao.service.presenter.update;

import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.VersionResponse;

public interface updateView extends BaseView {
    public void version(BaseResponse<VersionResponse> versionResponseBaseResponse);
}
