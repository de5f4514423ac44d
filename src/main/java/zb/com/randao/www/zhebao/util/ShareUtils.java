/*
 * Sends an image message through the WeChat open SDK to either a chat or the timeline; the two
 * public methods differ only in the scene they pass to sendImage, which ShareFileUtils also calls
 * with a caption. sendImage checks that WeChat is installed and the bitmap exists, registers the
 * app id, attaches a small JPEG thumbnail and sends the request.
 */
package zb.com.randao.www.zhebao.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import zb.com.randao.www.zhebao.config.Constant;

/**
 * 通过微信开放 SDK 分享图片
 */
public class ShareUtils {
    /** 缩略图最长边，压出来远小于微信 64KB 的限制 */
    private static final int THUMB_SIDE = 150;

    /**
     * 分享图片给微信好友
     */
    public static void sharePictureToWechatFriend(Context context, Bitmap bitmap) {
        sendImage(context, bitmap, null, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * 分享图片到微信朋友圈
     */
    public static void sharePictureToWechatFriendQuan(Context context, Bitmap bitmap) {
        sendImage(context, bitmap, null, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * 发送图片消息到 scene。没装微信时提示“您还未安装微信客户端”并结束；可在任意线程调用，
     * 提示都发到主线程。请求交给微信时返回 true。
     */
    static boolean sendImage(Context context, Bitmap bitmap, String description, int scene) {
        Context app = context.getApplicationContext();
        IWXAPI api = WXAPIFactory.createWXAPI(app, Constant.WX_APPID, true);
        if (!api.isWXAppInstalled()) {
            toast(app, "您还未安装微信客户端");
            return false;
        }
        if (bitmap == null) {
            toast(app, "图片生成失败");
            return false;
        }
        api.registerApp(Constant.WX_APPID);

        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        if (description != null) {
            msg.description = description;
        }
        msg.thumbData = thumbData(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag carries the current time in milliseconds, so shares made in
        // different milliseconds get different tags.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        // sendReq reports only whether the request was handed to WeChat, not whether the user
        // finished sharing.
        boolean sent = api.sendReq(req);
        if (!sent) {
            toast(app, "分享失败");
        }
        return sent;
    }

    /**
     * 在主线程弹出 Toast
     */
    static void toast(final Context context, final String text) {
        // Toast cannot be shown from a thread without a looper, so posting here lets sendImage run
        // on a background thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static byte[] thumbData(Bitmap bitmap) {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // For example, a 1080 x 1920 image has a longest side of 1920 and a ratio of 150/1920 =
        // 0.078125, giving an 84 x 150 thumbnail; images already 150 or smaller keep ratio 1.
        float ratio = longest > THUMB_SIDE ? (float) THUMB_SIDE / longest : 1f;
        // Each side is at least 1 pixel, so a very thin image still scales to a valid bitmap.
        int w = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int h = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, w, h, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 85, out);
        // createScaledBitmap returns the source itself when the size is unchanged, and the
        // caller's bitmap must stay usable.
        if (thumb != bitmap) {
            thumb.recycle();
        }
        return out.toByteArray();
    }
}
