/*
 * Draws a ring progress indicator. setCurrent clamps the value to 0..MAX and requests a redraw.
 * onDraw fits a centred square into the padded area, draws the full background ring, then draws
 * the progress arc clockwise from the top in proportion to the value.
 */
package zb.com.randao.www.zhebao.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import zb.com.randao.www.zhebao.R;

/**
 * 圆形进度条（安装包下载进度）：灰色底环，上面从 12 点方向顺时针画出 current/100 的红色圆弧。
 */
public class CircleProgressView extends View {

    private static final int MAX = 100;

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mCurrent = 0;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke width is 4 dp converted to pixels, for example 12 px at density 3; both paints
        // use it.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(stroke);
        mBgPaint.setColor(Color.parseColor("#DDDDDD"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(getResources().getColor(R.color.col_e213));
    }

    /**
     * 设置当前进度（0~100），超出范围的值会被截到边界，然后重绘。
     */
    public void setCurrent(int current) {
        // For example, -5 is stored as 0 and 130 as 100.
        if (current < 0) {
            current = 0;
        } else if (current > MAX) {
            current = MAX;
        }
        mCurrent = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting the oval by half the stroke keeps the stroke inside the square instead of cut
        // off at its edges.
        float half = mBgPaint.getStrokeWidth() / 2f;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        // Centres the square in the free space; a 200x100 view without padding gives size 100,
        // left 50 and top 0.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        mOval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(mOval, 0, 360, false, mBgPaint);
        // Android measures angles clockwise from 3 o'clock, so -90 starts at 12 o'clock; the float
        // multiply keeps fractional sweeps, so current 33 sweeps 118.8 degrees.
        canvas.drawArc(mOval, -90, 360f * mCurrent / MAX, false, mProgressPaint);
    }
}
