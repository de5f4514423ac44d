/*
 * Resolves color and drawable ids against the application object from MyApp, so callers need only
 * the resource id; ContextCompat picks the right framework call for the running API level.
 */
package zb.com.randao.www.zhebao.util;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import zb.com.randao.www.zhebao.ui.MyApp;

/**
 * 通过应用上下文读取颜色和图片资源，适配器里不用再传 Context
 */
public class ResourceManager {

    /**
     * 颜色资源的 ARGB 值
     */
    public static int getColResource(int colorId) {
        return ContextCompat.getColor(MyApp.getMyApplication(), colorId);
    }

    /**
     * 图片资源，每次返回新的 Drawable
     */
    public static Drawable getDrawableResource(int drawableId) {
        return ContextCompat.getDrawable(MyApp.getMyApplication(), drawableId);
    }
}
