/*
 * Shows the colour and size lines of one invalid cart entry, one row per line, with its quantity.
 * Rows are display-only: binding sets two labels and attaches no click handling. The list can be
 * replaced or extended through add, which redraws every row.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.ShoppingResponse;

public class ShoppingInvalidTwoAdapter extends RecyclerView.Adapter<ShoppingInvalidTwoAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Holds the caller's list after construction, until add with isRefresh swaps in a new one.
     */
    private List<ShoppingResponse.InvalidCartListBean.CartVoListBeanX> list = new ArrayList<>();

    public ShoppingInvalidTwoAdapter(Context mContext, List<ShoppingResponse.InvalidCartListBean.CartVoListBeanX> list) {
        this.mContext = mContext;
        this.list = list;
    }

    private OnCheckOnClickListener onCheckOnClickListener;

    public void setOnCheckClickListener(OnCheckOnClickListener onCheckOnClickListener) {
        this.onCheckOnClickListener = onCheckOnClickListener;
    }

    /**
     * 添加数据刷新UI
     */
    public void add(List<ShoppingResponse.InvalidCartListBean.CartVoListBeanX> data, boolean isRefresh) {
        if (isRefresh) {
            list = new ArrayList<>();
        }
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ShoppingInvalidTwoAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_shopping_recycle_two_item, viewGroup, false);
        ShoppingInvalidTwoAdapter.ViewHolder viewHolder = new ShoppingInvalidTwoAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ShoppingResponse.InvalidCartListBean.CartVoListBeanX bean = list.get(position);
        holder.size.setText("颜色："+bean.getColor()+";尺寸："+bean.getSize());
        holder.num.setText(bean.getNumber()+"件");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnCheckOnClickListener {
        void onCheckClick(ShoppingResponse.InvalidCartListBean.CartVoListBeanX bean);
    }

    /**
     * Holds the two labels found once when the row layout is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView size,num;
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            size = (TextView) itemView.findViewById(R.id.adapter_shopping_recycle_two_item_size);
            num = (TextView) itemView.findViewById(R.id.adapter_shopping_recycle_two_item_num);
            view = itemView;
        }
    }
}
