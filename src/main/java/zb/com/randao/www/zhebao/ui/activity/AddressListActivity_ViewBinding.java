/*
 * Butter Knife view binding for AddressListActivity: the constructor fills the back button, add
 * button and RecyclerView fields from the source view, and unbind sets them back to null.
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

public class AddressListActivity_ViewBinding<T extends AddressListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddressListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view has the wrong
    // type.
    target.activityAddressListBack = Utils.findRequiredViewAsType(source, R.id.activity_address_list_back, "field 'activityAddressListBack'", LinearLayout.class);
    target.activityAddressListAdd = Utils.findRequiredViewAsType(source, R.id.activity_address_list_add, "field 'activityAddressListAdd'", TextView.class);
    target.activityAddressListRecycle = Utils.findRequiredViewAsType(source, R.id.activity_address_list_recycle, "field 'activityAddressListRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityAddressListBack = null;
    target.activityAddressListAdd = null;
    target.activityAddressListRecycle = null;

    this.target = null;
  }
}
