/*
 * Shows a grid of pictures from a list of image URLs, loading each with Glide. The list may be
 * null at first and filled or extended through add, which redraws all cells.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;

/**
 * 资讯详情正文的图片（三列网格），list 为图片地址，可以先传 null，之后用 add 填充。
 */
public class NewsDetailsContentPictureAdapter extends RecyclerView.Adapter<NewsDetailsContentPictureAdapter.ViewHolder> {

    /**
     * Kept as an Activity so the Glide requests made in onBindViewHolder follow that Activity's
     * lifecycle.
     */
    private Activity mContext;
    private List<String> list = new ArrayList<>();

    public NewsDetailsContentPictureAdapter(Activity context, List<String> list) {
        mContext = context;
        // A null list gives zero cells until add is called.
        this.list = list == null ? new ArrayList<String>() : list;
    }

    /**
     * @param isClean true 换成新列表，false 追加
     */
    public void add(List<String> lst, boolean isClean) {
        if (isClean) {
            // A new list is made so the list passed to the constructor is not emptied.
            list = new ArrayList<>();
        }
        if (lst != null) {
            list.addAll(lst);
        }
        // Redraws every cell, even when lst was null and nothing changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_news_details_content_picture_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String url = list.get(position);
        if (!TextUtils.isEmpty(url)) {
            // centerCrop scales the image to fill the cell and trims the overflow instead of
            // leaving empty bands.
            Glide.with(mContext).load(url).centerCrop().into(holder.img);
        } else {
            // An empty or null URL clears the cell so a recycled view does not keep the previous
            // picture.
            holder.img.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.adapter_news_details_content_picture_item_img);
        }
    }
}
