/*
 * Gives every instance the same fixed set of WebSettings: each constructor calls init after the
 * superclass setup.
 */
package zb.com.randao.www.zhebao.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 展示资讯正文（HTML 片段）的 WebView：预先配好 JS、utf-8、按屏宽自适应，
 * 链接在本控件内打开，不弹出浏览器；不显示滚动条（放在列表里跟随列表滚动）。
 */
public class OptionWebView extends WebView {

    public OptionWebView(Context context) {
        super(context);
        init();
    }

    public OptionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OptionWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Layout previews skip the settings and leave the view unconfigured.
        if (isInEditMode()) {
            return;
        }
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // A wide viewport with overview mode lays the page out at its viewport width, then zooms
        // out to fit the view; SINGLE_COLUMN moves the content into one column as wide as the
        // view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setWebViewClient(new WebViewClient());
    }
}
