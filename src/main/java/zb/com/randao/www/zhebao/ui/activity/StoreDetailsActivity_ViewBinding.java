/*
 * Takes a root view, looks up every view the store details screen uses, and stores each one in the
 * matching field of the StoreDetailsActivity passed in; unbind later sets all those fields back to
 * null. All lookups run in the constructor, so the fields are filled as soon as the binding object
 * exists. Each lookup passes the field name so a failure message can say which field could not be
 * bound. After unbind the binding keeps no reference to the activity, and a second call to unbind
 * throws.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.ui.view.AvatarImageView;

/**
 * The type parameter lets the same binding serve StoreDetailsActivity or any subclass, while still
 * writing straight into its package-visible fields.
 */
public class StoreDetailsActivity_ViewBinding<T extends StoreDetailsActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared at the end of unbind; unbind uses a null value here to
     * detect that the bindings were already cleared.
     */
    protected T target;

    /**
     * Must run on the UI thread because it reads the view hierarchy under source.
     */
    @UiThread
    public StoreDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws an IllegalStateException if the id is missing under
        // source or the view is not of the given class. A failure on any line stops the
        // constructor, leaving fields bound by earlier lines set and later ones untouched.
        target.storeDetailsBack = Utils.findRequiredViewAsType(source, R.id.store_details_back, "field 'storeDetailsBack'", ImageView.class);
        target.storeDetailsFind = Utils.findRequiredViewAsType(source, R.id.store_details_find, "field 'storeDetailsFind'", LinearLayout.class);
        // The view with this id must be an AvatarImageView or a subclass of it, not just any
        // ImageView, or the lookup fails.
        target.storeDetailsHeadImg = Utils.findRequiredViewAsType(source, R.id.store_details_head_img, "field 'storeDetailsHeadImg'", AvatarImageView.class);
        target.storeDetailsName = Utils.findRequiredViewAsType(source, R.id.store_details_name, "field 'storeDetailsName'", TextView.class);
        target.storeDetailsSynthesize = Utils.findRequiredViewAsType(source, R.id.store_details_synthesize, "field 'storeDetailsSynthesize'", TextView.class);
        target.storeDetailsNews = Utils.findRequiredViewAsType(source, R.id.store_details_news, "field 'storeDetailsNews'", TextView.class);
        target.storeDetailsPopularity = Utils.findRequiredViewAsType(source, R.id.store_details_popularity, "field 'storeDetailsPopularity'", TextView.class);
        target.storeDetailsPriceName = Utils.findRequiredViewAsType(source, R.id.store_details_price_name, "field 'storeDetailsPriceName'", TextView.class);
        target.storeDetailsPriceUp = Utils.findRequiredViewAsType(source, R.id.store_details_price_up, "field 'storeDetailsPriceUp'", ImageView.class);
        target.storeDetailsPriceDown = Utils.findRequiredViewAsType(source, R.id.store_details_price_down, "field 'storeDetailsPriceDown'", ImageView.class);
        target.storeDetailsPrice = Utils.findRequiredViewAsType(source, R.id.store_details_price, "field 'storeDetailsPrice'", LinearLayout.class);
        target.storeDetailsWrap = Utils.findRequiredViewAsType(source, R.id.store_details_wrap, "field 'storeDetailsWrap'", RecyclerView.class);
        // The refresh container is bound as SmartRefreshLayout, so the layout must use that class
        // for this id.
        target.storeDetailsSmart = Utils.findRequiredViewAsType(source, R.id.store_details_smart, "field 'storeDetailsSmart'", SmartRefreshLayout.class);
        target.storeDetailsClassifyCommodity = Utils.findRequiredViewAsType(source, R.id.store_details_classify_commodity, "field 'storeDetailsClassifyCommodity'", ImageView.class);
        target.storeDetailsPhoneShowName = Utils.findRequiredViewAsType(source, R.id.store_details_phone_show_name, "field 'storeDetailsPhoneShowName'", TextView.class);
        target.storeDetailsPhoneShowCancel = Utils.findRequiredViewAsType(source, R.id.store_details_phone_show_cancel, "field 'storeDetailsPhoneShowCancel'", TextView.class);
        target.storeDetailsPhoneShowCall = Utils.findRequiredViewAsType(source, R.id.store_details_phone_show_call, "field 'storeDetailsPhoneShowCall'", TextView.class);
        target.storeDetailsPhoneShow = Utils.findRequiredViewAsType(source, R.id.store_details_phone_show, "field 'storeDetailsPhoneShow'", RelativeLayout.class);
        target.storeDetailsHeadPhone = Utils.findRequiredViewAsType(source, R.id.store_details_head_phone, "field 'storeDetailsHeadPhone'", ImageView.class);
        // The five star icons are bound as separate fields, one per id from iv_star1 to iv_star5.
        target.iv_star1 = Utils.findRequiredViewAsType(source, R.id.iv_star1, "field 'iv_star1'", ImageView.class);
        target.iv_star2 = Utils.findRequiredViewAsType(source, R.id.iv_star2, "field 'iv_star2'", ImageView.class);
        target.iv_star3 = Utils.findRequiredViewAsType(source, R.id.iv_star3, "field 'iv_star3'", ImageView.class);
        target.iv_star4 = Utils.findRequiredViewAsType(source, R.id.iv_star4, "field 'iv_star4'", ImageView.class);
        target.iv_star5 = Utils.findRequiredViewAsType(source, R.id.iv_star5, "field 'iv_star5'", ImageView.class);
        target.storeDetailsBj = Utils.findRequiredViewAsType(source, R.id.store_details_bj, "field 'storeDetailsBj'", ImageView.class);
        target.storeDetailsHeadAllNum = Utils.findRequiredViewAsType(source, R.id.store_details_head_all_num, "field 'storeDetailsHeadAllNum'", TextView.class);
        target.storeDetailsHeadNewNum = Utils.findRequiredViewAsType(source, R.id.store_details_head_new_num, "field 'storeDetailsHeadNewNum'", TextView.class);
        target.storeDetailsHeadCollect = Utils.findRequiredViewAsType(source, R.id.store_details_head_collect, "field 'storeDetailsHeadCollect'", TextView.class);
    }

    /**
     * The CallSuper annotation means any subclass that overrides unbind must call this version so
     * that these fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local so the null check and all the clears below act on the same
        // activity.
        T target = this.target;
        // Guards against a second unbind; by then the field below has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each view field stops the activity from holding on to views after it is unbound.
        target.storeDetailsBack = null;
        target.storeDetailsFind = null;
        target.storeDetailsHeadImg = null;
        target.storeDetailsName = null;
        target.storeDetailsSynthesize = null;
        target.storeDetailsNews = null;
        target.storeDetailsPopularity = null;
        target.storeDetailsPriceName = null;
        target.storeDetailsPriceUp = null;
        target.storeDetailsPriceDown = null;
        target.storeDetailsPrice = null;
        target.storeDetailsWrap = null;
        target.storeDetailsSmart = null;
        target.storeDetailsClassifyCommodity = null;
        target.storeDetailsPhoneShowName = null;
        target.storeDetailsPhoneShowCancel = null;
        target.storeDetailsPhoneShowCall = null;
        target.storeDetailsPhoneShow = null;
        target.storeDetailsHeadPhone = null;
        target.iv_star1 = null;
        target.iv_star2 = null;
        target.iv_star3 = null;
        target.iv_star4 = null;
        target.iv_star5 = null;
        target.storeDetailsBj = null;
        target.storeDetailsHeadAllNum = null;
        target.storeDetailsHeadNewNum = null;
        target.storeDetailsHeadCollect = null;

        // Marks this binding as cleared so that any further unbind call fails at the guard above.
        this.target = null;
    }
}
