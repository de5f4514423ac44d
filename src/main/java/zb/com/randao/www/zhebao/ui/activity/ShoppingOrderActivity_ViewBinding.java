/*
 * Connects 38 view fields of ShoppingOrderActivity to views under a source view and detaches them
 * on unbind. Each field is set by direct assignment, so every one must be visible from this
 * package and typed to accept the class requested here. The constructor and unbind list the same
 * 38 fields. A field added to or removed from the activity needs a matching line in both. Binding
 * is one-shot: after unbind the target reference is dropped and this object cannot be reused.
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
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import zb.com.randao.www.zhebao.R;

/**
 * Type parameter T lets the binding accept ShoppingOrderActivity or any subclass while still
 * assigning the fields declared on it.
 */
public class ShoppingOrderActivity_ViewBinding<T extends ShoppingOrderActivity> implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public ShoppingOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source for the id and checks the view against the given class. If
    // either step fails it throws IllegalStateException with the quoted field description, and a
    // throw leaves every later field unassigned.
    target.activityShoppingOrderBack = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_back, "field 'activityShoppingOrderBack'", LinearLayout.class);
    target.shoppingOrderAddAddress = Utils.findRequiredViewAsType(source, R.id.shopping_order_add_address, "field 'shoppingOrderAddAddress'", TextView.class);
    // The requested classes differ per field: a LinearLayout here, TextViews on the next lines and
    // a RelativeLayout for shopping_order_address_yes. Changing a view's tag in the layout
    // therefore also means changing the class argument and the field type.
    target.shoppingOrderAddressNo = Utils.findRequiredViewAsType(source, R.id.shopping_order_address_no, "field 'shoppingOrderAddressNo'", LinearLayout.class);
    target.shoppingOrderAddressName = Utils.findRequiredViewAsType(source, R.id.shopping_order_address_name, "field 'shoppingOrderAddressName'", TextView.class);
    target.shoppingOrderAddressPhone = Utils.findRequiredViewAsType(source, R.id.shopping_order_address_phone, "field 'shoppingOrderAddressPhone'", TextView.class);
    target.shoppingOrderAddressAddress = Utils.findRequiredViewAsType(source, R.id.shopping_order_address_address, "field 'shoppingOrderAddressAddress'", TextView.class);
    target.shoppingOrderAddressYes = Utils.findRequiredViewAsType(source, R.id.shopping_order_address_yes, "field 'shoppingOrderAddressYes'", RelativeLayout.class);
    // One of three RecyclerView fields bound here; this class sets no adapter or layout manager on
    // them.
    target.shoppingOrderRecycle = Utils.findRequiredViewAsType(source, R.id.shopping_order_recycle, "field 'shoppingOrderRecycle'", RecyclerView.class);
    target.shoppingOrderDeliveryTypeName = Utils.findRequiredViewAsType(source, R.id.shopping_order_delivery_type_name, "field 'shoppingOrderDeliveryTypeName'", TextView.class);
    target.shoppingOrderDeliveryType = Utils.findRequiredViewAsType(source, R.id.shopping_order_delivery_type, "field 'shoppingOrderDeliveryType'", LinearLayout.class);
    target.shoppingOrderCommodityPrice = Utils.findRequiredViewAsType(source, R.id.shopping_order_commodity_price, "field 'shoppingOrderCommodityPrice'", TextView.class);
    target.shoppingOrderFreightPrice = Utils.findRequiredViewAsType(source, R.id.shopping_order_freight_price, "field 'shoppingOrderFreightPrice'", TextView.class);
    target.shoppingOrderServePrice = Utils.findRequiredViewAsType(source, R.id.shopping_order_serve_price, "field 'shoppingOrderServePrice'", TextView.class);
    target.shoppingOrderRealPrice = Utils.findRequiredViewAsType(source, R.id.shopping_order_real_price, "field 'shoppingOrderRealPrice'", TextView.class);
    target.shoppingOrderSubmit = Utils.findRequiredViewAsType(source, R.id.shopping_order_submit, "field 'shoppingOrderSubmit'", TextView.class);
    // ImageView here, while activityShoppingOrderBack is a LinearLayout, so the two fields cannot
    // share a type.
    target.activityShoppingOrderPayTypeShowBack = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_pay_type_show_back, "field 'activityShoppingOrderPayTypeShowBack'", ImageView.class);
    target.activityShoppingOrderPayTypeShowPrice = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_pay_type_show_price, "field 'activityShoppingOrderPayTypeShowPrice'", TextView.class);
    target.activityShoppingOrderPayTypeShowRecycle = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_pay_type_show_recycle, "field 'activityShoppingOrderPayTypeShowRecycle'", RecyclerView.class);
    target.activityShoppingOrderPayTypeShowBuy = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_pay_type_show_buy, "field 'activityShoppingOrderPayTypeShowBuy'", TextView.class);
    target.activityShoppingOrderPayTypeShow = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_pay_type_show, "field 'activityShoppingOrderPayTypeShow'", LinearLayout.class);
    target.activityShoppingOrderPayType = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_pay_type, "field 'activityShoppingOrderPayType'", RelativeLayout.class);
    target.activityPayPasswordEditBack = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_back, "field 'activityPayPasswordEditBack'", ImageView.class);
    // Six TextViews with ids numbered 01 to 06 are bound one by one, not as an array, so code
    // using them refers to each field by name.
    target.activityPayPasswordEdit01 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_01, "field 'activityPayPasswordEdit01'", TextView.class);
    target.activityPayPasswordEdit02 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_02, "field 'activityPayPasswordEdit02'", TextView.class);
    target.activityPayPasswordEdit03 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_03, "field 'activityPayPasswordEdit03'", TextView.class);
    target.activityPayPasswordEdit04 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_04, "field 'activityPayPasswordEdit04'", TextView.class);
    target.activityPayPasswordEdit05 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_05, "field 'activityPayPasswordEdit05'", TextView.class);
    target.activityPayPasswordEdit06 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_06, "field 'activityPayPasswordEdit06'", TextView.class);
    target.shoppingOrderRecycleSize = Utils.findRequiredViewAsType(source, R.id.shopping_order_recycle_size, "field 'shoppingOrderRecycleSize'", TextView.class);
    target.activityPayPasswordEdit = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit, "field 'activityPayPasswordEdit'", LinearLayout.class);
    target.shoppingOrderCommodity = Utils.findRequiredViewAsType(source, R.id.shopping_order_commodity, "field 'shoppingOrderCommodity'", LinearLayout.class);
    // The only EditText in this binding.
    target.activityPayPasswordEditHide = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_hide, "field 'activityPayPasswordEditHide'", EditText.class);
    // avi is an AVLoadingIndicatorView from the com.wang.avi library rather than a platform
    // widget, so that library must be on the classpath for this lookup to resolve.
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.aviShow = Utils.findRequiredViewAsType(source, R.id.avi_show, "field 'aviShow'", RelativeLayout.class);
    target.activityShoppingOrderDeliveryShowRecycle = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_delivery_show_recycle, "field 'activityShoppingOrderDeliveryShowRecycle'", RecyclerView.class);
    target.activityShoppingOrderDeliveryShow = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_delivery_show, "field 'activityShoppingOrderDeliveryShow'", LinearLayout.class);
    target.activityShoppingOrderDeliverySelect = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_delivery_select, "field 'activityShoppingOrderDeliverySelect'", RelativeLayout.class);
    // Last lookup; reaching the end means every required view was found with the expected type.
    target.activityShoppingOrderLin = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_lin, "field 'activityShoppingOrderLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the views, so these fields no longer
    // keep the view tree reachable after unbind.
    target.activityShoppingOrderBack = null;
    target.shoppingOrderAddAddress = null;
    target.shoppingOrderAddressNo = null;
    target.shoppingOrderAddressName = null;
    target.shoppingOrderAddressPhone = null;
    target.shoppingOrderAddressAddress = null;
    target.shoppingOrderAddressYes = null;
    target.shoppingOrderRecycle = null;
    target.shoppingOrderDeliveryTypeName = null;
    target.shoppingOrderDeliveryType = null;
    target.shoppingOrderCommodityPrice = null;
    target.shoppingOrderFreightPrice = null;
    target.shoppingOrderServePrice = null;
    target.shoppingOrderRealPrice = null;
    target.shoppingOrderSubmit = null;
    target.activityShoppingOrderPayTypeShowBack = null;
    target.activityShoppingOrderPayTypeShowPrice = null;
    target.activityShoppingOrderPayTypeShowRecycle = null;
    target.activityShoppingOrderPayTypeShowBuy = null;
    target.activityShoppingOrderPayTypeShow = null;
    target.activityShoppingOrderPayType = null;
    target.activityPayPasswordEditBack = null;
    target.activityPayPasswordEdit01 = null;
    target.activityPayPasswordEdit02 = null;
    target.activityPayPasswordEdit03 = null;
    target.activityPayPasswordEdit04 = null;
    target.activityPayPasswordEdit05 = null;
    target.activityPayPasswordEdit06 = null;
    target.shoppingOrderRecycleSize = null;
    target.activityPayPasswordEdit = null;
    target.shoppingOrderCommodity = null;
    target.activityPayPasswordEditHide = null;
    // Fields are cleared in the same order they were bound; the order carries no meaning beyond
    // keeping the two lists easy to compare.
    target.avi = null;
    target.aviShow = null;
    target.activityShoppingOrderDeliveryShowRecycle = null;
    target.activityShoppingOrderDeliveryShow = null;
    target.activityShoppingOrderDeliverySelect = null;
    target.activityShoppingOrderLin = null;

    // Set to null after the fields, so the guard above only trips on a later call.
    this.target = null;
  }
}
