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
import zb.com.randao.www.zhebao.service.entity.DingDanListResponse;
import zb.com.randao.www.zhebao.ui.activity.DingdanDetailsActivity;
import zb.com.randao.www.zhebao.ui.activity.ShowLogisticsActivity;

public class MyDingdanAdapter extends RecyclerView.Adapter<MyDingdanAdapter.ViewHolder> {
    private Context mContext;
    private List<DingDanListResponse.RowsBean> list = new ArrayList<>();
    /**
     * Used only as the "type" extra passed to DingdanDetailsActivity; rendering does not depend on
     * it.
     */
    private Integer type = 0;
    /**
     * Only the comment listener is null-checked on click. The cancel, pay, confirm, refund and
     * return listeners must be set before their buttons can be shown and tapped.
     */
    private OnQXDDOnClickListener onQXDDOnClickListener;
    private OnPayOnClickListener onPayOnClickListener;
    private OnQrshOnClickListener onQrshOnClickListener;
    private OnTKOnClickListener onTKOnClickListener;
    private OnTHOnClickListener onTHOnClickListener;
    private OnPingjiaListener pingjiaListener;

    /**
     * Keeps the caller's list by reference; appending through add without clearing writes into
     * that same list.
     */
    public MyDingdanAdapter(Context context, List<DingDanListResponse.RowsBean> add, Integer type) {
        this.mContext = context;
        this.list = add;
        this.type = type;
    }

    public void setPingjiaListener(OnPingjiaListener pingjiaListener) {
        this.pingjiaListener = pingjiaListener;
    }

    public void setOnTHOnClickListener(OnTHOnClickListener onTHOnClickListener) {
        this.onTHOnClickListener = onTHOnClickListener;
    }

    public void setOnTKOnClickListener(OnTKOnClickListener onTKOnClickListener) {
        this.onTKOnClickListener = onTKOnClickListener;
    }

    public void setOnQXDDOnClickListener(OnQXDDOnClickListener onQXDDOnClickListener) {
        this.onQXDDOnClickListener = onQXDDOnClickListener;
    }

    public void setOnPayOnClickListener(OnPayOnClickListener onPayOnClickListener) {
        this.onPayOnClickListener = onPayOnClickListener;
    }

    public void setOnQrshOnClickListener(OnQrshOnClickListener onQrshOnClickListener) {
        this.onQrshOnClickListener = onQrshOnClickListener;
    }

    /**
     * With isClear true the rows start from a new empty list; with false addList is appended. In
     * both cases type is replaced for every row, since it is one field.
     */
    public void add(List<DingDanListResponse.RowsBean> addList, boolean isClear, Integer type) {
        if (isClear) {
            list = new ArrayList<>();
        }
        list.addAll(addList);
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_my_dingdan_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final DingDanListResponse.RowsBean bean = list.get(position);
        // For each of the seven flags, 1 shows the button and any other value hides it. Both
        // branches are needed because a recycled holder keeps the visibility it had for its
        // previous order.
        if (bean.getOrderHandleOption().getCancel() == 1) {
            holder.qxdd.setVisibility(View.VISIBLE);
        } else {
            holder.qxdd.setVisibility(View.GONE);
        }
        if (bean.getOrderHandleOption().getConfirm() == 1) {
            holder.qrsh.setVisibility(View.VISIBLE);
        } else {
            holder.qrsh.setVisibility(View.GONE);
        }
        if (bean.getOrderHandleOption().getPay() == 1) {
            holder.qfk.setVisibility(View.VISIBLE);
        } else {
            holder.qfk.setVisibility(View.GONE);
        }
        if(bean.getOrderHandleOption().getReturns() == 1) {
            holder.th.setVisibility(View.VISIBLE);
        } else {
            holder.th.setVisibility(View.GONE);
        }
        if(bean.getOrderHandleOption().getExpress() == 1){
            holder.ckwl.setVisibility(View.VISIBLE);
        }else{
            holder.ckwl.setVisibility(View.GONE);
        }
        if(bean.getOrderHandleOption().getRefund() == 1){
            holder.tk.setVisibility(View.VISIBLE);
        }else{
            holder.tk.setVisibility(View.GONE);
        }
        if(bean.getOrderHandleOption().getComment() == 1){
            holder.pingjia.setVisibility(View.VISIBLE);
        }else{
            holder.pingjia.setVisibility(View.GONE);
        }
        holder.card.setText(bean.getOrderSn());
        holder.statusName.setText(bean.getOrderStatusText());
        holder.time.setText(bean.getAddTime());
        // Price is the actual price prefixed with the yuan sign, e.g. 99.5 becomes "￥99.5".
        holder.price.setText("￥" + bean.getActualPrice());
        // A recycled holder still holds the goods views of its previous order. Without this, goods
        // would pile up across binds.
        holder.content.removeAllViews();
        View content = null;
        // Running total of item quantities across all goods lines of this order.
        Integer num = 0;
        for (int i = 0; i < bean.getOrderGoodsList().size(); i++) {
            // Inflated with no parent, so the XML root's layout params are ignored. The params
            // passed to addView below take their place.
            content = LayoutInflater.from(mContext).inflate(R.layout.adapter_my_dingdan_item_content, null);
            ImageView img = content.findViewById(R.id.adapter_my_dingdan_item_content_img);
            TextView name = content.findViewById(R.id.adapter_my_dingdan_item_content_name);
            TextView size = content.findViewById(R.id.adapter_my_dingdan_item_content_size);
            TextView price = content.findViewById(R.id.adapter_my_dingdan_item_content_price);
            TextView card = content.findViewById(R.id.adapter_my_dingdan_item_content_card);
            // An empty or null picture URL skips the image load, leaving the freshly inflated
            // ImageView at its layout default.
            if (!TextUtils.isEmpty(bean.getOrderGoodsList().get(i).getPicUrl())) {
                Picasso.with(mContext).load(bean.getOrderGoodsList().get(i).getPicUrl()).into(img);
            }
            name.setText(bean.getOrderGoodsList().get(i).getName());
            // Shows colour and size joined by a full-width semicolon, then the quantity, e.g.
            // "Red；M x2".
            size.setText(bean.getOrderGoodsList().get(i).getColor() + "；" + bean.getOrderGoodsList().get(i).getSize() + " x" + bean.getOrderGoodsList().get(i).getNumber());
            price.setText("￥" + bean.getOrderGoodsList().get(i).getPrice());
            card.setText("货号：" + bean.getOrderGoodsList().get(i).getGoodsSn());
            // Two goods lines with quantities 2 and 3 leave num at 5.
            num += bean.getOrderGoodsList().get(i).getNumber();
            // Each goods view gets weight 1 inside the content LinearLayout.
            holder.content.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Summary line: the total quantity, then the freight and service fees, e.g. "5件商品
        // 总金额（含运费￥10；服务费￥2）".
        holder.num.setText(num + "件商品 总金额（含运费￥" + bean.getFreightPrice() + "；服务费￥" + bean.getServicePrice() + "）");
        // A fresh listener is attached on each bind, so the row always opens details for the order
        // it currently shows.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DingdanDetailsActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("type", type);
                mContext.startActivity(intent);
            }
        });
        // position is the adapter position at bind time and is passed to the listener unchanged.
        holder.qxdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQXDDOnClickListener.onQXDDOnClick(bean, position);
            }
        });
        holder.qfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPayOnClickListener.onPayOnClick(bean, position);
            }
        });
        holder.qrsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQrshOnClickListener.onQrshOnClick(bean, position);
            }
        });
        holder.tk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTKOnClickListener.onTKOnClick(bean, position);
            }
        });
        holder.th.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTHOnClickListener.onTHOnClick(bean, position);
            }
        });
        holder.ckwl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the details intent, this sends a fixed type of 1 together with the
                // shipping channel and shipping number.
                Intent intent = new Intent(mContext, ShowLogisticsActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("type", 1);
                intent.putExtra("name", bean.getShipChannel());
                intent.putExtra("code", bean.getShipSn());
                mContext.startActivity(intent);
            }
        });
        holder.pingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing comment listener makes this tap do nothing.
                if(pingjiaListener!=null){
                    pingjiaListener.onPingjiaClick(bean,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the order row's views so each bind avoids repeated findViewById lookups; view is the
     * whole row, used for the details click.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView card;
        private TextView statusName;
        private TextView time;
        private TextView num;
        private TextView price;
        private LinearLayout content;
        private TextView qxdd;
        private TextView qfk;
        private View view;
        private TextView th;
        private TextView pingjia;
        private TextView qrsh;
        private TextView ckwl;
        private TextView tk;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.adapter_my_dingdan_item_content);
            qxdd = itemView.findViewById(R.id.adapter_my_dingdan_item_qxdd);
            ckwl = itemView.findViewById(R.id.adapter_my_dingdan_item_ckwl);
            tk = itemView.findViewById(R.id.adapter_my_dingdan_item_tk);
            th = itemView.findViewById(R.id.adapter_my_dingdan_item_th);
            qfk = itemView.findViewById(R.id.adapter_my_dingdan_item_qfk);
            qrsh = itemView.findViewById(R.id.adapter_my_dingdan_item_qrsh);
            card = itemView.findViewById(R.id.adapter_my_dingdan_item_card);
            time = itemView.findViewById(R.id.adapter_my_dingdan_item_time);
            statusName = itemView.findViewById(R.id.adapter_my_dingdan_item_status_name);
            num = itemView.findViewById(R.id.adapter_my_dingdan_item_num);
            price = itemView.findViewById(R.id.adapter_my_dingdan_item_price);
            pingjia = itemView.findViewById(R.id.adapter_my_dingdan_item_pingjia);
            view = itemView;
        }
    }

    /**
     * Each callback receives the order and its bind-time position; the adapter itself changes no
     * state for these actions.
     */
    public interface OnQXDDOnClickListener {
        void onQXDDOnClick(DingDanListResponse.RowsBean bean, int position);
    }

    public interface OnPayOnClickListener {
        void onPayOnClick(DingDanListResponse.RowsBean bean, int position);
    }

    public interface OnQrshOnClickListener {
        void onQrshOnClick(DingDanListResponse.RowsBean bean, int position);
    }

    public interface OnTKOnClickListener {
        void onTKOnClick(DingDanListResponse.RowsBean bean, int position);
    }

    public interface OnTHOnClickListener {
        void onTHOnClick(DingDanListResponse.RowsBean bean, int position);
    }

    public interface OnPingjiaListener {
        void onPingjiaClick(DingDanListResponse.RowsBean bean, int position);
    }
}
