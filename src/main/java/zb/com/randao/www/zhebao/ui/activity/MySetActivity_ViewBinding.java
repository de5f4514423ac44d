/*
 * Fills the settings screen's fields on MySetActivity with the views found in source. It gives one
 * of them, rl_set_url, a click listener that forwards to the activity's onViewClicked. unbind
 * nulls every field, detaches that listener and clears target, so a second unbind throws.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.ui.view.AvatarImageView;

public class MySetActivity_ViewBinding<T extends MySetActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the view that received the click listener so unbind can remove it.
   */
  private View view2131231863;

  @UiThread
  public MySetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given type;
    // the quoted text names the field in that error.
    target.activityMySetBack = Utils.findRequiredViewAsType(source, R.id.activity_my_set_back, "field 'activityMySetBack'", LinearLayout.class);
    target.loginBack = Utils.findRequiredViewAsType(source, R.id.login_back, "field 'loginBack'", RelativeLayout.class);
    target.activityMySetIconImg = Utils.findRequiredViewAsType(source, R.id.activity_my_set_icon_img, "field 'activityMySetIconImg'", AvatarImageView.class);
    target.activityMySetIcon = Utils.findRequiredViewAsType(source, R.id.activity_my_set_icon, "field 'activityMySetIcon'", RelativeLayout.class);
    target.activityMySetLoginPasswordText = Utils.findRequiredViewAsType(source, R.id.activity_my_set_login_password_text, "field 'activityMySetLoginPasswordText'", TextView.class);
    target.activityMySetLoginPassword = Utils.findRequiredViewAsType(source, R.id.activity_my_set_login_password, "field 'activityMySetLoginPassword'", RelativeLayout.class);
    target.activityMySetPayPasswordText = Utils.findRequiredViewAsType(source, R.id.activity_my_set_pay_password_text, "field 'activityMySetPayPasswordText'", TextView.class);
    target.activityMySetPayPassword = Utils.findRequiredViewAsType(source, R.id.activity_my_set_pay_password, "field 'activityMySetPayPassword'", RelativeLayout.class);
    target.activityMySetCleanCacheText = Utils.findRequiredViewAsType(source, R.id.activity_my_set_clean_cache_text, "field 'activityMySetCleanCacheText'", TextView.class);
    target.activityMySetCleanCache = Utils.findRequiredViewAsType(source, R.id.activity_my_set_clean_cache, "field 'activityMySetCleanCache'", RelativeLayout.class);
    target.activityMySetVersion = Utils.findRequiredViewAsType(source, R.id.activity_my_set_version, "field 'activityMySetVersion'", TextView.class);
    target.activityMySetRegard = Utils.findRequiredViewAsType(source, R.id.activity_my_set_regard, "field 'activityMySetRegard'", RelativeLayout.class);
    target.mySetIconAlbum = Utils.findRequiredViewAsType(source, R.id.my_set_icon_album, "field 'mySetIconAlbum'", TextView.class);
    target.mySetIconPhoto = Utils.findRequiredViewAsType(source, R.id.my_set_icon_photo, "field 'mySetIconPhoto'", TextView.class);
    target.mySetIconCancel = Utils.findRequiredViewAsType(source, R.id.my_set_icon_cancel, "field 'mySetIconCancel'", TextView.class);
    target.mySetIconSelectShow = Utils.findRequiredViewAsType(source, R.id.my_set_icon_select_show, "field 'mySetIconSelectShow'", LinearLayout.class);
    target.mySetIconSelect = Utils.findRequiredViewAsType(source, R.id.my_set_icon_select, "field 'mySetIconSelect'", RelativeLayout.class);
    target.mySetOut = Utils.findRequiredViewAsType(source, R.id.my_set_out, "field 'mySetOut'", TextView.class);
    target.activityMySetPhone = Utils.findRequiredViewAsType(source, R.id.activity_my_set_phone, "field 'activityMySetPhone'", TextView.class);
    // This view is first found untyped because it is used twice, cast into the field and given the
    // listener. Its description names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.rl_set_url, "field 'rlSetUrl' and method 'onViewClicked'");
    target.rlSetUrl = Utils.castView(view, R.id.rl_set_url, "field 'rlSetUrl'", RelativeLayout.class);
    view2131231863 = view;
    // The debouncing listener drops a click that comes before its re-enable post has run, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on so the activity's handler can tell which view fired.
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityMySetBack = null;
    target.loginBack = null;
    target.activityMySetIconImg = null;
    target.activityMySetIcon = null;
    target.activityMySetLoginPasswordText = null;
    target.activityMySetLoginPassword = null;
    target.activityMySetPayPasswordText = null;
    target.activityMySetPayPassword = null;
    target.activityMySetCleanCacheText = null;
    target.activityMySetCleanCache = null;
    target.activityMySetVersion = null;
    target.activityMySetRegard = null;
    target.mySetIconAlbum = null;
    target.mySetIconPhoto = null;
    target.mySetIconCancel = null;
    target.mySetIconSelectShow = null;
    target.mySetIconSelect = null;
    target.mySetOut = null;
    target.activityMySetPhone = null;
    target.rlSetUrl = null;

    // Detaching the listener drops its reference to the activity, which the anonymous class
    // captured as the final target.
    view2131231863.setOnClickListener(null);
    view2131231863 = null;

    // Nulling target is what makes a later unbind reach the check above.
    this.target = null;
  }
}
