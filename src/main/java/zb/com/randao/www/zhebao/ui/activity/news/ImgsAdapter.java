/*
 * Shows a list of image URLs as a grid or list of thumbnails loaded with Glide, one inflated item
 * layout per URL, with the image view looked up once in the ViewHolder. Tapping a thumbnail
 * registers an exit shared-element callback on the hosting activity, so the tapped image is the
 * view mapped to a fixed transition name when the next activity starts. The data can be replaced
 * or extended through add, and every row is redrawn after either.
 */
package zb.com.randao.www.zhebao.ui.activity.news;

import android.app.Activity;
import android.app.SharedElementCallback;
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
import java.util.Map;

import zb.com.randao.www.zhebao.R;

/**
 * 新闻列表图片
 */
public class ImgsAdapter extends RecyclerView.Adapter<ImgsAdapter.ViewHolder> {

    private Activity mContext;
    /**
     * The constructor replaces this initial list with the caller's list. getItemCount counts a
     * null list as zero rows.
     */
    private List<String> list = new ArrayList<>();

    public ImgsAdapter(Activity mContext,List<String> list){
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * With isClean true, the old list is dropped for a new one before appending: 3 old URLs plus 2
     * new give 2 rows, while isClean false gives 5.
     */
    public void add(List<String> lst, boolean isClean) {
        if (isClean)
            this.list = new ArrayList<>();
        this.list.addAll(lst);
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_ebusiness_exp_goods, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String url = list.get(position);
        // An empty URL loads nothing, so any earlier request on a recycled holder is cleared instead.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(mContext).load(url).into(holder.img);
        } else {
            Glide.with(mContext).load((String) null).into(holder.img);
        }
        //点击图片时设置退出共享元素映射
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is set on the activity, not on the view, and replaces any earlier
                // one, so only the last tapped holder's image is mapped.
                mContext.setExitSharedElementCallback(new SharedElementCallback() {
                    @Override
                    public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                        // The put comes after super, so this holder's image takes the fixed name
                        // even if the default mapping had placed another view under it.
                        super.onMapSharedElements(names, sharedElements);
                        //更改RecyclerView 中到图像的item
                        sharedElements.put("dymic_img_share_trans", holder.img);
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Keeps the image view and the root, so binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        View view;

        public ViewHolder(@NonNull View view) {
            super(view);
            img = view.findViewById(R.id.iv_goods);
            this.view = view;
        }
    }

}
