/*
 * Tells HeaderRecycleAdapter how to lay out and bind a grouped cart list. Headers get view type 1
 * and the commodity layout, and items get type 2 and the size layout. Binding sets each row's
 * checkbox from the Boolean data and forwards user toggles to two listeners with the group and
 * item positions and the position given at construction. It also stores an adjust count for
 * IAdjustCountOption.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.ui.adapter.head.HeaderRecycleAdapter;
import zb.com.randao.www.zhebao.ui.adapter.head.HeaderRecycleViewHolder;
import zb.com.randao.www.zhebao.ui.adapter.head.IAdjustCountOption;

/**
 * AdapterOption接口的具体实现类
 */
public class ShoppingHeaderAdapterOption implements HeaderRecycleAdapter.IHeaderAdapterOption<Boolean, Boolean>, IAdjustCountOption {
    private boolean mIsMultiType = false;//标识是否多类
    private boolean mIsSetBgColor = false;//标识是否需要设置item的背景色
    /**
     * Starts at -1 and is only read and written through getAdjustCount and setAdjustCount.
     */
    public int mAdjustCount = -1; //自定义int变量

    /**
     * position is kept as given and passed back in every callback to tell lists apart.
     */
    public ShoppingHeaderAdapterOption(boolean isMultiType, boolean isSetBgColor, Integer position) {
        this.mIsMultiType = isMultiType;
        this.mIsSetBgColor = isSetBgColor;
        this.position = position;
    }

    private OnSizeCheckedOnClickListener onSizeCheckedOnClickListener;
    private OnCommodityCheckedOnClickListener onCommodityCheckedOnClickListener;
    private Integer position;

    public void setOnSizeCheckedClickListener(OnSizeCheckedOnClickListener onSizeCheckedOnClickListener) {
        this.onSizeCheckedOnClickListener = onSizeCheckedOnClickListener;
    }

    public void setOnCommodityCheckedClickListener(OnCommodityCheckedOnClickListener onCommodityCheckedOnClickListener) {
        this.onCommodityCheckedOnClickListener = onCommodityCheckedOnClickListener;
    }

    @Override
    public int getItemViewType(int groupPosition, int itemPosition, int dataSize, boolean isHeader, boolean isShowHeader) {
        final int MULTI_TYPE_2 = 2;//多布局类型二
        if (isHeader) {
            return getHeaderViewType(itemPosition, groupPosition);
        }
        return MULTI_TYPE_2;
    }

    @Override
    public void setHeaderHolder(final int groupPosition, Boolean flag, HeaderRecycleViewHolder headerHolder) {
        final CheckBox mCommodityCheckBox = (CheckBox) headerHolder.getView(R.id.adapter_shopping_commodity_item_check);
        mCommodityCheckBox.setOnCheckedChangeListener(null);
        mCommodityCheckBox.setChecked(flag);
        mCommodityCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Log.i("isChecked", isChecked + "");
                onCommodityCheckedOnClickListener.onCommodityCheckedClick(groupPosition, isChecked, position);
            }
        });

        Log.i("setHeaderHolder", groupPosition + "");
    }

    @Override
    public void setViewHolder(final int groupPosition, final int itemPosition, int dataSize, Boolean flag, HeaderRecycleViewHolder headerHolder) {
        final CheckBox mSizeCheckBox = (CheckBox) headerHolder.getView(R.id.adapter_shopping_size_item_check);
        mSizeCheckBox.setOnCheckedChangeListener(null);
        mSizeCheckBox.setChecked(flag);
        Log.i("setViewHolder", groupPosition + " " + itemPosition + " " + dataSize);
        mSizeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Log.i("isChecked", isChecked + "");
                onSizeCheckedOnClickListener.onSizeCheckedClick(groupPosition, itemPosition, isChecked, position);
            }
        });
    }

    @Override
    public void onCreateViewEverytime(@NonNull View holder, @NonNull ViewGroup parent, @NonNull HeaderRecycleAdapter headerRecRycleAdapter, int itemType) {

    }

    @Override
    public int getAdjustCount() {
        return mAdjustCount;
    }

    @Override
    public void setAdjustCount(int adjustCount) {
        mAdjustCount = adjustCount;
    }

    @Override
    public int getHeaderViewType(int groupPosition, int itemPosition) {
        final int MULTI_TYPE_1 = 1;//多布局类型一
        return MULTI_TYPE_1;
    }

    @Override
    public int getLayoutId(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.adapter_shopping_commdoity_item;
            case 2:
                return R.layout.adapter_shopping_size_item;
        }
        return -1;
    }

    /**
     * Gets the group, the item within it, the new state and the stored position.
     */
    public interface OnSizeCheckedOnClickListener {
        void onSizeCheckedClick(Integer groupPosition, Integer itemPosition, boolean isChecked, Integer position);
    }

    /**
     * Gets the group, the new state and the stored position.
     */
    public interface OnCommodityCheckedOnClickListener {
        void onCommodityCheckedClick(Integer groupPosition, boolean isChecked, Integer position);
    }
}
