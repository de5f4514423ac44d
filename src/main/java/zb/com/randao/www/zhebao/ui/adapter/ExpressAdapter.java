/*
 * Shows tracking steps as a vertical timeline: each row prints the step text and its time joined
 * by " | ", and picks connector lines and a status icon from its place in the list. The first row
 * hides the line above it and uses the first icon, and the last row hides the line below and uses
 * the third. Every other row shows both lines and the middle icon. add replaces or appends steps
 * and rebinds all rows, which matters because a row's look depends on the list size.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.ExpressResponse;

public class ExpressAdapter extends RecyclerView.Adapter<ExpressAdapter.ViewHolder> {
    private Context mContext;
    private List<ExpressResponse> list = new ArrayList<>();

    public ExpressAdapter(Context context, List<ExpressResponse> list) {
        this.mContext = context;
        this.list = list;
    }


    /**
     * 进行数据的填充
     *
     * @param listBean            要添加到adapter的集合
     * @param isPullDownToRefresh 是下拉刷新，还是上拉加载更多
     */
    public void add(List<ExpressResponse> listBean, boolean isPullDownToRefresh) {
        //如果是下拉刷新，则将原来的list清空，重新填充，重新初始化list
        if (isPullDownToRefresh) {
            // A refresh swaps in a new list rather than clearing the one passed to the
            // constructor.
            list = new ArrayList<>();
        }
        list.addAll(listBean);
        //数据更改的回调
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_express_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ExpressResponse rowsBean = list.get(position);
        try {
            holder.tv_status.setText(rowsBean.getContext() + " | " + rowsBean.getFtime());
            // Checked before the last-row case, so a one-step list shows as a first row; with
            // three steps, 0 is first, 2 is last and 1 is a middle row.
            if (position==0){
                // INVISIBLE keeps the line's space so icons stay aligned across rows, while GONE
                // removes the unused icons entirely.
                holder.iv_line_start.setVisibility(View.INVISIBLE);
                holder.iv_line_end.setVisibility(View.VISIBLE);
                holder.iv_status01.setVisibility(View.VISIBLE);
                holder.iv_status02.setVisibility(View.GONE);
                holder.iv_status03.setVisibility(View.GONE);
            } else if (position == list.size()-1){
                holder.iv_line_start.setVisibility(View.VISIBLE);
                holder.iv_line_end.setVisibility(View.INVISIBLE);
                holder.iv_status01.setVisibility(View.GONE);
                holder.iv_status02.setVisibility(View.GONE);
                holder.iv_status03.setVisibility(View.VISIBLE);
            } else {
                holder.iv_line_start.setVisibility(View.VISIBLE);
                holder.iv_line_end.setVisibility(View.VISIBLE);
                holder.iv_status01.setVisibility(View.GONE);
                holder.iv_status02.setVisibility(View.VISIBLE);
                holder.iv_status03.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_status01;
        ImageView iv_status02;
        ImageView iv_status03;
        ImageView iv_line_start;
        ImageView iv_line_end;
        TextView tv_status;

        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_status01 = itemView.findViewById(R.id.iv_status01);
            iv_status02 = itemView.findViewById(R.id.iv_status02);
            iv_status03 = itemView.findViewById(R.id.iv_status03);
            iv_line_start = itemView.findViewById(R.id.iv_line_start);
            iv_line_end = itemView.findViewById(R.id.iv_line_end);
            tv_status = itemView.findViewById(R.id.tv_status);

            view = itemView;
        }
    }
}
