/*
 * Lists recommended stalls as image-and-name rows and opens a stall's detail page on tap. Binding
 * loads the image with Picasso or clears it, sets the name, and installs a click handler. The
 * handler reads the stored login flags through SPUtil. A logged-out user is sent to LoginActivity
 * only when forced login is on; otherwise StoreDetailsActivity opens with the stall id as the
 * shopId extra. add replaces or extends the list and redraws all rows.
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
import zb.com.randao.www.zhebao.service.entity.RecommendStoreResponse;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.activity.LoginActivity;
import zb.com.randao.www.zhebao.ui.activity.StoreDetailsActivity;
import zb.com.randao.www.zhebao.util.SPUtil;

public class HomeRecommendStallAdapter extends RecyclerView.Adapter<HomeRecommendStallAdapter.ViewHolder> {

    private Context mContext;
    private List<RecommendStoreResponse> list = new ArrayList<>();

    public HomeRecommendStallAdapter(Context context, List<RecommendStoreResponse> l) {
        mContext = context;
        list = l;
    }

    /**
     * With isSref true the list becomes a new ArrayList, so the caller's list passed at
     * construction is no longer shared; otherwise the rows are appended to whatever list is held.
     */
    public void add(List<RecommendStoreResponse> l, boolean isSref) {
        if (isSref) {
            list = new ArrayList<>();
        }
        list.addAll(l);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_recommend_stall_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final RecommendStoreResponse store = list.get(position);

        if (!TextUtils.isEmpty(store.getImgUrl())) {
            Picasso.with(mContext).load(store.getImgUrl()).into(holder.img);
        } else {
            Picasso.with(mContext).cancelRequest(holder.img);
            holder.img.setImageDrawable(null);
        }

        holder.name.setText(store.getName());

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The login flags are read fresh on every tap, so a login completed after binding
                // takes effect without a rebind.
                SPUtil spUtil = new SPUtil(MyApp.getMyApplication());
                if (!spUtil.getIsLogin() && spUtil.getIsFourceLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    Intent i = new Intent(mContext, StoreDetailsActivity.class);
                    // The id arrives as a string and must hold a decimal integer. A value such as
                    // "42" gives shopId 42, while non-numeric text makes parseInt throw
                    // NumberFormatException.
                    i.putExtra("shopId", Integer.parseInt(store.getId()));
                    mContext.startActivity(i);
                }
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
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.home_recommend_stall_item_img);
            name = itemView.findViewById(R.id.home_recommend_stall_item_name);

            this.view = itemView;
        }
    }

}
