/*
 * Creates a loading dialog in the NoTheme style; the title feature is dropped before the content
 * is set, because window features must be requested first.
 */
package zb.com.randao.www.zhebao.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import zb.com.randao.www.zhebao.R;

/**
 * 加载框：无标题、透明背景，中间一个转圈的 ProgressBar。
 * 是否可取消由调用方通过 setCancelable / setCanceledOnTouchOutside 决定。
 */
public class RefreshDialog extends Dialog {

    public RefreshDialog(Context context) {
        super(context, R.style.NoTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_refresh);
    }
}
