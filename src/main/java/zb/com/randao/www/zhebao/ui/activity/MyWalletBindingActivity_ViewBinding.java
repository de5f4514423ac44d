/*
 * Binds MyWalletBindingActivity's three row fields the same way as the wallet screen's binding.
 * The constructor finds each required view by id in source and casts it to LinearLayout. unbind
 * nulls the fields and the target, and it may run only once.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zb.com.randao.www.zhebao.R;

public class MyWalletBindingActivity_ViewBinding<T extends MyWalletBindingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyWalletBindingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.activityMyWalletBindingBack = Utils.findRequiredViewAsType(source, R.id.activity_my_wallet_binding_back, "field 'activityMyWalletBindingBack'", LinearLayout.class);
    target.activityMyWalletBindingZfb = Utils.findRequiredViewAsType(source, R.id.activity_my_wallet_binding_zfb, "field 'activityMyWalletBindingZfb'", LinearLayout.class);
    target.activityMyWalletBindingBankCard = Utils.findRequiredViewAsType(source, R.id.activity_my_wallet_binding_bank_card, "field 'activityMyWalletBindingBankCard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityMyWalletBindingBack = null;
    target.activityMyWalletBindingZfb = null;
    target.activityMyWalletBindingBankCard = null;

    // Clearing target last makes the guard above throw on any later call.
    this.target = null;
  }
}
