/*
 * Finds the back row, title and list views of the city screen in a source view, writes them into a
 * CityActivity's fields, and clears them again on unbind.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zb.com.randao.www.zhebao.R;

public class CityActivity_ViewBinding<T extends CityActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CityActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or belongs to another
    // view class, so the layout needs all three ids.
    target.activityCityBack = Utils.findRequiredViewAsType(source, R.id.activity_city_back, "field 'activityCityBack'", LinearLayout.class);
    target.activityCityTitle = Utils.findRequiredViewAsType(source, R.id.activity_city_title, "field 'activityCityTitle'", TextView.class);
    target.activityCityRecycle = Utils.findRequiredViewAsType(source, R.id.activity_city_recycle, "field 'activityCityRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityCityBack = null;
    target.activityCityTitle = null;
    target.activityCityRecycle = null;

    // Nulled last, so a second unbind fails the check above.
    this.target = null;
  }
}
