/*
 * Shows a two-column grid of style categories for one city and parent id, and opens a detail
 * screen for the tapped entry. initView builds the grid and its adapter. initData reads "cityId"
 * and "pid" from the launching intent and asks the presenter for the list. The presenter answers
 * through styleList, which hands the rows to the adapter. Tapping an entry passes that
 * FenggeResponse to FenggeDetailActivity under the "rowsBean" extra, which the detail screen reads
 * back as a Serializable.
 */
package zb.com.randao.www.zhebao.ui.activity.fenggeguan;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.fengge.FenggeResponse;
import zb.com.randao.www.zhebao.service.presenter.fengge.FengGePresenter;
import zb.com.randao.www.zhebao.service.presenter.fengge.FengGeView;
import zb.com.randao.www.zhebao.ui.adapter.fenggeguan.FengGeGuanAdapter;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration;

public class FengGeActivity extends MyBaseActivity<FengGePresenter> implements FengGeView{

    @BindView(R.id.toptop)
    LinearLayout toptop;
    @BindView(R.id.toolbar_img_title)
    LinearLayout toolbarImgTitle;
    @BindView(R.id.toolbar_img)
    Toolbar toolbarImg;
    @BindView(R.id.activity_now_new_back)
    LinearLayout activityNowNewBack;
    @BindView(R.id.login_back)
    RelativeLayout loginBack;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.rv_fengge)
    RecyclerView rvFengge;
    @BindView(R.id.now_new_smart)
    SmartRefreshLayout nowNewSmart;
    @BindView(R.id.con_fengge)
    ConstraintLayout conFengge;
    private int cityId;
    private int pid;
    private FengGeGuanAdapter fengGeGuanAdapter;
    /**
     * Holds the last non-null list delivered by styleList; each delivery replaces the previous
     * reference rather than appending to it.
     */
    private List<FenggeResponse> mFenggeResponseList;
    /**
     * Passed to the adapter's add on every delivery; nothing in this class changes it from true.
     */
    private boolean isClean = true;
    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    protected int getRootId() {
        return R.id.con_fengge;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feng_ge;
    }

    @Override
    public void initView() {
        // Two spans laid out vertically without reversal, so entries fill rows of two from the
        // top.
        GridLayoutManager manager = new GridLayoutManager(getActivity(),2, LinearLayoutManager.VERTICAL,false);
        rvFengge.setLayoutManager(manager);
        rvFengge.addItemDecoration(new SpaceItemDecoration(2,20,false,true,false));
        // The adapter starts with no data, and rows arrive later through styleList. Creating it
        // only when null keeps a single adapter if initView runs again.
        if (fengGeGuanAdapter == null) {
            fengGeGuanAdapter = new FengGeGuanAdapter(this,null);
        }
        rvFengge.setAdapter(fengGeGuanAdapter);
        fengGeGuanAdapter.setOnItemClickListener(new FengGeGuanAdapter.OnItemClickListener() {
            @Override
            public void onChildItemClick(int position, FenggeResponse bean) {
                // The detail activity casts getSerializableExtra("rowsBean") back to
                // FenggeResponse, so this key must stay in step with that lookup.
                Intent intent = new Intent(FengGeActivity.this,FenggeDetailActivity.class);
                intent.putExtra("rowsBean",bean);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.login_back})
    public void onClickedView(View view) {
        switch (view.getId()) {
            case R.id.login_back:
                finishActivity();
                break;
        }
    }

    @Override
    public void initData() {
        // Missing extras fall back to 0, and that 0 is sent to the presenter as is.
        cityId = getIntent().getIntExtra("cityId",0);
        pid = getIntent().getIntExtra("pid",0);
        // With no presenter no request is made and the grid stays empty.
        if (presenter != null) {
            //查询风格馆风格分类
            presenter.styleList(user.getToken(),cityId,pid);
        }
    }

    @Override
    protected FengGePresenter createPresenter() {
        return new FengGePresenter(this);
    }

    @Override
    public void styleList(List<FenggeResponse> response) {
        // A null result leaves the grid unchanged. This callback uses fengGeGuanAdapter, which is
        // only assigned in initView, so it depends on initView having run first.
        if (response != null) {
            Log.e("风格","" + response.size());
            mFenggeResponseList = response;
            fengGeGuanAdapter.add(response,isClean);
        }
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
