/*
 * Lists bound bank card accounts, each with a bank name, a fixed card type label, the account
 * number and a check box. isShow controls whether the check boxes are visible, but each row's
 * checked state is restored from its PayAccountResponse on every bind regardless. The bank name
 * comes from BankInfoUtil, which is given the first six characters of the account number; only the
 * text before the first dot of its result is kept, with a generic bank card label as the fallback.
 * Toggling a box writes the new state into the account, then reports the position and account to
 * the registered listener.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import zb.com.randao.www.zhebao.util.BankInfoUtil;

public class MyBindingBankAdapter extends RecyclerView.Adapter<MyBindingBankAdapter.ViewHolder> {

    private Context mContext;
    private List<PayAccountResponse> list = new ArrayList<>();
    private MyBindingZfbAdapter.OnCheckedOnClickListener onCheckedOnClickListener;
    private Boolean isShow = false;

    public MyBindingBankAdapter(Context context, List<PayAccountResponse> l, Boolean isShow){
        mContext =context;
        list = l;
        this.isShow = isShow;
    }

    public void setOnCheckedClickListener(MyBindingZfbAdapter.OnCheckedOnClickListener onCheckedOnClickListener){
        this.onCheckedOnClickListener = onCheckedOnClickListener;
    }

    public void add(List<PayAccountResponse> l, boolean isSref, Boolean isShow){
        if (isSref){
            list = new ArrayList<>();
        }
        list.addAll(l);
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyBindingBankAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_binding_bank_item, parent, false);
        return new MyBindingBankAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final PayAccountResponse account = list.get(position);

        if (isShow){
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        // detach the listener of a recycled row before restoring the check state
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(account.getCheck());

        // Account numbers must be at least six characters long, or substring throws
        // StringIndexOutOfBoundsException. Only this prefix is passed to the bank lookup.
        String bankCard = account.getPayAccount().substring(0,6);
        char[] bank = bankCard.toCharArray();
        String bankInfo = BankInfoUtil.getNameOfBank(bank,0);

        if (!TextUtils.isEmpty(bankInfo)){
            // split takes a regex, so the dot is escaped. A result of "Name.Extra" shows "Name",
            // and a result with no dot is shown whole.
            String[] bankz = bankInfo.split("\\.");
            holder.name.setText(bankz[0]);
        } else {
            holder.name.setText("银行卡");
        }

        // Every row gets the same savings card label, whatever the lookup returned.
        holder.typeName.setText("储蓄卡");
        holder.card.setText(account.getPayAccount());

        // The listener is attached only after setChecked, so restoring the saved state above
        // reports no change. The account is updated before the callback, so the listener sees the
        // new value.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                account.setCheck(isChecked);
                onCheckedOnClickListener.onCheckedClick(position,account);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView name,typeName,card;
        CheckBox checkBox;
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.adapter_binding_bank_item_img);
            name = itemView.findViewById(R.id.adapter_binding_bank_item_name);
            typeName = itemView.findViewById(R.id.adapter_binding_bank_item_type_name);
            card = itemView.findViewById(R.id.adapter_binding_bank_item_card_number);

            this.view=itemView;
        }
    }

    public interface OnCheckedOnClickListener{
        void onCheckedClick(Integer position, PayAccountResponse account);
    }
}
