/*
 * Shows the cart items of an order as read-only rows with image, name, colour, size, unit price
 * and quantity. Images load through Picasso, and rows without a picture URL are cleared. add
 * replaces or extends the items and rebinds everything. No clicks are handled.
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
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.ShoppingOrderResponse;

public class OrderCommodityAdapter extends RecyclerView.Adapter<OrderCommodityAdapter.ViewHolder> {
    private Context mContext;
    private List<ShoppingOrderResponse.CartListBean> list = new ArrayList<>();

    public OrderCommodityAdapter(Context context, List<ShoppingOrderResponse.CartListBean> data) {
        mContext = context;
        // The list is kept by reference and must not be null, because getItemCount and add use it
        // directly.
        list = data;
    }

    /**
     * isRefresh true shows only data, while false appends it to the current items. Either way
     * every row is rebound.
     */
    public void add(List<ShoppingOrderResponse.CartListBean> data, boolean isRefresh) {
        if (isRefresh) {
            list = new ArrayList<>();
        }
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_commodity_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShoppingOrderResponse.CartListBean cartListBean = list.get(position);
        // With an empty picture URL, the pending Picasso load for this recycled view is cancelled
        // and the image is cleared, so another item's picture is not shown.
        if (!TextUtils.isEmpty(cartListBean.getPicUrl())){
            Picasso.with(mContext).load(cartListBean.getPicUrl()).into(holder.img);
        } else {
            Picasso.with(mContext).cancelRequest(holder.img);
            holder.img.setImageDrawable(null);
        }
        holder.name.setText(cartListBean.getGoodsName());
        holder.color.setText("颜色："+cartListBean.getColor());
        holder.size.setText("尺码："+cartListBean.getSize());
        // Price and number are only concatenated, not multiplied: price 59.9 and number 2 give
        // "￥59.9/件" and "x2件".
        holder.price.setText("￥"+cartListBean.getPrice()+"/件");
        holder.num.setText("x"+cartListBean.getNumber()+"件");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView img;
        TextView name;
        TextView color;
        TextView size;
        TextView price;
        TextView num;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.adapter_order_commodity_item_name);
            color = itemView.findViewById(R.id.adapter_order_commodity_item_color);
            size = itemView.findViewById(R.id.adapter_order_commodity_item_size);
            price = itemView.findViewById(R.id.adapter_order_commodity_item_price);
            num = itemView.findViewById(R.id.adapter_order_commodity_item_num);
            img = itemView.findViewById(R.id.adapter_order_commodity_item_img);
            view = itemView;
        }
    }
}
