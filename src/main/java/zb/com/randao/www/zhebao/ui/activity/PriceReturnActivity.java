/*
 * Runs the screen where the user returns part or all of one order item. initView reads the item as
 * JSON and the order id from the launching Intent, fills the header views, and seeds a one-entry
 * return list. It then wires a quantity stepper whose TextWatcher re-enables the buttons,
 * recomputes the price and writes the count back into that list. A slide-up panel lists four fixed
 * reasons, and picking one stores it in feeResponse through setFeeListCheck. Confirm sends token,
 * order id, list, reason name and explanation to the presenter, which answers through returnSales.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.DingDanDetailsResponse;
import zb.com.randao.www.zhebao.service.entity.FeeResponse;
import zb.com.randao.www.zhebao.service.entity.parameter.OrderGoodsList;
import zb.com.randao.www.zhebao.service.presenter.salesReturn.SalesReturnPresenter;
import zb.com.randao.www.zhebao.service.presenter.salesReturn.SalesReturnView;
import zb.com.randao.www.zhebao.ui.adapter.ReturnCauseAdapter;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration2;

/**
 * Acts as both the click handler for its own views and the SalesReturnView that the presenter
 * reports back to.
 */
public class PriceReturnActivity extends MyBaseActivity<SalesReturnPresenter> implements View.OnClickListener, SalesReturnView {
    @BindView(R.id.activity_sales_return_back)
    LinearLayout activitySalesReturnBack;
    @BindView(R.id.activity_sales_return_title)
    TextView activitySalesReturnTitle;
    @BindView(R.id.activity_price_return_img)
    ImageView activityPriceReturnImg;
    @BindView(R.id.activity_price_return_name)
    TextView activityPriceReturnName;
    @BindView(R.id.activity_price_return_code)
    TextView activityPriceReturnCode;
    @BindView(R.id.activity_price_return_size)
    TextView activityPriceReturnSize;
    @BindView(R.id.activity_sales_return_cause_text)
    TextView activitySalesReturnCauseText;
    @BindView(R.id.activity_sales_return_cause)
    LinearLayout activitySalesReturnCause;
    @BindView(R.id.adapter_commodity_size_item_num_jian_img)
    ImageView adapterCommoditySizeItemNumJianImg;
    @BindView(R.id.adapter_commodity_size_item_num_jian)
    LinearLayout adapterCommoditySizeItemNumJian;
    @BindView(R.id.adapter_commodity_size_item_num)
    TextView adapterCommoditySizeItemNum;
    @BindView(R.id.adapter_commodity_size_item_num_jia_img)
    ImageView adapterCommoditySizeItemNumJiaImg;
    @BindView(R.id.adapter_commodity_size_item_num_jia)
    LinearLayout adapterCommoditySizeItemNumJia;
    @BindView(R.id.activity_sales_return_price_text)
    TextView activitySalesReturnPriceText;
    @BindView(R.id.activity_sales_return_price)
    LinearLayout activitySalesReturnPrice;
    @BindView(R.id.activity_sales_return_explain_text)
    EditText activitySalesReturnExplainText;
    @BindView(R.id.activity_sales_return_explain)
    LinearLayout activitySalesReturnExplain;

    @BindView(R.id.activity_shopping_order_delivery_show_recycle)
    RecyclerView activityShoppingOrderDeliveryShowRecycle;
    @BindView(R.id.activity_shopping_order_delivery_show)
    LinearLayout activityShoppingOrderDeliveryShow;
    @BindView(R.id.activity_shopping_order_delivery_select)
    RelativeLayout activityShoppingOrderDeliverySelect;

    @BindView(R.id.activity_sales_return_affirm)
    TextView activitySalesReturnAffirm;

    /**
     * Adapter for the reason panel; it is given feeList itself, so ticks set by setFeeListCheck
     * show up when it redraws.
     */
    private ReturnCauseAdapter returnCauseAdapter;
    private List<FeeResponse> feeList=new ArrayList<>();

    /**
     * Reason the user picked; it stays null until a reason row is tapped, and confirm refuses to
     * submit while it is null.
     */
    private FeeResponse feeResponse=null;
    private DingDanDetailsResponse.OrderGoodsListBean orderGoodsListBean=new DingDanDetailsResponse.OrderGoodsListBean();
    /**
     * Falls back to -1 when the launching Intent carries no "orderId" extra.
     */
    private Integer orderId;
    /**
     * Holds the lines sent to the presenter; initView adds exactly one, and the watcher updates it
     * through index 0.
     */
    public ArrayList<OrderGoodsList> lists=new ArrayList<>();

    @Override
    protected SalesReturnPresenter createPresenter() {
        // Passes this activity in as the view, so presenter results arrive in returnSales.
        return new SalesReturnPresenter(this);
    }

    @Override
    public void initView() {
        // Replaces the field's default bean with the one parsed from the "data" extra, so later
        // reads see the launched item.
        Intent intent = getIntent();
        orderGoodsListBean = new Gson().fromJson(intent.getStringExtra("data"), DingDanDetailsResponse.OrderGoodsListBean.class);
        orderId=intent.getIntExtra("orderId",-1);

        // The entry starts with the bean's num value, and the quantity watcher overwrites it each
        // time the count text changes.
        OrderGoodsList list=new OrderGoodsList();
        list.setOrderGoodsId(orderGoodsListBean.getId());
        list.setNumber(orderGoodsListBean.getNum());

        lists.add(list);

        // An empty or null picture URL skips Picasso and leaves the image view as the layout
        // defines it.
        if (!TextUtils.isEmpty(orderGoodsListBean.getPicUrl())) {
            Picasso.with(PriceReturnActivity.this).load(orderGoodsListBean.getPicUrl()).into(activityPriceReturnImg);
        }
        activityPriceReturnName.setText(orderGoodsListBean.getName());
        activityPriceReturnCode.setText("货号："+orderGoodsListBean.getGoodsSn());
        activityPriceReturnSize.setText(orderGoodsListBean.getColor()+"；"+orderGoodsListBean.getSize()+" x"+orderGoodsListBean.getNumber());
        // Shows the unit actual price until the first count change, when the watcher replaces it
        // with price × count.
        activitySalesReturnPriceText.setText("￥"+orderGoodsListBean.getActualPrice());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PriceReturnActivity.this);
        // feeList is still empty here; setDeliverList fills it further down, before the user can
        // open the panel.
        returnCauseAdapter = new ReturnCauseAdapter(PriceReturnActivity.this, feeList);
        activityShoppingOrderDeliveryShowRecycle.setLayoutManager(linearLayoutManager);
        activityShoppingOrderDeliveryShowRecycle.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 20, false));
        activityShoppingOrderDeliveryShowRecycle.setAdapter(returnCauseAdapter);

        // On a reason tap the label shows its name, the panel slides down by its own height over
        // 400 ms, and the overlay is hidden 500 ms later, after the slide ends. The tap is then
        // recorded as the single checked reason.
        returnCauseAdapter.setOnCheckClickListener(new ReturnCauseAdapter.OnCheckOnClickListener() {
            @Override
            public void onCheckClick(FeeResponse response) {
                activitySalesReturnCauseText.setText(response.getName());

                activityShoppingOrderDeliveryShow.clearAnimation();

                TranslateAnimation deliveryAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0
                        , Animation.RELATIVE_TO_SELF, 0
                        , Animation.RELATIVE_TO_SELF, 0
                        , Animation.RELATIVE_TO_SELF, 1);
                deliveryAnimation.setDuration(400);
                activityShoppingOrderDeliveryShow.setVisibility(View.GONE);
                activityShoppingOrderDeliveryShow.startAnimation(deliveryAnimation);

                activityShoppingOrderDeliveryShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activityShoppingOrderDeliverySelect.setVisibility(View.GONE);
                    }
                }, 500);

                setFeeListCheck(response);
            }
        });

        setDeliverList();

        // Returnable quantity is number minus returnNumber. For example, 3 bought with 2 already
        // returned leaves 1, so both buttons are greyed and inert. 3 bought with 1 returned leaves
        // 2, so only plus is live.
        if(orderGoodsListBean.getNumber()-orderGoodsListBean.getReturnNumber()==1){
            adapterCommoditySizeItemNumJian.setOnClickListener(null);
            adapterCommoditySizeItemNumJia.setOnClickListener(null);
            adapterCommoditySizeItemNumJianImg.setImageResource(R.mipmap.jian_no);
            adapterCommoditySizeItemNumJiaImg.setImageResource(R.mipmap.jia_no);
        }else{
            adapterCommoditySizeItemNumJianImg.setImageResource(R.mipmap.jian_no);
            adapterCommoditySizeItemNumJiaImg.setImageResource(R.mipmap.jia_se);
            adapterCommoditySizeItemNumJian.setOnClickListener(null);
            // Plus only adds one to the shown count. Limits and button states are applied
            // afterwards by the TextWatcher.
            adapterCommoditySizeItemNumJia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adapterCommoditySizeItemNum.setText(Integer.parseInt(adapterCommoditySizeItemNum.getText().toString().trim())+1+"");
                }
            });
        }

        // Every change of the count text, whether from plus, minus or code, goes through here to
        // reset both buttons, the price and the submitted count.
        adapterCommoditySizeItemNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the new count from the text itself, so the text must always hold an
                // integer.
                Integer integer = Integer.parseInt(charSequence.toString().trim());
                // At 1 with more returnable, only plus is live. With remaining 2, a count of 1
                // lands here.
                if(integer==1&&integer!=(orderGoodsListBean.getNumber()-orderGoodsListBean.getReturnNumber())){
                    adapterCommoditySizeItemNumJian.setOnClickListener(null);
                    adapterCommoditySizeItemNumJianImg.setImageResource(R.mipmap.jian_no);
                    adapterCommoditySizeItemNumJiaImg.setImageResource(R.mipmap.jia_se);
                    adapterCommoditySizeItemNumJia.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            adapterCommoditySizeItemNum.setText(Integer.parseInt(adapterCommoditySizeItemNum.getText().toString().trim())+1+"");
                        }
                    });
                }else if(integer!=1&&integer==(orderGoodsListBean.getNumber()-orderGoodsListBean.getReturnNumber())){
                    adapterCommoditySizeItemNumJia.setOnClickListener(null);
                    adapterCommoditySizeItemNumJiaImg.setImageResource(R.mipmap.jia_no);
                    adapterCommoditySizeItemNumJianImg.setImageResource(R.mipmap.jian_se);
                    adapterCommoditySizeItemNumJian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            adapterCommoditySizeItemNum.setText(Integer.parseInt(adapterCommoditySizeItemNum.getText().toString().trim())-1+"");
                        }
                    });
                }else if(integer==(orderGoodsListBean.getNumber()-orderGoodsListBean.getReturnNumber())||integer==1){
                    adapterCommoditySizeItemNumJianImg.setImageResource(R.mipmap.jian_no);
                    adapterCommoditySizeItemNumJiaImg.setImageResource(R.mipmap.jia_no);
                    adapterCommoditySizeItemNumJian.setOnClickListener(null);
                    adapterCommoditySizeItemNumJia.setOnClickListener(null);
                }else{
                    adapterCommoditySizeItemNumJianImg.setImageResource(R.mipmap.jian_se);
                    adapterCommoditySizeItemNumJiaImg.setImageResource(R.mipmap.jia_se);
                    adapterCommoditySizeItemNumJian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            adapterCommoditySizeItemNum.setText(Integer.parseInt(adapterCommoditySizeItemNum.getText().toString().trim())-1+"");
                        }
                    });
                    adapterCommoditySizeItemNumJia.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            adapterCommoditySizeItemNum.setText(Integer.parseInt(adapterCommoditySizeItemNum.getText().toString().trim())+1+"");
                        }
                    });
                }
                // Builds both numbers from their decimal text to avoid float rounding. For
                // example, a price of "19.9" times a count of 2 shows ￥39.8.
                activitySalesReturnPriceText.setText("￥"+new BigDecimal(orderGoodsListBean.getActualPrice()+"").multiply(new BigDecimal(integer+"")));
                // Stores the chosen count on the bean and on the entry in lists that is submitted.
                orderGoodsListBean.setNum(integer);
                // Index 0 is the only entry, added in initView.
                lists.get(0).setNumber(integer);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The confirm, back, overlay and reason-row taps all go to onClick below.
        activitySalesReturnBack.setOnClickListener(this);
        activityShoppingOrderDeliverySelect.setOnClickListener(this);
        activitySalesReturnCause.setOnClickListener(this);
        activitySalesReturnAffirm.setOnClickListener(this);
    }

    /**
     * Ticks only the rows whose expressId equals the tapped row's and clears all others. It keeps
     * the tapped response as feeResponse. If no id matches, feeResponse keeps its previous value.
     */
    public void setFeeListCheck(FeeResponse response){
        for(int i=0;i<feeList.size();i++){
            if(response.getExpressId()==feeList.get(i).getExpressId()){
                feeList.get(i).setCheck(true);
                this.feeResponse=response;
            }else{
                feeList.get(i).setCheck(false);
            }
        }
    }

    /**
     * Appends four fixed reasons with ids 1 to 4, so at most one row can be ticked. The first
     * three share one name text, and that name is what is submitted. Calling this again would
     * append duplicates.
     */
    public void setDeliverList() {
        FeeResponse f1=new FeeResponse();
        f1.setCheck(false);
        f1.setName("不想买的");
        f1.setExpressId(1);
        feeList.add(f1);
        FeeResponse f2=new FeeResponse();
        f2.setCheck(false);
        f2.setName("不想买的");
        f2.setExpressId(2);
        feeList.add(f2);
        FeeResponse f3=new FeeResponse();
        f3.setCheck(false);
        f3.setName("不想买的");
        f3.setExpressId(3);
        feeList.add(f3);
        FeeResponse f4=new FeeResponse();
        f4.setCheck(false);
        f4.setName("其他");
        f4.setExpressId(4);
        feeList.add(f4);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * Layout and root view ids for the base activity.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_price_return;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_price_return;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    /**
     * The reason panel state lives only in view visibility: the overlay shows while choosing, and
     * the panel animates in or out.
     */
    @Override
    public void onClick(View v) {
        Animation deliveryAnimation;
        switch (v.getId()){
            case R.id.activity_sales_return_back:
                finishActivity();
                break;
            // Tapping the overlay closes the panel with the same slide and delayed hide as picking
            // a reason, but leaves the current choice unchanged.
            case R.id.activity_shopping_order_delivery_select:
                activityShoppingOrderDeliveryShow.clearAnimation();

                deliveryAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0
                        , Animation.RELATIVE_TO_SELF, 0
                        , Animation.RELATIVE_TO_SELF, 0
                        , Animation.RELATIVE_TO_SELF, 1);
                deliveryAnimation.setDuration(400);
                activityShoppingOrderDeliveryShow.setVisibility(View.GONE);
                activityShoppingOrderDeliveryShow.startAnimation(deliveryAnimation);

                activityShoppingOrderDeliveryShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activityShoppingOrderDeliverySelect.setVisibility(View.GONE);
                    }
                }, 500);
                break;
            // Shows the overlay at once, then after 100 ms makes the panel visible and refreshes
            // the adapter with feeList. It then slides the panel up from one panel-height below to
            // its place over 400 ms.
            case R.id.activity_sales_return_cause:
                activityShoppingOrderDeliveryShow.clearAnimation();

                activityShoppingOrderDeliverySelect.setVisibility(View.VISIBLE);

                deliveryAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0
                        , Animation.RELATIVE_TO_SELF, 0
                        , Animation.RELATIVE_TO_SELF, 1
                        , Animation.RELATIVE_TO_SELF, 0);
                deliveryAnimation.setDuration(400);
                // Copied into a final local because the anonymous Runnable can only capture final
                // locals.
                final Animation finalDeliveryAnimation = deliveryAnimation;
                activityShoppingOrderDeliveryShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activityShoppingOrderDeliveryShow.setVisibility(View.VISIBLE);
                        returnCauseAdapter.add(feeList,true);
                        activityShoppingOrderDeliveryShow.startAnimation(finalDeliveryAnimation);
                    }
                }, 100);
                break;
            case R.id.activity_sales_return_affirm:
                // Without a chosen reason the user gets a toast and nothing is sent.
                if(feeResponse==null){
                    ToastMessage(R.mipmap.toast_x,0, "请选择退货原因");
                }else{
                    String trim = activitySalesReturnExplainText.getText().toString().trim();
                    // The explanation is trimmed and may be empty. The count sent is whatever the
                    // watcher last wrote into lists.
                    presenter.SalesReturn(user.getToken(),orderId,lists,feeResponse.getName(),trim);
                }
                break;
        }
    }

    @Override
    public void returnSales(BaseResponse baseResponse) {
        // Any other status does nothing, so the screen stays open for another try.
        if(baseResponse.getStatus()==200){
            ToastMessage(R.mipmap.toast_succee,0, "退货成功");
            finishActivity();
        }
    }
}
