/*
 * Fills the back-button LinearLayout and the RecyclerView of MySetPhoneActivity by looking up
 * their ids under a source view, and clears both on unbind.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zb.com.randao.www.zhebao.R;

public class MySetPhoneActivity_ViewBinding<T extends MySetPhoneActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MySetPhoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.activityMySetPhoneBack = Utils.findRequiredViewAsType(source, R.id.activity_my_set_phone_back, "field 'activityMySetPhoneBack'", LinearLayout.class);
    target.activityMySetPhoneRecycle = Utils.findRequiredViewAsType(source, R.id.activity_my_set_phone_recycle, "field 'activityMySetPhoneRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityMySetPhoneBack = null;
    target.activityMySetPhoneRecycle = null;

    this.target = null;
  }
}
