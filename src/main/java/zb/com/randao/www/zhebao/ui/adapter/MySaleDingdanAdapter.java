/*
 * Shows a list of return orders: each row carries the order number, status, time, return price,
 * one sub-row per returned item and a total piece count. Each of the three buttons qxth, wldh and
 * ckwl is shown only when its flag in the bean's return-handle option equals 1. Tapping the row
 * opens the detail activity with the order id, and ckwl opens the logistics activity. The qxth and
 * wldh taps go to the listeners given through the setters. Those two listeners are called without
 * a null check, so the host must set them before either button can be tapped.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.SalesReturnDingDanResponse;
import zb.com.randao.www.zhebao.ui.activity.SaleDingdanDetailsActivity;
import zb.com.randao.www.zhebao.ui.activity.ShowLogisticsActivity;

public class MySaleDingdanAdapter extends RecyclerView.Adapter<MySaleDingdanAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Holds the rows. The constructor replaces this default with the caller's own list, and that
     * reference is kept until add is called with refresh set to true.
     */
    private List<SalesReturnDingDanResponse.RowsBean> list = new ArrayList<>();

    public MySaleDingdanAdapter(Context mContext, List<SalesReturnDingDanResponse.RowsBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    private OnQXTHOnClickListener onQXTHOnClickListener;

    public void setOnQXTHOnClickListener(OnQXTHOnClickListener onQXTHOnClickListener) {
        this.onQXTHOnClickListener = onQXTHOnClickListener;
    }

    private OnWLDHOnClickListener onWLDHOnClickListener;

    public void setOnWLDHOnClickListener(OnWLDHOnClickListener onWLDHOnClickListener) {
        this.onWLDHOnClickListener = onWLDHOnClickListener;
    }

    /**
     * With refresh true, a fresh ArrayList takes the place of the current list, so the caller's
     * original list is left alone. With refresh false, new rows are appended to whatever list is
     * held, which may still be the caller's. Example: with 10 rows shown, adding 5 gives 15 rows
     * without refresh and 5 rows with it. notifyDataSetChanged then redraws every row.
     */
    public void add(List<SalesReturnDingDanResponse.RowsBean> list, boolean refresh) {
        if (refresh) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_my_sale_dingdan_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final SalesReturnDingDanResponse.RowsBean bean = list.get(position);
        holder.card.setText(bean.getOrderSn());
        holder.statusName.setText(bean.getStatusText());
        holder.time.setText(bean.getAddTime());
        holder.allPrice.setText("￥" + bean.getReturnPrice());
        // Holders are recycled, so without this clear the goods sub-rows of the previously bound
        // order would pile up under the new ones.
        holder.content.removeAllViews();
        // total number of returned pieces across all goods of the order
        int all = 0;
        for (int i = 0; i < bean.getOrderReturnGoodsVoList().size(); i++) {
            // Inflated with a null parent, so the layout's own root params are dropped; the params
            // passed to addView below take their place.
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_my_dingdan_item_content, null);
            ImageView img = view.findViewById(R.id.adapter_my_dingdan_item_content_img);
            TextView name = view.findViewById(R.id.adapter_my_dingdan_item_content_name);
            TextView size = view.findViewById(R.id.adapter_my_dingdan_item_content_size);
            TextView price = view.findViewById(R.id.adapter_my_dingdan_item_content_price);
            TextView card = view.findViewById(R.id.adapter_my_dingdan_item_content_card);
            // The picture is loaded only when the URL is non-empty. Since the sub-view is freshly
            // inflated on every bind, no stale image can show.
            if (!TextUtils.isEmpty(bean.getOrderReturnGoodsVoList().get(i).getPicUrl())) {
                Picasso.with(mContext).load(bean.getOrderReturnGoodsVoList().get(i).getPicUrl()).into(img);
            }
            name.setText(bean.getOrderReturnGoodsVoList().get(i).getName());
            // Joins colour, size and returned count. Example: colour "red", size "M" and return
            // number 2 give "red；M x2".
            size.setText(bean.getOrderReturnGoodsVoList().get(i).getColor() + "；" + bean.getOrderReturnGoodsVoList().get(i).getSize() + " x" + bean.getOrderReturnGoodsVoList().get(i).getReturnNumber());
            price.setText("￥" + bean.getOrderReturnGoodsVoList().get(i).getPrice());
            card.setText("货号：" + bean.getOrderReturnGoodsVoList().get(i).getGoodsSn());
            // Adds up the returned pieces over all goods. Example: two goods returning 2 and 3
            // pieces give all = 5, which the num label shows before its fixed text.
            all += bean.getOrderReturnGoodsVoList().get(i).getReturnNumber();
            // A weight of 1 lets each goods sub-row share the container's space equally.
            holder.content.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        holder.num.setText(all + "件商品 总金额");

        // Only the exact value 1 shows a button, and every other value hides it. The explicit GONE
        // branches matter because a recycled holder may still be VISIBLE from an earlier row.
        if (bean.getReturnHandleOption().getCancel() == 1) {
            holder.qxth.setVisibility(View.VISIBLE);
        } else {
            holder.qxth.setVisibility(View.GONE);
        }

        if (bean.getReturnHandleOption().getLogistics() == 1) {
            holder.wldh.setVisibility(View.VISIBLE);
        } else {
            holder.wldh.setVisibility(View.GONE);
        }

        if (bean.getReturnHandleOption().getExpress() == 1) {
            holder.ckwl.setVisibility(View.VISIBLE);
        } else {
            holder.ckwl.setVisibility(View.GONE);
        }


        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SaleDingdanDetailsActivity.class);
                intent.putExtra("id", bean.getId());
                mContext.startActivity(intent);
            }
        });
        // The position is captured when the row is bound and is handed to the host together with
        // the bean.
        holder.qxth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onQXTHOnClickListener.onQXTHOnClick(bean, position);
            }
        });

        holder.wldh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onWLDHOnClickListener.onWLDHOnClick(bean, position);
            }
        });
        holder.ckwl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ShowLogisticsActivity.class);
                intent.putExtra("id", bean.getId());
                // The logistics screen receives type 2 with the ship channel as "name" and the
                // ship number as "code", along with the order id.
                intent.putExtra("type",2);
                intent.putExtra("name",bean.getShipChannel());
                intent.putExtra("code",bean.getShipSn());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's child views once, so that binding does not repeat the findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView card, time, statusName, num, allPrice;
        LinearLayout content;
        TextView qxth, wldh, ckwl;
        View view;

        public ViewHolder(@NonNull View view) {
            super(view);
            content = view.findViewById(R.id.adapter_my_dingdan_item_content);
            card = view.findViewById(R.id.adapter_my_sale_dingdan_item_card);
            time = view.findViewById(R.id.adapter_my_sale_dingdan_item_time);
            statusName = view.findViewById(R.id.adapter_my_sale_dingdan_item_status_name);
            num = view.findViewById(R.id.adapter_my_sale_dingdan_item_num);
            allPrice = view.findViewById(R.id.adapter_my_sale_dingdan_item_price);
            qxth = view.findViewById(R.id.adapter_my_sale_dingdan_item_qxth);
            wldh = view.findViewById(R.id.adapter_my_sale_dingdan_item_wldh);
            ckwl = view.findViewById(R.id.adapter_my_dingdan_item_ckwl);
            this.view = view;
        }
    }

    /**
     * Receives the tapped order and the position it had when its row was bound.
     */
    public interface OnQXTHOnClickListener {
        void onQXTHOnClick(SalesReturnDingDanResponse.RowsBean bean, int position);
    }

    public interface OnWLDHOnClickListener {
        void onWLDHOnClick(SalesReturnDingDanResponse.RowsBean bean, int position);
    }


}
