/*
 * Shows the user's bound accounts of type 1 in one column, with adding, multi-select deletion and
 * reloading. The flow is the same as on the bank screen. onResume requests the list,
 * payAccountList stores it in list and refreshes MyBindingZfbAdapter, and the compile view toggles
 * isShow. In edit mode the adapter's check callback updates idList, and the operation view deletes
 * those ids in a single call. A successful deletion triggers another fetch, and that fetch resets
 * idList.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.PayAccountResponse;
import zb.com.randao.www.zhebao.service.presenter.bind.BindPresenter;
import zb.com.randao.www.zhebao.service.presenter.bind.BindView;
import zb.com.randao.www.zhebao.ui.adapter.MyBindingZfbAdapter;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration;

public class MyBindingZfbActivity extends MyBaseActivity<BindPresenter> implements View.OnClickListener, BindView {
    @butterknife.BindView(R.id.activity_my_binding_zfb_back)
    LinearLayout activityMyBindingZfbBack;
    @butterknife.BindView(R.id.activity_my_binding_zfb_compile)
    TextView activityMyBindingZfbCompile;
    @butterknife.BindView(R.id.activity_my_binding_zfb_wrap)
    RecyclerView activityMyBindingZfbWrap;
    @butterknife.BindView(R.id.activity_my_binding_zfb_operation)
    TextView activityMyBindingZfbOperation;
    private MyBindingZfbAdapter myBindingZfbAdapter;
    /**
     * Current rows. The field is swapped for each server result, and the check callback reads it
     * again on every call, so it always writes into the newest list.
     */
    private List<PayAccountResponse> list = new ArrayList<>();
    /**
     * Edit mode flag. It starts false, so the screen opens in browsing mode, and it chooses
     * between deleting and opening MyAddZfbActivity.
     */
    private Boolean isShow = false;
    /**
     * Ticked account ids with no duplicates. A fresh empty list replaces it on leaving edit mode
     * and on each reload.
     */
    private ArrayList<Integer> idList = new ArrayList<>();

    @Override
    protected BindPresenter createPresenter() {
        return new BindPresenter(this);
    }

    @Override
    public void initView() {
        // A single vertical span makes the grid behave like a plain one-column list.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.VERTICAL, false);
        activityMyBindingZfbWrap.setLayoutManager(manager);
        activityMyBindingZfbWrap.addItemDecoration(new SpaceItemDecoration(1, 1, false, false, false));
        myBindingZfbAdapter = new MyBindingZfbAdapter(getActivity(), list, false);
        activityMyBindingZfbWrap.setAdapter(myBindingZfbAdapter);
        myBindingZfbAdapter.setOnCheckedClickListener(new MyBindingZfbAdapter.OnCheckedOnClickListener() {
            @Override
            public void onCheckedClick(Integer integer, PayAccountResponse payAccountResponse) {
                // Keeps each id at most once. A tick adds the id only if it is absent, and an
                // untick removes it only if it is present.
                if (payAccountResponse.getCheck()) {
                    if (!idList.contains(payAccountResponse.getId()))
                        idList.add(payAccountResponse.getId());
                } else {
                    if (idList.contains(payAccountResponse.getId()))
                        idList.remove(Integer.valueOf(payAccountResponse.getId()));
                }
                // Puts the updated row back at its position so that toggling the mode, which
                // passes list to the adapter again, keeps the tick.
                list.set(integer, payAccountResponse);
            }
        });
        activityMyBindingZfbBack.setOnClickListener(this);
        activityMyBindingZfbOperation.setOnClickListener(this);
        activityMyBindingZfbCompile.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, including after MyAddZfbActivity closes. The
        // same type argument 1 is used for the reload after a delete.
        presenter.payAccountList(user.getToken(), 1);
    }

    @Override
    public void getCaptcha(BaseResponse response) {

    }

    @Override
    public void payAccountBind(BaseResponse response) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_binding_zfb;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_my_binding_zfb;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_my_binding_zfb_back:
                finishActivity();
                break;
            case R.id.activity_my_binding_zfb_compile:
                if (isShow) {
                    // Ending edit mode throws away the current selection.
                    idList = new ArrayList<>();
                    activityMyBindingZfbOperation.setText("添加新的支付宝账户");
                    activityMyBindingZfbCompile.setText("编辑");
                    myBindingZfbAdapter.add(list, true, false);
                    isShow = false;
                } else {
                    activityMyBindingZfbOperation.setText("删除");
                    activityMyBindingZfbCompile.setText("完成");
                    myBindingZfbAdapter.add(list, true, true);
                    isShow = true;
                }
                break;
            case R.id.activity_my_binding_zfb_operation:
                if (isShow) {
                    // Deletes all checked ids in one request. idList stays filled until edit mode
                    // is left or the list reloads.
                    presenter.payAccountDel(user.getToken(), idList);
                } else {
                    startActivity(new Intent(MyBindingZfbActivity.this, MyAddZfbActivity.class));
                }
                break;
        }
    }

    private void removeList() {
        for (int i = 0; i < list.size(); i++) {
            for (int k = 0; k < idList.size(); k++) {
                if (idList.get(k) == list.get(i).getId()) {
                    list.remove(i);
                }
            }
        }
    }

    @Override
    public void payAccountList(List<PayAccountResponse> list) {
        this.list = list;
        idList = new ArrayList<>();
        // Passes the current mode along, so a reload while editing keeps the screen in edit mode.
        myBindingZfbAdapter.add(list, true, isShow);
    }

    @Override
    public void payAccountDel(BaseResponse response) {
        // Any other status leaves the screen and the selection as they were.
        if (response.getStatus() == 200) {
            ToastMessage(R.mipmap.toast_succee, 0, "删除成功");
            // Fetching again replaces list and clears idList through payAccountList.
            presenter.payAccountList(user.getToken(), 1);
        }
    }
}
