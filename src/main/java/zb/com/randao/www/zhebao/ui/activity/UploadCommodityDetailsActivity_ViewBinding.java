/*
 * Wires the twelve view fields of an UploadCommodityDetailsActivity to views in its layout, and
 * later clears them. The constructor looks up each view by resource id under the given source view
 * and stores it in the matching field of the target. unbind nulls those same fields and drops the
 * target reference. Construction must come first, and unbind may run only once, because a second
 * call finds no target and throws.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zb.com.randao.www.zhebao.R;

/**
 * The type parameter lets a subclass of the activity reuse this binding; the fields it writes must
 * be visible from this package.
 */
public class UploadCommodityDetailsActivity_ViewBinding<T extends UploadCommodityDetailsActivity> implements Unbinder {
  /**
   * This is set in the constructor and nulled at the end of unbind; that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * The constructor must run on the UI thread because it reads the view tree.
   */
  @UiThread
  public UploadCommodityDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: if the id is missing under source, or the view is not of the named
    // class, ButterKnife throws an exception that carries the quoted field description. A layout
    // change that drops any of these ids therefore fails at binding time, not later.
    target.activityUploadCommodityDetailsBack = Utils.findRequiredViewAsType(source, R.id.activity_upload_commodity_details_back, "field 'activityUploadCommodityDetailsBack'", LinearLayout.class);
    target.activityUploadCommodityDetailsImg = Utils.findRequiredViewAsType(source, R.id.activity_upload_commodity_details_img, "field 'activityUploadCommodityDetailsImg'", ImageView.class);
    target.activityUploadCommodityDetailsName = Utils.findRequiredViewAsType(source, R.id.activity_upload_commodity_details_name, "field 'activityUploadCommodityDetailsName'", TextView.class);
    target.activityUploadCommodityDetailsPrice = Utils.findRequiredViewAsType(source, R.id.activity_upload_commodity_details_price, "field 'activityUploadCommodityDetailsPrice'", TextView.class);
    target.activityUploadCommodityDetailsAddress = Utils.findRequiredViewAsType(source, R.id.activity_upload_commodity_details_address, "field 'activityUploadCommodityDetailsAddress'", TextView.class);
    target.activityUploadCommodityDetailsTitle = Utils.findRequiredViewAsType(source, R.id.activity_upload_commodity_details_title, "field 'activityUploadCommodityDetailsTitle'", TextView.class);
    target.activityUploadCommodityDetailsProfit = Utils.findRequiredViewAsType(source, R.id.activity_upload_commodity_details_profit, "field 'activityUploadCommodityDetailsProfit'", TextView.class);
    target.activityUploadCommodityDetailsProfitPrice = Utils.findRequiredViewAsType(source, R.id.activity_upload_commodity_details_profit_price, "field 'activityUploadCommodityDetailsProfitPrice'", TextView.class);
    target.activityUploadCommodityDetailsFreightType = Utils.findRequiredViewAsType(source, R.id.activity_upload_commodity_details_freight_type, "field 'activityUploadCommodityDetailsFreightType'", TextView.class);
    target.activityUploadCommodityDetailsCommodityClassify = Utils.findRequiredViewAsType(source, R.id.activity_upload_commodity_details_commodity_classify, "field 'activityUploadCommodityDetailsCommodityClassify'", TextView.class);
    target.activityUploadCommodityDetailsReturn = Utils.findRequiredViewAsType(source, R.id.activity_upload_commodity_details_return, "field 'activityUploadCommodityDetailsReturn'", TextView.class);
    target.activityUploadCommodityStartTime = Utils.findRequiredViewAsType(source, R.id.activity_upload_commodity_start_time, "field 'activityUploadCommodityStartTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so it can be checked before any field is cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After each field is nulled, the activity no longer references the view, and any code that
    // reads these fields after unbind sees null.
    target.activityUploadCommodityDetailsBack = null;
    target.activityUploadCommodityDetailsImg = null;
    target.activityUploadCommodityDetailsName = null;
    target.activityUploadCommodityDetailsPrice = null;
    target.activityUploadCommodityDetailsAddress = null;
    target.activityUploadCommodityDetailsTitle = null;
    target.activityUploadCommodityDetailsProfit = null;
    target.activityUploadCommodityDetailsProfitPrice = null;
    target.activityUploadCommodityDetailsFreightType = null;
    target.activityUploadCommodityDetailsCommodityClassify = null;
    target.activityUploadCommodityDetailsReturn = null;
    target.activityUploadCommodityStartTime = null;

    // This marks the binding as used, so a later unbind call reaches the exception above.
    this.target = null;
  }
}
