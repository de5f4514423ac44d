/*
 * Connects a MyAddBankActivity to its layout. The constructor finds nine views by id under source
 * and stores them in the activity's fields, failing with a message naming the field if any is
 * missing or of another type. unbind clears all of them. It must run on the UI thread after the
 * layout is inflated, the fields must be bound before initView uses them, and unbind may run only
 * once.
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

public class MyAddBankActivity_ViewBinding<T extends MyAddBankActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyAddBankActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.myAddBankBack = Utils.findRequiredViewAsType(source, R.id.my_add_bank_back, "field 'myAddBankBack'", LinearLayout.class);
    target.bindingBankName = Utils.findRequiredViewAsType(source, R.id.binding_bank_name, "field 'bindingBankName'", TextView.class);
    // The EditText types must match the layout, since MyAddBankActivity reads the text of these
    // inputs when validating.
    target.myAddBankCard = Utils.findRequiredViewAsType(source, R.id.my_add_bank_card, "field 'myAddBankCard'", EditText.class);
    target.myAddBankCardHint = Utils.findRequiredViewAsType(source, R.id.my_add_bank_card_hint, "field 'myAddBankCardHint'", TextView.class);
    target.myAddBankName = Utils.findRequiredViewAsType(source, R.id.my_add_bank_name, "field 'myAddBankName'", EditText.class);
    target.myAddBankPhone = Utils.findRequiredViewAsType(source, R.id.my_add_bank_phone, "field 'myAddBankPhone'", EditText.class);
    target.myAddBankCode = Utils.findRequiredViewAsType(source, R.id.my_add_bank_code, "field 'myAddBankCode'", EditText.class);
    // Bound as a Button because the activity hands this view to its countdown timer.
    target.myAddBankGetCode = Utils.findRequiredViewAsType(source, R.id.my_add_bank_get_code, "field 'myAddBankGetCode'", Button.class);
    target.myAddBankRegister = Utils.findRequiredViewAsType(source, R.id.my_add_bank_register, "field 'myAddBankRegister'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myAddBankBack = null;
    target.bindingBankName = null;
    target.myAddBankCard = null;
    target.myAddBankCardHint = null;
    target.myAddBankName = null;
    target.myAddBankPhone = null;
    target.myAddBankCode = null;
    target.myAddBankGetCode = null;
    target.myAddBankRegister = null;

    // Clearing target is what makes that second call detectable.
    this.target = null;
  }
}
