/*
 * Backs the order list screen: getDingDanList sends a paged, filtered query, and the other methods
 * act on a single order (Alipay or WeChat prepay, payment query, cancel, confirm, wallet payment,
 * wallet details, refund, rating). Each method builds its arguments, sends them with the caller's
 * token through the inherited API client and reports through the matching DingDanView method.
 * Action bodies are JSON sent as application/json, while the list query passes a map. Apart from
 * the list and cancel calls, the methods use the same keys and endpoints as the order details
 * presenter. Every method except balance logs and toasts a failure without calling the view.
 */
package zb.com.randao.www.zhebao.service.presenter.dingdan;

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
import zb.com.randao.www.zhebao.service.entity.DingDanListResponse;
import zb.com.randao.www.zhebao.service.entity.WXResponse;
import zb.com.randao.www.zhebao.service.entity.WalletResponse;
import zb.com.randao.www.zhebao.service.entity.ZFBResponse;

public class DingDanPresenter extends BasePresenter<DingDanView> {
    public DingDanPresenter(DingDanView view) {
        super(view);
    }

    /**
     * 订单列表
     */
    public void getDingDanList(String token, String showType, String orderSn, String goodsSn, String st, String et,
                               String consignee, String mobile, Integer pageNum, Integer pageSize) {
        // showType, pageNum and pageSize are always put into the map, even when null, since
        // HashMap accepts null values.
        HashMap<String, Object> map = new HashMap<>();
        map.put("showType", showType);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        // Each optional filter is added only when TextUtils.isEmpty is false, meaning neither null
        // nor "", e.g. with only consignee "abc" given the map holds four entries: showType,
        // pageNum, pageSize and consignee.
        if (!TextUtils.isEmpty(orderSn)) {
            map.put("orderSn", orderSn);
        }
        if (!TextUtils.isEmpty(goodsSn)) {
            map.put("goodsSn", goodsSn);
        }
        // st and et are added independently and as given, with no format or ordering check, so
        // either may be sent without the other.
        if (!TextUtils.isEmpty(st)) {
            map.put("st", st);
        }
        if (!TextUtils.isEmpty(et)) {
            map.put("et", et);
        }
        if (!TextUtils.isEmpty(consignee)) {
            map.put("consignee", consignee);
        }
        if (!TextUtils.isEmpty(mobile)) {
            map.put("mobile", mobile);
        }
        // How the map becomes part of the request is set by the API interface this call goes
        // through, not here.
        addDisposable(apiServer.getDingDanList(token, map), new BaseObserver<BaseResponse<DingDanListResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<DingDanListResponse> response) {
                // The view receives only the list payload, not the wrapper's status or message.
                baseView.getDingDanList(response.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("getDingDanList", msg);
                setToast(msg);
            }

        });
    }

    /**
     * 使用支付宝付款
     */
    public void zfbPrepay(String token, Integer orderId, Integer payway) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", orderId);
            json.put("payType", payway);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same body as the details presenter's Alipay request, e.g. {"id":12,"payType":1}; a null
        // argument drops its key.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        addDisposable(apiServer.zfbPrepay(token, body), new BaseObserver<BaseResponse<ZFBResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<ZFBResponse> response) {
                baseView.zfbPrepay(response.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("zfbPrepay", msg);
                setToast(msg);
            }
        });
    }

    /**
     * 支付结果查询
     */
    public void payQuery(String token, String unifyPayId, Integer payway) {
        JSONObject json = new JSONObject();
        try {
            // unifyPayId is sent as a JSON string next to the numeric payType, and the whole
            // wrapper is returned to the view.
            json.put("unifyPayId", unifyPayId);
            json.put("payType", payway);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        addDisposable(apiServer.payQuery(token, body), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.payQuery(response);
            }

            @Override
            public void onError(String msg) {
                Log.i("payQuery", msg);
                setToast(msg);
            }
        });
    }

    /**
     * 取消订单
     */
    public void dingDanCancel(String token, String id) {
        JSONObject json = new JSONObject();
        try {
            // Cancel sends the order id as a JSON string, e.g. "30" becomes {"id":"30"}; only this
            // presenter offers the cancel call.
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        addDisposable(apiServer.dingDanCancel(token, body), new BaseObserver<BaseResponse>(baseView) {

            @Override
            public void onSuccess(BaseResponse response) {
                // The whole wrapper is handed over, so the screen checks the status itself.
                baseView.dingDanCancel(response);
            }

            @Override
            public void onError(String msg) {
                Log.i("dingDanCancel", msg);
                setToast(msg);
            }

        });
    }

    /**
     * 订单确认
     */
    public void dingDanConfirm(String token, String id) {
        JSONObject json = new JSONObject();
        try {
            // Confirm uses the same one-key string body as cancel, sent to a different endpoint.
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        addDisposable(apiServer.dingDanConfirm(token, body), new BaseObserver<BaseResponse>(baseView) {

            @Override
            public void onSuccess(BaseResponse response) {
                baseView.dingDanConfirm(response);
            }

            @Override
            public void onError(String msg) {
                Log.i("dingDanConfirm", msg);
                setToast(msg);
            }

        });
    }

    /**
     * 确认付款
     */
    public void balance(String token, Integer id, Integer payType, String paymentCode) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("payType", payType);
            // The JSON carries the order id, pay type and payment code together; a thrown
            // JSONException is only printed and the body is still sent.
            json.put("paymentCode", paymentCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        addDisposable(apiServer.balance(token, body), new BaseObserver<BaseResponse>(baseView) {

            @Override
            public void onSuccess(BaseResponse response) {
                baseView.balance(response);
            }

            @Override
            public void onError(String msg) {
                // A failure becomes a BaseResponse with status 500 and the error message passed to
                // balance, so the view gets one callback for both outcomes and no toast appears.
                BaseResponse response = new BaseResponse();
                response.setStatus(500);
                response.setMsg(msg);
                baseView.balance(response);
            }

        });
    }

    /**
     * 钱包明细
     */
    public void walletDetails(String token) {
        // Only the token is sent; the view gets the WalletResponse payload.
        addDisposable(apiServer.walletDetails(token), new BaseObserver<BaseResponse<WalletResponse>>(baseView) {

            @Override
            public void onSuccess(BaseResponse<WalletResponse> response) {
                baseView.walletDetails(response.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("walletDetails", msg);
                setToast(msg);
            }

        });
    }

    /**
     * 退款
     */
    public void dingdanRefund(String token, Integer id) {
        JSONObject json = new JSONObject();
        try {
            // Refund names the order "orderId", not "id".
            json.put("orderId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        addDisposable(apiServer.dingdanRefund(token, body), new BaseObserver<BaseResponse>(baseView) {

            @Override
            public void onSuccess(BaseResponse response) {
                baseView.dingdanRefund(response);
            }

            @Override
            public void onError(String msg) {
                Log.i("dingdanRefund", msg);
                setToast(msg);
            }

        });
    }

    /**
     * 微信支付
     */
    public void prepayWX(String token, Integer id, Integer payway) {
        JSONObject json = new JSONObject();
        try {
            // Same keys as the Alipay body, sent to the WeChat prepay endpoint; the view gets the
            // WXResponse payload.
            json.put("payType", payway);
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        addDisposable(apiServer.prepayWX(token, body), new BaseObserver<BaseResponse<WXResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<WXResponse> response) {
                baseView.prepayWX(response.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("prepayWX", msg);
                setToast(msg);
            }
        });
    }

    /**
     * 评论订单
     */
    public void orderComment(String token, int id, int score) {
        JSONObject json = new JSONObject();
        try {
            // Primitive ints cannot be null, so both keys are always sent, e.g.
            // {"orderId":7,"score":5}.
            json.put("orderId", id);
            json.put("score", score);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        addDisposable(apiServer.orderComment(token, body), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse model) {
                baseView.orderComment(model);
            }

            @Override
            public void onError(String msg) {
                Log.i("orderComment", msg);
                setToast(msg);
            }
        });
    }
}
