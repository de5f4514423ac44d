/*
 * Shows a full-screen focusable popup holding a title, a RatingBar and cancel and submit buttons,
 * centered over the activity's decor view by showReveal. The constructor wires every click: the
 * backdrop dismisses, the inner box swallows taps, cancel notifies and then dismisses, and submit
 * rounds the rating and passes it on only when at least one star is chosen. The activity reference
 * serves the finishing check and the toast.
 */
package zb.com.randao.www.zhebao.ui.view.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import zb.com.randao.www.zhebao.R;

/**
 * 评价弹窗：标题 + 五颗星打分 + 取消/提交。
 * 取消：回调 onCancelClick 后自动关闭；提交：把星数（1~5）交给 onComitClick，是否关闭由调用方决定。
 * 点击弹窗外的半透明背景也会关闭。
 */
public class DialogPopup extends PopupWindow {

    private Activity mActivity;
    private RatingBar mRatingBar;

    public DialogPopup(Activity activity, String title, final CancelClick cancelClick, final ComitClick comitClick) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_dialog, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mActivity = activity;
        View contentView = getContentView();
        // A non-null background, even a transparent one, is what lets PopupWindow react to outside
        // touches and the back key on older platform versions.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setAnimationStyle(android.R.style.Animation_Dialog);

        ((TextView) contentView.findViewById(R.id.popup_dialog_title)).setText(title);
        mRatingBar = contentView.findViewById(R.id.popup_dialog_rating);

        // 点半透明背景关闭，点中间的框不关闭
        contentView.findViewById(R.id.popup_dialog_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Making the inner box clickable with no listener consumes its taps, so they never reach
        // the backdrop's dismiss handler.
        contentView.findViewById(R.id.popup_dialog_content).setOnClickListener(null);
        contentView.findViewById(R.id.popup_dialog_content).setClickable(true);

        contentView.findViewById(R.id.popup_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelClick != null) {
                    // The callback runs before dismiss, so the popup is still showing while the
                    // caller reacts.
                    cancelClick.onCancelClick(DialogPopup.this);
                }
                dismiss();
            }
        });
        contentView.findViewById(R.id.popup_dialog_comit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Math.round turns a half-star rating into whole stars: 2.5 becomes 3, while 0.4
                // becomes 0 and is rejected below.
                int score = Math.round(mRatingBar.getRating());
                if (score < 1) {
                    Toast.makeText(mActivity, "请选择评分", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (comitClick != null) {
                    // Submit never dismisses; the callback owns closing the popup.
                    comitClick.onComitClick(DialogPopup.this, score);
                }
            }
        });
    }

    /**
     * 在当前页面中间弹出
     */
    public void showReveal() {
        // Skips showing when the activity is finishing, since its window is going away.
        if (mActivity.isFinishing()) {
            return;
        }
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public interface CancelClick {
        void onCancelClick(DialogPopup dialogPopup);
    }

    public interface ComitClick {
        /**
         * @param score 星数 1~5
         */
        void onComitClick(DialogPopup dialogPopup, int score);
    }
}
