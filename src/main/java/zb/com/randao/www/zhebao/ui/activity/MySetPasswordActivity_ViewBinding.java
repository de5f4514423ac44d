/*
 * Fills MySetPasswordActivity's back button, three password inputs and confirm button with the
 * views found in the given source view. unbind sets those five fields back to null and clears
 * target, so calling it twice throws.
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

public class MySetPasswordActivity_ViewBinding<T extends MySetPasswordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MySetPasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // text names the field in that error.
    target.mySetPasswordBack = Utils.findRequiredViewAsType(source, R.id.my_set_password_back, "field 'mySetPasswordBack'", LinearLayout.class);
    target.mySetPasswordOld = Utils.findRequiredViewAsType(source, R.id.my_set_password_old, "field 'mySetPasswordOld'", EditText.class);
    target.mySetPasswordPassword = Utils.findRequiredViewAsType(source, R.id.my_set_password_password, "field 'mySetPasswordPassword'", EditText.class);
    target.mySetPasswordAffirmPassword = Utils.findRequiredViewAsType(source, R.id.my_set_password_affirm_password, "field 'mySetPasswordAffirmPassword'", EditText.class);
    target.setPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.set_password_confirm, "field 'setPasswordConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mySetPasswordBack = null;
    target.mySetPasswordOld = null;
    target.mySetPasswordPassword = null;
    target.mySetPasswordAffirmPassword = null;
    target.setPasswordConfirm = null;

    // Nulling target is what makes a later unbind reach the check above.
    this.target = null;
  }
}
