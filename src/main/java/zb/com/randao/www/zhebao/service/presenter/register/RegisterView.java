/*
 * Callbacks RegisterPresenter uses: phoneRegister gets only the UserResponse payload, and
 * getCaptcha gets the whole BaseResponse.
 */
package zb.com.randao.www.zhebao.service.presenter.register;

import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.UserResponse;

public interface RegisterView extends BaseView {
    void phoneRegister(UserResponse userResponse);

    void getCaptcha(BaseResponse response);
}
