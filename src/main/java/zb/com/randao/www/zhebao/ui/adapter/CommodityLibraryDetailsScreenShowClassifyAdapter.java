/*
 * Option group for categories in the filter panel: each row is labelled with the CategoryResponse
 * name, and selection and visible count come from the base adapter.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.content.Context;

import java.util.List;

import zb.com.randao.www.zhebao.service.entity.CategoryResponse;

/**
 * 商品库筛选面板的分类（二级分类）列表，第 0 项为"全部"。
 */
public class CommodityLibraryDetailsScreenShowClassifyAdapter extends CommodityLibraryDetailsScreenShowAdapter<CategoryResponse> {

    public CommodityLibraryDetailsScreenShowClassifyAdapter(Context context, List<CategoryResponse> data, int count) {
        super(context, data, count);
    }

    @Override
    protected String name(CategoryResponse bean) {
        // The name is shown as returned, without changes.
        return bean.getName();
    }

    /**
     * Adds no methods; it only fixes the item type of OnChecked to CategoryResponse.
     */
    public interface OnCheckedOnClickListener extends OnChecked<CategoryResponse> {
    }
}
