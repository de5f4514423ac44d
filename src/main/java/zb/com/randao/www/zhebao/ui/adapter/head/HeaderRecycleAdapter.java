/*
 * Flattens a list of groups into one scrolling list where each group may be led by a header row.
 * locate is the single mapping from a list position to a group index and a child index, and
 * getItemCount, isHeaderItem, getItemViewType and onBindViewHolder all depend on it, so they agree
 * only while group contents, headerMap and the show flag stay unchanged between redraws. View
 * types, layouts and binding are delegated to IHeaderAdapterOption; this class decides only the
 * order.
 */
package zb.com.randao.www.zhebao.ui.adapter.head;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 分组列表适配器：每组 = 一个组头 + 若干子项。
 * groupList.get(g) 是第 g 组的子项，headerMap.get(g) 是第 g 组的组头数据；
 * 显示组头（setIsShowHeader(true)）且该组有组头数据时，组头排在该组子项前面。
 * 条目的类型、布局和数据绑定都交给 IHeaderAdapterOption。
 *
 * @param <T> 子项数据类型
 * @param <V> 组头数据类型
 */
public class HeaderRecycleAdapter<T, V> extends RecyclerView.Adapter<HeaderRecycleViewHolder> {

    private Context mContext;
    private IHeaderAdapterOption<T, V> mOption;
    private List<List<T>> mGroupList;
    /**
     * May be null; hasHeader then reports no header for any group.
     */
    private Map<Integer, V> mHeaderMap;
    /**
     * Headers stay hidden until setIsShowHeader(true).
     */
    private boolean mIsShowHeader = false;

    public HeaderRecycleAdapter(Context context, IHeaderAdapterOption<T, V> option, List<List<T>> groupList, Map<Integer, V> headerMap) {
        mContext = context;
        mOption = option;
        // A null group list means zero rows.
        mGroupList = groupList == null ? new ArrayList<List<T>>() : groupList;
        mHeaderMap = headerMap;
    }

    public IHeaderAdapterOption<T, V> getHeaderAdapterOption() {
        return mOption;
    }

    /**
     * 是否显示组头，改变后整表刷新
     */
    public void setIsShowHeader(boolean isShowHeader) {
        // Redraws only when the flag actually changes; calling with the current value does
        // nothing.
        if (mIsShowHeader != isShowHeader) {
            mIsShowHeader = isShowHeader;
            notifyDataSetChanged();
        }
    }

    private boolean hasHeader(int groupId) {
        // A group whose map entry is missing or null gets no header row even while headers are
        // shown.
        return mIsShowHeader && mHeaderMap != null && mHeaderMap.get(groupId) != null;
    }

    private int childCount(int groupId) {
        List<T> children = mGroupList.get(groupId);
        // A null child list counts as an empty group instead of failing.
        return children == null ? 0 : children.size();
    }

    /**
     * 把列表位置换算成 {组下标, 组内子项下标}，组头的子项下标为 -1；越界返回 null。
     */
    private int[] locate(int position) {
        // start is the list position where the current group begins. Example with headers shown,
        // group sizes 2 and 3, both with header data: 0 gives {0,-1}, 1 and 2 give {0,0} and
        // {0,1}, 3 gives {1,-1}, 4 to 6 give {1,0} to {1,2}, and 7 gives null. Each call walks the
        // groups from the start.
        int start = 0;
        for (int g = 0; g < mGroupList.size(); g++) {
            if (hasHeader(g)) {
                if (position == start) {
                    return new int[]{g, -1};
                }
                start++;
            }
            int count = childCount(g);
            // A group with zero children contributes only its header, if any, and the loop moves
            // on to the next group.
            if (position < start + count) {
                return new int[]{g, position - start};
            }
            start += count;
        }
        return null;
    }

    /**
     * 该位置是否为组头（网格布局中组头占满一行）
     */
    public boolean isHeaderItem(int position) {
        int[] loc = locate(position);
        return loc != null && loc[1] == -1;
    }

    @Override
    public int getItemCount() {
        // Uses the same hasHeader and childCount rules as locate, so positions 0 to count-1 always
        // map to a group.
        int count = 0;
        for (int g = 0; g < mGroupList.size(); g++) {
            if (hasHeader(g)) {
                count++;
            }
            count += childCount(g);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] loc = locate(position);
        boolean isHeader = loc[1] == -1;
        // Header rows are reported with childId -1, together with the current show flag, so the
        // option can choose a header type.
        return mOption.getItemViewType(position, loc[0], isHeader ? -1 : loc[1], isHeader, mIsShowHeader);
    }

    @NonNull
    @Override
    public HeaderRecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The option maps the view type to a layout resource, and the row is inflated into the
        // parent without attaching it.
        View view = LayoutInflater.from(mContext).inflate(mOption.getLayoutId(viewType), parent, false);
        // Called on every new row view before the holder is created, with this adapter passed in.
        mOption.onCreateViewEverytime(view, parent, this, viewType);
        return new HeaderRecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HeaderRecycleViewHolder holder, int position) {
        int[] loc = locate(position);
        if (loc[1] == -1) {
            // Header data is read from the map again at bind time, so the map's current value is
            // shown.
            mOption.setHeaderHolder(loc[0], mHeaderMap.get(loc[0]), holder);
        } else {
            // Children are bound with group index, child index and list position, plus the element
            // taken from that group's list.
            mOption.setViewHolder(loc[0], loc[1], position, mGroupList.get(loc[0]).get(loc[1]), holder);
        }
    }

    /**
     * 决定条目类型、布局并绑定数据
     *
     * @param <T> 子项数据类型
     * @param <V> 组头数据类型
     */
    public interface IHeaderAdapterOption<T, V> {

        /**
         * 组头的类型
         *
         * @param groupId  组下标
         * @param position 列表位置
         */
        int getHeaderViewType(int groupId, int position);

        /**
         * 条目的类型
         *
         * @param position     列表位置
         * @param groupId      组下标
         * @param childId      组内子项下标，组头为 -1
         * @param isHeaderItem 是否组头
         * @param isShowHeader 当前是否显示组头
         */
        int getItemViewType(int position, int groupId, int childId, boolean isHeaderItem, boolean isShowHeader);

        /**
         * 类型对应的布局
         */
        int getLayoutId(int viewType);

        /**
         * 绑定组头
         */
        void setHeaderHolder(int groupId, V header, HeaderRecycleViewHolder holder);

        /**
         * 绑定子项
         */
        void setViewHolder(int groupId, int childId, int position, T itemData, HeaderRecycleViewHolder holder);

        /**
         * 每次新建条目 View 后调用
         */
        void onCreateViewEverytime(@NonNull View itemView, @NonNull ViewGroup parentView, @NonNull HeaderRecycleAdapter adapter, int viewType);
    }
}
