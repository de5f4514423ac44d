/*
 * Binds the details screen's four view fields, including the refresh layout, by looking up each ID
 * in the given view hierarchy, and clears them on unbind. The constructor must run on the UI
 * thread once the layout is inflated. Each lookup is required, so a missing view or one of the
 * wrong type raises an exception that names the field. Calling unbind twice throws, because target
 * is null after the first call.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zb.com.randao.www.zhebao.R;

public class StoreCommodityClassifyDetailsActivity_ViewBinding<T extends StoreCommodityClassifyDetailsActivity> implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which lets a repeated call be detected.
   */
  protected T target;

  @UiThread
  public StoreCommodityClassifyDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.storeCommodityClassifyDetailsBack = Utils.findRequiredViewAsType(source, R.id.store_commodity_classify_details_back, "field 'storeCommodityClassifyDetailsBack'", ImageView.class);
    target.storeCommodityClassifyDetailsTitle = Utils.findRequiredViewAsType(source, R.id.store_commodity_classify_details_title, "field 'storeCommodityClassifyDetailsTitle'", TextView.class);
    target.storeCommodityClassifyDetailsWrap = Utils.findRequiredViewAsType(source, R.id.store_commodity_classify_details_wrap, "field 'storeCommodityClassifyDetailsWrap'", RecyclerView.class);
    target.storeCommodityClassifyDetailsSmart = Utils.findRequiredViewAsType(source, R.id.store_commodity_classify_details_smart, "field 'storeCommodityClassifyDetailsSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.storeCommodityClassifyDetailsBack = null;
    target.storeCommodityClassifyDetailsTitle = null;
    target.storeCommodityClassifyDetailsWrap = null;
    target.storeCommodityClassifyDetailsSmart = null;

    this.target = null;
  }
}
