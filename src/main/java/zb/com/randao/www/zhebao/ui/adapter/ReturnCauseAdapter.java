/*
 * Shows FeeResponse entries as a checkable list, where each row's check image comes from the
 * entry's getCheck flag. A tap passes the entry to the listener. The adapter never flips the flag,
 * so the caller must update it and cause a rebind, for example through add.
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

public class ReturnCauseAdapter extends RecyclerView.Adapter<ReturnCauseAdapter.ViewHolder> {
    private Context mContext;
    private List<FeeResponse> list = new ArrayList<>();
    private OnCheckOnClickListener onCheckOnClickListener;

    public ReturnCauseAdapter(Context context, List<FeeResponse> data) {
        mContext = context;
        // The list is kept by reference and must not be null, because getItemCount calls size on
        // it.
        list = data;
    }

    public void setOnCheckClickListener(OnCheckOnClickListener onCheckOnClickListener) {
        this.onCheckOnClickListener = onCheckOnClickListener;
    }

    /**
     * isRefresh true shows only data, while false appends it. Every row is rebound, so changed
     * check flags show up.
     */
    public void add(List<FeeResponse> data, boolean isRefresh) {
        if (isRefresh) {
            list = new ArrayList<>();
        }
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_deliver_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FeeResponse feeResponse = list.get(position);

        // getCheck is read as a boolean, so the entry's flag must be set. consent_protocol marks a
        // checked entry and select_no an unchecked one.
        if (feeResponse.getCheck()) {
            holder.check.setImageResource(R.mipmap.consent_protocol);
        } else {
            holder.check.setImageResource(R.mipmap.select_no);
        }
        holder.name.setText(feeResponse.getName());
        // The click passes the whole entry, not its index. The listener must be set before any
        // tap, because there is no null check.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCheckOnClickListener.onCheckClick(feeResponse);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView check;
        TextView name;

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
