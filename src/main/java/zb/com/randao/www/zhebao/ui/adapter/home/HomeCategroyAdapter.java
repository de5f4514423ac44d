/*
 * Shows category tiles in a RecyclerView, each with an image and a name, and lets the host mark
 * one tile as checked by drawing a different background behind its image. The list is filled
 * through the constructor or add, and each row is drawn in onBindViewHolder. freshCheck sets which
 * position is highlighted. Taps go to the registered OnItemClickListener, which gets the position
 * and the category, so the host decides what a tap does and can then call freshCheck.
 */
package zb.com.randao.www.zhebao.ui.adapter.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.CategoryResponse;
import zb.com.randao.www.zhebao.util.ResourceManager;

public class HomeCategroyAdapter extends RecyclerView.Adapter<HomeCategroyAdapter.ViewHolder> {

    /**
     * Starts empty and is replaced by a non-null constructor argument, so later appends through
     * add write into that same list object the caller passed in.
     */
    private List<CategoryResponse> list = new ArrayList<>();
    private Context mContext;
    private int mType = 0;
    /**
     * -1 matches no position, because positions start at 0, so no tile is highlighted until
     * freshCheck sets one.
     */
    private int mCheckedPosition = -1;

    private OnItemClickListener onItemClickListener;

    @BindView(R.id.iv_type)
    ImageView ivType;


    public HomeCategroyAdapter(Context mContext, List<CategoryResponse> list) {
        this.mContext = mContext;
        if (list != null)
            this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * With isFrist true the old items are dropped for a new list before appending; otherwise the
     * items are added after the existing ones. The whole list is then redrawn.
     */
    public void add(List<CategoryResponse> list, boolean isFrist) {
        if (isFrist) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_category_item, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CategoryResponse categoryResponse = list.get(position);
        // With no image URL the default icon is set directly instead of going through Glide. When
        // a URL is given, the same icon also shows while loading and if loading fails.
        if (!TextUtils.isEmpty(categoryResponse.getImgUrl())) {
            Glide.with(mContext).load(categoryResponse.getImgUrl())
                    .error(R.mipmap.ic_man_type).placeholder(R.mipmap.ic_man_type).into(holder.img);
        } else {
            holder.img.setImageResource(R.mipmap.ic_man_type);
        }
        holder.name.setText(categoryResponse.getName());
        // Each bind sets one of the two backgrounds, so a recycled view never keeps the highlight
        // from the row it showed before.
        if (mCheckedPosition == position) {
            holder.img.setBackground(ResourceManager.getDrawableResource(R.drawable.shape_e213));
        } else {
            holder.img.setBackground(ResourceManager.getDrawableResource(R.drawable.shape_7070));
        }
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, a tap does nothing. The position is the
                // one captured when the row was bound.
                if (onItemClickListener != null)
                    onItemClickListener.onChildItemClick(position, categoryResponse);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.iv_type);
            name = itemView.findViewById(R.id.tv_category_name);
            view = itemView;
        }
    }

    /**
     * Redraws every row so both the old and the new checked tile are rebound. For example, moving
     * from 2 to 5 repaints row 2 plain and row 5 highlighted.
     */
    public void freshCheck(int checkedPosition) {
        mCheckedPosition = checkedPosition;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onChildItemClick(int childPosition, CategoryResponse categoryResponse);
    }
}
