/*
 * Drives the cart calls: it loads the cart for a token, changes one entry's number and deletes a
 * set of entries, reporting each outcome to ShoppingView. The two write calls build a JSON object,
 * serialise it into an application/json RequestBody and send it with the token, while the load
 * sends only the token. Every failure is logged under the method's name and passed to setToast,
 * and the view is not called.
 */
package zb.com.randao.www.zhebao.service.presenter.shopping;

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
import zb.com.randao.www.zhebao.service.entity.ShoppingResponse;

public class ShoppingPresenter extends BasePresenter<ShoppingView> {
    public ShoppingPresenter(ShoppingView baseView) {
        super(baseView);
    }

    public void shoppingList(String token) {
        addDisposable(apiServer.shoppingList(token), new BaseObserver<BaseResponse<ShoppingResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<ShoppingResponse> shoppingResponseBaseResponse) {
                baseView.shoppingList(shoppingResponseBaseResponse.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("shoppingList",msg);
                setToast(msg);
            }
        });
    }

    public void shoppingUpdateNumber(String token, Integer shoppingId, Integer number) {
        // Sends {"cartId": shoppingId, "number": number}, so entry 12 set to 3 gives
        // {"cartId":12,"number":3}. If a put throws, the stack trace is printed and the keys
        // already added are still sent.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("cartId",shoppingId);
            jsonObject.put("number",number);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());

        addDisposable(apiServer.shoppingUpdateNumber(token,body), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Unlike the load, the whole response is passed on rather than getObj(), so the
                // view reads the outcome from the wrapper itself.
                baseView.shoppingUpdateNumber(baseResponse);
            }

            @Override
            public void onError(String msg) {
                Log.i("shoppingUpdateNumber",msg);
                setToast(msg);
            }
        });
    }

    public void delShopping(String token, ArrayList<Integer> pid) {
        JSONObject jsonObject=new JSONObject();
        try {
            // The ids become a JSON array under cartIds, so [4, 7] is sent as {"cartIds":[4,7]}
            // and an empty list as an empty array.
            jsonObject.put("cartIds",new JSONArray(pid));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());

        addDisposable(apiServer.delShopping(token,body), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                baseView.delUpdate(baseResponse);
            }

            @Override
            public void onError(String msg) {
                Log.i("delShopping",msg);
                setToast(msg);
            }
        });
    }
}
