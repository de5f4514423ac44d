/*
 * Wires a HomeFindActivity's view fields to the views inside a given root, and later clears them.
 * The constructor looks up each view by resource id under source and stores it in the matching
 * field of target, so target's fields can be used once the constructor returns. unbind reverses
 * this: it nulls every field the constructor set, then drops its own reference to target. The
 * calls must come in this order, construct and then unbind at most once, on the UI thread.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zb.com.randao.www.zhebao.R;

public class HomeFindActivity_ViewBinding<T extends HomeFindActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public HomeFindActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.activityHomeFindBack = Utils.findRequiredViewAsType(source, R.id.activity_home_find_back, "field 'activityHomeFindBack'", LinearLayout.class);
    target.activityHomeFindEdit = Utils.findRequiredViewAsType(source, R.id.activity_home_find_edit, "field 'activityHomeFindEdit'", EditText.class);
    target.activityHomeFindFind = Utils.findRequiredViewAsType(source, R.id.activity_home_find_find, "field 'activityHomeFindFind'", FrameLayout.class);
    target.activityHomeFindCancel = Utils.findRequiredViewAsType(source, R.id.activity_home_find_cancel, "field 'activityHomeFindCancel'", TextView.class);
    target.activityHomeFindCommodityName = Utils.findRequiredViewAsType(source, R.id.activity_home_find_commodity_name, "field 'activityHomeFindCommodityName'", TextView.class);
    // These two fields are typed as plain View, so findRequiredView is used with no cast.
    target.activityHomeFindCommodityView = Utils.findRequiredView(source, R.id.activity_home_find_commodity_view, "field 'activityHomeFindCommodityView'");
    target.activityHomeFindCommodity = Utils.findRequiredViewAsType(source, R.id.activity_home_find_commodity, "field 'activityHomeFindCommodity'", LinearLayout.class);
    target.activityHomeFindStoreName = Utils.findRequiredViewAsType(source, R.id.activity_home_find_store_name, "field 'activityHomeFindStoreName'", TextView.class);
    target.activityHomeFindStoreView = Utils.findRequiredView(source, R.id.activity_home_find_store_view, "field 'activityHomeFindStoreView'");
    target.activityHomeFindStore = Utils.findRequiredViewAsType(source, R.id.activity_home_find_store, "field 'activityHomeFindStore'", LinearLayout.class);
    target.activityHomeFindHistory = Utils.findRequiredViewAsType(source, R.id.activity_home_find_history, "field 'activityHomeFindHistory'", RecyclerView.class);
    target.activityHomeFindHistoryEmpty = Utils.findRequiredViewAsType(source, R.id.activity_home_find_history_empty, "field 'activityHomeFindHistoryEmpty'", TextView.class);
    target.fragmentHomeFindCommodityWrap = Utils.findRequiredViewAsType(source, R.id.fragment_home_find_commodity_wrap, "field 'fragmentHomeFindCommodityWrap'", RecyclerView.class);
    target.fragmentHomeFindCommoditySmart = Utils.findRequiredViewAsType(source, R.id.fragment_home_find_commodity_smart, "field 'fragmentHomeFindCommoditySmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on a null target with a
    // NullPointerException instead of this clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityHomeFindBack = null;
    target.activityHomeFindEdit = null;
    target.activityHomeFindFind = null;
    target.activityHomeFindCancel = null;
    target.activityHomeFindCommodityName = null;
    target.activityHomeFindCommodityView = null;
    target.activityHomeFindCommodity = null;
    target.activityHomeFindStoreName = null;
    target.activityHomeFindStoreView = null;
    target.activityHomeFindStore = null;
    target.activityHomeFindHistory = null;
    target.activityHomeFindHistoryEmpty = null;
    target.fragmentHomeFindCommodityWrap = null;
    target.fragmentHomeFindCommoditySmart = null;

    // Cleared last, so that the null check above catches any later call.
    this.target = null;
  }
}
