/*
 * Detail screen for one uploaded commodity: it declares bound fields for the image, title, price,
 * start time, address, name, return, category, profit, and freight type views. It overrides the
 * MyBaseActivity hooks for layout id, root id and activity, and it uses no presenter. The only
 * interaction it sets up is the back button, which closes the screen through finishActivity.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.MyBaseActivity;

/**
 * Implements View.OnClickListener itself, so onClick below gets the clicks from the views
 * registered in initView.
 */
public class UploadCommodityDetailsActivity extends MyBaseActivity implements View.OnClickListener{
    @BindView(R.id.activity_upload_commodity_details_back)
    LinearLayout activityUploadCommodityDetailsBack;
    @BindView(R.id.activity_upload_commodity_details_img)
    ImageView activityUploadCommodityDetailsImg;
    @BindView(R.id.activity_upload_commodity_details_title)
    TextView activityUploadCommodityDetailsTitle;
    @BindView(R.id.activity_upload_commodity_details_price)
    TextView activityUploadCommodityDetailsPrice;
    @BindView(R.id.activity_upload_commodity_start_time)
    TextView activityUploadCommodityStartTime;
    @BindView(R.id.activity_upload_commodity_details_address)
    TextView activityUploadCommodityDetailsAddress;
    @BindView(R.id.activity_upload_commodity_details_name)
    TextView activityUploadCommodityDetailsName;
    @BindView(R.id.activity_upload_commodity_details_return)
    TextView activityUploadCommodityDetailsReturn;
    @BindView(R.id.activity_upload_commodity_details_commodity_classify)
    TextView activityUploadCommodityDetailsCommodityClassify;
    @BindView(R.id.activity_upload_commodity_details_profit_price)
    TextView activityUploadCommodityDetailsProfitPrice;
    @BindView(R.id.activity_upload_commodity_details_profit)
    TextView activityUploadCommodityDetailsProfit;
    @BindView(R.id.activity_upload_commodity_details_freight_type)
    TextView activityUploadCommodityDetailsFreightType;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_commodity_details;
    }

    @Override
    public void initView() {
        // Only the back button is given a click listener, so onClick receives no other ids.
        activityUploadCommodityDetailsBack.setOnClickListener(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_upload_commodity_details;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    public void onClick(View view) {
        // Clicks are routed by view id; only the back button's id is handled.
        switch (view.getId()) {
            case R.id.activity_upload_commodity_details_back://返回
                finishActivity();
                break;
        }
    }
}
