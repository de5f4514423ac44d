/*
 * Connects the view fields of CommodityLibraryDetailsActivity to views in a source tree and
 * releases them on unbind. The constructor looks up each id once, in order: a header row, four
 * groups each made of a label, a plain view and a container, a toggle, a RecyclerView with a
 * SmartRefreshLayout, a set of screen_* views with three titled list sections, a price range and a
 * time list, and two price images. unbind nulls the same fields in the same order and then drops
 * the target, after which a further call throws.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zb.com.randao.www.zhebao.R;

/**
 * The constructor assigns the activity's fields directly, so none of the bound fields may be
 * private.
 */
public class CommodityLibraryDetailsActivity_ViewBinding<T extends CommodityLibraryDetailsActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind. unbind treats null here as its
   * already-cleared marker.
   */
  protected T target;

  @UiThread
  public CommodityLibraryDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each description string appears only in the exception thrown when the view is missing or has
    // the wrong class. A renamed id in the layout therefore fails here, at bind time, rather than
    // later at first use.
    target.activityCommodityLibraryDetailsBack = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_back, "field 'activityCommodityLibraryDetailsBack'", LinearLayout.class);
    target.activityCommodityLibraryDetailsTitle = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_title, "field 'activityCommodityLibraryDetailsTitle'", TextView.class);
    target.activityCommodityLibraryDetailsFind = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_find, "field 'activityCommodityLibraryDetailsFind'", LinearLayout.class);
    // From here through the price group, each group is bound as a TextView label, then a plain
    // View, then a LinearLayout container.
    target.activityCommodityLibraryDetailsSynthesizeName = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_synthesize_name, "field 'activityCommodityLibraryDetailsSynthesizeName'", TextView.class);
    // The plain views use findRequiredView, which checks no class, so the layout may use any View
    // subclass for them and only their presence is required.
    target.activityCommodityLibraryDetailsSynthesizeView = Utils.findRequiredView(source, R.id.activity_commodity_library_details_synthesize_view, "field 'activityCommodityLibraryDetailsSynthesizeView'");
    target.activityCommodityLibraryDetailsSynthesize = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_synthesize, "field 'activityCommodityLibraryDetailsSynthesize'", LinearLayout.class);
    target.activityCommodityLibraryDetailsNewName = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_new_name, "field 'activityCommodityLibraryDetailsNewName'", TextView.class);
    target.activityCommodityLibraryDetailsNewView = Utils.findRequiredView(source, R.id.activity_commodity_library_details_new_view, "field 'activityCommodityLibraryDetailsNewView'");
    target.activityCommodityLibraryDetailsNew = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_new, "field 'activityCommodityLibraryDetailsNew'", LinearLayout.class);
    target.activityCommodityLibraryDetailsPopularityName = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_popularity_name, "field 'activityCommodityLibraryDetailsPopularityName'", TextView.class);
    target.activityCommodityLibraryDetailsPopularityView = Utils.findRequiredView(source, R.id.activity_commodity_library_details_popularity_view, "field 'activityCommodityLibraryDetailsPopularityView'");
    target.activityCommodityLibraryDetailsPopularity = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_popularity, "field 'activityCommodityLibraryDetailsPopularity'", LinearLayout.class);
    target.activityCommodityLibraryDetailsPriceName = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_price_name, "field 'activityCommodityLibraryDetailsPriceName'", TextView.class);
    target.activityCommodityLibraryDetailsPriceView = Utils.findRequiredView(source, R.id.activity_commodity_library_details_price_view, "field 'activityCommodityLibraryDetailsPriceView'");
    target.activityCommodityLibraryDetailsPrice = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_price, "field 'activityCommodityLibraryDetailsPrice'", LinearLayout.class);
    target.activityCommodityLibraryDetailsListChangeImg = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_list_change_img, "field 'activityCommodityLibraryDetailsListChangeImg'", ImageView.class);
    target.activityCommodityLibraryDetailsListChange = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_list_change, "field 'activityCommodityLibraryDetailsListChange'", LinearLayout.class);
    target.activityCommodityLibraryDetailsWrap = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_wrap, "field 'activityCommodityLibraryDetailsWrap'", RecyclerView.class);
    // Typed lookup checks the class as well as the id, so this view must be a SmartRefreshLayout,
    // or a subclass of it, in the layout.
    target.activityCommodityLibraryDetailsSmart = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_smart, "field 'activityCommodityLibraryDetailsSmart'", SmartRefreshLayout.class);
    // The screen_show and screen ids must both be RelativeLayouts. A different layout class with
    // the same id makes this constructor throw.
    target.activityCommodityLibraryDetailsScreenShow = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_screen_show, "field 'activityCommodityLibraryDetailsScreenShow'", RelativeLayout.class);
    target.activityCommodityLibraryDetailsScreen = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_screen, "field 'activityCommodityLibraryDetailsScreen'", RelativeLayout.class);
    target.activityCommodityLibraryDetailsToScreen = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_to_screen, "field 'activityCommodityLibraryDetailsToScreen'", LinearLayout.class);
    // Cancel, confirm and title are cast to TextView, so a Button with one of these ids would also
    // pass, since Button extends TextView.
    target.activityCommodityLibraryDetailsScreenShowCancel = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_screen_show_cancel, "field 'activityCommodityLibraryDetailsScreenShowCancel'", TextView.class);
    target.activityCommodityLibraryDetailsScreenShowConfirm = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_screen_show_confirm, "field 'activityCommodityLibraryDetailsScreenShowConfirm'", TextView.class);
    target.activityCommodityLibraryDetailsScreenShowTitle = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_screen_show_title, "field 'activityCommodityLibraryDetailsScreenShowTitle'", TextView.class);
    // The next four lookups bind the total and classify sections, and the bazaar section follows
    // in the same way, each as a LinearLayout plus a RecyclerView. Their name TextViews are bound
    // together after the last section.
    target.activityCommodityLibraryDetailsScreenShowClassifyTotal = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_screen_show_classify_total, "field 'activityCommodityLibraryDetailsScreenShowClassifyTotal'", LinearLayout.class);
    target.activityCommodityLibraryDetailsScreenShowClassifyTotalRecycle = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_screen_show_classify_total_recycle, "field 'activityCommodityLibraryDetailsScreenShowClassifyTotalRecycle'", RecyclerView.class);
    target.activityCommodityLibraryDetailsScreenShowClassify = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_screen_show_classify, "field 'activityCommodityLibraryDetailsScreenShowClassify'", LinearLayout.class);
    target.activityCommodityLibraryDetailsScreenShowClassifyRecycle = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_screen_show_classify_recycle, "field 'activityCommodityLibraryDetailsScreenShowClassifyRecycle'", RecyclerView.class);
    target.activityCommodityLibraryDetailsScreenShowClassifyBazaar = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_screen_show_classify_bazaar, "field 'activityCommodityLibraryDetailsScreenShowClassifyBazaar'", LinearLayout.class);
    target.activityCommodityLibraryDetailsScreenShowClassifyBazaarRecycle = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_screen_show_classify_bazaar_recycle, "field 'activityCommodityLibraryDetailsScreenShowClassifyBazaarRecycle'", RecyclerView.class);
    // The three section labels come after all the sections. Each lookup is independent, so their
    // order has no effect on the result.
    target.activityCommodityLibraryDetailsScreenShowClassifyTotalName = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_screen_show_classify_total_name, "field 'activityCommodityLibraryDetailsScreenShowClassifyTotalName'", TextView.class);
    target.activityCommodityLibraryDetailsScreenShowClassifyName = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_screen_show_classify_name, "field 'activityCommodityLibraryDetailsScreenShowClassifyName'", TextView.class);
    target.activityCommodityLibraryDetailsScreenShowClassifyBazaarName = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_screen_show_classify_bazaar_name, "field 'activityCommodityLibraryDetailsScreenShowClassifyBazaarName'", TextView.class);
    // Only the two EditTexts are bound here. Nothing checks their contents, for example that the
    // minimum is below the maximum.
    target.activityCommodityLibraryDetailsScreenShowMinPrice = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_screen_show_min_price, "field 'activityCommodityLibraryDetailsScreenShowMinPrice'", EditText.class);
    target.activityCommodityLibraryDetailsScreenShowMaxPrice = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_screen_show_max_price, "field 'activityCommodityLibraryDetailsScreenShowMaxPrice'", EditText.class);
    // The time list is bound as a lone RecyclerView, with no container or name label alongside it.
    target.activityCommodityLibraryDetailsScreenShowTime = Utils.findRequiredViewAsType(source, R.id.activity_commodity_library_details_screen_show_time, "field 'activityCommodityLibraryDetailsScreenShowTime'", RecyclerView.class);
    // These two ids use the store_details_ prefix instead of this activity's own. This screen's
    // layout must still contain views with exactly those ids, or this constructor throws.
    target.storeDetailsPriceUp = Utils.findRequiredViewAsType(source, R.id.store_details_price_up, "field 'storeDetailsPriceUp'", ImageView.class);
    target.storeDetailsPriceDown = Utils.findRequiredViewAsType(source, R.id.store_details_price_down, "field 'storeDetailsPriceDown'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails with an exception instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled in the order they were bound, so each one pairs with its lookup. A
    // field bound above but missed here would keep its view reachable from the activity after
    // unbind.
    target.activityCommodityLibraryDetailsBack = null;
    target.activityCommodityLibraryDetailsTitle = null;
    target.activityCommodityLibraryDetailsFind = null;
    target.activityCommodityLibraryDetailsSynthesizeName = null;
    target.activityCommodityLibraryDetailsSynthesizeView = null;
    target.activityCommodityLibraryDetailsSynthesize = null;
    target.activityCommodityLibraryDetailsNewName = null;
    target.activityCommodityLibraryDetailsNewView = null;
    target.activityCommodityLibraryDetailsNew = null;
    target.activityCommodityLibraryDetailsPopularityName = null;
    target.activityCommodityLibraryDetailsPopularityView = null;
    target.activityCommodityLibraryDetailsPopularity = null;
    target.activityCommodityLibraryDetailsPriceName = null;
    target.activityCommodityLibraryDetailsPriceView = null;
    target.activityCommodityLibraryDetailsPrice = null;
    target.activityCommodityLibraryDetailsListChangeImg = null;
    target.activityCommodityLibraryDetailsListChange = null;
    target.activityCommodityLibraryDetailsWrap = null;
    target.activityCommodityLibraryDetailsSmart = null;
    target.activityCommodityLibraryDetailsScreenShow = null;
    target.activityCommodityLibraryDetailsScreen = null;
    target.activityCommodityLibraryDetailsToScreen = null;
    target.activityCommodityLibraryDetailsScreenShowCancel = null;
    target.activityCommodityLibraryDetailsScreenShowConfirm = null;
    target.activityCommodityLibraryDetailsScreenShowTitle = null;
    target.activityCommodityLibraryDetailsScreenShowClassifyTotal = null;
    target.activityCommodityLibraryDetailsScreenShowClassifyTotalRecycle = null;
    target.activityCommodityLibraryDetailsScreenShowClassify = null;
    target.activityCommodityLibraryDetailsScreenShowClassifyRecycle = null;
    target.activityCommodityLibraryDetailsScreenShowClassifyBazaar = null;
    target.activityCommodityLibraryDetailsScreenShowClassifyBazaarRecycle = null;
    target.activityCommodityLibraryDetailsScreenShowClassifyTotalName = null;
    target.activityCommodityLibraryDetailsScreenShowClassifyName = null;
    target.activityCommodityLibraryDetailsScreenShowClassifyBazaarName = null;
    target.activityCommodityLibraryDetailsScreenShowMinPrice = null;
    target.activityCommodityLibraryDetailsScreenShowMaxPrice = null;
    target.activityCommodityLibraryDetailsScreenShowTime = null;
    // The two store_details_ images are cleared last, matching their place at the end of the
    // constructor.
    target.storeDetailsPriceUp = null;
    target.storeDetailsPriceDown = null;

    // Dropping the target last makes the guard at the top of unbind reject any later call.
    this.target = null;
  }
}
