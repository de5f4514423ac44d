/*
 * Builds a confirm dialog from a fixed layout. The constructor inflates it, caches the title,
 * content, both buttons and the divider, makes both buttons dismiss by default and sizes the
 * window. The setters then change texts and visibility or replace a button's click listener.
 */
package zb.com.randao.www.zhebao.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import zb.com.randao.www.zhebao.R;

/**
 * 通用确认框：标题"提示"、一段内容、确定/取消两个按钮。
 * 内容和按钮文字由 setCancel 设置；两个按钮默认都只关闭对话框，
 * setBtnOkClick / setCancelOkClick 换成调用方自己的点击事件（需要关闭时由调用方 dismiss）。
 */
public class CommonDialog extends Dialog {

    private TextView mTitle;
    private TextView mContent;
    private TextView mOk;
    private TextView mCancel;
    private View mLine;

    public CommonDialog(Context context) {
        super(context, R.style.NoTheme);
        // Window features must be requested before setContentView; otherwise the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        mTitle = findViewById(R.id.dialog_common_title);
        mContent = findViewById(R.id.dialog_common_content);
        mOk = findViewById(R.id.dialog_common_ok);
        mCancel = findViewById(R.id.dialog_common_cancel);
        mLine = findViewById(R.id.dialog_common_line);

        // One shared listener is the default for both buttons until a setter replaces it.
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        mOk.setOnClickListener(dismiss);
        mCancel.setOnClickListener(dismiss);

        // 宽度取屏幕的 4/5
        Window window = getWindow();
        if (window != null) {
            // The multiply runs before the divide in integer math; for example, a screen 1080 px
            // wide gives 864.
            int width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * @param content    提示内容
     * @param okText     确定按钮文字
     * @param cancelText 取消按钮文字
     * @param showTitle  是否显示标题"提示"
     */
    public void setCancel(String content, String okText, String cancelText, boolean showTitle) {
        mContent.setText(content);
        mOk.setText(okText);
        mCancel.setText(cancelText);
        mTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
    }

    /**
     * false 时隐藏取消按钮（例如强制更新），只剩确定按钮。
     */
    public void setShowCancel(boolean showCancel) {
        mCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        // The divider follows the cancel button's visibility.
        mLine.setVisibility(showCancel ? View.VISIBLE : View.GONE);
    }

    public void setBtnOkClick(View.OnClickListener listener) {
        mOk.setOnClickListener(listener);
    }

    public void setCancelOkClick(View.OnClickListener listener) {
        mCancel.setOnClickListener(listener);
    }
}
