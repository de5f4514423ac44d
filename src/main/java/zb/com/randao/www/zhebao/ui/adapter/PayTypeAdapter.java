/*
 * Shows payment options as rows. Each row's icon is chosen by its index, not by its text, and a
 * check mark is shown only on the row at checkedPosition. A tap reports the row's index to the
 * listener, which must call refresh to move the check mark, since the adapter does not do this
 * itself. add resets the selection to the first row.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;

public class PayTypeAdapter extends RecyclerView.Adapter<PayTypeAdapter.ViewHolder> {
    private Context mContext;
    private List<String> list = new ArrayList<>();
    private OnCheckedOnClickListener onCheckedOnClickListener;
    /**
     * Index of the row that shows the check mark. It starts at 0, so the first option is
     * preselected.
     */
    private int checkedPosition = 0;

    public PayTypeAdapter(Context context, List<String> data) {
        mContext = context;
        list = data;
        // The list is kept by reference and must not be null.
        checkedPosition = 0;
    }

    public void setOnCheckedClickListener(OnCheckedOnClickListener onCheckedOnClickListener) {
        this.onCheckedOnClickListener = onCheckedOnClickListener;
    }

    public void add(List<String> data, boolean isRefresh) {
        if (isRefresh) {
            list = new ArrayList<>();
        }
        list.addAll(data);
        // Any new content moves the selection back to index 0, even when data is only appended.
        checkedPosition = 0;
        notifyDataSetChanged();
    }

    /**
     * Sets the checked row and rebinds all rows, so the previous check mark is hidden.
     */
    public void refresh(int position){
        checkedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_pay_type_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String s = list.get(position);
        // Icons are tied to index: 0 uses pay_ye, 1 uses pay_zfb and 2 uses pay_wx. The list's
        // strings must be in that order, and only these three indices get text and an icon here.
        if (position == 0){
            holder.icon.setImageResource(R.mipmap.pay_ye);
            holder.name.setText(s);
        }else if (position == 1){
            holder.icon.setImageResource(R.mipmap.pay_zfb);
            holder.name.setText(s);
        }else if (position == 2){
            holder.icon.setImageResource(R.mipmap.pay_wx);
            holder.name.setText(s);
        }

        // GONE removes the check mark's space on unselected rows.
        if (position == checkedPosition){
            holder.img.setVisibility(View.VISIBLE);
        }else {
            holder.img.setVisibility(View.GONE);
        }

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is passed as both the payment type and the position, so a type of 1
                // always means the second row.
                onCheckedOnClickListener.onCheckedClick(position,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView name;
        ImageView img;
        ImageView icon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.adapter_order_pay_type_text);
            img = itemView.findViewById(R.id.adapter_order_pay_type_ok);
            icon = itemView.findViewById(R.id.adapter_order_pay_type_icon);
            view = itemView;
        }
    }

    public interface OnCheckedOnClickListener{
        /**
         * paytype is boxed but always carries the same value as position.
         */
        void onCheckedClick(Integer paytype, int position);
    }
}
