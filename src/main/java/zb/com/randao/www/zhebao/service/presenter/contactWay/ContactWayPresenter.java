/*
 * Requests the contact entries for one vendor order through the inherited API client and hands the
 * list to the attached view; a failed call is logged and shown to the user as a toast instead.
 */
package zb.com.randao.www.zhebao.service.presenter.contactWay;

import android.util.Log;

import java.util.List;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.ContactWayResponse;

public class ContactWayPresenter extends BasePresenter<ContactWayView> {
    public ContactWayPresenter(ContactWayView view) {
        super(view);
    }

    public void contactWayList(Integer vendorOrderId) {
        // Only the payload taken with getObj reaches the view on success; the wrapper's status and
        // message are not passed on.
        addDisposable(apiServer.getContactWayList(vendorOrderId), new BaseObserver<BaseResponse<List<ContactWayResponse>>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<ContactWayResponse>> response) {
                baseView.getContactWay(response.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("getContactWayList", msg);
                setToast(msg);
            }

        });
    }

}
