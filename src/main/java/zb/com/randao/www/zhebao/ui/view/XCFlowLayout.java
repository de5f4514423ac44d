/*
 * Lays out children left to right in rows, wrapping to a new row when the next child plus its
 * margins would overflow the width inside the padding, and turns taps on children into a selection
 * toggle plus a position callback. onMeasure and onLayout walk the children with the same wrapping
 * rule, so the rows counted for the size are the rows that get placed; both skip GONE children.
 * Margins work because every LayoutParams path yields MarginLayoutParams, which the casts in
 * measure and layout rely on. One listener field is read by setOnClickListener, which binds
 * existing children, and by onViewAdded, which binds later ones.
 */
package zb.com.randao.www.zhebao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import zb.com.randao.www.zhebao.R;

/**
 * 流式布局：子 View 从左到右排列，一行放不下就换到下一行（子 View 的 margin 有效）。
 * setOnClickListener(XCFlowLayout.OnClickListener) 后，点击第 i 个子 View 会切换它的选中状态
 * （TextView 选中时文字变红），并回调 onClick(i)。
 */
public class XCFlowLayout extends ViewGroup {

    /**
     * Null until setOnClickListener is called; while null, newly added children get no click
     * handler, and already bound handlers still toggle selection but skip the callback.
     */
    private OnClickListener mOnClickListener;

    public XCFlowLayout(Context context) {
        super(context);
    }

    public XCFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // 可用宽度；UNSPECIFIED 时不换行
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        // lineWidth and lineHeight track the row being filled; maxWidth is the widest finished row
        // and totalHeight sums the heights of finished rows.
        int lineWidth = 0, lineHeight = 0;
        int maxWidth = 0, totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Zero used width and height are passed, so each child is measured against the whole
            // parent spec minus padding and its own margins, regardless of what earlier children
            // on the row took.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test puts a child wider than the line on the current empty row
            // instead of opening an empty row. Example: maxLineWidth 300, row at 200, next child
            // 120 wide with margins gives 320 > 300, so it starts row two.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                // 换行
                maxWidth = Math.max(maxWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last row is never closed inside the loop, so it is folded in here; with no visible
        // children both stay 0 and the size is just the padding.
        maxWidth = Math.max(maxWidth, lineWidth);
        totalHeight += lineHeight;

        int width = maxWidth + getPaddingLeft() + getPaddingRight();
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        // EXACTLY takes the parent size, AT_MOST caps the content size at it, UNSPECIFIED uses the
        // content size. Example: AT_MOST 400 with content width 520 gives 400.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : (widthMode == MeasureSpec.AT_MOST ? Math.min(width, widthSize) : width),
                heightMode == MeasureSpec.EXACTLY ? heightSize : (heightMode == MeasureSpec.AT_MOST ? Math.min(height, heightSize) : height));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Wraps against the final width and repeats onMeasure's rule, so each child lands on the
        // row it was counted in.
        int maxLineWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineWidth = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                top += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            // Children are placed from measured sizes only; left and top margins offset the drawn
            // box, while the full margin width advances lineWidth.
            int cl = left + lineWidth + lp.leftMargin;
            int ct = top + lp.topMargin;
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Used for children inflated from XML, so their layout_margin attributes are read.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Converts params from addView or another parent; margins are kept when present, otherwise
        // they start at 0.
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for plain LayoutParams makes ViewGroup convert them through
        // generateLayoutParams, which keeps the MarginLayoutParams casts in onMeasure and onLayout
        // from failing.
        return p instanceof MarginLayoutParams;
    }

    /**
     * 设置子 View 的点击回调（包括之后再添加的子 View）。
     */
    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
        // This overloads View.setOnClickListener because the parameter is the nested interface;
        // calling it again rebinds every current child, replacing any click listener they already
        // had.
        for (int i = 0; i < getChildCount(); i++) {
            bindChild(getChildAt(i));
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Children added before any listener is set are bound later by the loop in
        // setOnClickListener.
        if (mOnClickListener != null) {
            bindChild(child);
        }
    }

    private void bindChild(final View child) {
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换选中状态
                boolean selected = !v.isSelected();
                // Selection is toggled on the tapped view itself, so each child keeps its own
                // state and several can be selected at once.
                v.setSelected(selected);
                if (v instanceof TextView) {
                    ((TextView) v).setTextColor(getResources().getColor(selected ? R.color.col_e213 : R.color.col_9999));
                }
                if (mOnClickListener != null) {
                    // indexOfChild is looked up at tap time, so the position counts every child,
                    // GONE ones included, in current child order.
                    mOnClickListener.onClick(indexOfChild(v));
                }
            }
        });
    }

    /**
     * position 为被点击的子 View 的下标（按添加顺序）
     */
    public interface OnClickListener {
        void onClick(int position);
    }
}
