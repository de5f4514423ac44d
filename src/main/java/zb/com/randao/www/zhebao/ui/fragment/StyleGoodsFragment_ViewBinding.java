/*
 * ButterKnife binder for StyleGoodsFragment: the constructor looks up the RecyclerView and the
 * SmartRefreshLayout in the source view and assigns them to the fragment's fields, and unbind
 * nulls both fields and then the target.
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

public class StyleGoodsFragment_ViewBinding<T extends StyleGoodsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StyleGoodsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvFengge = Utils.findRequiredViewAsType(source, R.id.rv_fengge, "field 'rvFengge'", RecyclerView.class);
    target.nowNewSmart = Utils.findRequiredViewAsType(source, R.id.now_new_smart, "field 'nowNewSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvFengge = null;
    target.nowNewSmart = null;

    // Clearing target last is what makes the check above fail on a second unbind.
    this.target = null;
  }
}
