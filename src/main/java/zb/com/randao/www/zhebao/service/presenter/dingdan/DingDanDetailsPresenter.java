/*
 * Backs the order details screen: each public method sends one request about a single order
 * (details, Alipay or WeChat prepay, payment query, confirm, wallet payment, wallet details,
 * refund, rating) with the caller's token through the inherited API client, then reports through
 * the matching DingDanDetailsView method. Action requests carry a small JSON object sent as
 * application/json, while the details and wallet queries pass their arguments straight to the API
 * call. The class keeps no state of its own between calls. Every method except balance logs and
 * toasts a failure without calling the view, while balance reports failures to the view as well.
 */
package zb.com.randao.www.zhebao.service.presenter.dingdan;

import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.DingDanDetailsResponse;
import zb.com.randao.www.zhebao.service.entity.WXResponse;
import zb.com.randao.www.zhebao.service.entity.WalletResponse;
import zb.com.randao.www.zhebao.service.entity.ZFBResponse;

public class DingDanDetailsPresenter extends BasePresenter<DingDanDetailsView> {
    public DingDanDetailsPresenter(DingDanDetailsView view) {
        super(view);
    }

    /**
     * 得到订单详情
     *
     * @param id 订单id
     */
    public void dingDanDetails(String token, Integer id) {
        // The token and order id go straight into the API call; on success only the payload from
        // getObj reaches the view.
        addDisposable(apiServer.getDingDanDetails(token, id), new BaseObserver<BaseResponse<DingDanDetailsResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<DingDanDetailsResponse> response) {
                baseView.dingDanDetails(response.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("dingDanDetails", msg);
                setToast(msg);
            }
        });
    }

    /**
     * 使用支付宝付款
     */
    public void zfbPrepay(String token, Integer orderId, Integer payway) {
        // The keys "id" and "payType" are the names the request carries; with org.json a null
        // value removes the key, so a null orderId sends a body with no "id" at all.
        JSONObject json = new JSONObject();
        try {
            json.put("id", orderId);
            json.put("payType", payway);
        } catch (JSONException e) {
            // A JSONException is only printed, and the request still goes out with whatever keys
            // were set before it.
            e.printStackTrace();
        }

        // The body text is the serialized object, e.g. orderId 12 and payway 1 give
        // {"id":12,"payType":1}, with key order not fixed.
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
            // unifyPayId is a String, so it is serialized quoted, next to the numeric payType.
            json.put("unifyPayId", unifyPayId);
            json.put("payType", payway);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        addDisposable(apiServer.payQuery(token, body), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse response) {
                // The whole wrapper, not getObj, goes to the view, so the screen reads the status
                // and message itself to judge the result.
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
     * 订单确认
     */
    public void dingDanConfirm(String token, String id) {
        JSONObject json = new JSONObject();
        try {
            // Here id is a String, so it is sent as a JSON string: "12" becomes {"id":"12"},
            // unlike the numeric id in the payment requests.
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
            // The payment code travels in the same body as the order id and pay type.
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
                // Unlike the other calls, a failure is turned into a BaseResponse with status 500
                // and the error message and passed to balance, so the view learns of both outcomes
                // through one callback, must check the status to tell them apart, and no toast is
                // shown here.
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
        // Only the token is sent; this request has no body.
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
     * 订单退款
     */
    public void dingdanRefund(String token, Integer id) {
        JSONObject json = new JSONObject();
        try {
            // Refund names the order "orderId", not "id" as the prepay and confirm bodies do.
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
            // Same two keys as the Alipay body, sent to the WeChat prepay endpoint; the view
            // receives the WXResponse payload.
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
        // Both parameters are primitive ints, so both keys are always present, e.g. id 7 and score
        // 5 give {"orderId":7,"score":5}.
        JSONObject json = new JSONObject();
        try {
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
