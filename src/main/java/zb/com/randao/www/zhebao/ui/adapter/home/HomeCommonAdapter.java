/*
 * Shows home-page entries as image, name and optional price tiles, and opens a different screen on
 * tap depending on an adapter-wide type. add replaces or appends the items and sets that type,
 * which then applies to every row, including rows added earlier. Before routing a tap, the click
 * handler reads the login and force-login flags from SPUtil and sends a logged-out user to
 * LoginActivity when login is forced. Type 1 opens goods details, type 2 opens a store, and type 3
 * opens FengGeActivity with the current city and the saved category.
 */
package zb.com.randao.www.zhebao.ui.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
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
import zb.com.randao.www.zhebao.service.entity.CategoryResponse;
import zb.com.randao.www.zhebao.service.entity.home.HomeCommonBean;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.activity.CommodityDetailsNewActivity;
import zb.com.randao.www.zhebao.ui.activity.LoginActivity;
import zb.com.randao.www.zhebao.ui.activity.StoreDetailsActivity;
import zb.com.randao.www.zhebao.ui.activity.fenggeguan.FengGeActivity;
import zb.com.randao.www.zhebao.util.SPUtil;

public class HomeCommonAdapter extends RecyclerView.Adapter<HomeCommonAdapter.ViewHolder> {

    private List<HomeCommonBean> list = new ArrayList<>();
    private Context mContext;
    private GridLayoutManager gridLayoutManager;
    private int mType = 0;

    /**
     * Keeps the list exactly as given, even null. getItemCount then reports 0, but appending
     * through add with ifFrist false needs a non-null list.
     */
    public HomeCommonAdapter(Context mContext, List<HomeCommonBean> list) {
        this.mContext = mContext;
        this.list = list;
    }


    /**
     * type replaces the previous mType for the whole adapter, so it decides what a tap does on
     * every row, old and new.
     */
    public void add(List<HomeCommonBean> list, boolean ifFrist, int type) {
        if (ifFrist) {
            this.list = new ArrayList<>();
        }
        this.mType = type;
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public HomeCommonAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_recommend_item, parent, false);
        HomeCommonAdapter.ViewHolder vh = new HomeCommonAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(HomeCommonAdapter.ViewHolder holder, final int position) {
        final HomeCommonBean bean = list.get(position);
        // An empty URL loads nothing, so the view is cleared of any earlier image or pending load.
        if (!TextUtils.isEmpty(bean.getPicUrl())) {
            Glide.with(mContext).load(bean.getPicUrl()).into(holder.img);
        } else {
            Glide.with(mContext).load((String) null).into(holder.img);
        }
        // A null price hides the view, and a recycled row becomes visible again when the price is
        // set. For example, a price of 12.5 shows as "¥ 12.5".
        if (bean.getPrice() != null) {
            holder.price.setVisibility(View.VISIBLE);
            String price = String.valueOf("¥ " + bean.getPrice());
            holder.price.setText(price);
        } else {
            holder.price.setVisibility(View.GONE);
        }
        holder.name.setText(bean.getName());
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flags are read on each tap, so a login made after binding takes effect
                // without rebinding.
                SPUtil sp = new SPUtil(MyApp.getMyApplication());
                // Login is only demanded when the user is logged out and force-login is on. In
                // every other case the tap is routed by mType.
                if (!sp.getIsLogin() && sp.getIsFourceLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // Any mType other than 1, 2 or 3, including the starting 0, makes a tap do
                    // nothing.
                    switch (mType) {
                        case 1:
                            Intent intent = new Intent(mContext, CommodityDetailsNewActivity.class);
                            intent.putExtra("id", bean.getGoodsId());
                            mContext.startActivity(intent);
                            break;
                        case 2:
                            Intent intent1 = new Intent(mContext, StoreDetailsActivity.class);
                            // The store id is taken from the same goodsId field that type 1 sends
                            // as a goods id.
                            intent1.putExtra("shopId", bean.getGoodsId());
                            mContext.startActivity(intent1);
                            break;
                        case 3:
                            // MyApp.cityResponse is read at tap time, so it must already be set
                            // whenever type 3 is in use.
                            int cityId = MyApp.cityResponse.getId();
                            CategoryResponse categoryResponse = sp.getCategory();
                            Intent intent2 = new Intent(mContext, FengGeActivity.class);
                            intent2.putExtra("cityId", cityId);
                            // Without a saved category, -1 is passed as pid.
                            if (categoryResponse != null)
                                intent2.putExtra("pid", categoryResponse.getId());
                            else
                                intent2.putExtra("pid", -1);
                            mContext.startActivity(intent2);
                            break;
                    }
                }


            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        TextView price;
        View view;
        private ConstraintLayout item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.home_recommend_stall_item_img);
            name = itemView.findViewById(R.id.home_recommend_stall_item_name);
            price = itemView.findViewById(R.id.home_recommend_stall_item_price);
            item = itemView.findViewById(R.id.con_item);
            view = itemView;
        }
    }
}
