/*
 * Base for one option group in a filter panel; a subclass supplies only the label text through
 * name. It shows the first count items and highlights the one at checkedPosition. A tap does not
 * change the highlight: it reports the old checked index, the tapped index and the item through
 * OnChecked, and the caller calls refresh to accept the choice. Subclasses reach list, count and
 * checkedPosition directly.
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

/**
 * 商品库筛选面板的一组选项（总类、分类、市场、上新时间）：只显示前 count 个（收起时最多 6 个，展开时全部），
 * 选中的一项红底白字。点击只回调 OnChecked，是否改变选中由调用方调 refresh 决定。
 */
public abstract class CommodityLibraryDetailsScreenShowAdapter<T> extends RecyclerView.Adapter<CommodityLibraryDetailsScreenShowAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Protected so subclasses can read and replace it; null data becomes an empty list.
     */
    protected List<T> list = new ArrayList<>();
    /**
     * 显示的条数
     */
    protected int count;
    /**
     * 选中项的下标，默认第 0 项
     */
    protected int checkedPosition = 0;
    /**
     * Stays null until set, and taps do nothing while it is null.
     */
    private OnChecked<T> onCheckedOnClickListener;

    public CommodityLibraryDetailsScreenShowAdapter(Context context, List<T> data, int count) {
        mContext = context;
        list = data == null ? new ArrayList<T>() : data;
        this.count = count;
    }

    public void setOnCheckedClickListener(OnChecked<T> onCheckedOnClickListener) {
        this.onCheckedOnClickListener = onCheckedOnClickListener;
    }

    /**
     * @param isClean true 换成新列表，false 追加
     * @param count   显示的条数
     */
    public void add(List<T> data, boolean isClean, int count) {
        if (isClean) {
            list = new ArrayList<>();
        }
        if (data != null) {
            list.addAll(data);
        }
        // The visible count is replaced on every add: with ten items and count 6 six rows show,
        // and add(null, false, 10) then shows all ten.
        this.count = count;
        // checkedPosition is not reset here, so after a replace the same index is highlighted in
        // the new data.
        notifyDataSetChanged();
    }

    /**
     * 选中第 position 项并刷新
     */
    public void refresh(int position) {
        // No bounds check: an index outside the visible rows leaves no row highlighted.
        checkedPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_commodity_library_details_screen_show_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final T bean = list.get(position);
        holder.name.setText(name(bean));
        // Example: with checkedPosition 0 the first row gets white text on the red shape and every
        // other row gets grey text on the outlined shape; both branches set colour and background
        // so recycled rows lose their old style.
        if (position == checkedPosition) {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.name.setBackgroundResource(R.drawable.shape_e21313_14);
        } else {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.col_6666));
            holder.name.setBackgroundResource(R.drawable.shape_999999_14_no);
        }
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCheckedOnClickListener != null) {
                    // checkedPosition is read when the tap happens, so the listener can compare it
                    // with the tapped index to see whether the already checked item was tapped
                    // again.
                    onCheckedOnClickListener.onCheckedClick(checkedPosition, position, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Smaller of count and list size, and never negative: count 6 with ten items gives 6,
        // count 6 with three items gives 3, count -1 gives 0.
        return Math.max(0, Math.min(count, list.size()));
    }

    /**
     * 选项显示的文字
     */
    protected abstract String name(T bean);

    public interface OnChecked<T> {
        /**
         * @param position 点击前选中项的下标
         * @param i        被点击项的下标
         */
        void onCheckedClick(Integer position, int i, T bean);
    }

    /**
     * Static, so it holds no adapter reference and needs no type argument for T.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.adapter_commodity_library_details_screen_show_item_name);
            view = itemView;
        }
    }
}
