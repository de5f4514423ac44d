/*
 * Loads one style's detail screen. styleShop posts styleId and paging as JSON, and findCommodity
 * builds a query map of goods filters that the API takes together with the token. Both results go
 * to FengGeDetailView from the response's obj, and errors are logged and shown with setToast
 * instead of reaching the view.
 */
package zb.com.randao.www.zhebao.service.presenter.fengge;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.CommodityResponse;
import zb.com.randao.www.zhebao.service.entity.fengge.FenggeStallResponse;

public class FengGeDetailPresenter extends BasePresenter<FengGeDetailView> {
    public FengGeDetailPresenter(FengGeDetailView baseView) {
        super(baseView);
    }
    /**
     * A JSONException while filling the body is only printed, and the request still goes out.
     */
    public void styleShop(String token, int styleId, int pageNum, int pageSize){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("styleId", styleId);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), jsonObject.toString());
        addDisposable(apiServer.styleShop(token, requestBody), new BaseObserver<BaseResponse<FenggeStallResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<FenggeStallResponse> t) {
               baseView.styleShop(t.getObj());
            }

            @Override
            public void onError(String errorMsg) {
                Log.i("goodsRecommend",errorMsg);
                setToast(errorMsg);
            }
        });
    }
    /**
     * A value of -1 marks an unused numeric filter, and an empty or null string marks an unused
     * text filter; such keys are left out. For example, pid 3, cid -1, startPrice -1, endPrice 50
     * and keyword "" give cityId, pid=3, ep=50.0, styleId, pageNum and pageSize. Integer filters
     * are unboxed for the -1 test, so passing null instead of -1 throws NullPointerException.
     */
    public void findCommodity(Integer cityId, String token, Integer pid, Integer cid , String keyword, Integer shopId , double startPrice , double endPrice,
                              String startTime, String endTime , Integer pageNum, Integer pageSize ,  String sort , String order , Integer scid,Integer styleId){
        HashMap<String, Object> object = new HashMap<>();
        object.put("cityId",cityId);
        if(scid !=-1){
            object.put("scid",scid);
        }
        if(pid != -1){
            object.put("pid",pid);
        }
        if(cid != -1){
            object.put("cid",cid);
        }
        // The prices are compared as doubles, so only exactly -1.0 drops sp or ep, and a price of
        // 0 is still sent.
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
        // cityId, styleId, pageNum and pageSize are put unconditionally, even when they are null.
        object.put("styleId",styleId);
        object.put("pageNum",pageNum);
        object.put("pageSize",pageSize);

        // The map is passed as it stands, and the query matches FindPresenter.findCommodity with
        // scid and styleId added.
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
