/*
 * Wires the views of the commodity details screen into a CommodityDetailsActivity. The constructor
 * looks up sixty-six views by id in one source view, checks each one's class and assigns it
 * straight into the activity's fields, which therefore cannot be private. unbind nulls the same
 * sixty-six fields and then drops the target, so the activity's view fields hold views only
 * between the two calls. The constructor has to run after the layout is inflated and before the
 * activity uses any of these fields, and unbind may be called only once.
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
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.ui.view.HeaderRecyclerView;
import zb.com.randao.www.zhebao.ui.view.XCFlowLayout;

/**
 * Generic in T so a subclass of CommodityDetailsActivity can be bound as well; only fields it
 * inherits are touched.
 */
public class CommodityDetailsActivity_ViewBinding<T extends CommodityDetailsActivity> implements Unbinder {
	/**
	 * Non-null from construction until unbind and null afterwards; unbind relies on that to detect
	 * a repeated call.
	 */
	protected T target;

	/**
	 * source must be a view whose tree contains every id below; one missing id makes construction
	 * fail at that lookup.
	 */
	@UiThread
	public CommodityDetailsActivity_ViewBinding(T target, View source) {
		// Stored before the lookups; if one of them throws, the fields already assigned stay set
		// on the activity while this object is never returned, so no unbind will clear them.
		this.target = target;

		// findRequiredViewAsType searches source by id and casts to the given class, throwing
		// IllegalStateException with the quoted field text if the view is missing or of another
		// class; HeaderRecyclerView is the app's own class, so the layout must declare it or a
		// subclass, not a plain RecyclerView.
		target.commodityDetailsWrap = Utils.findRequiredViewAsType(source, R.id.commodity_details_wrap, "field 'commodityDetailsWrap'", HeaderRecyclerView.class);
		// SmartRefreshLayout is a class from the com.scwang.smartrefresh library; the same class
		// check applies to it.
		target.commodityDetailsSmart = Utils.findRequiredViewAsType(source, R.id.commodity_details_smart, "field 'commodityDetailsSmart'", SmartRefreshLayout.class);
		// The class literal in each call must agree with the field type in the activity and with
		// the view class in the layout; changing one of the three means changing the others.
		target.commodityDetailsStore = Utils.findRequiredViewAsType(source, R.id.commodity_details_store, "field 'commodityDetailsStore'", LinearLayout.class);
		target.commodityDetailsPhone = Utils.findRequiredViewAsType(source, R.id.commodity_details_phone, "field 'commodityDetailsPhone'", LinearLayout.class);
		target.commodityDetailsCollect = Utils.findRequiredViewAsType(source, R.id.commodity_details_collect, "field 'commodityDetailsCollect'", LinearLayout.class);
		target.commodityDetailsUploadingTaobao = Utils.findRequiredViewAsType(source, R.id.commodity_details_uploading_taobao, "field 'commodityDetailsUploadingTaobao'", TextView.class);
		target.commodityDetailsAddShopping = Utils.findRequiredViewAsType(source, R.id.commodity_details_add_shopping, "field 'commodityDetailsAddShopping'", TextView.class);
		// The share views from here to commodityDetailsShareShowSelect mix LinearLayout and
		// RelativeLayout containers; each lookup checks only that the found view is assignable to
		// the listed class.
		target.commodityDetailsShareShowWxSpace = Utils.findRequiredViewAsType(source, R.id.commodity_details_share_show_wx_space, "field 'commodityDetailsShareShowWxSpace'", LinearLayout.class);
		target.commodityDetailsShareShowWx = Utils.findRequiredViewAsType(source, R.id.commodity_details_share_show_wx, "field 'commodityDetailsShareShowWx'", LinearLayout.class);
		target.commodityDetailsShareShow = Utils.findRequiredViewAsType(source, R.id.commodity_details_share_show, "field 'commodityDetailsShareShow'", LinearLayout.class);
		target.commodityDetailsShareShowSelect = Utils.findRequiredViewAsType(source, R.id.commodity_details_share_show_select, "field 'commodityDetailsShareShowSelect'", RelativeLayout.class);
		// The eleven lookups with the activityCommodityDetailsSpecification prefix bind one group
		// of views, ranging from ImageViews and TextViews to two RecyclerViews and two container
		// layouts.
		target.activityCommodityDetailsSpecificationShowBack = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_specification_show_back, "field 'activityCommodityDetailsSpecificationShowBack'", ImageView.class);
		target.activityCommodityDetailsSpecificationShowPrice = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_specification_show_price, "field 'activityCommodityDetailsSpecificationShowPrice'", TextView.class);
		// Binding only finds these two RecyclerViews; a layout manager and an adapter still have
		// to be attached by the activity before they show any rows.
		target.activityCommodityDetailsSpecificationShowColorRecycle = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_specification_show_color_recycle, "field 'activityCommodityDetailsSpecificationShowColorRecycle'", RecyclerView.class);
		target.activityCommodityDetailsSpecificationShowSizeRecycle = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_specification_show_size_recycle, "field 'activityCommodityDetailsSpecificationShowSizeRecycle'", RecyclerView.class);
		target.activityCommodityDetailsSpecificationShowJoin = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_specification_show_join, "field 'activityCommodityDetailsSpecificationShowJoin'", TextView.class);
		target.activityCommodityDetailsSpecificationShowNum = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_specification_show_num, "field 'activityCommodityDetailsSpecificationShowNum'", TextView.class);
		target.activityCommodityDetailsSpecificationShowAllPrice = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_specification_show_all_price, "field 'activityCommodityDetailsSpecificationShowAllPrice'", TextView.class);
		target.activityCommodityDetailsSpecificationShowImg = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_specification_show_img, "field 'activityCommodityDetailsSpecificationShowImg'", ImageView.class);
		// A FrameLayout here and a RelativeLayout on the next line: a subclass of either passes
		// the check, any other container fails it.
		target.activityCommodityDetailsSpecificationShow = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_specification_show, "field 'activityCommodityDetailsSpecificationShow'", FrameLayout.class);
		target.activityCommodityDetailsSpecificationSelect = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_specification_select, "field 'activityCommodityDetailsSpecificationSelect'", RelativeLayout.class);
		target.activityCommodityDetailsSpecificationShowCode = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_specification_show_code, "field 'activityCommodityDetailsSpecificationShowCode'", TextView.class);
		// Lookups are not grouped strictly by prefix; their order only decides which missing id is
		// reported, since the first failure stops the constructor.
		target.commodityDetailsCollectImg = Utils.findRequiredViewAsType(source, R.id.commodity_details_collect_img, "field 'commodityDetailsCollectImg'", ImageView.class);
		// The four views with the activityCommodityDetailsMoreShow prefix are all LinearLayouts,
		// the parent included.
		target.activityCommodityDetailsMoreShowNews = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_more_show_news, "field 'activityCommodityDetailsMoreShowNews'", LinearLayout.class);
		target.activityCommodityDetailsMoreShowHome = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_more_show_home, "field 'activityCommodityDetailsMoreShowHome'", LinearLayout.class);
		target.activityCommodityDetailsMoreShowFriend = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_more_show_friend, "field 'activityCommodityDetailsMoreShowFriend'", LinearLayout.class);
		target.activityCommodityDetailsMoreShow = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_more_show, "field 'activityCommodityDetailsMoreShow'", LinearLayout.class);
		// Four ImageViews follow, then activityCommodityDetailsImg, which is bound as a
		// LinearLayout and so offers container methods, not ImageView ones.
		target.activityCommodityDetailsBack = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_back, "field 'activityCommodityDetailsBack'", ImageView.class);
		target.activityCommodityDetailsFind = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_find, "field 'activityCommodityDetailsFind'", ImageView.class);
		target.activityCommodityDetailsShopping = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_shopping, "field 'activityCommodityDetailsShopping'", ImageView.class);
		target.activityCommodityDetailsMore = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_more, "field 'activityCommodityDetailsMore'", ImageView.class);
		target.activityCommodityDetailsImg = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_img, "field 'activityCommodityDetailsImg'", LinearLayout.class);
		target.commodityDetailsShareShowPoster = Utils.findRequiredViewAsType(source, R.id.commodity_details_share_show_poster, "field 'commodityDetailsShareShowPoster'", LinearLayout.class);
		// The seventeen posterCreateShow lookups hold every input view bound here: one SeekBar and
		// four EditTexts, the only ones in the whole constructor; the rest display text or images.
		target.posterCreateShow = Utils.findRequiredViewAsType(source, R.id.poster_create_show, "field 'posterCreateShow'", LinearLayout.class);
		target.posterCreateShowImage = Utils.findRequiredViewAsType(source, R.id.poster_create_show_image, "field 'posterCreateShowImage'", ImageView.class);
		target.posterCreateShowOldPrice = Utils.findRequiredViewAsType(source, R.id.poster_create_show_old_price, "field 'posterCreateShowOldPrice'", TextView.class);
		target.posterCreateShowAddPrice = Utils.findRequiredViewAsType(source, R.id.poster_create_show_add_price, "field 'posterCreateShowAddPrice'", TextView.class);
		target.posterCreateShowNewPrice = Utils.findRequiredViewAsType(source, R.id.poster_create_show_new_price, "field 'posterCreateShowNewPrice'", TextView.class);
		target.posterCreateShowBack = Utils.findRequiredViewAsType(source, R.id.poster_create_show_back, "field 'posterCreateShowBack'", ImageView.class);
		target.posterCreateShowSeek = Utils.findRequiredViewAsType(source, R.id.poster_create_show_seek, "field 'posterCreateShowSeek'", SeekBar.class);
		target.posterCreateShowAdd = Utils.findRequiredViewAsType(source, R.id.poster_create_show_add, "field 'posterCreateShowAdd'", TextView.class);
		// EditText contents are reachable through these fields only while bound; reading them
		// after unbind throws NullPointerException.
		target.posterCreateShowAddEdit = Utils.findRequiredViewAsType(source, R.id.poster_create_show_add_edit, "field 'posterCreateShowAddEdit'", EditText.class);
		target.posterCreateShowOfficial = Utils.findRequiredViewAsType(source, R.id.poster_create_show_official, "field 'posterCreateShowOfficial'", EditText.class);
		target.posterCreateShowOfficialNum = Utils.findRequiredViewAsType(source, R.id.poster_create_show_official_num, "field 'posterCreateShowOfficialNum'", TextView.class);
		// XCFlowLayout is another of the app's own view classes; the layout must declare it or a
		// subclass for both of these casts to pass.
		target.posterCreateShowColor = Utils.findRequiredViewAsType(source, R.id.poster_create_show_color, "field 'posterCreateShowColor'", XCFlowLayout.class);
		target.posterCreateShowSize = Utils.findRequiredViewAsType(source, R.id.poster_create_show_size, "field 'posterCreateShowSize'", XCFlowLayout.class);
		target.posterCreateShowSelect = Utils.findRequiredViewAsType(source, R.id.poster_create_show_select, "field 'posterCreateShowSelect'", TextView.class);
		target.posterCreateShowPhone = Utils.findRequiredViewAsType(source, R.id.poster_create_show_phone, "field 'posterCreateShowPhone'", EditText.class);
		target.posterCreateShowAddress = Utils.findRequiredViewAsType(source, R.id.poster_create_show_address, "field 'posterCreateShowAddress'", EditText.class);
		target.posterCreateShowCreate = Utils.findRequiredViewAsType(source, R.id.poster_create_show_create, "field 'posterCreateShowCreate'", TextView.class);
		target.commodityDetailsShareShowCancel = Utils.findRequiredViewAsType(source, R.id.commodity_details_share_show_cancel, "field 'commodityDetailsShareShowCancel'", TextView.class);
		// The fifteen posterExhibitionShow lookups bind only display views and containers, with no
		// input views among them.
		target.posterExhibitionShowPoster = Utils.findRequiredViewAsType(source, R.id.poster_exhibition_show_poster, "field 'posterExhibitionShowPoster'", LinearLayout.class);
		target.posterExhibitionShowWxSpace = Utils.findRequiredViewAsType(source, R.id.poster_exhibition_show_wx_space, "field 'posterExhibitionShowWxSpace'", LinearLayout.class);
		target.posterExhibitionShowWx = Utils.findRequiredViewAsType(source, R.id.poster_exhibition_show_wx, "field 'posterExhibitionShowWx'", LinearLayout.class);
		target.posterExhibitionShowCancel = Utils.findRequiredViewAsType(source, R.id.poster_exhibition_show_cancel, "field 'posterExhibitionShowCancel'", TextView.class);
		target.posterExhibitionShowShow = Utils.findRequiredViewAsType(source, R.id.poster_exhibition_show_show, "field 'posterExhibitionShowShow'", LinearLayout.class);
		target.posterExhibitionShow = Utils.findRequiredViewAsType(source, R.id.poster_exhibition_show, "field 'posterExhibitionShow'", RelativeLayout.class);
		target.posterExhibitionShowImg = Utils.findRequiredViewAsType(source, R.id.poster_exhibition_show_img, "field 'posterExhibitionShowImg'", ImageView.class);
		target.posterExhibitionShowName = Utils.findRequiredViewAsType(source, R.id.poster_exhibition_show_name, "field 'posterExhibitionShowName'", TextView.class);
		target.posterExhibitionShowPrice = Utils.findRequiredViewAsType(source, R.id.poster_exhibition_show_price, "field 'posterExhibitionShowPrice'", TextView.class);
		target.posterExhibitionShowColor = Utils.findRequiredViewAsType(source, R.id.poster_exhibition_show_color, "field 'posterExhibitionShowColor'", TextView.class);
		target.posterExhibitionShowSize = Utils.findRequiredViewAsType(source, R.id.poster_exhibition_show_size, "field 'posterExhibitionShowSize'", TextView.class);
		target.posterExhibitionShowCode = Utils.findRequiredViewAsType(source, R.id.poster_exhibition_show_code, "field 'posterExhibitionShowCode'", TextView.class);
		target.posterExhibitionShowPhone = Utils.findRequiredViewAsType(source, R.id.poster_exhibition_show_phone, "field 'posterExhibitionShowPhone'", TextView.class);
		target.posterExhibitionShowAdress = Utils.findRequiredViewAsType(source, R.id.poster_exhibition_show_adress, "field 'posterExhibitionShowAdress'", TextView.class);
		// Reaching the end means all sixty-six fields are non-null and of their declared types.
		target.posterExhibitionShowShareImg = Utils.findRequiredViewAsType(source, R.id.poster_exhibition_show_share_img, "field 'posterExhibitionShowShareImg'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// Read into a local so the fields are cleared through it while this.target is only nulled
		// at the very end.
		T target = this.target;
		// this.target is null only after an earlier unbind, because a null target would already
		// have failed in the constructor, so this check catches a repeated call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// The same sixty-six fields as the constructor, set to null so the activity no longer
		// refers to these views; a field bound above but left out here would keep its view after
		// unbind.
		target.commodityDetailsWrap = null;
		target.commodityDetailsSmart = null;
		target.commodityDetailsStore = null;
		target.commodityDetailsPhone = null;
		target.commodityDetailsCollect = null;
		target.commodityDetailsUploadingTaobao = null;
		target.commodityDetailsAddShopping = null;
		target.commodityDetailsShareShowWxSpace = null;
		target.commodityDetailsShareShowWx = null;
		target.commodityDetailsShareShow = null;
		target.commodityDetailsShareShowSelect = null;
		target.activityCommodityDetailsSpecificationShowBack = null;
		target.activityCommodityDetailsSpecificationShowPrice = null;
		target.activityCommodityDetailsSpecificationShowColorRecycle = null;
		target.activityCommodityDetailsSpecificationShowSizeRecycle = null;
		target.activityCommodityDetailsSpecificationShowJoin = null;
		target.activityCommodityDetailsSpecificationShowNum = null;
		target.activityCommodityDetailsSpecificationShowAllPrice = null;
		target.activityCommodityDetailsSpecificationShowImg = null;
		target.activityCommodityDetailsSpecificationShow = null;
		target.activityCommodityDetailsSpecificationSelect = null;
		target.activityCommodityDetailsSpecificationShowCode = null;
		target.commodityDetailsCollectImg = null;
		target.activityCommodityDetailsMoreShowNews = null;
		target.activityCommodityDetailsMoreShowHome = null;
		target.activityCommodityDetailsMoreShowFriend = null;
		target.activityCommodityDetailsMoreShow = null;
		target.activityCommodityDetailsBack = null;
		target.activityCommodityDetailsFind = null;
		target.activityCommodityDetailsShopping = null;
		target.activityCommodityDetailsMore = null;
		target.activityCommodityDetailsImg = null;
		target.commodityDetailsShareShowPoster = null;
		// The order of clearing has no effect; each line only drops one reference and touches no
		// view.
		target.posterCreateShow = null;
		target.posterCreateShowImage = null;
		target.posterCreateShowOldPrice = null;
		target.posterCreateShowAddPrice = null;
		target.posterCreateShowNewPrice = null;
		target.posterCreateShowBack = null;
		target.posterCreateShowSeek = null;
		target.posterCreateShowAdd = null;
		target.posterCreateShowAddEdit = null;
		target.posterCreateShowOfficial = null;
		target.posterCreateShowOfficialNum = null;
		target.posterCreateShowColor = null;
		target.posterCreateShowSize = null;
		target.posterCreateShowSelect = null;
		target.posterCreateShowPhone = null;
		target.posterCreateShowAddress = null;
		target.posterCreateShowCreate = null;
		target.commodityDetailsShareShowCancel = null;
		target.posterExhibitionShowPoster = null;
		target.posterExhibitionShowWxSpace = null;
		target.posterExhibitionShowWx = null;
		target.posterExhibitionShowCancel = null;
		target.posterExhibitionShowShow = null;
		target.posterExhibitionShow = null;
		target.posterExhibitionShowImg = null;
		target.posterExhibitionShowName = null;
		target.posterExhibitionShowPrice = null;
		target.posterExhibitionShowColor = null;
		target.posterExhibitionShowSize = null;
		target.posterExhibitionShowCode = null;
		target.posterExhibitionShowPhone = null;
		target.posterExhibitionShowAdress = null;
		// Last field cleared; after this line every field set by the constructor is null.
		target.posterExhibitionShowShareImg = null;

		// Nulled after the fields, so a second unbind stops at the check above instead of clearing
		// the fields again.
		this.target = null;
	}
}
