/*
 * Shows contact entries fetched by the presenter as a single section headed "联系客服" in a sectioned
 * RecyclerView. initView builds the adapter over an empty list and attaches a one-column grid and
 * a spacing decoration. initData then requests the entries, and getContactWay wraps the returned
 * list in one BazaarRight and hands a fresh one-element list to the adapter.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.ContactWayResponse;
import zb.com.randao.www.zhebao.service.entity.text.BazaarRight;
import zb.com.randao.www.zhebao.service.presenter.contactWay.ContactWayPresenter;
import zb.com.randao.www.zhebao.service.presenter.contactWay.ContactWayView;
import zb.com.randao.www.zhebao.ui.adapter.MySetPhoneAdapter;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration;

/**
 * @描述: 我的-》设置手机联系方式
 */
public class MySetPhoneActivity extends MyBaseActivity<ContactWayPresenter> implements View.OnClickListener, ContactWayView {
    @BindView(R.id.activity_my_set_phone_back)
    LinearLayout activityMySetPhoneBack;
    @BindView(R.id.activity_my_set_phone_recycle)
    RecyclerView activityMySetPhoneRecycle;
    /**
     * Starts empty and is given to the adapter in initView; getContactWay replaces it with a new
     * list.
     */
    private List<BazaarRight> list = new ArrayList<>();
    private BazaarRight bazaarRight;
    private MySetPhoneAdapter mySetPhoneAdapter;


    @Override
    protected ContactWayPresenter createPresenter() {
        return new ContactWayPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_set_phone;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_my_set_phone;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    public void initView() {
        mySetPhoneAdapter = new MySetPhoneAdapter(this, list);
        // With one span, every row fills the width; SectionedSpanSizeLookup sizes each position
        // from the adapter's section layout.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        gridLayoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(mySetPhoneAdapter, gridLayoutManager));
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(1, 0, false, false, false);
        activityMySetPhoneRecycle.addItemDecoration(spaceItemDecoration);
        activityMySetPhoneRecycle.setLayoutManager(gridLayoutManager);
        activityMySetPhoneRecycle.setAdapter(mySetPhoneAdapter);

        activityMySetPhoneBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The argument is passed through unchanged; the result arrives in getContactWay.
        presenter.contactWayList(2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_my_set_phone_back://返回
                finishActivity();
                break;
            default:

                break;
        }
    }

    /**
     * 联系方式
     *
     * @param list
     */
    @Override
    public void getContactWay(List<ContactWayResponse> list) {
        // The parameter list shadows the field, so this.list is needed here. Each callback builds
        // a new one-section list rather than appending to the old one.
        this.list = new ArrayList<>();

        bazaarRight = new BazaarRight("联系客服", list);
        this.list.add(bazaarRight);

        mySetPhoneAdapter.add(this.list, true);
    }
}
