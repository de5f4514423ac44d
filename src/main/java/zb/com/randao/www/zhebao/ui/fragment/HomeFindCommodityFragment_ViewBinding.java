/*
 * Connects HomeFindCommodityFragment's @BindView fields to the views of an inflated layout and
 * later disconnects them. The constructor looks up each of the ten ids in the given root view and
 * writes the typed view into the matching field of the target. unbind sets those fields back to
 * null and drops the target reference, so one construction is followed by at most one unbind.
 */
package zb.com.randao.www.zhebao.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zb.com.randao.www.zhebao.R;

/**
 * 查找商品
 */
public class HomeFindCommodityFragment_ViewBinding<T extends HomeFindCommodityFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Must run on the UI thread with a root view that already contains every id below.
   * findRequiredViewAsType throws when an id is missing or the view is not of the requested class,
   * and the quoted field name goes into that error message.
   */
  @UiThread
  public HomeFindCommodityFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.fragmentHomeFindCommodityWrap = Utils.findRequiredViewAsType(source, R.id.fragment_home_find_commodity_wrap, "field 'fragmentHomeFindCommodityWrap'", RecyclerView.class);
    target.fragmentHomeFindCommoditySmart = Utils.findRequiredViewAsType(source, R.id.fragment_home_find_commodity_smart, "field 'fragmentHomeFindCommoditySmart'", SmartRefreshLayout.class);
    target.fragmentHomeFindCommoditySynthesize = Utils.findRequiredViewAsType(source, R.id.fragment_home_find_commodity_synthesize, "field 'fragmentHomeFindCommoditySynthesize'", TextView.class);
    target.fragmentHomeFindCommodityNews = Utils.findRequiredViewAsType(source, R.id.fragment_home_find_commodity_news, "field 'fragmentHomeFindCommodityNews'", TextView.class);
    target.fragmentHomeFindCommodityPopularity = Utils.findRequiredViewAsType(source, R.id.fragment_home_find_commodity_popularity, "field 'fragmentHomeFindCommodityPopularity'", TextView.class);
    target.fragmentHomeFindCommodityPriceUp = Utils.findRequiredViewAsType(source, R.id.fragment_home_find_commodity_price_up, "field 'fragmentHomeFindCommodityPriceUp'", ImageView.class);
    target.fragmentHomeFindCommodityPriceDown = Utils.findRequiredViewAsType(source, R.id.fragment_home_find_commodity_price_down, "field 'fragmentHomeFindCommodityPriceDown'", ImageView.class);
    target.fragmentHomeFindCommodityPrice = Utils.findRequiredViewAsType(source, R.id.fragment_home_find_commodity_price, "field 'fragmentHomeFindCommodityPrice'", LinearLayout.class);
    target.fragmentHomeFindCommodityPriceName = Utils.findRequiredViewAsType(source, R.id.fragment_home_find_commodity_price_name, "field 'fragmentHomeFindCommodityPriceName'", TextView.class);
    target.fragmentHomeFindCommodityOrder = Utils.findRequiredViewAsType(source, R.id.fragment_home_find_commodity_order, "field 'fragmentHomeFindCommodityOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the fragment outlive its view without keeping the old view tree
    // reachable through them.
    target.fragmentHomeFindCommodityWrap = null;
    target.fragmentHomeFindCommoditySmart = null;
    target.fragmentHomeFindCommoditySynthesize = null;
    target.fragmentHomeFindCommodityNews = null;
    target.fragmentHomeFindCommodityPopularity = null;
    target.fragmentHomeFindCommodityPriceUp = null;
    target.fragmentHomeFindCommodityPriceDown = null;
    target.fragmentHomeFindCommodityPrice = null;
    target.fragmentHomeFindCommodityPriceName = null;
    target.fragmentHomeFindCommodityOrder = null;

    this.target = null;
  }
}
