package zb.com.randao.www.zhebao.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.PayAccountResponse;

public class MyPayTypeAdapter extends RecyclerView.Adapter<MyPayTypeAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Replaced by the caller's list in the constructor, so appends through add without clearing go
     * into that list.
     */
    private List<PayAccountResponse> list = new ArrayList<>();
    private OnCheckedOnClickListener onCheckedOnClickListener;

    public MyPayTypeAdapter(Context context, List<PayAccountResponse> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setOnCheckedClickListener(OnCheckedOnClickListener onCheckedOnClickListener) {
        this.onCheckedOnClickListener = onCheckedOnClickListener;
    }

    /**
     * isClear true starts from a new empty list before adding, otherwise addList is appended;
     * every row is then rebound.
     */
    public void add(List<PayAccountResponse> addList, boolean isClear) {
        if (isClear) {
            list = new ArrayList<>();
        }
        list.addAll(addList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_pay_type_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final PayAccountResponse bean = list.get(position);
        // Only the last position hides its divider, e.g. with 3 rows position 2 does. INVISIBLE
        // keeps the divider's space, and the else branch restores it on recycled holders.
        if(position == list.size()-1){
            holder.divider.setVisibility(View.INVISIBLE);
        }else{
            holder.divider.setVisibility(View.VISIBLE);
        }
        // Type 1 adds the account in parentheses only when it is non-empty, type 2 always adds it,
        // and type 3 shows a plain label. Any other type sets neither text nor icon, so the holder
        // keeps what it showed before.
        if(bean.getType()==1){
            if(!TextUtils.isEmpty(bean.getPayAccount())){
                holder.name.setText("支付宝"+"("+bean.getPayAccount()+")");
            }else{
                holder.name.setText("支付宝");
            }
            holder.img.setImageResource(R.mipmap.pay_zfb);
        }else  if(bean.getType()==2){
            holder.name.setText("银联"+"("+bean.getPayAccount()+")");
            holder.img.setImageResource(R.mipmap.pay_yh);
        }else  if(bean.getType()==3){
            holder.name.setText("微信");
            holder.img.setImageResource(R.mipmap.pay_wx);
        }
        // The whole row is the tap target. The listener is called without a null check, so it must
        // be set before rows can be tapped.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    onCheckedOnClickListener.onCheckedClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private ImageView img;
        private TextView name;
        private View divider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.adapter_pay_type_item_img);
            name = itemView.findViewById(R.id.adapter_pay_type_item_name);
            divider = itemView.findViewById(R.id.adapter_pay_type_item_view);
            view = itemView;
        }
    }

    /**
     * Receives the tapped row's entity only, with no position.
     */
    public interface OnCheckedOnClickListener {
        void onCheckedClick(PayAccountResponse bean);
    }
}
