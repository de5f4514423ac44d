/*
 * Butter Knife view binding for BindPhoneActivity. The constructor looks up the back button, phone
 * field, code field, get-code button, both password fields and the register button in the source
 * view and assigns them to the activity's fields. unbind clears them so the views can be released.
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

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BindPhoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the layout or the view is not of the stated
    // class, so a layout change that drops one of these views fails at bind time.
    target.registerBack = Utils.findRequiredViewAsType(source, R.id.register_back, "field 'registerBack'", LinearLayout.class);
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", EditText.class);
    target.registerCode = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'registerCode'", EditText.class);
    target.registerGetCode = Utils.findRequiredViewAsType(source, R.id.register_get_code, "field 'registerGetCode'", Button.class);
    target.registerPassword = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'registerPassword'", EditText.class);
    target.registerAffirmPassword = Utils.findRequiredViewAsType(source, R.id.register_affirm_password, "field 'registerAffirmPassword'", EditText.class);
    target.registerRegister = Utils.findRequiredViewAsType(source, R.id.register_register, "field 'registerRegister'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.registerBack = null;
    target.registerPhone = null;
    target.registerCode = null;
    target.registerGetCode = null;
    target.registerPassword = null;
    target.registerAffirmPassword = null;
    target.registerRegister = null;

    // Dropping the reference lets the activity be garbage-collected even if this binder outlives
    // it.
    this.target = null;
  }
}
