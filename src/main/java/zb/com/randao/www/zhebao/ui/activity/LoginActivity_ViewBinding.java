/*
 * Connects LoginActivity's view fields to the views of its layout, then disconnects them. The
 * constructor looks up each view by id inside the given source view and stores it in the matching
 * field of the target, cast to that field's type. unbind clears the same fields and drops the
 * target, so a binding can be unbound only once.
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
import zb.com.randao.www.zhebao.ui.view.AvatarImageView;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {

  /**
   * The screen whose fields are filled; it is null once unbind has run, and that null is how a
   * second unbind is detected.
   */
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is a required one, and the quoted field name is what identifies the field when
    // its view cannot be found or has the wrong type.
    target.loginBack = Utils.findRequiredViewAsType(source, R.id.login_back, "field 'loginBack'", LinearLayout.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
    target.loginRegister = Utils.findRequiredViewAsType(source, R.id.login_register, "field 'loginRegister'", TextView.class);
    target.loginForgerPassword = Utils.findRequiredViewAsType(source, R.id.login_forger_password, "field 'loginForgerPassword'", TextView.class);
    target.loginLogin = Utils.findRequiredViewAsType(source, R.id.login_login, "field 'loginLogin'", TextView.class);
    target.loginPhoneCode = Utils.findRequiredViewAsType(source, R.id.login_phone_code, "field 'loginPhoneCode'", TextView.class);
    target.loginWx = Utils.findRequiredViewAsType(source, R.id.login_wx, "field 'loginWx'", AvatarImageView.class);
    target.userAgreement = Utils.findRequiredViewAsType(source, R.id.user_agreement, "field 'userAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginBack = null;
    target.loginPhone = null;
    target.loginPassword = null;
    target.loginRegister = null;
    target.loginForgerPassword = null;
    target.loginLogin = null;
    target.loginPhoneCode = null;
    target.loginWx = null;
    target.userAgreement = null;

    // The target is dropped last, after its fields are cleared, so this binding no longer holds
    // the screen.
    this.target = null;
  }
}
