/*
 * Requests the entries for one scid and delivers the unwrapped list to ShopCateView, logging and
 * toasting the message when the call fails.
 */
package zb.com.randao.www.zhebao.service.presenter.shopcate;

import android.util.Log;

import java.util.List;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.ShopCateResponse;

public class ShopCatePresenter extends BasePresenter<ShopCateView>{
    public ShopCatePresenter(ShopCateView baseView) {
        super(baseView);
    }

    public void shopCate(Integer scid) {
        // Only getObj() reaches the view on success; on error the view gets nothing, and the
        // message goes to the log under the shopCate tag and to setToast.
        addDisposable(apiServer.shopCate(scid), new BaseObserver<BaseResponse<List<ShopCateResponse>>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<ShopCateResponse>> listBaseResponse) {
                baseView.shopCate(listBaseResponse.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("shopCate",msg);
                setToast(msg);
            }
        });
    }
}
