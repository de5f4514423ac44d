/*
 * Connects a MainActivity instance to the views of its inflated layout. The constructor looks up
 * thirteen views by resource id under the given root view and stores each one in the matching
 * activity field. unbind later clears all of them. The constructor must run on the UI thread after
 * the layout exists, and unbind may be called only once per instance.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zb.com.randao.www.zhebao.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Held only so that unbind can reach the activity's fields. It becomes null after unbind, which
   * is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if no view with this id
    // exists under source, or if the view is not a FrameLayout. A layout missing any of these ids
    // therefore stops binding here.
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
    target.footerMainHomeImg = Utils.findRequiredViewAsType(source, R.id.footer_main_home_img, "field 'footerMainHomeImg'", ImageView.class);
    target.footerMainHome = Utils.findRequiredViewAsType(source, R.id.footer_main_home, "field 'footerMainHome'", LinearLayout.class);
    target.footerMainBazaarImg = Utils.findRequiredViewAsType(source, R.id.footer_main_bazaar_img, "field 'footerMainBazaarImg'", ImageView.class);
    target.footerMainBazaar = Utils.findRequiredViewAsType(source, R.id.footer_main_bazaar, "field 'footerMainBazaar'", LinearLayout.class);
    target.footerMainShoppingImg = Utils.findRequiredViewAsType(source, R.id.footer_main_shopping_img, "field 'footerMainShoppingImg'", ImageView.class);
    target.footerMainShopping = Utils.findRequiredViewAsType(source, R.id.footer_main_shopping, "field 'footerMainShopping'", LinearLayout.class);
    target.footerMainMyImg = Utils.findRequiredViewAsType(source, R.id.footer_main_my_img, "field 'footerMainMyImg'", ImageView.class);
    target.footerMainMy = Utils.findRequiredViewAsType(source, R.id.footer_main_my, "field 'footerMainMy'", LinearLayout.class);
    // Each of the four footer tabs gets three views bound: the clickable LinearLayout, its
    // ImageView and its TextView label.
    target.footerMainHomeName = Utils.findRequiredViewAsType(source, R.id.footer_main_home_name, "field 'footerMainHomeName'", TextView.class);
    target.footerMainBazaarName = Utils.findRequiredViewAsType(source, R.id.footer_main_bazaar_name, "field 'footerMainBazaarName'", TextView.class);
    target.footerMainShoppingName = Utils.findRequiredViewAsType(source, R.id.footer_main_shopping_name, "field 'footerMainShoppingName'", TextView.class);
    target.footerMainMyName = Utils.findRequiredViewAsType(source, R.id.footer_main_my_name, "field 'footerMainMyName'", TextView.class);
  }

  /**
   * Must be called at most once. Subclasses that override it have to call super, as CallSuper
   * marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to the views, so the view tree can be
    // freed once the activity is done with it.
    target.mainFrame = null;
    target.footerMainHomeImg = null;
    target.footerMainHome = null;
    target.footerMainBazaarImg = null;
    target.footerMainBazaar = null;
    target.footerMainShoppingImg = null;
    target.footerMainShopping = null;
    target.footerMainMyImg = null;
    target.footerMainMy = null;
    target.footerMainHomeName = null;
    target.footerMainBazaarName = null;
    target.footerMainShoppingName = null;
    target.footerMainMyName = null;

    this.target = null;
  }
}
