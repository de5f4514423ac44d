/*
 * Shares one image to the WeChat timeline through ShareUtils.sendImage. When a caption is given,
 * it puts the caption on the clipboard and, after a successful send, tells the user so. The single
 * instance is created lazily with double-checked locking on the class, which relies on the
 * volatile field to publish the object fully. Clipboard writes and toasts are posted to the main
 * looper.
 */
package zb.com.randao.www.zhebao.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import zb.com.randao.www.zhebao.config.Constant;

/**
 * 商品详情“分享到朋友圈”：把拼好的商品图发到微信朋友圈，附带的文字（商品名）
 * 同时复制到剪贴板，方便粘贴到朋友圈正文。可在后台线程调用。
 */
public class ShareFileUtils {
    private static volatile ShareFileUtils instance;

    private ShareFileUtils() {
    }

    public static ShareFileUtils getInstance() {
        if (instance == null) {
            synchronized (ShareFileUtils.class) {
                if (instance == null) {
                    instance = new ShareFileUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 分享 bitmap 到朋友圈，text 为空时不复制文字。没装微信时提示“您还未安装微信客户端”并结束。
     */
    public void shareImageToWeChatFriend(Context context, Bitmap bitmap, final String text) {
        final Context app = context.getApplicationContext();
        if (!WXAPIFactory.createWXAPI(app, Constant.WX_APPID, true).isWXAppInstalled()) {
            ShareUtils.toast(app, "您还未安装微信客户端");
            return;
        }
        // The caption is copied only when there is both text and a bitmap, since sendImage ends
        // early on a null bitmap.
        if (!TextUtils.isEmpty(text) && bitmap != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(ClipData.newPlainText("goodsName", text));
                    }
                }
            });
        }
        // The toast about the copied name follows only a request that WeChat accepted and a
        // non-empty caption.
        if (ShareUtils.sendImage(app, bitmap, text, SendMessageToWX.Req.WXSceneTimeline)
                && !TextUtils.isEmpty(text)) {
            ShareUtils.toast(app, "商品名称已复制，可粘贴到分享内容中");
        }
    }
}
