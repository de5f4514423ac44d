/*
 * Shows a parcel's tracking history. initView reads the id, type, carrier name and tracking code
 * from the launching Intent and sets up an empty list. initData asks the presenter for the records
 * with the user's token, and the presenter answers through expressQuery or expressQueryFalse.
 * expressQuery fills the adapter created in initView, so initView has to run before any result
 * arrives.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.ExpressResponse;
import zb.com.randao.www.zhebao.service.presenter.express.ExpressPresenter;
import zb.com.randao.www.zhebao.service.presenter.express.ExpressView;
import zb.com.randao.www.zhebao.ui.adapter.ExpressAdapter;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration2;

public class ShowLogisticsActivity extends MyBaseActivity<ExpressPresenter> implements ExpressView, View.OnClickListener {

    @BindView(R.id.activity_show_logistics_back)
    LinearLayout activityShowLogisticsBack;
    @BindView(R.id.activity_show_logistics_name)
    TextView activityShowLogisticsName;
    @BindView(R.id.activity_show_logistics_code)
    TextView activityShowLogisticsCode;
    @BindView(R.id.activity_show_logistics_title)
    TextView activityShowLogisticsTitle;
    @BindView(R.id.activity_show_logistics_recycle)
    RecyclerView activityShowLogisticsRecycle;
    /**
     * Boxed from the int extra in initView; null until then.
     */
    private Integer id;
    private int type;
    private List<ExpressResponse> list = new ArrayList<>();
    private ExpressAdapter expressAdapter;


    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_logistics;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_show_logistics;
    }

    @Override
    protected ExpressPresenter createPresenter() {
        return new ExpressPresenter(this);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Missing "id" or "type" extras fall back to -1 and are sent to the presenter unchanged.
        id = intent.getIntExtra("id", -1);
        type = intent.getIntExtra("type", -1);
        String name = intent.getStringExtra("name");
        String code = intent.getStringExtra("code");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        activityShowLogisticsRecycle.setLayoutManager(manager);
        activityShowLogisticsRecycle.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 0, false));
        // The adapter starts with the empty list; rows appear only after expressQuery delivers
        // data.
        expressAdapter = new ExpressAdapter(this, list);
        activityShowLogisticsRecycle.setAdapter(expressAdapter);
        activityShowLogisticsName.setText(name);
        activityShowLogisticsCode.setText(code);
        activityShowLogisticsBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // user is inherited from the base class; its token is passed together with the id and type
        // read in initView.
        presenter.expressQuery(user.getToken(), id, type);
    }

    @Override
    public void expressQuery(List<ExpressResponse> data) {
        // Replaces the field reference; the adapter receives the same data separately through add.
        list = data;
        expressAdapter.add(data, true);
    }

    @Override
    public void expressQueryFalse(String msg) {
        // The presenter's message is shown as given.
        ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, msg);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_show_logistics_back) {
            finishActivity();
        }
    }
}
