/*
 * Binds PublisStatusActivity's fourteen view fields from a source view. It also attaches click
 * listeners to the cancel icon and the close text, and each listener forwards to onClickedView.
 * The two clickable views are kept in view2131231612 and view2131232029 so unbind can detach them.
 * unbind may run once: it nulls every field, removes both listeners and drops the target, and a
 * second call throws.
 */
package zb.com.randao.www.zhebao.ui.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zb.com.randao.www.zhebao.R;

public class PublisStatusActivity_ViewBinding<T extends PublisStatusActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Null also serves as the already-unbound flag.
   */
  protected T target;

  /**
   * Kept only so unbind can clear the cancel icon's listener.
   */
  private View view2131231612;

  /**
   * Kept only so unbind can clear the close text's listener.
   */
  private View view2131232029;

  @UiThread
  public PublisStatusActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If an id is missing from source, or its view has another type, this throws with the quoted
    // field name. Binding fails early rather than leaving a null field for initView to hit.
    target.toptop = Utils.findRequiredViewAsType(source, R.id.toptop, "field 'toptop'", LinearLayout.class);
    target.toolbarImgTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_img_title, "field 'toolbarImgTitle'", LinearLayout.class);
    target.toolbarImg = Utils.findRequiredViewAsType(source, R.id.toolbar_img, "field 'toolbarImg'", Toolbar.class);
    // Looked up as a plain View first, because the same reference feeds both the cast field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onClickedView'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    view2131231612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    target.conHead = Utils.findRequiredViewAsType(source, R.id.con_head, "field 'conHead'", ConstraintLayout.class);
    // viewLine is declared as a plain View, so it needs no type check or cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.conHead2 = Utils.findRequiredViewAsType(source, R.id.con_head2, "field 'conHead2'", ConstraintLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.conSuccess = Utils.findRequiredViewAsType(source, R.id.con_success, "field 'conSuccess'", ConstraintLayout.class);
    target.ivStatusFail = Utils.findRequiredViewAsType(source, R.id.iv_status_fail, "field 'ivStatusFail'", ImageView.class);
    target.tvStatusFail = Utils.findRequiredViewAsType(source, R.id.tv_status_fail, "field 'tvStatusFail'", TextView.class);
    target.conFail = Utils.findRequiredViewAsType(source, R.id.con_fail, "field 'conFail'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClickedView'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    view2131232029 = view;
    // Like the cancel listener, this passes the tapped view on, and the activity's onClickedView
    // finishes for tv_close.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a repeated call, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toptop = null;
    target.toolbarImgTitle = null;
    target.toolbarImg = null;
    target.ivCancel = null;
    target.conHead = null;
    target.viewLine = null;
    target.conHead2 = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.conSuccess = null;
    target.ivStatusFail = null;
    target.tvStatusFail = null;
    target.conFail = null;
    target.tvClose = null;

    // Each anonymous listener holds target, so removing them keeps the views from holding the
    // activity after unbinding.
    view2131231612.setOnClickListener(null);
    view2131231612 = null;
    view2131232029.setOnClickListener(null);
    view2131232029 = null;

    // Cleared last, so the check above rejects any later unbind.
    this.target = null;
  }
}
