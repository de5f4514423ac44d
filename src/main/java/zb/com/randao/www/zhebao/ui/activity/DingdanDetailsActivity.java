/*
 * Shows the details of one order, loaded by the presenter for the id passed in the launching
 * intent, and lets the user act on it. Each dingDanDetails response replaces the stored order,
 * picks the action buttons from its handle-option flags, fills the address, price and time fields,
 * and rebuilds one row per goods item. Paying opens a bottom sheet with three choices. Balance
 * takes a six-digit password typed into a hidden field; Alipay and WeChat get prepay data from the
 * presenter. The result of an Alipay or WeChat payment is checked with a payQuery on the stored
 * billId, sent either from the Alipay callback or when a "finish3" broadcast arrives. A return
 * mode (isShowCheck) adds checkboxes and quantity pickers to the rows and collects the chosen
 * items in beanList for SalesReturnActivity.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BaseResponse;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.config.Constant;
import zb.com.randao.www.zhebao.service.entity.DingDanDetailsResponse;
import zb.com.randao.www.zhebao.service.entity.ShoppingOrderResponse;
import zb.com.randao.www.zhebao.service.entity.WXResponse;
import zb.com.randao.www.zhebao.service.entity.WalletResponse;
import zb.com.randao.www.zhebao.service.entity.ZFBResponse;
import zb.com.randao.www.zhebao.service.presenter.dingdan.DingDanDetailsPresenter;
import zb.com.randao.www.zhebao.service.presenter.dingdan.DingDanDetailsView;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.adapter.PayTypeAdapter;
import zb.com.randao.www.zhebao.ui.view.CommonDialog;
import zb.com.randao.www.zhebao.ui.view.RefreshDialog;
import zb.com.randao.www.zhebao.ui.view.SpaceItemDecoration2;
import zb.com.randao.www.zhebao.ui.view.popup.DialogPopup;
import zb.com.randao.www.zhebao.util.DateUtil;
import zb.com.randao.www.zhebao.util.MD5Utils;
import zb.com.randao.www.zhebao.util.PayResult;

/**
 * Serves as the presenter's view, so every response callback below runs here, and as the single
 * click listener for the bound buttons, with onClick dispatching on the view id.
 */
public class DingdanDetailsActivity extends MyBaseActivity<DingDanDetailsPresenter> implements DingDanDetailsView, View.OnClickListener {

    /**
     * Each annotated field is filled by ButterKnife from the view with the id in its annotation;
     * the fields are plain views and keep no state of their own.
     */
    @BindView(R.id.activity_dengdan_details_back)
    LinearLayout activityDengdanDetailsBack;
    @BindView(R.id.activity_dengdan_details_address_nick_name)
    TextView activityDengdanDetailsAddressNickName;
    @BindView(R.id.activity_dengdan_details_address_phone)
    TextView activityDengdanDetailsAddressPhone;
    @BindView(R.id.activity_dengdan_details_address_text)
    TextView activityDengdanDetailsAddressText;
    @BindView(R.id.activity_dengdan_details_card)
    TextView activityDengdanDetailsCard;
    @BindView(R.id.activity_dengdan_details_time)
    TextView activityDengdanDetailsTime;
    @BindView(R.id.activity_dengdan_details_status_name)
    TextView activityDengdanDetailsStatusName;
    @BindView(R.id.activity_dengdan_details_content)
    LinearLayout activityDengdanDetailsContent;
    @BindView(R.id.activity_dengdan_details_freight)
    TextView activityDengdanDetailsFreight;
    @BindView(R.id.activity_dengdan_details_serve_price)
    TextView activityDengdanDetailsServePrice;
    @BindView(R.id.activity_dengdan_details_all_price)
    TextView activityDengdanDetailsAllPrice;
    @BindView(R.id.activity_dengdan_details_total_price)
    TextView activityDengdanDetailsTotalPrice;
    @BindView(R.id.activity_dengdan_details_card_text)
    TextView activityDengdanDetailsCardText;
    @BindView(R.id.activity_dengdan_details_create_time)
    TextView activityDengdanDetailsCreateTime;
    @BindView(R.id.activity_dengdan_details_shipments_time)
    TextView activityDengdanDetailsShipmentsTime;
    @BindView(R.id.activity_dengdan_details_accomplish_time)
    TextView activityDengdanDetailsAccomplishTime;
    @BindView(R.id.activity_dengdan_details_cancel_time)
    TextView activityDengdanDetailsCancelTime;
    /**
     * Action buttons for the order; dingDanDetails shows or hides each one from the matching
     * handle-option flag, and adapterMyDingdanItemQr is shown only while return mode is on.
     */
    @BindView(R.id.adapter_my_dingdan_item_qfk)
    TextView adapterMyDingdanItemQfk;
    @BindView(R.id.adapter_my_dingdan_item_th)
    TextView adapterMyDingdanItemTh;
    @BindView(R.id.adapter_my_dingdan_item_qrsh)
    TextView adapterMyDingdanItemQrsh;
    @BindView(R.id.adapter_my_dingdan_item_ckwl)
    TextView adapterMyDingdanItemCkwl;
    @BindView(R.id.adapter_my_dingdan_item_qxdd)
    TextView adapterMyDingdanItemQxdd;
    @BindView(R.id.adapter_my_dingdan_item_tk)
    TextView adapterMyDingdanItemTk;
    @BindView(R.id.adapter_my_dingdan_item_qr)
    TextView adapterMyDingdanItemQr;
    @BindView(R.id.adapter_my_dingdan_item_pingjia)
    TextView tvPingjia;
    @BindView(R.id.activity_dengdan_details_service)
    ImageView activityDengdanDetailsService;
    @BindView(R.id.activity_dengdan_details_card_text_copy)
    TextView activityDengdanDetailsCardTextCopy;
    /**
     * Phone-number overlay: dingdanDetailsPhoneSelect is the full-screen holder and
     * dingdanDetailsPhoneShow is the panel that slides inside it; the three numbered TextViews
     * carry the numbers after a ':' separator.
     */
    @BindView(R.id.dingdan_details_phone_select)
    RelativeLayout dingdanDetailsPhoneSelect;
    @BindView(R.id.dingdan_details_phone_show_cancel)
    TextView dingdanDetailsPhoneShowCancel;
    @BindView(R.id.dingdan_details_phone_show_01)
    TextView dingdanDetailsPhoneShow01;
    @BindView(R.id.dingdan_details_phone_show_02)
    TextView dingdanDetailsPhoneShow02;
    @BindView(R.id.dingdan_details_phone_show_03)
    TextView dingdanDetailsPhoneShow03;
    @BindView(R.id.dingdan_details_phone_show)
    LinearLayout dingdanDetailsPhoneShow;
    /**
     * Pay-type overlay: activityShoppingOrderPayType is the outer holder and
     * activityShoppingOrderPayTypeShow is the sliding panel with the method list, the price and
     * the buy button.
     */
    @BindView(R.id.activity_shopping_order_pay_type)
    RelativeLayout activityShoppingOrderPayType;
    @BindView(R.id.activity_shopping_order_pay_type_show_recycle)
    RecyclerView activityShoppingOrderPayTypeShowRecycle;
    @BindView(R.id.activity_shopping_order_pay_type_show_back)
    ImageView activityShoppingOrderPayTypeShowBack;
    @BindView(R.id.activity_shopping_order_pay_type_show_price)
    TextView activityShoppingOrderPayTypeShowPrice;
    @BindView(R.id.activity_shopping_order_pay_type_show_buy)
    TextView activityShoppingOrderPayTypeShowBuy;
    @BindView(R.id.activity_shopping_order_pay_type_show)
    LinearLayout activityShoppingOrderPayTypeShow;
    /**
     * The countdown text lives in this row, which is visible only while the order's pay flag is 1.
     */
    @BindView(R.id.activity_dengdan_details_fk_time_text)
    TextView activityDengdanDetailsFkTimeText;
    @BindView(R.id.activity_dengdan_details_fk_time)
    LinearLayout activityDengdanDetailsFkTime;
    /**
     * Password entry: the hidden EditText receives the keystrokes, and the six TextViews each show
     * one character of it, mirrored by the TextWatcher set up in initView.
     */
    @BindView(R.id.activity_pay_password_edit_hide)
    EditText activityPayPasswordEditHide;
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
    @BindView(R.id.activity_pay_password_edit)
    LinearLayout activityPayPasswordEdit;
    @BindView(R.id.activity_pay_password_edit_back)
    ImageView activityPayPasswordEditBack;

    /**
     * The base class keeps the returned presenter in the presenter field; passing this makes the
     * activity the target of every response callback.
     */
    @Override
    protected DingDanDetailsPresenter createPresenter() {
        return new DingDanDetailsPresenter(this);
    }

    /**
     * Starts as an empty response so that code reading it before the first load finds an object;
     * dingDanDetails replaces it on each reload.
     */
    private DingDanDetailsResponse dingDanDetailsResponse = new DingDanDetailsResponse();

    /**
     * Order id from the "id" extra, or -1 when the extra is absent; every presenter call for this
     * order uses it.
     */
    private Integer id;
    private int type;
    /**
     * Payment deadline, parsed from the order's close time in dingDanDetails; the countdown runs
     * until this moment.
     */
    private Date endDate;
    /**
     * True until the keyboard listener first sees a negative height difference; the first such
     * event does not reopen the pay panel, and later ones do.
     */
    private Boolean isFiret = true;


    /**
     * Created as a field, so it is bound to the thread that builds the activity; this is where the
     * countdown runs, and onDestroy clears it.
     */
    Handler handler = new Handler();

    /**
     * One countdown tick. While the current time lies between the order's add time and endDate,
     * the tick writes the remaining time as the DateUtil day, hour, minute and second values with
     * the labels 天, 小时, 分 and 秒, then schedules itself again. Once outside that window it reloads
     * the order instead.
     */
    Runnable subtract_thread = new Runnable() {
        @Override
        public void run() {
            if (DateUtil.isEffectiveDate(new Date(), DateUtil.getDate(dingDanDetailsResponse.getAddTime(), "yyyy-MM-dd HH:mm:ss"), endDate)) {
                activityDengdanDetailsFkTimeText.setText("剩余付款时间：" + DateUtil.getDateDay(new Date(), endDate) + "天" + DateUtil.getDateHour(new Date(), endDate) + "小时" + DateUtil.getDateMinute(new Date(), endDate) + "分" + DateUtil.getDateSec(new Date(), endDate) + "秒");
                // Reposting this runnable makes a one-second loop. The loop ends when the date
                // check fails, when dingDanDetails removes it before starting a new loop, or when
                // onDestroy removes it.
                handler.postDelayed(this, 1000);
            } else {
                // The countdown does not repost here; the reload calls dingDanDetails, which
                // starts a fresh countdown only if the order's pay flag is still 1.
                presenter.dingDanDetails(user.getToken(), id);
            }
        }
    };

    /**
     * Reads the intent extras, registers the receiver and the keyboard listener, wires the click
     * targets, builds the pay-type list and sets up the password watcher. No data is loaded here;
     * onResume requests it.
     */
    @Override
    public void initView() {
        Intent intent = getIntent();
        // -1 is the fallback when the launching intent carries no id.
        id = intent.getIntExtra("id", -1);
        type = intent.getIntExtra("type", -1);

        IntentFilter filter = new IntentFilter();
        // A "finish3" broadcast makes the receiver query the payment result for billId; onDestroy
        // unregisters the receiver that is registered here.
        filter.addAction("finish3");
        registerReceiver(receiver, filter);


        // The decor view reports the visible window frame, and the content view gets bottom
        // padding equal to the keyboard height so that the password row stays above the keyboard.
        final View decorView = getWindow().getDecorView();
        final View contentView = findViewById(android.R.id.content);
        final ViewTreeObserver.OnGlobalLayoutListener listener = getGlobalLayoutListener(decorView, contentView);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(listener);


        activityDengdanDetailsCardTextCopy.setOnClickListener(this);
        adapterMyDingdanItemQfk.setOnClickListener(this);
        adapterMyDingdanItemQrsh.setOnClickListener(this);
        adapterMyDingdanItemTh.setOnClickListener(this);
        activityDengdanDetailsBack.setOnClickListener(this);
        adapterMyDingdanItemQr.setOnClickListener(this);
        adapterMyDingdanItemTk.setOnClickListener(this);


        activityDengdanDetailsService.setOnClickListener(this);
        dingdanDetailsPhoneShowCancel.setOnClickListener(this);
        // A null listener still makes the view clickable, so taps on the overlay background are
        // consumed instead of reaching the page behind it.
        dingdanDetailsPhoneSelect.setOnClickListener(null);
        dingdanDetailsPhoneShow01.setOnClickListener(this);
        dingdanDetailsPhoneShow02.setOnClickListener(this);
        dingdanDetailsPhoneShow03.setOnClickListener(this);
        tvPingjia.setOnClickListener(this);
        // payTypeAdapter is created here, and walletDetails writes into it, so this call must have
        // run before the wallet response arrives.
        setPayTypeRecycle();


        activityShoppingOrderPayTypeShowBack.setOnClickListener(this);
        // Same null-listener trick: the pay overlay background swallows taps instead of closing
        // the panel or passing them through.
        activityShoppingOrderPayType.setOnClickListener(null);
        activityPayPasswordEdit.setOnClickListener(this);
        activityPayPasswordEditBack.setOnClickListener(this);
        activityShoppingOrderPayTypeShowBuy.setOnClickListener(this);
        // Keeps the six display boxes in step with the hidden field and submits the balance
        // payment once six characters are present.
        activityPayPasswordEditHide.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Box k shows character k when the text has one, and is blank otherwise; "123"
                // fills boxes 1 to 3 and blanks 4 to 6. A length above six matches no branch, so
                // nothing changes in that case.
                String str = s.toString();
                if (str.length() == 0) {
                    activityPayPasswordEdit01.setText("");
                    activityPayPasswordEdit02.setText("");
                    activityPayPasswordEdit03.setText("");
                    activityPayPasswordEdit04.setText("");
                    activityPayPasswordEdit05.setText("");
                    activityPayPasswordEdit06.setText("");
                } else if (str.length() == 1) {
                    activityPayPasswordEdit01.setText(str);
                    activityPayPasswordEdit02.setText("");
                    activityPayPasswordEdit03.setText("");
                    activityPayPasswordEdit04.setText("");
                    activityPayPasswordEdit05.setText("");
                    activityPayPasswordEdit06.setText("");
                } else if (str.length() == 2) {
                    activityPayPasswordEdit01.setText(str.substring(0, 1));
                    activityPayPasswordEdit02.setText(str.substring(1, 2));
                    activityPayPasswordEdit03.setText("");
                    activityPayPasswordEdit04.setText("");
                    activityPayPasswordEdit05.setText("");
                    activityPayPasswordEdit06.setText("");
                } else if (str.length() == 3) {
                    activityPayPasswordEdit01.setText(str.substring(0, 1));
                    activityPayPasswordEdit02.setText(str.substring(1, 2));
                    activityPayPasswordEdit03.setText(str.substring(2, 3));
                    activityPayPasswordEdit04.setText("");
                    activityPayPasswordEdit05.setText("");
                    activityPayPasswordEdit06.setText("");
                } else if (str.length() == 4) {
                    activityPayPasswordEdit01.setText(str.substring(0, 1));
                    activityPayPasswordEdit02.setText(str.substring(1, 2));
                    activityPayPasswordEdit03.setText(str.substring(2, 3));
                    activityPayPasswordEdit04.setText(str.substring(3, 4));
                    activityPayPasswordEdit05.setText("");
                    activityPayPasswordEdit06.setText("");
                } else if (str.length() == 5) {
                    activityPayPasswordEdit01.setText(str.substring(0, 1));
                    activityPayPasswordEdit02.setText(str.substring(1, 2));
                    activityPayPasswordEdit03.setText(str.substring(2, 3));
                    activityPayPasswordEdit04.setText(str.substring(3, 4));
                    activityPayPasswordEdit05.setText(str.substring(4, 5));
                    activityPayPasswordEdit06.setText("");
                } else if (str.length() == 6) {
                    activityPayPasswordEdit01.setText(str.substring(0, 1));
                    activityPayPasswordEdit02.setText(str.substring(1, 2));
                    activityPayPasswordEdit03.setText(str.substring(2, 3));
                    activityPayPasswordEdit04.setText(str.substring(3, 4));
                    activityPayPasswordEdit05.setText(str.substring(4, 5));
                    activityPayPasswordEdit06.setText(str.substring(5, 6));

                    // The progress dialog cannot be cancelled by the user; balance() dismisses it
                    // when the response comes, and the 2000 ms timer below closes it if no
                    // response has arrived by then.
                    refreshDialog = new RefreshDialog(DingdanDetailsActivity.this);
                    refreshDialog.setCancelable(false);
                    refreshDialog.setCanceledOnTouchOutside(false);
                    refreshDialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The timer only acts while the dialog is still showing, so once
                            // balance() has dismissed it, this delayed block does nothing.
                            if (refreshDialog.isShowing()) {
                                refreshDialog.dismiss();

                                activityShoppingOrderPayTypeShow.clearAnimation();
                                // The Y delta runs from 0 to 1.0 of the panel's own height, so the
                                // panel slides down by its full height over 400 ms.
                                Animation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
                                ctrlAnimation.setDuration(400);
                                activityShoppingOrderPayTypeShow.setVisibility(View.GONE);
                                activityShoppingOrderPayTypeShow.startAnimation(ctrlAnimation);
                                // The outer overlay is hidden at 500 ms, which is after the 400 ms
                                // slide has finished.
                                activityShoppingOrderPayTypeShow.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        activityShoppingOrderPayType.setVisibility(View.GONE);
                                    }
                                }, 500);
                            }
                        }
                    }, 2000);

                    // Pays with the balance, using type code 5, the same code payPosition holds
                    // for row 0. The password goes to the presenter as MD5Utils.stringToMD5 of the
                    // six characters, not as the characters themselves.
                    presenter.balance(user.getToken(), DingdanDetailsActivity.this.id, 5, MD5Utils.stringToMD5(str));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });


    }


    /**
     * Builds the keyboard listener. It compares the screen height with the bottom of the visible
     * window frame, pads the content view by the difference, and treats a negative difference as
     * the keyboard having closed.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 获取当前页面可视的区域
                Rect rect = new Rect();
                // Fills rect with the part of the window not covered by system UI or the soft
                // keyboard.
                decorView.getWindowVisibleDisplayFrame(rect);

                // 获取屏幕的高度
                int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;

                // 计算被遮挡掉的高度
                int heightDifference = screenHeight - rect.bottom;

                if (heightDifference != 0) {
                    // setPadding triggers a new layout pass, which fires this listener again;
                    // comparing against the current padding stops the padding from being reapplied
                    // every time.
                    if (contentView.getPaddingBottom() != heightDifference) {
                        //这里设置键盘的高度，如果有需求还可判断heightDifference大于某个值，表示键盘弹出了
                        contentView.setPadding(0, 0, 0, heightDifference);

                        // A negative value, for example a screen height of 1920 with a visible
                        // bottom of 2040, is the case the code treats as the keyboard going away.
                        // It hides the password row and the hidden field and, from the second time
                        // on, brings the pay panel back.
                        if (heightDifference < 0) {
                            if (activityPayPasswordEdit != null) {
                                activityPayPasswordEdit.setVisibility(View.GONE);
                                activityPayPasswordEditHide.setVisibility(View.GONE);
                                if (!isFiret) {
                                    activityShoppingOrderPayTypeShow.setVisibility(View.VISIBLE);
                                }
                                // Cleared after the first negative event, so only that first event
                                // skips reshowing the pay panel.
                                isFiret = false;
                            }
                        }
                    }
                } else {
                    // A difference of zero removes any padding left over from an earlier keyboard,
                    // and again only when it would change something.
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }


    /**
     * Created in setPayTypeRecycle; walletDetails later pushes the updated balance row into it.
     */
    private PayTypeAdapter payTypeAdapter;
    /**
     * Payment code sent to the presenter and to payQuery: 5 is the balance (row 0, the default), 3
     * is Alipay (row 1) and 0 is WeChat (row 2).
     */
    private int payPosition = 5;
    /**
     * Row order here must match the position mapping in onCheckedClick; row 0's text is replaced
     * by walletDetails.
     */
    private List<String> payTypeList = new ArrayList<>();

    /**
     * getList2 has to run before the adapter is built, because it replaces payTypeList with a new
     * list and the adapter is given whichever list object exists at construction.
     */
    private void setPayTypeRecycle() {
        getList2();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        activityShoppingOrderPayTypeShowRecycle.setLayoutManager(layoutManager);
        SpaceItemDecoration2 decoration = new SpaceItemDecoration2(0, 0, 0, 0, false);
        activityShoppingOrderPayTypeShowRecycle.addItemDecoration(decoration);
        payTypeAdapter = new PayTypeAdapter(this, payTypeList);
        activityShoppingOrderPayTypeShowRecycle.setAdapter(payTypeAdapter);
        payTypeAdapter.setOnCheckedClickListener(new PayTypeAdapter.OnCheckedOnClickListener() {
            @Override
            public void onCheckedClick(Integer integer, int position) {
                // Maps the tapped row to a payment code; for example, tapping row 1 sets 3, so the
                // buy button then calls zfbPrepay with 3. A position outside 0 to 2 leaves
                // payPosition unchanged.
                if (position == 1) {
                    payPosition = 3;
                } else if (position == 0) {
                    payPosition = 5;
                } else if (position == 2) {
                    payPosition = 0;
                }
                // Passes the tapped row to the adapter's refresh.
                payTypeAdapter.refresh(position);
            }
        });
    }

    /**
     * Rebuilds the three rows with a zero balance as placeholder text; the real amount comes from
     * walletDetails.
     */
    public void getList2() {
        payTypeList = new ArrayList<>();
        payTypeList.add("浙宝余额：￥0.00");
        payTypeList.add("支付宝");
        payTypeList.add("微信");
    }


    /**
     * Runs on every return to the screen, so the order and balance are fetched again after the
     * return screens, the dialer or a payment app.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Leaving and coming back always exits return mode; the reload below then draws the rows
        // without checkboxes.
        isShowCheck = false;
        presenter.dingDanDetails(user.getToken(), id);
        presenter.walletDetails(user.getToken());
    }

    private CommonDialog commonDialog;
    /**
     * Payment id from the last Alipay or WeChat prepay. While it is non-empty, a broadcast or the
     * Alipay callback queries its status; payQuery clears it.
     */
    private String billId;
    private RefreshDialog refreshDialog;
    /**
     * Goods chosen for return, keyed by goods id, with the chosen quantity in num; sent to
     * SalesReturnActivity and cleared when return mode starts.
     */
    private ArrayList<ShoppingOrderResponse.CartListBean> beanList = new ArrayList<>();

    /**
     * Records the checkbox state on the stored goods entry with the same id, then updates
     * beanList. A check on an empty list adds the item. Otherwise matching entries are replaced
     * with a fresh copy on check or removed on uncheck, and a checked item that was not found is
     * appended. For example, checking B with [A] in the list gives [A, B], and checking A again
     * replaces A in place with its current num.
     */
    public void getSalesList(DingDanDetailsResponse.OrderGoodsListBean sales, Boolean isCheck) {
        for (int i = 0; i < dingDanDetailsResponse.getOrderGoodsList().size(); i++) {
            if (dingDanDetailsResponse.getOrderGoodsList().get(i).getId() == (sales.getId())) {
                dingDanDetailsResponse.getOrderGoodsList().get(i).setCheck(isCheck);
            }
        }

        // Each CartListBean is a snapshot of the goods entry, including getNum, so a later
        // quantity change reaches beanList only through another call here.
        if (isCheck && beanList.size() == 0) {
            ShoppingOrderResponse.CartListBean bean = new ShoppingOrderResponse.CartListBean(
                    sales.getId(),
                    sales.getGoodsId(),
                    sales.getGoodsSn(),
                    sales.getName(),
                    sales.getPicUrl(),
                    sales.getPrice(),
                    sales.getNumber(),
                    sales.getColor(),
                    sales.getSize(),
                    sales.getNum(),
                    sales.getActualPrice()
            );
            beanList.add(bean);
        } else {
            boolean isExist = false;
            for (int j = 0; j < beanList.size(); j++) {
                if (isCheck) {
                    ShoppingOrderResponse.CartListBean bean = new ShoppingOrderResponse.CartListBean(
                            sales.getId(),
                            sales.getGoodsId(),
                            sales.getGoodsSn(),
                            sales.getName(),
                            sales.getPicUrl(),
                            sales.getPrice(),
                            sales.getNumber(),
                            sales.getColor(),
                            sales.getSize(),
                            sales.getNum(),
                            sales.getActualPrice()
                    );

                    if (sales.getId() == beanList.get(j).getId()) {
                        beanList.set(j, bean);
                        isExist = true;
                    }
                } else {
                    if (sales.getId() == beanList.get(j).getId()) {
                        beanList.remove(j);
                    }
                }
            }
            // 列表中没有该商品时才追加，避免重复
            if (isCheck && !isExist) {
                beanList.add(new ShoppingOrderResponse.CartListBean(
                        sales.getId(),
                        sales.getGoodsId(),
                        sales.getGoodsSn(),
                        sales.getName(),
                        sales.getPicUrl(),
                        sales.getPrice(),
                        sales.getNumber(),
                        sales.getColor(),
                        sales.getSize(),
                        sales.getNum(),
                        sales.getActualPrice()
                ));
            }
        }
    }


    /**
     * Stores the chosen return quantity on the goods entry with the same id. When that row is
     * checked, it then rebuilds its beanList entry so that the list carries the new quantity.
     */
    public void getSalesNum(DingDanDetailsResponse.OrderGoodsListBean sales, int num, Boolean isSelect) {
        for (int i = 0; i < dingDanDetailsResponse.getOrderGoodsList().size(); i++) {
            if (dingDanDetailsResponse.getOrderGoodsList().get(i).getId() == (sales.getId())) {
                dingDanDetailsResponse.getOrderGoodsList().get(i).setNum(num);
            }
        }
        if (isSelect) {
            // The rows pass the same goods object that is held in the order's list, so the num set
            // above is the value getSalesList copies.
            getSalesList(sales, true);
        }
    }


    /**
     * Applies a freshly loaded order. It stores the order, sets the countdown deadline, shows the
     * action buttons per flag, fills the text fields and rebuilds the goods rows. Return mode is
     * read from isShowCheck at this point, so changing that flag takes effect only on the next
     * reload.
     */
    @Override
    public void dingDanDetails(DingDanDetailsResponse dingDanDetailsResponse) {
        DingdanDetailsActivity.this.dingDanDetailsResponse = dingDanDetailsResponse;
        // The close time is parsed with the same "yyyy-MM-dd HH:mm:ss" pattern the countdown uses
        // for the add time.
        endDate = DateUtil.getDate(dingDanDetailsResponse.getCloseTime(), "yyyy-MM-dd HH:mm:ss");

        DingDanDetailsResponse.OrderHandleOptionBean orderHandleOption = dingDanDetailsResponse.getOrderHandleOption();


        // Everything is hidden first, and each flag below then turns its own element back on, so a
        // reload never keeps a button from the previous state.
        tvPingjia.setVisibility(View.GONE);
        activityDengdanDetailsFkTime.setVisibility(View.GONE);
        adapterMyDingdanItemQfk.setVisibility(View.GONE);
        adapterMyDingdanItemQrsh.setVisibility(View.GONE);
        adapterMyDingdanItemTk.setVisibility(View.GONE);
        adapterMyDingdanItemTh.setVisibility(View.GONE);

        if (orderHandleOption.getPay() == 1) {
            activityDengdanDetailsFkTime.setVisibility(View.VISIBLE);
            adapterMyDingdanItemQfk.setVisibility(View.VISIBLE);

            // Removing before posting keeps only one countdown loop running when the order is
            // reloaded while a countdown is already ticking.
            handler.removeCallbacks(subtract_thread);
            handler.postDelayed(subtract_thread, 1000);
        } else {
            activityDengdanDetailsFkTime.setVisibility(View.GONE);
            adapterMyDingdanItemQfk.setVisibility(View.GONE);
        }

        if (orderHandleOption.getRefund() == 1) {
            adapterMyDingdanItemTk.setVisibility(View.VISIBLE);
        } else {
            adapterMyDingdanItemTk.setVisibility(View.GONE);
        }

        if (orderHandleOption.getConfirm() == 1) {
            adapterMyDingdanItemQrsh.setVisibility(View.VISIBLE);
        } else {
            adapterMyDingdanItemQrsh.setVisibility(View.GONE);
        }
        if (orderHandleOption.getReturns() == 1) {
            adapterMyDingdanItemTh.setVisibility(View.VISIBLE);
        } else {
            adapterMyDingdanItemTh.setVisibility(View.GONE);
        }
        if (orderHandleOption.getComment() == 1) {
            tvPingjia.setVisibility(View.VISIBLE);
        } else {
            tvPingjia.setVisibility(View.GONE);
        }


        activityDengdanDetailsAddressNickName.setText(dingDanDetailsResponse.getConsignee());
        activityDengdanDetailsAddressPhone.setText(dingDanDetailsResponse.getMobile());
        activityDengdanDetailsAddressText.setText(dingDanDetailsResponse.getAddress());
        activityDengdanDetailsCard.setText(dingDanDetailsResponse.getOrderSn());
        activityDengdanDetailsTime.setText(dingDanDetailsResponse.getAddTime());
        activityDengdanDetailsStatusName.setText(dingDanDetailsResponse.getOrderStatusText());
        activityDengdanDetailsFreight.setText("￥" + dingDanDetailsResponse.getFreightPrice());
        activityDengdanDetailsServePrice.setText("￥" + dingDanDetailsResponse.getServicePrice());
        activityDengdanDetailsAllPrice.setText("￥" + dingDanDetailsResponse.getGoodsPrice());
        activityDengdanDetailsCardText.setText("订单编号：" + dingDanDetailsResponse.getOrderSn());
        activityDengdanDetailsCreateTime.setText("创建时间：" + dingDanDetailsResponse.getAddTime());
        // The ship, confirm and end time rows are only made visible here when their value is
        // non-empty; their initial visibility comes from the layout.
        if (!TextUtils.isEmpty(dingDanDetailsResponse.getShipTime())) {
            activityDengdanDetailsShipmentsTime.setVisibility(View.VISIBLE);
            activityDengdanDetailsShipmentsTime.setText("发货时间：" + dingDanDetailsResponse.getShipTime());
        }
        if (!TextUtils.isEmpty(dingDanDetailsResponse.getConfirmTime())) {
            activityDengdanDetailsAccomplishTime.setVisibility(View.VISIBLE);
            activityDengdanDetailsAccomplishTime.setText("完成时间：" + dingDanDetailsResponse.getConfirmTime());
        }
        if (!TextUtils.isEmpty(dingDanDetailsResponse.getEndTime())) {
            activityDengdanDetailsCancelTime.setVisibility(View.VISIBLE);
            activityDengdanDetailsCancelTime.setText("取消时间：" + dingDanDetailsResponse.getEndTime());
        }

        // Shown total = goods + freight + service, added as BigDecimal built from the string forms
        // so that decimal amounts are not rounded in binary. For example, 99.9 + 10 + 0.1 gives
        // "￥110.0". The pay panel shows getActualPrice instead.
        activityDengdanDetailsTotalPrice.setText("￥" + (new BigDecimal(dingDanDetailsResponse.getGoodsPrice() + "").add(new BigDecimal(dingDanDetailsResponse.getFreightPrice() + ""))).add(new BigDecimal(dingDanDetailsResponse.getServicePrice() + "")).toString());


        // The old rows are removed first, so repeated loads do not stack duplicate rows.
        activityDengdanDetailsContent.removeAllViews();
        for (int i = 0; i < dingDanDetailsResponse.getOrderGoodsList().size(); i++) {
            final DingDanDetailsResponse.OrderGoodsListBean bean = dingDanDetailsResponse.getOrderGoodsList().get(i);
            View view = LayoutInflater.from(DingdanDetailsActivity.this).inflate(R.layout.adapter_my_dingdan_item_content, null);
            ImageView image = view.findViewById(R.id.adapter_my_dingdan_item_content_img);
            TextView name = view.findViewById(R.id.adapter_my_dingdan_item_content_name);
            TextView size = view.findViewById(R.id.adapter_my_dingdan_item_content_size);
            TextView price = view.findViewById(R.id.adapter_my_dingdan_item_content_price);
            TextView card = view.findViewById(R.id.adapter_my_dingdan_item_content_card);
            TextView th = view.findViewById(R.id.adapter_my_dingdan_item_content_th);

            final CheckBox adapterMyDingdanItemContentCheck = view.findViewById(R.id.adapter_my_dingdan_item_content_check);
            LinearLayout adapterMyDingdanItemContentCheckShow = view.findViewById(R.id.adapter_my_dingdan_item_content_check_show);
            LinearLayout adapterMyDingdanItemContentSelectNum = view.findViewById(R.id.adapter_my_dingdan_item_content_select_num);


            LinearLayout jian = view.findViewById(R.id.adapter_commodity_size_item_num_jian);
            LinearLayout jia = view.findViewById(R.id.adapter_commodity_size_item_num_jia);
            ImageView jianImg = view.findViewById(R.id.adapter_commodity_size_item_num_jian_img);
            ImageView jiaImg = view.findViewById(R.id.adapter_commodity_size_item_num_jia_img);
            final TextView num = view.findViewById(R.id.adapter_commodity_size_item_num);


            // A row offers returns only when the order's returns flag is 1 and not every unit has
            // been returned yet (returnNumber differs from number).
            if (dingDanDetailsResponse.getOrderHandleOption().getReturns() == 1 && (bean.getReturnNumber() != bean.getNumber())) {
                th.setVisibility(View.VISIBLE);

                // In return mode the row shows its checkbox and quantity picker, and the page
                // shows the submit button instead of the return button; outside return mode it is
                // the reverse.
                if (isShowCheck) {
                    adapterMyDingdanItemContentCheckShow.setVisibility(View.VISIBLE);
                    adapterMyDingdanItemQr.setVisibility(View.VISIBLE);
                    adapterMyDingdanItemTh.setVisibility(View.GONE);
                    th.setVisibility(View.GONE);
                    adapterMyDingdanItemContentSelectNum.setVisibility(View.VISIBLE);
                } else {
                    adapterMyDingdanItemContentCheckShow.setVisibility(View.GONE);
                    adapterMyDingdanItemQr.setVisibility(View.GONE);
                    adapterMyDingdanItemTh.setVisibility(View.VISIBLE);
                    th.setVisibility(View.VISIBLE);
                    adapterMyDingdanItemContentSelectNum.setVisibility(View.GONE);
                }
            } else {
                th.setVisibility(View.GONE);
            }


            // Opens PriceReturnActivity for this single row, passing the row as Gson JSON together
            // with the order id.
            th.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(DingdanDetailsActivity.this, PriceReturnActivity.class);
                    intent.putExtra("data", new Gson().toJson(bean));
                    intent.putExtra("orderId", id);
                    startActivity(intent);
                }
            });


            // The picker's upper limit is the number still returnable, number minus returnNumber.
            // With a limit of 1, both buttons are disabled. Otherwise only plus starts enabled;
            // for example, 3 bought with 1 returned gives a limit of 2.
            if ((bean.getNumber() - bean.getReturnNumber()) == 1) {
                jian.setOnClickListener(null);
                jia.setOnClickListener(null);
                jianImg.setImageResource(R.mipmap.jian_no);
                jiaImg.setImageResource(R.mipmap.jia_no);
            } else {
                jianImg.setImageResource(R.mipmap.jian_no);
                jiaImg.setImageResource(R.mipmap.jia_se);
                jian.setOnClickListener(null);
                jia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Plus only changes the text; the TextWatcher below then re-evaluates the
                        // buttons and records the quantity.
                        num.setText((Integer.parseInt(num.getText().toString().trim()) + 1) + "");
                    }
                });
            }

            // Checking or unchecking the row adds it to or removes it from beanList with its
            // current quantity.
            adapterMyDingdanItemContentCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                    getSalesList(bean, isCheck);
                }
            });

            num.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Sets the buttons for the new count against the limit. With a limit of 3: a
                    // count of 1 enables plus only, 2 enables both, and 3 enables minus only. A
                    // count of 1 with a limit of 1 falls to the final else, which disables both.
                    Integer nums = Integer.parseInt(charSequence.toString().trim());

                    if (nums == 1 && nums != (bean.getNumber() - bean.getReturnNumber())) {
                        jian.setOnClickListener(null);
                        jianImg.setImageResource(R.mipmap.jian_no);
                        jiaImg.setImageResource(R.mipmap.jia_se);
                        jia.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                num.setText((Integer.parseInt(num.getText().toString().trim()) + 1) + "");
                            }
                        });
                    } else if (nums != 1 && nums == (bean.getNumber() - bean.getReturnNumber())) {
                        jia.setOnClickListener(null);
                        jiaImg.setImageResource(R.mipmap.jia_no);
                        jianImg.setImageResource(R.mipmap.jian_se);
                        jian.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                num.setText((Integer.parseInt(num.getText().toString().trim()) - 1) + "");
                            }
                        });
                    } else if (nums != (bean.getNumber() - bean.getReturnNumber()) && nums != 1) {

                        jianImg.setImageResource(R.mipmap.jian_se);
                        jiaImg.setImageResource(R.mipmap.jia_se);
                        jian.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                num.setText((Integer.parseInt(num.getText().toString().trim()) - 1) + "");
                            }
                        });
                        jia.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                num.setText((Integer.parseInt(num.getText().toString().trim()) + 1) + "");
                            }
                        });
                    } else {
                        jianImg.setImageResource(R.mipmap.jian_no);
                        jiaImg.setImageResource(R.mipmap.jia_no);
                        jian.setOnClickListener(null);
                        jia.setOnClickListener(null);
                    }
                    // bean.getCheck() is the state getSalesList wrote onto this same object, so
                    // the quantity change updates beanList only for checked rows.
                    getSalesNum(bean, nums, bean.getCheck());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // An empty picture URL leaves the ImageView with the image from the row layout instead
            // of starting a Picasso load.
            if (!TextUtils.isEmpty(dingDanDetailsResponse.getOrderGoodsList().get(i).getPicUrl())) {
                Picasso.with(this).load(dingDanDetailsResponse.getOrderGoodsList().get(i).getPicUrl()).into(image);
            }
            name.setText(dingDanDetailsResponse.getOrderGoodsList().get(i).getName());
            // Shows as "color；size xN", where N is the ordered count, not the count chosen for
            // return.
            size.setText(dingDanDetailsResponse.getOrderGoodsList().get(i).getColor() + "；" + dingDanDetailsResponse.getOrderGoodsList().get(i).getSize() + " x" + dingDanDetailsResponse.getOrderGoodsList().get(i).getNumber());
            price.setText("￥" + dingDanDetailsResponse.getOrderGoodsList().get(i).getPrice());
            card.setText("货号：" + dingDanDetailsResponse.getOrderGoodsList().get(i).getGoodsSn());

            // Each row is added with a layout weight of 1 inside the container.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1
            );


            activityDengdanDetailsContent.addView(view, layoutParams);
        }
    }

    /**
     * Message code that marks an Alipay result posted from the payment thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1001;

    /**
     * Starts an Alipay payment with the server-signed order string, remembers the payment id for
     * the result query, and hides the pay overlay.
     */
    @Override
    public void zfbPrepay(final ZFBResponse zfbResponse) {
        // payV2 blocks until the Alipay flow returns, so it runs on its own thread, and the result
        // map is sent to mHandler to be handled on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(DingdanDetailsActivity.this);
                //调用 payV2 即可获取支付结果
                Map<String, String> result = alipay.payV2(zfbResponse.getAliPayResult(), true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        // When this callback runs on the main thread, mHandler cannot handle the result before
        // this method returns, so billId is already set when the query is made.
        billId = zfbResponse.getUnifyPayId();
        activityShoppingOrderPayTypeShow.setVisibility(View.GONE);
        activityShoppingOrderPayType.setVisibility(View.GONE);
    }

    /**
     * Shows the server message with a success icon only when it equals "支付成功" exactly; any other
     * text gets the failure icon. It then clears billId so later broadcasts do not query again,
     * and reloads the order.
     */
    @Override
    public void payQuery(BaseResponse response) {
        if ("支付成功".equals(response.getMsg())) {
            ToastMessage(R.mipmap.toast_succee, 0, response.getMsg());
        } else {
            ToastMessage(R.mipmap.toast_x, 0, response.getMsg());
        }
        billId = null;
        presenter.dingDanDetails(user.getToken(), id);
    }

    /**
     * After a confirmed receipt, the reload replaces the flags, so the confirm button goes away if
     * the server no longer offers it.
     */
    @Override
    public void dingDanConfirm(BaseResponse baseResponse) {

        ToastMessage(R.mipmap.toast_succee, 0, "确认收货成功");
        presenter.dingDanDetails(user.getToken(), id);
    }

    /**
     * Ends a balance payment. It closes the progress dialog if the 2 s timer has not already done
     * so, slides the pay panel away and reports the outcome.
     */
    @Override
    public void balance(BaseResponse response) {
        if (refreshDialog.isShowing()) {
            refreshDialog.dismiss();
        }
        activityShoppingOrderPayTypeShow.clearAnimation();
        Animation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        ctrlAnimation.setDuration(400);
        activityShoppingOrderPayTypeShow.setVisibility(View.GONE);
        activityShoppingOrderPayTypeShow.startAnimation(ctrlAnimation);
        activityShoppingOrderPayTypeShow.postDelayed(new Runnable() {
            @Override
            public void run() {
                activityShoppingOrderPayType.setVisibility(View.GONE);
            }
        }, 500);
        // Status 200 counts as paid and triggers a reload. On failure, a user whose isPayment is 0
        // gets a "password not set" message instead of the server text.
        if (response.getStatus() == 200) {
            ToastMessage(R.mipmap.toast_succee, 0, "支付成功");
            presenter.dingDanDetails(user.getToken(), id);
        } else {
            if (user.getIsPayment() == 0) {
                ToastMessage(R.mipmap.toast_x, 0, "未设置支付密码");
            } else {
                ToastMessage(R.mipmap.toast_x, 0, response.getMsg());
            }
        }
    }


    /**
     * Row 0 shows money + giveMoney; for example, 12.50 + 3.00 shows "浙宝余额：￥15.50", since
     * BigDecimal keeps the larger scale of the two.
     */
    @Override
    public void walletDetails(WalletResponse response) {
        payTypeList.set(0, "浙宝余额：￥" + response.getMoney().add(response.getGiveMoney()).toString());
        payTypeAdapter.add(payTypeList, true);
    }

    /**
     * Only status 200 gives a message and a reload; any other status just closes the progress
     * dialog.
     */
    @Override
    public void dingdanRefund(BaseResponse baseResponse) {
        if (refreshDialog.isShowing()) {
            refreshDialog.dismiss();
        }
        if (baseResponse.getStatus() == 200) {
            presenter.dingDanDetails(user.getToken(), id);
            ToastMessage(R.mipmap.toast_succee, 0, "申请退款成功");
        }
    }


    /**
     * Starts a WeChat payment from the server's prepay fields. The app id is also written to the
     * shared static Constant.WX_APPID, and the package value is fixed at "Sign=WXPay". The outcome
     * does not come back here; billId is kept so that the "finish3" broadcast can query it.
     */
    @Override
    public void prepayWX(WXResponse wxResponse) {

        Constant.WX_APPID = wxResponse.getWxPayResult().getAppId();
        //拿到微信支付的参数，设置好传递进支付参数，然后去请求支付即可.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this,
                wxResponse.getWxPayResult().getAppId());
        msgApi.registerApp(wxResponse.getWxPayResult().getAppId());
        PayReq request = new PayReq();
        request.appId = wxResponse.getWxPayResult().getAppId();
        request.partnerId = wxResponse.getWxPayResult()
                .getPartnerId();//商户号
        request.prepayId = wxResponse.getWxPayResult().getPrepayId();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxResponse.getWxPayResult().getNonceStr();
        request.timeStamp = wxResponse.getWxPayResult().getTimeStamp();
        request.sign = wxResponse.getWxPayResult().getSign();
        msgApi.sendReq(request);
        billId = wxResponse.getUnifyPayId();
        activityShoppingOrderPayTypeShow.setVisibility(View.GONE);
        activityShoppingOrderPayType.setVisibility(View.GONE);
        // Sets the shared static MyApp.PayType to 3 after a WeChat request has been sent.
        MyApp.PayType = 3;
    }

    /**
     * A null response is ignored. Status 200 reloads the order, so the comment button follows the
     * new flag; any other status shows the server message.
     */
    @Override
    public void orderComment(BaseResponse response) {
        if (response == null) {
            return;
        }

        if (response.getStatus() == 200) {
            presenter.dingDanDetails(user.getToken(), id);
        } else {


            Toast.makeText(DingdanDetailsActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Undoes the registration from initView and stops the countdown, so neither runs after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        handler.removeCallbacks(subtract_thread);
    }

    /**
     * Return-selection mode. The return button sets it, and back, the back key and onResume clear
     * it. dingDanDetails reads it when building rows.
     */
    private Boolean isShowCheck = false;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // In return mode, back leaves the mode by reloading the rows without checkboxes
            // instead of closing the screen.
            case R.id.activity_dengdan_details_back:

                if (isShowCheck) {
                    isShowCheck = false;
                    presenter.dingDanDetails(user.getToken(), id);
                } else {
                    finishActivity();
                }
                break;
            case R.id.activity_dengdan_details_card_text_copy:  //复制
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the order number as plain text with no label.
                cm.setPrimaryClip(ClipData.newPlainText(null, dingDanDetailsResponse.getOrderSn()));
                if (cm.hasPrimaryClip()) {
                    cm.getPrimaryClip().getItemAt(0).getText();
                }
                ToastMessage(R.mipmap.toast_succee, 0, "复制成功");
                break;
            case R.id.adapter_my_dingdan_item_qfk:  //去付款
                activityShoppingOrderPayTypeShow.clearAnimation();
                // The overlay appears at once, and the panel slides up from one full height below
                // (Y from 1.0 to 0) 100 ms later, showing the order's actual price.
                activityShoppingOrderPayType.setVisibility(View.VISIBLE);
                final Animation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                ctrlAnimation.setDuration(400);
                activityShoppingOrderPayTypeShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activityShoppingOrderPayTypeShowPrice.setText("￥" + dingDanDetailsResponse.getActualPrice());
                        activityShoppingOrderPayTypeShow.setVisibility(View.VISIBLE);
                        activityShoppingOrderPayTypeShow.startAnimation(ctrlAnimation);
                    }
                }, 100);
                break;
            case R.id.adapter_my_dingdan_item_tk:
                // Refund goes through a confirm dialog; OK shows a progress dialog that closes
                // itself after 2 s if dingdanRefund has not closed it first.
                commonDialog = new CommonDialog(DingdanDetailsActivity.this);
                commonDialog.setCancelable(false);
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.show();
                commonDialog.setCancel("确定退款吗？", "确定", "取消", true);
                commonDialog.setBtnOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        refreshDialog = new RefreshDialog(DingdanDetailsActivity.this);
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
                        presenter.dingdanRefund(user.getToken(), id);
                        commonDialog.dismiss();
                    }
                });
                break;

            case R.id.adapter_my_dingdan_item_th:   //退货
                // Entering return mode drops earlier selections, and the reload redraws the rows
                // with checkboxes and quantity pickers.
                isShowCheck = true;
                beanList.clear();

                presenter.dingDanDetails(user.getToken(), id);
                break;
            case R.id.adapter_my_dingdan_item_qr:  //提交
                // At least one checked item is required; the handler returns here without opening
                // the next screen.
                if (beanList.size() == 0) {
                    ToastMessage(R.mipmap.toast_x, 0, "请选择要退货的商品和数量");
                    return;
                }

                Intent intent = new Intent(DingdanDetailsActivity.this, SalesReturnActivity.class);
                // beanList goes as a Serializable extra, so its CartListBean elements must be
                // serializable for the intent to be delivered.
                intent.putExtra("beanList", beanList);
                intent.putExtra("orderId", id);
                startActivity(intent);
                break;
            case R.id.adapter_my_dingdan_item_qrsh:  //确认收货
                commonDialog = new CommonDialog(DingdanDetailsActivity.this);
                commonDialog.setCancelable(false);
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.show();
                commonDialog.setCancel("确定已收到货吗？", "确定", "取消", true);
                commonDialog.setBtnOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The confirm call takes the order id as a string.
                        presenter.dingDanConfirm(user.getToken(), String.valueOf(id) + "");
                        commonDialog.dismiss();
                    }
                });
                break;
            case R.id.activity_dengdan_details_service:
                dingdanDetailsPhoneShow.clearAnimation();
                dingdanDetailsPhoneSelect.setVisibility(View.VISIBLE);
                // Slides the phone panel up from one full height below, after the overlay has
                // become visible.
                final Animation phoneAnimationShow = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                phoneAnimationShow.setDuration(400);
                dingdanDetailsPhoneShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dingdanDetailsPhoneShow.setVisibility(View.VISIBLE);
                        dingdanDetailsPhoneShow.startAnimation(phoneAnimationShow);
                    }
                }, 100);
                break;
            case R.id.dingdan_details_phone_show_cancel:
                dingdanDetailsPhoneShow.clearAnimation();
                // Slides the panel down by its own height over 400 ms; the overlay is hidden at
                // 500 ms, after the slide.
                Animation ctrlAnimation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
                ctrlAnimation1.setDuration(400);
                dingdanDetailsPhoneShow.setVisibility(View.GONE);
                dingdanDetailsPhoneShow.startAnimation(ctrlAnimation1);
                dingdanDetailsPhoneShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dingdanDetailsPhoneSelect.setVisibility(View.GONE);
                    }
                }, 500);
                break;
            case R.id.dingdan_details_phone_show_01:
                commonDialog = new CommonDialog(DingdanDetailsActivity.this);
                commonDialog.setCancelable(false);
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.show();
                // The number is the text after the first ':' in the TextView, for example
                // "label:12345" gives "12345". The text must contain an ASCII ':' or the index [1]
                // fails.
                commonDialog.setCancel(dingdanDetailsPhoneShow01.getText().toString().trim().split(":")[1], "拨打", "取消", true);
                commonDialog.setBtnOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL opens the dialer with the number filled in; it does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + dingdanDetailsPhoneShow01.getText().toString().trim().split(":")[1]);
                        intent.setData(data);
                        startActivity(intent);
                        commonDialog.dismiss();
                    }
                });
                break;
            case R.id.dingdan_details_phone_show_02:
                commonDialog = new CommonDialog(DingdanDetailsActivity.this);
                commonDialog.setCancelable(false);
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.show();
                commonDialog.setCancel(dingdanDetailsPhoneShow02.getText().toString().trim().split(":")[1], "拨打", "取消", true);
                commonDialog.setBtnOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + dingdanDetailsPhoneShow02.getText().toString().trim().split(":")[1]);
                        intent.setData(data);
                        startActivity(intent);
                        commonDialog.dismiss();
                    }
                });
                break;
            case R.id.dingdan_details_phone_show_03:
                commonDialog = new CommonDialog(DingdanDetailsActivity.this);
                commonDialog.setCancelable(false);
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.show();
                commonDialog.setCancel(dingdanDetailsPhoneShow03.getText().toString().trim().split(":")[1], "拨打", "取消", true);
                commonDialog.setBtnOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + dingdanDetailsPhoneShow03.getText().toString().trim().split(":")[1]);
                        intent.setData(data);
                        startActivity(intent);
                        commonDialog.dismiss();
                    }
                });
                break;
            case R.id.adapter_my_dingdan_item_pingjia:  //评价
                // Cancel does nothing here; submitting dismisses the popup and sends the chosen
                // score for this order.
                new DialogPopup(DingdanDetailsActivity.this, "立即评价", new DialogPopup.CancelClick() {
                    @Override
                    public void onCancelClick(DialogPopup refundDialog) {

                    }
                }, new DialogPopup.ComitClick() {
                    @Override
                    public void onComitClick(DialogPopup refundDialog, int score) {
                        refundDialog.dismiss();
                        presenter.orderComment(user.getToken(), DingdanDetailsActivity.this.id, score);
                    }
                }).showReveal();
                break;
            case R.id.activity_shopping_order_pay_type_show_back:
                activityShoppingOrderPayTypeShow.clearAnimation();
                Animation ctrlAnimation2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
                ctrlAnimation2.setDuration(400);
                activityShoppingOrderPayTypeShow.setVisibility(View.GONE);
                activityShoppingOrderPayTypeShow.startAnimation(ctrlAnimation2);
                activityShoppingOrderPayTypeShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activityShoppingOrderPayType.setVisibility(View.GONE);
                    }
                }, 500);
                break;
            case R.id.activity_shopping_order_pay_type_show_buy:

                // The balance choice opens the password entry. The stale text is cleared first so
                // that no earlier digits remain, the keyboard is shown, and the method returns
                // here. The other two choices ask the presenter for prepay data, which comes back
                // in zfbPrepay or prepayWX.
                if (payPosition == 5) {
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
                    return;
                } else if (payPosition == 3) {
                    presenter.zfbPrepay(user.getToken(), id, 3);
                } else if (payPosition == 0) {
                    presenter.prepayWX(user.getToken(), id, 0);
                }
                break;
            case R.id.activity_pay_password_edit_back:
                // Hiding the keyboard is what closes the password row; the layout listener reacts
                // to the keyboard disappearing.
                hideSoftKeyboard(DingdanDetailsActivity.this);
                break;
            default:
                break;

        }
    }

    /**
     * In return mode, the back key leaves the mode and reloads. Skipping super here stops the
     * default back handling from running.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowCheck) {
            isShowCheck = false;
            presenter.dingDanDetails(user.getToken(), id);
            return false;   //不在走后续流程，直接自己处理
        } else {
            return super.onKeyDown(keyCode, event);   //走后续流程
        }
    }


    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        // Layout that holds every view bound above.
        return R.layout.activity_dingdan_details;
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_dingdan_details;
    }

    /**
     * Triggered by the "finish3" broadcast. It queries the payment result only while a billId is
     * pending, passing payPosition as the payment type.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("onReceive", "onReceive");
            if (!TextUtils.isEmpty(billId)) {
                presenter.payQuery(user.getToken(), billId, payPosition);
            }

        }
    };


    // 弹出软键盘
    public void showInput(EditText text) {
        text.requestFocus();
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 关闭软键盘
     *
     * @param activity Context对象
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity
                    .getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Receives the Alipay result on the main thread. It hides the pay overlay and asks the server
     * for the outcome through payQuery when a billId is pending.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:

                    // msg.obj is the result map returned by payV2 and posted in zfbPrepay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    activityShoppingOrderPayTypeShow.setVisibility(View.GONE);
                    activityShoppingOrderPayType.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(billId)) {
                        presenter.payQuery(user.getToken(), billId, payPosition);
                    }

                    break;
                default:
                    break;
            }
        }
    };
}
