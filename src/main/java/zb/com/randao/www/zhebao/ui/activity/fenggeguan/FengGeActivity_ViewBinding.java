/*
 * Connects FengGeActivity's annotated fields and its click handler to views in an inflated layout,
 * and undoes that on request. The constructor looks each id up in source and assigns the view to
 * the target, wiring login_back to onClickedView. unbind clears those fields and the listener, and
 * may be called once only.
 */
package zb.com.randao.www.zhebao.ui.activity.fenggeguan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zb.com.randao.www.zhebao.R;

public class FengGeActivity_ViewBinding<T extends FengGeActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the login_back view so unbind can detach its click listener after the target field has
   * been cleared.
   */
  private View view2131231670;

  @UiThread
  public FengGeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class; the quoted text names the field in that message.
    target.toptop = Utils.findRequiredViewAsType(source, R.id.toptop, "field 'toptop'", LinearLayout.class);
    target.toolbarImgTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_img_title, "field 'toolbarImgTitle'", LinearLayout.class);
    target.toolbarImg = Utils.findRequiredViewAsType(source, R.id.toolbar_img, "field 'toolbarImg'", Toolbar.class);
    target.activityNowNewBack = Utils.findRequiredViewAsType(source, R.id.activity_now_new_back, "field 'activityNowNewBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_back, "field 'loginBack' and method 'onClickedView'");
    target.loginBack = Utils.castView(view, R.id.login_back, "field 'loginBack'", RelativeLayout.class);
    view2131231670 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onClickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.rvFengge = Utils.findRequiredViewAsType(source, R.id.rv_fengge, "field 'rvFengge'", RecyclerView.class);
    target.nowNewSmart = Utils.findRequiredViewAsType(source, R.id.now_new_smart, "field 'nowNewSmart'", SmartRefreshLayout.class);
    target.conFengge = Utils.findRequiredViewAsType(source, R.id.con_fengge, "field 'conFengge'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching the fields of a target already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toptop = null;
    target.toolbarImgTitle = null;
    target.toolbarImg = null;
    target.activityNowNewBack = null;
    target.loginBack = null;
    target.llHead = null;
    target.rvFengge = null;
    target.nowNewSmart = null;
    target.conFengge = null;

    // Detaching the listener drops the anonymous listener's captured reference to the activity.
    view2131231670.setOnClickListener(null);
    view2131231670 = null;
  }
}
