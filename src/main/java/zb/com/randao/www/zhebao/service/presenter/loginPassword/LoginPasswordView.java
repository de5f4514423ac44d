/*
 * Callbacks through which LoginPasswordPresenter hands each server reply back to the screen as the
 * whole BaseResponse, without unwrapping it.
 */
package zb.com.randao.www.zhebao.service.presenter.loginPassword;

import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.BaseView;

public interface LoginPasswordView extends BaseView {

    /**
     * 设置修改登录密码
     *
     * @param returnData
     */
    void setLoginPassword(BaseResponse returnData);

    /**
     * 获取验证码
     *
     * @param returnData
     */
    void getCaptcha(BaseResponse returnData);
}
