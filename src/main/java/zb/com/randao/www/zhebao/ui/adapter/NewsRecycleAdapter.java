/*
 * Shows news records as rows in a RecyclerView, each with content, author avatar and name,
 * formatted like, comment and browse counts, a date and a nested three-column grid of images. The
 * content is shown in one of two ways, chosen by mType for every row: when it is 1 the content is
 * rendered as HTML in the web view and the mIvJuBao icon is hidden, otherwise it is plain text and
 * the icon is shown. add either appends to the rows or replaces them, then rebinds everything. Row
 * clicks go to an optional OnItemClickListener. The mIvJuBao icon opens JuBaoActivity for
 * logged-in users and shows a login prompt dialog otherwise.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.NewsListResponse;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.activity.news.ImgsAdapter;
import zb.com.randao.www.zhebao.ui.activity.news.JuBaoActivity;
import zb.com.randao.www.zhebao.ui.view.OptionWebView;
import zb.com.randao.www.zhebao.util.DialogUtil;
import zb.com.randao.www.zhebao.util.FormatNumUtil;
import zb.com.randao.www.zhebao.util.SPUtil;

public class NewsRecycleAdapter extends RecyclerView.Adapter<NewsRecycleAdapter.ViewHolder> {
    /**
     * Starts as an empty list, so the adapter still works when the constructor gets null.
     */
    private List<NewsListResponse.RecordsBean> list = new ArrayList<>();
    private Activity mContext;
    private int mType;

    /**
     * A non-null list is kept by reference, not copied, so a later add without refresh also grows
     * the caller's list.
     */
    public NewsRecycleAdapter(Activity mContext, List<NewsListResponse.RecordsBean> list) {
        this.mContext = mContext;
        if (list != null) {
            this.list = list;
        }
    }

    /**
     * With isRefresh true the old rows are dropped and only collect is shown. With false, 10
     * existing plus 10 new give 20 rows. collect must not be null, because addAll reads it.
     */
    public void add(List<NewsListResponse.RecordsBean> collect, boolean isRefresh) {
        if (isRefresh) {
            list = new ArrayList<>();
        }
        list.addAll(collect);
        notifyDataSetChanged();
    }

    /**
     * Nothing is rebound here, so a new type only shows on rows bound after this call or after the
     * next add.
     */
    public void setType(int type) {
        mType = type;
    }

    /**
     * May stay null; the row click checks for this before forwarding.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_infomation_item, parent, false);
        return new ViewHolder(view);
    }

    List<String> imgs = new ArrayList<>();

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final NewsListResponse.RecordsBean recordsBean = list.get(position);
        if (mType == 1){
            holder.web_content.setVisibility(View.VISIBLE);
            holder.mTvContent.setVisibility(View.GONE);
            holder.mIvJuBao.setVisibility(View.GONE);
            // With a null base URL the content string is rendered as utf-8 HTML, without loading a
            // separate page.
            holder.web_content.loadDataWithBaseURL(null, recordsBean.getContent(), "text/html", "utf-8", null);
        }else {
        holder.mIvJuBao.setVisibility(View.VISIBLE);
        holder.web_content.setVisibility(View.GONE);
            holder.mTvContent.setVisibility(View.VISIBLE);
        holder.mTvContent.setText(recordsBean.getContent());
        }
        // Each count is turned into a string with %s and then passed to FormatNumUtil.formatNum
        // with the flag false before its label is added.
        holder.mTvZan.setText("点赞： " + FormatNumUtil.formatNum(String.format("%s",recordsBean.getAgainstNum()),false));
        holder.mTvComment.setText("评论: " +FormatNumUtil.formatNum(String.format("%s",recordsBean.getCommentNum()),false));
        holder.mTvBrowse.setText("浏览: " + FormatNumUtil.formatNum(String.format("%s",recordsBean.getBrowseNum()),false));
        holder.mTvDate.setText(recordsBean.getCreateTime());
        // Without an avatar URL, any pending Picasso load for this recycled view is cancelled and
        // the image is cleared. Otherwise an earlier row's avatar could still show, or arrive
        // late.
        if (!TextUtils.isEmpty(recordsBean.getHeadImg())){
            Picasso.with(mContext).load(recordsBean.getHeadImg()).into(holder.mIvUser);
        }else {
            Picasso.with(mContext).cancelRequest(holder.mIvUser);
            holder.mIvUser.setImageDrawable(null);
        }
        // An empty or missing username falls back to a fixed label.
        if (!TextUtils.isEmpty(recordsBean.getUsername())){
            holder.mTvUserName.setText(recordsBean.getUsername());
        }else {
            holder.mTvUserName.setText("系统管理员");
        }
        // Listeners are set again on every bind, so they capture the position and record of the
        // current bind.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onChildItemClick(position,recordsBean);
                }
            }
        });
        // The share control only shows a toast; nothing else happens.
        holder.mTvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext,"暂未开放",Toast.LENGTH_LONG).show();
            }
        });
        holder.mIvJuBao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is read from SPUtil each time the icon is tapped, so logging in or
                // out between taps takes effect.
                if (new SPUtil(MyApp.getMyApplication()).getIsLogin()) {
                    Intent intent = new Intent(mContext, JuBaoActivity.class);
                    // The whole record is passed as the "RecordsBean" extra for JuBaoActivity to
                    // read.
                    intent.putExtra("RecordsBean", recordsBean);
                    mContext.startActivity(intent);
                }else {
                    new DialogUtil(mContext).jumpLoginTips(mContext.getResources().getString(R.string.unlogin),
                            mContext.getResources().getString(R.string.sure),
                            mContext.getResources().getString(R.string.cancel)
                    );
                }
            }
        });

        // A new three-column vertical grid manager and ImgsAdapter are created on every bind, so
        // the nested grid always shows the current record's images.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3,GridLayoutManager.VERTICAL, false);

        holder.mRvImgEb.setLayoutManager(manager);
        List<String> imgStr = list.get(position).getImgStr();

        ImgsAdapter adapter = new ImgsAdapter(mContext, imgStr);
        holder.mRvImgEb.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        // Returns 0 when list is null.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the row's child views, looked up once per inflated row so binding does not search the
     * view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private View mViewLine;
        private ImageView mIvUser;
        private TextView mTvUserName;
        private TextView mTvDate;
        private TextView mTvTag;
        private TextView mTvContent;
        private RecyclerView mRvImgEb;
        private TextView mTvZan;
        private TextView mTvComment;
        private TextView mTvBrowse;
        private TextView mTvShare;
        private ImageView mIvJuBao;
        private OptionWebView web_content;

        public ViewHolder(@NonNull View view) {
            super(view);
            mViewLine = view.findViewById(R.id.view_line);
            mIvUser = view.findViewById(R.id.iv_user);
            mTvUserName = view.findViewById(R.id.tv_user_name);
            mTvDate = view.findViewById(R.id.tv_date);
            mTvTag = view.findViewById(R.id.tv_tag);
            mTvContent = view.findViewById(R.id.tv_content);
            mRvImgEb = view.findViewById(R.id.rv_img_eb);
            mTvZan = view.findViewById(R.id.tv_zan);
            mTvComment = view.findViewById(R.id.tv_comment);
            mTvBrowse = view.findViewById(R.id.tv_browse);
            mTvShare = view.findViewById(R.id.tv_share);
            mIvJuBao = view.findViewById(R.id.iv_jubao);
            web_content = view.findViewById(R.id.web_content);
            this.view = view;
        }
    }

    /**
     * Receives the bound position and record when a whole row is tapped.
     */
    public interface OnItemClickListener{
        void onChildItemClick(int position, NewsListResponse.RecordsBean recordsBean);
    }
}
