package zb.com.randao.www.zhebao.util;

import android.content.Context;

/**
 * 尺寸单位换算
 */
public class UnitUtils {

    /**
     * dp 转 px，四舍五入。例如密度 3.0 时 50dp 为 150px。
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
