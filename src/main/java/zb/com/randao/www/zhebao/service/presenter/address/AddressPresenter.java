/*
 * Manages the address book through three calls: add, list and delete. Each method builds its
 * request, hands the apiServer call and a BaseObserver bound to baseView to addDisposable, and
 * routes the outcome to the matching AddressView callback. Add and delete send a JSON body and
 * pass the whole BaseResponse to the view, so the view can read its status. The list call passes
 * only the unwrapped getObj payload. On failure the message is logged under the method's name and
 * passed to setToast, and the view callback is not called.
 */
package zb.com.randao.www.zhebao.service.presenter.address;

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
import zb.com.randao.www.zhebao.service.entity.AddressResponse;

/**
 * 地址簿
 */
public class AddressPresenter extends BasePresenter<AddressView> {

    public AddressPresenter(AddressView iView) {
        super(iView);
    }

    /**
     * 添加地址
     */
    public void addAddress(String accessToken, String name, String province, String city, String county, String addressDetail, String tel) {
        // Under org.json, putting a null value removes the key, so any null argument is left out
        // of the body instead of being sent as null.
        JSONObject param = new JSONObject();//json数据
        try {
            param.put("name", name);
            param.put("province", province);
            param.put("city", city);
            param.put("county", county);
            param.put("addressDetail", addressDetail);
            param.put("tel", tel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param.toString());//将json数据写入requestbody中

        addDisposable(apiServer.addAddress(accessToken, body), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.addAddress(response);
            }

            @Override
            public void onError(String msg) {
                Log.i("addAddress", msg);
                setToast(msg);
            }
        });
    }

    /**
     * 地址簿列表
     */
    public void getAddressList(String accessToken) {
        addDisposable(apiServer.getAddressList(accessToken), new BaseObserver<BaseResponse<List<AddressResponse>>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<AddressResponse>> response) {
                // Only the payload list reaches the view, so it sees the addresses but not the
                // response status.
                baseView.getAddressList(response.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("getAddressList", msg);
                setToast(msg);
            }
        });
    }

    /**
     * 删除地址
     */
    public void delAddress(String accessToken, ArrayList<Integer> list) {
        JSONObject param = new JSONObject();//json数据
        try {
            // The ids are wrapped in a JSON array in list order. For example, ids 3 and 7 produce
            // {"idList":[3,7]}.
            param.put("idList", new JSONArray(list));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param.toString());//将json数据写入requestbody中

        addDisposable(apiServer.delAddress(accessToken, body), new BaseObserver<BaseResponse>(baseView) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.delAddress(response);
            }

            @Override
            public void onError(String msg) {
                Log.i("delAddress", msg);
                setToast(msg);
            }
        });
    }
}
