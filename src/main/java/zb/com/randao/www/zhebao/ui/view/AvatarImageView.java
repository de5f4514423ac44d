/*
 * Draws an ImageView through a circular clip: onSizeChanged rebuilds a circle path from the
 * current size, and onDraw clips the canvas to that path before ImageView draws the image.
 */
package zb.com.randao.www.zhebao.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：图片按 CENTER_CROP 铺满，再裁成以控件中心为圆心、短边为直径的圆。
 */
public class AvatarImageView extends ImageView {

    private final Path mClipPath = new Path();

    public AvatarImageView(Context context) {
        this(context, null);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 头像总是铺满圆形区域
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClipPath.reset();
        // The radius is half the shorter side; for example, 200x120 gives a circle centred at
        // (100, 60) with radius 60.
        float radius = Math.min(w, h) / 2f;
        mClipPath.addCircle(w / 2f, h / 2f, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before the first size pass the path is empty, so the image is drawn without a clip.
        if (getDrawable() == null || mClipPath.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        // Saving and restoring around the clip keeps it from affecting anything drawn after
        // super.onDraw.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
