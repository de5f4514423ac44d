/*
 * Shows a list of shipping addresses as rows with name, phone and a joined address, and passes
 * taps on to two listeners set by the screen. The screen passes a list to the constructor and sets
 * both listeners before any row can be tapped. It then calls add to append or replace data, and
 * each add redraws the whole list. A tap on the row and a tap on its update text both hand back
 * the bound AddressResponse, so the caller gets the object rather than the position.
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
import zb.com.randao.www.zhebao.service.entity.AddressResponse;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    /**
     * The constructor replaces this initial list with its argument. Until add is called with
     * isClear set, this is the caller's own list object, so appends change the caller's list as
     * well.
     */
    private List<AddressResponse> list = new ArrayList<>();
    private Context mContext;
    private OnUpdateOnClickListener onUpdateOnClickListener;
    private OnCheckOnClickListener onCheckOnClickListener;

    public AddressAdapter(Context mContext, List<AddressResponse> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setOnUpdateClickListener(OnUpdateOnClickListener onUpdateOnClickListener) {
        this.onUpdateOnClickListener = onUpdateOnClickListener;
    }

    public void setOnCheckClickListener(OnCheckOnClickListener onCheckOnClickListener) {
        this.onCheckOnClickListener = onCheckOnClickListener;
    }

    /**
     * With isClear, the old rows are dropped by switching to a fresh list, and the earlier list
     * object is left untouched; without it, addList goes after the current rows.
     * notifyDataSetChanged redraws every row, not just the new range.
     */
    public void add(List<AddressResponse> addList, boolean isClear) {
        if (isClear) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(addList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_address_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final AddressResponse address = list.get(position);
        viewHolder.name.setText(address.getName());
        viewHolder.phone.setText(address.getTel());
        // The four parts are joined with no separator: province "A", city "B", county "C" and
        // detail "D" give "ABCD".
        viewHolder.adds.setText(address.getProvince() + address.getCity() + address.getCounty() + address.getAddressDetail());
        // A new listener is attached on every bind and replaces the one left from the row this
        // reused holder showed before, so a tap reports the address now on screen.
        viewHolder.update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both listeners must be set before a tap arrives, because they are called
                // directly.
                onUpdateOnClickListener.onUpdateClick(address);
            }
        });
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCheckOnClickListener.onCheckClick(address);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View view;
        TextView name, phone, adds, update;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.adapter_address_item_name);
            phone = itemView.findViewById(R.id.adapter_address_item_phone);
            adds = itemView.findViewById(R.id.adapter_address_item_address);
            update = itemView.findViewById(R.id.adapter_address_item_update);
            view = itemView;
        }
    }

    public interface OnUpdateOnClickListener {
        void onUpdateClick(AddressResponse addressResponse);
    }

    public interface OnCheckOnClickListener {
        void onCheckClick(AddressResponse addressResponse);
    }
}
