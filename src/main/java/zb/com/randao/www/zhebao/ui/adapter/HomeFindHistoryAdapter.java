/*
 * Shows recent search terms, each row with the term and a delete area. Tapping the row or its
 * delete area calls the listener set by setOnCheckedClickListener or setOnDeleteClickListener with
 * the term and the row position. The adapter never changes its list on a tap, so the caller
 * updates it, for example through add with a refresh, which rebinds all rows.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;

public class HomeFindHistoryAdapter extends RecyclerView.Adapter<HomeFindHistoryAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list until a refreshing add puts a new list in its place.
     */
    private List<String> list = new ArrayList<>();
    private int checkedPosition = 0;
    private OnCheckedOnClickListener onCheckedOnClickListener;
    private OnDeleteOnClickListener onDeleteOnClickListener;

    public void setOnCheckedClickListener(OnCheckedOnClickListener onCheckedOnClickListener) {
        this.onCheckedOnClickListener = onCheckedOnClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteOnClickListener onDeleteOnClickListener) {
        this.onDeleteOnClickListener = onDeleteOnClickListener;
    }

    public interface OnCheckedOnClickListener {
        void onCheckedClick(String str, int position);
    }

    public interface OnDeleteOnClickListener {
        void onDeleteClick(String str, int position);
    }

    public HomeFindHistoryAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.list = list;
    }


    /**
     * 进行数据的填充
     *
     * @param listBean            要添加到adapter的集合
     * @param isPullDownToRefresh 是下拉刷新，还是上拉加载更多
     */
    public void add(List<String> listBean, boolean isPullDownToRefresh) {
        //如果是下拉刷新，则将原来的list清空，重新填充，重新初始化list
        if (isPullDownToRefresh) {
            // With refresh the terms are replaced by listBean; without it they are appended after
            // the existing ones.
            list = new ArrayList<>();
        }
        list.addAll(listBean);
        //数据更改的回调
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_home_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String str = list.get(position);
        holder.name.setText(str);

        // Both listeners are called without a null check, so each setter must be called before its
        // kind of tap can happen.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one at bind time; because add calls notifyDataSetChanged, rows
                // are rebound and positions renewed after the list changes through add.
                onCheckedOnClickListener.onCheckedClick(str, position);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDeleteOnClickListener.onDeleteClick(str, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        LinearLayout delete;
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.adapter_home_history_name);
            delete = itemView.findViewById(R.id.adapter_home_history_delect);

            view = itemView;
        }
    }
}
