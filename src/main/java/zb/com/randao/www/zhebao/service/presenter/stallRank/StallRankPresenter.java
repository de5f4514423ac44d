/*
 * Requests one page of ranking data and passes the unwrapped StallRankResponse to StallRankView.
 * Failures are logged and passed to setToast.
 */
package zb.com.randao.www.zhebao.service.presenter.stallRank;

import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.stallRank.StallRankResponse;

public class StallRankPresenter extends BasePresenter<StallRankView>{
    public StallRankPresenter(StallRankView baseView) {
        super(baseView);
    }

    /**
     * All six arguments go into one JSON body, so the token travels both inside the body and as
     * the separate argument to apiServer.ranking.
     */
    public void ranking(Integer id, String token, Integer type, String cTime, Integer pageNum, Integer pageSize) {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("type",type);
            // cTime is sent under the keyword key.
            jsonObject.put("keyword",cTime);
            // Paging values are sent as given: page 2 of 20 rows means pageNum 2 and pageSize 20,
            // and no offset is computed here.
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("token",token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no charset in the media type, OkHttp encodes the string as UTF-8.
        RequestBody body=RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        addDisposable(apiServer.ranking(token, body), new BaseObserver<BaseResponse<StallRankResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<StallRankResponse> commodityResponseBaseResponse) {
                baseView.ranking(commodityResponseBaseResponse.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("goodsRecommend",msg);
                setToast(msg);
            }
        });
    }
}
