/*
 * Category option group that can set the selected index in the same call as new data. It inherits
 * labels and taps from the classify adapter and adds one add overload.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.content.Context;

import java.util.List;

import zb.com.randao.www.zhebao.service.entity.CategoryResponse;

/**
 * 商品库筛选面板的总类（一级分类）列表，换总类时由调用方指定选中项。
 */
public class CommodityLibraryDetailsScreenShowClassifyTotalAdapter extends CommodityLibraryDetailsScreenShowClassifyAdapter {

    public CommodityLibraryDetailsScreenShowClassifyTotalAdapter(Context context, List<CategoryResponse> data, int count) {
        super(context, data, count);
    }

    /**
     * @param isClean         true 换成新列表，false 追加
     * @param count           显示的条数
     * @param checkedPosition 选中项的下标
     */
    public void add(List<CategoryResponse> data, boolean isClean, int count, int checkedPosition) {
        // Set before the inner add so its single redraw already highlights the new index; the
        // index is not checked against the new list's size.
        this.checkedPosition = checkedPosition;
        add(data, isClean, count);
    }
}
