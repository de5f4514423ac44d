/*
 * Binds the activity's view fields to the views found by id in source, with Butter Knife's
 * required lookups throwing when a view is missing or has another type. It also sends clicks on
 * four of them to onViewClicked. The constructor does all of the binding. unbind undoes it by
 * nulling each field and removing each listener, and it can run only once.
 */
package zb.com.randao.www.zhebao.ui.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zb.com.randao.www.zhebao.R;

public class JuBaoActivity_ViewBinding<T extends JuBaoActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View ivCancelView;

  private View tvSubmitView;

  private View myRefundPhotographView;

  private View myRefundAlbumView;

  @UiThread
  public JuBaoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each of the four clickable views, which need both a typed field and a click
    // listener.
    View view;
    target.toptop = Utils.findRequiredViewAsType(source, R.id.toptop, "field 'toptop'", LinearLayout.class);
    target.toolbarImgTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_img_title, "field 'toolbarImgTitle'", LinearLayout.class);
    target.toolbarImg = Utils.findRequiredViewAsType(source, R.id.toolbar_img, "field 'toolbarImg'", Toolbar.class);
    // Looked up untyped first so the same view can be cast into the field and also get a listener;
    // the text names both for the error message.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    // Butter Knife's debouncing listener ignores a repeat click until the view's message queue has
    // re-enabled clicks, then passes the tapped view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.conHead = Utils.findRequiredViewAsType(source, R.id.con_head, "field 'conHead'", ConstraintLayout.class);
    target.conHead2 = Utils.findRequiredViewAsType(source, R.id.con_head2, "field 'conHead2'", ConstraintLayout.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.limitTv = Utils.findRequiredViewAsType(source, R.id.limit_tv, "field 'limitTv'", TextView.class);
    target.rvInfoPublishImg = Utils.findRequiredViewAsType(source, R.id.rv_info_publish_img, "field 'rvInfoPublishImg'", RecyclerView.class);
    // Bound as a plain View, with no cast.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.conJubaoRoot = Utils.findRequiredViewAsType(source, R.id.con_jubao_root, "field 'conJubaoRoot'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.my_refund_photograph, "field 'myRefundPhotograph' and method 'onViewClicked'");
    target.myRefundPhotograph = Utils.castView(view, R.id.my_refund_photograph, "field 'myRefundPhotograph'", TextView.class);
    myRefundPhotographView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_refund_album, "field 'myRefundAlbum' and method 'onViewClicked'");
    target.myRefundAlbum = Utils.castView(view, R.id.my_refund_album, "field 'myRefundAlbum'", TextView.class);
    myRefundAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener; the activity sets this panel's click handler itself each time an
    // image is added.
    target.myRefundCamera = Utils.findRequiredViewAsType(source, R.id.my_refund_camera, "field 'myRefundCamera'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toptop = null;
    target.toolbarImgTitle = null;
    target.toolbarImg = null;
    target.ivCancel = null;
    target.conHead = null;
    target.conHead2 = null;
    target.ivTitle = null;
    target.tvTitle = null;
    target.etTitle = null;
    target.limitTv = null;
    target.rvInfoPublishImg = null;
    target.line1 = null;
    target.tvNum = null;
    target.etPhone = null;
    target.line2 = null;
    target.tvSubmit = null;
    target.conJubaoRoot = null;
    target.myRefundPhotograph = null;
    target.myRefundAlbum = null;
    target.myRefundCamera = null;
    target.tvContent = null;

    // Removing the listeners drops their references to the activity before the view fields are
    // cleared.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    myRefundPhotographView.setOnClickListener(null);
    myRefundPhotographView = null;
    myRefundAlbumView.setOnClickListener(null);
    myRefundAlbumView = null;

    this.target = null;
  }
}
