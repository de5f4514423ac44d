/*
 * Fetches the figures for a user summary and hands them to a UserView. Each of its four methods
 * takes only the user id and passes one server call and an observer to addDisposable. On success
 * each forwards the result to the view method for the same subject. Three of them unwrap the
 * payload with getObj, while collectCount passes the whole BaseResponse. Nothing here makes one
 * call wait for another.
 */
package zb.com.randao.www.zhebao.service.presenter.user;

import android.util.Log;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.service.entity.CollectCountResponse;
import zb.com.randao.www.zhebao.service.entity.DingdanCountResponse;
import zb.com.randao.www.zhebao.service.entity.UserInfoResponse;
import zb.com.randao.www.zhebao.service.entity.WalletResponse;

public class UserPresenter extends BasePresenter<UserView> {
    public UserPresenter(UserView baseView) {
        super(baseView);
    }
    /**
     * Same request, callbacks and log tag as UserInfoPresenter.getUserInfo.
     */
    public void getUserInfo(String user_id){
        addDisposable(apiServer.getUserInfo(user_id), new BaseObserver<BaseResponse<UserInfoResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<UserInfoResponse> userInfoResponseBaseResponse) {
                baseView.getUserInfo(userInfoResponseBaseResponse.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("getUserInfo",msg);
                setToast(msg);
            }
        });
    }

    public void dingdanCount(String user_id){
        addDisposable(apiServer.getDingdanCount(user_id), new BaseObserver<BaseResponse<DingdanCountResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<DingdanCountResponse> dingdanCountResponseBaseResponse) {
                baseView.getDingdanCount(dingdanCountResponseBaseResponse.getObj());
            }

            @Override
            public void onError(String msg) {
                // The log tag follows the server call getDingdanCount, not this method's name
                // dingdanCount.
                Log.i("getDingdanCount",msg);
                setToast(msg);
            }
        });
    }

    public void walletDetails(String user_id){
        addDisposable(apiServer.walletDetails(user_id), new BaseObserver<BaseResponse<WalletResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<WalletResponse> walletResponseBaseResponse) {
                baseView.walletDetails(walletResponseBaseResponse.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("walletDetails",msg);
                setToast(msg);
            }
        });
    }
    public void collectCount(String user_id){
        addDisposable(apiServer.collectCount(user_id), new BaseObserver<BaseResponse<CollectCountResponse>>(baseView) {
            @Override
            public void onSuccess(BaseResponse<CollectCountResponse> collectCountResponseBaseResponse) {
                baseView.collectCount(collectCountResponseBaseResponse);
            }

            @Override
            public void onError(String msg) {
                // Unlike the other methods here, a failure is only logged and never shown to the
                // user through setToast.
                Log.i("collectCount",msg);
            }
        });
    }
}
