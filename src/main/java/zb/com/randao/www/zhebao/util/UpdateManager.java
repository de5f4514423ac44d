/*
 * Opens a download link in a browser app through an ACTION_VIEW intent, reporting an empty link or
 * a missing browser with a short toast.
 */
package zb.com.randao.www.zhebao.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 版本更新：交给浏览器下载新版本
 */
public class UpdateManager {

    /**
     * 用浏览器打开下载地址。地址为空或没有可用的浏览器时提示用户。
     */
    public static void openBrowser(Context context, String url) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(context, "下载地址无效", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // NEW_TASK lets the call start an activity from a context that is not an Activity, such as
        // the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有找到可用的浏览器", Toast.LENGTH_SHORT).show();
        }
    }
}
