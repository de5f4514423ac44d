/*
 * Renders a list of NewsClassifyResponse items as tag chips and highlights the chip at
 * checkedPosition. A click on a chip reports its position and item to the
 * OnCheckedOnClickListener. The adapter never moves the highlight itself; only refresh or add
 * change checkedPosition, and both redraw every chip. Items whose id is 1 keep the chip's
 * layout-defined look and take no clicks.
 */
package zb.com.randao.www.zhebao.ui.activity.news;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.NewsClassifyResponse;
import zb.com.randao.www.zhebao.util.ResourceManager;

public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.ViewHolder> {
    private List<NewsClassifyResponse> list = new ArrayList<>();
    private HashMap<Integer,Boolean> map = new HashMap<>();
    private List<NewsClassifyResponse> checkeddata = new ArrayList<>();
    private List<NewsClassifyResponse> mData = new ArrayList<>();
    private Activity mContext;
    private int checkedIndex = -1;
    private OnCheckedOnClickListener onCheckedOnClickListener;
    private boolean isChecked = false;
    /**
     * -1 matches no row, so nothing is highlighted until refresh or add supplies an index.
     */
    private int checkedPosition = -1;

    public TagsAdapter(Activity mContext, List<NewsClassifyResponse> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * The highlight index is positional, so after a clear it refers to the new list. For example,
     * add(items, true, 2) shows only items and highlights the third one.
     */
    public void add(List<NewsClassifyResponse> list, boolean clear, int checkedPosition){
        if (clear) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        this.checkedPosition = checkedPosition;
        notifyDataSetChanged();
    }

    public void setOnCheckedClickListener(OnCheckedOnClickListener onCheckedOnClickListener){
        this.onCheckedOnClickListener = onCheckedOnClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_info_publish_tags_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Only the highlight changes: the data stays as it is and every row rebinds.
     */
    public void refresh(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final NewsClassifyResponse newsClassifyResponse = list.get(position);
        // A null or empty title leaves the chip blank.
        if(!TextUtils.isEmpty(newsClassifyResponse.getTitle())){
            holder.tags.setText(newsClassifyResponse.getTitle());
        } else {
            holder.tags.setText("");
        }
        // The id-1 branch restores the colours and background saved when the holder was made, and
        // it removes the listener. A recycled holder could otherwise keep a previous chip's
        // highlight or click handler.
        if(newsClassifyResponse.getId() != 1) {
            // Example: with checkedPosition 2, row 2 gets white text on shape_e21313_14 and every
            // other clickable row gets col_333 on shape_c3c3_14.
            if (checkedPosition == position) {
                holder.tags.setTextColor(ResourceManager.getColResource(R.color.white));
                holder.tags.setBackground(ResourceManager.getDrawableResource(R.drawable.shape_e21313_14));
            } else {
                holder.tags.setTextColor(ResourceManager.getColResource(R.color.col_333));
                holder.tags.setBackground(ResourceManager.getDrawableResource(R.drawable.shape_c3c3_14));
            }
            // The click reports the position and item from bind time. The chip's look changes only
            // after refresh or add is called.
            holder.tags.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                if (onCheckedOnClickListener != null) {
                    onCheckedOnClickListener.onCheckedClick(position, newsClassifyResponse);
                }
                }
            });
        } else {
            holder.tags.setTextColor(holder.defaultTextColors);
            holder.tags.setBackground(holder.defaultBackground);
            holder.tags.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Holds the chip's TextView together with its original styling, so bind can reset a recycled
     * chip.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tags;
        View view;
        ColorStateList defaultTextColors;
        Drawable defaultBackground;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tags = (TextView) itemView.findViewById(R.id.tv_tag);
            // Saved before any bind changes them, so these are the layout's own text colours and
            // background, ready for the id-1 branch to restore.
            defaultTextColors = tags.getTextColors();
            defaultBackground = tags.getBackground();
            this.view = itemView;
        }
    }

    public interface OnCheckedOnClickListener {
        void onCheckedClick(int position, NewsClassifyResponse newsClassifyResponse);
    }
}
