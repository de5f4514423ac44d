/*
 * ButterKnife binder for StallRankAdapter: the constructor assigns the target's ivType from the
 * source view, and unbind nulls that field and then the stored target.
 */
package zb.com.randao.www.zhebao.ui.adapter.stallRank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zb.com.randao.www.zhebao.R;

public class StallRankAdapter_ViewBinding<T extends StallRankAdapter> implements Unbinder {
  protected T target;

  @UiThread
  public StallRankAdapter_ViewBinding(T target, View source) {
    this.target = target;

    // Looks up R.id.iv_type and casts it to ImageView; the field name in quotes labels the error
    // raised when the view is missing.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivType = null;

    this.target = null;
  }
}
