/*
 * Binds every view field of DingdanDetailsActivity to a view found by id under one root view, then
 * clears them all again on unbind. The constructor does one lookup per field, so the layout behind
 * the source view must contain every listed id: the order detail texts, the row of action buttons,
 * the payment-type panel, the six-cell pay password entry and the phone selection panel.
 * Construction and unbind are a one-shot pair: after unbind the instance holds no target and
 * cannot be unbound a second time.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zb.com.randao.www.zhebao.R;

/**
 * The type parameter lets the same binding serve DingdanDetailsActivity or any subclass of it,
 * writing into the fields that subclass inherits.
 */
public class DingdanDetailsActivity_ViewBinding<T extends DingdanDetailsActivity> implements Unbinder {
  /**
   * Kept so that unbind can reach the same activity whose fields were set; it becomes null after
   * unbind, and that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Must be called on the UI thread with a source view whose hierarchy is already inflated,
   * because each lookup below searches it right away.
   */
  @UiThread
  public DingdanDetailsActivity_ViewBinding(T target, View source) {
    // Saved first so that unbind can later null exactly the fields that the lookups below assign.
    this.target = target;

    // Each call searches source for the id, casts the match to the given class and throws
    // IllegalStateException naming the quoted field if the view is absent or of another type, so a
    // missing id fails here rather than as a later null dereference.
    target.activityDengdanDetailsBack = Utils.findRequiredViewAsType(source, R.id.activity_dengdan_details_back, "field 'activityDengdanDetailsBack'", LinearLayout.class);
    target.activityDengdanDetailsService = Utils.findRequiredViewAsType(source, R.id.activity_dengdan_details_service, "field 'activityDengdanDetailsService'", ImageView.class);
    target.activityDengdanDetailsFkTimeText = Utils.findRequiredViewAsType(source, R.id.activity_dengdan_details_fk_time_text, "field 'activityDengdanDetailsFkTimeText'", TextView.class);
    // This field holds a LinearLayout while the FkTimeText field above holds a TextView, so the
    // two are not interchangeable despite the shared prefix.
    target.activityDengdanDetailsFkTime = Utils.findRequiredViewAsType(source, R.id.activity_dengdan_details_fk_time, "field 'activityDengdanDetailsFkTime'", LinearLayout.class);
    target.activityDengdanDetailsAddressNickName = Utils.findRequiredViewAsType(source, R.id.activity_dengdan_details_address_nick_name, "field 'activityDengdanDetailsAddressNickName'", TextView.class);
    target.activityDengdanDetailsAddressPhone = Utils.findRequiredViewAsType(source, R.id.activity_dengdan_details_address_phone, "field 'activityDengdanDetailsAddressPhone'", TextView.class);
    target.activityDengdanDetailsAddressText = Utils.findRequiredViewAsType(source, R.id.activity_dengdan_details_address_text, "field 'activityDengdanDetailsAddressText'", TextView.class);
    target.activityDengdanDetailsCard = Utils.findRequiredViewAsType(source, R.id.activity_dengdan_details_card, "field 'activityDengdanDetailsCard'", TextView.class);
    target.activityDengdanDetailsTime = Utils.findRequiredViewAsType(source, R.id.activity_dengdan_details_time, "field 'activityDengdanDetailsTime'", TextView.class);
    target.activityDengdanDetailsStatusName = Utils.findRequiredViewAsType(source, R.id.activity_dengdan_details_status_name, "field 'activityDengdanDetailsStatusName'", TextView.class);
    target.activityDengdanDetailsContent = Utils.findRequiredViewAsType(source, R.id.activity_dengdan_details_content, "field 'activityDengdanDetailsContent'", LinearLayout.class);
    target.activityDengdanDetailsFreight = Utils.findRequiredViewAsType(source, R.id.activity_dengdan_details_freight, "field 'activityDengdanDetailsFreight'", TextView.class);
    target.activityDengdanDetailsServePrice = Utils.findRequiredViewAsType(source, R.id.activity_dengdan_details_serve_price, "field 'activityDengdanDetailsServePrice'", TextView.class);
    target.activityDengdanDetailsAllPrice = Utils.findRequiredViewAsType(source, R.id.activity_dengdan_details_all_price, "field 'activityDengdanDetailsAllPrice'", TextView.class);
    target.activityDengdanDetailsCardText = Utils.findRequiredViewAsType(source, R.id.activity_dengdan_details_card_text, "field 'activityDengdanDetailsCardText'", TextView.class);
    target.activityDengdanDetailsCardTextCopy = Utils.findRequiredViewAsType(source, R.id.activity_dengdan_details_card_text_copy, "field 'activityDengdanDetailsCardTextCopy'", TextView.class);
    target.activityDengdanDetailsCreateTime = Utils.findRequiredViewAsType(source, R.id.activity_dengdan_details_create_time, "field 'activityDengdanDetailsCreateTime'", TextView.class);
    target.activityDengdanDetailsShipmentsTime = Utils.findRequiredViewAsType(source, R.id.activity_dengdan_details_shipments_time, "field 'activityDengdanDetailsShipmentsTime'", TextView.class);
    target.activityDengdanDetailsAccomplishTime = Utils.findRequiredViewAsType(source, R.id.activity_dengdan_details_accomplish_time, "field 'activityDengdanDetailsAccomplishTime'", TextView.class);
    target.activityDengdanDetailsCancelTime = Utils.findRequiredViewAsType(source, R.id.activity_dengdan_details_cancel_time, "field 'activityDengdanDetailsCancelTime'", TextView.class);
    target.activityDengdanDetailsTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_dengdan_details_total_price, "field 'activityDengdanDetailsTotalPrice'", TextView.class);
    // These seven TextViews use ids with the adapter_my_dingdan_item prefix yet are looked up
    // under this activity's source view, so the activity's own layout must contain those ids.
    target.adapterMyDingdanItemQxdd = Utils.findRequiredViewAsType(source, R.id.adapter_my_dingdan_item_qxdd, "field 'adapterMyDingdanItemQxdd'", TextView.class);
    target.adapterMyDingdanItemCkwl = Utils.findRequiredViewAsType(source, R.id.adapter_my_dingdan_item_ckwl, "field 'adapterMyDingdanItemCkwl'", TextView.class);
    target.adapterMyDingdanItemTk = Utils.findRequiredViewAsType(source, R.id.adapter_my_dingdan_item_tk, "field 'adapterMyDingdanItemTk'", TextView.class);
    target.adapterMyDingdanItemTh = Utils.findRequiredViewAsType(source, R.id.adapter_my_dingdan_item_th, "field 'adapterMyDingdanItemTh'", TextView.class);
    target.adapterMyDingdanItemQfk = Utils.findRequiredViewAsType(source, R.id.adapter_my_dingdan_item_qfk, "field 'adapterMyDingdanItemQfk'", TextView.class);
    target.adapterMyDingdanItemQrsh = Utils.findRequiredViewAsType(source, R.id.adapter_my_dingdan_item_qrsh, "field 'adapterMyDingdanItemQrsh'", TextView.class);
    target.adapterMyDingdanItemQr = Utils.findRequiredViewAsType(source, R.id.adapter_my_dingdan_item_qr, "field 'adapterMyDingdanItemQr'", TextView.class);
    // The next six fields come from ids prefixed activity_shopping_order_pay_type; the enclosing
    // RelativeLayout is bound last, after the LinearLayout that groups the back, price, list and
    // buy views.
    target.activityShoppingOrderPayTypeShowBack = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_pay_type_show_back, "field 'activityShoppingOrderPayTypeShowBack'", ImageView.class);
    target.activityShoppingOrderPayTypeShowPrice = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_pay_type_show_price, "field 'activityShoppingOrderPayTypeShowPrice'", TextView.class);
    // The only RecyclerView in this binding; nothing here gives it a layout manager or adapter, so
    // the activity has to supply both before it can show any items.
    target.activityShoppingOrderPayTypeShowRecycle = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_pay_type_show_recycle, "field 'activityShoppingOrderPayTypeShowRecycle'", RecyclerView.class);
    target.activityShoppingOrderPayTypeShowBuy = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_pay_type_show_buy, "field 'activityShoppingOrderPayTypeShowBuy'", TextView.class);
    target.activityShoppingOrderPayTypeShow = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_pay_type_show, "field 'activityShoppingOrderPayTypeShow'", LinearLayout.class);
    target.activityShoppingOrderPayType = Utils.findRequiredViewAsType(source, R.id.activity_shopping_order_pay_type, "field 'activityShoppingOrderPayType'", RelativeLayout.class);
    // Six numbered cells and one EditText are bound for the pay password group; the EditText is
    // the only input field in this whole binding, while the numbered cells are plain TextViews.
    target.activityPayPasswordEditBack = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_back, "field 'activityPayPasswordEditBack'", ImageView.class);
    target.activityPayPasswordEdit01 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_01, "field 'activityPayPasswordEdit01'", TextView.class);
    target.activityPayPasswordEdit02 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_02, "field 'activityPayPasswordEdit02'", TextView.class);
    target.activityPayPasswordEdit03 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_03, "field 'activityPayPasswordEdit03'", TextView.class);
    target.activityPayPasswordEdit04 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_04, "field 'activityPayPasswordEdit04'", TextView.class);
    target.activityPayPasswordEdit05 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_05, "field 'activityPayPasswordEdit05'", TextView.class);
    target.activityPayPasswordEdit06 = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_06, "field 'activityPayPasswordEdit06'", TextView.class);
    target.activityPayPasswordEditHide = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit_hide, "field 'activityPayPasswordEditHide'", EditText.class);
    target.activityPayPasswordEdit = Utils.findRequiredViewAsType(source, R.id.activity_pay_password_edit, "field 'activityPayPasswordEdit'", LinearLayout.class);
    // Three numbered TextViews, a cancel TextView, the LinearLayout holding them and an outer
    // RelativeLayout make up the phone selection group.
    target.dingdanDetailsPhoneShow01 = Utils.findRequiredViewAsType(source, R.id.dingdan_details_phone_show_01, "field 'dingdanDetailsPhoneShow01'", TextView.class);
    target.dingdanDetailsPhoneShow02 = Utils.findRequiredViewAsType(source, R.id.dingdan_details_phone_show_02, "field 'dingdanDetailsPhoneShow02'", TextView.class);
    target.dingdanDetailsPhoneShow03 = Utils.findRequiredViewAsType(source, R.id.dingdan_details_phone_show_03, "field 'dingdanDetailsPhoneShow03'", TextView.class);
    target.dingdanDetailsPhoneShowCancel = Utils.findRequiredViewAsType(source, R.id.dingdan_details_phone_show_cancel, "field 'dingdanDetailsPhoneShowCancel'", TextView.class);
    target.dingdanDetailsPhoneShow = Utils.findRequiredViewAsType(source, R.id.dingdan_details_phone_show, "field 'dingdanDetailsPhoneShow'", LinearLayout.class);
    target.dingdanDetailsPhoneSelect = Utils.findRequiredViewAsType(source, R.id.dingdan_details_phone_select, "field 'dingdanDetailsPhoneSelect'", RelativeLayout.class);
    // Unlike every other field here, the name tvPingjia does not follow its id,
    // adapter_my_dingdan_item_pingjia, so trace this view in the layout by the id.
    target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.adapter_my_dingdan_item_pingjia, "field 'tvPingjia'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so that the check and the clearing below act on one reference.
    T target = this.target;
    // The first successful call ends by nulling this.target, so any repeat throws here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping each reference stops the activity from holding views of its old hierarchy; this
    // list mirrors the constructor one for one, so a field added there must also be cleared here.
    target.activityDengdanDetailsBack = null;
    target.activityDengdanDetailsService = null;
    target.activityDengdanDetailsFkTimeText = null;
    target.activityDengdanDetailsFkTime = null;
    target.activityDengdanDetailsAddressNickName = null;
    target.activityDengdanDetailsAddressPhone = null;
    target.activityDengdanDetailsAddressText = null;
    target.activityDengdanDetailsCard = null;
    target.activityDengdanDetailsTime = null;
    target.activityDengdanDetailsStatusName = null;
    target.activityDengdanDetailsContent = null;
    target.activityDengdanDetailsFreight = null;
    target.activityDengdanDetailsServePrice = null;
    target.activityDengdanDetailsAllPrice = null;
    target.activityDengdanDetailsCardText = null;
    target.activityDengdanDetailsCardTextCopy = null;
    target.activityDengdanDetailsCreateTime = null;
    target.activityDengdanDetailsShipmentsTime = null;
    target.activityDengdanDetailsAccomplishTime = null;
    target.activityDengdanDetailsCancelTime = null;
    target.activityDengdanDetailsTotalPrice = null;
    target.adapterMyDingdanItemQxdd = null;
    target.adapterMyDingdanItemCkwl = null;
    target.adapterMyDingdanItemTk = null;
    target.adapterMyDingdanItemTh = null;
    target.adapterMyDingdanItemQfk = null;
    target.adapterMyDingdanItemQrsh = null;
    target.adapterMyDingdanItemQr = null;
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
    target.dingdanDetailsPhoneShow01 = null;
    target.dingdanDetailsPhoneShow02 = null;
    target.dingdanDetailsPhoneShow03 = null;
    target.dingdanDetailsPhoneShowCancel = null;
    target.dingdanDetailsPhoneShow = null;
    target.dingdanDetailsPhoneSelect = null;
    target.tvPingjia = null;
    // Cleared last, after every field, which is what makes the guard above throw on any later
    // call.
    this.target = null;
  }
}
