/*
 * Lists goods found by the home search, each row showing the picture, the name, a price prefixed
 * with the yuan sign, and an address made of market name followed by shop number. Tapping a row
 * opens the new commodity details screen with the goods id. Data enters through the constructor
 * and add, which replaces the list on refresh or appends on load more and then rebinds all rows.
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

public class HomeFindCommodityAdapter extends RecyclerView.Adapter<HomeFindCommodityAdapter.ViewHolder> {
    private Context mContext;
    private List<CommodityResponse.RowsBean> list = new ArrayList<>();

    public HomeFindCommodityAdapter(Context context, List<CommodityResponse.RowsBean> list) {
        this.mContext = context;
        this.list = list;
    }


    /**
     * 进行数据的填充
     *
     * @param listBean            要添加到adapter的集合
     * @param isPullDownToRefresh 是下拉刷新，还是上拉加载更多
     */
    public void add(List<CommodityResponse.RowsBean> listBean, boolean isPullDownToRefresh) {
        //如果是下拉刷新，则将原来的list清空，重新填充，重新初始化list
        if (isPullDownToRefresh) {
            // A new list replaces, rather than clears, the caller's list.
            list = new ArrayList<>();
        }
        list.addAll(listBean);
        //数据更改的回调
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_find_commodity_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CommodityResponse.RowsBean rowsBean = list.get(position);

        if (!TextUtils.isEmpty(rowsBean.getPicUrl())) {
            Picasso.with(mContext).load(rowsBean.getPicUrl()).into(holder.img);
        } else {
            // Rows are reused, so an empty picture URL cancels any pending load into this
            // ImageView and clears the old image.
            Picasso.with(mContext).cancelRequest(holder.img);
            holder.img.setImageDrawable(null);
        }
        holder.name.setText(rowsBean.getName());
        // The price is shown exactly as getPrice gives it, with no rounding or formatting here.
        holder.price.setText("￥"+rowsBean.getPrice());
        // Both parts pass through TextUtil.orEmpty before being joined, with no separator between
        // them.
        holder.adress.setText(TextUtil.orEmpty(rowsBean.getMarketName()) + TextUtil.orEmpty(rowsBean.getShopNum()));

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CommodityDetailsNewActivity.class);
                // Only the goods id is passed, under the "id" extra.
                intent.putExtra("id", rowsBean.getId());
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
            img = itemView.findViewById(R.id.adapter_home_find_commodity_item_img);
            name = itemView.findViewById(R.id.adapter_home_find_commodity_item_name);
            price = itemView.findViewById(R.id.adapter_home_find_commodity_item_price);
            adress = itemView.findViewById(R.id.adapter_home_find_commodity_item_address);

            view = itemView;
        }
    }
}
