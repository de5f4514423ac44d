/*
 * Lists fee options, each row showing a name and a checked or unchecked icon taken from the item's
 * getCheck flag. Tapping a row hands that FeeResponse to the listener given in
 * setOnCheckClickListener. The adapter itself never changes the flag, so the caller updates the
 * items and redraws, for example through add.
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
import zb.com.randao.www.zhebao.service.entity.FeeResponse;

public class DeliverAdapter extends RecyclerView.Adapter<DeliverAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Holds the caller's list until a refreshing add swaps in a new one.
     */
    private List<FeeResponse> list = new ArrayList<>();
    private OnCheckOnClickListener onCheckOnClickListener;

    public DeliverAdapter(Context context, List<FeeResponse> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setOnCheckClickListener(OnCheckOnClickListener onCheckClickListener) {
        this.onCheckOnClickListener = onCheckClickListener;
    }

    /**
     * With isPullDownToRefresh true the items are replaced by listBean, otherwise appended, and
     * every row is rebound.
     */
    public void add(List<FeeResponse> listBean, boolean isPullDownToRefresh) {
        if (isPullDownToRefresh) {
            list = new ArrayList<>();
        }
        list.addAll(listBean);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_deliver_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FeeResponse bean = list.get(position);
        // Both branches set the icon because recycled holders may still carry the previous row's
        // state.
        if (bean.getCheck()) {
            holder.check.setImageResource(R.mipmap.consent_protocol);
        } else {
            holder.check.setImageResource(R.mipmap.select_no);
        }
        holder.name.setText(bean.getName());

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called directly, so setOnCheckClickListener must be called
                // before any row can be tapped.
                onCheckOnClickListener.onCheckClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView check;
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.adapter_deliver_name);
            check = itemView.findViewById(R.id.adapter_home_find_store_item_check);

            view = itemView;
        }
    }

    public interface OnCheckOnClickListener {
        void onCheckClick(FeeResponse feeResponse);
    }
}
