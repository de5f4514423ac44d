/*
 * Connects MyRechargeActivity's annotated fields to the views found in the source view, and routes
 * taps on the protocol row to onViewClicked. unbind undoes this by nulling every field and
 * removing the click listener, and it can run only once.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zb.com.randao.www.zhebao.R;

public class MyRechargeActivity_ViewBinding<T extends MyRechargeActivity> implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the protocol row.
   */
  private View llPayProtocolView;

  @UiThread
  public MyRechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when an id is
    // missing from the layout or belongs to another view type.
    target.activityMyRechargeBack = Utils.findRequiredViewAsType(source, R.id.activity_my_recharge_back, "field 'activityMyRechargeBack'", LinearLayout.class);
    target.myRechargeTypeName = Utils.findRequiredViewAsType(source, R.id.my_recharge_type_name, "field 'myRechargeTypeName'", TextView.class);
    target.myRechargeType = Utils.findRequiredViewAsType(source, R.id.my_recharge_type, "field 'myRechargeType'", LinearLayout.class);
    target.myRechargePrice = Utils.findRequiredViewAsType(source, R.id.my_recharge_price, "field 'myRechargePrice'", EditText.class);
    target.myRechargeMaxPrice = Utils.findRequiredViewAsType(source, R.id.my_recharge_max_price, "field 'myRechargeMaxPrice'", TextView.class);
    target.myRechargeProtocolImg = Utils.findRequiredViewAsType(source, R.id.my_recharge_protocol_img, "field 'myRechargeProtocolImg'", ImageView.class);
    target.myRechargeProtocol = Utils.findRequiredViewAsType(source, R.id.my_recharge_protocol, "field 'myRechargeProtocol'", TextView.class);
    target.myRechargeTypeShowBack = Utils.findRequiredViewAsType(source, R.id.my_recharge_type_show_back, "field 'myRechargeTypeShowBack'", ImageView.class);
    target.myRechargeTypeShowCard = Utils.findRequiredViewAsType(source, R.id.my_recharge_type_show_card, "field 'myRechargeTypeShowCard'", RecyclerView.class);
    target.myRechargeTypeShow = Utils.findRequiredViewAsType(source, R.id.my_recharge_type_show, "field 'myRechargeTypeShow'", LinearLayout.class);
    target.myRechargeTypeSelect = Utils.findRequiredViewAsType(source, R.id.my_recharge_type_select, "field 'myRechargeTypeSelect'", RelativeLayout.class);
    target.myRechargeAffirm = Utils.findRequiredViewAsType(source, R.id.my_recharge_affirm, "field 'myRechargeAffirm'", TextView.class);
    // The protocol row is fetched as a plain View first because it serves both as a field and as
    // the click source. castView then checks its type.
    view = Utils.findRequiredView(source, R.id.ll_pay_protocol, "field 'llPayProtocol' and method 'onViewClicked'");
    target.llPayProtocol = Utils.castView(view, R.id.ll_pay_protocol, "field 'llPayProtocol'", LinearLayout.class);
    llPayProtocolView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after an earlier one, so a
    // double tap opens the agreement only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityMyRechargeBack = null;
    target.myRechargeTypeName = null;
    target.myRechargeType = null;
    target.myRechargePrice = null;
    target.myRechargeMaxPrice = null;
    target.myRechargeProtocolImg = null;
    target.myRechargeProtocol = null;
    target.myRechargeTypeShowBack = null;
    target.myRechargeTypeShowCard = null;
    target.myRechargeTypeShow = null;
    target.myRechargeTypeSelect = null;
    target.myRechargeAffirm = null;
    target.llPayProtocol = null;

    // Removing the listener drops its reference to the target activity.
    llPayProtocolView.setOnClickListener(null);
    llPayProtocolView = null;

    this.target = null;
  }
}
