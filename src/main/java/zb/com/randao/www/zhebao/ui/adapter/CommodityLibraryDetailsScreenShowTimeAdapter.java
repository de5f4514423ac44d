/*
 * Option group whose items are plain strings shown as their own labels, using the base adapter's
 * row limit and tap callback.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.content.Context;

import java.util.List;

/**
 * 商品库筛选面板的上新时间列表（全部/1日内/2日内/3日内）。
 */
public class CommodityLibraryDetailsScreenShowTimeAdapter extends CommodityLibraryDetailsScreenShowAdapter<String> {

    public CommodityLibraryDetailsScreenShowTimeAdapter(Context context, List<String> data, int count) {
        super(context, data, count);
    }

    @Override
    protected String name(String bean) {
        // The string itself is the label, so whatever text the caller passes is shown.
        return bean;
    }

    public interface OnCheckedOnClickListener extends OnChecked<String> {
    }
}
