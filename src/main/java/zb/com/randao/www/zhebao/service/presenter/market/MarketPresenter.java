/*
 * Loads the market list and, for a given market id, that market's floor list, and delivers each
 * list to a MarketView. Both methods pass their one argument straight to apiServer with no JSON
 * body. On success the list unwrapped by getObj goes to the view; on failure the message is logged
 * under the method's name and shown as a toast.
 */
package zb.com.randao.www.zhebao.service.presenter.market;

import android.util.Log;

import java.util.List;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.MarketFloorResponse;
import zb.com.randao.www.zhebao.service.entity.MarketResponse;

public class MarketPresenter extends BasePresenter<MarketView> {
    public MarketPresenter(MarketView view) {
        super(view);
    }

    // 获取市场列表
    public void getMarket(Integer state) {
        // state is passed through unchanged as the only query value. The view receives the
        // List<MarketResponse> from getObj, not the BaseResponse wrapper.
        addDisposable(apiServer.getMarketList(state), new BaseObserver<BaseResponse<List<MarketResponse>>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<MarketResponse>> returnData) {
                baseView.getMarketList(returnData.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("getMarketList", msg);
                setToast(msg);
            }
        });
    }

    // 获取市场楼层列表
    public void getMarketFloorList(Integer id) {
        // This call does not depend on getMarket: any id can be sent, and the reply arrives
        // through getMarketFloorList, not getMarketList.
        addDisposable(apiServer.getMarketFloorList(id), new BaseObserver<BaseResponse<List<MarketFloorResponse>>>(baseView) {

            @Override
            public void onSuccess(BaseResponse<List<MarketFloorResponse>> returnData) {
                baseView.getMarketFloorList(returnData.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("getMarketFloorList", msg);
                setToast(msg);
            }
        });
    }


}
