/*
 * Callback through which LoginConfigPresenter delivers the login configuration value, already
 * unwrapped from its response.
 */
package zb.com.randao.www.zhebao.service.presenter.loginconfig;

import zb.com.randao.www.zhebao.base.BaseView;

public interface LoginConfigView extends BaseView {

    /**
     * 获取登录配置
     *
     * @param loginConfig
     */
    void getLoginConfig(Integer loginConfig);
}
