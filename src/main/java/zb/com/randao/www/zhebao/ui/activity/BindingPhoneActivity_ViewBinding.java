/*
 * Butter Knife view binding for BindingPhoneActivity: the constructor assigns the back button,
 * name label, phone and code fields, get-code button and register button from the source view, and
 * unbind nulls them all.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zb.com.randao.www.zhebao.R;

public class BindingPhoneActivity_ViewBinding<T extends BindingPhoneActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BindingPhoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from the layout or the view's class does not match,
    // so a layout mismatch fails at bind time.
    target.bindingPhoneBack = Utils.findRequiredViewAsType(source, R.id.binding_phone_back, "field 'bindingPhoneBack'", LinearLayout.class);
    target.bindingPhoneName = Utils.findRequiredViewAsType(source, R.id.binding_phone_name, "field 'bindingPhoneName'", TextView.class);
    target.bindingPhonePhone = Utils.findRequiredViewAsType(source, R.id.binding_phone_phone, "field 'bindingPhonePhone'", EditText.class);
    target.bindingPhoneCode = Utils.findRequiredViewAsType(source, R.id.binding_phone_code, "field 'bindingPhoneCode'", EditText.class);
    target.bindingPhoneGetCode = Utils.findRequiredViewAsType(source, R.id.binding_phone_get_code, "field 'bindingPhoneGetCode'", Button.class);
    target.bindingPhoneRegister = Utils.findRequiredViewAsType(source, R.id.binding_phone_register, "field 'bindingPhoneRegister'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bindingPhoneBack = null;
    target.bindingPhoneName = null;
    target.bindingPhonePhone = null;
    target.bindingPhoneCode = null;
    target.bindingPhoneGetCode = null;
    target.bindingPhoneRegister = null;

    this.target = null;
  }
}
