/*
 * Assigns the seven @BindView fields of SetPasswordActivity from views found under a source view,
 * and clears them again on unbind. The constructor must run before the activity touches any of
 * those fields, and unbind may be called only once.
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

public class SetPasswordActivity_ViewBinding<T extends SetPasswordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SetPasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent or the view has another type. A layout change that drops one of these ids therefore
    // fails here, at bind time.
    target.setPasswordBack = Utils.findRequiredViewAsType(source, R.id.set_password_back, "field 'setPasswordBack'", LinearLayout.class);
    target.setPasswordPhone = Utils.findRequiredViewAsType(source, R.id.set_password_phone, "field 'setPasswordPhone'", EditText.class);
    target.setPasswordCode = Utils.findRequiredViewAsType(source, R.id.set_password_code, "field 'setPasswordCode'", EditText.class);
    target.setPasswordGetCode = Utils.findRequiredViewAsType(source, R.id.set_password_get_code, "field 'setPasswordGetCode'", Button.class);
    target.setPasswordPassword = Utils.findRequiredViewAsType(source, R.id.set_password_password, "field 'setPasswordPassword'", EditText.class);
    target.setPasswordAffirmPassword = Utils.findRequiredViewAsType(source, R.id.set_password_affirm_password, "field 'setPasswordAffirmPassword'", EditText.class);
    target.setPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.set_password_confirm, "field 'setPasswordConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setPasswordBack = null;
    target.setPasswordPhone = null;
    target.setPasswordCode = null;
    target.setPasswordGetCode = null;
    target.setPasswordPassword = null;
    target.setPasswordAffirmPassword = null;
    target.setPasswordConfirm = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
