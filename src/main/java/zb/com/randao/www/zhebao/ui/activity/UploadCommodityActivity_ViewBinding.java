/*
 * Finds each view the upload commodity screen needs under a root view and assigns it to the
 * matching field of UploadCommodityActivity, then nulls those fields on unbind. The three tab
 * underline fields are plain View, so they are looked up without a type check. The other views are
 * checked against their declared class. The constructor must finish before the activity uses its
 * views, and unbind may be called only once.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import zb.com.randao.www.zhebao.R;

/**
 * The generic target lets a subclass of UploadCommodityActivity reuse this binding.
 */
public class UploadCommodityActivity_ViewBinding<T extends UploadCommodityActivity> implements Unbinder {
    /**
     * Holds the activity until unbind, which uses a null value to detect a repeat call.
     */
    protected T target;

    @UiThread
    public UploadCommodityActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws IllegalStateException, naming the field, if the id is absent or is not a
        // LinearLayout; a failure here leaves every later field unset.
        target.activityUploadCommodityBack = Utils.findRequiredViewAsType(source, R.id.activity_upload_commodity_back, "field 'activityUploadCommodityBack'", LinearLayout.class);
        target.activityUploadCommodityAllText = Utils.findRequiredViewAsType(source, R.id.activity_upload_commodity_all_text, "field 'activityUploadCommodityAllText'", TextView.class);
        // Uses findRequiredView with no cast because the field is declared as View, so any view
        // type with this id is accepted.
        target.activityUploadCommodityAllView = Utils.findRequiredView(source, R.id.activity_upload_commodity_all_view, "field 'activityUploadCommodityAllView'");
        target.activityUploadCommodityAll = Utils.findRequiredViewAsType(source, R.id.activity_upload_commodity_all, "field 'activityUploadCommodityAll'", LinearLayout.class);
        target.activityUploadCommodityDclText = Utils.findRequiredViewAsType(source, R.id.activity_upload_commodity_dcl_text, "field 'activityUploadCommodityDclText'", TextView.class);
        target.activityUploadCommodityDclView = Utils.findRequiredView(source, R.id.activity_upload_commodity_dcl_view, "field 'activityUploadCommodityDclView'");
        target.activityUploadCommodityDcl = Utils.findRequiredViewAsType(source, R.id.activity_upload_commodity_dcl, "field 'activityUploadCommodityDcl'", LinearLayout.class);
        target.activityUploadCommodityYxjText = Utils.findRequiredViewAsType(source, R.id.activity_upload_commodity_yxj_text, "field 'activityUploadCommodityYxjText'", TextView.class);
        target.activityUploadCommodityYxjView = Utils.findRequiredView(source, R.id.activity_upload_commodity_yxj_view, "field 'activityUploadCommodityYxjView'");
        target.activityUploadCommodityYxj = Utils.findRequiredViewAsType(source, R.id.activity_upload_commodity_yxj, "field 'activityUploadCommodityYxj'", LinearLayout.class);
        target.activityUploadCommodityWrap = Utils.findRequiredViewAsType(source, R.id.activity_upload_commodity_wrap, "field 'activityUploadCommodityWrap'", RecyclerView.class);
        target.activityUploadCommoditySmart = Utils.findRequiredViewAsType(source, R.id.activity_upload_commodity_smart, "field 'activityUploadCommoditySmart'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails here because target was nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing each field lets the views be collected even while the activity object lives on.
        target.activityUploadCommodityBack = null;
        target.activityUploadCommodityAllText = null;
        target.activityUploadCommodityAllView = null;
        target.activityUploadCommodityAll = null;
        target.activityUploadCommodityDclText = null;
        target.activityUploadCommodityDclView = null;
        target.activityUploadCommodityDcl = null;
        target.activityUploadCommodityYxjText = null;
        target.activityUploadCommodityYxjView = null;
        target.activityUploadCommodityYxj = null;
        target.activityUploadCommodityWrap = null;
        target.activityUploadCommoditySmart = null;

        // Marks the binding as spent.
        this.target = null;
    }
}
