/*
 * Connects the six view fields of an H5Activity to views found under a given root view, and later
 * cuts them loose again. The constructor fills each field by id and expected type, and fails at
 * once if a required view is missing or has another type. unbind nulls the fields and the stored
 * target, so it can succeed only once per binding.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zb.com.randao.www.zhebao.R;

public class H5Activity_ViewBinding<T extends H5Activity> implements Unbinder {
  protected T target;

  @UiThread
  public H5Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.myCollectBack = Utils.findRequiredViewAsType(source, R.id.my_collect_back, "field 'myCollectBack'", LinearLayout.class);
    target.h5Title = Utils.findRequiredViewAsType(source, R.id.h5_title, "field 'h5Title'", TextView.class);
    target.myDiscountsHead01 = Utils.findRequiredViewAsType(source, R.id.my_discounts_head_01, "field 'myDiscountsHead01'", RelativeLayout.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    target.webHtml = Utils.findRequiredViewAsType(source, R.id.web_html, "field 'webHtml'", WebView.class);
    target.activityH5 = Utils.findRequiredViewAsType(source, R.id.activity_h5, "field 'activityH5'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myCollectBack = null;
    target.h5Title = null;
    target.myDiscountsHead01 = null;
    target.progressBar1 = null;
    target.webHtml = null;
    target.activityH5 = null;

    this.target = null;
  }
}
