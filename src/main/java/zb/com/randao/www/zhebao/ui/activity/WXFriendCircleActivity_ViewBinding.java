/*
 * Connects the eleven view fields of a WXFriendCircleActivity to views in its layout and later
 * releases them. The constructor resolves each id under the source view and writes the result into
 * the target. unbind nulls the same fields and forgets the target. unbind is allowed once per
 * binding; a second call throws.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zb.com.randao.www.zhebao.R;

/**
 * This binding works with the activity or any subclass, and it writes the activity's
 * package-visible fields directly.
 */
public class WXFriendCircleActivity_ViewBinding<T extends WXFriendCircleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WXFriendCircleActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.activityWxfriendCircleBack = Utils.findRequiredViewAsType(source, R.id.activity_wxfriend_circle_back, "field 'activityWxfriendCircleBack'", LinearLayout.class);
    // The three indicator fields are declared as plain View, so they are looked up without a type
    // check. The other fields are also checked against their declared class and fail if the layout
    // uses a different type.
    target.activityWxfriendCircleMasterView = Utils.findRequiredView(source, R.id.activity_wxfriend_circle_master_view, "field 'activityWxfriendCircleMasterView'");
    target.activityWxfriendCircleMaster = Utils.findRequiredViewAsType(source, R.id.activity_wxfriend_circle_master, "field 'activityWxfriendCircleMaster'", LinearLayout.class);
    target.activityWxfriendCircleDetailsView = Utils.findRequiredView(source, R.id.activity_wxfriend_circle_details_view, "field 'activityWxfriendCircleDetailsView'");
    target.activityWxfriendCircleDetails = Utils.findRequiredViewAsType(source, R.id.activity_wxfriend_circle_details, "field 'activityWxfriendCircleDetails'", LinearLayout.class);
    target.activityWxfriendCircleColorView = Utils.findRequiredView(source, R.id.activity_wxfriend_circle_color_view, "field 'activityWxfriendCircleColorView'");
    target.activityWxfriendCircleColor = Utils.findRequiredViewAsType(source, R.id.activity_wxfriend_circle_color, "field 'activityWxfriendCircleColor'", LinearLayout.class);
    target.activityWxfriendCircleRecycler = Utils.findRequiredViewAsType(source, R.id.activity_wxfriend_circle_recycler, "field 'activityWxfriendCircleRecycler'", RecyclerView.class);
    target.activityWxfriendCircleTitle = Utils.findRequiredViewAsType(source, R.id.activity_wxfriend_circle_title, "field 'activityWxfriendCircleTitle'", TextView.class);
    target.activityWxfriendCircleImgRecycler = Utils.findRequiredViewAsType(source, R.id.activity_wxfriend_circle_img_recycler, "field 'activityWxfriendCircleImgRecycler'", RecyclerView.class);
    // A missing id aborts binding with an exception that names the field, so all eleven views must
    // exist in the layout.
    target.activityWxfriendCircleImgAdd = Utils.findRequiredViewAsType(source, R.id.activity_wxfriend_circle_img_add, "field 'activityWxfriendCircleImgAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guards against a second unbind, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field means the activity no longer references these views once bindings
    // are released.
    target.activityWxfriendCircleBack = null;
    target.activityWxfriendCircleMasterView = null;
    target.activityWxfriendCircleMaster = null;
    target.activityWxfriendCircleDetailsView = null;
    target.activityWxfriendCircleDetails = null;
    target.activityWxfriendCircleColorView = null;
    target.activityWxfriendCircleColor = null;
    target.activityWxfriendCircleRecycler = null;
    target.activityWxfriendCircleTitle = null;
    target.activityWxfriendCircleImgRecycler = null;
    target.activityWxfriendCircleImgAdd = null;

    this.target = null;
  }
}
