/*
 * Renders news category titles and highlights the one at checkedPosition with 16sp text, the se2
 * colour and a visible indicator. Every other row gets 14sp text, col_333 and a hidden indicator.
 * A tap only reports the category and its position to the listener. The highlight moves only when
 * the host calls setCheckedPosition.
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
import zb.com.randao.www.zhebao.service.entity.NewsClassifyResponse;
import zb.com.randao.www.zhebao.util.ResourceManager;

public class NewsHeadAdapter extends RecyclerView.Adapter<NewsHeadAdapter.ViewHolder> {
    private Context mContext;
    private List<NewsClassifyResponse> list = new ArrayList<>();
    /**
     * Index of the highlighted row. The default of 0 highlights the first category, and an index
     * outside the list highlights none.
     */
    private int checkedPosition = 0;

    public void setOnCheckedClickListener(OnCheckedOnClickListener onCheckedOnClickListener) {
        this.onCheckedOnClickListener = onCheckedOnClickListener;
    }

    private OnCheckedOnClickListener onCheckedOnClickListener;



    public NewsHeadAdapter(Context mContext, List<NewsClassifyResponse> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * With refresh true, a new list replaces the held one; otherwise rows are appended to it,
     * which may be the caller's list from the constructor.
     */
    public void add(List<NewsClassifyResponse> list, boolean refresh){
        if (refresh){
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Redrawing every row is what resets the old highlighted row and styles the new one.
     */
    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_news_head, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final NewsClassifyResponse item = list.get(position);

        // Both branches set size, colour and indicator, because a recycled holder may carry the
        // other style.
        if (checkedPosition == position){
            holder.name.setTextSize(16f);
            holder.name.setTextColor(ResourceManager.getColResource(R.color.se2));
            holder.view_select.setVisibility(View.VISIBLE);
        }else{
            holder.name.setTextColor(ResourceManager.getColResource(R.color.col_333));
            holder.name.setTextSize(14f);
            holder.view_select.setVisibility(View.GONE);
        }

        holder.name.setText(item.getTitle());

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so it must be set before any title
                // can be tapped.
                onCheckedOnClickListener.onCheckedClick(item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public interface OnCheckedOnClickListener {
        void onCheckedClick(NewsClassifyResponse bean, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        View view;

        private View view_select;

        public ViewHolder(@NonNull View view) {
            super(view);
            name = view.findViewById(R.id.adapter_news_head_name);
            view_select = view.findViewById(R.id.view_select);
            this.view = view;
        }
    }



}
