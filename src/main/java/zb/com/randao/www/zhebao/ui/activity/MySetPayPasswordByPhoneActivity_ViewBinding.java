/*
 * Fills the six view fields of MySetPayPasswordByPhoneActivity, including the get-code Button and
 * the confirm TextView, by looking up their ids under a source view. It sets them back to null on
 * unbind. The quoted strings name each field in the error Utils raises when a view is missing or
 * has another type.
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

public class MySetPayPasswordByPhoneActivity_ViewBinding<T extends MySetPayPasswordByPhoneActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MySetPayPasswordByPhoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mySetPayPasswordByPhoneBack = Utils.findRequiredViewAsType(source, R.id.my_set_pay_password_by_phone_back, "field 'mySetPayPasswordByPhoneBack'", LinearLayout.class);
    target.mySetPayPasswordByPhoneInfo = Utils.findRequiredViewAsType(source, R.id.my_set_pay_password_by_phone_info, "field 'mySetPayPasswordByPhoneInfo'", TextView.class);
    target.mySetPayPasswordByPhonePhone = Utils.findRequiredViewAsType(source, R.id.my_set_pay_password_by_phone_phone, "field 'mySetPayPasswordByPhonePhone'", TextView.class);
    target.mySetPayPasswordByPhoneCode = Utils.findRequiredViewAsType(source, R.id.my_set_pay_password_by_phone_code, "field 'mySetPayPasswordByPhoneCode'", EditText.class);
    target.mySetPayPasswordByPhoneGetCode = Utils.findRequiredViewAsType(source, R.id.my_set_pay_password_by_phone_get_code, "field 'mySetPayPasswordByPhoneGetCode'", Button.class);
    target.setPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.set_password_confirm, "field 'setPasswordConfirm'", TextView.class);
  }

  /**
   * Valid once; after target is cleared, any later call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mySetPayPasswordByPhoneBack = null;
    target.mySetPayPasswordByPhoneInfo = null;
    target.mySetPayPasswordByPhonePhone = null;
    target.mySetPayPasswordByPhoneCode = null;
    target.mySetPayPasswordByPhoneGetCode = null;
    // Each field bound in the constructor is cleared here, so the activity keeps no view
    // references after unbinding.
    target.setPasswordConfirm = null;

    // Clearing target both drops the activity reference and marks the binding as spent.
    this.target = null;
  }
}
