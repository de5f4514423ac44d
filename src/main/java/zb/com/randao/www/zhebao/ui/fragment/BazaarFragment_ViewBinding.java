/*
 * Binds BazaarFragment's three @BindView fields to views in the inflated layout, and unbind sets
 * them back to null. findRequiredViewAsType throws when an id is missing or has the wrong type,
 * and its message names the field.
 */
package zb.com.randao.www.zhebao.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zb.com.randao.www.zhebao.R;

public class BazaarFragment_ViewBinding<T extends BazaarFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BazaarFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.fragmentBazaarFind = Utils.findRequiredViewAsType(source, R.id.fragment_bazaar_find, "field 'fragmentBazaarFind'", LinearLayout.class);
    target.fragmentBazaarRecycleLeft = Utils.findRequiredViewAsType(source, R.id.fragment_bazaar_recycle_left, "field 'fragmentBazaarRecycleLeft'", RecyclerView.class);
    target.fragmentBazaarRecycleRight = Utils.findRequiredViewAsType(source, R.id.fragment_bazaar_recycle_right, "field 'fragmentBazaarRecycleRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so each binding can be unbound only once
    // and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentBazaarFind = null;
    target.fragmentBazaarRecycleLeft = null;
    target.fragmentBazaarRecycleRight = null;

    this.target = null;
  }
}
