/*
 * Shows one image row per string in the list, and only the first row shows the imgFrame view; all
 * later rows hide it with GONE, so it takes no space there. The strings are not bound to the views
 * here. add replaces or appends rows the same way as the other list adapters in this package.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;

public class WXFriendCircleAdapter extends RecyclerView.Adapter<WXFriendCircleAdapter.ViewHolder> {
    private Context mContext;
    private List<String> list = new ArrayList<>();
    private OnCheckedOnClickListener onCheckedOnClickListener;

    public void setOnCheckedClickListener(OnCheckedOnClickListener onCheckedOnClickListener) {
        this.onCheckedOnClickListener = onCheckedOnClickListener;
    }

    public interface OnCheckedOnClickListener {
        void onCheckedClick(Integer id, int isCheck);
    }

    public WXFriendCircleAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.list = list;
    }


    /**
     * With isAdd true the old list is dropped for a new one holding mlist's items; with false they
     * are appended; either way notifyDataSetChanged redraws all rows.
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
    public WXFriendCircleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_wxfriend_img_item, parent, false);
        return new WXFriendCircleAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final String myMsgBean = list.get(position);
        // Visibility is set in both branches because holders are recycled: without the else, a
        // holder first bound at position 0 would keep its frame visible when reused for a later
        // position.
        if (position == 0){
            holder.imgFrame.setVisibility(View.VISIBLE);
        }else {
            holder.imgFrame.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        View imgFrame;

        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.adapter_wxfriend_img_item_img);
            imgFrame = itemView.findViewById(R.id.adapter_wxfriend_img_item_img_frame);
            view = itemView;
        }
    }
}
