/*
 * Shows contacts as a sectioned list. Each BazaarRight in mList is one section, titled with its
 * name, and each entry of its getList() is an item. SimpleSectionedAdapter uses the section count,
 * the per-section item count and the title to lay out headers and items. The header layout and its
 * title view id come from getLayoutResource and getTitleTextID. Tapping an item opens a
 * CommonDialog showing the number, and its OK button starts the dialer.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.truizlop.sectionedrecyclerview.SimpleSectionedAdapter;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.ContactWayResponse;
import zb.com.randao.www.zhebao.service.entity.text.BazaarRight;
import zb.com.randao.www.zhebao.ui.view.CommonDialog;

public class MySetPhoneAdapter extends SimpleSectionedAdapter<MySetPhoneAdapter.MyItemViewHolder> {

    private List<BazaarRight> mList;
    private Context mContext;

    public MySetPhoneAdapter(Context mContext, List<BazaarRight> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    protected String getSectionHeaderTitle(int i) {
        return mList.get(i).getName();
    }

    @Override
    protected int getSectionCount() {
        return mList.size();
    }

    /**
     * With refresh true, the held list is swapped for a new one, leaving the caller's list
     * untouched; otherwise rows are appended to the list already held. Every section is then
     * redrawn.
     */
    public void add(List<BazaarRight> list, boolean refresh) {
        if (refresh) {
            this.mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected int getItemCountForSection(int i) {
        // Every entry in a section's list must be a ContactWayResponse, because binding casts it.
        // Any other type throws ClassCastException when the item is shown.
        return mList.get(i).getList().size();
    }

    @Override
    protected MyItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_my_set_phone, parent, false);

        return new MyItemViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(MyItemViewHolder holder, int sectionPosition, int relativePosition) {

        final BazaarRight bean = mList.get(sectionPosition);
        // A null section entry is skipped, so that holder keeps whatever text it showed before.
        if (bean == null) {
            return;
        }

        holder.name.setText(((ContactWayResponse) bean.getList().get(relativePosition)).getContactName());
        holder.phone.setText(((ContactWayResponse) bean.getList().get(relativePosition)).getTel());

        // relativePosition is the index inside the section, not the adapter position, which is why
        // it indexes bean.getList().
        final int position = relativePosition;

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CommonDialog dailog = new CommonDialog(mContext);

                // Turning off both back-press cancel and outside-touch cancel means the dialog
                // closes only through its own buttons.
                dailog.setCancelable(false);
                dailog.setCanceledOnTouchOutside(false);
                dailog.show();
                dailog.setCancel(((ContactWayResponse) bean.getList().get(position)).getTel(), "通话", "取消", true);

                dailog.setBtnOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in,
                        // but it does not place the call.
                        Uri data = Uri.parse("tel:" + ((ContactWayResponse) bean.getList().get(position)).getTel());
                        intent.setData(data);
                        mContext.startActivity(intent);
                        dailog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.adapter_my_set_phone_recycle;
    }

    @Override
    protected int getTitleTextID() {
        return R.id.adapter_my_set_phone_recycle_name;
    }

    public class MyItemViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView phone;
        View view;

        public MyItemViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.adapter_my_set_phone_name);
            phone = view.findViewById(R.id.adapter_my_set_phone_phone);
            this.view = view;
        }
    }
}
