/*
 * Shows market floors as sections, each with a header titled by the floor name and one item per
 * shop in that floor's shop list. The sectioned base adapter calls getSectionCount,
 * getItemCountForSection and the bind methods to lay these out. Each shop row shows the shop
 * image, a two-character label and the rest of its shop number. A tap reads the stored login state
 * at that moment and opens either the login screen or the store details screen for that shop id.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.truizlop.sectionedrecyclerview.SimpleSectionedAdapter;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.MarketFloorResponse;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.activity.LoginActivity;
import zb.com.randao.www.zhebao.ui.activity.StoreDetailsActivity;
import zb.com.randao.www.zhebao.util.SPUtil;

public class BazaarRightRecycleAdapter extends SimpleSectionedAdapter<BazaarRightRecycleAdapter.MyItemViewHolder> {

    private Context mContext;
    private List<MarketFloorResponse> mList;

    public BazaarRightRecycleAdapter(Context mContext, List<MarketFloorResponse> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    protected String getSectionHeaderTitle(int section) {
        // Section index maps straight to a floor in mList, so headers follow list order.
        return mList.get(section).getName();
    }

    @Override
    protected int getLayoutResource() {
        // Header layout and, below, the id of the TextView in it where the base adapter writes the
        // section title.
        return R.layout.adapter_bazaar_right_head;
    }

    @Override
    protected int getTitleTextID() {
        return R.id.adapter_bazaar_right_head_name;
    }

    @Override
    protected int getSectionCount() {
        return mList.size();
    }

    public void add(List<MarketFloorResponse> addList, boolean isClear) {
        if (isClear) {
            this.mList = new ArrayList<>();
        }
        this.mList.addAll(addList);
        notifyDataSetChanged();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Each floor needs a non-null shop list, whose size is that section's item count.
        return mList.get(section).getShopVoList().size();
    }

    @Override
    protected MyItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_bazaar_right, parent, false);
        return new MyItemViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(MyItemViewHolder holder, final int section, final int position) {
        final MarketFloorResponse bean = mList.get(section);
        if (bean == null) {
            return;
        }
        final MarketFloorResponse.ShopVoListBean sb = bean.getShopVoList().get(position);
        // The shop number is split around its third character: for "AB-1203", bh is "AB" and dyh
        // is "1203", and the character at index 2 is dropped. The number needs at least three
        // characters, or substring throws.
        String num = sb.getShopNum();
        String bh = num.substring(0, 2);
        String dyh = num.substring(3);
        // Glide loads the head image asynchronously into this row's ImageView.
        Glide.with(mContext).load(sb.getHeadUrl()).into(holder.right_img);
        holder.name.setText(bh);
        holder.num.setText(TextUtils.isEmpty(dyh) ? "" : dyh);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is read when the row is tapped, not when it is bound, so a login
                // made after binding counts.
                SPUtil spUtil = new SPUtil(MyApp.getMyApplication());
                // The tap goes to LoginActivity only when the user is not logged in and forced
                // login is on; in every other case the store details open, even without a login.
                if (!spUtil.getIsLogin() && spUtil.getIsFourceLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(mContext, StoreDetailsActivity.class);
                // The shop is looked up again from bean by the captured position, which gives the
                // same entry as sb.
                intent.putExtra("shopId", bean.getShopVoList().get(position).getShopId());
                mContext.startActivity(intent);
            }
        });
    }

    public class MyItemViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView num;
        private ImageView right_img;
        private View view;

        public MyItemViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.adapter_bazaar_right_name);
            num = itemView.findViewById(R.id.adapter_bazaar_right_num);
            right_img = itemView.findViewById(R.id.adapter_bazaar_right_img);
            view = itemView;
        }
    }
}
