/*
 * Connects a MyAddZfbActivity to its layout. The constructor finds eight views by id under source
 * and stores them in the activity's fields, failing with a message naming the field if one is
 * absent or of another type. unbind clears them. It runs on the UI thread once the layout is
 * inflated, and unbind may run only once.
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

public class MyAddZfbActivity_ViewBinding<T extends MyAddZfbActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyAddZfbActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.myAddZfbBack = Utils.findRequiredViewAsType(source, R.id.my_add_zfb_back, "field 'myAddZfbBack'", LinearLayout.class);
    target.bindingPhoneName = Utils.findRequiredViewAsType(source, R.id.binding_phone_name, "field 'bindingPhoneName'", TextView.class);
    target.myAddZfbCard = Utils.findRequiredViewAsType(source, R.id.my_add_zfb_card, "field 'myAddZfbCard'", EditText.class);
    target.myAddZfbRealName = Utils.findRequiredViewAsType(source, R.id.my_add_zfb_real_name, "field 'myAddZfbRealName'", EditText.class);
    // Bound as a TextView to match the field's type in the activity, which fills it from the
    // user's mobile number.
    target.myAddZfbPhone = Utils.findRequiredViewAsType(source, R.id.my_add_zfb_phone, "field 'myAddZfbPhone'", TextView.class);
    target.myAddZfbCode = Utils.findRequiredViewAsType(source, R.id.my_add_zfb_code, "field 'myAddZfbCode'", EditText.class);
    target.myAddZfbGetCode = Utils.findRequiredViewAsType(source, R.id.my_add_zfb_get_code, "field 'myAddZfbGetCode'", Button.class);
    target.myAddZfbRegister = Utils.findRequiredViewAsType(source, R.id.my_add_zfb_register, "field 'myAddZfbRegister'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myAddZfbBack = null;
    target.bindingPhoneName = null;
    target.myAddZfbCard = null;
    target.myAddZfbRealName = null;
    target.myAddZfbPhone = null;
    target.myAddZfbCode = null;
    target.myAddZfbGetCode = null;
    target.myAddZfbRegister = null;

    // Nulling target both releases the activity and arms the check above.
    this.target = null;
  }
}
