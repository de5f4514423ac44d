/*
 * Builds a JSON body from an id and a type, posts it with the caller's token through the inherited
 * apiServer, and reports back to ExpressView. On success the view gets the list in the response's
 * obj, and on failure it gets the error message. The view given to the constructor is the one both
 * callbacks reach.
 */
package zb.com.randao.www.zhebao.service.presenter.express;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.ExpressResponse;

public class ExpressPresenter extends BasePresenter<ExpressView> {
    public ExpressPresenter(ExpressView baseView) {
        super(baseView);
    }

    /**
     * If a JSONException is thrown, the stack trace is printed and the body is still sent with
     * whatever keys were already added.
     */
    public void expressQuery(String token, Integer id, Integer type){
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("id", id);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json"), jsonObject.toString());


        addDisposable(apiServer.expressQuery(token, requestBody), new BaseObserver<BaseResponse<List<ExpressResponse>>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<ExpressResponse>> t) {
                baseView.expressQuery(t.getObj());

            }

            @Override
            public void onError(String errorMsg) {
                baseView.expressQueryFalse(errorMsg);

            }
        });
    }

}
