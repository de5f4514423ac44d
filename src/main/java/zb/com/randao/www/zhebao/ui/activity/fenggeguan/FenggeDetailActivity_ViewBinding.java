/*
 * Binds FenggeDetailActivity's annotated fields to views found in an inflated layout and routes
 * three of them to onViewClicked. The constructor assigns each field from source, keeping
 * login_back, tv_dangkou and tv_goods in private fields after attaching a debouncing listener to
 * each. unbind nulls every target field, detaches those three listeners and releases the target,
 * and it can run only once.
 */
package zb.com.randao.www.zhebao.ui.activity.fenggeguan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zb.com.randao.www.zhebao.R;

public class FenggeDetailActivity_ViewBinding<T extends FenggeDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The three kept views exist only so unbind can remove the listeners added in the constructor.
   */
  private View view2131231670;

  private View view2131232035;

  private View view2131232039;

  @UiThread
  public FenggeDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toptop = Utils.findRequiredViewAsType(source, R.id.toptop, "field 'toptop'", LinearLayout.class);
    target.toolbarImgTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_img_title, "field 'toolbarImgTitle'", LinearLayout.class);
    target.toolbarImg = Utils.findRequiredViewAsType(source, R.id.toolbar_img, "field 'toolbarImg'", Toolbar.class);
    target.activityNowNewBack = Utils.findRequiredViewAsType(source, R.id.activity_now_new_back, "field 'activityNowNewBack'", LinearLayout.class);
    // For a view bound to both a field and a method, the view is found once as a plain View and
    // then cast, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.login_back, "field 'loginBack' and method 'onViewClicked'");
    target.loginBack = Utils.castView(view, R.id.login_back, "field 'loginBack'", RelativeLayout.class);
    view2131231670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dangkou, "field 'tvDangkou' and method 'onViewClicked'");
    // castView throws if the view is not a TextView, naming the field in the message.
    target.tvDangkou = Utils.castView(view, R.id.tv_dangkou, "field 'tvDangkou'", TextView.class);
    view2131232035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // dangkouBg and goodsBg are declared as plain View, so findRequiredView only checks that the
    // id is present.
    target.dangkouBg = Utils.findRequiredView(source, R.id.dangkou_bg, "field 'dangkouBg'");
    view = Utils.findRequiredView(source, R.id.tv_goods, "field 'tvGoods' and method 'onViewClicked'");
    target.tvGoods = Utils.castView(view, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    view2131232039 = view;
    // Each of the three listeners forwards to the same onViewClicked, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsBg = Utils.findRequiredView(source, R.id.goods_bg, "field 'goodsBg'");
    target.conTab = Utils.findRequiredViewAsType(source, R.id.con_tab, "field 'conTab'", ConstraintLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.conFengDetail = Utils.findRequiredViewAsType(source, R.id.con_feng_detail, "field 'conFengDetail'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target reference has been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toptop = null;
    target.toolbarImgTitle = null;
    target.toolbarImg = null;
    target.activityNowNewBack = null;
    target.loginBack = null;
    target.llHead = null;
    target.tvDangkou = null;
    target.dangkouBg = null;
    target.tvGoods = null;
    target.goodsBg = null;
    target.conTab = null;
    target.flContent = null;
    target.conFengDetail = null;

    // Removing the listeners drops their captured reference to the activity, and the stored views
    // are then cleared.
    view2131231670.setOnClickListener(null);
    view2131231670 = null;
    view2131232035.setOnClickListener(null);
    view2131232035 = null;
    view2131232039.setOnClickListener(null);
    view2131232039 = null;
  }
}
