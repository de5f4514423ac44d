/*
 * Issues the newer home screen requests as JSON bodies and returns their payloads to a
 * HomeViewNew. Each method fills an org.json JSONObject and serialises it into an OkHttp
 * RequestBody typed application/json. It then passes the apiServer call with a BaseObserver to
 * addDisposable, and onSuccess forwards getObj() to the matching view method. Failures are only
 * logged, never toasted.
 */
package zb.com.randao.www.zhebao.service.presenter.home;

import android.util.Log;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.home.HomeMoudle;
import zb.com.randao.www.zhebao.service.entity.home.HomeRecomendResponse;

/**
 * 首页新版
 */
public class HomePresenterNew extends BasePresenter<HomeViewNew> {
    public HomePresenterNew(HomeViewNew baseView) {
        super(baseView);
    }

    public void homeModule(Integer categoryId, String token) {
        // A null categoryId leaves the key out, because JSONObject.put removes a mapping when
        // given null, so the body becomes {}.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("categoryId", categoryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addDisposable(apiServer.homeModule(body, token), new BaseObserver<BaseResponse<List<HomeMoudle>>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<List<HomeMoudle>> baseResponse) {
                baseView.homeModule(baseResponse.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("homeModule", msg);
            }
        });
    }


    /**
     * A pid of -1 omits that key, and pid must be non-null for the comparison. The token is sent
     * twice: as the call's own argument and as a field inside the JSON body.
     */
    public void goodsRecommend(Integer cityId,String token,Integer pid,Integer pageNum, Integer pageSize) {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("cityId", cityId);
            if(pid!=-1) {
                jsonObject.put("pid", pid);
            }
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("token", token);
        } catch (JSONException e) {
            // If a put fails, the exception is printed and the body is still sent with whatever
            // keys were added before it.
            e.printStackTrace();
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addDisposable(apiServer.goodsRecommend(token, body), new BaseObserver<BaseResponse<HomeRecomendResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<HomeRecomendResponse> baseResponse) {
                baseView.goodsRecommend(baseResponse.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("goodsRecommend", msg);
            }
        });
    }


}
