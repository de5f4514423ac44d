/*
 * Callbacks for UserInfoPresenter: the profile arrives as its unwrapped payload, while upload and
 * save results arrive as the whole BaseResponse.
 */
package zb.com.randao.www.zhebao.service.presenter.user;

import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.UserInfoResponse;

public interface UserInfoView extends BaseView {
    public void getUserInfo(UserInfoResponse userInfoResponse);
    public void upload(BaseResponse baseResponse);
    public void setUserInfo(BaseResponse baseResponse);
}
