/*
 * Shows a list of couriers loaded from the server and returns the one the user taps to the calling
 * screen. initData asks the presenter for the list with the user's token, and the presenter
 * delivers it to expressList, which swaps it into the adapter. Tapping an entry sets RESULT_OK
 * with the courier name under "data" and its id under "returnId", then finishes.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.ExpressListResponse;
import zb.com.randao.www.zhebao.service.presenter.selectExpress.SelectExpressPresenter;
import zb.com.randao.www.zhebao.service.presenter.selectExpress.SelectExpressView;
import zb.com.randao.www.zhebao.ui.adapter.LogisticsAdapter;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration2;

public class SelectLogisticsActivity extends MyBaseActivity<SelectExpressPresenter> implements View.OnClickListener, SelectExpressView {

    @BindView(R.id.activity_logistics_back)
    LinearLayout activityLogisticsBack;
    @BindView(R.id.activity_logistics_title)
    TextView activityLogisticsTitle;
    @BindView(R.id.activity_select_logistics_recycle)
    RecyclerView activitySelectLogisticsRecycle;

    private LogisticsAdapter logisticsAdapter;
    /**
     * Starts empty so the adapter has a list before the server reply; replaced by the list from
     * expressList.
     */
    private List<ExpressListResponse> list = new ArrayList<>();

    @Override
    protected SelectExpressPresenter createPresenter() {
        return new SelectExpressPresenter(this);
    }

    @Override
    public void initView() {


        LinearLayoutManager manager = new LinearLayoutManager(this);
        activitySelectLogisticsRecycle.setLayoutManager(manager);
        activitySelectLogisticsRecycle.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 0, false));
        logisticsAdapter = new LogisticsAdapter(this, list);
        activitySelectLogisticsRecycle.setAdapter(logisticsAdapter);
        // A tap puts name and id in the result Intent before finishing, so the caller reads them
        // in its result callback.
        logisticsAdapter.setOnCheckClickListener(new LogisticsAdapter.OnCheckOnClickListener() {
            @Override
            public void onCheckClick(ExpressListResponse response) {
                Intent intent = new Intent();
                intent.putExtra("data", response.getName());
                intent.putExtra("returnId", response.getId());
                setResult(RESULT_OK, intent);
                finishActivity();
            }
        });

        activityLogisticsBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Runs after initView, so the adapter exists when the reply reaches expressList.
        presenter.expressList(user.getToken());
    }

    /***
     * 获得物流列表
     */
    public List<String> list() {
        // Builds a new list of three fixed courier names on each call, separate from the
        // server-loaded list.
        List<String> list = new ArrayList<>();
        list.add("顺丰快递");
        list.add("圆通快递");
        list.add("百世快递");
        return list;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_logistics;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_select_logistics;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_logistics_back:
                finishActivity();
                break;
        }

    }

    @Override
    public void expressList(List<ExpressListResponse> list) {
        // Keeps a reference to the received list and has the adapter show it, replacing any
        // earlier entries.
        this.list = list;
        logisticsAdapter.add(list, true);
    }

    @Override
    protected boolean isBlack() {
        return true;
    }
}
