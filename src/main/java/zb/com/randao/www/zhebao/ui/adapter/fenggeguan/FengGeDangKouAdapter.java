/*
 * Shows stall entries in a RecyclerView, one row per RowsBean with a head image loaded by Glide,
 * the shop number and a main-category label. The adapter starts from the constructor's list and
 * grows or is reset through add. A tap on a row is passed, with its position and entry, to the
 * listener set through setOnItemClickListener, if one is set.
 */
package zb.com.randao.www.zhebao.ui.adapter.fenggeguan;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.fengge.FenggeStallResponse;

public class FengGeDangKouAdapter extends RecyclerView.Adapter<FengGeDangKouAdapter.ViewHolder> {

    private Context mContext;
    private List<FenggeStallResponse.RowsBean> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public FengGeDangKouAdapter(Context mContext, List<FenggeStallResponse.RowsBean> list) {
        this.mContext = mContext;
        // A null argument leaves the empty default list in place, so getItemCount returns 0
        // instead of failing.
        if(list!=null){
            this.list = list;
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * With ifClear true a fresh list is made first, so the list given to the constructor is not
     * emptied; with ifClear false nlist is appended to the current list, which may be that same
     * caller-owned list. nlist must not be null, since addAll is called on it.
     */
    public void add(List<FenggeStallResponse.RowsBean> nlist, boolean ifClear) {
        if (ifClear) {
            list = new ArrayList<>();
        }
        list.addAll(nlist);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_style_dangkou_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final FenggeStallResponse.RowsBean entity = list.get(position);
        // Loading null when the URL is empty still sends a request to Glide for this view,
        // replacing whatever request the recycled holder had from its previous row.
        if (!TextUtils.isEmpty(entity.getHeadUrl()))Glide.with(mContext).load(entity.getHeadUrl()).into(holder.mIvDangkou);
        else Glide.with(mContext).load((String) null).into(holder.mIvDangkou);
        holder.mTvTitle.setText(entity.getShopNum());
        // The category name is shown after a fixed label prefix.
        holder.mTvZhuying.setText("主营： "+entity.getCateName());

        // The listener field is read when the tap happens, so a listener set after binding is
        // still called; the position is the one captured at bind time.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onChildItemClick(position,entity);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Guards against a null list, though both the constructor and add keep it non-null.
        return list == null ? 0 : list.size();
    }






    /**
     * Looks up the row's views once when the holder is created so onBindViewHolder can reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        private ImageView mIvDangkou;
        private TextView mTvTitle;
        private TextView mTvTitle2;
        private ConstraintLayout mConStar;
        private TextView mTvZhuying;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvDangkou = (ImageView) itemView.findViewById(R.id.iv_dangkou);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvTitle2 = (TextView) itemView.findViewById(R.id.tv_title2);
            mConStar = (ConstraintLayout) itemView.findViewById(R.id.con_star);
            mTvZhuying = (TextView) itemView.findViewById(R.id.tv_zhuying);
            view = itemView;
        }
    }


    /**
     * Receives the tapped row's adapter position and its stall entry.
     */
    public interface OnItemClickListener {
        void onChildItemClick(int position, FenggeStallResponse.RowsBean entity);
    }

}
