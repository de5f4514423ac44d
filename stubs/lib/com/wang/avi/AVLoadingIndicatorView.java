// Stand-in for the AVLoadingIndicatorView library (com.wang.avi), written for this project from
// its callers: they only inflate it from a layout and bind it, so it has just the constructors.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 加载中转圈：一圈 8 个圆点，亮点按顺时针转动，显示时一直重绘。
 */
public class AVLoadingIndicatorView extends View {

    private static final int DOT_COUNT = 8;
    /** 转一圈的时长 */
    private static final long CYCLE = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int defaultSize;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        // Colour and shape are fixed here. The library reads the indicator type and colour from
        // layout attributes, which this stub ignores.
        paint.setColor(0xFF888888);
        defaultSize = (int) (40 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        float dotRadius = size / 10;
        float ringRadius = size / 2 - dotRadius;
        // 当前最亮的点，其后的点依次变暗
        int head = (int) ((SystemClock.uptimeMillis() % CYCLE) * DOT_COUNT / CYCLE);
        for (int i = 0; i < DOT_COUNT; i++) {
            double angle = 2 * Math.PI * i / DOT_COUNT - Math.PI / 2;
            int age = (head - i + DOT_COUNT) % DOT_COUNT;
            paint.setAlpha(255 - age * 200 / DOT_COUNT);
            float scale = 1f - age * 0.5f / DOT_COUNT;
            canvas.drawCircle(cx + (float) (ringRadius * Math.cos(angle)),
                    cy + (float) (ringRadius * Math.sin(angle)), dotRadius * scale, paint);
        }
        if (isShown()) {
            postInvalidateDelayed(CYCLE / DOT_COUNT);
        }
    }
}
