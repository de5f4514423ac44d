/*
 * Builds and shows a login prompt AlertDialog whose positive button opens LoginActivity and whose
 * negative button only closes it. The context given to the constructor is both the dialog's owner
 * and the context used to start the login screen.
 */
package zb.com.randao.www.zhebao.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import zb.com.randao.www.zhebao.ui.activity.LoginActivity;

/**
 * 常用对话框
 */
public class DialogUtil {
    private Context mContext;

    /**
     * context 要是 Activity，对话框才能显示
     */
    public DialogUtil(Context context) {
        mContext = context;
    }

    /**
     * 未登录提示：message 为提示文字，确定按钮（sure）去登录页，取消按钮（cancel）只关闭对话框
     */
    public void jumpLoginTips(String message, String sure, String cancel) {
        // Skips showing when the owning activity is finishing; non-Activity contexts pass this
        // check.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        // Starting an activity from a non-Activity context needs NEW_TASK.
                        if (!(mContext instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        mContext.startActivity(intent);
                    }
                })
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
