/*
 * Binds the thirteen view fields of MyUserFeedBackActivity by looking up their ids under a source
 * view, and clears each of them on unbind. The views include the back button, content input,
 * counter text, submit and type views, two RecyclerViews, a show/select pair of layouts, and three
 * views for taking a photo or choosing from the album. Field names are used exactly as the
 * activity declares them.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zb.com.randao.www.zhebao.R;

public class MyUserFeedBackActivity_ViewBinding<T extends MyUserFeedBackActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyUserFeedBackActivity_ViewBinding(T target, View source) {
    // target is stored before the lookups so unbind can later reach the same activity.
    this.target = target;

    // Each lookup casts to the stated class; the quoted string names the field in the error raised
    // when the id is absent or the view has another type.
    target.activityMyUserFeedBackBack = Utils.findRequiredViewAsType(source, R.id.activity_my_user_feed_back_back, "field 'activityMyUserFeedBackBack'", LinearLayout.class);
    target.activityMyUserFeedBackContent = Utils.findRequiredViewAsType(source, R.id.activity_my_user_feed_back_content, "field 'activityMyUserFeedBackContent'", EditText.class);
    target.activityMyUserFeedBackNum = Utils.findRequiredViewAsType(source, R.id.activity_my_user_feed_back_num, "field 'activityMyUserFeedBackNum'", TextView.class);
    target.activityMyUserFeedBackSubmit = Utils.findRequiredViewAsType(source, R.id.activity_my_user_feed_back_submit, "field 'activityMyUserFeedBackSubmit'", TextView.class);
    target.activityMyUserFeedBackTypeText = Utils.findRequiredViewAsType(source, R.id.activity_my_user_feed_back_type_text, "field 'activityMyUserFeedBackTypeText'", TextView.class);
    target.activityMyUserFeedBackType = Utils.findRequiredViewAsType(source, R.id.activity_my_user_feed_back_type, "field 'activityMyUserFeedBackType'", LinearLayout.class);
    target.activityMyUserFeedBackImgRecycler = Utils.findRequiredViewAsType(source, R.id.activity_my_user_feed_back_img_recycler, "field 'activityMyUserFeedBackImgRecycler'", RecyclerView.class);
    // These three fields and their ids carry shopping-order names, but they are looked up under
    // the same source view as the rest.
    target.activityShoppingOrderDeliveryShowRecycle = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_delivery_show_recycle, "field 'activityShoppingOrderDeliveryShowRecycle'", RecyclerView.class);
    target.activityShoppingOrderDeliveryShow = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_delivery_show, "field 'activityShoppingOrderDeliveryShow'", LinearLayout.class);
    target.activityShoppingOrderDeliverySelect = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_delivery_select, "field 'activityShoppingOrderDeliverySelect'", RelativeLayout.class);
    // The photograph, album and camera views are bound like the rest, with no special handling.
    target.myRefundPhotograph = Utils.findRequiredViewAsType(source, R.id.my_refund_photograph, "field 'myRefundPhotograph'", TextView.class);
    target.myRefundAlbum = Utils.findRequiredViewAsType(source, R.id.my_refund_album, "field 'myRefundAlbum'", TextView.class);
    target.myRefundCamera = Utils.findRequiredViewAsType(source, R.id.my_refund_camera, "field 'myRefundCamera'", RelativeLayout.class);
  }

  /**
   * Clears every field set in the constructor, so the activity keeps no view references once
   * bindings are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityMyUserFeedBackBack = null;
    target.activityMyUserFeedBackContent = null;
    target.activityMyUserFeedBackNum = null;
    target.activityMyUserFeedBackSubmit = null;
    target.activityMyUserFeedBackTypeText = null;
    target.activityMyUserFeedBackType = null;
    target.activityMyUserFeedBackImgRecycler = null;
    target.activityShoppingOrderDeliveryShowRecycle = null;
    target.activityShoppingOrderDeliveryShow = null;
    target.activityShoppingOrderDeliverySelect = null;
    target.myRefundPhotograph = null;
    target.myRefundAlbum = null;
    target.myRefundCamera = null;

    // Dropping target ends the binding; this object cannot be reused afterwards.
    this.target = null;
  }
}
