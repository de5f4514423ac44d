// Stand-in for the SectionedRecyclerView library (com.truizlop.sectionedrecyclerview), written for
// this project from its callers: only the members the app calls or overrides.
package com.truizlop.sectionedrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 分组列表适配器：每组前面一行标题，后面是该组的条目。
 * 子类给出组数、每组条目数、组标题，以及条目的创建和绑定；标题行用 getLayoutResource() 的布局，
 * 标题文字放进其中 id 为 getTitleTextID() 的 TextView（布局为 0 时用代码建的 TextView）。
 *
 * @param <VH> 条目的 ViewHolder
 */
public abstract class SimpleSectionedAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_SECTION_HEADER = -1;
    private static final int TYPE_ITEM = 0;

    /** 每个适配器位置所属的组 */
    private int[] sectionForPosition = new int[0];
    /** 每个适配器位置在组内的下标，标题行为 -1 */
    private int[] positionInSection = new int[0];
    private boolean mapped;

    protected abstract String getSectionHeaderTitle(int section);

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);

    /** 组标题行的布局，0 表示用代码建的 TextView */
    protected int getLayoutResource() {
        // Returns 0 here, so section titles are a plain TextView built in code. The library's
        // adapter supplies its own header layout by default.
        return 0;
    }

    /** 组标题布局里放标题文字的 TextView 的 id */
    protected int getTitleTextID() {
        // Returns 0 here. The library's default points at the title view inside its own header
        // layout.
        return 0;
    }

    @Override
    public int getItemCount() {
        // 数据可能随时被子类换掉（notifyDataSetChanged 不能覆写），每次取条目数时重建位置表
        buildMapping();
        // The library recomputes positions from a data observer when notify calls arrive. This
        // stub instead rebuilds the table on every getItemCount.
        return sectionForPosition.length;
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeaderPosition(position) ? TYPE_SECTION_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            View view;
            TextView title;
            if (getLayoutResource() != 0) {
                view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResource(), parent, false);
                title = getTitleTextID() != 0 ? (TextView) view.findViewById(getTitleTextID()) : null;
            } else {
                title = new TextView(parent.getContext());
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                        parent.getResources().getDisplayMetrics());
                title.setPadding(padding, padding, padding, padding);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                title.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                view = title;
            }
            return new HeaderViewHolder(view, title);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ensureMapping();
        int section = sectionForPosition[position];
        if (holder instanceof HeaderViewHolder) {
            TextView title = ((HeaderViewHolder) holder).title;
            if (title != null) {
                title.setText(getSectionHeaderTitle(section));
            }
        } else {
            onBindItemViewHolder((VH) holder, section, positionInSection[position]);
        }
    }

    /** 该位置是否是组标题行 */
    boolean isSectionHeaderPosition(int position) {
        ensureMapping();
        return position >= 0 && position < positionInSection.length && positionInSection[position] == -1;
    }

    private void ensureMapping() {
        if (!mapped) {
            buildMapping();
        }
    }

    private void buildMapping() {
        int sections = getSectionCount();
        int total = 0;
        for (int s = 0; s < sections; s++) {
            total += 1 + getItemCountForSection(s);
        }
        int[] sectionArr = new int[total];
        int[] inSectionArr = new int[total];
        int index = 0;
        for (int s = 0; s < sections; s++) {
            sectionArr[index] = s;
            inSectionArr[index] = -1;
            index++;
            int count = getItemCountForSection(s);
            for (int i = 0; i < count; i++) {
                sectionArr[index] = s;
                inSectionArr[index] = i;
                index++;
            }
        }
        sectionForPosition = sectionArr;
        positionInSection = inSectionArr;
        mapped = true;
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {

        final TextView title;

        HeaderViewHolder(View itemView, TextView title) {
            super(itemView);
            this.title = title;
        }
    }
}
