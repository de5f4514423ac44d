/*
 * Shows each string of the list in its own WebView row, either by fetching it as a web address or
 * by rendering it as HTML content. The choice is made per row at bind time from the string's
 * prefix, and each WebView is configured once when its holder is created.
 */
package zb.com.randao.www.zhebao.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;

/**
 * 富文本展示：每一项若是 http(s) 地址就打开该网页，否则当作 HTML 内容直接展示。
 */
public class CommodityDetailsURLAdapter extends RecyclerView.Adapter<CommodityDetailsURLAdapter.ViewHolder> {

    private Context mContext;
    private List<String> list = new ArrayList<>();

    public CommodityDetailsURLAdapter(Context context, List<String> list) {
        mContext = context;
        // A null list gives zero rows.
        this.list = list == null ? new ArrayList<String>() : list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_commodity_details_url_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String content = list.get(position);
        if (content != null && (content.startsWith("http://") || content.startsWith("https://"))) {
            holder.web.loadUrl(content);
        } else {
            // Null strings also end up here and are loaded as content.
            holder.web.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        WebView web;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            web = itemView.findViewById(R.id.adapter_commodity_details_url_item_web);
            WebSettings settings = web.getSettings();
            // JavaScript is enabled for both fetched pages and inline HTML.
            settings.setJavaScriptEnabled(true);
            settings.setDefaultTextEncodingName("utf-8");
            // Wide viewport plus overview mode zooms pages out to the row width.
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            // Rows size to their content inside the list, so the WebView's own scrollbar is
            // hidden.
            web.setVerticalScrollBarEnabled(false);
            // 链接在本页打开
            web.setWebViewClient(new WebViewClient());
        }
    }
}
