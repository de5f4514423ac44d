/*
 * Splits space across columns by position modulo spanCount, and adds bottom space to every row
 * except the last, using the state's item count to find where the last row starts.
 */
package zb.com.randao.www.zhebao.ui.view;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖向网格的间距（像素）：同一行的列之间平分 space（两边不留），
 * 除最后一行外每行下面留 space。
 */
public class SpaceItemDecoration3 extends RecyclerView.ItemDecoration {

    private int space;
    private int spanCount;

    public SpaceItemDecoration3(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount < 1 ? 1 : spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int column = position % spanCount;
        outRect.left = column * space / spanCount;
        // For example, spanCount 2 and space 20 give column 0 a left/right of 0/10 and column 1 a
        // left/right of 10/0, leaving a gap of 20 between them.
        outRect.right = space - (column + 1) * space / spanCount;
        int itemCount = state.getItemCount();
        // First position of the last row; 7 items in 3 columns give 6, so positions 0 to 5 get
        // bottom space.
        int lastRowStart = itemCount - 1 - (itemCount - 1) % spanCount;
        outRect.top = 0;
        outRect.bottom = position < lastRowStart ? space : 0;
    }
}
