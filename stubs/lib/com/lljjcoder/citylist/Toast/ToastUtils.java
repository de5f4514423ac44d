// Stand-in for the CityPickerView library (com.lljjcoder), written for this project from its
// callers: only the members the app calls.
package com.lljjcoder.citylist.Toast;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示
 */
public class ToastUtils {

    /** 弹出一条短时间的 Toast */
    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
