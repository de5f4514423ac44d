/*
 * Connects AddAddressActivity's fields to the views in its layout. The constructor looks up each
 * view by id in the given source view and assigns it, and unbind clears all of them again. An
 * instance can be unbound only once.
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

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and it names the field from the description string.
    target.activityAddressListBack = Utils.findRequiredViewAsType(source, R.id.activity_address_list_back, "field 'activityAddressListBack'", LinearLayout.class);
    target.addAddressName = Utils.findRequiredViewAsType(source, R.id.add_address_name, "field 'addAddressName'", EditText.class);
    target.addAddressPhone = Utils.findRequiredViewAsType(source, R.id.add_address_phone, "field 'addAddressPhone'", EditText.class);
    target.addAddressCity = Utils.findRequiredViewAsType(source, R.id.add_address_city, "field 'addAddressCity'", TextView.class);
    target.addAddressText = Utils.findRequiredViewAsType(source, R.id.add_address_text, "field 'addAddressText'", EditText.class);
    target.activityAddressListAdd = Utils.findRequiredViewAsType(source, R.id.activity_address_list_add, "field 'activityAddressListAdd'", TextView.class);
    target.activityAddressListTitle = Utils.findRequiredViewAsType(source, R.id.activity_address_list_title, "field 'activityAddressListTitle'", TextView.class);
    target.activityAddressListUse = Utils.findRequiredViewAsType(source, R.id.activity_address_list_use, "field 'activityAddressListUse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and fails with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the view tree, so the views can be
    // garbage collected.
    target.activityAddressListBack = null;
    target.addAddressName = null;
    target.addAddressPhone = null;
    target.addAddressCity = null;
    target.addAddressText = null;
    target.activityAddressListAdd = null;
    target.activityAddressListTitle = null;
    target.activityAddressListUse = null;

    // Clearing target is what marks this binding as already unbound.
    this.target = null;
  }
}
