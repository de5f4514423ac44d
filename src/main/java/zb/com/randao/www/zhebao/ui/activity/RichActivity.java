/*
 * Shows an HTML fragment passed in the "content" extra inside a vertical RecyclerView with a
 * single item. initView wraps the fragment in a full page with a device-width viewport and forces
 * images to full width, then gives a one-element list to CommodityDetailsURLAdapter. The "source"
 * extra decides where leaving goes: when it is 1, both the on-screen back button and the hardware
 * back key start MainActivity before finishing.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.ui.adapter.CommodityDetailsURLAdapter;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration;

/*
 @DESCRIP：富文本展示界面
 */

public class RichActivity extends MyBaseActivity implements View.OnClickListener {
    @BindView(R.id.activity_rich_back)
    ImageView activityRichBack;
    @BindView(R.id.activity_rich_recycle)
    RecyclerView activityRichRecycle;
    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rich;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_rich;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    /**
     * Read from the "source" extra; -1 when the extra is absent, and only the value 1 changes
     * behavior.
     */
    private int source;

    @Override
    public void initView() {
        Intent intent = getIntent();
        String content = intent.getStringExtra("content");
        source = intent.getIntExtra("source", -1);


        //适配img占满屏幕宽度
        String data = new StringBuffer().append("<html><head><meta name=\"viewport\" " + "content=\"target-densitydpi=device-dpi, width=device-width\"/>" + "<title>Hello</title></head<body>").append(content).append("</body></html>").toString();
        // Gives every image tag full width with proportional height, e.g. "<img src=a>" becomes
        // "<img width=100% height=auto src=a>".
        data = data.replaceAll("<img", "<img width=100% height=auto");
        data = data.toString().replaceAll("<p", "<p");
        // The whole page goes in as one list entry, so the adapter shows it as a single row.
        List<String> strings = new ArrayList<>();
        strings.add(data);
        CommodityDetailsURLAdapter commodityDetailsURLAdapter = new CommodityDetailsURLAdapter(this, strings);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        activityRichRecycle.setLayoutManager(linearLayoutManager);
        activityRichRecycle.addItemDecoration(new SpaceItemDecoration(1, 0, false, false, false));
        activityRichRecycle.setAdapter(commodityDetailsURLAdapter);
        activityRichBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_rich_back:
                if (source == 1){
                    startActivity(new Intent(this,MainActivity.class));
                }
                finishActivity();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:// 返回键
                // Same exit path as the back button: when source is 1, MainActivity is started
                // before this screen finishes.
                if (source == 1){
                    startActivity(new Intent(this,MainActivity.class));
                }
                finishActivity();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
