/*
 * Shows one checkbox row per ShoppingTwo, with the box's state read from and written back to that
 * object's flag. No separate selection state is kept: the ShoppingTwo objects are the record, so
 * the code that owns them reads the flags to learn what was checked.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.text.ShoppingTwo;

/**
 * 订单里一件商品的规格行，每行一个复选框，勾选状态就是 ShoppingTwo 的 flag，勾选时直接改 flag。
 */
public class ShoppingOrderSizeRecycleAdapter extends RecyclerView.Adapter<ShoppingOrderSizeRecycleAdapter.ViewHolder> {

    private Context mContext;

    private List<ShoppingTwo> list = new ArrayList<>();

    public ShoppingOrderSizeRecycleAdapter(Context context, List<ShoppingTwo> listss) {
        mContext = context;
        // A non-null list is kept as the given object, so its ShoppingTwo items are the same ones
        // the caller holds.
        list = listss == null ? new ArrayList<ShoppingTwo>() : listss;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_shopping_order_size_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ShoppingTwo bean = list.get(position);
        // 先去掉复用行的旧监听再恢复勾选状态
        holder.checkBox.setOnCheckedChangeListener(null);
        // The box is set from the bean's flag on every bind, so a recycled row always shows its
        // own item's state.
        holder.checkBox.setChecked(bean.isFlag());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only the bean changes; no redraw is requested, since the box on screen already
                // shows the new state.
                bean.setFlag(isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.adapter_shopping_order_size_item_check);
        }
    }
}
