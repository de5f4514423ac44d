/*
 * Shows recommended goods as tiles with an image, name, price and a shop count, and opens the
 * goods detail screen on tap. Items come from the constructor or add, and add either replaces or
 * appends before redrawing everything. The click handler reads the login and force-login flags
 * from SPUtil at tap time. When the user is logged out and login is forced, LoginActivity opens
 * instead of the details screen.
 */
package zb.com.randao.www.zhebao.ui.adapter.home;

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

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.home.HomeRecomendResponse;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.activity.CommodityDetailsNewActivity;
import zb.com.randao.www.zhebao.ui.activity.LoginActivity;
import zb.com.randao.www.zhebao.util.SPUtil;

public class HomeFragmentRecycleAdapter extends RecyclerView.Adapter<HomeFragmentRecycleAdapter.ViewHolder> {

    private List<HomeRecomendResponse.RowsBean> list = new ArrayList<>();
    private Context mContext;

    /**
     * A null list leaves the starting empty list in place. A non-null one is used directly, so add
     * appends into the caller's object.
     */
    public HomeFragmentRecycleAdapter(Context mContext, List<HomeRecomendResponse.RowsBean> list) {
        this.mContext = mContext;
        if (list != null)
            this.list = list;
    }

    /**
     * isFrist true starts a new list, dropping the old items; otherwise items are appended. Either
     * way all rows are redrawn.
     */
    public void add(List<HomeRecomendResponse.RowsBean> list, boolean isFrist) {
        if (isFrist) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_commodity, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final HomeRecomendResponse.RowsBean bean = list.get(position);
        // An empty URL loads nothing, so any earlier request is replaced and the view is cleared.
        if (!TextUtils.isEmpty(bean.getPicUrl())) {
            Glide.with(mContext).load(bean.getPicUrl()).into(holder.img);
        } else {
            Glide.with(mContext).load((String) null).into(holder.img);
        }
        holder.name.setText(bean.getName());
        // The price is joined after the full-width yen sign without a space. For example, 9.9
        // shows as "￥9.9".
        holder.price.setText("￥" + bean.getPrice());
        // The shop count from getShopNum is placed in the address text view.
        holder.adress.setText(bean.getShopNum());
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPUtil sp = new SPUtil(MyApp.getMyApplication());
                if (!sp.getIsLogin() && sp.getIsFourceLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // The row's getId value is passed as the "id" extra that the detail screen
                    // receives.
                    Intent intent = new Intent(mContext, CommodityDetailsNewActivity.class);
                    intent.putExtra("id", bean.getId());
                    mContext.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Guards against a null list, although the constructor and add always leave one set.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        TextView adress;
        TextView price;
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.adapter_home_commodity_item_img);
            name = itemView.findViewById(R.id.adapter_home_commodity_item_name);
            price = itemView.findViewById(R.id.adapter_home_commodity_item_price);
            adress = itemView.findViewById(R.id.adapter_home_commodity_item_address);
            view = itemView;
        }
    }

}
