/*
 * Success callbacks that AddressPresenter invokes. The list callback receives the address entries,
 * while add and delete receive the raw BaseResponse for the view to inspect.
 */
package zb.com.randao.www.zhebao.service.presenter.address;

import java.util.List;

import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.AddressResponse;

public interface AddressView extends BaseView {
    /**
     * 地址簿列表
     */
    void getAddressList(List<AddressResponse> list);

    /**
     * 添加地址
     */
    void addAddress(BaseResponse response);

    /**
     * 删除地址
     */
    void delAddress(BaseResponse response);
}
