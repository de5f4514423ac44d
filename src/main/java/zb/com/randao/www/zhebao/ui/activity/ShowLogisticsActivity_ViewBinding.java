/*
 * Binds the logistics screen's five view fields by looking up each ID in the given view hierarchy,
 * and clears them again on unbind. The constructor must run on the UI thread after the layout is
 * inflated. Every lookup is required, so a missing view or one of another type stops binding with
 * an exception that names the field. Calling unbind a second time throws, because target is
 * already null by then.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zb.com.randao.www.zhebao.R;

public class ShowLogisticsActivity_ViewBinding<T extends ShowLogisticsActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public ShowLogisticsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.activityShowLogisticsBack = Utils.findRequiredViewAsType(source, R.id.activity_show_logistics_back, "field 'activityShowLogisticsBack'", LinearLayout.class);
    target.activityShowLogisticsTitle = Utils.findRequiredViewAsType(source, R.id.activity_show_logistics_title, "field 'activityShowLogisticsTitle'", TextView.class);
    target.activityShowLogisticsName = Utils.findRequiredViewAsType(source, R.id.activity_show_logistics_name, "field 'activityShowLogisticsName'", TextView.class);
    target.activityShowLogisticsCode = Utils.findRequiredViewAsType(source, R.id.activity_show_logistics_code, "field 'activityShowLogisticsCode'", TextView.class);
    target.activityShowLogisticsRecycle = Utils.findRequiredViewAsType(source, R.id.activity_show_logistics_recycle, "field 'activityShowLogisticsRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityShowLogisticsBack = null;
    target.activityShowLogisticsTitle = null;
    target.activityShowLogisticsName = null;
    target.activityShowLogisticsCode = null;
    target.activityShowLogisticsRecycle = null;

    this.target = null;
  }
}
