/*
 * Manages the images picked for a return upload as a grid of Uris, where a null entry is the add
 * slot. The add slot shows only imgText, and tapping it calls the add listener. Other entries load
 * through Glide and, on long press, open a confirmation dialog whose OK button calls del. del
 * removes the entry and tells the delete listener. It does not notify the RecyclerView itself.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.ui.view.CommonDialog;

/**
 * 退货上传
 */
public class RefundPictureAdapter extends RecyclerView.Adapter<RefundPictureAdapter.ViewHolder> {
    private Context mContext;
    /**
     * A null element is treated as the add slot, not as a missing image.
     */
    private List<Uri> list = new ArrayList<>();
    private OnAddOnClickListener onAddOnClickListener;
    private OnDelOnClickListener onDelOnClickListener;

    public RefundPictureAdapter(Context context, List<Uri> data) {
        mContext = context;
        // The list is kept by reference, so removals made by del are also seen by the caller's
        // list.
        list = data;
    }

    public void setOnAddClickListener(OnAddOnClickListener onAddOnClickListener) {
        this.onAddOnClickListener = onAddOnClickListener;
    }

    public void setOnDelOnClickListener(OnDelOnClickListener onDelOnClickListener) {
        this.onDelOnClickListener = onDelOnClickListener;
    }

    /**
     * isRefresh true replaces every entry, including any null add slot, so the caller must put the
     * slot back if it is still wanted.
     */
    public void add(List<Uri> data, boolean isRefresh) {
        if (isRefresh) {
            list = new ArrayList<>();
        }
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Removing shifts later entries down: deleting index 1 from [a, b, c, null] leaves [a, c,
     * null]. The delete listener must be set and is responsible for refreshing the view, since no
     * notify call happens here.
     */
    public void del(int position) {
        list.remove(position);
        onDelOnClickListener.onDelClick(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_refund_picture_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Uri uri = list.get(position);
        // The add slot hides the image and its frame and shows only imgText.
        if (uri == null) {
            holder.imgText.setVisibility(View.VISIBLE);
            holder.img.setVisibility(View.GONE);
            holder.imgFragment.setVisibility(View.GONE);
            holder.imgText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddOnClickListener.onAddClick();
                }
            });
        } else {
            // Glide loads the chosen Uri into the image, and the image frame is made visible again
            // for a row that may have been the add slot before.
            Glide.with(mContext).load(uri).into(holder.img);
            holder.imgText.setVisibility(View.GONE);
            holder.img.setVisibility(View.VISIBLE);
            holder.imgFragment.setVisibility(View.VISIBLE);
            holder.view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The dialog cannot be dismissed by back or outside touch, so it stays until
                    // one of its buttons is used.
                    final CommonDialog dailog = new CommonDialog(mContext);
                    dailog.setCancelable(false);
                    dailog.setCanceledOnTouchOutside(false);
                    dailog.show();
                    dailog.setCancel("是否确认删除？", "确定",
                            "取消", true);
                    dailog.setBtnOkClick(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Deletes the position captured when this row was bound, then closes
                            // the dialog.
                            del(position);
                            dailog.dismiss();
                        }
                    });
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView img;
        ImageView imgText;
        FrameLayout imgFragment;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.adapter_refund_picture_item_img);
            imgText = itemView.findViewById(R.id.adapter_refund_picture_item_img_text);
            imgFragment = itemView.findViewById(R.id.adapter_refund_picture_item_fragment);
            view = itemView;
        }
    }

    /**
     * Called when the null add slot is tapped. It must be set before that slot can be tapped.
     */
    public interface OnAddOnClickListener {
        void onAddClick();
    }

    /**
     * Receives the index that del has just removed from the list.
     */
    public interface OnDelOnClickListener {
        void onDelClick(int position);
    }
}
