/*
 * Lists cities by name and passes the tapped city object to the listener set through
 * setOnCheckClickListener. Data comes from the constructor list and from add, which either appends
 * to it or replaces it and then redraws all rows.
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
import zb.com.randao.www.zhebao.service.entity.CityResponse;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {

    private List<CityResponse> list = new ArrayList<>();
    private Context mContext;
    private OnCheckOnClickListener onCheckOnClickListener;

    /**
     * The adapter keeps the passed list itself, so appends made through add also change the
     * caller's list, until an add with isClear swaps in a new one.
     */
    public CityAdapter(Context mContext, List<CityResponse> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setOnCheckClickListener(OnCheckOnClickListener onCheckOnClickListener) {
        this.onCheckOnClickListener = onCheckOnClickListener;
    }

    /**
     * With isClear, a fresh list replaces the current one before addList is appended; without it,
     * the new cities go after the existing ones.
     */
    public void add(List<CityResponse> addList, boolean isClear) {
        if (isClear) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(addList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_city_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final CityResponse cityResponse = list.get(position);
        viewHolder.name.setText(cityResponse.getName());
        // A fresh listener is attached on each bind, so a reused row reports the city it now
        // shows. The listener must be set before the first tap, because it is called directly.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCheckOnClickListener.onCheckClick(cityResponse);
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.adapter_city_item_name);
            this.view = itemView;
        }
    }

    public interface OnCheckOnClickListener {
        void onCheckClick(CityResponse cityResponse);
    }
}
