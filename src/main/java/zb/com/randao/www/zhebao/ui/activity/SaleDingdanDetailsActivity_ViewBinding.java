/*
 * Connects SaleDingdanDetailsActivity's view fields to the views in its layout, and later clears
 * them. The constructor finds each field's id under the source view and casts the view to the
 * field's type. findRequiredViewAsType fails when a view is missing or of the wrong type, and the
 * quoted field description is used in that error. unbind sets every bound field to null and then
 * drops the target, so the instance can be unbound only once.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zb.com.randao.www.zhebao.R;

public class SaleDingdanDetailsActivity_ViewBinding<T extends SaleDingdanDetailsActivity> implements Unbinder {
  /**
   * The target is held from construction until unbind clears it, and its null value marks the
   * bindings as released.
   */
  protected T target;

  /**
   * This must run on the UI thread, after source holds the inflated layout, because every lookup
   * is made under that view.
   */
  @UiThread
  public SaleDingdanDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a layout without one of these ids fails here instead of leaving
    // a field null for later use.
    target.activitySaleDengdanDetailsBack = Utils.findRequiredViewAsType(source, R.id.activity_sale_dengdan_details_back, "field 'activitySaleDengdanDetailsBack'", LinearLayout.class);
    target.activitySaleDengdanDetailsStatusName = Utils.findRequiredViewAsType(source, R.id.activity_sale_dengdan_details_status_name, "field 'activitySaleDengdanDetailsStatusName'", TextView.class);
    target.activitySaleDengdanDetailsStatusTime = Utils.findRequiredViewAsType(source, R.id.activity_sale_dengdan_details_status_time, "field 'activitySaleDengdanDetailsStatusTime'", TextView.class);
    target.activitySaleDengdanDetailsTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_sale_dengdan_details_total_price, "field 'activitySaleDengdanDetailsTotalPrice'", TextView.class);
    target.activityDengdanDetailsContent = Utils.findRequiredViewAsType(source, R.id.activity_dengdan_details_content, "field 'activityDengdanDetailsContent'", LinearLayout.class);
    target.activitySaleDengdanDetailsCause = Utils.findRequiredViewAsType(source, R.id.activity_sale_dengdan_details_cause, "field 'activitySaleDengdanDetailsCause'", TextView.class);
    target.activitySaleDengdanPrice = Utils.findRequiredViewAsType(source, R.id.activity_sale_dengdan_price, "field 'activitySaleDengdanPrice'", TextView.class);
    target.activitySaleDengdanApplyTime = Utils.findRequiredViewAsType(source, R.id.activity_sale_dengdan_apply_time, "field 'activitySaleDengdanApplyTime'", TextView.class);
    target.activitySaleDengdanSerialNumber = Utils.findRequiredViewAsType(source, R.id.activity_sale_dengdan_serial_number, "field 'activitySaleDengdanSerialNumber'", TextView.class);
    target.activitySaleDengdanBackExpressage = Utils.findRequiredViewAsType(source, R.id.activity_sale_dengdan_back_expressage, "field 'activitySaleDengdanBackExpressage'", TextView.class);
    target.activitySaleDengdanBackCard = Utils.findRequiredViewAsType(source, R.id.activity_sale_dengdan_back_card, "field 'activitySaleDengdanBackCard'", TextView.class);
    // Both status blocks are bound so the activity can switch between them on the cancel option.
    target.activitySaleDengdanDetailsStatusSelect01 = Utils.findRequiredViewAsType(source, R.id.activity_sale_dengdan_details_status_select_01, "field 'activitySaleDengdanDetailsStatusSelect01'", LinearLayout.class);
    target.activitySaleDengdanDetailsStatusName02 = Utils.findRequiredViewAsType(source, R.id.activity_sale_dengdan_details_status_name_02, "field 'activitySaleDengdanDetailsStatusName02'", TextView.class);
    target.activitySaleDengdanDetailsStatusSelect02 = Utils.findRequiredViewAsType(source, R.id.activity_sale_dengdan_details_status_select_02, "field 'activitySaleDengdanDetailsStatusSelect02'", LinearLayout.class);
    target.activitySaleDengdanDetailsHandleNote = Utils.findRequiredViewAsType(source, R.id.activity_sale_dengdan_details_handleNote, "field 'activitySaleDengdanDetailsHandleNote'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is copied to a local before the check, so the fields below are cleared on the
    // same object the check passed for.
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is cleared here, so the activity holds no views after
    // unbinding.
    target.activitySaleDengdanDetailsBack = null;
    target.activitySaleDengdanDetailsStatusName = null;
    target.activitySaleDengdanDetailsStatusTime = null;
    target.activitySaleDengdanDetailsTotalPrice = null;
    target.activityDengdanDetailsContent = null;
    target.activitySaleDengdanDetailsCause = null;
    target.activitySaleDengdanPrice = null;
    target.activitySaleDengdanApplyTime = null;
    target.activitySaleDengdanSerialNumber = null;
    target.activitySaleDengdanBackExpressage = null;
    target.activitySaleDengdanBackCard = null;
    target.activitySaleDengdanDetailsStatusSelect01 = null;
    target.activitySaleDengdanDetailsStatusName02 = null;
    target.activitySaleDengdanDetailsStatusSelect02 = null;
    target.activitySaleDengdanDetailsHandleNote = null;

    // Dropping the target last lets the guard above detect a repeated call.
    this.target = null;
  }
}
