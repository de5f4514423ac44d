/*
 * Connects MyWalletActivity's @BindView fields to the views under a given root view, and clears
 * them again. The constructor looks up each id in source with Utils.findRequiredViewAsType, which
 * fails when a view is missing or of the wrong class, and assigns the view to the matching
 * activity field. unbind sets all seven fields and the stored target to null, so the activity no
 * longer holds its views.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zb.com.randao.www.zhebao.R;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyWalletActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.activityMyWalletBack = Utils.findRequiredViewAsType(source, R.id.activity_my_wallet_back, "field 'activityMyWalletBack'", LinearLayout.class);
    target.myWalletPrice = Utils.findRequiredViewAsType(source, R.id.my_wallet_price, "field 'myWalletPrice'", TextView.class);
    target.myWalletFreezePrice = Utils.findRequiredViewAsType(source, R.id.my_wallet_freeze_price, "field 'myWalletFreezePrice'", TextView.class);
    target.myWalletRecharge = Utils.findRequiredViewAsType(source, R.id.my_wallet_recharge, "field 'myWalletRecharge'", TextView.class);
    target.myWalletWithdraw = Utils.findRequiredViewAsType(source, R.id.my_wallet_withdraw, "field 'myWalletWithdraw'", TextView.class);
    target.myWalletFinancialDetails = Utils.findRequiredViewAsType(source, R.id.my_wallet_financial_details, "field 'myWalletFinancialDetails'", LinearLayout.class);
    target.myWalletBinding = Utils.findRequiredViewAsType(source, R.id.my_wallet_binding, "field 'myWalletBinding'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this one so the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityMyWalletBack = null;
    target.myWalletPrice = null;
    target.myWalletFreezePrice = null;
    target.myWalletRecharge = null;
    target.myWalletWithdraw = null;
    target.myWalletFinancialDetails = null;
    target.myWalletBinding = null;

    // Clearing target last is what makes the guard above trip on any later call.
    this.target = null;
  }
}
