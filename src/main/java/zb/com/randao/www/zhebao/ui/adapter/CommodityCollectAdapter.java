/*
 * Shows collected goods as rows of image, name and price, in one of two modes chosen by isShow. In
 * edit mode each row shows a checkbox. Its state is kept in checkedIds by goods id, so checks
 * survive row recycling, and each change is reported through OnCheckOnClickListener; tapping the
 * row toggles the box. Otherwise the box is hidden and tapping a row starts
 * CommodityDetailsNewActivity with the goods id under the extra "id". The add method replaces or
 * appends rows and redraws everything, and it is also how the mode is switched after construction.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.CommodityCollectListResponse;
import zb.com.randao.www.zhebao.ui.activity.CommodityDetailsNewActivity;

/**
 * 收藏的商品列表，两种模式由 isShow 决定：编辑模式每行显示复选框（勾选/取消通过
 * OnCheckOnClickListener 报出商品 id），否则点击一行打开商品详情。
 */
public class CommodityCollectAdapter extends RecyclerView.Adapter<CommodityCollectAdapter.ViewHolder> {

    private Context mContext;
    private List<CommodityCollectListResponse.RowsBean> list = new ArrayList<>();
    private OnCheckOnClickListener onCheckOnClickListener;
    /**
     * Boxed Boolean; onBindViewHolder tests it for null before unboxing, so null behaves like the
     * normal, non-edit mode.
     */
    private Boolean isShow;
    /**
     * 已勾选的商品 id；重新填充列表（isSref 为 true）时清空
     */
    private Set<Integer> checkedIds = new HashSet<>();

    public CommodityCollectAdapter(Context context, List<CommodityCollectListResponse.RowsBean> l, Boolean isShow) {
        mContext = context;
        // A null list becomes an empty one so getItemCount and add never touch null; a non-null
        // list is kept as the given object.
        list = l == null ? new ArrayList<CommodityCollectListResponse.RowsBean>() : l;
        this.isShow = isShow;
    }

    public void setOnCheckClickListener(OnCheckOnClickListener onCheckOnClickListener) {
        this.onCheckOnClickListener = onCheckOnClickListener;
    }

    /**
     * isSref 为 true 时换成新列表并清空勾选，false 时追加；同时切换编辑模式，整表刷新。
     */
    public void add(List<CommodityCollectListResponse.RowsBean> l, boolean isSref, Boolean isShow) {
        if (isSref) {
            // A new list is created instead of clearing the old one, so a list handed to the
            // constructor is not emptied by a refresh.
            list = new ArrayList<>();
            // Checks are dropped only on replace; when appending, rows already shown keep their
            // ids, so their checks stay valid.
            checkedIds.clear();
        }
        if (l != null) {
            list.addAll(l);
        }
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_commodity_collect_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CommodityCollectListResponse.RowsBean bean = list.get(position);
        // Captured as final so the listeners below report this row's goods id, not a position that
        // can shift after add.
        final Integer goodsId = bean.getGoodsId();

        if (isShow != null && isShow) {
            holder.check.setVisibility(View.VISIBLE);
            // 先去掉复用行的旧监听再恢复勾选状态
            holder.check.setOnCheckedChangeListener(null);
            // Restores this row's own state on a recycled view: if goods 12 was checked and the
            // view now shows goods 30, which is not in the set, the box shows unchecked, and
            // because the old listener was removed first the previous row's id 12 is not removed
            // from the set.
            holder.check.setChecked(checkedIds.contains(goodsId));
            holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Being a set, checking the same id twice keeps one entry; the listener is
                        // called only after the set already holds the new state.
                        checkedIds.add(goodsId);
                    } else {
                        checkedIds.remove(goodsId);
                    }
                    if (onCheckOnClickListener != null) {
                        onCheckOnClickListener.onCheckClick(goodsId, isChecked);
                    }
                }
            });
            // 编辑模式下点一行只切换勾选，不进详情
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flipping the box fires the change listener above, so a row tap updates
                    // checkedIds and notifies the callback exactly as a tap on the box does.
                    toggleCheck(v);
                }
            });
        } else {
            // The listener is removed in normal mode too, so a recycled view from edit mode cannot
            // still change checkedIds.
            holder.check.setOnCheckedChangeListener(null);
            holder.check.setVisibility(View.GONE);
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CommodityDetailsNewActivity.class);
                    intent.putExtra("id", goodsId);
                    mContext.startActivity(intent);
                }
            });
        }

        // With no picture URL, any Picasso load still pending for this recycled ImageView is
        // cancelled and the image cleared, so an earlier row's picture cannot appear here.
        if (!TextUtils.isEmpty(bean.getPicUrl())) {
            Picasso.with(mContext).load(bean.getPicUrl()).into(holder.img);
        } else {
            Picasso.with(mContext).cancelRequest(holder.img);
            holder.img.setImageDrawable(null);
        }
        holder.name.setText(bean.getName());
        // Price is shown as the yen sign followed by the bean's price converted to text by string
        // concatenation.
        holder.price.setText("￥" + bean.getPrice());
    }

    private void toggleCheck(View itemView) {
        // Finds the checkbox inside whichever row view was tapped, so one method serves every row.
        CheckBox check = itemView.findViewById(R.id.adapter_commodity_collect_item_check);
        check.setChecked(!check.isChecked());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * id 为该行的商品 id（goodsId）
     */
    public interface OnCheckOnClickListener {
        /**
         * isChecked is the box's new state; by the time this runs checkedIds already matches it.
         */
        void onCheckClick(Integer id, Boolean isChecked);
    }

    /**
     * Looks up each child view once when the row is created, so binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name, price;
        CheckBox check;
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.adapter_commodity_collect_item_check);
            img = itemView.findViewById(R.id.adapter_commodity_collect_item_img);
            name = itemView.findViewById(R.id.adapter_commodity_collect_item_name);
            price = itemView.findViewById(R.id.adapter_commodity_collect_item_price);
            view = itemView;
        }
    }
}
