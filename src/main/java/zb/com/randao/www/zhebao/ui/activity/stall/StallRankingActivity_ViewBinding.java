/*
 * Connects StallRankingActivity's view fields to the views under a given root by resource id,
 * casting each one to its field's type. It routes clicks on the back view and the period-change
 * view to the activity's onClickedView. unbind() undoes this: it nulls every bound field, detaches
 * both click listeners, and throws if it is called a second time.
 */
package zb.com.randao.www.zhebao.ui.activity.stall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zb.com.randao.www.zhebao.R;

public class StallRankingActivity_ViewBinding<T extends StallRankingActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the login_back view so unbind() can remove its click listener; the
   * fragment_now_new_change view is kept the same way in the next field.
   */
  private View view2131231670;

  private View view2131231563;

  @UiThread
  public StallRankingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not under source or the view has another type, so
    // the layout must contain every bound id.
    target.toptop = Utils.findRequiredViewAsType(source, R.id.toptop, "field 'toptop'", LinearLayout.class);
    target.toolbarImgTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_img_title, "field 'toolbarImgTitle'", LinearLayout.class);
    target.toolbarImg = Utils.findRequiredViewAsType(source, R.id.toolbar_img, "field 'toolbarImg'", Toolbar.class);
    target.activityNowNewBack = Utils.findRequiredViewAsType(source, R.id.activity_now_new_back, "field 'activityNowNewBack'", LinearLayout.class);
    // Both the field and the click handler need this view, so it is looked up once and then cast,
    // with an error message that names both.
    view = Utils.findRequiredView(source, R.id.login_back, "field 'loginBack' and method 'onClickedView'");
    target.loginBack = Utils.castView(view, R.id.login_back, "field 'loginBack'", RelativeLayout.class);
    view2131231670 = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap calls onClickedView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.activityHomeFindEdit = Utils.findRequiredViewAsType(source, R.id.activity_home_find_edit, "field 'activityHomeFindEdit'", EditText.class);
    target.fragmentNowNewName = Utils.findRequiredViewAsType(source, R.id.fragment_now_new_name, "field 'fragmentNowNewName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_now_new_change, "field 'fragmentNowNewChange' and method 'onClickedView'");
    target.fragmentNowNewChange = Utils.castView(view, R.id.fragment_now_new_change, "field 'fragmentNowNewChange'", LinearLayout.class);
    view2131231563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    target.activityHomeFindFind = Utils.findRequiredViewAsType(source, R.id.activity_home_find_find, "field 'activityHomeFindFind'", RelativeLayout.class);
    target.rvStall = Utils.findRequiredViewAsType(source, R.id.rv_stall, "field 'rvStall'", RecyclerView.class);
    target.nowNewSmart = Utils.findRequiredViewAsType(source, R.id.now_new_smart, "field 'nowNewSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that were already released; a second unbind fails here instead
    // of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toptop = null;
    target.toolbarImgTitle = null;
    target.toolbarImg = null;
    target.activityNowNewBack = null;
    target.loginBack = null;
    target.llHead = null;
    target.activityHomeFindEdit = null;
    target.fragmentNowNewName = null;
    target.fragmentNowNewChange = null;
    target.activityHomeFindFind = null;
    target.rvStall = null;
    target.nowNewSmart = null;

    // The listeners are removed first, which drops their references to the activity before the
    // view references themselves are cleared.
    view2131231670.setOnClickListener(null);
    view2131231670 = null;
    view2131231563.setOnClickListener(null);
    view2131231563 = null;

    this.target = null;
  }
}
