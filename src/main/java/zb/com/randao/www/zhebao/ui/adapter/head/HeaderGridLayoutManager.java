/*
 * Grid layout that gives header rows of a HeaderRecycleAdapter the full row width and child rows
 * one column each. It also passes the column count to the adapter's option object when that object
 * implements IAdjustCountOption.
 */
package zb.com.randao.www.zhebao.ui.adapter.head;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * HeaderRecycleAdapter 的网格布局：组头占满一行，子项每个占一列。
 * 若 AdapterOption 实现了 IAdjustCountOption，会把列数通过 setAdjustCount 告诉它。
 */
public class HeaderGridLayoutManager extends GridLayoutManager {

    public HeaderGridLayoutManager(Context context, final int spanCount, final HeaderRecycleAdapter adapter) {
        super(context, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example with spanCount 3: a header takes all 3 columns and each child takes 1,
                // so three children fill a row. getSpanCount() is read on each call, so a later
                // span change is followed.
                return adapter.isHeaderItem(position) ? getSpanCount() : 1;
            }
        });
        // Run after the span lookup is set; an option that does not implement IAdjustCountOption
        // is left alone.
        Object option = adapter.getHeaderAdapterOption();
        if (option instanceof IAdjustCountOption) {
            ((IAdjustCountOption) option).setAdjustCount(spanCount);
        }
    }
}
