/*
 * Shows commodities as rows with picture, name, price and market location, and opens the commodity
 * detail page when a row is tapped. Each bind either loads the picture with Picasso or cancels and
 * clears it, then fills the text fields from the CommodityResponse.RowsBean at that position. A
 * tap reads the login flags through SPUtil. A logged-out user goes to LoginActivity only when
 * forced login is set; otherwise CommodityDetailsNewActivity opens with the item id under the key
 * "id". Rows come from the constructor and from add, which redraws the whole list.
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
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.activity.CommodityDetailsNewActivity;
import zb.com.randao.www.zhebao.ui.activity.LoginActivity;
import zb.com.randao.www.zhebao.util.SPUtil;
import zb.com.randao.www.zhebao.util.TextUtil;

public class HomeRecycleAdapter extends RecyclerView.Adapter<HomeRecycleAdapter.ViewHolder> {

    private Context mContext;
    private List<CommodityResponse.RowsBean> list = new ArrayList<>();

    public HomeRecycleAdapter(Context context, List<CommodityResponse.RowsBean> l){
        mContext =context;
        // The list is taken by reference and must not be null, since getItemCount and add call it
        // directly.
        list = l;
    }


    /**
     * isSref true drops all current rows before appending l; false appends l after them. Both
     * paths redraw every row.
     */
    public void add(List<CommodityResponse.RowsBean> l, boolean isSref){
        if (isSref){
            list = new ArrayList<>();
        }
        list.addAll(l);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the view itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_commodity, parent, false);
        return new HomeRecycleAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final CommodityResponse.RowsBean commodity = list.get(position);

        if (!TextUtils.isEmpty(commodity.getPicUrl())){
            Picasso.with(mContext).load(commodity.getPicUrl()).into(holder.img);
        } else {
            Picasso.with(mContext).cancelRequest(holder.img);
            holder.img.setImageDrawable(null);
        }

        holder.name.setText(commodity.getName());
        // The price is shown exactly as getPrice returns it after the currency sign; no rounding
        // or formatting is applied here.
        holder.price.setText("￥"+commodity.getPrice());
        holder.adress.setText(TextUtil.orEmpty(commodity.getMarketName()) + TextUtil.orEmpty(commodity.getShopNum()));

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SPUtil spUtil = new SPUtil(MyApp.getMyApplication());
                if (!spUtil.getIsLogin() && spUtil.getIsFourceLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    Intent i = new Intent(mContext, CommodityDetailsNewActivity.class);
                    i.putExtra("id",commodity.getId());
                    mContext.startActivity(i);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView img;
        TextView name,price,adress;
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.adapter_home_commodity_item_img);
            name = itemView.findViewById(R.id.adapter_home_commodity_item_name);
            price = itemView.findViewById(R.id.adapter_home_commodity_item_price);
            adress = itemView.findViewById(R.id.adapter_home_commodity_item_address);

            this.view = itemView;
        }
    }

}
