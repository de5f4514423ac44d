/*
 * Binds the activity's eleven @BindView fields to views in the inflated layout and clears them
 * again on unbind. The constructor looks each view up by its id under source and stores it on
 * target, casting where a specific type is needed. unbind nulls every field and the stored target,
 * so it may be called only once.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zb.com.randao.www.zhebao.R;

public class MyCollectActivity_ViewBinding<T extends MyCollectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyCollectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws when the id is missing under source or the view has
    // the wrong class, naming the quoted field in the message, instead of leaving the field null.
    target.activityMyCollectBack = Utils.findRequiredViewAsType(source, R.id.activity_my_collect_back, "field 'activityMyCollectBack'", LinearLayout.class);
    target.activityMyCollectCompile = Utils.findRequiredViewAsType(source, R.id.activity_my_collect_compile, "field 'activityMyCollectCompile'", TextView.class);
    target.activityMyCollectCommodityName = Utils.findRequiredViewAsType(source, R.id.activity_my_collect_commodity_name, "field 'activityMyCollectCommodityName'", TextView.class);
    // The two underline views are kept as plain View, so no cast or type check is needed.
    target.activityMyCollectCommodityView = Utils.findRequiredView(source, R.id.activity_my_collect_commodity_view, "field 'activityMyCollectCommodityView'");
    target.activityMyCollectStoreName = Utils.findRequiredViewAsType(source, R.id.activity_my_collect_store_name, "field 'activityMyCollectStoreName'", TextView.class);
    target.activityMyCollectStoreDel = Utils.findRequiredViewAsType(source, R.id.activity_my_collect_del, "field 'activityMyCollectStoreDel'", TextView.class);
    target.activityMyCollectStoreView = Utils.findRequiredView(source, R.id.activity_my_collect_store_view, "field 'activityMyCollectStoreView'");
    target.activityMyCollectStore = Utils.findRequiredViewAsType(source, R.id.activity_my_collect_store, "field 'activityMyCollectStore'", LinearLayout.class);
    target.activityMyCollectCommodity = Utils.findRequiredViewAsType(source, R.id.activity_my_collect_commodity, "field 'activityMyCollectCommodity'", LinearLayout.class);
    target.activityMyCollectWrap = Utils.findRequiredViewAsType(source, R.id.activity_my_collect_wrap, "field 'activityMyCollectWrap'", RecyclerView.class);
    target.activityMyCollectSmart = Utils.findRequiredViewAsType(source, R.id.activity_my_collect_smart, "field 'activityMyCollectSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityMyCollectBack = null;
    target.activityMyCollectCompile = null;
    target.activityMyCollectCommodityName = null;
    target.activityMyCollectCommodityView = null;
    target.activityMyCollectStoreName = null;
    target.activityMyCollectStoreDel = null;
    target.activityMyCollectStoreView = null;
    target.activityMyCollectStore = null;
    target.activityMyCollectCommodity = null;
    target.activityMyCollectWrap = null;
    target.activityMyCollectSmart = null;

    // Clearing the reference marks the binding as done and stops it from holding on to the
    // activity.
    this.target = null;
  }
}
