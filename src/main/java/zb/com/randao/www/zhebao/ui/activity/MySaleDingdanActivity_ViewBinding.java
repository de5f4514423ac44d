/*
 * Looks up the back button, the order list and its refresh layout inside the given source view and
 * assigns them to the activity's fields. unbind clears those fields again, and it may run once
 * only.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zb.com.randao.www.zhebao.R;

public class MySaleDingdanActivity_ViewBinding<T extends MySaleDingdanActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MySaleDingdanActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // text names the field in that error.
    target.activityMySaleDingdanBack = Utils.findRequiredViewAsType(source, R.id.activity_my_sale_dingdan_back, "field 'activityMySaleDingdanBack'", LinearLayout.class);
    target.mySaleDingdanWrap = Utils.findRequiredViewAsType(source, R.id.my_sale_dingdan_wrap, "field 'mySaleDingdanWrap'", RecyclerView.class);
    target.mySaleDingdanSmart = Utils.findRequiredViewAsType(source, R.id.my_sale_dingdan_smart, "field 'mySaleDingdanSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityMySaleDingdanBack = null;
    target.mySaleDingdanWrap = null;
    target.mySaleDingdanSmart = null;

    // Nulling target is what makes a later unbind reach the check above.
    this.target = null;
  }
}
