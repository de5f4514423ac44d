/*
 * Lists stores for the home search, each row showing the store avatar, a title built from market
 * name and shop number, its main category and its goods count. The shared row layout also has a
 * checkbox, which this adapter hides on every bind. Tapping a row opens the store details screen
 * with the store's shopId. add swaps or extends the data and rebinds every row.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.StoreListResponse;
import zb.com.randao.www.zhebao.ui.activity.StoreDetailsActivity;

public class FindStoreAdapter extends RecyclerView.Adapter<FindStoreAdapter.ViewHolder> {
    private Context mContext;
    private List<StoreListResponse.RowsBean> list = new ArrayList<>();

    public FindStoreAdapter(Context context, List<StoreListResponse.RowsBean> list) {
        this.mContext = context;
        this.list = list;
    }


    /**
     * 进行数据的填充
     *
     * @param listBean            要添加到adapter的集合
     * @param isPullDownToRefresh 是下拉刷新，还是上拉加载更多
     */
    public void add(List<StoreListResponse.RowsBean> listBean, boolean isPullDownToRefresh) {
        //如果是下拉刷新，则将原来的list清空，重新填充，重新初始化list
        if (isPullDownToRefresh) {
            // Replacing rather than clearing keeps the caller's original list untouched on
            // refresh.
            list = new ArrayList<>();
        }
        list.addAll(listBean);
        //数据更改的回调
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_find_store_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final StoreListResponse.RowsBean rowsBean = list.get(position);
        // Hidden on each bind because this list offers no selection.
        holder.check.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(rowsBean.getHeadUrl())) {
            Picasso.with(mContext).load(rowsBean.getHeadUrl()).into(holder.img);
        } else {
            // Cancelling the pending load and clearing the image stops a recycled row from showing
            // the previous store's avatar when this one has none.
            Picasso.with(mContext).cancelRequest(holder.img);
            holder.img.setImageDrawable(null);
        }
        // Empty or null parts become "", so market "A" with no shop number gives the title "A"
        // instead of "Anull".
        String marketName = "";
        if (!TextUtils.isEmpty(rowsBean.getMarketName())) {
            marketName = rowsBean.getMarketName();
        }
        String shopNum = "";
        if (!TextUtils.isEmpty(rowsBean.getShopNum())) {
            shopNum = rowsBean.getShopNum();
        }
        holder.name.setText(String.format("%s%s", marketName, shopNum));

        String cateName = "";
        if (!TextUtils.isEmpty(rowsBean.getCateName())) {
            cateName = rowsBean.getCateName();
        }
        holder.main.setText(String.format("主营：%s", cateName));
        // The goods count goes through %s, so it is printed in its string form whatever its type.
        holder.num.setText(String.format("共%s件宝贝", rowsBean.getGoodsCount()));

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, StoreDetailsActivity.class);
                // The store is passed to the details screen under the "shopId" extra.
                intent.putExtra("shopId", rowsBean.getShopId());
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
        TextView main;
        TextView num;
        ImageView phone;
        CheckBox check;
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.adapter_home_find_store_item_img);
            name = itemView.findViewById(R.id.adapter_home_find_store_item_name);
            main = itemView.findViewById(R.id.adapter_home_find_store_item_main);
            num = itemView.findViewById(R.id.adapter_home_find_store_item_num);
            phone = itemView.findViewById(R.id.adapter_home_find_store_item_phone);
            check = itemView.findViewById(R.id.adapter_home_find_store_item_check);

            view = itemView;
        }
    }
}
