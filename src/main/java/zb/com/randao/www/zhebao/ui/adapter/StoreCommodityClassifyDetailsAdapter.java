/*
 * Lists the goods of a store category: each row binds a CommodityResponse.RowsBean's picture
 * through Picasso, its name, its price after a "￥" sign, and the market name joined with the shop
 * number. A tap opens CommodityDetailsNewActivity with the row's id under the extra "id". The list
 * passed to the constructor is used as is until add replaces or extends it.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.content.Context;
import android.content.Intent;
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
import zb.com.randao.www.zhebao.service.entity.CommodityResponse;
import zb.com.randao.www.zhebao.ui.activity.CommodityDetailsNewActivity;
import zb.com.randao.www.zhebao.util.TextUtil;

/**
 * 描述：商城商品分类详情适配器
 *
 */
public class StoreCommodityClassifyDetailsAdapter extends RecyclerView.Adapter<StoreCommodityClassifyDetailsAdapter.ViewHolder> {
    private Context mContext;
    private List<CommodityResponse.RowsBean> list = new ArrayList<>();

    public StoreCommodityClassifyDetailsAdapter(Context mContext, List<CommodityResponse.RowsBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * With isAdd true the rows are replaced by a fresh list holding mlist's items, as for a first
     * page or a refresh; otherwise mlist is appended, as for a next page. The whole list is
     * redrawn in both cases.
     */
    public void add(List<CommodityResponse.RowsBean> mlist, boolean isAdd) {
        if (isAdd) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(mlist);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StoreCommodityClassifyDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_store_commodity_classify_details_item, parent, false);
        return new StoreCommodityClassifyDetailsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final CommodityResponse.RowsBean rowsBean = list.get(position);
        // With no picture URL, any pending Picasso load into this recycled view is cancelled and
        // the image cleared, so an earlier row's picture can neither land nor stay here.
        if (!TextUtils.isEmpty(rowsBean.getPicUrl()))
            Picasso.with(mContext).load(rowsBean.getPicUrl()).into(holder.img);
        else {
            Picasso.with(mContext).cancelRequest(holder.img);
            holder.img.setImageDrawable(null);
        }
        holder.name.setText(rowsBean.getName());
        holder.price.setText("￥" + rowsBean.getPrice());
        holder.adress.setText(TextUtil.orEmpty(rowsBean.getMarketName()) + TextUtil.orEmpty(rowsBean.getShopNum()));
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures rowsBean, so each rebind sets a listener for the row now
                // shown.
                Intent intent=new Intent(mContext, CommodityDetailsNewActivity.class);
                intent.putExtra("id",rowsBean.getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        TextView price;
        TextView adress;
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.adapter_store_commodity_classify_details_item_img);
            name = itemView.findViewById(R.id.adapter_store_commodity_classify_details_item_name);
            price = itemView.findViewById(R.id.adapter_store_commodity_classify_details_item_price);
            adress = itemView.findViewById(R.id.adapter_home_find_commodity_item_address);
            view = itemView;
        }
    }
}
