/*
 * Shows collected stores in a RecyclerView in one of two modes chosen by the isShow flag. In
 * selection mode each row shows a check box whose state is read from and written back to the row's
 * RowsBean, and each toggle is reported to the registered OnCheckOnClickListener with the shop id.
 * In browse mode a tap on the row opens StoreDetailsActivity for that shop. The constructor
 * supplies the list and mode, and add replaces or extends them and then redraws every row. The
 * check listener is called without a null test, so it must be registered before a box can be
 * toggled.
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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.StoreCollectListResponse;
import zb.com.randao.www.zhebao.ui.activity.StoreDetailsActivity;
import zb.com.randao.www.zhebao.util.TextUtil;

public class HomeFindStoreAdapter extends RecyclerView.Adapter<HomeFindStoreAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list is held by reference after construction, so add with isSref false appends
     * into the caller's own list; add with isSref true swaps in a fresh list, and the caller's
     * list is no longer touched.
     */
    private List<StoreCollectListResponse.RowsBean> list = new ArrayList<>();
    private OnCheckOnClickListener onCheckOnClickListener;
    private Boolean isRefresh = false;
    /**
     * Sets the mode for all rows at once. Only the constructor and add change it, and add always
     * redraws, so the rows stay in step with the flag.
     */
    private Boolean isShow;

    public HomeFindStoreAdapter(Context context, List<StoreCollectListResponse.RowsBean> l, Boolean isShow){
        mContext =context;
        list = l;
        this.isShow = isShow;
    }

    public void setOnCheckClickListener(OnCheckOnClickListener onCheckOnClickListener){
        this.onCheckOnClickListener = onCheckOnClickListener;
    }

    /**
     * With isSref true the old rows are dropped before appending, so passing an empty list clears
     * the view; with false the new rows follow the existing ones. Either way the mode flag is
     * replaced and the whole list is rebound.
     */
    public void add(List<StoreCollectListResponse.RowsBean> l, boolean isSref, Boolean isShow){
        if (isSref){
            list = new ArrayList<>();
        }
        list.addAll(l);
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    /**
     * Stores the updated bean in place without notifying the adapter, so the row is not rebound;
     * the check box already shows the new state.
     */
    public void changeCheck(int position,StoreCollectListResponse.RowsBean l){
        isRefresh = true;
        list.set(position, l);
    }

    @NonNull
    @Override
    public HomeFindStoreAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_find_store_item, parent, false);
        return new HomeFindStoreAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final StoreCollectListResponse.RowsBean gz = list.get(position);

        if (isShow){
            holder.check.setVisibility(View.VISIBLE);
            // detach the listener of a recycled row before restoring the check state
            holder.check.setOnCheckedChangeListener(null);
            holder.check.setChecked(gz.getCheck());
            holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The callback runs before the bean is updated, so the listener still sees the
                    // bean's previous check value.
                    onCheckOnClickListener.onCheckClick(gz.getShopId(),isChecked);
                    gz.setCheck(isChecked);
                    changeCheck(position,gz);
                }
            });

            // Clears a click handler that a recycled row may still carry from browse mode, so
            // tapping a row in selection mode does not open the store page.
            holder.view.setOnClickListener(null);
        } else {
            holder.check.setVisibility(View.GONE);

            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, StoreDetailsActivity.class);
                    intent.putExtra("shopId",gz.getShopId());
                    mContext.startActivity(intent);
                }
            });
        }

        // An empty URL skips the load, and the recycled image view is cleared instead.
        if (!TextUtils.isEmpty(gz.getHeadUrl())){
            Picasso.with(mContext).load(gz.getHeadUrl()).into(holder.img);
        } else {
            Picasso.with(mContext).cancelRequest(holder.img);
            holder.img.setImageDrawable(null);
        }

        // Market name and shop number are joined with no separator between them.
        holder.name.setText(TextUtil.orEmpty(gz.getMarketName()) + TextUtil.orEmpty(gz.getShopNum()));
        holder.main.setText("主营："+gz.getCateName());
        holder.num.setText("共"+gz.getGoodsCount()+"件宝贝");

        if (isRefresh){
            isRefresh = false;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnCheckOnClickListener{
        void onCheckClick(Integer id,Boolean isChecked);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView img,phone;
        TextView name,main,num;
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

            this.view=itemView;
        }
    }

}
