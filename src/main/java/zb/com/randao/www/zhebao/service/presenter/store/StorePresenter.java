/*
 * Loads a store's details, adds or removes stores through storeCollectAdd and storeCollectDel, and
 * searches commodities with optional filters. Each call hands an apiServer request and a
 * BaseObserver bound to the view to addDisposable. On success the view gets either getObj() or the
 * whole response, and on error the message is logged and passed to setToast. The two collect calls
 * send JSON bodies, while the search sends a plain map holding only the filters that are set.
 */
package zb.com.randao.www.zhebao.service.presenter.store;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.CommodityResponse;
import zb.com.randao.www.zhebao.service.entity.StoreResponse;

public class StorePresenter extends BasePresenter<StoreView> {
    public StorePresenter(StoreView baseView) {
        super(baseView);
    }


    public void getStoreDetails(String token, Integer shopId) {
        addDisposable(apiServer.getStoreDetails(token,shopId), new BaseObserver<BaseResponse<StoreResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<StoreResponse> storeResponseBaseResponse) {
                baseView.getStoreDetails(storeResponseBaseResponse.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("getStoreDetails",msg);
                setToast(msg);
            }
        });
    }

    public void storeCollectAdd(String token, Integer shopId) {
        // The body is {"shopId": shopId}, and on success the view gets the whole response, not
        // getObj().
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("shopId",shopId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());

        addDisposable(apiServer.storeCollectAdd(token,body), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse shopIdBaseResponse) {
                baseView.storeCollectAdd(shopIdBaseResponse);
            }

            @Override
            public void onError(String msg) {
                Log.i("storeCollectAdd",msg);
                setToast(msg);
            }
        });
    }

    public void storeCollectDel(String token, ArrayList<Integer> shopIds) {
        JSONObject jsonObject=new JSONObject();
        try {
            // Ids go under shopIdList as a JSON array, so [5, 9] becomes {"shopIdList":[5,9]}.
            jsonObject.put("shopIdList",new JSONArray(shopIds));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());

        addDisposable(apiServer.storeCollectDel(token,body), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.storeCollectDel(baseResponse);
            }

            @Override
            public void onError(String msg) {
                Log.i("storeCollectAdd",msg);
                setToast(msg);
            }
        });

    }

    /**
     * The value -1 marks an unset scid, pid, cid or shopId, -1.0 marks an unset price, and null or
     * empty strings mark unset text filters. The Integer checks unbox, so passing null for any of
     * them throws NullPointerException instead of skipping the key.
     */
    public void findCommodity(Integer cityId, String token, Integer pid, Integer cid, String cTime, Integer shopId, double startPrice, double endPrice, String startTime, String endTime, Integer pageNum, Integer pageSize, String sort, String order, Integer scid) {
        HashMap<String,Object> jsonObject=new HashMap<>();
        // cityId is always put, like pageNum and pageSize below, whatever its value.
        jsonObject.put("cityId",cityId);
        if (scid!=-1){
            jsonObject.put("scid",scid);
        }
        if (pid!=-1){
            jsonObject.put("pid",pid);
        }
        if (cid!=-1){
            jsonObject.put("cid",cid);
        }
        // The right side is the primitive -1.0, so only exactly -1.0 skips the key, and 0.0 is
        // still sent as a bound.
        if (startPrice!=-Double.valueOf("1.0")){
            jsonObject.put("sp",startPrice);
        }
        if (endPrice!=-Double.valueOf("1.0")){
            jsonObject.put("ep",endPrice);
        }
        // cTime is sent as keyword, and TextUtils.isEmpty skips it when it is null or empty.
        if (!TextUtils.isEmpty(cTime)){
            jsonObject.put("keyword",cTime);
        }
        if (!TextUtils.isEmpty(startTime)){
            jsonObject.put("st",startTime);
        }
        if (!TextUtils.isEmpty(endTime)){
            jsonObject.put("et",endTime);
        }
        if (!TextUtils.isEmpty(sort)){
            jsonObject.put("sort",sort);
        }
        if (!TextUtils.isEmpty(order)){
            jsonObject.put("order",order);
        }
        if (shopId!=-1){
            jsonObject.put("shopId",shopId);
        }
        jsonObject.put("pageNum",pageNum);
        jsonObject.put("pageSize",pageSize);

        // Worked case: pid 3, every other id -1, startPrice -1.0, endPrice 50.0 and all strings
        // empty give a map of cityId, pid=3, ep=50.0, pageNum and pageSize. The token is passed
        // apart from the map.
        addDisposable(apiServer.findCommodity(token, jsonObject), new BaseObserver<BaseResponse<CommodityResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<CommodityResponse> commodityResponseBaseResponse) {
                baseView.findCommodity(commodityResponseBaseResponse.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("findCommodity",msg);
                setToast(msg);
            }
        });
    }
}
