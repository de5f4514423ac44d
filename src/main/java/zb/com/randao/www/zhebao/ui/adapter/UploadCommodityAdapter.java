/*
 * Shows one row per string in the list but binds no text or image from it; each row only gets a
 * click that opens UploadCommodityDetailsActivity without extras, so every row leads to the same
 * screen. Rows are replaced or appended through add, and the row count follows the list size.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.ui.activity.UploadCommodityDetailsActivity;

public class UploadCommodityAdapter extends RecyclerView.Adapter<UploadCommodityAdapter.ViewHolder> {
    private Context mContext;
    private List<String> list = new ArrayList<>();
    private OnCheckedOnClickListener onCheckedOnClickListener;

    public void setOnCheckedClickListener(OnCheckedOnClickListener onCheckedOnClickListener) {
        this.onCheckedOnClickListener = onCheckedOnClickListener;
    }

    public interface OnCheckedOnClickListener {
        void onCheckedClick(Integer id, int isCheck);
    }

    public UploadCommodityAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.list = list;
    }


    /**
     * With isAdd true a new list is started with mlist's items; with false they are appended to
     * the current one, which may be the list passed to the constructor. Both cases end in a full
     * redraw.
     */
    public void add(List<String> mlist, boolean isAdd) {
        if (isAdd) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(mlist);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public UploadCommodityAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_upload_commodity_item, parent, false);
        return new UploadCommodityAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final String myMsgBean = list.get(position);
        // Set again on each bind; the started activity receives no position or item data.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, UploadCommodityDetailsActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
        }
    }
}
