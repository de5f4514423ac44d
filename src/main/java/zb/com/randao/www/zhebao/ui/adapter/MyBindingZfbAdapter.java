/*
 * A RecyclerView adapter that lists pay accounts, each row showing the account and real name plus
 * a checkbox. The isShow flag shows or hides that checkbox on every row at once. When a checkbox
 * is toggled, the new state is written back into the row's PayAccountResponse and then reported,
 * with its position, to the listener set through setOnCheckedClickListener. add either replaces or
 * extends the rows, updates isShow and redraws the whole list.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.PayAccountResponse;

public class MyBindingZfbAdapter extends RecyclerView.Adapter<MyBindingZfbAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Backing rows. The constructor swaps this for the caller's list by reference, so an add
     * without clearing appends into the caller's own list.
     */
    private List<PayAccountResponse> list = new ArrayList<>();
    /**
     * Applies to all rows, not per item; it is read on every bind, so changing it through add
     * affects each visible row.
     */
    private Boolean isShow = false;
    private OnCheckedOnClickListener onCheckedOnClickListener;

    public MyBindingZfbAdapter(Context context, List<PayAccountResponse> list, Boolean isShow) {
        this.mContext = context;
        this.list = list;
        this.isShow = isShow;
    }

    public void setOnCheckedClickListener(OnCheckedOnClickListener onCheckedOnClickListener) {
        this.onCheckedOnClickListener = onCheckedOnClickListener;
    }

    /**
     * With isClear true a fresh list replaces the old one and later appends no longer touch the
     * caller's list; with false the new items are appended, e.g. 3 rows plus 2 added gives 5.
     */
    public void add(List<PayAccountResponse> addList, boolean isClear, Boolean isShow) {
        if (isClear) {
            list = new ArrayList<>();
        }
        list.addAll(addList);
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_binding_zfb_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyBindingZfbAdapter.ViewHolder holder, final int position) {
        final PayAccountResponse beans = list.get(position);
        if(isShow){
            holder.checkBox.setVisibility(View.VISIBLE);
        }else{
            holder.checkBox.setVisibility(View.GONE);
        }
        // detach the listener of a recycled holder so setChecked does not report to the previous item
        holder.checkBox.setOnCheckedChangeListener(null);
        // The checked state comes from the entity rather than the view, so it survives holder
        // recycling.
        holder.checkBox.setChecked(beans.getCheck());
        // Label is account followed by the real name in parentheses, e.g. account "a1" and name
        // "Li" give "a1(Li)".
        holder.name.setText(beans.getPayAccount()+"("+beans.getRealName()+")");
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The entity is updated before the callback, so the listener already sees the new
                // check value.
                beans.setCheck(isChecked);
                onCheckedOnClickListener.onCheckedClick(position,beans);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private CheckBox checkBox;
        private TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.adapter_binding_zfb_item_img);
            name = itemView.findViewById(R.id.adapter_binding_zfb_item_name);
            view = itemView;
        }
    }
    public interface OnCheckedOnClickListener{
        void onCheckedClick(Integer position,PayAccountResponse selectBean);
    }
}
