/*
 * Binds the back container, the RecyclerView and the SmartRefreshLayout of
 * FinancialDetailsActivity by id and nulls them again in unbind. A missing id or wrong view type
 * throws during construction, and unbind works once, throwing on any second call.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zb.com.randao.www.zhebao.R;

public class FinancialDetailsActivity_ViewBinding<T extends FinancialDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FinancialDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The activity's initView dereferences all three fields, so it must run after this constructor
    // and before unbind.
    target.activityMyFinancialDetailsBack = Utils.findRequiredViewAsType(source, R.id.activity_my_financial_details_back, "field 'activityMyFinancialDetailsBack'", LinearLayout.class);
    target.activityMyFinancialDetailsWrap = Utils.findRequiredViewAsType(source, R.id.activity_my_financial_details_wrap, "field 'activityMyFinancialDetailsWrap'", RecyclerView.class);
    target.activityMyFinancialDetailsSmart = Utils.findRequiredViewAsType(source, R.id.activity_my_financial_details_smart, "field 'activityMyFinancialDetailsSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityMyFinancialDetailsBack = null;
    target.activityMyFinancialDetailsWrap = null;
    target.activityMyFinancialDetailsSmart = null;

    // Nulling target after the fields makes any later unbind hit the guard above.
    this.target = null;
  }
}
