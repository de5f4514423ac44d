/*
 * Searches the user's orders by one chosen field (order number, phone or recipient) and lists the
 * results in pages, with pull-to-refresh, load-more and per-row cancel, confirm-receipt, refund
 * and pay actions. The fields queryType, query, pageNum and isClean make up the search state, and
 * every list request is built from them. Successful actions and payment checks reset that state to
 * page 1 and reload. Pay opens a bottom sheet for balance, Alipay or WeChat. Balance takes a
 * six-digit password typed into a hidden field; the other two fetch prepay data, launch the
 * payment SDK and later query the result through billId. Presenter calls are asynchronous, and
 * their answers come back through the DingDanView callbacks such as getDingDanList, balance and
 * payQuery.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import zb.com.randao.www.zhebao.util.MD5Utils;
import zb.com.randao.www.zhebao.util.PayResult;

/**
 * Acts as both the view for DingDanPresenter and the click and editor-action listener for its own
 * widgets, so onClick and onEditorAction switch on the source view or action id.
 */
public class MyDingdanFindActivity extends MyBaseActivity<DingDanPresenter> implements View.OnClickListener, TextView.OnEditorActionListener, DingDanView {

    @BindView(R.id.activity_my_dingdan_find_back)
    LinearLayout activityMyDingdanFindBack;                 //返回
    @BindView(R.id.activity_my_dingdan_find_keyword)
    TextView activityMyDingdanFindKeyword;                  //选择搜索方式
    @BindView(R.id.activity_my_dingdan_find_keyword_img)
    ImageView activityMyDingdanFindKeywordImg;              //选择搜索方式图标
    @BindView(R.id.activity_my_dingdan_find_edit)
    EditText activityMyDingdanFindEdit;                     //搜索框
    @BindView(R.id.activity_my_dingdan_find_find)
    FrameLayout activityMyDingdanFindFind;                  //搜索item
    @BindView(R.id.activity_my_dingdan_find_keyword_show)
    LinearLayout activityMyDingdanFindKeywordShow;          //选择搜索方式item
    /**
     * Mirrors whether the search-type dropdown is open; the keyword label and its icon toggle it,
     * and picking any option closes it and sets this back to false.
     */
    private boolean isKeyworShow = false;
    @BindView(R.id.activity_my_dingdan_find_keyword_phone)
    TextView activityMyDingdanFindKeywordPhone;             //手机号
    @BindView(R.id.activity_my_dingdan_find_keyword_name)
    TextView activityMyDingdanFindKeywordName;              //收件人
    @BindView(R.id.activity_my_dingdan_find_keyword_card)
    TextView activityMyDingdanFindKeywordCard;              //订单号
    @BindView(R.id.activity_my_dingdan_find_wrap)
    RecyclerView activityMyDingdanFindWrap;                 //列表
    @BindView(R.id.activity_my_dingdan_find_smart)
    SmartRefreshLayout activityMyDingdanFindSmart;          //刷新
    private MyDingdanAdapter myDingdanAdapter;              //列表适配器
    private RefreshDialog refreshDialog;                    //加载框
    private DingDanListResponse dingDanListResponse = new DingDanListResponse();    //列表数据
    private boolean isStart = true;
    @BindView(R.id.activity_shopping_order_pay_type)
    RelativeLayout activityShoppingOrderPayType;            //支付方式item
    @BindView(R.id.activity_shopping_order_pay_type_show)
    LinearLayout activityShoppingOrderPayTypeShow;          //支付方式
    @BindView(R.id.activity_shopping_order_pay_type_show_recycle)
    RecyclerView activityShoppingOrderPayTypeShowRecycle;   //支付方式列表
    @BindView(R.id.activity_shopping_order_pay_type_show_buy)
    TextView activityShoppingOrderPayTypeShowBuy;           //支付
    @BindView(R.id.activity_shopping_order_pay_type_show_back)
    ImageView activityShoppingOrderPayTypeShowBack;         //取消支付
    @BindView(R.id.activity_shopping_order_pay_type_show_price)
    TextView activityShoppingOrderPayTypeShowPrice;         //支付费用
    private PayTypeAdapter payTypeAdapter;

    /**
     * Used as Message.what when the Alipay worker thread posts its result to mHandler, which
     * ignores any other message id.
     */
    private int SDK_PAY_FLAG = 1001;
    /**
     * Page requested next by load-more, which adds one to it. Refreshes, new searches and reloads
     * after an action set it to 1. getDingDanList subtracts one on an empty result.
     */
    private int pageNum = 1;
    /**
     * True for every first-page request and false only after load-more; it is passed to the
     * adapter with each result and decides whether the not-found toast is shown.
     */
    private Boolean isClean = true;         //是否是重新加载

    /**
     * Stays true until the first keyboard-driven layout change with a negative difference, so that
     * first change hides the password panel without re-showing the pay sheet.
     */
    private Boolean isFiret = true;

    /**
     * Also chooses which argument of getDingDanList carries the query: the third for order number,
     * the eighth for phone, the seventh for recipient, with the others sent as empty strings.
     */
    private int queryType = 0;            //0订单号 1手机 2收件人
    private String query;          //搜索内容

    /**
     * Replaced by the tapped row when Pay is pressed; its id is what every prepay and balance
     * request sends.
     */
    private DingDanListResponse.RowsBean payDingDan = new DingDanListResponse.RowsBean();    //支付选中的订单
    /**
     * Holds the code sent to the server and tested on Buy: 5 balance, 3 Alipay, 0 WeChat, matching
     * list positions 0, 1 and 2 in setPayTypeRecycle.
     */
    private int payPosition = 5;                //支付方式（默认余额支付）
    private List<String> payTypeList = new ArrayList<>();                   //支付方式list
    @BindView(R.id.activity_pay_password_edit)
    LinearLayout activityPayPasswordEdit;                   //密码框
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
    @BindView(R.id.activity_pay_password_edit_back)
    ImageView activityPayPasswordEditBack;                  //返回
    @BindView(R.id.activity_pay_password_edit_hide)
    EditText activityPayPasswordEditHide;                   //隐藏密码框
    /**
     * Payment id returned by the Alipay or WeChat prepay call. While set, an Alipay result or a
     * finish2 broadcast triggers payQuery; payQuery clears it so later signals do nothing.
     */
    private String billId;

    /**
     * Builds the presenter with this activity as its DingDanView, so presenter results arrive in
     * the callback methods below.
     */
    @Override
    protected DingDanPresenter createPresenter() {
        return new DingDanPresenter(this);
    }

    /**
     * Registered for the finish2 action in initView and unregistered in onDestroy; the broadcast
     * only prompts a status check for a payment already started here.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("onReceive","onReceive");
            // Without a stored billId there is no started payment to check, so the broadcast is
            // ignored.
            if (!TextUtils.isEmpty(billId)) {
                presenter.payQuery(user.getToken(), billId, payPosition);
            }
        }
    };

    /**
     * Hides the keyboard using the window token of the currently focused view; if nothing has
     * focus, nothing happens.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
            manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Pads the content view by how far the visible window stops short of the screen bottom, so the
     * bottom panels sit above the keyboard. Example: heightPixels 1920 and visible bottom 1200
     * gives diff 720 and bottom padding 720. A visible bottom equal to the screen height gives 0
     * and clears the padding.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                // heightPixels comes from the display metrics, while r.bottom is the visible frame
                // of this window; their difference is what the padding tracks.
                int height = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                int diff = height - r.bottom;
                if (diff != 0) {
                    // Padding is reset only when it changes, which avoids a new layout pass, and
                    // another callback, on every global layout.
                    if (contentView.getPaddingBottom() != diff) {
                        contentView.setPadding(0, 0, 0, diff);
                        // A negative diff means the visible frame reaches below heightPixels, for
                        // example 1794 against 1920 giving -126; the password panel and its hidden
                        // field are then hidden.
                        if (diff < 0) {   //说明已经隐藏虚拟按键 输入法启动
                            if (activityPayPasswordEdit != null) {
                                activityPayPasswordEdit.setVisibility(View.GONE);
                                activityPayPasswordEditHide.setVisibility(View.GONE);
                                // Skipped on the first such event only; after that, hiding the
                                // password panel brings the pay sheet back into view.
                                if (!isFiret) {
                                    activityShoppingOrderPayTypeShow.setVisibility(View.VISIBLE);
                                }
                                isFiret = false;
                            }
                        }
                    }
                } else {
                    // diff of zero means the window fills the screen, so any earlier padding is
                    // removed.
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    /**
     * Registers the layout listener and broadcast receiver, sets up the order list and its refresh
     * behaviour, wires the four row actions and the pay-type list, then connects the hidden
     * password field and the click listeners.
     */
    @Override
    public void initView() {
        View decorView = getWindow().getDecorView();
        View content = findViewById(android.R.id.content);
        // The listener is added to the decor view's tree observer and stays for the activity's
        // lifetime, since nothing here removes it.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(decorView, content));
        IntentFilter filter = new IntentFilter();
        // Only this action reaches the receiver; it must stay in step with whatever sends the
        // broadcast that follows a WeChat payment.
        filter.addAction("finish2");
        registerReceiver(receiver, filter);
        // A one-column vertical grid, so each order takes a full row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        activityMyDingdanFindWrap.setLayoutManager(layoutManager);
        activityMyDingdanFindWrap.addItemDecoration(new SpaceItemDecoration(1, 10, false, false, false));
        // The adapter starts from the rows of the empty response built at field initialisation;
        // later pages reach it through myDingdanAdapter.add, not through this field.
        myDingdanAdapter = new MyDingdanAdapter(getActivity(), dingDanListResponse.getRows(), 0);
        activityMyDingdanFindWrap.setAdapter(myDingdanAdapter);
        activityMyDingdanFindSmart.setEnableRefresh(true);
        activityMyDingdanFindSmart.setEnableLoadmore(true);
        // Blocks touches on the list while a refresh runs; load-more is turned off when the list
        // does not fill the screen.
        activityMyDingdanFindSmart.setDisableContentWhenRefresh(true);
        activityMyDingdanFindSmart.setEnableLoadmoreWhenContentNotFull(false);
        // Pull-to-refresh repeats the current search from page 1. The refresh indicator is closed
        // right away instead of waiting for the response.
        activityMyDingdanFindSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                isClean = true;
                // With no query entered yet, query is still null and is passed as it is.
                if (queryType == 0) {
                    presenter.getDingDanList(user.getToken(), "0", query, "", "", "", "", "", 1, 10);
                } else if (queryType == 1) {
                    presenter.getDingDanList(user.getToken(), "0", "", "", "", "", "", query, 1, 10);
                } else if (queryType == 2) {
                    presenter.getDingDanList(user.getToken(), "0", "", "", "", "", query, "", 1, 10);
                }
                // The refresh animation ends here, before the presenter answers; the results
                // appear later in getDingDanList.
                refreshlayout.finishRefresh();
            }
        });
        activityMyDingdanFindSmart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number moves ahead before the request; if that page comes back empty,
                // getDingDanList moves it back so the next load-more asks for the same page again.
                pageNum += 1;
                isClean = false;
                if (queryType == 0) {
                    presenter.getDingDanList(user.getToken(), "0", query, "", "", "", "", "", pageNum, 10);
                } else if (queryType == 1) {
                    presenter.getDingDanList(user.getToken(), "0", "", "", "", "", "", query, pageNum, 10);
                } else if (queryType == 2) {
                    presenter.getDingDanList(user.getToken(), "0", "", "", "", "", query, "", pageNum, 10);
                }
                // As with refresh, the load-more indicator is closed before any data arrives.
                refreshlayout.finishLoadmore();
            }
        });
        // Cancel asks for confirmation in a dialog that cannot be dismissed by back or an outside
        // tap; only OK sends the request, with the id turned into a string.
        myDingdanAdapter.setOnQXDDOnClickListener(new MyDingdanAdapter.OnQXDDOnClickListener() {
            @Override
            public void onQXDDOnClick(final DingDanListResponse.RowsBean currentDetail, int position) {
                final CommonDialog commonDialog = new CommonDialog(MyDingdanFindActivity.this);
                commonDialog.setCancelable(false);
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.show();
                commonDialog.setCancel("确定取消当前订单吗？", "确定", "取消", true);
                // The dialog is closed right after the request is sent; the list reloads later in
                // dingDanCancel when the server returns status 200.
                commonDialog.setBtnOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.dingDanCancel(user.getToken(), "" + currentDetail.getId());
                        commonDialog.dismiss();
                    }
                });
            }
        });
        // Pay remembers the row, shows the dim container at once and, 100 ms later, fills in the
        // price and slides the sheet up into place.
        myDingdanAdapter.setOnPayOnClickListener(new MyDingdanAdapter.OnPayOnClickListener() {
            @Override
            public void onPayOnClick(final DingDanListResponse.RowsBean currentDetail, int position) {
                payDingDan = currentDetail;
                // Stops any slide still running from an earlier open or close, so the new slide
                // starts from a known state.
                activityShoppingOrderPayTypeShow.clearAnimation();
                activityShoppingOrderPayType.setVisibility(View.VISIBLE);
                // Y moves from one full sheet height below its place (1.0) up to its place (0.0)
                // over 400 ms.
                final TranslateAnimation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f);
                ctrlAnimation.setDuration(400);
                // The delay lets the container become visible and lay out first, so the sheet's
                // own height is known when the relative slide starts.
                activityShoppingOrderPayTypeShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activityShoppingOrderPayTypeShowPrice.setText("￥" + currentDetail.getActualPrice());
                        activityShoppingOrderPayTypeShow.setVisibility(View.VISIBLE);
                        activityShoppingOrderPayTypeShow.startAnimation(ctrlAnimation);
                    }
                }, 100);
            }
        });
        // Confirm-receipt follows the same confirm-then-request pattern as cancel; the reload
        // happens in dingDanConfirm.
        myDingdanAdapter.setOnQrshOnClickListener(new MyDingdanAdapter.OnQrshOnClickListener() {
            @Override
            public void onQrshOnClick(final DingDanListResponse.RowsBean currentDetail, int position) {
                final CommonDialog commonDialog = new CommonDialog(MyDingdanFindActivity.this);
                commonDialog.setCancelable(false);
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.show();
                commonDialog.setCancel("确定已收到货吗？", "确定", "取消", true);
                commonDialog.setBtnOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.dingDanConfirm(user.getToken(), "" + currentDetail.getId());
                        commonDialog.dismiss();
                    }
                });
            }
        });
        // Refund also asks for confirmation first; unlike cancel and confirm, the id is passed
        // without turning it into a string.
        myDingdanAdapter.setOnTKOnClickListener(new MyDingdanAdapter.OnTKOnClickListener() {
            @Override
            public void onTKOnClick(final DingDanListResponse.RowsBean currentDetail, int position) {
                final CommonDialog commonDialog = new CommonDialog(MyDingdanFindActivity.this);
                commonDialog.setCancelable(false);
                commonDialog.setCanceledOnTouchOutside(false);
                commonDialog.show();
                commonDialog.setCancel("确定退款吗？", "确定", "取消", true);
                commonDialog.setBtnOkClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.dingdanRefund(user.getToken(), currentDetail.getId());
                        commonDialog.dismiss();
                    }
                });
            }
        });
        // Needs payTypeList and the pay-type views to be ready before onResume's wallet request
        // answers, because walletDetails writes into both.
        setPayTypeRecycle();
        // The six digit boxes only display text; the real input is the hidden EditText. Each
        // change copies one character into each of the first n boxes and clears the rest.
        activityPayPasswordEditHide.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Lengths above six match no branch, so the boxes keep their last state and no
                // further request is sent.
                String content = s.toString();
                if (content.length() == 0) {
                    activityPayPasswordEdit01.setText("");
                    activityPayPasswordEdit02.setText("");
                    activityPayPasswordEdit03.setText("");
                    activityPayPasswordEdit04.setText("");
                    activityPayPasswordEdit05.setText("");
                    activityPayPasswordEdit06.setText("");
                } else if (content.length() == 1) {
                    activityPayPasswordEdit01.setText(content);
                    activityPayPasswordEdit02.setText("");
                    activityPayPasswordEdit03.setText("");
                    activityPayPasswordEdit04.setText("");
                    activityPayPasswordEdit05.setText("");
                    activityPayPasswordEdit06.setText("");
                } else if (content.length() == 2) {
                    activityPayPasswordEdit01.setText(content.substring(0, 1));
                    activityPayPasswordEdit02.setText(content.substring(1, 2));
                    activityPayPasswordEdit03.setText("");
                    activityPayPasswordEdit04.setText("");
                    activityPayPasswordEdit05.setText("");
                    activityPayPasswordEdit06.setText("");
                } else if (content.length() == 3) {
                    activityPayPasswordEdit01.setText(content.substring(0, 1));
                    activityPayPasswordEdit02.setText(content.substring(1, 2));
                    activityPayPasswordEdit03.setText(content.substring(2, 3));
                    activityPayPasswordEdit04.setText("");
                    activityPayPasswordEdit05.setText("");
                    activityPayPasswordEdit06.setText("");
                } else if (content.length() == 4) {
                    activityPayPasswordEdit01.setText(content.substring(0, 1));
                    activityPayPasswordEdit02.setText(content.substring(1, 2));
                    activityPayPasswordEdit03.setText(content.substring(2, 3));
                    activityPayPasswordEdit04.setText(content.substring(3, 4));
                    activityPayPasswordEdit05.setText("");
                    activityPayPasswordEdit06.setText("");
                } else if (content.length() == 5) {
                    activityPayPasswordEdit01.setText(content.substring(0, 1));
                    activityPayPasswordEdit02.setText(content.substring(1, 2));
                    activityPayPasswordEdit03.setText(content.substring(2, 3));
                    activityPayPasswordEdit04.setText(content.substring(3, 4));
                    activityPayPasswordEdit05.setText(content.substring(4, 5));
                    activityPayPasswordEdit06.setText("");
                } else if (content.length() == 6) {
                    activityPayPasswordEdit01.setText(content.substring(0, 1));
                    activityPayPasswordEdit02.setText(content.substring(1, 2));
                    activityPayPasswordEdit03.setText(content.substring(2, 3));
                    activityPayPasswordEdit04.setText(content.substring(3, 4));
                    activityPayPasswordEdit05.setText(content.substring(4, 5));
                    activityPayPasswordEdit06.setText(content.substring(5, 6));

                    // The loading dialog is stored in the shared field and closes itself after
                    // 2000 ms if still showing; the delayed check reads the field when it runs, so
                    // it acts on whichever dialog is current then.
                    refreshDialog = new RefreshDialog(MyDingdanFindActivity.this);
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
                    // Sends the order id, pay type 5 and the MD5 hash of the six characters from
                    // MD5Utils, never the raw digits; the answer arrives in balance.
                    presenter.balance(user.getToken(), payDingDan.getId(), 5, MD5Utils.stringToMD5(content));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // All the clickable controls share this activity's onClick; the search box instead sends
        // keyboard actions to onEditorAction.
        activityMyDingdanFindBack.setOnClickListener(this);
        activityMyDingdanFindKeyword.setOnClickListener(this);
        activityMyDingdanFindKeywordImg.setOnClickListener(this);
        activityMyDingdanFindKeywordCard.setOnClickListener(this);
        activityMyDingdanFindKeywordName.setOnClickListener(this);
        activityMyDingdanFindKeywordPhone.setOnClickListener(this);
        activityMyDingdanFindEdit.setOnEditorActionListener(this);
        activityShoppingOrderPayTypeShowBack.setOnClickListener(this);
        activityShoppingOrderPayTypeShowBuy.setOnClickListener(this);
        activityPayPasswordEditBack.setOnClickListener(this);
    }

    /**
     * Dispatches on view id: back, toggling the search-type dropdown, picking a search type,
     * closing the pay sheet, Buy, and closing the password panel.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_my_dingdan_find_back:
                finishActivity();
                break;
            // The label and its icon share one case, so tapping either toggles the same dropdown.
            case R.id.activity_my_dingdan_find_keyword:
            case R.id.activity_my_dingdan_find_keyword_img:
                if (isKeyworShow) {
                    activityMyDingdanFindKeywordShow.setVisibility(View.GONE);
                    isKeyworShow = false;
                } else {
                    activityMyDingdanFindKeywordShow.setVisibility(View.VISIBLE);
                    isKeyworShow = true;
                }
                break;
            // Choosing a type always switches queryType and resets paging, even when the box is
            // empty; a search runs only if there is text.
            case R.id.activity_my_dingdan_find_keyword_card:
                activityMyDingdanFindKeywordShow.setVisibility(View.GONE);
                isKeyworShow = false;
                activityMyDingdanFindKeyword.setText("订单号");
                queryType = 0;
                pageNum = 1;
                isClean = true;
                query = activityMyDingdanFindEdit.getText().toString();
                // An empty box ends the click quietly here, unlike the keyboard search, which
                // shows a toast.
                if (TextUtils.isEmpty(query)) {
                    return;
                }
                // Each search type makes a new loading dialog that closes itself after two seconds
                // unless getDingDanList closes it first.
                refreshDialog = new RefreshDialog(this);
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
                // Order number is sent as the third argument, page 1, ten per page.
                presenter.getDingDanList(user.getToken(), "0", query, "", "", "", "", "", 1, 10);
                break;
            // Recipient search: queryType 2 and the query goes in the seventh argument.
            case R.id.activity_my_dingdan_find_keyword_name:
                activityMyDingdanFindKeywordShow.setVisibility(View.GONE);
                isKeyworShow = false;
                activityMyDingdanFindKeyword.setText("收件人");
                queryType = 2;
                pageNum = 1;
                isClean = true;
                query = activityMyDingdanFindEdit.getText().toString();
                if (TextUtils.isEmpty(query)) {
                    return;
                }
                refreshDialog = new RefreshDialog(this);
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
                presenter.getDingDanList(user.getToken(), "0", "", "", "", "", query, "", 1, 10);
                break;
            // Phone search: queryType 1 and the query goes in the eighth argument.
            case R.id.activity_my_dingdan_find_keyword_phone:
                activityMyDingdanFindKeywordShow.setVisibility(View.GONE);
                isKeyworShow = false;
                activityMyDingdanFindKeyword.setText("手机号");
                queryType = 1;
                pageNum = 1;
                isClean = true;
                query = activityMyDingdanFindEdit.getText().toString();
                if (TextUtils.isEmpty(query)) {
                    return;
                }
                refreshDialog = new RefreshDialog(this);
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
                presenter.getDingDanList(user.getToken(), "0", "", "", "", "", "", query, 1, 10);
                break;
            // Closing slides the sheet down over 400 ms and hides the container after 500 ms, so
            // the slide ends before the dim layer disappears.
            case R.id.activity_shopping_order_pay_type_show_back:
                activityShoppingOrderPayTypeShow.clearAnimation();
                // Y moves from its place (0.0) to one sheet height below (1.0).
                TranslateAnimation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 1.0f);
                ctrlAnimation.setDuration(400);
                // The view is set GONE before the animation starts; the slide is still drawn
                // because an animation started on the view runs even while it is gone.
                activityShoppingOrderPayTypeShow.setVisibility(View.GONE);
                activityShoppingOrderPayTypeShow.startAnimation(ctrlAnimation);
                activityShoppingOrderPayTypeShow.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activityShoppingOrderPayType.setVisibility(View.GONE);
                    }
                }, 500);
                break;
            // Buy acts on payPosition: balance opens the password entry, Alipay and WeChat ask the
            // presenter for prepay data, and any other value does nothing.
            case R.id.activity_shopping_order_pay_type_show_buy:
                if (payPosition == 5) {
                    activityPayPasswordEdit.setVisibility(View.VISIBLE);
                    activityPayPasswordEditHide.setVisibility(View.VISIBLE);
                    activityShoppingOrderPayTypeShow.setVisibility(View.GONE);
                    // Clearing the hidden field fires onTextChanged with length 0, which blanks
                    // the boxes too; the explicit clears below do the same again.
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
                    // WeChat: the answer comes back in prepayWX, which sends the request to the
                    // WeChat app.
                    presenter.prepayWX(user.getToken(), payDingDan.getId(), 0);
                }
                break;
            // Leaving the password panel hides it and its hidden field, shows the pay sheet again
            // and closes the keyboard; any digits typed stay in the field until the next Buy
            // clears them.
            case R.id.activity_pay_password_edit_back:
                activityPayPasswordEdit.setVisibility(View.GONE);
                activityPayPasswordEditHide.setVisibility(View.GONE);
                activityShoppingOrderPayTypeShow.setVisibility(View.VISIBLE);
                hideSoftKeyboard(this);
                break;
        }
    }

    /**
     * The wallet balance is requested again on every resume, so the balance label updates after
     * returning from another screen or a payment app.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.walletDetails(user.getToken());
    }

    /**
     * Fills the list with three fixed labels and maps each tapped position to the payPosition code
     * the server and Buy expect.
     */
    private void setPayTypeRecycle() {
        // getList2 replaces payTypeList with a new list, and the adapter below is built with that
        // same list object.
        getList2();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        activityShoppingOrderPayTypeShowRecycle.setLayoutManager(layoutManager);
        activityShoppingOrderPayTypeShowRecycle.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 0, false));
        payTypeAdapter = new PayTypeAdapter(this, payTypeList);
        activityShoppingOrderPayTypeShowRecycle.setAdapter(payTypeAdapter);
        // Positions outside 0 to 2 leave payPosition unchanged, but refresh still gets the tapped
        // position.
        payTypeAdapter.setOnCheckedClickListener(new PayTypeAdapter.OnCheckedOnClickListener() {
            @Override
            public void onCheckedClick(Integer currentDetail, int position) {
                if (position == 1) {
                    payPosition = 3;
                } else if (position == 0) {
                    payPosition = 5;
                } else if (position == 2) {
                    payPosition = 0;
                }
                payTypeAdapter.refresh(position);
            }
        });
    }

    /**
     * Position 0 starts with a zero balance placeholder; walletDetails later replaces just that
     * entry.
     */
    public void getList2() {
        payTypeList = new ArrayList<>();
        payTypeList.add("浙宝余额：￥0.00");
        payTypeList.add("支付宝");
        payTypeList.add("微信");
    }

    //显示键盘（输入法）
    public void showInput(final EditText editText) {
        // Focus must be on the hidden field first, or the keyboard's input would not reach it.
        editText.requestFocus();
        //调用系统输入法
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The flag value 1 is InputMethodManager.SHOW_IMPLICIT.
        inputManager.showSoftInput(editText, 1);
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * Layout resource for this screen; getRootId below names a view inside it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_dingdan_find;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_my_dingdan_find;
    }

    /**
     * Only the keyboard's search action is handled. It closes the keyboard and runs a page-1
     * search with the current queryType, and returning true marks the action as handled.
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            // Uses the focused view's window token; this line expects some view to have focus when
            // the search key is pressed.
            InputMethodManager imm = (InputMethodManager) activityMyDingdanFindEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // An empty query shows a toast and returns false, so the keyboard action is not
            // consumed and paging stays as it was.
            query = activityMyDingdanFindEdit.getText().toString();
            if (TextUtils.isEmpty(query)) {
                Toast.makeText(this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                return false;
            }
            // A new search always starts again from the first page and marks the result as a fresh
            // result.
            pageNum = 1;
            isClean = true;
            refreshDialog = new RefreshDialog(this);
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
            // queryType keeps the last chosen type, so typing and pressing search reuses it; the
            // default 0 searches by order number.
            if (queryType == 0) {
                presenter.getDingDanList(user.getToken(), "0", query, "", "", "", "", "", 1, 10);
            } else if (queryType == 1) {
                presenter.getDingDanList(user.getToken(), "0", "", "", "", "", "", query, 1, 10);
            } else if (queryType == 2) {
                presenter.getDingDanList(user.getToken(), "0", "", "", "", "", query, "", 1, 10);
            }
            return true;
        }
        return false;
    }

    /**
     * Receives every page of search results. It keeps the response, closes any loading dialog,
     * adjusts pageNum on an empty page, and passes the rows to the adapter with isClean.
     */
    @Override
    public void getDingDanList(DingDanListResponse response) {
        dingDanListResponse = response;
        if (refreshDialog != null && refreshDialog.isShowing()) {
            refreshDialog.dismiss();
        }
        // A null response, null rows or zero rows all count as empty.
        if (response == null || response.getRows() == null || response.getRows().size() == 0) {
            // Example: load-more raised pageNum from 2 to 3 and page 3 was empty, so it drops back
            // to 2 and the next load-more asks for page 3 again. After an empty first page it
            // becomes 0, and the next load-more asks for page 1.
            pageNum--;
            // The not-found toast appears only for first-page requests; an empty extra page is
            // silent.
            if (isClean) {
                ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, "未查询到订单");
            }
        }
        // Empty row lists are still passed on, so a fresh search with no matches reaches the
        // adapter with isClean true.
        if (response != null) {
            myDingdanAdapter.add(response.getRows(), isClean, 0);
        }
    }

    /**
     * Made during field initialisation on the main thread, so it uses the main looper and
     * handleMessage can touch views after the Alipay thread posts its result.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // The raw result map is wrapped in PayResult, but the outcome shown to the user always
            // comes from the server's payQuery, not from these values.
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // The sheet and its container are hidden without animation whatever the SDK
                // reported.
                activityShoppingOrderPayTypeShow.setVisibility(View.GONE);
                activityShoppingOrderPayType.setVisibility(View.GONE);
                // The status check goes ahead only if zfbPrepay stored a payment id.
                if (!TextUtils.isEmpty(billId)) {
                    presenter.payQuery(user.getToken(), billId, payPosition);
                }
            }
        }
    };

    /**
     * Launches Alipay with the signed order string from the prepay response, on a new thread; the
     * result goes back to mHandler as a SDK_PAY_FLAG message.
     */
    @Override
    public void zfbPrepay(final ZFBResponse response) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MyDingdanFindActivity.this);
                // payV2 blocks until the Alipay flow ends, which is why it runs off the main
                // thread; true asks the SDK to show its loading indicator.
                Map<String, String> result = alipay.payV2(response.getAliPayResult(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // A new plain thread is started for each payment attempt.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        // When this callback runs on the main thread, mHandler cannot handle the result until it
        // returns, so billId is set by the time handleMessage checks it.
        billId = response.getUnifyPayId();
        activityShoppingOrderPayTypeShow.setVisibility(View.GONE);
        activityShoppingOrderPayType.setVisibility(View.GONE);
    }

    /**
     * Shows the server's payment status message and then reloads the current search from page 1,
     * so the order's new state appears.
     */
    @Override
    public void payQuery(BaseResponse response) {
        // The success icon is chosen by comparing the message text with one fixed string; any
        // other text, including null, gets the failure icon.
        if ("支付成功".equals(response.getMsg())) {
            ToastMessage(R.mipmap.toast_succee, Toast.LENGTH_SHORT, response.getMsg());
        } else {
            ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, response.getMsg());
        }
        // Clearing the id makes repeated broadcasts or messages for the same payment do nothing.
        billId = null;
        pageNum = 1;
        isClean = true;
        if (queryType == 0) {
            presenter.getDingDanList(user.getToken(), "0", query, "", "", "", "", "", 1, 10);
        } else if (queryType == 1) {
            presenter.getDingDanList(user.getToken(), "0", "", "", "", "", "", query, 1, 10);
        } else if (queryType == 2) {
            presenter.getDingDanList(user.getToken(), "0", "", "", "", "", query, "", 1, 10);
        }
    }

    @Override
    public void orderComment(BaseResponse response) {
    }

    /**
     * On status 200 the current search reloads from page 1 and a success toast is shown; other
     * statuses only close the loading dialog.
     */
    @Override
    public void dingDanCancel(BaseResponse response) {
        if (refreshDialog.isShowing()) {
            refreshDialog.dismiss();
        }
        // Only status 200 counts as success; failures show no message here.
        if (response.getStatus() == 200) {
            pageNum = 1;
            isClean = true;
            if (queryType == 0) {
                presenter.getDingDanList(user.getToken(), "0", query, "", "", "", "", "", 1, 10);
            } else if (queryType == 1) {
                presenter.getDingDanList(user.getToken(), "0", "", "", "", "", "", query, 1, 10);
            } else if (queryType == 2) {
                presenter.getDingDanList(user.getToken(), "0", "", "", "", "", query, "", 1, 10);
            }
            ToastMessage(R.mipmap.toast_succee, Toast.LENGTH_SHORT, "取消成功");
        }
    }

    /**
     * Same flow as dingDanCancel: close the dialog, and on status 200 reload page 1 and show the
     * confirm-receipt toast.
     */
    @Override
    public void dingDanConfirm(BaseResponse response) {
        if (refreshDialog.isShowing()) {
            refreshDialog.dismiss();
        }
        if (response.getStatus() == 200) {
            pageNum = 1;
            isClean = true;
            if (queryType == 0) {
                presenter.getDingDanList(user.getToken(), "0", query, "", "", "", "", "", 1, 10);
            } else if (queryType == 1) {
                presenter.getDingDanList(user.getToken(), "0", "", "", "", "", "", query, 1, 10);
            } else if (queryType == 2) {
                presenter.getDingDanList(user.getToken(), "0", "", "", "", "", query, "", 1, 10);
            }
            ToastMessage(R.mipmap.toast_succee, Toast.LENGTH_SHORT, "确认收货成功");
        }
    }

    /**
     * Always slides the pay sheet away first. Then status 200 shows success and reloads the list.
     * Otherwise the toast says no payment password is set when user.getIsPayment() is 0, and shows
     * the server message in all other cases.
     */
    @Override
    public void balance(BaseResponse response) {
        activityShoppingOrderPayTypeShow.clearAnimation();
        // Same downward slide as the sheet's back button: 400 ms, with the container hidden after
        // 500 ms.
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
        // The no-password message depends on the user's stored flag, not on the response, and is
        // shown only when the status is not 200.
        if (response.getStatus() == 200) {
            ToastMessage(R.mipmap.toast_succee, Toast.LENGTH_SHORT, "支付成功");
            pageNum = 1;
            isClean = true;
            if (queryType == 0) {
                presenter.getDingDanList(user.getToken(), "0", query, "", "", "", "", "", 1, 10);
            } else if (queryType == 1) {
                presenter.getDingDanList(user.getToken(), "0", "", "", "", "", "", query, 1, 10);
            } else if (queryType == 2) {
                presenter.getDingDanList(user.getToken(), "0", "", "", "", "", query, "", 1, 10);
            }
        } else if (user.getIsPayment() == 0) {
            // Reached only for a non-200 status when the user's getIsPayment() is 0.
            ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, "未设置支付密码");
        } else {
            ToastMessage(R.mipmap.toast_x, Toast.LENGTH_SHORT, response.getMsg());
        }
    }

    /**
     * Writes the wallet total into the first pay-type label and hands the list back to the
     * adapter, so the balance option shows the current amount.
     */
    @Override
    public void walletDetails(WalletResponse response) {
        // The label shows the sum of money and giveMoney, combined with add; this expects
        // payTypeList to already hold an entry at index 0, which getList2 provides.
        payTypeList.set(0, "浙宝余额：￥" + response.getMoney().add(response.getGiveMoney()).toString());
        payTypeAdapter.add(payTypeList, true);
    }

    /**
     * Same flow as cancel and confirm: close the dialog, and on status 200 reload page 1 and show
     * the refund-request toast.
     */
    @Override
    public void dingdanRefund(BaseResponse response) {
        if (refreshDialog.isShowing()) {
            refreshDialog.dismiss();
        }
        if (response.getStatus() == 200) {
            pageNum = 1;
            isClean = true;
            if (queryType == 0) {
                presenter.getDingDanList(user.getToken(), "0", query, "", "", "", "", "", 1, 10);
            } else if (queryType == 1) {
                presenter.getDingDanList(user.getToken(), "0", "", "", "", "", "", query, 1, 10);
            } else if (queryType == 2) {
                presenter.getDingDanList(user.getToken(), "0", "", "", "", "", query, "", 1, 10);
            }
            ToastMessage(R.mipmap.toast_succee, Toast.LENGTH_SHORT, "申请退款成功");
        }
    }

    /**
     * Builds a WeChat PayReq from the prepay response and sends it to the WeChat app, then stores
     * billId and hides the pay sheet; the result comes back later through the finish2 broadcast.
     */
    @Override
    public void prepayWX(WXResponse response) {
        // Stores the app id in the shared static Constant.WX_APPID before the API is created and
        // registered with the same id.
        Constant.WX_APPID = response.getWxPayResult().getAppId();
        IWXAPI msgApi = WXAPIFactory.createWXAPI(MyDingdanFindActivity.this, response.getWxPayResult().getAppId());
        msgApi.registerApp(response.getWxPayResult().getAppId());
        PayReq request = new PayReq();
        request.appId = response.getWxPayResult().getAppId();
        request.partnerId = response.getWxPayResult().getPartnerId();
        request.prepayId = response.getWxPayResult().getPrepayId();
        // The package value is the fixed string the WeChat SDK expects for app payments; the other
        // fields are copied straight from the server's signed prepay data.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = response.getWxPayResult().getNonceStr();
        request.timeStamp = response.getWxPayResult().getTimeStamp();
        request.sign = response.getWxPayResult().getSign();
        // sendReq only hands the request to WeChat; billId is stored afterwards, before any
        // broadcast can be handled on the main thread.
        msgApi.sendReq(request);
        billId = response.getUnifyPayId();
        activityShoppingOrderPayTypeShow.setVisibility(View.GONE);
        activityShoppingOrderPayType.setVisibility(View.GONE);
        MyApp.PayType = 2;
    }

    /**
     * Unregisters the receiver registered in initView; the two calls must stay paired, because
     * unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

}
