/*
 * Turns the collection screen's requests into server calls: each public method builds its
 * arguments, hands an apiServer call and a BaseObserver to addDisposable from BasePresenter, and
 * reports back through the CollectView given to the constructor. Deletions send a JSON body, while
 * the list loads pass paging and filter values straight to apiServer. On success the view gets
 * either the whole BaseResponse or only its getObj() payload; on failure the message is logged and
 * passed to setToast.
 */
package zb.com.randao.www.zhebao.service.presenter.collect;

import android.util.Log;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.CommodityCollectListResponse;
import zb.com.randao.www.zhebao.service.entity.StoreCollectListResponse;

/**
 * 收藏Presenter
 */
public class CollectPresenter extends BasePresenter<CollectView> {

    /**
     * The view is kept by BasePresenter as baseView, and every success callback below is delivered
     * to it.
     */
    public CollectPresenter(CollectView baseView) {
        super(baseView);
    }

    /**
     * 批量删除店铺收藏
     */
    public void storeCollectDel(String token, ArrayList<Integer> shopIdList) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Wraps the ids in an array under shopIdList, so [3, 7] becomes {"shopIdList":[3,7]}
            // and an empty list sends an empty array; a JSONException is only printed, and the
            // request still goes out with whatever was built.
            jsonObject.put("shopIdList",new JSONArray(shopIdList));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addDisposable(apiServer.storeCollectDel(token,requestBody), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse response) {
                // Deletion results arrive as the whole BaseResponse rather than a payload, since
                // no payload type is declared for this call.
                baseView.storeCollectDel(response);
            }

            @Override
            public void onError(String msg) {
                Log.i("storeCollectAdd",msg);
                setToast(msg);
            }
        });
    }

    /**
     * 获取店铺收藏列表
     * @param pageNum 页码
     * @param pageSize 页面大小
     * @param type 筛选条件
     */
    public void getStoreCollectList(String token, Integer pageNum, Integer pageSize, Integer type) {
        addDisposable(apiServer.getStoreCollectList(token,pageNum,pageSize,type), new BaseObserver<BaseResponse<StoreCollectListResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<StoreCollectListResponse> response) {
                // Only the payload from getObj() reaches the view; the wrapper is dropped here.
                baseView.getStoreCollectList(response.getObj());

            }

            @Override
            public void onError(String msg) {
                Log.i("getStoreCollectList",msg);
                setToast(msg);
            }
        });
    }

    /**
     * 获取商品收藏列表
     * @param accessToken 认证
     * @param pageNum 页码
     * @param pageSize 页面大小
     * @param type 筛选条件
     */
    public void getCommodityCollectList(String accessToken, Integer pageNum, Integer pageSize, Integer type) {
        // Takes the same paging and filter parameters as the store list, but calls the goods
        // collection endpoint, with the token named accessToken.
        addDisposable(apiServer.commodityCollectList(accessToken, pageNum, pageSize, type), new BaseObserver<BaseResponse<CommodityCollectListResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<CommodityCollectListResponse> response) {
                baseView.commodityCollectList(response.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("getStoreCollectList",msg);
                setToast(msg);
            }
        });
    }

    /**
     * 批量删除商品收藏
     * @param accessToken 认证
     * @param goodsIdList 商品ID列表
     */
    public void commodityCollectDel(String accessToken,ArrayList<Integer> goodsIdList) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Builds {"goodsIdList":[...]} in list order; a JSONException is printed and the
            // partly built body is still sent.
            jsonObject.put("goodsIdList", new JSONArray(goodsIdList));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addDisposable(apiServer.commodityCollectDel(accessToken, requestBody), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.commodityCollectDel(response);
            }

            @Override
            public void onError(String msg) {
                Log.i("commodityCollectDel",msg);
                setToast(msg);
            }
        });
    }
}
