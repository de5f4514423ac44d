/*
 * Connects the five view fields of CommodityLibraryActivity to views in the given source tree and
 * clears them again on unbind. Each findRequiredViewAsType call throws when its id is absent or
 * the view has another class, and it names the field through the description string.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zb.com.randao.www.zhebao.R;

public class CommodityLibraryActivity_ViewBinding<T extends CommodityLibraryActivity> implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call sees null and throws.
   */
  protected T target;

  @UiThread
  public CommodityLibraryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commodityLibraryBack = Utils.findRequiredViewAsType(source, R.id.commodity_library_back, "field 'commodityLibraryBack'", LinearLayout.class);
    target.commodityLibraryFind = Utils.findRequiredViewAsType(source, R.id.commodity_library_find, "field 'commodityLibraryFind'", FrameLayout.class);
    target.commodityLibraryChangeName = Utils.findRequiredViewAsType(source, R.id.commodity_library_change_name, "field 'commodityLibraryChangeName'", TextView.class);
    target.commodityLibraryChange = Utils.findRequiredViewAsType(source, R.id.commodity_library_change, "field 'commodityLibraryChange'", LinearLayout.class);
    target.commodityLibraryRecycle = Utils.findRequiredViewAsType(source, R.id.commodity_library_recycle, "field 'commodityLibraryRecycle'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // A field added to the activity needs both a lookup in the constructor and a null-out here, or
    // it keeps its view after unbind.
    target.commodityLibraryBack = null;
    target.commodityLibraryFind = null;
    target.commodityLibraryChangeName = null;
    target.commodityLibraryChange = null;
    target.commodityLibraryRecycle = null;

    this.target = null;
  }
}
