/*
 * Caches child-view lookups for one RecyclerView row in a SparseArray keyed by view id, so each
 * found id is searched in itemView only once.
 */
package zb.com.randao.www.zhebao.ui.adapter.head;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * HeaderRecycleAdapter 通用的 ViewHolder，getView 按 id 查找条目里的 View 并缓存。
 */
public class HeaderRecycleViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews = new SparseArray<>();

    public HeaderRecycleViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * 找不到时返回 null
     */
    public View getView(@IdRes int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // A missing id is not cached, so it is searched again on every call.
            if (view != null) {
                mViews.put(id, view);
            }
        }
        return view;
    }
}
