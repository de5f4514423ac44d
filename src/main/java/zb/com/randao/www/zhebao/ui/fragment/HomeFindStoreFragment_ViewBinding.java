/*
 * Binds HomeFindStoreFragment's list and refresh container to the views of its inflated layout;
 * unbind sets both fields and the target back to null. Construction must come first, and a second
 * unbind throws IllegalStateException because target is already null.
 */
package zb.com.randao.www.zhebao.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zb.com.randao.www.zhebao.R;

public class HomeFindStoreFragment_ViewBinding<T extends HomeFindStoreFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFindStoreFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type.
    target.fragmentHomeFindStoreWrap = Utils.findRequiredViewAsType(source, R.id.fragment_home_find_store_wrap, "field 'fragmentHomeFindStoreWrap'", RecyclerView.class);
    target.fragmentHomeFindStoreSmart = Utils.findRequiredViewAsType(source, R.id.fragment_home_find_store_smart, "field 'fragmentHomeFindStoreSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentHomeFindStoreWrap = null;
    target.fragmentHomeFindStoreSmart = null;

    this.target = null;
  }
}
