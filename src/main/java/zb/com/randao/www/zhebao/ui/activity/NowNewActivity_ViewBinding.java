/*
 * Binds the seven view fields of NowNewActivity, including the category strip, the commodity grid
 * and the refresh layout, to their views in the given source. The constructor fills the fields and
 * stores the target; unbind nulls the same fields and the target, and it fails if called twice.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zb.com.randao.www.zhebao.R;

public class NowNewActivity_ViewBinding<T extends NowNewActivity> implements Unbinder {
  protected T target;

  /**
   * Each required lookup throws if its id is missing from the layout or the view has a different
   * class; the quoted name identifies the field in that message.
   */
  @UiThread
  public NowNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.activityNowNewBack = Utils.findRequiredViewAsType(source, R.id.activity_now_new_back, "field 'activityNowNewBack'", LinearLayout.class);
    target.fragmentNowNewName = Utils.findRequiredViewAsType(source, R.id.fragment_now_new_name, "field 'fragmentNowNewName'", TextView.class);
    target.fragmentNowNewChange = Utils.findRequiredViewAsType(source, R.id.fragment_now_new_change, "field 'fragmentNowNewChange'", LinearLayout.class);
    target.loginBack = Utils.findRequiredViewAsType(source, R.id.login_back, "field 'loginBack'", RelativeLayout.class);
    target.activityNowNewHeadList = Utils.findRequiredViewAsType(source, R.id.activity_now_new_head_list, "field 'activityNowNewHeadList'", RecyclerView.class);
    target.nowNewWrap = Utils.findRequiredViewAsType(source, R.id.now_new_wrap, "field 'nowNewWrap'", RecyclerView.class);
    // The refresh container must be a SmartRefreshLayout in the layout, since the activity
    // configures its refresh and load-more listeners.
    target.nowNewSmart = Utils.findRequiredViewAsType(source, R.id.now_new_smart, "field 'nowNewSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityNowNewBack = null;
    target.fragmentNowNewName = null;
    target.fragmentNowNewChange = null;
    target.loginBack = null;
    target.activityNowNewHeadList = null;
    target.nowNewWrap = null;
    target.nowNewSmart = null;

    // Dropping the target makes later calls fail at the guard above.
    this.target = null;
  }
}
