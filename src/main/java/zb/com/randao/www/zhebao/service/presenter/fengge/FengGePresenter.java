/*
 * Fetches one page of the style list by passing the token, pageNum and pageSize straight to
 * apiServer.styleList, then hands the list in the response's obj to FengGeView. A failure is
 * logged and shown with setToast, so the view gets no call in that case.
 */
package zb.com.randao.www.zhebao.service.presenter.fengge;

import android.util.Log;

import java.util.List;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.fengge.FenggeResponse;

public class FengGePresenter extends BasePresenter<FengGeView> {
    public FengGePresenter(FengGeView baseView) {
        super(baseView);
    }
    public void styleList(String token, int pageNum, int pageSize){
        addDisposable(apiServer.styleList(token,pageNum, pageSize), new BaseObserver<BaseResponse<List<FenggeResponse>>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<FenggeResponse>> t) {
               baseView.styleList(t.getObj());
            }

            @Override
            public void onError(String errorMsg) {
                Log.i("goodsRecommend",errorMsg);
                setToast(errorMsg);
            }
        });
    }
}
