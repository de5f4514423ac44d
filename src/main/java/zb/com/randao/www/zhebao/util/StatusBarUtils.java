/*
 * Sizes the toptop view inside a given header to the system status bar height, so the header's
 * content starts below the status bar. The activity and header id are kept from construction, and
 * windowManager must run after the activity's layout is set, or the lookups find nothing.
 */
package zb.com.randao.www.zhebao.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import zb.com.randao.www.zhebao.R;

/**
 * 沉浸式状态栏：把标题栏里的 toptop 占位条撑到状态栏的高度
 */
public class StatusBarUtils {
    private Activity activity;
    private int headId;

    /**
     * headId 是包含 R.id.toptop 占位条的标题栏
     */
    public StatusBarUtils(Activity activity, int headId) {
        this.activity = activity;
        this.headId = headId;
    }

    /**
     * API 19 起生效。找不到标题栏、占位条或系统的 status_bar_height 时不做处理（高度为 0）。
     */
    public void windowManager() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return;
        }
        View head = activity.findViewById(headId);
        if (head == null) {
            return;
        }
        View toptop = head.findViewById(R.id.toptop);
        if (toptop == null) {
            return;
        }
        int height = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = activity.getResources().getDimensionPixelSize(resourceId);
        }
        // Existing layout params are reused so the parent's params subclass and its other fields
        // survive; only the width and height are replaced.
        ViewGroup.LayoutParams params = toptop.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = height;
        }
        toptop.setLayoutParams(params);
    }
}
