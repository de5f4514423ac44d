/*
 * Turns a list of reply records into rows inflated from adapter_replaylist_item, each showing an
 * avatar, a name, the reply text and a creation time. onBindViewHolder fills a row from the record
 * at its position and wires two clicks: the whole row goes to the OnCheckedOnClickListener and the
 * mIvJubao icon goes to the OnjuBaoClickListener. Each listener receives the position and the
 * record. Both listeners are optional and can be set after rows are shown, because the handlers
 * read the fields at click time. add appends a batch, or replaces the contents when asked, and
 * then redraws every row.
 */
package zb.com.randao.www.zhebao.ui.activity.news;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.NewsDetailsResponse;

public class ReplayListAdapter extends RecyclerView.Adapter<ReplayListAdapter.ViewHolder> {
    /**
     * The constructor assigns the caller's list here without copying it. A null list shows as zero
     * rows through getItemCount.
     */
    private List<NewsDetailsResponse.CommentsIPageBean.RecordsBean.ReplyListBean> list = new ArrayList<>();
    private Context mContext;
    /**
     * Read when a click happens, not when the row is bound, so setting it later still affects rows
     * already on screen.
     */
    private OnjuBaoClickListener onjuBaoClickListener;
    private OnCheckedOnClickListener onCheckedOnClickListener;

    public ReplayListAdapter(Context mContext, List<NewsDetailsResponse.CommentsIPageBean.RecordsBean.ReplyListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setOnjuBaoClickListener(OnjuBaoClickListener onjuBaoClickListener) {
        this.onjuBaoClickListener = onjuBaoClickListener;
    }

    public void setOnCheckedClickListener(OnCheckedOnClickListener onCheckedOnClickListener) {
        this.onCheckedOnClickListener = onCheckedOnClickListener;
    }

    /**
     * With clear true, the held reference moves to a fresh list and the caller's original list is
     * left untouched. With clear false, the new items are appended to whatever list is held, which
     * may be the one passed to the constructor. Example: with 3 rows shown, adding 2 items gives 5
     * rows when clear is false and 2 rows when it is true.
     */
    public void add(List<NewsDetailsResponse.CommentsIPageBean.RecordsBean.ReplyListBean> list, boolean clear, int checkedposition) {
        if (clear) {
            this.list = new ArrayList<>();
        }
        this.list.addAll(list);
        // A full refresh rebinds every row, not just the appended range.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_replaylist_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NewsDetailsResponse.CommentsIPageBean.RecordsBean.ReplyListBean replyBean = list.get(position);
        // A recycled row may still show, or be loading, an earlier reply's avatar. For an empty
        // URL, the pending request is cancelled and the image cleared so the old picture does not
        // stay or arrive late.
        if (!TextUtils.isEmpty(replyBean.getHeadImg())) {
            Picasso.with(mContext)
                    .load(replyBean.getHeadImg())
                    .into(holder.img);
        } else {
            Picasso.with(mContext).cancelRequest(holder.img);
            holder.img.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(replyBean.getReplyUserName())) {

            holder.name.setText(replyBean.getReplyUserName());
        } else {
            // A reply with no user name is shown under this fixed fallback label.
            holder.name.setText("系统管理员");
        }
        // Null or empty content becomes an empty string, so a recycled row's previous text is
        // always overwritten.
        holder.content.setText(TextUtils.isEmpty(replyBean.getReplyContent()) ? "" : replyBean.getReplyContent());
        // The time is shown exactly as the record holds it, with no formatting.
        holder.time.setText(replyBean.getCreateTime());
        // New listeners are set on every bind and replace the previous item's listeners. Each
        // listener captures this bind's position and record.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCheckedOnClickListener != null) {
                    onCheckedOnClickListener.onCheckedClick(position, replyBean);
                }
            }
        });
        holder.mIvJubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onjuBaoClickListener != null) {
                    onjuBaoClickListener.onCheckedClick(position, replyBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever requested from it.
        return list == null ? 0 : list.size();
    }


    /**
     * Looks up the row's child views once per inflation, so rebinding a recycled row needs no
     * further lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        private ImageView img;
        private TextView name;
        private TextView content;
        private TextView time;
        private TextView mAdapterNewsDetailsDiscussItemReplay;
        private ImageView mIvJubao;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.adapter_news_details_discuss_item_img);
            name = (TextView) itemView.findViewById(R.id.adapter_news_details_discuss_item_name);
            mIvJubao = (ImageView) itemView.findViewById(R.id.iv_jubao);
            time = (TextView) itemView.findViewById(R.id.adapter_news_details_discuss_item_time);
            content = (TextView) itemView.findViewById(R.id.adapter_news_details_discuss_item_content);
            mAdapterNewsDetailsDiscussItemReplay = (TextView) itemView.findViewById(R.id.adapter_news_details_discuss_item_replay);
            this.view = itemView;
        }
    }


    /**
     * Both interfaces have the same method shape and differ only in which view triggers them.
     */
    public interface OnjuBaoClickListener {
        void onCheckedClick(Integer position, NewsDetailsResponse.CommentsIPageBean.RecordsBean.ReplyListBean replyBean);
    }

    public interface OnCheckedOnClickListener {
        void onCheckedClick(Integer position, NewsDetailsResponse.CommentsIPageBean.RecordsBean.ReplyListBean replyBean);
    }
}
