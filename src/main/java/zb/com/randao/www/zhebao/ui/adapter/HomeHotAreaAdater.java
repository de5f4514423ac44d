/*
 * Displays NavResponse entries as image-and-title rows and hands taps back to the owner. Each bind
 * loads the entry's image with Picasso or clears it, sets the title, and installs a click handler.
 * The handler passes the row position and the NavResponse to the registered OnItemClickListener,
 * and taps are ignored while no listener is set. add either replaces or extends the list and
 * always redraws every row.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.NavResponse;

public class HomeHotAreaAdater extends RecyclerView.Adapter<HomeHotAreaAdater.ViewHolder> {

    private Context mContext;
    private List<NavResponse> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public HomeHotAreaAdater(Context context, List<NavResponse> l) {
        mContext = context;
        // The caller's list is kept by reference, so rows appended by add with isSref false land
        // in that same list.
        list = l;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void add(List<NavResponse> l, boolean isSref) {
        if (isSref) {
            list = new ArrayList<>();
        }
        list.addAll(l);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_hot_area_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final NavResponse navResponse = list.get(position);

        // With no URL, any pending Picasso load for this recycled view is cancelled and its old
        // image is cleared, so a previous entry's picture cannot appear here.
        if (!TextUtils.isEmpty(navResponse.getImgUrl())) {
            Picasso.with(mContext).load(navResponse.getImgUrl()).into(holder.img);
        } else {
            Picasso.with(mContext).cancelRequest(holder.img);
            holder.img.setImageDrawable(null);
        }

        holder.name.setText(navResponse.getTitle());

        // The handler is replaced on every bind, so it always refers to the entry currently shown;
        // the position it passes is the one captured at bind time.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onChildItemClick(position, navResponse);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void onChildItemClick(int position, NavResponse navResponse);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.iv_hot_area);
            name = itemView.findViewById(R.id.tv_hot_area_name);
            this.view = itemView;
        }
    }

}
