/*
 * Screen where the user enters the shipping details for a returned order and submits them. The
 * order id arrives in the launching intent, and the courier is picked on SelectLogisticsActivity,
 * which returns a name and an id. Submit checks the tracking number and courier, then passes them
 * with the user token to the presenter. When the presenter reports status 200, the screen returns
 * RESULT_OK to its caller and closes. The other view callbacks of the shared interface are left
 * empty here.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.SalesReturnDingDanDetailsResponse;
import zb.com.randao.www.zhebao.service.entity.SalesReturnDingDanResponse;
import zb.com.randao.www.zhebao.service.presenter.salesReturn.SalesReturnDingDanPresenter;
import zb.com.randao.www.zhebao.service.presenter.salesReturn.SalesReturnDingDanView;

public class LogisticsActivity extends MyBaseActivity<SalesReturnDingDanPresenter> implements SalesReturnDingDanView, View.OnClickListener{

    @BindView(R.id.activity_logistics_back)
    LinearLayout activityLogisticsBack;
    @BindView(R.id.activity_logistics_title)
    TextView activityLogisticsTitle;
    @BindView(R.id.activity_logistics_name_text)
    TextView activityLogisticsNameText;
    @BindView(R.id.activity_logistics_name)
    LinearLayout activityLogisticsName;
    @BindView(R.id.activity_logistics_card)
    EditText activityLogisticsCard;
    @BindView(R.id.activity_logistics_submit)
    TextView activityLogisticsSubmit;

    /**
     * Courier name returned by the picker screen; it stays null until a courier is chosen, which
     * blocks submit.
     */
    private String returnData;
    /**
     * Courier id returned together with returnData; it is sent as is and becomes -1 if the picker
     * gave no id.
     */
    private Integer returnId;
    /**
     * Order id from the launching intent, or -1 when the intent has no "id" extra.
     */
    private Integer id;
    /**
     * Reused both to launch the picker and as the empty result sent back to the caller.
     */
    private Intent intent;
    private String card;

    @Override
    public void initView() {
        id = getIntent().getIntExtra("id", -1);
        activityLogisticsBack.setOnClickListener(this);
        activityLogisticsSubmit.setOnClickListener(this);
        activityLogisticsName.setOnClickListener(this);
    }

    @Override
    public void getSalesReturnDingDanList(SalesReturnDingDanResponse response) {

    }

    @Override
    public void getSalesReturnDingDanDetails(SalesReturnDingDanDetailsResponse response) {

    }

    @Override
    public void logisticsSales(BaseResponse response) {
        // Only status 200 closes the screen with RESULT_OK; any other status leaves the user on
        // the form with no change.
        if(response.getStatus() == 200){
            intent = new Intent();
            setResult(RESULT_OK, intent);
            finishActivity();
        }
    }

    @Override
    public void salesReturnDingDanCancel(BaseResponse response) {

    }

    @Override
    protected SalesReturnDingDanPresenter createPresenter() {
        return new SalesReturnDingDanPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_logistics;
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
        switch (view.getId()){
            case R.id.activity_logistics_back:
                finishActivity();
                break;
            case R.id.activity_logistics_submit:
                // Surrounding spaces are trimmed first, so input made only of spaces counts as
                // empty and shows the error toast.
                card = activityLogisticsCard.getText().toString().trim();
                if(TextUtils.isEmpty(card)){
                    ToastMessage(R.mipmap.toast_x, 0, "快递单号不能为空");
                    return;
                }
                // The tracking number is checked first, so with both fields empty only the
                // tracking-number toast appears.
                if(TextUtils.isEmpty(returnData)){
                    ToastMessage(R.mipmap.toast_x, 0, "快递公司不能为空");
                    return;
                }
                // The order id is sent as text, for example -1 becomes "-1" when the intent had no
                // id.
                presenter.logisticsSales(user.getToken(), id + "", card, returnData, returnId);
                break;
            case R.id.activity_logistics_name:
                // Request code 1 is what onActivityResult matches to recognise the picker's
                // answer.
                intent = new Intent(LogisticsActivity.this, SelectLogisticsActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or any other request code, leaves the earlier courier choice and its
        // label unchanged.
        if(requestCode == 1 && resultCode == RESULT_OK){
            returnData = data.getStringExtra("data");
            // returnData and returnId are only ever set here, and both at once, so a non-empty
            // courier name always comes with an id.
            returnId = data.getIntExtra("returnId", -1);
            activityLogisticsNameText.setText(returnData);
        }
    }
}
