/*
 * Lists markets as a single-choice column in which only the row at checkedPosition shows the
 * selection marker. A row tap does not move the marker; it only reports the market id and position
 * to the listener. The marker moves when the caller then calls refresh with that position. add
 * replaces or extends the data and always puts the marker back on the first row.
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
import zb.com.randao.www.zhebao.service.entity.MarketResponse;

public class BazaarLeftRecycleAdapter extends RecyclerView.Adapter<BazaarLeftRecycleAdapter.ViewHolder> {

    private List<MarketResponse> list = new ArrayList<>();
    private Context mContext;
    private OnCheckedOnClickListener onCheckedOnClickListener;
    /**
     * Index of the row whose view_select marker is visible. It is 0 after construction and after
     * every add, even when the list is empty and no row 0 exists.
     */
    private int checkedPosition = 0;

    public BazaarLeftRecycleAdapter(Context mContext, List<MarketResponse> list) {
        this.mContext = mContext;
        this.list = list;
        checkedPosition = 0;
    }

    public void setOnCheckedClickListener(OnCheckedOnClickListener onCheckedOnClickListener) {
        this.onCheckedOnClickListener = onCheckedOnClickListener;
    }

    public void add(List<MarketResponse> list, boolean clear) {
        if (clear)
            this.list = new ArrayList<>();
        this.list.addAll(list);
        this.checkedPosition = 0;
        notifyDataSetChanged();
    }

    /**
     * Every row is rebound, so the previously marked row hides its marker and row p shows it.
     */
    public void refresh(int p) {
        this.checkedPosition = p;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BazaarLeftRecycleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_bazaar_left, viewGroup, false);
        return new BazaarLeftRecycleAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        final MarketResponse m = list.get(position);
        // The background is set to white on every bind for marked and unmarked rows alike, so only
        // view_select tells them apart.
        viewHolder.view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        // Example: with checkedPosition 2, row 2 gets VISIBLE and rows 0, 1 and 3 get GONE. GONE
        // also takes the hidden marker out of the layout.
        if (position == checkedPosition) {
            viewHolder.view_select.setVisibility(View.VISIBLE);
        } else {
            viewHolder.view_select.setVisibility(View.GONE);
        }
        viewHolder.name.setText(m.getName());
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured when this row was bound; the listener must be set
                // before any tap, because it is called directly.
                onCheckedOnClickListener.onCheckedClick(m.getId(), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        View view_select;
        View view;

        public ViewHolder(@NonNull View view) {
            super(view);
            name = view.findViewById(R.id.adapter_bazaar_left_name);
            view_select = view.findViewById(R.id.view_select);
            this.view = view;
        }
    }

    public interface OnCheckedOnClickListener {
        void onCheckedClick(Integer marketId, int position);
    }
}
