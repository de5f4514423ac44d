/*
 * Callback the contact-way presenter calls with the list it fetched for a vendor order.
 */
package zb.com.randao.www.zhebao.service.presenter.contactWay;

import java.util.List;

import zb.com.randao.www.zhebao.base.BaseView;
import zb.com.randao.www.zhebao.service.entity.ContactWayResponse;

public interface ContactWayView extends BaseView {
    /**
     * 联系方式
     */
    void getContactWay(List<ContactWayResponse> list);

}
