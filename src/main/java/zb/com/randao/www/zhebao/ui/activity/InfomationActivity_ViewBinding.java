/*
 * Binds InfomationActivity's annotated fields to views under a root and routes two of those views
 * to its click handler. The constructor fills each field. For iv_back and tv_publish it also
 * installs a debouncing listener that calls target.onClickedView, and keeps those two views in
 * private fields. unbind nulls the activity's fields, removes both listeners through the kept
 * views and finally drops target; it may run only once.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zb.com.randao.www.zhebao.R;

public class InfomationActivity_ViewBinding<T extends InfomationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from iv_back even after target.ivBack has been
   * nulled.
   */
  private View view2131231610;

  /**
   * Plays the same role for tv_publish.
   */
  private View view2131232045;

  @UiThread
  public InfomationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.toptop = Utils.findRequiredViewAsType(source, R.id.toptop, "field 'toptop'", LinearLayout.class);
    target.toolbarImgTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_img_title, "field 'toolbarImgTitle'", LinearLayout.class);
    target.toolbarImg = Utils.findRequiredViewAsType(source, R.id.toolbar_img, "field 'toolbarImg'", Toolbar.class);
    target.commodityLibraryBack = Utils.findRequiredViewAsType(source, R.id.commodity_library_back, "field 'commodityLibraryBack'", LinearLayout.class);
    target.etSearchInfo = Utils.findRequiredViewAsType(source, R.id.et_search_info, "field 'etSearchInfo'", EditText.class);
    target.commodityLibraryFind = Utils.findRequiredViewAsType(source, R.id.commodity_library_find, "field 'commodityLibraryFind'", FrameLayout.class);
    target.infoPublish = Utils.findRequiredViewAsType(source, R.id.info_publish, "field 'infoPublish'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rvInfoTab = Utils.findRequiredViewAsType(source, R.id.rv_info_tab, "field 'rvInfoTab'", RecyclerView.class);
    target.nowNewWrap = Utils.findRequiredViewAsType(source, R.id.now_new_wrap, "field 'nowNewWrap'", RecyclerView.class);
    target.nowNewSmart = Utils.findRequiredViewAsType(source, R.id.now_new_smart, "field 'nowNewSmart'", SmartRefreshLayout.class);
    // The description names both the field and the method, so the exception for a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickedView'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231610 = view;
    // DebouncingOnClickListener drops clicks that follow a previous one too quickly, so a single
    // tap calls onClickedView once. Because target is final, the anonymous listener can reach the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickedView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClickedView'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    view2131232045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickedView(clicked);
      }
    });
    target.activityInfomation = Utils.findRequiredViewAsType(source, R.id.activity_infomation, "field 'activityInfomation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target was cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toptop = null;
    target.toolbarImgTitle = null;
    target.toolbarImg = null;
    target.commodityLibraryBack = null;
    target.etSearchInfo = null;
    target.commodityLibraryFind = null;
    target.infoPublish = null;
    target.llSearch = null;
    target.rvInfoTab = null;
    target.nowNewWrap = null;
    target.nowNewSmart = null;
    target.ivBack = null;
    target.tvPublish = null;
    target.activityInfomation = null;

    // Each anonymous listener holds target, so removing the listeners stops the views from keeping
    // the activity reachable.
    view2131231610.setOnClickListener(null);
    view2131231610 = null;
    view2131232045.setOnClickListener(null);
    view2131232045 = null;

    this.target = null;
  }
}
