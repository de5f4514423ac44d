/*
 * Lists the sizes of one color, each with a count and plus and minus buttons whose state depends
 * on the count and on the size's getNumber limit. The adapter never changes a count. Taps only
 * report the position and size bean to the plus or minus listener, and the new count and button
 * state show only after the caller updates the bean's num and the row is bound again. Each bind
 * chooses one of four button states, and every state sets or clears both button listeners, because
 * holders are reused across rows.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.CommodityDetailsResponse;

public class CommdoityDetailsSizeAdapter extends RecyclerView.Adapter<CommdoityDetailsSizeAdapter.ViewHolder> {

    private List<CommodityDetailsResponse.SkuListBean.SizeListBean> list = new ArrayList<>();
    private Activity mContext;
    private OnJiaOnClickListener onJiaOnClickListener;
    private OnJianOnClickListener onJianOnClickListener;
    private OnChangeOnClickListener onChangeOnClickListener;
    /**
     * A scratch value that every bind overwrites with the row's count; it carries nothing from one
     * bind to the next.
     */
    private Integer num;
    private String numStr;

    public CommdoityDetailsSizeAdapter(Activity mContext, List<CommodityDetailsResponse.SkuListBean.SizeListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setOnJiaClickListener(OnJiaOnClickListener onJiaOnClickListener) {
        this.onJiaOnClickListener = onJiaOnClickListener;
    }

    public void setOnJianClickListener(OnJianOnClickListener onJianOnClickListener) {
        this.onJianOnClickListener = onJianOnClickListener;
    }

    public void setOnChangeClickListener(OnChangeOnClickListener onChangeOnClickListener) {
        this.onChangeOnClickListener = onChangeOnClickListener;
    }

    /**
     * With isClear, the sizes replace the current list; without it, they are appended. The counts
     * shown come from the beans as they are given.
     */
    public void add(List<CommodityDetailsResponse.SkuListBean.SizeListBean> addList, boolean isClear) {
        if (isClear) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(addList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_commodity_size_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final CommodityDetailsResponse.SkuListBean.SizeListBean sizeListBean = list.get(position);
        viewHolder.name.setText(sizeListBean.getSize());
        // The count is written to the TextView as text and parsed back, so num ends up equal to
        // sizeListBean.getNum().
        viewHolder.num.setText(sizeListBean.getNum() + "");
        num = Integer.parseInt(viewHolder.num.getText().toString());
        // A count of zero or less with a positive limit, such as limit 3 and count 0, greys out
        // and disconnects minus and leaves plus active. Clearing minus matters because a reused
        // holder may still carry a minus listener from a row with a higher count.
        if (num <= 0 && sizeListBean.getNumber() > 0) {
            viewHolder.jianImg.setImageResource(R.mipmap.jian_no);
            viewHolder.jian.setOnClickListener(null);
            viewHolder.jiaImg.setImageResource(R.mipmap.jia_se);
            viewHolder.jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The plus and minus listeners must be set before any tap, because they are
                    // called directly.
                    onJiaOnClickListener.onJiaClick(position, sizeListBean);
                }
            });
        } else if (num > 0 && num < sizeListBean.getNumber()) {
            // A count strictly between zero and the limit keeps both buttons active; with limit 3,
            // this holds for counts 1 and 2.
            viewHolder.jianImg.setImageResource(R.mipmap.jian_se);
            viewHolder.jiaImg.setImageResource(R.mipmap.jia_se);
            viewHolder.jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onJianOnClickListener.onJianClick(position, sizeListBean);
                }
            });
            viewHolder.jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onJiaOnClickListener.onJiaClick(position, sizeListBean);
                }
            });
        } else if (num >= sizeListBean.getNumber() && sizeListBean.getNumber() > 0) {
            // A count at or above a positive limit, such as limit 3 and count 3, greys out and
            // disconnects plus and leaves only minus active.
            viewHolder.jiaImg.setImageResource(R.mipmap.jia_no);
            viewHolder.jia.setOnClickListener(null);
            viewHolder.jianImg.setImageResource(R.mipmap.jian_se);
            viewHolder.jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onJianOnClickListener.onJianClick(position, sizeListBean);
                }
            });
        } else {
            // Reached whenever the limit is 0 or less, whatever the count. Both buttons are greyed
            // out and both listeners cleared, and the count text's listener is cleared as well.
            viewHolder.jiaImg.setImageResource(R.mipmap.jia_no);
            viewHolder.jia.setOnClickListener(null);
            viewHolder.jianImg.setImageResource(R.mipmap.jian_no);
            viewHolder.jian.setOnClickListener(null);
            viewHolder.num.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View view;
        TextView name, num;
        LinearLayout jia, jian;
        ImageView jiaImg, jianImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.adapter_commodity_size_item_name);
            num = itemView.findViewById(R.id.adapter_commodity_size_item_num);
            jia = itemView.findViewById(R.id.adapter_commodity_size_item_num_jia);
            jiaImg = itemView.findViewById(R.id.adapter_commodity_size_item_num_jia_img);
            jian = itemView.findViewById(R.id.adapter_commodity_size_item_num_jian);
            jianImg = itemView.findViewById(R.id.adapter_commodity_size_item_num_jian_img);
            this.view = itemView;
        }
    }

    /**
     * The plus and minus callbacks receive only the row position and the size bean; the
     * implementer decides the new count.
     */
    public interface OnJiaOnClickListener {
        void onJiaClick(int position, CommodityDetailsResponse.SkuListBean.SizeListBean sizeListBean);
    }

    public interface OnJianOnClickListener {
        void onJianClick(int position, CommodityDetailsResponse.SkuListBean.SizeListBean sizeListBean);
    }

    public interface OnChangeOnClickListener {
        /**
         * Unlike the other two callbacks, this one also carries a count num alongside the position
         * and bean.
         */
        void onChangeClick(int position, CommodityDetailsResponse.SkuListBean.SizeListBean sizeListBean, int num);
    }
}
