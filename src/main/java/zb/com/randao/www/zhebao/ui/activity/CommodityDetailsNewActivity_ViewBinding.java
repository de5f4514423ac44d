/*
 * Connects a CommodityDetailsNewActivity to the views of its layout through the ButterKnife
 * Unbinder contract. The constructor takes the activity and a root view, looks up each listed
 * layout id under that root and writes the found view into the matching field of the activity, so
 * the activity can use those fields as soon as binding returns. unbind later writes null into the
 * same fields and drops the stored activity, so the views are no longer reachable through it. The
 * two methods share only the target field, and unbind must come after the constructor has
 * completed and may run at most once per binding object.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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
import zb.com.randao.www.zhebao.ui.view.XCFlowLayout;

/**
 * The type parameter is bounded by CommodityDetailsNewActivity, so each field write below compiles
 * against that activity's field declarations. A subclass of the activity can be bound with the
 * same code. Adding, removing or retyping one of those fields needs a matching change both in the
 * constructor and in unbind.
 */
public class CommodityDetailsNewActivity_ViewBinding<T extends CommodityDetailsNewActivity> implements Unbinder {
    /**
     * Holds the activity whose fields were filled. It is non-null from the end of the
     * constructor's first statement until unbind clears it, and unbind uses its null state to
     * detect a second call.
     */
    protected T target;

    /**
     * Must run on the main thread, since it touches views. The source view is the root under which
     * every id is searched, for an activity usually its window's decor or content view. Each
     * lookup uses the description string only for the error message when that id is absent or has
     * another type. If a lookup throws, the fields assigned before it stay set on the activity,
     * and no binding object is returned to unbind.
     */
    @UiThread
    public CommodityDetailsNewActivity_ViewBinding(T target, View source) {
        // Stored first so that unbind can reach the same activity later. The lookups below write
        // directly into target's fields and do not read this field back.
        this.target = target;

        // findRequiredViewAsType finds the view with this id under source and casts it to the
        // given class. It throws IllegalStateException naming the field when the id is missing,
        // and likewise when the view cannot be cast to the requested class. So a layout that lacks
        // commodity_details_smart, or holds another widget type under that id, stops binding at
        // this line.
        target.commodityDetailsSmart = Utils.findRequiredViewAsType(source, R.id.commodity_details_smart, "field 'commodityDetailsSmart'", SmartRefreshLayout.class);
        // Store-related rows are bound as LinearLayout, so any click or visibility handling on the
        // activity side works on the row as a whole, not on its children.
        target.commodityDetailsStore = Utils.findRequiredViewAsType(source, R.id.commodity_details_store, "field 'commodityDetailsStore'", LinearLayout.class);
        target.commodityDetailsStore01 = Utils.findRequiredViewAsType(source, R.id.commodity_details_store_01, "field 'commodityDetailsStore01'", LinearLayout.class);
        target.commodityDetailsPhone = Utils.findRequiredViewAsType(source, R.id.commodity_details_phone, "field 'commodityDetailsPhone'", ImageView.class);
        target.commodityDetailsCollect = Utils.findRequiredViewAsType(source, R.id.commodity_details_collect, "field 'commodityDetailsCollect'", LinearLayout.class);
        target.commodityDetailsUploadingTaobao = Utils.findRequiredViewAsType(source, R.id.commodity_details_uploading_taobao, "field 'commodityDetailsUploadingTaobao'", TextView.class);
        target.commodityDetailsAddShopping = Utils.findRequiredViewAsType(source, R.id.commodity_details_add_shopping, "field 'commodityDetailsAddShopping'", TextView.class);
        // The share panel views from here to the select layout are all looked up under the same
        // source root, so they must be part of the inflated layout even while hidden.
        target.commodityDetailsShareShowWxSpace = Utils.findRequiredViewAsType(source, R.id.commodity_details_share_show_wx_space, "field 'commodityDetailsShareShowWxSpace'", LinearLayout.class);
        target.commodityDetailsShareShowWx = Utils.findRequiredViewAsType(source, R.id.commodity_details_share_show_wx, "field 'commodityDetailsShareShowWx'", LinearLayout.class);
        target.commodityDetailsShareShow = Utils.findRequiredViewAsType(source, R.id.commodity_details_share_show, "field 'commodityDetailsShareShow'", LinearLayout.class);
        target.commodityDetailsShareShowSelect = Utils.findRequiredViewAsType(source, R.id.commodity_details_share_show_select, "field 'commodityDetailsShareShowSelect'", RelativeLayout.class);
        // Views of the specification panel: back button, price, two RecyclerViews for colour and
        // size choices, join button, count, total price, image, container and code. The activity
        // reads these through its fields once binding returns.
        target.activityCommodityDetailsSpecificationShowBack = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_specification_show_back, "field 'activityCommodityDetailsSpecificationShowBack'", ImageView.class);
        target.activityCommodityDetailsSpecificationShowPrice = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_specification_show_price, "field 'activityCommodityDetailsSpecificationShowPrice'", TextView.class);
        // Bound as RecyclerView, so the XML must declare a RecyclerView or a subclass of it for
        // this id, or the cast check in the lookup throws.
        target.activityCommodityDetailsSpecificationShowColorRecycle = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_specification_show_color_recycle, "field 'activityCommodityDetailsSpecificationShowColorRecycle'", RecyclerView.class);
        target.activityCommodityDetailsSpecificationShowSizeRecycle = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_specification_show_size_recycle, "field 'activityCommodityDetailsSpecificationShowSizeRecycle'", RecyclerView.class);
        target.activityCommodityDetailsSpecificationShowJoin = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_specification_show_join, "field 'activityCommodityDetailsSpecificationShowJoin'", TextView.class);
        target.activityCommodityDetailsSpecificationShowNum = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_specification_show_num, "field 'activityCommodityDetailsSpecificationShowNum'", TextView.class);
        target.activityCommodityDetailsSpecificationShowAllPrice = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_specification_show_all_price, "field 'activityCommodityDetailsSpecificationShowAllPrice'", TextView.class);
        target.activityCommodityDetailsSpecificationShowImg = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_specification_show_img, "field 'activityCommodityDetailsSpecificationShowImg'", ImageView.class);
        target.activityCommodityDetailsSpecificationShow = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_specification_show, "field 'activityCommodityDetailsSpecificationShow'", FrameLayout.class);
        target.activityCommodityDetailsSpecificationSelect = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_specification_select, "field 'activityCommodityDetailsSpecificationSelect'", RelativeLayout.class);
        target.activityCommodityDetailsSpecificationShowCode = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_specification_show_code, "field 'activityCommodityDetailsSpecificationShowCode'", TextView.class);
        // The collect image is bound on its own, apart from the collect row bound earlier, so the
        // icon can be changed without touching the row.
        target.commodityDetailsCollectImg = Utils.findRequiredViewAsType(source, R.id.commodity_details_collect_img, "field 'commodityDetailsCollectImg'", ImageView.class);
        // Entries of the "more" pop-up and, below, the toolbar buttons; all are ImageView or
        // LinearLayout, as each class argument states.
        target.activityCommodityDetailsMoreShowNews = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_more_show_news, "field 'activityCommodityDetailsMoreShowNews'", LinearLayout.class);
        target.activityCommodityDetailsMoreShowHome = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_more_show_home, "field 'activityCommodityDetailsMoreShowHome'", LinearLayout.class);
        target.activityCommodityDetailsMoreShowFriend = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_more_show_friend, "field 'activityCommodityDetailsMoreShowFriend'", LinearLayout.class);
        target.activityCommodityDetailsMoreShow = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_more_show, "field 'activityCommodityDetailsMoreShow'", LinearLayout.class);
        target.activityCommodityDetailsBack = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_back, "field 'activityCommodityDetailsBack'", ImageView.class);
        target.activityCommodityDetailsFind = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_find, "field 'activityCommodityDetailsFind'", ImageView.class);
        target.activityCommodityDetailsShopping = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_shopping, "field 'activityCommodityDetailsShopping'", ImageView.class);
        target.activityCommodityDetailsMore = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_more, "field 'activityCommodityDetailsMore'", ImageView.class);
        target.activityCommodityDetailsImg = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_img, "field 'activityCommodityDetailsImg'", LinearLayout.class);
        // Views of the poster creation form start here and run through posterCreateShowCreate.
        target.commodityDetailsShareShowPoster = Utils.findRequiredViewAsType(source, R.id.commodity_details_share_show_poster, "field 'commodityDetailsShareShowPoster'", LinearLayout.class);
        target.posterCreateShow = Utils.findRequiredViewAsType(source, R.id.poster_create_show, "field 'posterCreateShow'", LinearLayout.class);
        target.posterCreateShowImage = Utils.findRequiredViewAsType(source, R.id.poster_create_show_image, "field 'posterCreateShowImage'", ImageView.class);
        target.posterCreateShowOldPrice = Utils.findRequiredViewAsType(source, R.id.poster_create_show_old_price, "field 'posterCreateShowOldPrice'", TextView.class);
        target.posterCreateShowAddPrice = Utils.findRequiredViewAsType(source, R.id.poster_create_show_add_price, "field 'posterCreateShowAddPrice'", TextView.class);
        target.posterCreateShowNewPrice = Utils.findRequiredViewAsType(source, R.id.poster_create_show_new_price, "field 'posterCreateShowNewPrice'", TextView.class);
        target.posterCreateShowBack = Utils.findRequiredViewAsType(source, R.id.poster_create_show_back, "field 'posterCreateShowBack'", ImageView.class);
        // Bound as SeekBar; any other widget type under this id fails the cast check in the
        // lookup.
        target.posterCreateShowSeek = Utils.findRequiredViewAsType(source, R.id.poster_create_show_seek, "field 'posterCreateShowSeek'", SeekBar.class);
        target.posterCreateShowAdd = Utils.findRequiredViewAsType(source, R.id.poster_create_show_add, "field 'posterCreateShowAdd'", TextView.class);
        // Several poster inputs are EditText rather than TextView, so the activity can read
        // user-typed text from them; a layout must use EditText, or a subclass of it, for these
        // ids.
        target.posterCreateShowAddEdit = Utils.findRequiredViewAsType(source, R.id.poster_create_show_add_edit, "field 'posterCreateShowAddEdit'", EditText.class);
        target.posterCreateShowOfficial = Utils.findRequiredViewAsType(source, R.id.poster_create_show_official, "field 'posterCreateShowOfficial'", EditText.class);
        target.posterCreateShowOfficialNum = Utils.findRequiredViewAsType(source, R.id.poster_create_show_official_num, "field 'posterCreateShowOfficialNum'", TextView.class);
        // XCFlowLayout is a view class of this program; the colour and size containers must be
        // declared with that class in XML for the cast check to pass.
        target.posterCreateShowColor = Utils.findRequiredViewAsType(source, R.id.poster_create_show_color, "field 'posterCreateShowColor'", XCFlowLayout.class);
        target.posterCreateShowSize = Utils.findRequiredViewAsType(source, R.id.poster_create_show_size, "field 'posterCreateShowSize'", XCFlowLayout.class);
        target.posterCreateShowSelect = Utils.findRequiredViewAsType(source, R.id.poster_create_show_select, "field 'posterCreateShowSelect'", TextView.class);
        target.posterCreateShowPhone = Utils.findRequiredViewAsType(source, R.id.poster_create_show_phone, "field 'posterCreateShowPhone'", EditText.class);
        target.posterCreateShowAddress = Utils.findRequiredViewAsType(source, R.id.poster_create_show_address, "field 'posterCreateShowAddress'", EditText.class);
        target.posterCreateShowCreate = Utils.findRequiredViewAsType(source, R.id.poster_create_show_create, "field 'posterCreateShowCreate'", TextView.class);
        target.commodityDetailsShareShowCancel = Utils.findRequiredViewAsType(source, R.id.commodity_details_share_show_cancel, "field 'commodityDetailsShareShowCancel'", TextView.class);
        // Views of the poster preview and its share actions start here and run through
        // posterExhibitionShowShareImg.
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
        target.posterExhibitionShowShareImg = Utils.findRequiredViewAsType(source, R.id.poster_exhibition_show_share_img, "field 'posterExhibitionShowShareImg'", LinearLayout.class);
        target.activityCommodityDetailsHeadCommodityText = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_head_commodity_text, "field 'activityCommodityDetailsHeadCommodityText'", TextView.class);
        // findRequiredView does no cast and returns a plain View, so this id may map to any widget
        // type; the field on the activity must accept a View.
        target.activityCommodityDetailsHeadCommodityView = Utils.findRequiredView(source, R.id.activity_commodity_details_head_commodity_view, "field 'activityCommodityDetailsHeadCommodityView'");
        target.activityCommodityDetailsHeadCommodity = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_head_commodity, "field 'activityCommodityDetailsHeadCommodity'", LinearLayout.class);
        target.activityCommodityDetailsHeadDetailsText = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_head_details_text, "field 'activityCommodityDetailsHeadDetailsText'", TextView.class);
        // Same uncast lookup as the commodity tab's view, here for the details tab.
        target.activityCommodityDetailsHeadDetailsView = Utils.findRequiredView(source, R.id.activity_commodity_details_head_details_view, "field 'activityCommodityDetailsHeadDetailsView'");
        target.activityCommodityDetailsHeadDetails = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_head_details, "field 'activityCommodityDetailsHeadDetails'", LinearLayout.class);
        target.activityCommodityDetailsHeadRecommendText = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_head_recommend_text, "field 'activityCommodityDetailsHeadRecommendText'", TextView.class);
        // Same uncast lookup again, for the recommend tab; these three views are the only ones
        // bound without a type check.
        target.activityCommodityDetailsHeadRecommendView = Utils.findRequiredView(source, R.id.activity_commodity_details_head_recommend_view, "field 'activityCommodityDetailsHeadRecommendView'");
        target.activityCommodityDetailsHeadRecommend = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_head_recommend, "field 'activityCommodityDetailsHeadRecommend'", LinearLayout.class);
        // Id names here use an upper-case H5; Android resource ids are case-sensitive, so the XML
        // id must match exactly.
        target.commodityDetailsH5Recycle = Utils.findRequiredViewAsType(source, R.id.commodity_details_H5_recycle, "field 'commodityDetailsH5Recycle'", RecyclerView.class);
        target.commodityDetailsNested = Utils.findRequiredViewAsType(source, R.id.commodity_details_nested, "field 'commodityDetailsNested'", NestedScrollView.class);
        target.commodityDetailsOneLinear = Utils.findRequiredViewAsType(source, R.id.commodity_details_one_linear, "field 'commodityDetailsOneLinear'", LinearLayout.class);
        target.commodityDetailsH5 = Utils.findRequiredViewAsType(source, R.id.commodity_details_H5, "field 'commodityDetailsH5'", LinearLayout.class);
        // From here on, several field names differ from their ids, for example
        // commodityDetailsParamter is bound to activity_commodity_details_parameter. When renaming
        // an id in XML, search by the id, not by the field name.
        target.commodityDetailsParamter = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_parameter, "field 'commodityDetailsParamter'", RelativeLayout.class);
        target.commodityDetailsParamterShow = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_parameter_show, "field 'commodityDetailsParamterShow'", LinearLayout.class);
        target.commodityDetailsParamterShowBack = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_parameter_show_back, "field 'commodityDetailsParamterShowBack'", ImageView.class);
        target.commodityDetailsBrand = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_brand, "field 'commodityDetailsBrand'", LinearLayout.class);
        // commodityDetailsMedal is bound to activity_commodity_medal, while
        // commodityDetailsMedalClick two lines below uses activity_commodity_details_medal. The
        // two ids are easy to swap by mistake, and they are bound with different classes,
        // RelativeLayout here and LinearLayout there.
        target.commodityDetailsMedal = Utils.findRequiredViewAsType(source, R.id.activity_commodity_medal, "field 'commodityDetailsMedal'", RelativeLayout.class);
        target.commodityDetailsMedalShow = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_medal_show, "field 'commodityDetailsMedalShow'", LinearLayout.class);
        target.commodityDetailsMedalClick = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_medal, "field 'commodityDetailsMedalClick'", LinearLayout.class);
        target.commodityDetailsMedalShowBack = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_medal_show_back, "field 'commodityDetailsMedalShowBack'", ImageView.class);
        target.activityCommoditySlideTop = Utils.findRequiredViewAsType(source, R.id.activity_commodity_slide_top, "field 'activityCommoditySlideTop'", ImageView.class);
        // The list fields carry an activity prefix but their ids start with
        // commodity_details_commodity_list.
        target.activityCommodityListRecycle = Utils.findRequiredViewAsType(source, R.id.commodity_details_commodity_list_recycle, "field 'activityCommodityListRecycle'", RecyclerView.class);
        target.activityCommodityList = Utils.findRequiredViewAsType(source, R.id.commodity_details_commodity_list, "field 'activityCommodityList'", LinearLayout.class);
        // The root layout of the activity is also bound, as a RelativeLayout, so the activity can
        // hold a reference to its own container.
        target.activityCommodityDetailsNew = Utils.findRequiredViewAsType(source, R.id.activity_commodity_details_new, "field 'activityCommodityDetailsNew'", RelativeLayout.class);
        // A second NestedScrollView, separate from commodityDetailsNested, wraps the poster
        // creation form.
        target.activityCommodityShowAddNestedScroll = Utils.findRequiredViewAsType(source, R.id.poster_create_show_add_nestedScroll, "field 'activityCommodityShowAddNestedScroll'", NestedScrollView.class);
    }

    /**
     * Releases the view references taken by the constructor. It must be called on the main thread,
     * and CallSuper requires any overriding subclass to call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the check and all writes below use one reference, while the field
        // itself is cleared only at the end.
        T target = this.target;
        // A second unbind on the same object finds target null and throws instead of silently
        // returning, so callers must call it exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each field set by the constructor is set to null again, in the same order. A field added
        // to the constructor but not listed here would keep its view reachable after unbind.
        target.commodityDetailsSmart = null;
        target.commodityDetailsStore = null;
        target.commodityDetailsStore01 = null;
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
        target.posterExhibitionShowShareImg = null;
        target.activityCommodityDetailsHeadCommodityText = null;
        // These uncast View fields are cleared like the typed ones; null fits any reference type.
        target.activityCommodityDetailsHeadCommodityView = null;
        target.activityCommodityDetailsHeadCommodity = null;
        target.activityCommodityDetailsHeadDetailsText = null;
        target.activityCommodityDetailsHeadDetailsView = null;
        target.activityCommodityDetailsHeadDetails = null;
        target.activityCommodityDetailsHeadRecommendText = null;
        target.activityCommodityDetailsHeadRecommendView = null;
        target.activityCommodityDetailsHeadRecommend = null;
        target.commodityDetailsH5Recycle = null;
        target.commodityDetailsNested = null;
        target.commodityDetailsOneLinear = null;
        target.commodityDetailsH5 = null;
        // Cleared under the field names, which differ from their ids as noted in the constructor.
        target.commodityDetailsParamter = null;
        target.commodityDetailsParamterShow = null;
        target.commodityDetailsParamterShowBack = null;
        target.commodityDetailsBrand = null;
        target.commodityDetailsMedal = null;
        target.commodityDetailsMedalShow = null;
        target.commodityDetailsMedalClick = null;
        target.commodityDetailsMedalShowBack = null;
        target.activityCommoditySlideTop = null;
        target.activityCommodityListRecycle = null;
        target.activityCommodityList = null;
        target.activityCommodityDetailsNew = null;
        target.activityCommodityShowAddNestedScroll = null;

        // Cleared last, after every field write, so a repeated call hits the guard above.
        this.target = null;
    }
}
