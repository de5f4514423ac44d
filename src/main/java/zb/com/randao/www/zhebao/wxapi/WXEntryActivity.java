/*
 * Receives the intent the WeChat SDK sends back, has the SDK dispatch it to onReq or onResp during
 * onCreate, then finishes without setting a layout.
 */
package zb.com.randao.www.zhebao.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import zb.com.randao.www.zhebao.config.Constant;
import zb.com.randao.www.zhebao.ui.MyApp;

/**
 * 微信回调（登录授权、分享）。授权成功时保存 code，关闭后登录页 onResume 用它登录
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent calls the handler methods before it returns, so finish can follow at once.
        WXAPIFactory.createWXAPI(this, Constant.WX_APPID).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Any other response type, and an authorization that failed or was cancelled, leaves MyApp
        // untouched.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            MyApp.code = ((SendAuth.Resp) baseResp).code;
            MyApp.isWX = true;
        }
    }
}
