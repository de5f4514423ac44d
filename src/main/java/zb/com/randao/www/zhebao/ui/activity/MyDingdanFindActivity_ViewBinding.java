/*
 * Fills the view fields of MyDingdanFindActivity from its layout and clears them again when asked.
 * The constructor resolves each resource id under one source view into a typed view: an EditText,
 * a FrameLayout, several keyword TextViews, a RecyclerView inside a SmartRefreshLayout, and the
 * same payment-type and password ids that MyDingdanActivity_ViewBinding also binds. unbind resets
 * each of those fields to null and forgets the target. The construct-then-unbind order is fixed,
 * and only one unbind is allowed.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zb.com.randao.www.zhebao.R;

/**
 * Typed on a subclass bound of MyDingdanFindActivity so that subclasses can be bound by the same
 * code. Only fields declared on MyDingdanFindActivity are assigned.
 */
public class MyDingdanFindActivity_ViewBinding<T extends MyDingdanFindActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is the only record that unbind has
   * already run.
   */
  protected T target;

  /**
   * Must be called on the main thread with a source view whose hierarchy holds every id below. If
   * any id is missing or has a different view class, findRequiredViewAsType throws, and the
   * message names the quoted field. Fields assigned before that failure stay set.
   */
  @UiThread
  public MyDingdanFindActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.activityMyDingdanFindBack = Utils.findRequiredViewAsType(source, R.id.activity_my_dingdan_find_back, "field 'activityMyDingdanFindBack'", LinearLayout.class);
    target.activityMyDingdanFindKeyword = Utils.findRequiredViewAsType(source, R.id.activity_my_dingdan_find_keyword, "field 'activityMyDingdanFindKeyword'", TextView.class);
    target.activityMyDingdanFindKeywordImg = Utils.findRequiredViewAsType(source, R.id.activity_my_dingdan_find_keyword_img, "field 'activityMyDingdanFindKeywordImg'", ImageView.class);
    // The EditText and the FrameLayout are bound as distinct views. If the layout changes either
    // one to another widget class, the type check here fails at bind time instead of later at use.
    target.activityMyDingdanFindEdit = Utils.findRequiredViewAsType(source, R.id.activity_my_dingdan_find_edit, "field 'activityMyDingdanFindEdit'", EditText.class);
    target.activityMyDingdanFindFind = Utils.findRequiredViewAsType(source, R.id.activity_my_dingdan_find_find, "field 'activityMyDingdanFindFind'", FrameLayout.class);
    target.activityMyDingdanFindWrap = Utils.findRequiredViewAsType(source, R.id.activity_my_dingdan_find_wrap, "field 'activityMyDingdanFindWrap'", RecyclerView.class);
    target.activityMyDingdanFindSmart = Utils.findRequiredViewAsType(source, R.id.activity_my_dingdan_find_smart, "field 'activityMyDingdanFindSmart'", SmartRefreshLayout.class);
    // The three keyword TextViews and the LinearLayout that follows are looked up under the same
    // source as the rest, so they must be present in the layout even when not on screen.
    target.activityMyDingdanFindKeywordCard = Utils.findRequiredViewAsType(source, R.id.activity_my_dingdan_find_keyword_card, "field 'activityMyDingdanFindKeywordCard'", TextView.class);
    target.activityMyDingdanFindKeywordPhone = Utils.findRequiredViewAsType(source, R.id.activity_my_dingdan_find_keyword_phone, "field 'activityMyDingdanFindKeywordPhone'", TextView.class);
    target.activityMyDingdanFindKeywordName = Utils.findRequiredViewAsType(source, R.id.activity_my_dingdan_find_keyword_name, "field 'activityMyDingdanFindKeywordName'", TextView.class);
    target.activityMyDingdanFindKeywordShow = Utils.findRequiredViewAsType(source, R.id.activity_my_dingdan_find_keyword_show, "field 'activityMyDingdanFindKeywordShow'", LinearLayout.class);
    // From here on the ids match those bound for MyDingdanActivity. Both layouts must define them,
    // and renaming one in a shared layout affects both bindings.
    target.activityShoppingOrderPayTypeShowBack = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_pay_type_show_back, "field 'activityShoppingOrderPayTypeShowBack'", ImageView.class);
    target.activityShoppingOrderPayTypeShowPrice = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_pay_type_show_price, "field 'activityShoppingOrderPayTypeShowPrice'", TextView.class);
    target.activityShoppingOrderPayTypeShowRecycle = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_pay_type_show_recycle, "field 'activityShoppingOrderPayTypeShowRecycle'", RecyclerView.class);
    target.activityShoppingOrderPayTypeShowBuy = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_pay_type_show_buy, "field 'activityShoppingOrderPayTypeShowBuy'", TextView.class);
    target.activityShoppingOrderPayTypeShow = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_pay_type_show, "field 'activityShoppingOrderPayTypeShow'", LinearLayout.class);
    target.activityShoppingOrderPayType = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_pay_type, "field 'activityShoppingOrderPayType'", RelativeLayout.class);
    target.activityPayPasswordEditBack = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_back, "field 'activityPayPasswordEditBack'", ImageView.class);
    target.activityPayPasswordEdit01 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_01, "field 'activityPayPasswordEdit01'", TextView.class);
    target.activityPayPasswordEdit02 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_02, "field 'activityPayPasswordEdit02'", TextView.class);
    target.activityPayPasswordEdit03 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_03, "field 'activityPayPasswordEdit03'", TextView.class);
    target.activityPayPasswordEdit04 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_04, "field 'activityPayPasswordEdit04'", TextView.class);
    target.activityPayPasswordEdit05 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_05, "field 'activityPayPasswordEdit05'", TextView.class);
    target.activityPayPasswordEdit06 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_06, "field 'activityPayPasswordEdit06'", TextView.class);
    // The hidden password input is an EditText, while its six numbered neighbours are TextViews.
    // Swapping those classes in the layout breaks this typed lookup.
    target.activityPayPasswordEditHide = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_hide, "field 'activityPayPasswordEditHide'", EditText.class);
    target.activityPayPasswordEdit = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit, "field 'activityPayPasswordEdit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reads the field into a local first, so the null check and the clearing below act on one
    // value. A second call throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled here. Adding a new binding above without a
    // matching line here would leave that view referenced after unbind.
    target.activityMyDingdanFindBack = null;
    target.activityMyDingdanFindKeyword = null;
    target.activityMyDingdanFindKeywordImg = null;
    target.activityMyDingdanFindEdit = null;
    target.activityMyDingdanFindFind = null;
    target.activityMyDingdanFindWrap = null;
    target.activityMyDingdanFindSmart = null;
    target.activityMyDingdanFindKeywordCard = null;
    target.activityMyDingdanFindKeywordPhone = null;
    target.activityMyDingdanFindKeywordName = null;
    target.activityMyDingdanFindKeywordShow = null;
    target.activityShoppingOrderPayTypeShowBack = null;
    target.activityShoppingOrderPayTypeShowPrice = null;
    target.activityShoppingOrderPayTypeShowRecycle = null;
    target.activityShoppingOrderPayTypeShowBuy = null;
    target.activityShoppingOrderPayTypeShow = null;
    target.activityShoppingOrderPayType = null;
    target.activityPayPasswordEditBack = null;
    target.activityPayPasswordEdit01 = null;
    target.activityPayPasswordEdit02 = null;
    target.activityPayPasswordEdit03 = null;
    target.activityPayPasswordEdit04 = null;
    target.activityPayPasswordEdit05 = null;
    target.activityPayPasswordEdit06 = null;
    target.activityPayPasswordEditHide = null;
    target.activityPayPasswordEdit = null;

    // Dropping the target last releases the activity and makes any later unbind call throw at the
    // guard above.
    this.target = null;
  }
}
