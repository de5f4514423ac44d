/*
 * Reuses the parent's onCreate, which finishes at once, but replaces its onResp so only payment
 * responses are acted on.
 */
package zb.com.randao.www.zhebao.wxapi;

import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import zb.com.randao.www.zhebao.ui.MyApp;

/**
 * 微信支付回调。通知支付来源页面（MyApp.PayType）向服务器查询支付结果
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The broadcast goes out for every payment response, whatever its errCode.
            sendBroadcast(new Intent("finish" + MyApp.PayType));
        }
    }
}
