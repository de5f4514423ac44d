/*
 * Shows category names as selectable rows and highlights the row at checkedPosition with a visible
 * indicator and the se colour. All other rows get black text and a hidden indicator. A tap only
 * reports the category and position to the listener. The adapter never changes the selection
 * itself, so the caller must call setCheckedPosition for the highlight to move.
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
import zb.com.randao.www.zhebao.service.entity.CategoryResponse;

public class NowNewHeadAdapter extends RecyclerView.Adapter<NowNewHeadAdapter.ViewHolder> {
    private Context mContext;
    private List<CategoryResponse> list = new ArrayList<>();
    private OnCheckedOnClickListener onCheckedOnClickListener;
    /**
     * Defaults to 0, so the first category is highlighted until setCheckedPosition is called.
     */
    private int checkedPosition = 0;

    public NowNewHeadAdapter(Context context, List<CategoryResponse> data) {
        mContext = context;
        // The list is kept by reference and must not be null, because getItemCount calls size on
        // it.
        list = data;
    }

    public void setOnCheckedClickListener(OnCheckedOnClickListener onCheckedOnClickListener) {
        this.onCheckedOnClickListener = onCheckedOnClickListener;
    }

    /**
     * isRefresh true replaces the categories and false appends them. checkedPosition is left
     * unchanged, so after a refresh the same index stays highlighted.
     */
    public void add(List<CategoryResponse> data, boolean isRefresh) {
        if (isRefresh) {
            list = new ArrayList<>();
        }
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so that both the old and the new selection are redrawn.
     */
    public void setCheckedPosition(int position) {
        checkedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_now_new_head, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CategoryResponse category = list.get(position);

        if (checkedPosition == position){
            holder.checkedView.setVisibility(View.VISIBLE);
            holder.name.setTextColor(mContext.getResources().getColor(R.color.se));
        }else {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.black));
            // INVISIBLE, not GONE, keeps the indicator's space, so rows do not change size when
            // the selection moves.
            holder.checkedView.setVisibility(View.INVISIBLE);
        }
        holder.name.setText(category.getName());
        // A listener must be set before any row is tapped, because it is called without a null
        // check.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCheckedOnClickListener.onCheckedClick(category,position);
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
        View checkedView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.adapter_now_new_head_name);
            checkedView = itemView.findViewById(R.id.adapter_now_new_head_view);
            view = itemView;
        }
    }

    public interface OnCheckedOnClickListener{
        void onCheckedClick(CategoryResponse category, int position);
    }
}
