/*
 * Lists the user's bound accounts of type 1 in a single column and lets the user add one or delete
 * several at once. onResume asks BindPresenter for the accounts, and payAccountList stores them
 * and passes them to MyBindingZfbAdapter. The compile view switches isShow between browsing and
 * edit mode. In edit mode the adapter's check callback keeps idList in line with the ticked rows,
 * and the operation view sends idList to payAccountDel. After a successful delete the list is
 * fetched again, and the reload clears idList.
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
import zb.com.randao.www.zhebao.ui.adapter.MyBindingBankAdapter;
import zb.com.randao.www.zhebao.ui.adapter.MyBindingZfbAdapter;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration;

public class MyBindingBankActivity extends MyBaseActivity<BindPresenter> implements View.OnClickListener, BindView {
    @butterknife.BindView(R.id.activity_my_binding_bank_back)
    LinearLayout activityMyBindingBankBack;
    @butterknife.BindView(R.id.activity_my_binding_bank_compile)
    TextView activityMyBindingBankCompile;
    @butterknife.BindView(R.id.activity_my_binding_bank_wrap)
    RecyclerView activityMyBindingBankWrap;
    @butterknife.BindView(R.id.activity_my_binding_bank_operation)
    TextView activityMyBindingBankOperation;
    private MyBindingBankAdapter myBindingBankAdapter;
    /**
     * Rows the adapter shows. Each payAccountList result replaces this list outright, and the
     * check callback writes rows back into whatever list the field holds at that moment.
     */
    private List<PayAccountResponse> list = new ArrayList<>();
    /**
     * True while edit mode is on. It decides what the operation view does, and it is passed to the
     * adapter on every refresh so the current mode is kept.
     */
    private Boolean isShow = false;
    /**
     * Ids of the rows ticked in edit mode, with no duplicates. It is emptied when edit mode ends
     * and on every reload, so an id from an older list is never sent.
     */
    private ArrayList<Integer> idList = new ArrayList<>();

    @Override
    protected BindPresenter createPresenter() {
        return new BindPresenter(this);
    }

    @Override
    public void initView() {
        // One span in vertical orientation lays the rows out as a plain single-column list.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.VERTICAL, false);
        activityMyBindingBankWrap.setLayoutManager(manager);
        activityMyBindingBankWrap.addItemDecoration(new SpaceItemDecoration(1, 20, false, false, false));
        myBindingBankAdapter = new MyBindingBankAdapter(getActivity(), list, false);
        activityMyBindingBankWrap.setAdapter(myBindingBankAdapter);
        myBindingBankAdapter.setOnCheckedClickListener(new MyBindingZfbAdapter.OnCheckedOnClickListener() {
            @Override
            public void onCheckedClick(Integer integer, PayAccountResponse payAccountResponse) {
                // The id is added only when it is missing, so a row reported as ticked twice gives
                // one entry. Unticking removes the id only if it is present.
                if (payAccountResponse.getCheck()) {
                    if (!idList.contains(payAccountResponse.getId()))
                        idList.add(payAccountResponse.getId());
                } else {
                    if (idList.contains(payAccountResponse.getId()))
                        idList.remove(Integer.valueOf(payAccountResponse.getId()));
                }
                // Stores the row with its new check state back at its position, so later adapter
                // refreshes built from list keep that state.
                list.set(integer, payAccountResponse);
            }
        });
        activityMyBindingBankBack.setOnClickListener(this);
        activityMyBindingBankOperation.setOnClickListener(this);
        activityMyBindingBankCompile.setOnClickListener(this);
    }

    public List<String> getRecommendStallList() {
        List<String> list = new ArrayList<>();
        list.add("测试1");
        list.add("测试2");
        list.add("测试3");
        list.add("测试4");
        list.add("测试5");
        list.add("测试6");
        return list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, including on the way back from
        // MyAddBankActivity, so a newly added account is shown. Type 2 is also used for the reload
        // after a delete.
        presenter.payAccountList(user.getToken(), 2);
    }

    @Override
    public void getCaptcha(BaseResponse response) {

    }

    @Override
    public void payAccountBind(BaseResponse response) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_binding_bank;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_my_binding_bank;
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
            case R.id.activity_my_binding_bank_back:
                finishActivity();
                break;
            case R.id.activity_my_binding_bank_compile:
                if (isShow) {
                    // Leaving edit mode drops the selection, so the next delete starts with
                    // nothing ticked.
                    idList = new ArrayList<>();
                    activityMyBindingBankOperation.setText("添加新的银行卡");
                    activityMyBindingBankCompile.setText("编辑");
                    myBindingBankAdapter.add(list, true, false);
                    isShow = false;
                } else {
                    activityMyBindingBankOperation.setText("删除");
                    activityMyBindingBankCompile.setText("完成");
                    myBindingBankAdapter.add(list, true, true);
                    isShow = true;
                }
                break;
            case R.id.activity_my_binding_bank_operation:
                if (isShow) {
                    // Sends every checked id in one request. idList is not cleared here, only when
                    // edit mode is left or the list reloads.
                    presenter.payAccountDel(user.getToken(), idList);
                } else {
                    startActivity(new Intent(MyBindingBankActivity.this, MyAddBankActivity.class));
                }
                break;
        }
    }

    private void removeList() {
        int size = list.size();
        for (int i = 0; i < list.size(); i++) {
            for (int k = 0; k < idList.size(); k++) {
                if (idList.get(k) == list.get(i).getId()) {
                    list.remove(i);
                    i--;
                }
            }
        }
    }

    @Override
    public void payAccountList(List<PayAccountResponse> list) {
        this.list = list;
        idList = new ArrayList<>();
        // Refreshes in the current mode, so after a reload the screen stays in edit mode if it was
        // already in it.
        myBindingBankAdapter.add(list, true, isShow);
    }

    @Override
    public void payAccountDel(BaseResponse response) {
        // For any other status nothing is shown, and list and idList are left unchanged.
        if (response.getStatus() == 200) {
            ToastMessage(R.mipmap.toast_succee, 0, "删除成功");
            // The reload goes through payAccountList, which replaces list and empties idList.
            presenter.payAccountList(user.getToken(), 2);
        }
    }
}
