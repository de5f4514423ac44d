/*
 * Renders each string of the list as a complete HTML document inside its own WebView row. The
 * WebView is set up once per created holder, and binding only loads the row's string.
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
 * 商品详情（图文）：每一项是一段完整的 HTML 页面，用 WebView 展示。
 */
public class CommodityDetailsAdapter extends RecyclerView.Adapter<CommodityDetailsAdapter.ViewHolder> {

    private Context mContext;
    private List<String> list = new ArrayList<>();

    public CommodityDetailsAdapter(Context context, List<String> list) {
        mContext = context;
        // A null list gives zero rows instead of failing in getItemCount.
        this.list = list == null ? new ArrayList<String>() : list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_commodity_details_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The string is loaded as content, not fetched as an address, and declared as UTF-8
        // text/html.
        holder.web.loadDataWithBaseURL(null, list.get(position), "text/html", "utf-8", null);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        WebView web;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            web = itemView.findViewById(R.id.adapter_commodity_details_item_web);
            WebSettings settings = web.getSettings();
            // Enables JavaScript so scripts embedded in the HTML run.
            settings.setJavaScriptEnabled(true);
            settings.setDefaultTextEncodingName("utf-8");
            // 图片按屏宽缩放
            settings.setUseWideViewPort(true);
            // Together with the wide viewport, overview mode makes the page zoom out to fit the
            // row width.
            settings.setLoadWithOverviewMode(true);
            web.setVerticalScrollBarEnabled(false);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // the address to another app.
            web.setWebViewClient(new WebViewClient());
        }
    }
}
