/*
 * ButterKnife binding for ShoppingFragment: the constructor looks up nine views by id in the
 * source view, among them a header text, the HeaderRecyclerView list, a SmartRefreshLayout, a
 * select-all CheckBox and the bottom bar's count, price and action views, and assigns them to the
 * fragment's fields. unbind clears the same nine fields and then the stored target, so a second
 * call throws. The constructor has to run on the layout the fragment inflated, because every
 * lookup is required.
 */
package zb.com.randao.www.zhebao.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.ui.view.HeaderRecyclerView;

public class ShoppingFragment_ViewBinding<T extends ShoppingFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind to record that the bindings are gone.
   */
  protected T target;

  @UiThread
  public ShoppingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the expected
    // type, naming the field in the message.
    target.fragmentShoppingHeadCompile = Utils.findRequiredViewAsType(source, R.id.fragment_shopping_head_compile, "field 'fragmentShoppingHeadCompile'", TextView.class);
    target.fragmentShoppingWrap = Utils.findRequiredViewAsType(source, R.id.fragment_shopping_wrap, "field 'fragmentShoppingWrap'", HeaderRecyclerView.class);
    target.fragmentShoppingSmart = Utils.findRequiredViewAsType(source, R.id.fragment_shopping_smart, "field 'fragmentShoppingSmart'", SmartRefreshLayout.class);
    target.fragmentShoppingBottomCheckAll = Utils.findRequiredViewAsType(source, R.id.fragment_shopping_bottom_check_all, "field 'fragmentShoppingBottomCheckAll'", CheckBox.class);
    target.fragmentShoppingBottomAllNum = Utils.findRequiredViewAsType(source, R.id.fragment_shopping_bottom_all_num, "field 'fragmentShoppingBottomAllNum'", TextView.class);
    target.fragmentShoppingBottomAllPrice = Utils.findRequiredViewAsType(source, R.id.fragment_shopping_bottom_all_price, "field 'fragmentShoppingBottomAllPrice'", TextView.class);
    // The bottom bar is bound as a RelativeLayout, so its layout root must keep that type for the
    // cast to succeed.
    target.fragmentShoppingBottom = Utils.findRequiredViewAsType(source, R.id.fragment_shopping_bottom, "field 'fragmentShoppingBottom'", RelativeLayout.class);
    target.fragmentShoppingBottomCompileDel = Utils.findRequiredViewAsType(source, R.id.fragment_shopping_bottom_compile_del, "field 'fragmentShoppingBottomCompileDel'", TextView.class);
    target.fragmentShoppingBottomShopping = Utils.findRequiredViewAsType(source, R.id.fragment_shopping_bottom_shopping, "field 'fragmentShoppingBottomShopping'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of silently working on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in the same order they were bound, leaving the fragment without
    // references to the old views.
    target.fragmentShoppingHeadCompile = null;
    target.fragmentShoppingWrap = null;
    target.fragmentShoppingSmart = null;
    target.fragmentShoppingBottomCheckAll = null;
    target.fragmentShoppingBottomAllNum = null;
    target.fragmentShoppingBottomAllPrice = null;
    target.fragmentShoppingBottom = null;
    target.fragmentShoppingBottomCompileDel = null;
    target.fragmentShoppingBottomShopping = null;

    this.target = null;
  }
}
