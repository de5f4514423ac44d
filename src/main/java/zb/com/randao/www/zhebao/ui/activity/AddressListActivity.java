/*
 * Shows the signed-in user's saved addresses in a list and lets them delete one, pick one, or open
 * AddAddressActivity to add another. Requests go through AddressPresenter, which answers through
 * the getAddressList and delAddress callbacks. The list is fetched again on every onResume and
 * after each successful delete. Picking an entry stores it as JSON in MyApp.address and closes the
 * screen. A broadcast with action "finish" also closes it; the receiver is registered in initView
 * and unregistered in onDestroy, so those two calls must stay paired.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.AddressResponse;
import zb.com.randao.www.zhebao.service.presenter.address.AddressPresenter;
import zb.com.randao.www.zhebao.service.presenter.address.AddressView;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.adapter.AddressAdapter;
import zb.com.randao.www.zhebao.ui.view.CommonDialog;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration2;

public class AddressListActivity extends MyBaseActivity<AddressPresenter> implements View.OnClickListener, AddressView {
    @BindView(R.id.activity_address_list_back)
    LinearLayout activityAddressListBack;
    @BindView(R.id.activity_address_list_add)
    TextView activityAddressListAdd;
    @BindView(R.id.activity_address_list_recycle)
    RecyclerView activityAddressListRecycle;
    /**
     * Starts empty so the adapter has a list at creation; getAddressList later replaces it with
     * the presenter's list.
     */
    private List<AddressResponse> list = new ArrayList<>();
    private AddressAdapter addressAdapter;
    /**
     * Id from the launching intent's "id" extra, or -1 when the extra is missing; a delete
     * compares against it to decide whether the current selection is being removed.
     */
    private Integer id;


    /**
     * Closes this screen when another part of the app broadcasts the "finish" action.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finishActivity();
        }
    };

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    public void initView() {
        id = getIntent().getIntExtra("id",-1);
        IntentFilter filter = new IntentFilter();
        filter.addAction("finish");
        // Unregistered in onDestroy; without that pairing the activity would leak the receiver.
        registerReceiver(receiver, filter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        activityAddressListRecycle.setLayoutManager(manager);
        activityAddressListRecycle.addItemDecoration(new SpaceItemDecoration2(0,0,0,0,false));
        addressAdapter = new AddressAdapter(this, list);
        activityAddressListRecycle.setAdapter(addressAdapter);
        // Delete path: a confirm dialog that cannot be dismissed by back or by an outside touch,
        // so the user must press OK or cancel.
        addressAdapter.setOnUpdateClickListener(addressResponse -> {
            final CommonDialog commonDialog = new CommonDialog(AddressListActivity.this);
            commonDialog.setCancelable(false);
            commonDialog.setCanceledOnTouchOutside(false);
            commonDialog.show();
            commonDialog.setCancel("确定要删除此地址吗？", "确定", "取消", true);
            commonDialog.setBtnOkClick(v -> {
                // When the entry being deleted matches the id passed in, clear MyApp.address so no
                // deleted address stays selected.
                if (id==addressResponse.getId()){
                    MyApp.address=null;
                }
                // This local list shadows the field; the delete request takes a list of ids, here
                // holding just one.
                ArrayList<Integer> list = new ArrayList<>();
                list.add(addressResponse.getId());
                presenter.delAddress(user.getToken(), list);
                commonDialog.dismiss();

            });
        });
        // Picking an entry stores it as a Gson JSON string in MyApp.address, then closes the
        // screen.
        addressAdapter.setOnCheckClickListener(response -> {
            MyApp.address=new Gson().toJson(response);
            finishActivity();
        });
        activityAddressListBack.setOnClickListener(this);
        activityAddressListAdd.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means an address added in AddAddressActivity shows up when the
        // user returns.
        presenter.getAddressList(user.getToken());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_address_list_back:
                finishActivity();
                break;
            case R.id.activity_address_list_add:
                startActivity(new Intent(this, AddAddressActivity.class));
                break;
        }
    }

    @Override
    public void getAddressList(List<AddressResponse> list) {
        // Keeps the field pointing at the newest list so later adapter work sees the same data.
        this.list = list;
        addressAdapter.add(this.list, true);
    }

    @Override
    public void delAddress(BaseResponse response) {
        // Only status 200 counts as success; any other status gives no toast and no reload.
        if (response.getStatus() == 200) {
            ToastMessage(R.mipmap.toast_succee, 0, "删除成功");
            presenter.getAddressList(user.getToken());
        }
    }

    @Override
    public void addAddress(BaseResponse response) {

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_address_list;
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean isBlack() {
        return true;
    }
}
