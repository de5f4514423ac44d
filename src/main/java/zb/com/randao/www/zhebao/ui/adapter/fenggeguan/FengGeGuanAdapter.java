/*
 * Shows style entries in a RecyclerView, one row per FenggeResponse with a picture loaded by Glide
 * and a name. The list starts from the constructor and is either extended or reset through add,
 * which redraws everything. Row taps are forwarded, with position and entry, to a listener if one
 * has been set.
 */
package zb.com.randao.www.zhebao.ui.adapter.fenggeguan;

import android.content.Context;
import android.support.annotation.NonNull;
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
import zb.com.randao.www.zhebao.service.entity.fengge.FenggeResponse;

public class FengGeGuanAdapter extends RecyclerView.Adapter<FengGeGuanAdapter.ViewHolder> {

    private Context mContext;
    private List<FenggeResponse> list = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private int mType=0;

    public FengGeGuanAdapter(Context mContext, List<FenggeResponse> list) {
        this.mContext = mContext;
        // A null argument keeps the empty default list, so the adapter shows no rows instead of
        // failing.
        if(list!=null){
            this.list = list;
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * When ifClear is true a new list replaces the old one, leaving the constructor's list
     * untouched; otherwise entries are appended to the current list, which may be the caller's
     * own. nlist must be non-null.
     */
    public void add(List<FenggeResponse> nlist, boolean ifClear) {
        if (ifClear) {
            list = new ArrayList<>();
        }
        list.addAll(nlist);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_fengge_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final FenggeResponse entity = list.get(position);
        // An empty URL still loads null into the view, so Glide takes over this recycled image
        // view instead of leaving the previous row's request on it.
        if (!TextUtils.isEmpty(entity.getPicUrl()))Glide.with(mContext).load(entity.getPicUrl()).into(holder.mIvStallGoods);
        else Glide.with(mContext).load((String) null).into(holder.mIvStallGoods);
        holder.mTvTitle.setText(entity.getName());
        // A new click handler is attached on each bind; it checks for a listener only when tapped
        // and reports the position from bind time.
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
        // Returns 0 for a null list, though the constructor and add never leave it null.
        return list == null ? 0 : list.size();
    }



    /**
     * Caches the title and picture views found once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        private TextView mTvTitle;
        private ImageView mIvStallGoods;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mIvStallGoods = (ImageView) itemView.findViewById(R.id.iv_stall_goods);
            view = itemView;
        }
    }


    /**
     * Called with the tapped row's position and its entry.
     */
    public interface OnItemClickListener {
        void onChildItemClick(int position, FenggeResponse entity);
    }


}
