/*
 * Drives the goods detail screen: it loads the goods record, adds it to the cart in a normal or a
 * fast way, adds it to or removes it from the collection, reports a click and loads
 * recommendations. Each method builds its parameters or a JSON body, passes an apiServer call with
 * a BaseObserver to addDisposable, and on success calls the matching CommodityDetailsView method
 * on baseView. All failures are logged, and every method except goodsDetailsRecommend also shows
 * the message with setToast.
 */
package zb.com.randao.www.zhebao.service.presenter.commodity;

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
import zb.com.randao.www.zhebao.service.entity.CommodityDetailsResponse;
import zb.com.randao.www.zhebao.service.entity.FastAddResponse;
import zb.com.randao.www.zhebao.service.entity.home.HomeRecomendResponse;
import zb.com.randao.www.zhebao.service.entity.parameter.CartList;

/**
 * 商品详情Presenter
 */
public class CommodityDetailsPresenter extends BasePresenter<CommodityDetailsView> {
    /**
     * Stores the view as baseView in BasePresenter; all the callbacks below go to it.
     */
    public CommodityDetailsPresenter(CommodityDetailsView baseView) {
        super(baseView);
    }

    /**
     * 获取商品详情
     */
    public void getCommodityDetails(String token, Integer goodsId) {
        addDisposable(apiServer.getCommodityDetails(token, goodsId), new BaseObserver<BaseResponse<CommodityDetailsResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<CommodityDetailsResponse> response) {
                // Hands the view only the parsed CommodityDetailsResponse from getObj().
                baseView.getCommodityDetails(response.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("getCommodityDetails", msg);
                setToast(msg);
            }
        });
    }

    /**
     * 商品详情 添加购物车
     */
    public void cartAdd(String token, ArrayList<CartList> cartList, Integer goodsId) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray cartListArray = new JSONArray();
            // Converts each CartList entry with its own getJSONObject(), in list order; an empty
            // list sends "cartList":[], while a null list throws a NullPointerException here that
            // the JSONException catch does not handle.
            for (int i = 0; i < cartList.size(); i++) {
                cartListArray.put(cartList.get(i).getJSONObject());
            }
            jsonObject.put("cartList", cartListArray);
            // goodsId sits next to the array at the top level, giving a body like
            // {"cartList":[...],"goodsId":42}.
            jsonObject.put("goodsId", goodsId);


        } catch (JSONException e) {
            // The error is only printed, so the request is still sent with whatever keys were
            // added before the failure.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addDisposable(apiServer.cartAdd(token, requestBody), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.cartAdd(response);
            }

            @Override
            public void onError(String msg) {
                Log.i("cartAdd", msg);
                setToast(msg);
            }
        });
    }

    /**
     * 商品详情 快速添加购物车
     */
    public void cartAddFast(String token, ArrayList<CartList> cartList, Integer goodsId) {
        // Builds the same body as cartAdd; only the endpoint and the result handling differ.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray cartListArray = new JSONArray();
            for (int i = 0; i < cartList.size(); i++) {
                cartListArray.put(cartList.get(i).getJSONObject());
            }
            jsonObject.put("cartList", cartListArray);
            jsonObject.put("goodsId", goodsId);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addDisposable(apiServer.cartAddFast(token, requestBody), new BaseObserver<BaseResponse<FastAddResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<FastAddResponse> response) {
                // Unlike cartAdd, which passes the whole BaseResponse, the fast path hands the
                // view only the FastAddResponse payload.
                baseView.cartAddFast(response.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("cartAddFast", msg);
                setToast(msg);
            }
        });
    }

    /**
     * 添加商品收藏
     */
    public void commodityCollectAdd(String accessToken, Integer goodsId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body holds only the goodsId, for example {"goodsId":42}.
            jsonObject.put("goodsId", goodsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addDisposable(apiServer.commodityCollectAdd(accessToken, requestBody), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.commodityCollectAdd(response);
            }

            @Override
            public void onError(String msg) {
                Log.i("commodityCollectAdd", msg);
                setToast(msg);
            }
        });
    }

    /**
     * 批量删除商品收藏
     *
     * @param accessToken 认证
     * @param goodsIdList 商品ID列表
     */
    public void commodityCollectDel(String accessToken, ArrayList<Integer> goodsIdList) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Same body and flow as CollectPresenter.commodityCollectDel, but routed to this
            // view's own commodityCollectDel callback.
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
                Log.i("commodityCollectDel", msg);
                setToast(msg);
            }
        });
    }

    /**
     * 点击次数
     */
    public void commodityClick(Integer goodsId) {
        // The click report needs no token, and the view receives the whole response rather than a
        // payload.
        addDisposable(apiServer.commodityClick(goodsId), new BaseObserver<BaseResponse<String>>(baseView) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.commodityClick(response);
            }

            @Override
            public void onError(String msg) {
                Log.i("commodityClick", msg);
                setToast(msg);
            }
        });
    }
    /**
     * 商品详情推荐
     *
     * @param goodsId  当前商品ID
     * @param pageSize 显示记录数
     */
    public void goodsDetailsRecommend(Long goodsId,String token,Integer pageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            // goodsId is a Long here, unlike the Integer ids elsewhere; goodsId 42, pageSize 6 and
            // token "t" give {"goodsId":42,"pageSize":6,"token":"t"}.
            jsonObject.put("goodsId",goodsId);
            jsonObject.put("pageSize",pageSize);
            jsonObject.put("token",token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The token goes to apiServer as its own argument as well as inside the body.
        addDisposable(apiServer.goodsDetailsRecommend(token, requestBody), new BaseObserver<BaseResponse<HomeRecomendResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<HomeRecomendResponse> response) {
                baseView.goodsRecommend(response.getObj());
            }

            @Override
            public void onError(String msg) {
                // A failed recommendation load is only logged here, with no setToast call.
                Log.i("goodsRecommend",msg);
            }
        });
    }
}
