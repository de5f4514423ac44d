/*
 * Binds the home screen's views into HomeFragment's fields and routes taps on two of them, tv_sure
 * and ib_close, to the fragment's onClickedView method, which receives the clicked view. The
 * constructor fills nineteen fields from the inflated root view. unbind clears them, detaches the
 * two click listeners and forgets the target, in that order.
 */
package zb.com.randao.www.zhebao.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.ui.view.CircleProgressView;
import zb.com.randao.www.zhebao.ui.view.HeaderRecyclerView;

/**
 * 首页
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * The raw view behind tvSure is kept here so that unbind can remove its click listener after the
   * target field has been cleared.
   */
  private View tvSureView;

  /**
   * Plays the same role for ibClose.
   */
  private View ibCloseView;

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.fragmentHomeDingweiName = Utils.findRequiredViewAsType(source, R.id.fragment_home_dingwei_name, "field 'fragmentHomeDingweiName'", TextView.class);
    target.fragmentHomeDingwei = Utils.findRequiredViewAsType(source, R.id.fragment_home_dingwei, "field 'fragmentHomeDingwei'", LinearLayout.class);
    target.fragmentHomeFind = Utils.findRequiredViewAsType(source, R.id.fragment_home_find, "field 'fragmentHomeFind'", FrameLayout.class);
    target.fragmentHomeChangeName = Utils.findRequiredViewAsType(source, R.id.fragment_home_change_name, "field 'fragmentHomeChangeName'", TextView.class);
    target.fragmentHomeChange = Utils.findRequiredViewAsType(source, R.id.fragment_home_change, "field 'fragmentHomeChange'", LinearLayout.class);
    target.fragmentHomeWrap = Utils.findRequiredViewAsType(source, R.id.fragment_home_wrap, "field 'fragmentHomeWrap'", HeaderRecyclerView.class);
    target.fragmentHomeSmart = Utils.findRequiredViewAsType(source, R.id.fragment_home_smart, "field 'fragmentHomeSmart'", SmartRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rvCategoryType = Utils.findRequiredViewAsType(source, R.id.rv_category_type, "field 'rvCategoryType'", RecyclerView.class);
    View view;
    // The view is looked up once as a plain View and then cast, so one object serves both the
    // typed field and the listener registration. The description names both the field and the
    // method for the error thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClickedView'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the main thread runs
    // its posted re-enable step, so two taps in the same frame give one onClickedView call. That
    // flag is shared by all debouncing listeners, so a tap on ib_close right after one on tv_sure
    // can also be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickedView(clicked);
      }
    });
    target.conCategroy = Utils.findRequiredViewAsType(source, R.id.con_categroy, "field 'conCategroy'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClickedView'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageView.class);
    ibCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickedView(clicked);
      }
    });
    target.myRefundCamera = Utils.findRequiredViewAsType(source, R.id.my_refund_camera, "field 'myRefundCamera'", ConstraintLayout.class);
    target.fragmentHome = Utils.findRequiredViewAsType(source, R.id.fragment_home, "field 'fragmentHome'", FrameLayout.class);
    target.cancel_iv = Utils.findRequiredViewAsType(source, R.id.cancel_iv, "field 'cancel_iv'", ImageView.class);
    target.pro_v = Utils.findRequiredViewAsType(source, R.id.pro_v, "field 'pro_v'", CircleProgressView.class);
    target.pro_tv = Utils.findRequiredViewAsType(source, R.id.pro_tv, "field 'pro_tv'", TextView.class);
    target.sts_tv = Utils.findRequiredViewAsType(source, R.id.sts_tv, "field 'sts_tv'", TextView.class);
    target.dymic_item_vd_down_cl = Utils.findRequiredViewAsType(source, R.id.dymic_item_vd_down_cl, "field 'dymic_item_vd_down_cl'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentHomeDingweiName = null;
    target.fragmentHomeDingwei = null;
    target.fragmentHomeFind = null;
    target.fragmentHomeChangeName = null;
    target.fragmentHomeChange = null;
    target.fragmentHomeWrap = null;
    target.fragmentHomeSmart = null;
    target.title = null;
    target.rvCategoryType = null;
    target.tvSure = null;
    target.conCategroy = null;
    target.ibClose = null;
    target.myRefundCamera = null;
    target.fragmentHome = null;
    target.cancel_iv = null;
    target.pro_v = null;
    target.pro_tv = null;
    target.sts_tv = null;
    target.dymic_item_vd_down_cl = null;

    // Listeners are removed through the saved views because the target fields were nulled just
    // above. Removing them also stops a late tap from calling onClickedView on a fragment whose
    // bindings are gone.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;

    // Nulling target last makes any repeat unbind fail at the check at the top.
    this.target = null;
  }
}
