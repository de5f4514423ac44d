/*
 * Fetches the list of opened cities, sending no token or parameters, and passes the getObj list to
 * CityView on success.
 */
package zb.com.randao.www.zhebao.service.presenter.city;

import android.util.Log;

import java.util.List;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.CityResponse;

/**
 * 城市
 */
public class CityPresenter extends BasePresenter<CityView> {

    public CityPresenter(CityView iView) {
        super(iView);
    }

    /**
     * 获取开通城市列表
     */
    public void getCityList() {
        addDisposable(apiServer.getCityList(), new BaseObserver<BaseResponse<List<CityResponse>>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<CityResponse>> response) {
                // Only the payload reaches the view. On failure the message is logged and passed
                // to setToast, and getCityList on the view is not called.
                baseView.getCityList(response.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("storeCollectAdd", msg);
                setToast(msg);
            }
        });
    }
}
