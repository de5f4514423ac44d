/*
 * Lists goods attributes, one row per GoodsAttributeListBean with its attribute name beside its
 * value. The adapter can start empty and is filled or extended later through add, which redraws
 * the whole list each time.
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
import zb.com.randao.www.zhebao.service.entity.CommodityDetailsResponse;

/**
 * 商品参数：每行"参数名  参数值"。
 */
public class CommodityDetailsBrandAdapter extends RecyclerView.Adapter<CommodityDetailsBrandAdapter.ViewHolder> {

    private Context mContext;
    private List<CommodityDetailsResponse.GoodsAttributeListBean> list = new ArrayList<>();

    /**
     * list 可以为 null（详情还没返回时），此时没有条目
     */
    public CommodityDetailsBrandAdapter(Context context, List<CommodityDetailsResponse.GoodsAttributeListBean> list) {
        mContext = context;
        // A non-null list is used as the given object, so appending with add(..., false) adds into
        // that same list.
        this.list = list == null ? new ArrayList<CommodityDetailsResponse.GoodsAttributeListBean>() : list;
    }

    /**
     * @param isClear true 先清空再填充，false 追加
     */
    public void add(List<CommodityDetailsResponse.GoodsAttributeListBean> addList, boolean isClear) {
        if (isClear) {
            // A new list is made rather than clearing the old one, so the list passed in earlier
            // is not emptied.
            list = new ArrayList<>();
        }
        // A null addList adds nothing: with isClear true the list ends empty, with false it is
        // unchanged, and in both cases the list is still redrawn.
        if (addList != null) {
            list.addAll(addList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_commodity_details_brand_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both text views are set on every bind, so a recycled row never keeps the previous
        // attribute's text.
        CommodityDetailsResponse.GoodsAttributeListBean bean = list.get(position);
        holder.name.setText(bean.getAttribute());
        holder.value.setText(bean.getValue());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once per created row; binding only sets their text.
         */
        TextView name, value;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.adapter_commodity_details_brand_item_name);
            value = itemView.findViewById(R.id.adapter_commodity_details_brand_item_value);
        }
    }
}
