/*
 * Binds NewsDetailsActivity's view fields to views found in a source view and sends clicks on two
 * of those views to the activity's onClickedView. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the target. The two clickable views are also
 * kept in view2131231038 and view2131231031 so that unbind can detach their listeners. unbind may
 * run once after construction: it clears every bound field and both listeners, then drops the
 * target.
 */
package zb.com.randao.www.zhebao.ui.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.ui.view.HeaderRecyclerView;

public class NewsDetailsActivity_ViewBinding<T extends NewsDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses null here as its already-cleared
   * marker.
   */
  protected T target;

  /**
   * Holds the write-discussion view only so unbind can remove the listener set on it.
   */
  private View view2131231038;

  private View view2131231031;

  @UiThread
  public NewsDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view has another type. A layout without one of these ids therefore fails here instead of
    // leaving a null field.
    target.activityNewsDetailsBack = Utils.findRequiredViewAsType(source, R.id.activity_news_details_back, "field 'activityNewsDetailsBack'", LinearLayout.class);
    target.activityNewsDetailsTitle = Utils.findRequiredViewAsType(source, R.id.activity_news_details_title, "field 'activityNewsDetailsTitle'", TextView.class);
    target.activityNewsDetailsDiscuss = Utils.findRequiredViewAsType(source, R.id.activity_news_details_discuss, "field 'activityNewsDetailsDiscuss'", HeaderRecyclerView.class);
    // This view is found once and used twice, cast into the field and given a click listener, so
    // its error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.activity_news_details_write_discuss, "field 'activityNewsDetailsWriteDiscuss' and method 'onClickedView'");
    target.activityNewsDetailsWriteDiscuss = Utils.castView(view, R.id.activity_news_details_write_discuss, "field 'activityNewsDetailsWriteDiscuss'", TextView.class);
    view2131231038 = view;
    // Each listener passes on the view that was clicked, so onClickedView receives either this
    // view or the share view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    target.activityNewsDetailsToPraise = Utils.findRequiredViewAsType(source, R.id.activity_news_details_to_praise, "field 'activityNewsDetailsToPraise'", ImageView.class);
    target.activityNewsDetailsToNoPraise = Utils.findRequiredViewAsType(source, R.id.activity_news_details_to_no_praise, "field 'activityNewsDetailsToNoPraise'", ImageView.class);
    target.activityNewsDetailsToShare = Utils.findRequiredViewAsType(source, R.id.activity_news_details_to_share, "field 'activityNewsDetailsToShare'", ImageView.class);
    target.activityNewsDetailsEdit = Utils.findRequiredViewAsType(source, R.id.activity_news_details_edit, "field 'activityNewsDetailsEdit'", EditText.class);
    target.fragmentHomeSmart = Utils.findRequiredViewAsType(source, R.id.fragment_home_smart, "field 'fragmentHomeSmart'", SmartRefreshLayout.class);
    target.llReplay = Utils.findRequiredViewAsType(source, R.id.ll_replay, "field 'llReplay'", LinearLayout.class);
    target.activityNewsDetails = Utils.findRequiredViewAsType(source, R.id.activity_news_details, "field 'activityNewsDetails'", LinearLayout.class);
    // The share view gets a listener but no field on the activity, so view2131231031 is the only
    // reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.activity_news_details_share, "method 'onClickedView'");
    view2131231031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityNewsDetailsBack = null;
    target.activityNewsDetailsTitle = null;
    target.activityNewsDetailsDiscuss = null;
    target.activityNewsDetailsWriteDiscuss = null;
    target.activityNewsDetailsToPraise = null;
    target.activityNewsDetailsToNoPraise = null;
    target.activityNewsDetailsToShare = null;
    target.activityNewsDetailsEdit = null;
    target.fragmentHomeSmart = null;
    target.llReplay = null;
    target.activityNewsDetails = null;

    // Each listener captures target, so clearing them stops views that outlive this binding from
    // keeping the activity reachable.
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
    view2131231031.setOnClickListener(null);
    view2131231031 = null;

    // Cleared last, so the null check at the top marks this binding as used up.
    this.target = null;
  }
}
