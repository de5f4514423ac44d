/*
 * Binds DangKouFragment's RecyclerView and SmartRefreshLayout fields to views in the inflated
 * layout, throwing when a required id is missing or has the wrong type; unbind nulls both fields
 * again.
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

public class DangKouFragment_ViewBinding<T extends DangKouFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DangKouFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvFengge = Utils.findRequiredViewAsType(source, R.id.rv_fengge, "field 'rvFengge'", RecyclerView.class);
    target.nowNewSmart = Utils.findRequiredViewAsType(source, R.id.now_new_smart, "field 'nowNewSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvFengge = null;
    target.nowNewSmart = null;

    this.target = null;
  }
}
