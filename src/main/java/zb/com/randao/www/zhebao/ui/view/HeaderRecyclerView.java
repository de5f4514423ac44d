/*
 * Adds fixed header views to a RecyclerView. Every adapter passed to setAdapter is wrapped in a
 * private HeaderAdapter, which lists the headers first and then the inner items shifted by the
 * header count. The wrapper, the grid span lookup and getHeaderCount all read the shared
 * mHeaderViews list, so positions everywhere are offset by its size. An observer re-sends the
 * inner adapter's change notifications with that offset. setLayoutManager installs a span lookup
 * that gives each header a full row in a GridLayoutManager; in a staggered grid, headers get full
 * span when they are bound.
 */
package zb.com.randao.www.zhebao.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以添加头部的 RecyclerView。
 * addHeaderView 添加的 View 排在列表最前面，之后 setAdapter 设置的适配器的条目排在头部后面；
 * 没有设置适配器时也会显示头部。网格布局下头部占满一整行。
 */
public class HeaderRecyclerView extends RecyclerView {

    /**
     * List order is position order: index i is adapter position i and has view type
     * TYPE_HEADER_BASE + i.
     */
    private final List<View> mHeaderViews = new ArrayList<>();
    /**
     * Null until the first setAdapter or addHeaderView; after that it wraps the current inner
     * adapter, which may be null.
     */
    private HeaderAdapter mHeaderAdapter;

    public HeaderRecyclerView(Context context) {
        super(context);
    }

    public HeaderRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 添加一个头部，多个头部按添加顺序排列。
     */
    public void addHeaderView(View header) {
        // Null and already-added views are ignored, so a header cannot take two positions.
        if (header == null || mHeaderViews.contains(header)) {
            return;
        }
        mHeaderViews.add(header);
        if (mHeaderAdapter == null) {
            // 还没有适配器：先只显示头部
            setAdapter(null);
        } else {
            // The new header goes at the end of the header block; the third header is inserted at
            // position 2, and the inner items shift down by one.
            mHeaderAdapter.notifyItemInserted(mHeaderViews.size() - 1);
        }
    }

    public int getHeaderCount() {
        return mHeaderViews.size();
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The old wrapper stops listening to its inner adapter, so it no longer forwards
        // notifications once replaced.
        if (mHeaderAdapter != null) {
            mHeaderAdapter.release();
        }
        // A wrapper is created even for a null adapter, which is how headers show with no inner
        // adapter.
        mHeaderAdapter = new HeaderAdapter(adapter);
        super.setAdapter(mHeaderAdapter);
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            // Skipping an existing HeaderSpanSizeLookup stops the lookup from being wrapped again
            // when the same manager is set twice.
            if (!(old instanceof HeaderSpanSizeLookup)) {
                grid.setSpanSizeLookup(new HeaderSpanSizeLookup(grid, old));
            }
        }
        super.setLayoutManager(layout);
    }

    /**
     * 头部占满一行，其余条目交给原来的 SpanSizeLookup（位置去掉头部个数）。
     */
    private class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager mGrid;
        private final GridLayoutManager.SpanSizeLookup mOld;

        HeaderSpanSizeLookup(GridLayoutManager grid, GridLayoutManager.SpanSizeLookup old) {
            mGrid = grid;
            mOld = old;
        }

        @Override
        public int getSpanSize(int position) {
            if (position < mHeaderViews.size()) {
                return mGrid.getSpanCount();
            }
            // Non-header positions go to the previous lookup with the headers removed; with 2
            // headers, position 5 is asked as position 3.
            return mOld == null ? 1 : mOld.getSpanSize(position - mHeaderViews.size());
        }
    }

    private static class HeaderHolder extends ViewHolder {
        HeaderHolder(View itemView) {
            super(itemView);
            // 头部 View 只有一个，不能进缓存池被别的位置复用
            setIsRecyclable(false);
        }
    }

    /**
     * 包装外部适配器：位置 0..头部数-1 是头部，之后是外部适配器的条目。
     */
    private class HeaderAdapter extends Adapter<ViewHolder> {
        /**
         * 头部的 viewType 从这里往上数，避开外部适配器常用的 0 以上的类型
         */
        private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE;

        private final Adapter mInner;
        /**
         * Re-posts each inner change on the wrapper, shifted by the current header count; with 2
         * headers, an insert of 3 items at 0 becomes an insert of 3 at position 2.
         */
        private final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // 外部适配器只会报单条移动
                notifyItemMoved(fromPosition + mHeaderViews.size(), toPosition + mHeaderViews.size());
            }
        };

        HeaderAdapter(Adapter inner) {
            mInner = inner;
            if (mInner != null) {
                // Set before any observer registers on the wrapper, because RecyclerView rejects
                // changing stable-id mode while observers are attached; the value mirrors the
                // inner adapter's.
                setHasStableIds(mInner.hasStableIds());
                mInner.registerAdapterDataObserver(mObserver);
            }
        }

        /**
         * Called by setAdapter on the outgoing wrapper; does nothing when there is no inner
         * adapter.
         */
        void release() {
            if (mInner != null) {
                mInner.unregisterAdapterDataObserver(mObserver);
            }
        }

        private boolean isHeader(int position) {
            return position < mHeaderViews.size();
        }

        @Override
        public int getItemCount() {
            // With no inner adapter the list holds only the headers.
            return mHeaderViews.size() + (mInner == null ? 0 : mInner.getItemCount());
        }

        @Override
        public int getItemViewType(int position) {
            if (isHeader(position)) {
                // Headers get consecutive types counting up from Integer.MIN_VALUE, so two headers
                // use MIN_VALUE and MIN_VALUE + 1, and each header gets its own holder type.
                return TYPE_HEADER_BASE + position;
            }
            return mInner.getItemViewType(position - mHeaderViews.size());
        }

        @Override
        public long getItemId(int position) {
            if (isHeader(position)) {
                // Header ids start at Long.MIN_VALUE and differ by position, so no two headers
                // share an id when stable ids are on.
                return Long.MIN_VALUE + position;
            }
            return mInner.getItemId(position - mHeaderViews.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Reverses the type mapping, so MIN_VALUE + 1 gives index 1; any type outside the
            // header range goes to the inner adapter.
            int index = viewType - TYPE_HEADER_BASE;
            if (index >= 0 && index < mHeaderViews.size()) {
                View header = mHeaderViews.get(index);
                // A View can have only one parent, so the header is detached from any previous
                // parent before it is used as an item view.
                if (header.getParent() instanceof ViewGroup) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                return new HeaderHolder(header);
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (holder instanceof HeaderHolder) {
                // Headers need no binding; only their span is adjusted.
                setFullSpan(holder);
                return;
            }
            mInner.onBindViewHolder(holder, position - mHeaderViews.size());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (holder instanceof HeaderHolder) {
                setFullSpan(holder);
                return;
            }
            mInner.onBindViewHolder(holder, position - mHeaderViews.size(), payloads);
        }

        /**
         * 瀑布流布局下头部也占满一行
         */
        private void setFullSpan(ViewHolder holder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            // Header holders do not belong to the inner adapter, so lifecycle callbacks for them
            // are not forwarded; the unchecked casts come from the raw inner Adapter type.
            if (!(holder instanceof HeaderHolder) && mInner != null) {
                mInner.onViewRecycled(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
            if (!(holder instanceof HeaderHolder) && mInner != null) {
                return mInner.onFailedToRecycleView(holder);
            }
            // For headers this returns false, so RecyclerView does not recycle the holder.
            return false;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof HeaderHolder) && mInner != null) {
                mInner.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof HeaderHolder) && mInner != null) {
                mInner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            // Attach and detach are forwarded so the inner adapter sees the RecyclerView it is
            // shown in.
            if (mInner != null) {
                mInner.onAttachedToRecyclerView(recyclerView);
            }
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            if (mInner != null) {
                mInner.onDetachedFromRecyclerView(recyclerView);
            }
        }
    }
}
