/*
 * Connects SelectLogisticsActivity's three annotated view fields to their views under the given
 * root, and nulls them again on unbind, which works only once per binding.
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

public class SelectLogisticsActivity_ViewBinding<T extends SelectLogisticsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectLogisticsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup casts the view with that id to the field's type and throws, naming the field, if
    // the layout lacks it.
    target.activityLogisticsBack = Utils.findRequiredViewAsType(source, R.id.activity_logistics_back, "field 'activityLogisticsBack'", LinearLayout.class);
    target.activityLogisticsTitle = Utils.findRequiredViewAsType(source, R.id.activity_logistics_title, "field 'activityLogisticsTitle'", TextView.class);
    target.activitySelectLogisticsRecycle = Utils.findRequiredViewAsType(source, R.id.activity_select_logistics_recycle, "field 'activitySelectLogisticsRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityLogisticsBack = null;
    target.activityLogisticsTitle = null;
    target.activitySelectLogisticsRecycle = null;

    this.target = null;
  }
}
