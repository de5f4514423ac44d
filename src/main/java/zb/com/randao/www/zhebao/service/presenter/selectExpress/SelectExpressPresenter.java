/*
 * Fetches the express list for a token and hands the decoded list to the bound SelectExpressView.
 * A failed call is logged and passed to setToast instead of reaching the view.
 */
package zb.com.randao.www.zhebao.service.presenter.selectExpress;

import android.util.Log;

import java.util.List;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.ExpressListResponse;

public class SelectExpressPresenter extends BasePresenter<SelectExpressView>{
    public SelectExpressPresenter(SelectExpressView baseView) {
        super(baseView);
    }

    public void expressList(String token) {
        // The observer is built with baseView, and onSuccess passes only getObj() on, so the view
        // gets the list without the response wrapper.
        addDisposable(apiServer.expressList(token), new BaseObserver<BaseResponse<List<ExpressListResponse>>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<ExpressListResponse>> expressListResponseBaseResponse) {
                baseView.expressList(expressListResponseBaseResponse.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("expressList",msg);
                setToast(msg);
            }
        });
    }
}
