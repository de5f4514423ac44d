/*
 * Callbacks LoginPresenter uses to deliver results. loginWxTrue and loginWxFalse split a single
 * loginOther response by its status, 200 versus 502.
 */
package zb.com.randao.www.zhebao.service.presenter.login;

import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.UserResponse;

public interface LoginView extends BaseView {
    void phoneLogin(UserResponse data);
    void getCaptcha(BaseResponse data);
    void loginWxTrue(UserResponse data);
    void loginWxFalse(UserResponse data);
    void bindPhone(UserResponse data);
}
