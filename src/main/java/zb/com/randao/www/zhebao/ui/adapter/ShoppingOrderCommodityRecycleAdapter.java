/*
 * Lists Shopping entries, and each row holds its own vertical RecyclerView showing the entry's
 * inner list through a ShoppingOrderSizeRecycleAdapter. Rows come from the constructor or from
 * add. setChildCheckedList works on a list passed in, not on the adapter's own rows.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.text.Shopping;
import zb.com.randao.www.zhebao.service.entity.text.ShoppingTwo;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration2;

public class ShoppingOrderCommodityRecycleAdapter extends RecyclerView.Adapter<ShoppingOrderCommodityRecycleAdapter.ViewHolder> {

    private Context mContext;

    private List<Shopping> list = new ArrayList<>();

    public ShoppingOrderCommodityRecycleAdapter(Context context,List<Shopping> listss) {
        mContext = context;
        // Stores the caller's list reference, so add without clean appends into the caller's list.
        list = listss;
    }

    public void add(List<Shopping> listss, boolean clean) {
        if (clean) {
            list = new ArrayList<>();
        }
        list.addAll(listss);
        notifyDataSetChanged();
    }

    /**
     * Sets every ShoppingTwo in the given list to isCheck, but only when flags is true. Writing
     * the same bean back with set leaves the list's size and order as they were, and no notify
     * call is made, so nothing is redrawn here.
     */
    public void setChildCheckedList(boolean isCheck,boolean flags, List<ShoppingTwo> list) {
        if (flags) {
            for (int i = 0; i < list.size(); i++) {
                ShoppingTwo bean = list.get(i);
                bean.setFlag(isCheck);
                list.set(i, bean);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_shopping_order_commdoity_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Shopping bean = list.get(position);

        // A new inner adapter and layout manager are made on every bind, so a recycled row always
        // shows the current bean's list rather than the previous row's.
        ShoppingOrderSizeRecycleAdapter adapter = new ShoppingOrderSizeRecycleAdapter(mContext,bean.getList());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        holder.recyclerView.setLayoutManager(layoutManager);
        // Holders are reused, so the spacing decoration is added only when none is attached;
        // adding it on every bind would stack the spacing once per rebind.
        if (holder.recyclerView.getItemDecorationCount() == 0) {
            SpaceItemDecoration2 decoration = new SpaceItemDecoration2(0, 0, 0, 20, false);
            holder.recyclerView.addItemDecoration(decoration);
        }
        holder.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.adapter_shopping_commodity_item_recycle);
            view = itemView;
        }
    }
}
