/*
 * Loads data for the goods library screen: a filtered, paged goods search, category lists and a
 * market list. findCommodity packs only the active filters into a map for apiServer, while the
 * other methods pass their arguments straight through. Each call goes through addDisposable with a
 * BaseObserver that forwards the getObj() payload to the matching CommodityLibraryView method on
 * success, and logs and toasts the message on failure.
 */
package zb.com.randao.www.zhebao.service.presenter.commodity;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.List;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.CategoryResponse;
import zb.com.randao.www.zhebao.service.entity.CommodityResponse;
import zb.com.randao.www.zhebao.service.entity.MarketResponse;

/**
 * 商品库Presenter
 */
public class CommodityLibraryPresenter extends BasePresenter<CommodityLibraryView> {


    /**
     * Keeps the view as baseView; every success callback below goes to it.
     */
    public CommodityLibraryPresenter(CommodityLibraryView baseView) {
        super(baseView);
    }

    /**
     * 查询商品列表，值为 -1 或空的条件不参与查询
     */
    public void findCommodity(Integer cityId, String token, Integer pid, Integer cid, String keyword, Integer marketId, double startPrice, double endPrice, String startTime, String endTime, Integer pageNum, Integer pageSize, String sort, String order) {
        // A value of -1, or an empty string, marks a filter as absent. pid, cid and marketId are
        // unboxed for the comparison, so null throws; pass -1 to skip them.
        HashMap<String, Object> map = new HashMap<>();
        // cityId, pageNum and pageSize are put without any check, so these three keys are always
        // in the map, even when null.
        map.put("cityId", cityId);
        if (pid != -1) map.put("pid", pid);
        if (cid != -1) map.put("cid", cid);
        // The prices are primitive doubles, so they cannot be null and are compared with -1 as
        // -1.0.
        if (startPrice != -1) map.put("sp", startPrice);
        if (endPrice != -1) map.put("ep", endPrice);

        // TextUtils.isEmpty treats null and "" alike, so either one drops the key.
        if (!TextUtils.isEmpty(keyword)) map.put("keyword", keyword);
        if (!TextUtils.isEmpty(startTime)) map.put("st", startTime);
        if (!TextUtils.isEmpty(endTime)) map.put("et", endTime);
        if (!TextUtils.isEmpty(sort)) map.put("sort", sort);
        if (!TextUtils.isEmpty(order)) map.put("order", order);
        if (marketId != -1) map.put("marketId",marketId);


        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);


        // Example: cityId 5, pid -1, cid 12, marketId -1, startPrice -1, endPrice 100.0, keyword "",
        // pageNum 1, pageSize 20, other strings empty. This gives {cityId=5, cid=12, ep=100.0,
        // pageNum=1, pageSize=20}.
        addDisposable(apiServer.findCommodity(token, map), new BaseObserver<BaseResponse<CommodityResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<CommodityResponse> response) {
                baseView.findCommodity(response.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("findCommodity", msg);
                setToast(msg);
            }
        });
    }

    /**
     * 获取类目列表
     */
    public void getCategoryList(String token, Integer type) {
        // getCategoryList and getCategoryListTwo call the same endpoint with the same arguments
        // and differ only in the view callback they report to, so two category loads can be
        // handled separately.
        addDisposable(apiServer.getCategoryList(token,type), new BaseObserver<BaseResponse<List<CategoryResponse>>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<CategoryResponse>> response) {
                baseView.getCategoryList(response.getObj());

            }

            @Override
            public void onError(String msg) {
                Log.i("getCategoryList", msg);
                setToast(msg);
            }
        });
    }
    public void getCategoryListTwo(String token, Integer type) {
        addDisposable(apiServer.getCategoryList(token,type), new BaseObserver<BaseResponse<List<CategoryResponse>>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<CategoryResponse>> response) {
                // Routes the result to getCategoryListTwo, so it never lands in the first list's
                // callback.
                baseView.getCategoryListTwo(response.getObj());

            }

            @Override
            public void onError(String msg) {
                Log.i("getCategoryListTwo", msg);
                setToast(msg);
            }
        });
    }

    public void getMarket(Integer mid){
        // The market list takes only mid, with no token, unlike the other calls in this presenter.
        addDisposable(apiServer.getMarketList(mid), new BaseObserver<BaseResponse<List<MarketResponse>>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<MarketResponse>> response) {
                baseView.getMarketList(response.getObj());

            }

            @Override
            public void onError(String msg) {
                Log.i("getMarketList", msg);
                setToast(msg);
            }
        });
    }
}
