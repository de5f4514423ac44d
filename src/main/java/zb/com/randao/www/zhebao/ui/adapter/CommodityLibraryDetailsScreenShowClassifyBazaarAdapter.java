/*
 * Option group for markets in the filter panel: each row shows the MarketResponse name, and
 * selection and row limit come from the base adapter.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.content.Context;

import java.util.List;

import zb.com.randao.www.zhebao.service.entity.MarketResponse;

/**
 * 商品库筛选面板的市场列表，第 0 项为"全部"。
 */
public class CommodityLibraryDetailsScreenShowClassifyBazaarAdapter extends CommodityLibraryDetailsScreenShowAdapter<MarketResponse> {

    public CommodityLibraryDetailsScreenShowClassifyBazaarAdapter(Context context, List<MarketResponse> data, int count) {
        super(context, data, count);
    }

    @Override
    protected String name(MarketResponse bean) {
        // The name is shown unchanged as the row text.
        return bean.getName();
    }

    /**
     * Adds no methods; it only fixes OnChecked's item type to MarketResponse.
     */
    public interface OnCheckedOnClickListener extends OnChecked<MarketResponse> {
    }
}
