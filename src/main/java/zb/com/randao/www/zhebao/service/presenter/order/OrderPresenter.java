/*
 * Drives checkout and payment: settling cart items, postage lookup, order submission, Alipay and
 * WeChat prepay, balance payment, wallet details, payment-result query and service-cost query.
 * Most methods build a JSONObject, send it as an application/json RequestBody, and pass the call
 * with a BaseObserver to addDisposable. Successful responses go to the matching OrderView method,
 * usually as getObj(), while balance, payQuery and serviceCost receive the whole BaseResponse. On
 * failure, balance forwards a synthetic response, and every other method only logs and toasts.
 */
package zb.com.randao.www.zhebao.service.presenter.order;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.FeeResponse;
import zb.com.randao.www.zhebao.service.entity.OrderSumbitResponse;
import zb.com.randao.www.zhebao.service.entity.ShoppingOrderResponse;
import zb.com.randao.www.zhebao.service.entity.WXResponse;
import zb.com.randao.www.zhebao.service.entity.WalletResponse;
import zb.com.randao.www.zhebao.service.entity.ZFBResponse;
import zb.com.randao.www.zhebao.service.entity.parameter.ServiceCost;

public class OrderPresenter extends BasePresenter<OrderView> {
    public OrderPresenter(OrderView baseView) {
        super(baseView);
    }

    /**
     * 结算
     * 参数形式	application/json
     * 参数名	类型	说明
     * cartIdList[]	Integer	购物车ID
     */
    public void checkOut(String token, ArrayList<Integer> cartIdList) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException here is only printed, and the request below is still sent, in that
            // case without cartIdList.
            jsonObject.put("cartIdList", new JSONArray(cartIdList));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // OkHttp's create(MediaType, String) encodes the string as UTF-8 because the media type
        // names no charset.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addDisposable(apiServer.checkOut(token, requestBody), new BaseObserver<BaseResponse<ShoppingOrderResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<ShoppingOrderResponse> o) {
                // Nothing here checks getObj() for null before the view receives it.
                baseView.checkOut(o.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("checkOut", msg);
                setToast(msg);
            }
        });
    }

    /**
     * 根据城市、收货人地址 获取运费信息
     * 参数形式	application/json
     * 参数名	类型	说明
     * cityId	Integer	市
     * province	String	省
     */
    public void getPostFee(String token, Integer cityId, String province) {
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key rather than writing null, so a null
            // cityId or province is simply absent from the body.
            jsonObject.put("cityId", cityId);
            jsonObject.put("province", province);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addDisposable(apiServer.getPostFee(token, requestBody), new BaseObserver<BaseResponse<List<FeeResponse>>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<FeeResponse>> o) {
                baseView.getPostFee(o.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("getPostFee", msg);
                setToast(msg);
            }
        });
    }

    /**
     * 订单提交
     * 参数形式	application/json
     * 参数名	类型	说明
     * cartIdList[]	Integer	购物车ID
     * *****************************************
     * name	String	收货人姓名
     * province	String	省
     * city	String	市
     * county	String	区
     * addressDetail	String	详细地址
     * tel	String	手机号码
     * expressId	Integer	物流ID
     * *****************************************
     */
    public void orderSumbit(String token, String name, String province, String city, String county,
                            String addressDetail, String tel, Integer expressId, ArrayList<Integer> cartIdList) {
        // All fields are put inside one try, so if any put throws, the later fields are missing
        // from the body, which is still sent. Null arguments are omitted, as in getPostFee.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cartIdList", new JSONArray(cartIdList));
            jsonObject.put("name", name);
            jsonObject.put("province", province);
            jsonObject.put("city", city);
            jsonObject.put("county", county);
            jsonObject.put("addressDetail", addressDetail);
            jsonObject.put("tel", tel);
            jsonObject.put("expressId", expressId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addDisposable(apiServer.orderSumbit(token, requestBody), new BaseObserver<BaseResponse<OrderSumbitResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<OrderSumbitResponse> o) {
                baseView.orderSumbit(o.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("orderSumbit", msg);
                setToast(msg);
            }
        });
    }

    /**
     * 支付宝预支付
     * 参数形式	application/json
     * 参数名	类型	说明
     * id	Integer	ID
     * payType	Integer	支付类型
     */
    public void zfbPrepay(String token, Integer id, Integer payType) {
        // Same body shape as prepayWX (id and payType); only the endpoint and the response type,
        // ZFBResponse versus WXResponse, differ.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("payType", payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addDisposable(apiServer.zfbPrepay(token, requestBody), new BaseObserver<BaseResponse<ZFBResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<ZFBResponse> o) {
                baseView.zfbPrepay(o.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("zfbPrepay", msg);
                setToast(msg);
            }
        });
    }

    /**
     * 余额付款
     * 参数形式	application/json
     * 参数名	类型	说明
     * id	Integer	订单ID
     * payType	Integer	支付类型
     * paymentCode	String	支付密码
     */
    public void balance(String token, Integer id, Integer payType, String paymentCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("payType", payType);
            // paymentCode goes into the JSON body exactly as passed; this method does no
            // transformation or check on it.
            jsonObject.put("paymentCode", paymentCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addDisposable(apiServer.balance(token, requestBody), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse o) {
                // The whole response is passed so the view can read its status and message, which
                // is also how failures reach it below.
                baseView.balance(o);
            }

            @Override
            public void onError(String msg) {
                // 失败时也回调给界面，状态码 500 表示失败
                BaseResponse baseResponse = new BaseResponse();
                // Because onError also calls balance, the view sees both outcomes through one
                // method and must tell them apart by status.
                baseResponse.setStatus(500);
                baseResponse.setMsg(msg);
                baseView.balance(baseResponse);
            }
        });
    }

    /**
     * 钱包详情
     */
    public void walletDetails(String token) {
        // Sends only the token; no JSON body is built for this request.
        addDisposable(apiServer.walletDetails(token), new BaseObserver<BaseResponse<WalletResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<WalletResponse> o) {
                baseView.walletDetails(o.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("walletDetails", msg);
                setToast(msg);
            }
        });
    }

    /**
     * 查询支付结果
     * 参数形式	application/json
     * 参数名	类型	说明
     * unifyPayId	String	支付ID
     * payType	Integer	支付类型
     */
    public void payQuery(String token, String unifyPayId, Integer payType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("unifyPayId", unifyPayId);
            jsonObject.put("payType", payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Only success reaches the view's payQuery. On failure the view gets no callback, so any
        // UI waiting on the result receives nothing from this presenter.
        addDisposable(apiServer.payQuery(token, requestBody), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.payQuery(o);
            }

            @Override
            public void onError(String msg) {
                Log.i("payQuery", msg);
                setToast(msg);
            }
        });
    }

    /**
     * 查询服务费，goodsNumberList 为各商品的数量信息
     */
    public void getServiceCost(String token, ArrayList<ServiceCost> obj) {
        // obj must be non-null: a null list throws NullPointerException at size(), which the
        // JSONException catch does not handle.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // Each ServiceCost converts itself into a JSONObject; an empty list sends
            // goodsNumberList as [].
            for (int i=0;i<obj.size();i++) {
                jsonArray.put(obj.get(i).getJSONObject());
            }
            // Example: two ServiceCost items give {"goodsNumberList":[{...},{...}]}, each element
            // being whatever getJSONObject returned.
            jsonObject.put("goodsNumberList", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addDisposable(apiServer.getServiceCost(token, requestBody), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse o) {
                // The callback name differs from this method's name; the view receives the whole
                // response in serviceCost.
                baseView.serviceCost(o);
            }

            @Override
            public void onError(String msg) {
                Log.i("getServiceCost", msg);
                setToast(msg);
            }
        });
    }

    /**
     * 微信预支付
     * 参数形式	application/json
     * 参数名	类型	说明
     * payType	Integer	支付类型
     * id	Integer	ID
     */
    public void prepayWX(String token, Integer id, Integer payType) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Key order does not matter in a JSON object, so putting payType before id gives the
            // same body as zfbPrepay's order.
            jsonObject.put("payType", payType);
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addDisposable(apiServer.prepayWX(token, requestBody), new BaseObserver<BaseResponse<WXResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<WXResponse> o) {
                // The WXResponse is forwarded unchanged; this presenter does not open any payment
                // client itself.
                baseView.prepayWX(o.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("prepayWX", msg);
                setToast(msg);
            }
        });
    }
}
