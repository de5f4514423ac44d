/*
 * Connects LogisticsActivity's view fields to the views of its layout, then disconnects them. The
 * constructor finds each view by id in the source view and assigns it to the target field, cast to
 * that field's type. unbind nulls the same fields and drops the target, and it throws if called
 * again.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zb.com.randao.www.zhebao.R;

public class LogisticsActivity_ViewBinding<T extends LogisticsActivity> implements Unbinder {

  /**
   * Null after unbind; that null is what the guard in unbind checks.
   */
  protected T target;

  @UiThread
  public LogisticsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each view is required, so a view that is missing or of the wrong type fails here, while the
    // screen is being built, not later on use.
    target.activityLogisticsBack = Utils.findRequiredViewAsType(source, R.id.activity_logistics_back, "field 'activityLogisticsBack'", LinearLayout.class);
    target.activityLogisticsTitle = Utils.findRequiredViewAsType(source, R.id.activity_logistics_title, "field 'activityLogisticsTitle'", TextView.class);
    target.activityLogisticsNameText = Utils.findRequiredViewAsType(source, R.id.activity_logistics_name_text, "field 'activityLogisticsNameText'", TextView.class);
    target.activityLogisticsName = Utils.findRequiredViewAsType(source, R.id.activity_logistics_name, "field 'activityLogisticsName'", LinearLayout.class);
    target.activityLogisticsCard = Utils.findRequiredViewAsType(source, R.id.activity_logistics_card, "field 'activityLogisticsCard'", EditText.class);
    target.activityLogisticsSubmit = Utils.findRequiredViewAsType(source, R.id.activity_logistics_submit, "field 'activityLogisticsSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a double unbind from passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityLogisticsBack = null;
    target.activityLogisticsTitle = null;
    target.activityLogisticsNameText = null;
    target.activityLogisticsName = null;
    target.activityLogisticsCard = null;
    target.activityLogisticsSubmit = null;

    this.target = null;
  }
}
