/*
 * Shows a web page in a WebView, taking the address and the header title from the starting
 * intent's "url" and "title" extras. initView first sets up the status bar helper and the WebView
 * settings. It then attaches a chrome client that feeds load progress into the progress bar, and a
 * view client that shows or hides that bar, hands "scheme:" links to the system and shows a toast
 * on errors. Only after that does it load the address. The back row is the only click this screen
 * handles, and the screen has no presenter.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.util.StatusBarUtils;

public class H5Activity extends MyBaseActivity implements View.OnClickListener {

    /**
     * 返回按钮
     */
    @BindView(R.id.my_collect_back)
    LinearLayout myCollectBack;
    /**
     * 标题
     */
    @BindView(R.id.h5_title)
    TextView h5Title;
    /**
     * 标题块
     */
    @BindView(R.id.my_discounts_head_01)
    RelativeLayout myDiscountsHead01;
    /**
     * 进度条
     */
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    /**
     * 网页
     */
    @BindView(R.id.web_html)
    WebView webHtml;
    /**
     * 布局
     */
    @BindView(R.id.activity_h5)
    LinearLayout activityH5;

    private View relativeLayout;
    private StatusBarUtils statusBarUtils;

    @SuppressLint("JavascriptInterface")
    @Override
    public void initView() {

        //沉浸式状态栏
        if (statusBarUtils == null) {
            // Built only once, even if initView runs again, and then asked to adjust the window
            // for the status bar.
            statusBarUtils = new StatusBarUtils(this, R.id.activity_shopping_order_head);
        }
        statusBarUtils.windowManager();
        //获取页面跳转的数据
        Intent intent = getIntent();
        // Both extras come from whoever started this screen; getStringExtra gives null when one is
        // absent.
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        h5Title.setText(title);
        WebSettings webSettings = webHtml.getSettings();
        //设置支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        //设置允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //默认缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode lets a page that declares its own viewport
        // width open zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setGeolocationEnabled(true);
        // 支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webHtml.setHorizontalScrollBarEnabled(false);//水平不显示
        webHtml.setVerticalScrollbarOverlay(true); //垂直滚动条覆盖在内容上
        webHtml.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // Progress arrives as 0 to 100 and only moves the bar; whether the bar is visible at all
        // is left to the WebViewClient below.
        webHtml.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar1.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });


        webHtml.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                // Links with this scheme are handed to the system as an ACTION_VIEW intent;
                // they return true, so the WebView does not load them itself.
                if (s.startsWith("scheme:") || s.startsWith("scheme:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                    startActivity(intent);
                    return true;
                }
                // Any other link returns false, so the WebView keeps loading it in place.
                return false;
            }

            // Hides the bar when a page ends; onPageStarted shows it again for the next page, so
            // each navigation inside the WebView gets its own bar.
            public void onPageFinished(WebView view, String url) { //网页加载完成

                progressBar1.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) { //网页开始加载
                progressBar1.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            // Uses the four-argument error callback: shows a short toast, then lets the default
            // handling run.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) { //网页加载失败
                Toast.makeText(H5Activity.this, "加载失败", Toast.LENGTH_SHORT).show();
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        // Loaded last, so both clients are already attached when the first page events fire.
        webHtml.loadUrl(url);
        myCollectBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back row is registered with this listener, so any other id falls through with
        // no action.
        switch (view.getId()){
            /*点击了返回健*/
            case R.id.my_collect_back:
                finishActivity();
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter; its only network traffic is what the WebView loads.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_h5;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * Left empty; pointer capture changes need no handling here.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
