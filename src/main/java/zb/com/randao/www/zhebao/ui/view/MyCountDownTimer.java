/*
 * Drives a verification-code button from an Android CountDownTimer: the constructor remembers the
 * button's text, each tick disables the button and shows the whole seconds left, and finish
 * restores the text and enables the button again.
 */
package zb.com.randao.www.zhebao.ui.view;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码的倒计时：计时期间按钮不可点并显示剩余秒数，结束后恢复原来的文字并重新可点。
 */
public class MyCountDownTimer extends CountDownTimer {

    private TextView mTextView;
    /**
     * 开始计时前按钮上的文字，结束时还原
     */
    private CharSequence mOriginalText;

    /**
     * @param millisInFuture    总时长（毫秒）
     * @param countDownInterval 间隔（毫秒）
     * @param textView          获取验证码的按钮（Button 也是 TextView）
     */
    public MyCountDownTimer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        // Captured at construction, so text set on the button later is not what onFinish restores.
        mOriginalText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 向上取整，60000 毫秒的计时第一下显示 60s
        long seconds = (millisUntilFinished + 999) / 1000;
        mTextView.setEnabled(false);
        mTextView.setText(seconds + "s后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText(mOriginalText);
        mTextView.setEnabled(true);
    }
}
