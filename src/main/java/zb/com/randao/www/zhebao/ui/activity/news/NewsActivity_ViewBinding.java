/*
 * Looks up NewsActivity's views by id in a source view and assigns them to the activity's fields,
 * casting each to its declared type. Clicks on the back and publish views are routed to
 * onClickedView through DebouncingOnClickListener, which drops rapid repeat taps. Those two views
 * are also kept in fields, so unbind can remove their listeners after nulling every bound field.
 */
package zb.com.randao.www.zhebao.ui.activity.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class NewsActivity_ViewBinding<T extends NewsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the back view's click listener.
   */
  private View backView;

  private View publishView;

  @UiThread
  public NewsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming this description if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.activity_news_back, "field 'activityNewsBack' and method 'onClickedView'");
    // The view found above is cast to the field's type, and the same reference also receives the
    // click listener.
    target.activityNewsBack = Utils.castView(view, R.id.activity_news_back, "field 'activityNewsBack'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    // Views without click handling are found and cast in a single step.
    target.activityNewsFind = Utils.findRequiredViewAsType(source, R.id.activity_news_find, "field 'activityNewsFind'", FrameLayout.class);
    target.activityNewsAdd = Utils.findRequiredViewAsType(source, R.id.activity_news_add, "field 'activityNewsAdd'", TextView.class);
    target.activityNewsHeadList = Utils.findRequiredViewAsType(source, R.id.activity_news_head_list, "field 'activityNewsHeadList'", RecyclerView.class);
    target.activityNewsWrap = Utils.findRequiredViewAsType(source, R.id.activity_news_wrap, "field 'activityNewsWrap'", RecyclerView.class);
    target.activityNewsSmart = Utils.findRequiredViewAsType(source, R.id.activity_news_smart, "field 'activityNewsSmart'", SmartRefreshLayout.class);
    target.etSearchInfo = Utils.findRequiredViewAsType(source, R.id.et_search_info, "field 'etSearchInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_publish, "field 'ivPublish' and method 'onClickedView'");
    target.ivPublish = Utils.castView(view, R.id.iv_publish, "field 'ivPublish'", ImageView.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickedView(p0);
      }
    });
    target.activityNews = Utils.findRequiredViewAsType(source, R.id.activity_news, "field 'activityNews'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.activityNewsBack = null;
    target.activityNewsFind = null;
    target.activityNewsAdd = null;
    target.activityNewsHeadList = null;
    target.activityNewsWrap = null;
    target.activityNewsSmart = null;
    target.etSearchInfo = null;
    target.ivPublish = null;
    target.activityNews = null;

    // Removing the listeners means the views no longer call back into the activity after
    // unbinding.
    backView.setOnClickListener(null);
    backView = null;
    publishView.setOnClickListener(null);
    publishView = null;

    this.target = null;
  }
}
