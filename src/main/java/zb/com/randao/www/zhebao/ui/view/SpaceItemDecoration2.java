/*
 * Gives every item the same four offsets, except the header positions at the front when hasHeader
 * is set, which get none.
 */
package zb.com.randao.www.zhebao.ui.view;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 每个条目四周固定留出 left/top/right/bottom 像素的间距。
 * hasHeader 为 true 时前面的头部（HeaderRecyclerView 的头部个数，普通 RecyclerView 按 1 个算）不留间距。
 */
public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {

    private int left;
    private int top;
    private int right;
    private int bottom;
    private boolean hasHeader;

    public SpaceItemDecoration2(int left, int top, int right, int bottom, boolean hasHeader) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.hasHeader = hasHeader;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position skips the header check and gets the full offsets; a
        // plain RecyclerView counts only position 0 as a header.
        if (hasHeader && position != RecyclerView.NO_POSITION) {
            int headerCount = parent instanceof HeaderRecyclerView ? ((HeaderRecyclerView) parent).getHeaderCount() : 1;
            if (position < headerCount) {
                outRect.set(0, 0, 0, 0);
                return;
            }
        }
        outRect.set(left, top, right, bottom);
    }
}
