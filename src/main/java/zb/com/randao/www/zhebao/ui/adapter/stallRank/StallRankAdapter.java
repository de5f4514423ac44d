/*
 * Shows a ranked list of stall rows in a RecyclerView. Each row gets a head image loaded with
 * Glide, a title made of market name plus shop number, an index value, a rank-change value, and a
 * numbered badge for the first five positions. Rows come from the constructor or from add, which
 * either replaces or appends and then redraws every row. Item taps go to an optional listener
 * along with the bound position and row.
 */
package zb.com.randao.www.zhebao.ui.adapter.stallRank;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.stallRank.StallRankResponse;
import zb.com.randao.www.zhebao.util.TextUtil;

public class StallRankAdapter extends RecyclerView.Adapter<StallRankAdapter.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount and add work even when the constructor receives
     * null.
     */
    private List<StallRankResponse.RowsBean> list = new ArrayList<>();
    private Context mContext;
    @BindView(R.id.iv_type)
    ImageView ivType;
    private int mType = 0;
    private OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * With clean true a fresh list replaces the old one instead of clearing it, so a list given to
     * the constructor or returned earlier by getData keeps its contents. addAll then runs on the
     * new list, so lis must not be null. notifyDataSetChanged redraws all rows, not only the
     * appended ones.
     */
    public void add(List<StallRankResponse.RowsBean> lis, boolean clean) {
        if (clean)
            list = new ArrayList<>();
        list.addAll(lis);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy; direct changes to it appear only after the
     * adapter is notified.
     */
    public List<StallRankResponse.RowsBean> getData() {
        return list;
    }

    /**
     * A non-null lists becomes the backing list itself, so later calls to add with clean false
     * also append to the caller's list.
     */
    public StallRankAdapter(Context context, List<StallRankResponse.RowsBean> lists) {
        mContext = context;
        if (lists != null)
            list = lists;
    }

    @Override
    public StallRankAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params of the row's root are resolved against it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_stall_ranking_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StallRankAdapter.ViewHolder holder, final int position) {
        final StallRankResponse.RowsBean rowsBean = list.get(position);
        // An empty or null URL loads nothing, which cancels any earlier request and clears the image view.
        if (!TextUtils.isEmpty(rowsBean.getHeadUrl()))
            Glide.with(mContext).load(rowsBean.getHeadUrl()).into(holder.mIvStallGoods);
        else
            Glide.with(mContext).load((String) null).into(holder.mIvStallGoods);
        // The badge depends only on the adapter position, so the list order is the ranking. For
        // example, position 2 shows ic_stall_3 and position 5 hides the badge. The GONE branch
        // matters because a recycled holder may still carry a badge from an earlier top-five row.
        switch (position) {
            case 0:
                holder.ivTag.setVisibility(View.VISIBLE);
                holder.ivTag.setImageResource(R.mipmap.ic_stall_1);
                break;
            case 1:
                holder.ivTag.setVisibility(View.VISIBLE);
                holder.ivTag.setImageResource(R.mipmap.ic_stall_2);
                break;
            case 2:
                holder.ivTag.setVisibility(View.VISIBLE);
                holder.ivTag.setImageResource(R.mipmap.ic_stall_3);
                break;
            case 3:
                holder.ivTag.setVisibility(View.VISIBLE);
                holder.ivTag.setImageResource(R.mipmap.ic_stall_4);
                break;
            case 4:
                holder.ivTag.setVisibility(View.VISIBLE);
                holder.ivTag.setImageResource(R.mipmap.ic_stall_5);
                break;
            default:
                holder.ivTag.setVisibility(View.GONE);
        }
        // Market name and shop number are joined with no separator between them.
        holder.mTvStallTitle.setText(TextUtil.orEmpty(rowsBean.getMarketName()) + TextUtil.orEmpty(rowsBean.getShopNum()));
        // The value is formatted with %s, so a null exponent shows as the text "null".
        holder.mTvZhishu.setText(String.format("指数：%s", rowsBean.getExponent()));
        holder.mTvStallPaiwei.setText(String.format("排位: %s", rowsBean.getUpDown()));
        // The listener field is read at click time, so setting it after binding still works. The
        // position passed on is the one captured at bind time, and it can be stale if rows move
        // without a rebind.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onChildItemClick(position, rowsBean);

            }
        });
    }

    public interface OnItemClickListener {
        void onChildItemClick(int position, StallRankResponse.RowsBean rowsBean);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up all child views once at creation, so binding a row does no view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIvStallGoods;
        private TextView mTvStallTitle;
        private TextView mTvStallPaiwei;
        private TextView mTvZhishu;
        View view;
        private ImageView ivTag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvStallGoods = itemView.findViewById(R.id.iv_stall_goods);
            mTvStallTitle = itemView.findViewById(R.id.tv_stall_title);
            mTvStallPaiwei = itemView.findViewById(R.id.tv_stall_paiwei);
            mTvZhishu = itemView.findViewById(R.id.tv_zhishu);
            ivTag = itemView.findViewById(R.id.iv_tag);
            view = itemView;
        }
    }

}
