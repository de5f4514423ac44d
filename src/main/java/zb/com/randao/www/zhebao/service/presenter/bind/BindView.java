/*
 * Success callbacks for BindPresenter. The list call gets the unwrapped account list, while bind,
 * captcha and delete get the full BaseResponse.
 */
package zb.com.randao.www.zhebao.service.presenter.bind;

import java.util.List;

import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.PayAccountResponse;

public interface BindView extends BaseView {
    void payAccountBind(BaseResponse response);

    void getCaptcha(BaseResponse response);

    void payAccountList(List<PayAccountResponse> list);

    void payAccountDel(BaseResponse response);
}
