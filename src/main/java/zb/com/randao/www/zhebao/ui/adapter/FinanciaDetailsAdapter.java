/*
 * Lists account bill entries, one row per entry showing its type text, amount and time. The list
 * comes from the constructor and is replaced on refresh or extended on load more through add,
 * which then rebinds every row. Rows get no click handling here.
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
import zb.com.randao.www.zhebao.service.entity.BillResponse;

public class FinanciaDetailsAdapter extends RecyclerView.Adapter<FinanciaDetailsAdapter.ViewHolder> {
    private Context mContext;
    private List<BillResponse.RowsBean> list = new ArrayList<>();

    public FinanciaDetailsAdapter(Context context, List<BillResponse.RowsBean> list) {
        this.mContext = context;
        this.list = list;
    }


    /**
     * 进行数据的填充
     *
     * @param dataBeanList        要添加到adapter的集合
     * @param isPullDownToRefresh 是下拉刷新，还是上拉加载更多
     */
    public void add(List<BillResponse.RowsBean> dataBeanList, boolean isPullDownToRefresh) {
        //如果是下拉刷新，则将原来的list清空，重新填充，重新初始化list
        if (isPullDownToRefresh) {
            // New list object, so the caller's list passed to the constructor is no longer changed
            // by later appends.
            list = new ArrayList<>();
        }
        list.addAll(dataBeanList);
        //数据更改的回调
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_financial_details_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount, which is the current list
        // size.
        final BillResponse.RowsBean rowsBean = list.get(position);
        holder.typeName.setText(rowsBean.getTypeText());
        // Concatenating with "" hands setText a String; if the amount were passed as an int,
        // setText would read it as a string resource id.
        holder.price.setText(rowsBean.getMoney()+"");
        holder.time.setText(rowsBean.getAddTime());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView typeName;
        TextView price;
        TextView time;
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            typeName = itemView.findViewById(R.id.adapter_financial_details_item_type);
            price = itemView.findViewById(R.id.adapter_financial_details_item_price);
            time = itemView.findViewById(R.id.adapter_financial_details_item_time);

            view = itemView;
        }
    }
}
