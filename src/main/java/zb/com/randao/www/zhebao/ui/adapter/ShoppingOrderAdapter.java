/*
 * Shows the order's cart items as a RecyclerView of images, one row per CartListBean, with each
 * picture loaded through Picasso. The list comes from the constructor and can be replaced or
 * extended with add, which redraws every row.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.ShoppingOrderResponse;

public class ShoppingOrderAdapter extends RecyclerView.Adapter<ShoppingOrderAdapter.ViewHolder> {

    private Context mContext;

    private List<ShoppingOrderResponse.CartListBean> list = new ArrayList<>();

    /**
     * Keeps the caller's list object itself, not a copy, so add without clean appends into that
     * same list.
     */
    public ShoppingOrderAdapter(Context context,List<ShoppingOrderResponse.CartListBean> listss){
        mContext = context;
        list = listss;
    }

    /**
     * With clean true, the old items are dropped for a new list before appending. Either way,
     * notifyDataSetChanged rebinds all rows, and clean true with an empty listss leaves the
     * adapter empty.
     */
    public void add(List<ShoppingOrderResponse.CartListBean> listss,boolean clean) {
        if (clean) {
            list = new ArrayList<>();
        }
        list.addAll(listss);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ShoppingOrderResponse.CartListBean bean = list.get(position);
        // A null or empty picUrl skips loading, and the recycled ImageView is cleared.
        if(!TextUtils.isEmpty(bean.getPicUrl())) {
            Picasso.with(mContext).load(bean.getPicUrl()).into(holder.img);
        } else {
            // Cancelling first stops an earlier load still pending for this recycled view from
            // filling it after it has been cleared.
            Picasso.with(mContext).cancelRequest(holder.img);
            holder.img.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.adapter_order_item_img);
            view = itemView;
        }
    }
}
