/*
 * Binds the five views that PhoneCodeLoginActivity declares with @BindView, looking each one up by
 * id under a root view. unbind sets those fields back to null.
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

public class PhoneCodeLoginActivity_ViewBinding<T extends PhoneCodeLoginActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType looks up each id under source and casts the result to the given class.
   * The quoted field name labels the error if the view is missing.
   */
  @UiThread
  public PhoneCodeLoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.setPhoneCodeLoginBack = Utils.findRequiredViewAsType(source, R.id.set_phone_code_login_back, "field 'setPhoneCodeLoginBack'", LinearLayout.class);
    target.phoneCodeLoginPhone = Utils.findRequiredViewAsType(source, R.id.phone_code_login_phone, "field 'phoneCodeLoginPhone'", EditText.class);
    target.phoneCodeLoginCode = Utils.findRequiredViewAsType(source, R.id.phone_code_login_code, "field 'phoneCodeLoginCode'", EditText.class);
    target.phoneCodeLoginGetCode = Utils.findRequiredViewAsType(source, R.id.phone_code_login_get_code, "field 'phoneCodeLoginGetCode'", Button.class);
    target.phoneCodeLoginRegister = Utils.findRequiredViewAsType(source, R.id.phone_code_login_register, "field 'phoneCodeLoginRegister'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.setPhoneCodeLoginBack = null;
    target.phoneCodeLoginPhone = null;
    target.phoneCodeLoginCode = null;
    target.phoneCodeLoginGetCode = null;
    target.phoneCodeLoginRegister = null;

    this.target = null;
  }
}
