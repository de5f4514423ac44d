/*
 * Reads the app's own versionName from the package manager, falling back to "0" when the package
 * lookup fails or the name is absent.
 */
package zb.com.randao.www.zhebao.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 当前应用的信息
 */
public class AppUtils {

    /**
     * 清单里的 versionName，例如 "1.0"。取不到时返回 "0"，调用方仍能按数字解析。
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName can be null when the manifest does not set it.
            if (info.versionName != null) {
                return info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "0";
    }
}
