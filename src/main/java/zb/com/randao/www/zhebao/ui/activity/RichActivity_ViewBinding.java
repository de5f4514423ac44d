/*
 * Binds RichActivity's back image and RecyclerView fields by id and clears them on unbind. The
 * constructor fills both fields from the source view, and unbind nulls them and drops the target,
 * so a second unbind throws.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zb.com.randao.www.zhebao.R;

public class RichActivity_ViewBinding<T extends RichActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RichActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if either view is missing or has the wrong type.
    target.activityRichBack = Utils.findRequiredViewAsType(source, R.id.activity_rich_back, "field 'activityRichBack'", ImageView.class);
    target.activityRichRecycle = Utils.findRequiredViewAsType(source, R.id.activity_rich_recycle, "field 'activityRichRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityRichBack = null;
    target.activityRichRecycle = null;

    this.target = null;
  }
}
