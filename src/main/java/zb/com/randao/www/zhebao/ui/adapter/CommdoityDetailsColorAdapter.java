/*
 * Lists the color choices of a product's SKUs, highlights the checked row and shows a small count
 * badge for each color. The listener gets the row position and SKU bean on a tap. The caller then
 * calls refresh to move the highlight, and changeNum to write a new count into the matching color;
 * both redraw every row. checkPosition starts at 0, and add leaves it unchanged.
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

public class CommdoityDetailsColorAdapter extends RecyclerView.Adapter<CommdoityDetailsColorAdapter.ViewHolder> {

    private List<CommodityDetailsResponse.SkuListBean> list = new ArrayList<>();
    private Context mContext;
    private OnCheckOnClickListener onCheckOnClickListener;
    /**
     * Index of the highlighted row; it is compared with each bound position.
     */
    private int checkPosition = 0;

    public CommdoityDetailsColorAdapter(Context mContext, List<CommodityDetailsResponse.SkuListBean> list) {
        this.mContext = mContext;
        this.list = list;
        checkPosition = 0;
    }

    public void setOnCheckClickListener(OnCheckOnClickListener onCheckOnClickListener) {
        this.onCheckOnClickListener = onCheckOnClickListener;
    }

    public void add(List<CommodityDetailsResponse.SkuListBean> addList, boolean isClear) {
        if (isClear) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(addList);
        notifyDataSetChanged();
    }

    public void refresh(Integer position) {
        // A null Integer fails here when it is unboxed into the int field.
        checkPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Rows are matched by color text, not by position, so every row whose color equals
     * skuListBean's color is replaced by skuListBean after its num is set. Each entry in the list
     * needs a non-null color.
     */
    public void changeNum(CommodityDetailsResponse.SkuListBean skuListBean, int num) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getColor().equals(skuListBean.getColor())) {
                skuListBean.setNum(num);
                list.set(i, skuListBean);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_commodity_color_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final CommodityDetailsResponse.SkuListBean skuListBean = list.get(position);
        viewHolder.name.setText(skuListBean.getColor());
        // Example: with checkPosition 1, row 1's name uses the se2 color and every other row uses
        // black.
        if (checkPosition == position) {
            viewHolder.name.setTextColor(mContext.getResources().getColor(R.color.se2));
        } else {
            viewHolder.name.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        // Badge rules: counts from 1 to 99 show the number, so 7 shows "7"; 100 or more shows "N";
        // zero or a negative count hides the badge. INVISIBLE keeps the badge's space in the
        // layout.
        if (skuListBean.getNum() > 0 && skuListBean.getNum() < 100) {
            viewHolder.num.setText(skuListBean.getNum() + "");
            viewHolder.num.setVisibility(View.VISIBLE);
        } else if (skuListBean.getNum() >= 100) {
            viewHolder.num.setText("N");
            viewHolder.num.setVisibility(View.VISIBLE);
        } else {
            viewHolder.num.setVisibility(View.INVISIBLE);
        }
        // A listener is attached on each bind, so a reused holder reports its current position and
        // bean. The listener must be set before any tap.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCheckOnClickListener.onCheckClick(position, skuListBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View view;
        TextView name, num;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.adapter_commodity_color_item_name);
            num = itemView.findViewById(R.id.adapter_commodity_color_item_num);
            this.view = itemView;
        }
    }

    public interface OnCheckOnClickListener {
        void onCheckClick(int position, CommodityDetailsResponse.SkuListBean skuListBean);
    }
}
