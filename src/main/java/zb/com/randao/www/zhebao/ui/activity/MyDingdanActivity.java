/*
 * Shows the user's orders as a paged list filtered by a status tab, and lets the user cancel an
 * order, confirm receipt, request a refund, start a return, rate an order or pay for it. Every
 * server call goes through the presenter, and each result comes back through one of the
 * DingDanView callbacks below. After a successful action the code usually resets pageNum to 1 and
 * isClean to true, then asks again for the first page of ten. Paying opens a sheet that offers
 * balance (with a six-digit password typed into a hidden EditText), Alipay or WeChat. For the two
 * external channels the code stores billId, and a later broadcast or an Alipay handler message
 * uses it to ask the server for the payment state. source holds the current status tab and is sent
 * with every list request.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.config.Constant;
import zb.com.randao.www.zhebao.service.entity.DingDanListResponse;
import zb.com.randao.www.zhebao.service.entity.ShoppingOrderResponse;
import zb.com.randao.www.zhebao.service.entity.WXResponse;
import zb.com.randao.www.zhebao.service.entity.WalletResponse;
import zb.com.randao.www.zhebao.service.entity.ZFBResponse;
import zb.com.randao.www.zhebao.service.presenter.dingdan.DingDanPresenter;
import zb.com.randao.www.zhebao.service.presenter.dingdan.DingDanView;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.adapter.MyDingdanAdapter;
import zb.com.randao.www.zhebao.ui.adapter.PayTypeAdapter;
import zb.com.randao.www.zhebao.ui.view.CommonDialog;
import zb.com.randao.www.zhebao.ui.view.RefreshDialog;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration2;
import zb.com.randao.www.zhebao.ui.view.popup.DialogPopup;
import zb.com.randao.www.zhebao.util.MD5Utils;
import zb.com.randao.www.zhebao.util.PayResult;

/**
 * The activity handles clicks itself and receives presenter results as the DingDanView.
 */
public class MyDingdanActivity extends MyBaseActivity<DingDanPresenter> implements View.OnClickListener, DingDanView {


    @BindView(R.id.my_dingdan_all)
    TextView myDingdanAll;
    @BindView(R.id.my_dingdan_dfk)
    TextView myDingdanDfk;
    @BindView(R.id.my_dingdan_phz)
    TextView myDingdanPhz;
    @BindView(R.id.my_dingdan_wrap)
    RecyclerView myDingdanWrap;
    @BindView(R.id.my_dingdan_smart)
    SmartRefreshLayout myDingdanSmart;
    @BindView(R.id.my_dingdan_bottom_all)
    TextView myDingdanBottomAll;
    @BindView(R.id.my_dingdan_bottom_taobao)
    TextView myDingdanBottomTaobao;
    @BindView(R.id.my_dingdan_bottom_other)
    TextView myDingdanBottomOther;
    @BindView(R.id.activity_my_dingdan_back)
    LinearLayout activityMyDingdanBack;
    private MyDingdanAdapter myDingdanAdapter;
    /**
     * Holds the last page returned. It starts empty so its rows can be handed to the adapter in
     * initView before any request, and it is replaced by each getDingDanList callback.
     */
    private DingDanListResponse dingDanListResponse = new DingDanListResponse();
    /**
     * initView sets it to true and nothing here sets it to false, so onResume reselects the
     * current tab, and so reloads it, on every resume.
     */
    private boolean isStart = true;
    /**
     * Blocking progress dialog. A new one is created each time a tab reload or a balance payment
     * starts, and it closes itself after 2000 ms. Presenter callbacks close it earlier if they
     * find it still showing.
     */
    private RefreshDialog refreshDialog;
    /**
     * Status tab index from 0 to 6, in the order onClick assigns: 0 is all orders and each other
     * value is one status tab. The first value comes from the launching intent. It is turned into
     * a string for every list request.
     */
    private int source;
    @BindView(R.id.my_dingdan_yfh)
    TextView myDingdanYfh;
    @BindView(R.id.my_dingdan_ywc)
    TextView myDingdanYwc;
    @BindView(R.id.my_dingdan_yqx)
    TextView myDingdanYqx;
    @BindView(R.id.activity_my_dingdan_find)
    ImageView activityMyDingdanFind;
    /**
     * One-based page number of the list. Load-more raises it by one, and an empty page lowers it
     * again, so the next load-more asks for the same page.
     */
    private int pageNum = 1;
    /**
     * Passed to the adapter with every page. It is true after a refresh, a tab change or an action
     * result, and false only on load-more.
     */
    private Boolean isClean = true;
    @BindView(R.id.activity_shopping_order_pay_type)
    RelativeLayout activityShoppingOrderPayType;
    @BindView(R.id.activity_shopping_order_pay_type_show_recycle)
    RecyclerView activityShoppingOrderPayTypeShowRecycle;
    @BindView(R.id.activity_shopping_order_pay_type_show_buy)
    TextView activityShoppingOrderPayTypeShowBuy;
    @BindView(R.id.activity_shopping_order_pay_type_show_back)
    ImageView activityShoppingOrderPayTypeShowBack;
    @BindView(R.id.activity_pay_password_edit_back)
    ImageView activityPayPasswordEditBack;
    @BindView(R.id.activity_pay_password_edit_01)
    TextView activityPayPasswordEdit01;
    @BindView(R.id.activity_pay_password_edit_02)
    TextView activityPayPasswordEdit02;
    @BindView(R.id.activity_pay_password_edit_03)
    TextView activityPayPasswordEdit03;
    @BindView(R.id.activity_pay_password_edit_04)
    TextView activityPayPasswordEdit04;
    @BindView(R.id.activity_pay_password_edit_05)
    TextView activityPayPasswordEdit05;
    @BindView(R.id.activity_pay_password_edit_06)
    TextView activityPayPasswordEdit06;
    @BindView(R.id.activity_pay_password_edit_hide)
    EditText activityPayPasswordEditHide;
    @BindView(R.id.activity_pay_password_edit)
    LinearLayout activityPayPasswordEdit;
    @BindView(R.id.activity_shopping_order_pay_type_show_price)
    TextView activityShoppingOrderPayTypeShowPrice;
    @BindView(R.id.my_dingdan_dpj)
    TextView my_dingdan_dpj;
    /**
     * Blocks the pay sheet from being shown again the first time the layout listener sees a
     * negative gap. It is cleared after that first time.
     */
    private Boolean isFiret = true;
    @BindView(R.id.activity_shopping_order_pay_type_show)
    LinearLayout activityShoppingOrderPayTypeShow;
    private Boolean isBack = false;

    /**
     * Builds a listener that runs on every layout pass of the decor view. It sets the content
     * view's bottom padding to the gap between the screen height and the bottom of the visible
     * frame, which keeps content above the soft keyboard. Example: with heightPixels 1920 and a
     * visible bottom of 1200, the padding becomes 720. When the gap returns to 0, the padding goes
     * back to 0.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                decorView.getWindowVisibleDisplayFrame(r);
                // 计算出可见屏幕的高度
                int displayHight = r.bottom;
                // heightPixels is the display height reported by the resources. The gap is
                // measured against it, so a visible frame whose bottom lies past it gives a
                // negative gap.
                int height = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                //获得键盘高度
                int keyboardHeight = height - displayHight;
                // Padding is only set when it differs from the current value, so repeated layout
                // passes with the same gap leave the view alone.
                if (keyboardHeight != 0) {
                    // top 键盘弹出
                    if (contentView.getPaddingBottom() != keyboardHeight) {
                        contentView.setPadding(0, 0, 0, keyboardHeight);
                        // With a negative gap, the password panel and its hidden input are hidden.
                        // From the second such event onward, the pay-method sheet is shown again,
                        // because isFiret skips that step only the first time.
                        if (keyboardHeight < 0 && activityPayPasswordEdit != null) {
                            activityPayPasswordEdit.setVisibility(View.GONE);
                            activityPayPasswordEditHide.setVisibility(View.GONE);
                            if (!isFiret)
                                activityShoppingOrderPayTypeShow.setVisibility(View.VISIBLE);
                            isFiret = false;
                        }
                    }
                } else {
                    //top 键盘收起
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    @Override
    public void initView() {
        // source defaults to 0, the all-orders tab, when the intent carries no source extra.
        isStart = true;
        source = getIntent().getIntExtra("source", 0);
        // Listens for the finish1 action so the receiver can look up a pending bill. The
        // registration is undone in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("finish1");
        registerReceiver(receiver, intentFilter);
        // The listener watches the decor view's tree and pads android.R.id.content, the container
        // that holds this layout.
        View decorView = getWindow().getDecorView();
        View contentView = findViewById(android.R.id.content);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, contentView));
        // A grid with one column and vertical orientation gives a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        myDingdanWrap.setLayoutManager(gridLayoutManager);
        myDingdanWrap.addItemDecoration(new SpaceItemDecoration(1, 10, false, false, false));
        myDingdanAdapter = new MyDingdanAdapter(getActivity(), dingDanListResponse.getRows(), source);
        myDingdanWrap.setAdapter(myDingdanAdapter);
        myDingdanSmart.setEnableRefresh(true);
        myDingdanSmart.setEnableLoadmore(true);
        myDingdanSmart.setDisableContentWhenRefresh(true);
        // Load-more is switched off while the rows do not fill the screen, so a short list only
        // refreshes.
        myDingdanSmart.setEnableLoadmoreWhenContentNotFull(false);
        myDingdanSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always asks for page 1, ten rows, in the current tab.
                // finishRefresh is called right after the request is issued, not from the result
                // callback.
                pageNum = 1;
                isClean = true;
                presenter.getDingDanList(user.getToken(), source + "", "", "", "", "", "", "", 1, 10);
                refreshLayout.finishRefresh();
            }
        });

        myDingdanSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // Requests the next page of ten to be appended. If that page comes back empty,
                // getDingDanList steps pageNum back by one.
                pageNum = pageNum + 1;
                isClean = false;
                presenter.getDingDanList(user.getToken(), source + "", "", "", "", "", "", "", pageNum, 10);
                refreshLayout.finishLoadmore();
            }
        });

        // Each row action below first asks for confirmation in a dialog that cannot be dismissed
        // by back or an outside touch. The presenter is called only from its OK button, and the
        // result arrives in the callback of the same name.
        myDingdanAdapter.setOnQXDDOnClickListener(new MyDingdanAdapter.OnQXDDOnClickListener() {
            @Override
            public void onQXDDOnClick(DingDanListResponse.RowsBean bean, int position) {
                CommonDialog commonDialog = new CommonDialog(MyDingdanActivity.this);
                commonDialog.setCancelable(false);
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.show();
                commonDialog.setCancel("确定取消当前订单吗？", "确定", "取消", true);
                commonDialog.setBtnOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cancel and confirm requests send the order id as a string, while the
                        // refund request below passes bean.getId() directly.
                        presenter.dingDanCancel(user.getToken(), bean.getId() + "");
                        commonDialog.dismiss();
                    }
                });
            }
        });
        myDingdanAdapter.setOnPayOnClickListener(new MyDingdanAdapter.OnPayOnClickListener() {
            @Override
            public void onPayOnClick(final DingDanListResponse.RowsBean bean, int position) {
                // payDingDan records the order being paid. The buy button, the password watcher
                // and both prepay requests read its id, so it has to be set before the sheet
                // opens.
                payDingDan = bean;
                // Any running slide is cleared and the overlay is shown at once. After 100 ms the
                // price label gets the order's actual price, and the sheet slides up from one full
                // height below its resting place over 400 ms.
                activityShoppingOrderPayTypeShow.clearAnimation();
                activityShoppingOrderPayType.setVisibility(View.VISIBLE);
                TranslateAnimation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f);
                ctrlAnimation.setDuration(400);
                activityShoppingOrderPayTypeShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activityShoppingOrderPayTypeShowPrice.setText("￥" + bean.getActualPrice());
                        activityShoppingOrderPayTypeShow.setVisibility(View.VISIBLE);
                        activityShoppingOrderPayTypeShow.startAnimation(ctrlAnimation);
                    }
                }, 100);
            }
        });

        myDingdanAdapter.setOnQrshOnClickListener(new MyDingdanAdapter.OnQrshOnClickListener() {
            @Override
            public void onQrshOnClick(DingDanListResponse.RowsBean bean, int position) {
                CommonDialog commonDialog = new CommonDialog(MyDingdanActivity.this);
                commonDialog.setCancelable(false);
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.show();
                commonDialog.setCancel("确定已收到货吗？", "确定", "取消", true);
                commonDialog.setBtnOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //确认收货
                        presenter.dingDanConfirm(user.getToken(), bean.getId() + "");
                        commonDialog.dismiss();
                    }
                });

            }
        });

        myDingdanAdapter.setOnTKOnClickListener(new MyDingdanAdapter.OnTKOnClickListener() {
            @Override
            public void onTKOnClick(DingDanListResponse.RowsBean bean, int position) {
                CommonDialog commonDialog = new CommonDialog(MyDingdanActivity.this);
                commonDialog.setCancelable(false);
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.show();
                commonDialog.setCancel("确定退款吗？", "确定", "取消", true);
                commonDialog.setBtnOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //退款
                        presenter.dingdanRefund(user.getToken(), bean.getId());
                        commonDialog.dismiss();
                    }
                });


            }
        });

        // Return requests do not call the presenter. They open SalesReturnActivity with the
        // order's goods and id.
        myDingdanAdapter.setOnTHOnClickListener(new MyDingdanAdapter.OnTHOnClickListener() {
            @Override
            public void onTHOnClick(final DingDanListResponse.RowsBean bean, int position) {
                CommonDialog commonDialog = new CommonDialog(MyDingdanActivity.this);
                commonDialog.setCancelable(false);
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.show();
                commonDialog.setCancel("确定退货吗？", "确定", "取消", true);
                commonDialog.setBtnOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //退货
                        Intent intent = new Intent(MyDingdanActivity.this, SalesReturnActivity.class);
                        // getSalesList has to run before putExtra, because it rebuilds beanList
                        // from this order's goods. Putting the old list in first would send the
                        // previous order's items.
                        getSalesList(bean);
                        intent.putExtra("beanList", beanList);
                        intent.putExtra("orderId", bean.getId());
                        startActivity(intent);
                        commonDialog.dismiss();


                    }
                });


            }
        });
        // The rating popup hands back a star count, which is sent with the order id. The cancel
        // action leaves the popup open. On status 200, orderComment reloads the first page.
        myDingdanAdapter.setPingjiaListener(new MyDingdanAdapter.OnPingjiaListener() {
            @Override
            public void onPingjiaClick(final DingDanListResponse.RowsBean bean, int position) {
                new DialogPopup(MyDingdanActivity.this, "立即评价", new DialogPopup.CancelClick() {
                    @Override
                    public void onCancelClick(DialogPopup dialogPopup) {
                    }
                }, new DialogPopup.ComitClick() {
                    @Override
                    public void onComitClick(DialogPopup dialogPopup, int star) {
                        dialogPopup.dismiss();
                        presenter.orderComment(user.getToken(), bean.getId(), star);

                    }
                }).showReveal();

            }
        });

        // All seven status tabs, the three bottom filters, and the back and search buttons go to
        // onClick.
        myDingdanAll.setOnClickListener(this);
        myDingdanDfk.setOnClickListener(this);
        myDingdanPhz.setOnClickListener(this);
        myDingdanYfh.setOnClickListener(this);
        myDingdanYwc.setOnClickListener(this);
        myDingdanYqx.setOnClickListener(this);
        my_dingdan_dpj.setOnClickListener(this);

        myDingdanBottomAll.setOnClickListener(this);
        myDingdanBottomTaobao.setOnClickListener(this);
        myDingdanBottomOther.setOnClickListener(this);
        activityMyDingdanBack.setOnClickListener(this);
        activityMyDingdanFind.setOnClickListener(this);

        // The pay-method list has to exist before onResume, because the walletDetails result
        // rewrites its first row through payTypeAdapter.
        setPayTypeRecycle();
        activityShoppingOrderPayTypeShowBack.setOnClickListener(this);
        // Setting a null listener still makes the overlay clickable, so it absorbs taps meant for
        // the list behind it while the sheet is open.
        activityShoppingOrderPayType.setOnClickListener(null);
        activityPayPasswordEdit.setOnClickListener(this);
        activityPayPasswordEditBack.setOnClickListener(this);
        activityShoppingOrderPayTypeShowBuy.setOnClickListener(this);
        activityPayPasswordEditHide.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the hidden EditText into six one-character boxes. Character i goes to box
                // i+1 and the later boxes are cleared. Example: the text 123 fills boxes 1 to 3
                // and empties 4 to 6. A length above six matches no branch, so nothing changes.
                String string = s.toString();
                if (string.length() == 0) {
                    activityPayPasswordEdit01.setText("");
                    activityPayPasswordEdit02.setText("");
                    activityPayPasswordEdit03.setText("");
                    activityPayPasswordEdit04.setText("");
                    activityPayPasswordEdit05.setText("");
                    activityPayPasswordEdit06.setText("");

                } else if (string.length() == 1) {
                    activityPayPasswordEdit01.setText(string);
                    activityPayPasswordEdit02.setText("");
                    activityPayPasswordEdit03.setText("");
                    activityPayPasswordEdit04.setText("");
                    activityPayPasswordEdit05.setText("");
                    activityPayPasswordEdit06.setText("");

                } else if (string.length() == 2) {
                    activityPayPasswordEdit01.setText(string.substring(0, 1));
                    activityPayPasswordEdit02.setText(string.substring(1, 2));
                    activityPayPasswordEdit03.setText("");
                    activityPayPasswordEdit04.setText("");
                    activityPayPasswordEdit05.setText("");
                    activityPayPasswordEdit06.setText("");
                } else if (string.length() == 3) {
                    activityPayPasswordEdit01.setText(string.substring(0, 1));
                    activityPayPasswordEdit02.setText(string.substring(1, 2));
                    activityPayPasswordEdit03.setText(string.substring(2, 3));
                    activityPayPasswordEdit04.setText("");
                    activityPayPasswordEdit05.setText("");
                    activityPayPasswordEdit06.setText("");

                } else if (string.length() == 4) {
                    activityPayPasswordEdit01.setText(string.substring(0, 1));
                    activityPayPasswordEdit02.setText(string.substring(1, 2));
                    activityPayPasswordEdit03.setText(string.substring(2, 3));
                    activityPayPasswordEdit04.setText(string.substring(3, 4));
                    activityPayPasswordEdit05.setText("");
                    activityPayPasswordEdit06.setText("");
                } else if (string.length() == 5) {
                    activityPayPasswordEdit01.setText(string.substring(0, 1));
                    activityPayPasswordEdit02.setText(string.substring(1, 2));
                    activityPayPasswordEdit03.setText(string.substring(2, 3));
                    activityPayPasswordEdit04.setText(string.substring(3, 4));
                    activityPayPasswordEdit05.setText(string.substring(4, 5));
                    activityPayPasswordEdit06.setText("");
                } else if (string.length() == 6) {
                    activityPayPasswordEdit01.setText(string.substring(0, 1));
                    activityPayPasswordEdit02.setText(string.substring(1, 2));
                    activityPayPasswordEdit03.setText(string.substring(2, 3));
                    activityPayPasswordEdit04.setText(string.substring(3, 4));
                    activityPayPasswordEdit05.setText(string.substring(4, 5));
                    activityPayPasswordEdit06.setText(string.substring(5, 6));

                    // On the sixth digit the progress dialog opens and a 2000 ms timer starts.
                    // Then the balance payment is sent with payDingDan's id, the code 5 and the
                    // MD5 hash of the six digits, never the digits themselves.
                    refreshDialog = new RefreshDialog(MyDingdanActivity.this);
                    refreshDialog.setCancelable(false);
                    refreshDialog.setCanceledOnTouchOutside(false);
                    refreshDialog.show();
                    // If the dialog is still showing when the timer fires, the result has not come
                    // back yet. The code then closes the dialog and slides the sheet down over 400
                    // ms, and hides the overlay 500 ms later, once the slide has ended. balance()
                    // runs the same closing steps if the result comes back first.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (refreshDialog.isShowing()) {
                                refreshDialog.dismiss();
                                activityShoppingOrderPayTypeShow.clearAnimation();
                                TranslateAnimation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                                        Animation.RELATIVE_TO_SELF, 1.0f);
                                ctrlAnimation.setDuration(400);
                                activityShoppingOrderPayTypeShow.setVisibility(View.GONE);
                                activityShoppingOrderPayTypeShow.startAnimation(ctrlAnimation);
                                activityShoppingOrderPayTypeShow.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        activityShoppingOrderPayType.setVisibility(View.GONE);
                                    }
                                }, 500);

                            }
                        }
                    }, 2000);
                    //点击支付
                    presenter.balance(user.getToken(), payDingDan.getId(), 5, MD5Utils.stringToMD5(string));


                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Goods of the order being returned. getSalesList rebuilds this list and it travels as the
     * beanList extra.
     */
    private ArrayList<ShoppingOrderResponse.CartListBean> beanList = new ArrayList<>();

    /**
     * Copies each goods entry of the order, in order, into a new CartListBean. The goods number is
     * passed as two of the constructor's arguments. An order with no goods gives an empty list.
     */
    public void getSalesList(DingDanListResponse.RowsBean bean) {
        beanList = new ArrayList<>();
        for (int i = 0; i < bean.getOrderGoodsList().size(); i++) {
            ShoppingOrderResponse.CartListBean cartListBean = new ShoppingOrderResponse.CartListBean(bean.getOrderGoodsList().get(i).getId(), bean.getOrderGoodsList().get(i).getGoodsId(), bean.getOrderGoodsList().get(i).getGoodsSn(), bean.getOrderGoodsList().get(i).getName(), bean.getOrderGoodsList().get(i).getPicUrl(),
                    bean.getOrderGoodsList().get(i).getPrice(), bean.getOrderGoodsList().get(i).getNumber(), bean.getOrderGoodsList().get(i).getColor(), bean.getOrderGoodsList().get(i).getSize(), bean.getOrderGoodsList().get(i).getNumber(), bean.getOrderGoodsList().get(i).getActualPrice());
            beanList.add(cartListBean);
        }
    }

    /**
     * The order chosen for payment. It is an empty bean until a row's pay button replaces it.
     */
    private DingDanListResponse.RowsBean payDingDan = new DingDanListResponse.RowsBean();
    /**
     * Code for the selected pay method. The buy branch in onClick treats 5 as balance, 3 as Alipay
     * and 0 as WeChat. It starts at 5, balance.
     */
    private int payPosition = 5;
    private PayTypeAdapter payTypeAdapter;
    /**
     * Labels for the pay-method rows. walletDetails rewrites row 0 with the wallet total.
     */
    private List<String> payTypeList = new ArrayList<>();

    private void setPayTypeRecycle() {
        getList2();
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        activityShoppingOrderPayTypeShowRecycle.setLayoutManager(linearLayoutManager2);
        activityShoppingOrderPayTypeShowRecycle.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 0, false));
        payTypeAdapter = new PayTypeAdapter(this, payTypeList);
        activityShoppingOrderPayTypeShowRecycle.setAdapter(payTypeAdapter);
        payTypeAdapter.setOnCheckedClickListener(new PayTypeAdapter.OnCheckedOnClickListener() {
            @Override
            public void onCheckedClick(Integer position, int type) {
                // Turns the adapter's row type into a pay code: 0 gives 5, 1 gives 3 and 2 gives
                // 0. Any other type keeps the code already chosen. The type is then passed back to
                // the adapter through refresh.
                if (type == 1) {

                    payPosition = 3;
                } else if (type == 0) {

                    payPosition = 5;
                } else if (type == 2) {
                    payPosition = 0;
                }

                payTypeAdapter.refresh(type);
            }
        });
    }

    /**
     * Builds the three labels in display order: the balance line with a 0.00 amount until the
     * wallet result arrives, then Alipay, then WeChat. A new list replaces the old one, so it must
     * run before the adapter is built on it.
     */
    public void getList2() {
        payTypeList = new ArrayList<>();
        payTypeList.add("浙宝余额：￥0.00");
        payTypeList.add("支付宝");
        payTypeList.add("微信");
    }

    /**
     * The what value that marks an Alipay result message for mHandler.
     */
    private int SDK_PAY_FLAG = 1001;
    /**
     * Server bill id of the pending external payment. zfbPrepay and prepayWX set it, the receiver
     * and mHandler read it, and payQuery clears it. After that, later broadcasts skip the query
     * until a new payment starts.
     */
    private String billId;
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("onReceive", "onReceive");
            // Queries the server only while a bill is pending. With no bill the broadcast does
            // nothing.
            if (!TextUtils.isEmpty(billId)) {
                presenter.payQuery(user.getToken(), billId, payPosition);
            }
        }

    };

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                activityShoppingOrderPayTypeShow.setVisibility(View.GONE);
                activityShoppingOrderPayType.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(billId)) {
                    presenter.payQuery(user.getToken(), billId, payPosition);
                }

            }
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // On every resume the matching setter reselects the current tab, which reloads page one.
        // The wallet is then fetched again so the balance row stays current. A source outside 0 to
        // 6 skips the reload but still fetches the wallet.
        if (isStart) {
            if (source == 0) {
                setAll();
            } else if (source == 1) {
                setDfk();
            } else if (source == 2) {
                setPhz();
            } else if (source == 3) {
                setYfh();
            } else if (source == 4) {
                setYwc();
            } else if (source == 5) {
                setYqx();
            } else if (source == 6) {
                setDPj();
            }

        }
        presenter.walletDetails(user.getToken());

    }

    public void setAll() {
        setDingDanSelect(R.color.se, R.color.nor, R.color.nor, R.color.nor, R.color.nor, R.color.nor, R.color.nor);
    }

    /**
     * Colours the chosen tab with se and the others with nor. It then resets paging and asks for
     * page one of the current source behind a progress dialog, which closes after 2000 ms or when
     * the list arrives. Callers must set source first, as onClick does, because the request reads
     * it.
     */
    private void setDingDanSelect(int colorAll, int colorDfk, int colorPhz, int colorYfh, int colorYwc, int colorYqx, int ColorDpj) {
        myDingdanAll.setTextColor(getResources().getColor(colorAll));
        myDingdanDfk.setTextColor(getResources().getColor(colorDfk));
        myDingdanPhz.setTextColor(getResources().getColor(colorPhz));
        myDingdanYfh.setTextColor(getResources().getColor(colorYfh));
        myDingdanYwc.setTextColor(getResources().getColor(colorYwc));
        myDingdanYqx.setTextColor(getResources().getColor(colorYqx));
        my_dingdan_dpj.setTextColor(getResources().getColor(ColorDpj));
        pageNum = 1;
        isClean = true;
        refreshDialog = new RefreshDialog(MyDingdanActivity.this);
        refreshDialog.setCancelable(false);
        refreshDialog.setCanceledOnTouchOutside(false);
        refreshDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshDialog.isShowing()) {
                    refreshDialog.dismiss();
                }
            }
        }, 2000);
        presenter.getDingDanList(user.getToken(), source + "", "", "", "", "", "", "", 1, 10);
        // Scrolls to the top straight away. The new rows come back later through getDingDanList.
        myDingdanWrap.scrollToPosition(0);
    }

    public void setDfk() {
        setDingDanSelect(R.color.nor, R.color.se, R.color.nor, R.color.nor, R.color.nor, R.color.nor, R.color.nor);

    }

    public void setPhz() {
        setDingDanSelect(R.color.nor, R.color.nor, R.color.se, R.color.nor, R.color.nor, R.color.nor, R.color.nor);


    }

    public void setYfh() {
        setDingDanSelect(R.color.nor, R.color.nor, R.color.nor, R.color.se, R.color.nor, R.color.nor, R.color.nor);
    }

    public void setYwc() {
        setDingDanSelect(R.color.nor, R.color.nor, R.color.nor, R.color.nor, R.color.se, R.color.nor, R.color.nor);
    }

    public void setYqx() {
        setDingDanSelect(R.color.nor, R.color.nor, R.color.nor, R.color.nor, R.color.nor, R.color.se, R.color.nor);
    }

    public void setDPj() {
        setDingDanSelect(R.color.nor, R.color.nor, R.color.nor, R.color.nor, R.color.nor, R.color.nor, R.color.se);

    }

    /**
     * The three bottom filters only change their label colours. No request uses them.
     */
    public void setBottomAll() {
        myDingdanBottomAll.setTextColor(getResources().getColor(R.color.se));
        myDingdanBottomTaobao.setTextColor(getResources().getColor(R.color.black));
        myDingdanBottomOther.setTextColor(getResources().getColor(R.color.black));

    }

    public void setBottomTaobao() {
        myDingdanBottomAll.setTextColor(getResources().getColor(R.color.black));
        myDingdanBottomTaobao.setTextColor(getResources().getColor(R.color.se));
        myDingdanBottomOther.setTextColor(getResources().getColor(R.color.black));

    }

    public void setBottomOther() {
        myDingdanBottomAll.setTextColor(getResources().getColor(R.color.black));
        myDingdanBottomTaobao.setTextColor(getResources().getColor(R.color.black));
        myDingdanBottomOther.setTextColor(getResources().getColor(R.color.se));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each status tab sets source before calling its setter, so the reload asks for the
            // new tab.
            case R.id.my_dingdan_all:
                source = 0;
                setAll();
                break;
            case R.id.my_dingdan_dfk:
                source = 1;
                setDfk();
                break;
            case R.id.my_dingdan_phz:
                source = 2;
                setPhz();
                break;
            case R.id.my_dingdan_yfh:
                source = 3;
                setYfh();
                break;
            case R.id.my_dingdan_ywc:
                source = 4;
                setYwc();
                break;
            case R.id.my_dingdan_yqx:
                source = 5;
                setYqx();
                break;
            case R.id.my_dingdan_dpj:
                source = 6;
                setDPj();
                break;
            case R.id.my_dingdan_bottom_all:
                setBottomAll();
                break;
            case R.id.my_dingdan_bottom_other:
                setBottomOther();
                break;
            case R.id.my_dingdan_bottom_taobao:
                setBottomTaobao();
                break;
            case R.id.activity_my_dingdan_back:
                finishActivity();
                break;
            case R.id.activity_shopping_order_pay_type_show_back:
                // Closes the sheet: it is hidden and plays the slide-down, and the overlay is
                // hidden 500 ms later, after the 400 ms animation.
                activityShoppingOrderPayTypeShow.clearAnimation();
                TranslateAnimation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 1.0f);
                ctrlAnimation.setDuration(400);
                activityShoppingOrderPayTypeShow.setVisibility(View.GONE);
                activityShoppingOrderPayTypeShow.startAnimation(ctrlAnimation);
                activityShoppingOrderPayTypeShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activityShoppingOrderPayType.setVisibility(View.GONE);
                    }
                }, 500);
                break;
            case R.id.activity_pay_password_edit_back:
                // Goes from the password panel back to the pay-method sheet and closes the
                // keyboard. Digits already typed stay in the hidden field until the buy button
                // clears them.
                isBack = true;
                activityPayPasswordEdit.setVisibility(View.GONE);
                activityPayPasswordEditHide.setVisibility(View.GONE);
                activityShoppingOrderPayTypeShow.setVisibility(View.VISIBLE);
                hideSoftKeyboard(this);
                break;
            case R.id.activity_shopping_order_pay_type_show_buy:
                // Balance swaps the sheet for the password panel, clears the hidden text and all
                // six boxes, and opens the keyboard on the hidden field. The sixth digit then
                // sends the payment. Alipay and WeChat instead ask the server for a prepay order
                // for payDingDan.
                if (payPosition == 5) {
//                    余额支付
                    activityPayPasswordEdit.setVisibility(View.VISIBLE);
                    activityPayPasswordEditHide.setVisibility(View.VISIBLE);
                    activityShoppingOrderPayTypeShow.setVisibility(View.GONE);
                    activityPayPasswordEditHide.setText("");
                    activityPayPasswordEdit01.setText("");
                    activityPayPasswordEdit02.setText("");
                    activityPayPasswordEdit03.setText("");
                    activityPayPasswordEdit04.setText("");
                    activityPayPasswordEdit05.setText("");
                    activityPayPasswordEdit06.setText("");
                    showInput(activityPayPasswordEditHide);
                } else if (payPosition == 3) {
                    presenter.zfbPrepay(user.getToken(), payDingDan.getId(), 3);

                } else if (payPosition == 0) {

                    presenter.prepayWX(user.getToken(), payDingDan.getId(), 0);


                }


                break;
            case R.id.activity_my_dingdan_find:
                startActivity(new Intent(MyDingdanActivity.this, MyDingdanFindActivity.class));
                break;
        }

    }


    /**
     * Focus is requested first so the soft keyboard attaches to the hidden field.
     */
    public void showInput(EditText editText) {
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }


    /**
     * 隐藏 虚拟键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        //获得当前获取焦点的View
        View view = activity.getCurrentFocus();
        // If no view has focus there is no window token to use, so nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    /**
     * Stores the page, closes the dialog and passes the rows to the adapter with isClean and
     * source. It relies on refreshDialog already existing; the tab selection in onResume creates
     * it before the first request.
     */
    @Override
    public void getDingDanList(DingDanListResponse dingDanListResponse) {
        this.dingDanListResponse = dingDanListResponse;
        if (refreshDialog.isShowing()) {
            refreshDialog.dismiss();
        }
        // A null, row-less or empty page lowers pageNum by one. Example: load-more of page 3
        // returns nothing, pageNum goes from 3 to 2, and the next load-more asks for 3 again. An
        // empty refresh moves it from 1 to 0, and the next load-more then asks for page 1.
        if (dingDanListResponse == null || dingDanListResponse.getRows() == null || dingDanListResponse.getRows().size() == 0) {
            pageNum--;
        }
        if (dingDanListResponse != null) {
            myDingdanAdapter.add(dingDanListResponse.getRows(), isClean, source);
        }
    }

    /**
     * payV2 blocks until the user finishes in Alipay, so it runs on a new thread and posts its
     * result map to mHandler. billId is set on the main thread straight after start. Because the
     * posted message can only be handled after this callback returns, handleMessage always sees
     * the new bill.
     */
    @Override
    public void zfbPrepay(final ZFBResponse zfbResponse) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MyDingdanActivity.this);
                Map<String, String> result = alipay.payV2(zfbResponse.getAliPayResult(), true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        billId = zfbResponse.getUnifyPayId();
        activityShoppingOrderPayTypeShow.setVisibility(View.GONE);
        activityShoppingOrderPayType.setVisibility(View.GONE);

    }

    /**
     * Shows the success icon only when the server message is exactly the payment-succeeded
     * wording. Otherwise it shows the error icon with the same message. It then clears billId and
     * reloads page one.
     */
    @Override
    public void payQuery(BaseResponse baseResponse) {
        if ("支付成功".equals(baseResponse.getMsg())) {
            ToastMessage(R.mipmap.toast_succee, 0, baseResponse.getMsg());
        } else {
            ToastMessage(R.mipmap.toast_x, 0, baseResponse.getMsg());
        }
        billId = null;
        pageNum = 1;
        isClean = true;
        presenter.getDingDanList(user.getToken(), source + "", "", "", "", "", "", "", 1, 10);

    }


    /**
     * Only status 200 reloads the list and shows a toast. Any other status just closes the dialog
     * without a message. dingDanConfirm and dingdanRefund follow the same pattern.
     */
    @Override
    public void dingDanCancel(BaseResponse baseResponse) {
        if (refreshDialog.isShowing()) {
            refreshDialog.dismiss();
        }
        if (baseResponse.getStatus() == 200) {
            pageNum = 1;
            isClean = true;
            presenter.getDingDanList(user.getToken(), source + "", "", "", "", "", "", "", 1, 10);
            ToastMessage(R.mipmap.toast_succee, 0, "取消成功");
        }

    }

    @Override
    public void dingDanConfirm(BaseResponse baseResponse) {
        if (refreshDialog.isShowing()) {
            refreshDialog.dismiss();
        }
        if (baseResponse.getStatus() == 200) {
            pageNum = 1;
            isClean = true;
            presenter.getDingDanList(user.getToken(), source + "", "", "", "", "", "", "", 1, 10);
            ToastMessage(R.mipmap.toast_succee, 0, "确认收货成功");
        }

    }

    /**
     * Closes the password flow the same way the 2000 ms timer does. On 200 it shows a success
     * toast and reloads page one. On failure, a user whose isPayment is 0 gets a toast saying no
     * payment password is set, and other users get the server message.
     */
    @Override
    public void balance(BaseResponse baseResponse) {
        if (refreshDialog.isShowing()) {
            refreshDialog.dismiss();
        }
        activityShoppingOrderPayTypeShow.clearAnimation();
        TranslateAnimation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        ctrlAnimation.setDuration(400);
        activityShoppingOrderPayTypeShow.setVisibility(View.GONE);
        activityShoppingOrderPayTypeShow.startAnimation(ctrlAnimation);
        activityShoppingOrderPayTypeShow.postDelayed(new Runnable() {
            @Override
            public void run() {
                activityShoppingOrderPayType.setVisibility(View.GONE);
            }
        }, 500);
        if (baseResponse.getStatus() == 200) {

            ToastMessage(R.mipmap.toast_succee, 0, "支付成功");
            pageNum = 1;
            isClean = true;
            presenter.getDingDanList(user.getToken(), source + "", "", "", "", "", "", "", 1, 10);
            return;
        } else {
            if (user.getIsPayment() == 0) {
                ToastMessage(R.mipmap.toast_x, 0, "未设置支付密码");
            } else {
                ToastMessage(R.mipmap.toast_x, 0, baseResponse.getMsg());
            }
        }
    }

    /**
     * Row 0 becomes the balance label followed by money.add(giveMoney). The whole list is then
     * handed to the adapter with true.
     */
    @Override
    public void walletDetails(WalletResponse walletResponse) {
        payTypeList.set(0, "浙宝余额：￥" + walletResponse.getMoney().add(walletResponse.getGiveMoney()));
        payTypeAdapter.add(payTypeList, true);

    }

    @Override
    public void dingdanRefund(BaseResponse baseResponse) {
        if (refreshDialog.isShowing()) {
            refreshDialog.dismiss();
        }
        if (baseResponse.getStatus() == 200) {
            pageNum = 1;
            isClean = true;
            presenter.getDingDanList(user.getToken(), source + "", "", "", "", "", "", "", 1, 10);
            ToastMessage(R.mipmap.toast_succee, 0, "申请退款成功");
        }

    }

    /**
     * Registers the app id returned by the server with the WeChat API and sends a PayReq built
     * from the server's prepay fields, with the fixed package value Sign=WXPay. The app id is also
     * stored in Constant.WX_APPID and MyApp.PayType is set to 1. billId is kept so the finish1
     * receiver can look up the result.
     */
    @Override
    public void prepayWX(WXResponse wxResponse) {
        Constant.WX_APPID = wxResponse.getWxPayResult().getAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(this, wxResponse.getWxPayResult().getAppId());
        api.registerApp(wxResponse.getWxPayResult().getAppId());
        PayReq request = new PayReq();
        request.appId = wxResponse.getWxPayResult().getAppId();
        request.partnerId = wxResponse.getWxPayResult().getPartnerId();
        request.prepayId = wxResponse.getWxPayResult().getPrepayId();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxResponse.getWxPayResult().getNonceStr();
        request.timeStamp = wxResponse.getWxPayResult().getTimeStamp();
        request.sign = wxResponse.getWxPayResult().getSign();
        api.sendReq(request);
        billId = wxResponse.getUnifyPayId();
        activityShoppingOrderPayTypeShow.setVisibility(View.GONE);
        activityShoppingOrderPayType.setVisibility(View.GONE);
        MyApp.PayType = 1;

    }

    /**
     * A null result is ignored. On 200 the code reloads page one with the current paging flags and
     * scrolls to the top. Any other status shows the server message in a short toast.
     */
    @Override
    public void orderComment(BaseResponse baseBean) {
        if (baseBean == null) return;
        if (baseBean.getStatus() == 200) {
            presenter.getDingDanList(user.getToken(), source + "", "", "", "", "", "", "", 1, 10);
            myDingdanWrap.scrollToPosition(0);
        } else {
            Toast.makeText(this, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hooks for the base activity: the presenter bound to this view, the layout and its root id,
     * this activity, and the isBlack option set to true.
     */
    @Override
    protected DingDanPresenter createPresenter() {
        return new DingDanPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_dingdan;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_my_dingdan;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    /**
     * Undoes the registerReceiver call made in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}
