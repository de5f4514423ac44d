/*
 * Binds the back button and the item list of OrderCommodityActivity to their layout views, and
 * clears both fields in unbind. Each lookup throws if its view is missing or has a different type,
 * and a second unbind throws because the target is cleared.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zb.com.randao.www.zhebao.R;

public class OrderCommodityActivity_ViewBinding<T extends OrderCommodityActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderCommodityActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.activityShoppingOrderBack = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_back, "field 'activityShoppingOrderBack'", LinearLayout.class);
    target.activityOrderCommodityRecycle = Utils.findRequiredViewAsType(source, R.id.activity_order_commodity_recycle, "field 'activityOrderCommodityRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityShoppingOrderBack = null;
    target.activityOrderCommodityRecycle = null;

    this.target = null;
  }
}
