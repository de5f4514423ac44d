/*
 * Lists the comments on a news item. Each row shows the avatar loaded by Glide, the username or a
 * fixed fallback name, the content, the time, and a nested RecyclerView of replies driven by its
 * own ReplayListAdapter. A tap on the row and a tap on the iv_jubao icon each pass the position
 * and bean to their own listener. Both listeners are optional, since both are null-checked.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import zb.com.randao.www.zhebao.service.entity.NewsDetailsResponse;
import zb.com.randao.www.zhebao.ui.activity.news.ReplayListAdapter;

public class NewsDetailsDiscussAdapter extends RecyclerView.Adapter<NewsDetailsDiscussAdapter.ViewHolder> {
    private Context mContext;
    /**
     * This empty default stays when the constructor gets null, so getItemCount returns 0 instead
     * of failing.
     */
    private List<NewsDetailsResponse.CommentsIPageBean.RecordsBean> list = new ArrayList<>();

    public NewsDetailsDiscussAdapter(Context mContext, List<NewsDetailsResponse.CommentsIPageBean.RecordsBean> list) {
        this.mContext = mContext;
        if (list != null) {
            this.list = list;
        }
    }

    private OnjuBaoClickListener onjuBaoClickListener;

    public void setOnjuBaoClickListener(OnjuBaoClickListener onjuBaoClickListener) {
        this.onjuBaoClickListener = onjuBaoClickListener;
    }

    private OnCheckedOnClickListener onCheckedOnClickListener;

    public void setOnCheckedClickListener(OnCheckedOnClickListener onCheckedOnClickListener) {
        this.onCheckedOnClickListener = onCheckedOnClickListener;
    }

    /**
     * Refresh clears the held list in place. When that list is the one passed to the constructor,
     * the caller's list is emptied too. If the same list instance is passed here with refresh
     * true, it is cleared before addAll and the result is empty.
     */
    public void add(List<NewsDetailsResponse.CommentsIPageBean.RecordsBean> list , boolean refresh){
        if (refresh) {
            this.list.clear();
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_news_details_discuss_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final NewsDetailsResponse.CommentsIPageBean.RecordsBean bean = list.get(position);
        // Loading a null model for an empty URL makes Glide replace the image, so a recycled row
        // does not keep the previous comment's avatar.
        if (!TextUtils.isEmpty(bean.getHeadImg())){
            Glide.with(mContext).load(bean.getHeadImg()).into(holder.img);
        }else {
            Glide.with(mContext).load((String) null).into(holder.img);
        }
        // An empty or null username falls back to a fixed name instead of showing a blank.
        if (!TextUtils.isEmpty(bean.getUsername())){
            holder.name.setText(bean.getUsername());
        }else {
            holder.name.setText("系统管理员");
        }

        holder.content.setText(bean.getContent());
        holder.time.setText(bean.getCreateTime());


        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if (onCheckedOnClickListener!=null){
                   onCheckedOnClickListener.onCheckedClick(position, bean);
               }
            }
        });

        holder.mIvJubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onjuBaoClickListener!=null){
                    onjuBaoClickListener.onCheckedClick(position, bean);
                }
            }
        });
        // A new layout manager and a new reply adapter are set on every bind, so the reply list
        // always reflects this comment.
        holder.mRvReplyList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        List<NewsDetailsResponse.CommentsIPageBean.RecordsBean.ReplyListBean> replyList = list.get(position).getReplyList();
        // A null or empty reply list still sets a new adapter, built with null, so a recycled row
        // drops the replies of the comment it showed before.
        if (replyList!=null && replyList.size()>0){
            ReplayListAdapter adapter = new ReplayListAdapter(mContext,replyList);
            holder.mRvReplyList.setAdapter(adapter);
        }else {
            ReplayListAdapter adapter = new ReplayListAdapter(mContext,null);
            holder.mRvReplyList.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, content, time;
        ImageView img , mIvJubao;
        View view;
        RecyclerView mRvReplyList;

        public ViewHolder(@NonNull View view) {
            super(view);
            name = view.findViewById(R.id.adapter_news_details_discuss_item_name);
            img = view.findViewById(R.id.adapter_news_details_discuss_item_img);
            content = view.findViewById(R.id.adapter_news_details_discuss_item_content);
            time = view.findViewById(R.id.adapter_news_details_discuss_item_time);
            mIvJubao = view.findViewById(R.id.iv_jubao);
            mRvReplyList = view.findViewById(R.id.rv_replyList);
            this.view = view;
        }
    }

    /**
     * Both callbacks share one signature with a boxed Integer position; they differ only in which
     * view triggers them.
     */
    public interface OnjuBaoClickListener {
        void onCheckedClick(Integer position, NewsDetailsResponse.CommentsIPageBean.RecordsBean bean);
    }
    public interface OnCheckedOnClickListener {
        void onCheckedClick(Integer position, NewsDetailsResponse.CommentsIPageBean.RecordsBean bean);
    }
}
