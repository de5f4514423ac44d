/*
 * Connects the views of a MyDingdanActivity layout to fields on that activity and later lets them
 * go. The constructor finds each view by resource id under a single source view, checks its class
 * and stores it in the matching field on the target. unbind then sets every one of those fields to
 * null and drops the target. Binding has to happen before the activity reads any of these fields,
 * and unbind can run only once per binding object, because a second call throws.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zb.com.randao.www.zhebao.R;

/**
 * The generic bound lets a subclass of MyDingdanActivity reuse this binding, since every field it
 * writes is declared on MyDingdanActivity.
 */
public class MyDingdanActivity_ViewBinding<T extends MyDingdanActivity> implements Unbinder {
  /**
   * Refers to the activity while the bindings are live and becomes null after unbind, which is how
   * a repeated unbind is caught.
   */
  protected T target;

  /**
   * Runs on the main thread because it walks the view hierarchy under source. Every lookup is
   * required: findRequiredViewAsType throws when an id is absent from source or the view found
   * there is not of the stated class. The error message names the quoted field, so one missing
   * view fails the whole binding rather than leaving a null field.
   */
  @UiThread
  public MyDingdanActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.activityMyDingdanBack = Utils.findRequiredViewAsType(source, R.id.activity_my_dingdan_back, "field 'activityMyDingdanBack'", LinearLayout.class);
    target.activityMyDingdanFind = Utils.findRequiredViewAsType(source, R.id.activity_my_dingdan_find, "field 'activityMyDingdanFind'", ImageView.class);
    target.myDingdanAll = Utils.findRequiredViewAsType(source, R.id.my_dingdan_all, "field 'myDingdanAll'", TextView.class);
    target.myDingdanDfk = Utils.findRequiredViewAsType(source, R.id.my_dingdan_dfk, "field 'myDingdanDfk'", TextView.class);
    target.myDingdanPhz = Utils.findRequiredViewAsType(source, R.id.my_dingdan_phz, "field 'myDingdanPhz'", TextView.class);
    target.myDingdanYfh = Utils.findRequiredViewAsType(source, R.id.my_dingdan_yfh, "field 'myDingdanYfh'", TextView.class);
    target.myDingdanYwc = Utils.findRequiredViewAsType(source, R.id.my_dingdan_ywc, "field 'myDingdanYwc'", TextView.class);
    target.myDingdanYqx = Utils.findRequiredViewAsType(source, R.id.my_dingdan_yqx, "field 'myDingdanYqx'", TextView.class);
    target.myDingdanWrap = Utils.findRequiredViewAsType(source, R.id.my_dingdan_wrap, "field 'myDingdanWrap'", RecyclerView.class);
    target.myDingdanSmart = Utils.findRequiredViewAsType(source, R.id.my_dingdan_smart, "field 'myDingdanSmart'", SmartRefreshLayout.class);
    target.myDingdanBottomAll = Utils.findRequiredViewAsType(source, R.id.my_dingdan_bottom_all, "field 'myDingdanBottomAll'", TextView.class);
    target.myDingdanBottomTaobao = Utils.findRequiredViewAsType(source, R.id.my_dingdan_bottom_taobao, "field 'myDingdanBottomTaobao'", TextView.class);
    target.myDingdanBottomOther = Utils.findRequiredViewAsType(source, R.id.my_dingdan_bottom_other, "field 'myDingdanBottomOther'", TextView.class);
    // The payment-type panel, its price text, its list and its buy button are looked up under the
    // same source as the order list. The inflated layout must therefore contain these ids as well.
    target.activityShoppingOrderPayTypeShowBack = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_pay_type_show_back, "field 'activityShoppingOrderPayTypeShowBack'", ImageView.class);
    target.activityShoppingOrderPayTypeShowPrice = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_pay_type_show_price, "field 'activityShoppingOrderPayTypeShowPrice'", TextView.class);
    target.activityShoppingOrderPayTypeShowRecycle = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_pay_type_show_recycle, "field 'activityShoppingOrderPayTypeShowRecycle'", RecyclerView.class);
    target.activityShoppingOrderPayTypeShowBuy = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_pay_type_show_buy, "field 'activityShoppingOrderPayTypeShowBuy'", TextView.class);
    target.activityShoppingOrderPayTypeShow = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_pay_type_show, "field 'activityShoppingOrderPayTypeShow'", LinearLayout.class);
    target.activityShoppingOrderPayType = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_pay_type, "field 'activityShoppingOrderPayType'", RelativeLayout.class);
    // The six numbered password TextViews and the hidden EditText are bound separately. Any code
    // that pairs them relies on all seven being present in the layout.
    target.activityPayPasswordEditBack = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_back, "field 'activityPayPasswordEditBack'", ImageView.class);
    target.activityPayPasswordEdit01 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_01, "field 'activityPayPasswordEdit01'", TextView.class);
    target.activityPayPasswordEdit02 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_02, "field 'activityPayPasswordEdit02'", TextView.class);
    target.activityPayPasswordEdit03 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_03, "field 'activityPayPasswordEdit03'", TextView.class);
    target.activityPayPasswordEdit04 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_04, "field 'activityPayPasswordEdit04'", TextView.class);
    target.activityPayPasswordEdit05 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_05, "field 'activityPayPasswordEdit05'", TextView.class);
    target.activityPayPasswordEdit06 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_06, "field 'activityPayPasswordEdit06'", TextView.class);
    target.activityPayPasswordEditHide = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_hide, "field 'activityPayPasswordEditHide'", EditText.class);
    target.activityPayPasswordEdit = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit, "field 'activityPayPasswordEdit'", LinearLayout.class);
    // This field keeps an underscore name, unlike the rest. The quoted text is used only in the
    // failure message, so it repeats the field name exactly as spelled.
    target.my_dingdan_dpj = Utils.findRequiredViewAsType(source, R.id.my_dingdan_dpj, "field 'my_dingdan_dpj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and throws IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the view fields lets the views be collected even while something still holds the
    // activity. After this point the activity must not touch any of these fields.
    target.activityMyDingdanBack = null;
    target.activityMyDingdanFind = null;
    target.myDingdanAll = null;
    target.myDingdanDfk = null;
    target.myDingdanPhz = null;
    target.myDingdanYfh = null;
    target.myDingdanYwc = null;
    target.myDingdanYqx = null;
    target.myDingdanWrap = null;
    target.myDingdanSmart = null;
    target.myDingdanBottomAll = null;
    target.myDingdanBottomTaobao = null;
    target.myDingdanBottomOther = null;
    target.activityShoppingOrderPayTypeShowBack = null;
    target.activityShoppingOrderPayTypeShowPrice = null;
    target.activityShoppingOrderPayTypeShowRecycle = null;
    target.activityShoppingOrderPayTypeShowBuy = null;
    target.activityShoppingOrderPayTypeShow = null;
    target.activityShoppingOrderPayType = null;
    target.activityPayPasswordEditBack = null;
    target.activityPayPasswordEdit01 = null;
    target.activityPayPasswordEdit02 = null;
    target.activityPayPasswordEdit03 = null;
    target.activityPayPasswordEdit04 = null;
    target.activityPayPasswordEdit05 = null;
    target.activityPayPasswordEdit06 = null;
    target.activityPayPasswordEditHide = null;
    target.activityPayPasswordEdit = null;
    target.my_dingdan_dpj = null;

    // Cleared last, after all fields are nulled, so the guard above only trips on a call that
    // comes after a finished unbind.
    this.target = null;
  }
}
