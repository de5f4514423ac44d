/*
 * Lists ExpressListResponse entries by name and reports which one the user taps. Each row shows
 * the entry's name and, on tap, passes that object to the listener registered through
 * setOnCheckClickListener. The listener has no null test, so it must be set before any row can be
 * tapped. add replaces or extends the list and redraws all rows.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.ExpressListResponse;

public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.ViewHolder> {
    private Context mContext;
    private List<ExpressListResponse> list = new ArrayList<>();
    private OnCheckOnClickListener onCheckOnClickListener;

    public LogisticsAdapter(Context context, List<ExpressListResponse> l){
        mContext = context;
        list = l;
    }

    public void setOnCheckClickListener(OnCheckOnClickListener onCheckOnClickListener){
        this.onCheckOnClickListener = onCheckOnClickListener;
    }

    /**
     * isSref true discards the existing entries first; false appends l after them.
     */
    public void add(List<ExpressListResponse> l, boolean isSref){
        if (isSref){
            list = new ArrayList<>();
        }
        list.addAll(l);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LogisticsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_select_logistics_item, parent, false);
        return new LogisticsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final ExpressListResponse express = list.get(position);

        holder.name.setText(express.getName());

        // A new handler is set on every bind, so a recycled row reports the entry it currently
        // displays.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCheckOnClickListener.onCheckClick(express);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Receives the whole tapped entry rather than its position, so the caller needs no index
     * lookup.
     */
    public interface OnCheckOnClickListener{
        void onCheckClick(ExpressListResponse express);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView name;
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.adapter_select_logistics_item_name);

            this.view=itemView;
        }
    }

}
