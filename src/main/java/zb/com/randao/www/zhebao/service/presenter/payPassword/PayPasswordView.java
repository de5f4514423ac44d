/*
 * Callbacks through which PayPasswordPresenter hands each call's full BaseResponse back to its
 * view.
 */
package zb.com.randao.www.zhebao.service.presenter.payPassword;

import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.BaseView;

public interface PayPasswordView extends BaseView {
    void payPassword(BaseResponse response);

    void getCaptcha(BaseResponse response);

    void verifyCaptcha(BaseResponse response);
}
