/*
 * Callbacks for UserPresenter, one per request. The first three receive the payload already
 * unwrapped with getObj. collectCount receives the whole BaseResponse, so the view has to call
 * getObj itself.
 */
package zb.com.randao.www.zhebao.service.presenter.user;

import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.CollectCountResponse;
import zb.com.randao.www.zhebao.service.entity.DingdanCountResponse;
import zb.com.randao.www.zhebao.service.entity.UserInfoResponse;
import zb.com.randao.www.zhebao.service.entity.WalletResponse;

public interface UserView extends BaseView {
    public void getUserInfo(UserInfoResponse userInfoResponse);
    public void getDingdanCount(DingdanCountResponse dingdanCountResponse);
    public void walletDetails(WalletResponse wallet);
    public void collectCount(BaseResponse<CollectCountResponse> collectCountResponse);
}
