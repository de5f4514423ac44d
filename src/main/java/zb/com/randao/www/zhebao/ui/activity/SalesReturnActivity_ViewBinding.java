/*
 * Connects each annotated view field of SalesReturnActivity to its view in the inflated layout,
 * and clears those fields again on unbind. The constructor fills all fourteen fields from the
 * given root view. unbind nulls the same fields and drops the target, so it can run only once per
 * binding.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zb.com.randao.www.zhebao.R;

public class SalesReturnActivity_ViewBinding<T extends SalesReturnActivity> implements Unbinder {
  /**
   * Screen whose fields are filled; null after unbind, which marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public SalesReturnActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.activitySalesReturnBack = Utils.findRequiredViewAsType(source, R.id.activity_sales_return_back, "field 'activitySalesReturnBack'", LinearLayout.class);
    target.shoppingOrderRecycle = Utils.findRequiredViewAsType(source, R.id.shopping_order_recycle, "field 'shoppingOrderRecycle'", RecyclerView.class);
    target.shoppingOrderRecycleSize = Utils.findRequiredViewAsType(source, R.id.shopping_order_recycle_size, "field 'shoppingOrderRecycleSize'", TextView.class);
    target.shoppingOrderCommodity = Utils.findRequiredViewAsType(source, R.id.shopping_order_commodity, "field 'shoppingOrderCommodity'", LinearLayout.class);
    target.activitySalesReturnCauseText = Utils.findRequiredViewAsType(source, R.id.activity_sales_return_cause_text, "field 'activitySalesReturnCauseText'", TextView.class);
    target.activitySalesReturnCause = Utils.findRequiredViewAsType(source, R.id.activity_sales_return_cause, "field 'activitySalesReturnCause'", LinearLayout.class);
    target.activitySalesReturnPriceText = Utils.findRequiredViewAsType(source, R.id.activity_sales_return_price_text, "field 'activitySalesReturnPriceText'", TextView.class);
    target.activitySalesReturnPrice = Utils.findRequiredViewAsType(source, R.id.activity_sales_return_price, "field 'activitySalesReturnPrice'", LinearLayout.class);
    target.activitySalesReturnExplainText = Utils.findRequiredViewAsType(source, R.id.activity_sales_return_explain_text, "field 'activitySalesReturnExplainText'", EditText.class);
    target.activitySalesReturnExplain = Utils.findRequiredViewAsType(source, R.id.activity_sales_return_explain, "field 'activitySalesReturnExplain'", LinearLayout.class);
    target.activityShoppingOrderDeliveryShowRecycle = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_delivery_show_recycle, "field 'activityShoppingOrderDeliveryShowRecycle'", RecyclerView.class);
    target.activityShoppingOrderDeliveryShow = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_delivery_show, "field 'activityShoppingOrderDeliveryShow'", LinearLayout.class);
    target.activityShoppingOrderDeliverySelect = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_delivery_select, "field 'activityShoppingOrderDeliverySelect'", RelativeLayout.class);
    target.activitySalesReturnAffirm = Utils.findRequiredViewAsType(source, R.id.activity_sales_return_affirm, "field 'activitySalesReturnAffirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of silently touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field so the screen no longer holds its views once bindings are released.
    target.activitySalesReturnBack = null;
    target.shoppingOrderRecycle = null;
    target.shoppingOrderRecycleSize = null;
    target.shoppingOrderCommodity = null;
    target.activitySalesReturnCauseText = null;
    target.activitySalesReturnCause = null;
    target.activitySalesReturnPriceText = null;
    target.activitySalesReturnPrice = null;
    target.activitySalesReturnExplainText = null;
    target.activitySalesReturnExplain = null;
    target.activityShoppingOrderDeliveryShowRecycle = null;
    target.activityShoppingOrderDeliveryShow = null;
    target.activityShoppingOrderDeliverySelect = null;
    target.activitySalesReturnAffirm = null;

    this.target = null;
  }
}
