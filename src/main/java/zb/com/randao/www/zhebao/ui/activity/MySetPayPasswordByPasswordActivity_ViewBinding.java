/*
 * Fills the four view fields of MySetPayPasswordByPasswordActivity by looking up their ids under a
 * source view, and sets them back to null on unbind. The quoted strings name each field in the
 * error Utils raises when a view is missing or has another type.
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

public class MySetPayPasswordByPasswordActivity_ViewBinding<T extends MySetPayPasswordByPasswordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MySetPayPasswordByPasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.activityMySetPayPasswordByPasswordBack = Utils.findRequiredViewAsType(source, R.id.activity_my_set_pay_password_by_password_back, "field 'activityMySetPayPasswordByPasswordBack'", LinearLayout.class);
    target.activityMySetPayPasswordByPasswordPassword = Utils.findRequiredViewAsType(source, R.id.activity_my_set_pay_password_by_password_password, "field 'activityMySetPayPasswordByPasswordPassword'", EditText.class);
    target.activityMySetPayPasswordByPasswordAffirmPassword = Utils.findRequiredViewAsType(source, R.id.activity_my_set_pay_password_by_password_affirm_password, "field 'activityMySetPayPasswordByPasswordAffirmPassword'", EditText.class);
    target.activityMySetPayPasswordByPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.activity_my_set_pay_password_by_password_confirm, "field 'activityMySetPayPasswordByPasswordConfirm'", TextView.class);
  }

  /**
   * Can succeed only once per binding; a second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityMySetPayPasswordByPasswordBack = null;
    target.activityMySetPayPasswordByPasswordPassword = null;
    target.activityMySetPayPasswordByPasswordAffirmPassword = null;
    target.activityMySetPayPasswordByPasswordConfirm = null;

    // Clearing target releases the activity and arms the check above.
    this.target = null;
  }
}
