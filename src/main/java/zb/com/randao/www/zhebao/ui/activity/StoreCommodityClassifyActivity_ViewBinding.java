/*
 * Binds the category screen's five view fields by looking up each ID in the given view hierarchy,
 * and clears them on unbind. The constructor must run on the UI thread after the layout is
 * inflated. Every lookup is required, so a missing view or one of the wrong type stops binding
 * with an exception that names the field. A second unbind throws, because target is already null
 * by then.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zb.com.randao.www.zhebao.R;

public class StoreCommodityClassifyActivity_ViewBinding<T extends StoreCommodityClassifyActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, so a repeated call is detected.
   */
  protected T target;

  @UiThread
  public StoreCommodityClassifyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.storeCommodityClassifyBack = Utils.findRequiredViewAsType(source, R.id.store_commodity_classify_back, "field 'storeCommodityClassifyBack'", ImageView.class);
    target.storeCommodityClassifyFind = Utils.findRequiredViewAsType(source, R.id.store_commodity_classify_find, "field 'storeCommodityClassifyFind'", ImageView.class);
    target.storeCommodityClassifyAllNum = Utils.findRequiredViewAsType(source, R.id.store_commodity_classify_all_num, "field 'storeCommodityClassifyAllNum'", TextView.class);
    target.storeCommodityClassifyAll = Utils.findRequiredViewAsType(source, R.id.store_commodity_classify_all, "field 'storeCommodityClassifyAll'", RelativeLayout.class);
    target.storeCommodityClassifyRecycle = Utils.findRequiredViewAsType(source, R.id.store_commodity_classify_recycle, "field 'storeCommodityClassifyRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard is reached only after an earlier unbind has cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.storeCommodityClassifyBack = null;
    target.storeCommodityClassifyFind = null;
    target.storeCommodityClassifyAllNum = null;
    target.storeCommodityClassifyAll = null;
    target.storeCommodityClassifyRecycle = null;

    this.target = null;
  }
}
