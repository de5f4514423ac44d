/*
 * Runs the two searches of this screen: shops by keyword, and goods by a set of optional filters,
 * both sent as query maps to the inherited apiServer. Results go to FindView from the response's
 * obj, and errors are logged and shown through setToast. Only the goods search carries the token.
 */
package zb.com.randao.www.zhebao.service.presenter.find;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.CommodityResponse;
import zb.com.randao.www.zhebao.service.entity.StoreListResponse;

public class FindPresenter extends BasePresenter<FindView> {
    public FindPresenter(FindView baseView) {
        super(baseView);
    }

    /**
     * All four keys are always put, so brand is sent as keyword even when it is null or empty, and
     * no token is passed to storeQuery.
     */
    public void findStore(Integer cityId, String brand, Integer pageNum, Integer pageSize){
        HashMap<String, Object> object = new HashMap<>();
        object.put("cityId",cityId);
        object.put("keyword",brand);
        object.put("pageNum",pageNum);
        object.put("pageSize",pageSize);
        addDisposable(apiServer.storeQuery(object), new BaseObserver<BaseResponse<StoreListResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<StoreListResponse> t) {

                baseView.findStore(t.getObj());
            }

            @Override
            public void onError(String errorMsg) {
                Log.i("storeQuery",errorMsg);
                setToast(errorMsg);

            }
        });
    }
    /**
     * Each filter is added only when it is set: -1 means unset for ids and prices, and empty or
     * null means unset for strings. For example, cid 12, shopId 5, sort "price" and every other
     * filter unset give cityId, cid=12, shopId=5, sort, pageNum and pageSize. Integer filters are
     * unboxed to compare with -1, so null throws NullPointerException.
     */
    public void findCommodity(Integer cityId, String token, Integer pid, Integer cid , String keyword, Integer shopId , double startPrice , double endPrice,
                              String startTime, String endTime , Integer pageNum, Integer pageSize ,  String sort , String order ){
        HashMap<String, Object> object = new HashMap<>();
        object.put("cityId",cityId);
        if(pid != -1){
            object.put("pid",pid);
        }
        if(cid != -1){
            object.put("cid",cid);
        }
        // Prices count as unset only at exactly -1.0, so a zero price still sets sp or ep.
        if(startPrice != -1){
            object.put("sp",startPrice);
        }
        if(endPrice != -1){
            object.put("ep",endPrice);
        }
        if(!TextUtils.isEmpty(keyword)){
            object.put("keyword",keyword);

        }
        if(!TextUtils.isEmpty(startTime)){
            object.put("st",startTime);
        }
        if(!TextUtils.isEmpty(endTime)){
            object.put("et",endTime);
        }
        if(!TextUtils.isEmpty(sort)){
            object.put("sort",sort);

        }
        if(!TextUtils.isEmpty(order)){
            object.put("order",order);

        }
        if(shopId != -1){
            object.put("shopId",shopId);
        }
        object.put("pageNum",pageNum);
        object.put("pageSize",pageSize);

        addDisposable(apiServer.findCommodity(token,object), new BaseObserver<BaseResponse<CommodityResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<CommodityResponse> t) {
                baseView.findCommodity(t.getObj());
            }

            @Override
            public void onError(String errorMsg) {
                Log.i("findCommodity",errorMsg);
                setToast(errorMsg);
            }
        });
    }
}
