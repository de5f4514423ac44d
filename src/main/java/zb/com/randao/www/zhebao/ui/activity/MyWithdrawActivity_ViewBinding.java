/*
 * Binds every view field of MyWithdrawActivity to its layout view and later clears them. The
 * constructor must run after the activity's layout is in place, because each lookup searches the
 * given source view by id and requires the view to exist with the stated type. The target
 * reference is shared state: the constructor sets it and unbind clears it, so a binding instance
 * can be unbound only once.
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

import com.wang.avi.AVLoadingIndicatorView;

import zb.com.randao.www.zhebao.R;

/**
 * The generic bound lets one binding class also serve subclasses of MyWithdrawActivity, since it
 * only writes fields they inherit.
 */
public class MyWithdrawActivity_ViewBinding<T extends MyWithdrawActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread because it reads the view hierarchy directly.
   */
  @UiThread
  public MyWithdrawActivity_ViewBinding(T target, View source) {
    // The target is stored first so unbind can reach the same instance later.
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted text names the field in that error; so the layout and these declared types
    // must change together.
    target.activityMyWithdrawBack = Utils.findRequiredViewAsType(source, R.id.activity_my_withdraw_back, "field 'activityMyWithdrawBack'", LinearLayout.class);
    target.myWithdrawRule = Utils.findRequiredViewAsType(source, R.id.my_withdraw_rule, "field 'myWithdrawRule'", TextView.class);
    target.myWithdrawTypeName = Utils.findRequiredViewAsType(source, R.id.my_withdraw_type_name, "field 'myWithdrawTypeName'", TextView.class);
    target.myWithdrawType = Utils.findRequiredViewAsType(source, R.id.my_withdraw_type, "field 'myWithdrawType'", LinearLayout.class);
    target.myWithdrawPrice = Utils.findRequiredViewAsType(source, R.id.my_withdraw_price, "field 'myWithdrawPrice'", EditText.class);
    target.myWithdrawRealPrice = Utils.findRequiredViewAsType(source, R.id.my_withdraw_real_price, "field 'myWithdrawRealPrice'", TextView.class);
    target.myWithdrawRuleMax = Utils.findRequiredViewAsType(source, R.id.my_withdraw_rule_max, "field 'myWithdrawRuleMax'", TextView.class);
    target.myRechargeTypeShowBack = Utils.findRequiredViewAsType(source, R.id.my_recharge_type_show_back, "field 'myRechargeTypeShowBack'", ImageView.class);
    target.myRechargeTypeShowCard = Utils.findRequiredViewAsType(source, R.id.my_recharge_type_show_card, "field 'myRechargeTypeShowCard'", RecyclerView.class);
    target.myRechargeTypeShow = Utils.findRequiredViewAsType(source, R.id.my_recharge_type_show, "field 'myRechargeTypeShow'", LinearLayout.class);
    target.myRechargeTypeSelect = Utils.findRequiredViewAsType(source, R.id.my_recharge_type_select, "field 'myRechargeTypeSelect'", RelativeLayout.class);
    // The password panel binds six separate digit TextViews, 01 to 06, plus one EditText.
    target.activityPayPasswordEditBack = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_back, "field 'activityPayPasswordEditBack'", ImageView.class);
    target.activityPayPasswordEdit01 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_01, "field 'activityPayPasswordEdit01'", TextView.class);
    target.activityPayPasswordEdit02 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_02, "field 'activityPayPasswordEdit02'", TextView.class);
    target.activityPayPasswordEdit03 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_03, "field 'activityPayPasswordEdit03'", TextView.class);
    target.activityPayPasswordEdit04 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_04, "field 'activityPayPasswordEdit04'", TextView.class);
    target.activityPayPasswordEdit05 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_05, "field 'activityPayPasswordEdit05'", TextView.class);
    target.activityPayPasswordEdit06 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_06, "field 'activityPayPasswordEdit06'", TextView.class);
    // Among these bindings, only this view and myWithdrawPrice are EditText.
    target.activityPayPasswordEditHide = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_hide, "field 'activityPayPasswordEditHide'", EditText.class);
    target.activityPayPasswordEdit = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit, "field 'activityPayPasswordEdit'", LinearLayout.class);
    target.myRechargePasswordShow = Utils.findRequiredViewAsType(source, R.id.my_recharge_password_show, "field 'myRechargePasswordShow'", RelativeLayout.class);
    target.myWithdrawAffirm = Utils.findRequiredViewAsType(source, R.id.my_withdraw_affirm, "field 'myWithdrawAffirm'", TextView.class);
    // The loading indicator comes from an external view library; its class must match the layout
    // tag or the lookup fails.
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.aviShow = Utils.findRequiredViewAsType(source, R.id.avi_show, "field 'aviShow'", RelativeLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version, which the CallSuper annotation
   * enforces in lint.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails fast here instead of quietly nulling fields on a stale reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is set to null so that the activity no longer points at views once it is torn
    // down.
    target.activityMyWithdrawBack = null;
    target.myWithdrawRule = null;
    target.myWithdrawTypeName = null;
    target.myWithdrawType = null;
    target.myWithdrawPrice = null;
    target.myWithdrawRealPrice = null;
    target.myWithdrawRuleMax = null;
    target.myRechargeTypeShowBack = null;
    target.myRechargeTypeShowCard = null;
    target.myRechargeTypeShow = null;
    target.myRechargeTypeSelect = null;
    target.activityPayPasswordEditBack = null;
    target.activityPayPasswordEdit01 = null;
    target.activityPayPasswordEdit02 = null;
    target.activityPayPasswordEdit03 = null;
    target.activityPayPasswordEdit04 = null;
    target.activityPayPasswordEdit05 = null;
    target.activityPayPasswordEdit06 = null;
    target.activityPayPasswordEditHide = null;
    target.activityPayPasswordEdit = null;
    target.myRechargePasswordShow = null;
    target.myWithdrawAffirm = null;
    target.avi = null;
    target.aviShow = null;

    // Clearing the target is what makes any later unbind call hit the guard above.
    this.target = null;
  }
}
