/*
 * Lists the cart entries that are no longer valid. Each row shows the image, name and item code,
 * plus a clean button that hands the row's bean to the listener. A nested
 * ShoppingInvalidTwoAdapter lists the entry's colour, size and quantity lines. There are no
 * checkboxes or selection state; the only user action is the clean button.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.ShoppingResponse;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration2;

public class ShoppingInvalidOneAdapter extends RecyclerView.Adapter<ShoppingInvalidOneAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Replaced by the caller's list in the constructor and by a fresh ArrayList when add is called
     * with isRefresh.
     */
    private List<ShoppingResponse.InvalidCartListBean> list = new ArrayList<>();

    public ShoppingInvalidOneAdapter(Context mContext, List<ShoppingResponse.InvalidCartListBean> list) {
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
    public void add(List<ShoppingResponse.InvalidCartListBean> data, boolean isRefresh) {
        if (isRefresh) {
            list = new ArrayList<>();
        }
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ShoppingInvalidOneAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_shopping_recycle_item, viewGroup, false);
        ShoppingInvalidOneAdapter.ViewHolder viewHolder = new ShoppingInvalidOneAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener below can hand this exact row bean to the callback.
        final ShoppingResponse.InvalidCartListBean bean = list.get(position);
        holder.name.setText(list.get(position).getName());
        // An empty URL cancels any pending load and clears the image, so a recycled view shows no
        // picture from an earlier row.
        if (!TextUtils.isEmpty(list.get(position).getPicUrl())) {
            Picasso.with(mContext).load(list.get(position).getPicUrl())
                    .into(holder.img);
        } else {
            Picasso.with(mContext).cancelRequest(holder.img);
            holder.img.setImageDrawable(null);
        }

        holder.name.setText(bean.getName());
        holder.code.setText("货号：" + bean.getGoodsSn());
        // The listener is called without a null check, so setOnCheckClickListener must be called
        // before a clean button can be tapped.
        holder.clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCheckOnClickListener.onCheckClick(bean);
            }
        });

        // A new layout manager and nested adapter are attached on every bind, so the inner list
        // always shows the current bean's getCartVoList.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        holder.recycle.setLayoutManager(linearLayoutManager);
        holder.recycle.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 0, false));
        ShoppingInvalidTwoAdapter adapter = new ShoppingInvalidTwoAdapter(mContext, bean.getCartVoList());
        holder.recycle.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Receives the whole invalid entry whose clean button was tapped.
     */
    public interface OnCheckOnClickListener {
        void onCheckClick(ShoppingResponse.InvalidCartListBean bean);
    }

    /**
     * Looks up the row's views once so each rebind only sets text and adapters.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycle;
        ImageView img;
        TextView name, title, code, clean;
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.adapter_shopping_recycle_item_name);
            title = (TextView) itemView.findViewById(R.id.adapter_shopping_recycle_item_title);
            clean = (TextView) itemView.findViewById(R.id.adapter_shopping_recycle_item_clean);
            img = (ImageView) itemView.findViewById(R.id.adapter_shopping_recycle_item_img);
            code = (TextView) itemView.findViewById(R.id.adapter_shopping_recycle_item_code);
            recycle = (RecyclerView) itemView.findViewById(R.id.adapter_shopping_recycle_item_recycle);
            view = itemView;
        }
    }
}
