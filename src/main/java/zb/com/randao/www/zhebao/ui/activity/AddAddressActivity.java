/*
 * Lets the user enter a consignee name, a phone number, a region and a detailed address, and then
 * either save the address through AddressPresenter or use it directly. The region comes from a
 * CityPicker whose selection fills province, city and county. Saving calls presenter.addAddress,
 * and a later addAddress callback with status 200 marks the address as saved. Using it builds an
 * AddressResponse, broadcasts a "finish" action, stores the address as JSON in MyApp.address and
 * closes the screen.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;

import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.AddressResponse;
import zb.com.randao.www.zhebao.service.presenter.address.AddressPresenter;
import zb.com.randao.www.zhebao.service.presenter.address.AddressView;
import zb.com.randao.www.zhebao.ui.MyApp;

public class AddAddressActivity extends MyBaseActivity<AddressPresenter> implements View.OnClickListener, AddressView {

    @BindView(R.id.activity_address_list_back)
    LinearLayout activityAddressListBack;
    @BindView(R.id.add_address_name)
    EditText addAddressName;
    @BindView(R.id.add_address_phone)
    EditText addAddressPhone;
    @BindView(R.id.add_address_city)
    TextView addAddressCity;
    @BindView(R.id.add_address_text)
    EditText addAddressText;
    @BindView(R.id.activity_address_list_add)
    TextView activityAddressListAdd;
    @BindView(R.id.activity_address_list_title)
    TextView activityAddressListTitle;
    @BindView(R.id.activity_address_list_use)
    TextView activityAddressListUse;
    private String name;
    private String phone;
    private String address;

    private CityPicker cityPicker;
    /**
     * These stay null until a region is picked, and both actions refuse to go on while any of the
     * three is empty.
     */
    private String province = null;
    private String city = null;
    private String county = null;

    private AddressResponse addressResponse = null;
    /**
     * Set only after a save reports status 200; from then on it blocks further save attempts.
     */
    private Boolean isAdd = false;

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    protected int getRootId() {
        return R.id.activity_add_address;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initView() {
        // The title view is bound but gets no listener.
        activityAddressListBack.setOnClickListener(this);
        addAddressCity.setOnClickListener(this);
        activityAddressListAdd.setOnClickListener(this);
        activityAddressListUse.setOnClickListener(this);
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_address_list_back:
                finishActivity();
                break;
            case R.id.add_address_city:
                // A new picker is built on every tap, so it opens with the builder's preset region
                // rather than the last selection.
                initCityPicker();
                cityPicker.show();
                break;
            case R.id.activity_address_list_add:
                // Detaches the listener for one second to drop repeated taps. The delayed task
                // reattaches it even after a successful save, which is why the isAdd check below
                // is still needed.
                activityAddressListAdd.setOnClickListener(null);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activityAddressListAdd.setOnClickListener(AddAddressActivity.this);
                    }
                }, 1000);
                //收藏地址
                if (isAdd) {
                    return;
                }
                name = addAddressName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastMessage(R.mipmap.toast_x, 0, "收货人不能为空");
                    return;
                }
                // Validation runs in this order: name, name length, phone, region, detail. The
                // first failure shows a toast and stops. The limit counts String.length units, so
                // ten Chinese characters pass and eleven fail.
                if (name.length()>10){
                    ToastMessage(R.mipmap.toast_x, 0, "收货人字数不能超过10个");
                    return;
                }
                phone = addAddressPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastMessage(R.mipmap.toast_x, 0, "手机号码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(county)) {
                    ToastMessage(R.mipmap.toast_x, 0, "所在地区不能为空");
                    return;
                }
                address = addAddressText.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    ToastMessage(R.mipmap.toast_x, 0, "详细地址不能为空");
                    return;
                }
                // isAdd changes only when the addAddress callback reports status 200.
                presenter.addAddress(user.getToken(), name, province, city, county, address, phone);
                break;
            case R.id.activity_address_list_use:
                // The same one-second tap debounce as the save button.
                activityAddressListUse.setOnClickListener(null);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activityAddressListUse.setOnClickListener(AddAddressActivity.this);
                    }
                }, 1000);
                //使用地址
                name = addAddressName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastMessage(R.mipmap.toast_x, 0, "收货人不能为空");
                    return;
                }
                phone = addAddressPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastMessage(R.mipmap.toast_x, 0, "手机号码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(county)) {
                    ToastMessage(R.mipmap.toast_x, 0, "所在地区不能为空");
                    return;
                }
                address = addAddressText.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    ToastMessage(R.mipmap.toast_x, 0, "详细地址不能为空");
                    return;
                }
                // Built from the form with -1 in both numeric arguments and an empty final string;
                // an instance that already exists is reused as it is.
                if (addressResponse == null) {
                    addressResponse = new AddressResponse(-1, name, -1, province, city, county, address, phone, "");
                }
                // Broadcasts the "finish" action to any receivers registered for it, then keeps
                // the address as Gson JSON in the static MyApp.address.
                Intent intent = new Intent();
                intent.setAction("finish");
                sendBroadcast(intent);
                MyApp.address = new Gson().toJson(addressResponse);
                finishActivity();
                break;
        }
    }

    /**
     * 初始化城市选择器
     */
    private void initCityPicker() {
        // The picker shows province, city and district on non-looping wheels with seven visible
        // items.
        cityPicker = new CityPicker.Builder(this).textSize(20)
                .title("地址选择")
                .backgroundPop(0xa0000000)
                .titleBackgroundColor("#0CB6CA")
                .titleTextColor("#000000")
                .backgroundPop(0xa0000000)
                .confirTextColor("#000000")
                .cancelTextColor("#000000")
                .province("浙江省")
                .city("杭州市")
                .district("江干区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();

        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                String province = citySelected[0];
                //城市
                String city = citySelected[1];
                //区县（如果设置了显示区县的话）
                String district = citySelected[2];

                AddAddressActivity.this.province = province;
                AddAddressActivity.this.city = city;
                AddAddressActivity.this.county = district;

                addAddressCity.setText(province + city + district);
            }

            @Override
            public void onCancel() {
            }
        });
    }


    @Override
    public void getAddressList(List<AddressResponse> addressList) {

    }

    @Override
    public void addAddress(BaseResponse addressRes) {
        // Any other status leaves the save button active and shows nothing.
        if (addressRes.getStatus() == 200) {
            isAdd = true;
            ToastMessage(R.mipmap.toast_succee, 0, "收藏地址成功");
            activityAddressListAdd.setText("已收藏");
            // Removing the listener disables the button, but a pending debounce task can restore
            // it, so isAdd is what actually stops a repeat save.
            activityAddressListAdd.setOnClickListener(null);
        }
    }

    @Override
    public void delAddress(BaseResponse addressRes) {

    }
}
