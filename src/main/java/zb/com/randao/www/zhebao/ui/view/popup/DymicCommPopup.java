/*
 * Shows a full-width comment input popup anchored to the bottom, raises the soft keyboard on show
 * and hides it on dismiss. showReveal anchors to the activity's decor view, focuses the EditText
 * and then asks for the keyboard after a short delay. The send button trims the text, rejects
 * empty input with a toast, and otherwise reports it with isAdd true and dismisses. The overridden
 * dismiss hides the keyboard before closing, whichever caller triggers it.
 */
package zb.com.randao.www.zhebao.ui.view.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import zb.com.randao.www.zhebao.R;

/**
 * 底部评论输入框：弹出时自动打开软键盘，点"发送"把输入内容交给 onSendClick 后关闭。
 * 内容为空时只提示，不回调。
 */
public class DymicCommPopup extends PopupWindow {

    private Activity mActivity;
    private EditText mEdit;

    public DymicCommPopup(Activity activity, final LiveCommentSendClick sendClick) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_dymic_comm, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
        final View contentView = getContentView();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setAnimationStyle(android.R.style.Animation_InputMethod);
        // 软键盘弹出时把输入框顶上去
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // INPUT_METHOD_NEEDED lets the popup window interact with the keyboard and sit above it
        // rather than behind it.
        setInputMethodMode(INPUT_METHOD_NEEDED);

        mEdit = contentView.findViewById(R.id.popup_dymic_comm_edit);
        contentView.findViewById(R.id.popup_dymic_comm_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of trim, a message of only spaces counts as empty, and the trimmed text
                // is what gets sent.
                String msg = mEdit.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    Toast.makeText(mActivity, "请输入评论内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (sendClick != null) {
                    // 这里总是新增一条评论
                    sendClick.onSendClick(contentView, true, msg);
                }
                // Runs after the callback and also hides the keyboard through the override below.
                dismiss();
            }
        });
    }

    /**
     * 从页面底部弹出并打开软键盘
     */
    public void showReveal() {
        if (mActivity.isFinishing()) {
            return;
        }
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Focus comes first because showSoftInput acts on the focused view.
        mEdit.requestFocus();
        // The request is posted with a delay so it runs after the popup window has been shown and
        // laid out.
        mEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(mEdit, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 100);
    }

    @Override
    public void dismiss() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the EditText's window token, which is the popup's window, so it must run before
            // super.dismiss removes that window.
            imm.hideSoftInputFromWindow(mEdit.getWindowToken(), 0);
        }
        super.dismiss();
    }

    public interface LiveCommentSendClick {
        /**
         * @param contentView 弹窗的内容 View
         * @param isAdd       是否新增评论（本弹窗总是 true）
         * @param msg         输入的评论内容（已去掉首尾空格）
         */
        void onSendClick(View contentView, boolean isAdd, String msg);
    }
}
