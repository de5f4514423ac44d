/*
 * Connects PriceReturnActivity's annotated view fields to the views in a given root: the
 * constructor looks up and casts every view once, and unbind clears all those references and the
 * target. The two calls must come in that order, and each binding can be unbound only once.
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

import zb.com.randao.www.zhebao.R;

/**
 * The type parameter lets the same binding fill in the fields of a subclass of the activity.
 */
public class PriceReturnActivity_ViewBinding<T extends PriceReturnActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public PriceReturnActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once, naming the field in the message, when the id is missing from
    // source or the view has a different type. Binding never leaves a field silently null.
    target.activitySalesReturnBack = Utils.findRequiredViewAsType(source, R.id.activity_sales_return_back, "field 'activitySalesReturnBack'", LinearLayout.class);
    target.activitySalesReturnTitle = Utils.findRequiredViewAsType(source, R.id.activity_sales_return_title, "field 'activitySalesReturnTitle'", TextView.class);
    target.activityPriceReturnImg = Utils.findRequiredViewAsType(source, R.id.activity_price_return_img, "field 'activityPriceReturnImg'", ImageView.class);
    target.activityPriceReturnName = Utils.findRequiredViewAsType(source, R.id.activity_price_return_name, "field 'activityPriceReturnName'", TextView.class);
    target.activityPriceReturnCode = Utils.findRequiredViewAsType(source, R.id.activity_price_return_code, "field 'activityPriceReturnCode'", TextView.class);
    target.activityPriceReturnSize = Utils.findRequiredViewAsType(source, R.id.activity_price_return_size, "field 'activityPriceReturnSize'", TextView.class);
    target.activitySalesReturnCauseText = Utils.findRequiredViewAsType(source, R.id.activity_sales_return_cause_text, "field 'activitySalesReturnCauseText'", TextView.class);
    target.activitySalesReturnCause = Utils.findRequiredViewAsType(source, R.id.activity_sales_return_cause, "field 'activitySalesReturnCause'", LinearLayout.class);
    target.adapterCommoditySizeItemNumJianImg = Utils.findRequiredViewAsType(source, R.id.adapter_commodity_size_item_num_jian_img, "field 'adapterCommoditySizeItemNumJianImg'", ImageView.class);
    target.adapterCommoditySizeItemNumJian = Utils.findRequiredViewAsType(source, R.id.adapter_commodity_size_item_num_jian, "field 'adapterCommoditySizeItemNumJian'", LinearLayout.class);
    target.adapterCommoditySizeItemNum = Utils.findRequiredViewAsType(source, R.id.adapter_commodity_size_item_num, "field 'adapterCommoditySizeItemNum'", TextView.class);
    target.adapterCommoditySizeItemNumJiaImg = Utils.findRequiredViewAsType(source, R.id.adapter_commodity_size_item_num_jia_img, "field 'adapterCommoditySizeItemNumJiaImg'", ImageView.class);
    target.adapterCommoditySizeItemNumJia = Utils.findRequiredViewAsType(source, R.id.adapter_commodity_size_item_num_jia, "field 'adapterCommoditySizeItemNumJia'", LinearLayout.class);
    target.activitySalesReturnPriceText = Utils.findRequiredViewAsType(source, R.id.activity_sales_return_price_text, "field 'activitySalesReturnPriceText'", TextView.class);
    target.activitySalesReturnPrice = Utils.findRequiredViewAsType(source, R.id.activity_sales_return_price, "field 'activitySalesReturnPrice'", LinearLayout.class);
    target.activitySalesReturnExplainText = Utils.findRequiredViewAsType(source, R.id.activity_sales_return_explain_text, "field 'activitySalesReturnExplainText'", EditText.class);
    target.activitySalesReturnExplain = Utils.findRequiredViewAsType(source, R.id.activity_sales_return_explain, "field 'activitySalesReturnExplain'", LinearLayout.class);
    target.activityShoppingOrderDeliveryShowRecycle = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_delivery_show_recycle, "field 'activityShoppingOrderDeliveryShowRecycle'", RecyclerView.class);
    target.activityShoppingOrderDeliveryShow = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_delivery_show, "field 'activityShoppingOrderDeliveryShow'", LinearLayout.class);
    target.activityShoppingOrderDeliverySelect = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_delivery_select, "field 'activityShoppingOrderDeliverySelect'", RelativeLayout.class);
    target.activitySalesReturnAffirm = Utils.findRequiredViewAsType(source, R.id.activity_sales_return_affirm, "field 'activitySalesReturnAffirm'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, or the fields declared in the activity keep their
   * view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to its views, so none are used after
    // unbinding.
    target.activitySalesReturnBack = null;
    target.activitySalesReturnTitle = null;
    target.activityPriceReturnImg = null;
    target.activityPriceReturnName = null;
    target.activityPriceReturnCode = null;
    target.activityPriceReturnSize = null;
    target.activitySalesReturnCauseText = null;
    target.activitySalesReturnCause = null;
    target.adapterCommoditySizeItemNumJianImg = null;
    target.adapterCommoditySizeItemNumJian = null;
    target.adapterCommoditySizeItemNum = null;
    target.adapterCommoditySizeItemNumJiaImg = null;
    target.adapterCommoditySizeItemNumJia = null;
    target.activitySalesReturnPriceText = null;
    target.activitySalesReturnPrice = null;
    target.activitySalesReturnExplainText = null;
    target.activitySalesReturnExplain = null;
    target.activityShoppingOrderDeliveryShowRecycle = null;
    target.activityShoppingOrderDeliveryShow = null;
    target.activityShoppingOrderDeliverySelect = null;
    target.activitySalesReturnAffirm = null;

    // Clearing target last makes any later unbind fail the check above.
    this.target = null;
  }
}
