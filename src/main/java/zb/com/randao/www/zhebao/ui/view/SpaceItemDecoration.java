/*
 * Works out each item's offsets from its position. After optionally skipping headers, the position
 * gives a column and whether the item is in the first line. Fixed formulas then split spacing
 * across the columns so that each pair of adjacent offsets adds up to spacing.
 */
package zb.com.randao.www.zhebao.ui.view;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格/列表的条目间距（像素）。
 * 竖向列表：同一行的列之间平分 spacing，行与行之间隔 spacing；
 * 横向列表（isHorizontal）：同一列的行之间平分 spacing，列与列之间隔 spacing。
 * includeEdge 为 true 时最外一圈也留 spacing；hasHeader 为 true 时前面的头部（HeaderRecyclerView
 * 的头部个数，普通 RecyclerView 按 1 个算）不留间距，也不算进列号。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private boolean hasHeader;
    private boolean isHorizontal;

    public SpaceItemDecoration(int spanCount, int spacing, boolean includeEdge, boolean hasHeader, boolean isHorizontal) {
        // Clamped to at least 1 so the modulo and the divisions below never divide by zero.
        this.spanCount = spanCount < 1 ? 1 : spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.hasHeader = hasHeader;
        this.isHorizontal = isHorizontal;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position get no offsets.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (hasHeader) {
            int headerCount = parent instanceof HeaderRecyclerView ? ((HeaderRecyclerView) parent).getHeaderCount() : 1;
            if (position < headerCount) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            position -= headerCount;
        }
        int column = position % spanCount;
        // 与 column 垂直方向上的"第一排"
        boolean firstLine = position < spanCount;

        int start, end, before = 0, after = 0;
        if (includeEdge) {
            // With edges, spanCount 3 and spacing 30 give start/end of 30/10, 20/20 and 10/30, so
            // the outer edges are 30 and each inner gap is 10 + 20 = 30.
            start = spacing - column * spacing / spanCount;
            end = (column + 1) * spacing / spanCount;
            if (firstLine) {
                before = spacing;
            }
            after = spacing;
        } else {
            // Without edges, the same case gives 0/20, 10/10 and 20/0, keeping inner gaps at 30
            // and outer edges at 0.
            start = column * spacing / spanCount;
            end = spacing - (column + 1) * spacing / spanCount;
            if (!firstLine) {
                before = spacing;
            }
        }

        // The horizontal case swaps the axes: line spacing goes left and right, and column spacing
        // goes top and bottom.
        if (isHorizontal) {
            outRect.set(before, start, after, end);
        } else {
            outRect.set(start, before, end, after);
        }
    }
}
