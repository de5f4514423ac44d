/*
 * Supplies a header-style RecyclerView adapter with the view types, layouts and row binding for a
 * two-level list of shop categories. Group rows show a category name and its goods count. Child
 * rows show a subcategory name, and tapping one opens the classify-details activity for that
 * subcategory and shop. Group rows always use view type 1 and child rows type 2, and getLayoutId
 * turns those types into layouts.
 */
package zb.com.randao.www.zhebao.ui.adapter.head;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.ShopCateResponse;
import zb.com.randao.www.zhebao.ui.activity.StoreCommodityClassifyDetailsActivity;

public class HeaderAdapterOption implements HeaderRecycleAdapter.IHeaderAdapterOption<ShopCateResponse.ChildListBean, ShopCateResponse>, IAdjustCountOption
{
    private boolean mIsMultiType = false;
    private boolean mIsSetBgColor = false;
    private Activity activity;
    /**
     * Starts at -1 and changes only through setAdjustCount; getAdjustCount returns whatever value
     * was last stored.
     */
    public int mAdjustCount = -1;
    /**
     * Sent unchanged as the "shopId" extra with every subcategory click.
     */
    private Integer shopId;
    public HeaderAdapterOption(boolean isMultiType, boolean isSetBgColor, Activity activity, Integer shopId)
    {
        mIsMultiType = isMultiType;
        mIsSetBgColor = isSetBgColor;
        this.activity = activity;
        this.shopId = shopId;
    }

    @Override
    public void onCreateViewEverytime(@NonNull View view, @NonNull ViewGroup parent, @NonNull HeaderRecycleAdapter adapter, int position)
    {

    }

    @Override
    public int getItemViewType(int viewType, int groupPosition, int adapterPosition, boolean isGroup, boolean isReverse)
    {
        // Group rows get their type from getHeaderViewType, which always answers 1, so for example
        // viewType 5 on a group still gives 1; every child row gets 2.
        if (isGroup)
        {
            return getHeaderViewType(groupPosition, viewType);

        }
        return 2;
    }

    @Override
    public void setHeaderHolder(int groupPosition, ShopCateResponse group, HeaderRecycleViewHolder holder)
    {
        TextView nameTV = (TextView) holder.getView(R.id.adapter_store_commodity_classify_head_item_name);
        TextView countTV = (TextView) holder.getView(R.id.adapter_store_commodity_classify_head_item_num);
        if (nameTV != null)
        {
            nameTV.setText(group.getName());
        }
        if (countTV != null){
            // A null goods count is shown as "0"; a count of 12 is shown as "12".
            countTV.setText(((group.getGoodsCount() == null ?0:group.getGoodsCount()) + "")  );
        }

    }



    @Override
    public void setViewHolder(int groupPosition, final int childPosition, int adapterPosition, final ShopCateResponse.ChildListBean itemData, HeaderRecycleViewHolder holder)
    {
        TextView nameTV = (TextView) holder.getView(R.id.adapter_store_commodity_classify_content_item_name);
        View contentLL = holder.getView(R.id.adapter_store_commodity_classify_content_item);
        if (nameTV != null)
        {
            nameTV.setText(itemData.getName());
        }
        // The listener is set again on each bind, so a recycled holder opens the subcategory it
        // currently shows, passing its name and id along with the shop id.
        contentLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, StoreCommodityClassifyDetailsActivity.class);
                intent.putExtra("name",itemData.getName());
                intent.putExtra("id",itemData.getId());
                intent.putExtra("shopId", shopId);
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getAdjustCount()
    {
        return mAdjustCount;
    }

    @Override
    public void setAdjustCount(int adjustCount)
    {
        mAdjustCount = adjustCount;
    }


    @Override
    public int getHeaderViewType(int groupPosition, int viewType)
    {
        // Both the matching case and the fall-through return 1, so every header uses the same
        // layout.
        switch (viewType)
        {
            case 1:
                return 1;
        }
        return 1;
    }

    @Override
    public int getLayoutId(int viewType)
    {
        switch (viewType)
        {
            case 1:
                return R.layout.adapter_store_commodity_classify_head_item;
            case 2:
                return R.layout.adapter_store_commodity_classify_content_item;
        }
        // Any view type other than 1 or 2 gets -1 instead of a layout resource.
        return -1;
    }
}
