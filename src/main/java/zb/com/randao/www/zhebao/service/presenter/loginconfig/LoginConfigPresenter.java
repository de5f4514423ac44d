/*
 * Fetches the login configuration and passes it to a LoginConfigView. The request takes no
 * parameters, and a failure is logged and shown as a toast.
 */
package zb.com.randao.www.zhebao.service.presenter.loginconfig;

import android.util.Log;

import zb.com.randao.www.zhebao.base.BaseObserver;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.BaseResponse;

public class LoginConfigPresenter extends BasePresenter<LoginConfigView> {
    public LoginConfigPresenter(LoginConfigView view) {
        super(view);
    }


    /**
     * 获取登录配置
     */
    public void getLoginConfig() {

        addDisposable(apiServer.getLoginConfig(), new BaseObserver<BaseResponse<Integer>>(baseView) {

            @Override
            public void onSuccess(BaseResponse<Integer> returnData) {
                // The reply is typed BaseResponse<Integer>, so getObj yields a single Integer, and
                // only that value, not the wrapper, reaches the view.
                baseView.getLoginConfig(returnData.getObj());
            }

            @Override
            public void onError(String msg) {
                Log.i("getLoginConfig", msg);
                setToast(msg);
            }
        });
    }
}
