/*
 * Shows the details of one sales-return order. initView reads the order id from the launching
 * intent, and initData passes it with the user's token to the presenter. The presenter answers
 * through getSalesReturnDingDanDetails, which fills the status header, one row per returned item,
 * the reason and note lines, and the refund and return-shipping lines. initData sends the id that
 * initView stored, so initView has to run first. The cancel, list and logistics callbacks of the
 * shared view interface do nothing here.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.SalesReturnDingDanDetailsResponse;
import zb.com.randao.www.zhebao.service.entity.SalesReturnDingDanResponse;
import zb.com.randao.www.zhebao.service.presenter.salesReturn.SalesReturnDingDanPresenter;
import zb.com.randao.www.zhebao.service.presenter.salesReturn.SalesReturnDingDanView;

public class SaleDingdanDetailsActivity extends MyBaseActivity<SalesReturnDingDanPresenter> implements View.OnClickListener ,SalesReturnDingDanView{
    @BindView(R.id.activity_sale_dengdan_details_back)
    LinearLayout activitySaleDengdanDetailsBack;
    @BindView(R.id.activity_sale_dengdan_details_status_name)
    TextView activitySaleDengdanDetailsStatusName;
    @BindView(R.id.activity_sale_dengdan_details_status_time)
    TextView activitySaleDengdanDetailsStatusTime;
    @BindView(R.id.activity_sale_dengdan_details_total_price)
    TextView activitySaleDengdanDetailsTotalPrice;
    @BindView(R.id.activity_dengdan_details_content)
    LinearLayout activityDengdanDetailsContent;
    @BindView(R.id.activity_sale_dengdan_details_cause)
    TextView activitySaleDengdanDetailsCause;
    @BindView(R.id.activity_sale_dengdan_price)
    TextView activitySaleDengdanPrice;
    @BindView(R.id.activity_sale_dengdan_apply_time)
    TextView activitySaleDengdanApplyTime;
    @BindView(R.id.activity_sale_dengdan_serial_number)
    TextView activitySaleDengdanSerialNumber;
    @BindView(R.id.activity_sale_dengdan_back_expressage)
    TextView activitySaleDengdanBackExpressage;
    @BindView(R.id.activity_sale_dengdan_back_card)
    TextView activitySaleDengdanBackCard;
    @BindView(R.id.activity_sale_dengdan_details_status_select_01)
    LinearLayout activitySaleDengdanDetailsStatusSelect01;
    @BindView(R.id.activity_sale_dengdan_details_status_name_02)
    TextView activitySaleDengdanDetailsStatusName02;
    @BindView(R.id.activity_sale_dengdan_details_status_select_02)
    LinearLayout activitySaleDengdanDetailsStatusSelect02;
    @BindView(R.id.activity_sale_dengdan_details_handleNote)
    TextView activitySaleDengdanDetailsHandleNote;
    private Integer id;
    /**
     * Starts as an empty response and is replaced by every details callback, so it always holds
     * the latest response received.
     */
    private SalesReturnDingDanDetailsResponse salesReturnDingDanDetailsResponse=new SalesReturnDingDanDetailsResponse();
    @Override
    protected SalesReturnDingDanPresenter createPresenter() {
        return new SalesReturnDingDanPresenter(this);
    }

    @Override
    public void initView() {
        // With no "id" extra this stays -1, and the request is then sent with "-1" as the id.
        id = getIntent().getIntExtra("id", -1);
        activitySaleDengdanDetailsBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The id is sent as a string, so an id of 15 goes out as "15".
        presenter.salesReturnDingDanDetails(user.getToken(),id+"");
    }

    @Override
    public void onClick(View v) {
        // Only the back bar is registered with this listener, so that is the only case handled.
        switch (v.getId()) {
            case R.id.activity_sale_dengdan_details_back:
                finishActivity();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_dingdan_details;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_sale_dingdan_details;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    /**
     * The three empty callbacks exist only to satisfy SalesReturnDingDanView; this screen ignores
     * cancel, list and logistics results.
     */
    @Override
    public void salesReturnDingDanCancel(BaseResponse baseResponse) {

    }

    @Override
    public void getSalesReturnDingDanList(SalesReturnDingDanResponse salesReturnDingDanResponse) {

    }

    @Override
    public void getSalesReturnDingDanDetails(SalesReturnDingDanDetailsResponse salesReturnDingDanDetailsResponse) {
        // Nothing else in this class reads the stored copy; the method fills the views from the
        // parameter.
        this.salesReturnDingDanDetailsResponse=salesReturnDingDanDetailsResponse;
        // A cancel option of 1 shows the second status block and hides the first. Any other value,
        // such as 0, does the reverse, so exactly one block is visible. getReturnHandleOption()
        // must not be null.
        if(salesReturnDingDanDetailsResponse.getReturnHandleOption().getCancel()==1){
            activitySaleDengdanDetailsStatusSelect01.setVisibility(View.GONE);
            activitySaleDengdanDetailsStatusSelect02.setVisibility(View.VISIBLE);
        }else {
            activitySaleDengdanDetailsStatusSelect01.setVisibility(View.VISIBLE);
            activitySaleDengdanDetailsStatusSelect02.setVisibility(View.GONE);
        }
        // Both status labels get the same text, so the status shows whichever block is visible.
        activitySaleDengdanDetailsStatusName02.setText(salesReturnDingDanDetailsResponse.getStatusText());
        activitySaleDengdanDetailsStatusName.setText(salesReturnDingDanDetailsResponse.getStatusText());
        activitySaleDengdanDetailsStatusTime.setText(salesReturnDingDanDetailsResponse.getAddTime());
        // The return price appears here and again in the refund amount line below.
        activitySaleDengdanDetailsTotalPrice.setText("￥"+salesReturnDingDanDetailsResponse.getReturnPrice());
        // Rows left by an earlier response are cleared first, so a second callback replaces the
        // goods list instead of adding to it.
        activityDengdanDetailsContent.removeAllViews();
        for (int i = 0; i < salesReturnDingDanDetailsResponse.getOrderReturnGoodsVoList().size(); i++) {
            SalesReturnDingDanDetailsResponse.OrderReturnGoodsVoListBean bean = salesReturnDingDanDetailsResponse.getOrderReturnGoodsVoList().get(i);
            // With a null parent, layout parameters on the item layout's root are dropped; the
            // parameters passed to addView below set the row's size.
            View view= LayoutInflater.from(this).inflate(R.layout.adapter_my_dingdan_item_content,null);
            ImageView  adapterMyDingdanItemContentImg= (ImageView)view.findViewById(R.id.adapter_my_dingdan_item_content_img);
            TextView  adapterMyDingdanItemContentName= (TextView)view.findViewById(R.id.adapter_my_dingdan_item_content_name);
            TextView  adapterMyDingdanItemContentSize= (TextView)view.findViewById(R.id.adapter_my_dingdan_item_content_size);
            TextView  adapterMyDingdanItemContentPrice= (TextView)view.findViewById(R.id.adapter_my_dingdan_item_content_price);
            TextView  adapterMyDingdanItemContentCard= (TextView)view.findViewById(R.id.adapter_my_dingdan_item_content_card);
            TextView  adapterMyDingdanItemContentTh= (TextView)view.findViewById(R.id.adapter_my_dingdan_item_content_th);
            // A null or empty picture URL skips the load, and the image view keeps whatever its
            // layout sets.
            if (!TextUtils.isEmpty(salesReturnDingDanDetailsResponse.getOrderReturnGoodsVoList().get(i).getPicUrl())){
                Picasso.with(this).load(salesReturnDingDanDetailsResponse.getOrderReturnGoodsVoList().get(i).getPicUrl()).into(adapterMyDingdanItemContentImg);
            }
            adapterMyDingdanItemContentName.setText(salesReturnDingDanDetailsResponse.getOrderReturnGoodsVoList().get(i).getName());
            // The text is color, a full-width semicolon, size, then " x" and the return quantity.
            // For example, color Red, size M and quantity 2 give "Red；M x2".
            adapterMyDingdanItemContentSize.setText(salesReturnDingDanDetailsResponse.getOrderReturnGoodsVoList().get(i).getColor()+"；"+salesReturnDingDanDetailsResponse.getOrderReturnGoodsVoList().get(i).getSize()+" x"+salesReturnDingDanDetailsResponse.getOrderReturnGoodsVoList().get(i).getReturnNumber());
            adapterMyDingdanItemContentPrice.setText("￥"+salesReturnDingDanDetailsResponse.getOrderReturnGoodsVoList().get(i).getPrice());
            adapterMyDingdanItemContentCard.setText("货号："+salesReturnDingDanDetailsResponse.getOrderReturnGoodsVoList().get(i).getGoodsSn());
            // Each row is added with wrap-content width, match-parent height and a weight of 1.
            activityDengdanDetailsContent.addView(view,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT,1));
        }

        // A null or empty reason hides the reason line; otherwise it shows with a refund-reason
        // label.
        if(TextUtils.isEmpty(salesReturnDingDanDetailsResponse.getReason())){
            activitySaleDengdanDetailsCause.setVisibility(View.GONE);
        }else {
            activitySaleDengdanDetailsCause.setVisibility(View.VISIBLE);
            activitySaleDengdanDetailsCause.setText("退款原因："+salesReturnDingDanDetailsResponse.getReason());
        }
        // The handle note is shown with a refusal-reason label, and a null or empty note hides the
        // line.
        if(TextUtils.isEmpty(salesReturnDingDanDetailsResponse.getHandleNote())){
            activitySaleDengdanDetailsHandleNote.setVisibility(View.GONE);
        }else {
            activitySaleDengdanDetailsHandleNote.setVisibility(View.VISIBLE);
            activitySaleDengdanDetailsHandleNote.setText("拒绝原因："+salesReturnDingDanDetailsResponse.getHandleNote());
        }
        activitySaleDengdanPrice.setText("退款金额：￥"+salesReturnDingDanDetailsResponse.getReturnPrice());
        activitySaleDengdanApplyTime.setText("申请时间："+salesReturnDingDanDetailsResponse.getAddTime());
        // The order's id is shown as the refund number.
        activitySaleDengdanSerialNumber.setText("退款编号："+salesReturnDingDanDetailsResponse.getId());
        // The two return-shipping lines are only ever made visible here. When a value is empty,
        // the line keeps the visibility it had from the layout or an earlier call.
        if(!TextUtils.isEmpty(salesReturnDingDanDetailsResponse.getShipChannel())){
            activitySaleDengdanBackExpressage.setVisibility(View.VISIBLE);
            activitySaleDengdanBackExpressage.setText("寄回快递："+salesReturnDingDanDetailsResponse.getShipChannel());
        }
        if(!TextUtils.isEmpty(salesReturnDingDanDetailsResponse.getShipSn())){
            activitySaleDengdanBackCard.setVisibility(View.VISIBLE);
            activitySaleDengdanBackCard.setText("寄回单号："+salesReturnDingDanDetailsResponse.getShipSn());
        }
    }

    @Override
    public void logisticsSales(BaseResponse baseResponse) {

    }

}
