/*
 * Butter Knife binding for MyBindingZfbActivity. The constructor looks up the four views by id in
 * source and writes them into the activity's fields, and unbind nulls those fields. The activity's
 * fields are set directly, so they need package access rather than private. Each quoted name
 * identifies the field in the error thrown when a view is absent or has an unexpected type.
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

public class MyBindingZfbActivity_ViewBinding<T extends MyBindingZfbActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MyBindingZfbActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.activityMyBindingZfbBack = Utils.findRequiredViewAsType(source, R.id.activity_my_binding_zfb_back, "field 'activityMyBindingZfbBack'", LinearLayout.class);
        target.activityMyBindingZfbCompile = Utils.findRequiredViewAsType(source, R.id.activity_my_binding_zfb_compile, "field 'activityMyBindingZfbCompile'", TextView.class);
        target.activityMyBindingZfbWrap = Utils.findRequiredViewAsType(source, R.id.activity_my_binding_zfb_wrap, "field 'activityMyBindingZfbWrap'", RecyclerView.class);
        target.activityMyBindingZfbOperation = Utils.findRequiredViewAsType(source, R.id.activity_my_binding_zfb_operation, "field 'activityMyBindingZfbOperation'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind again after it has run fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.activityMyBindingZfbBack = null;
        target.activityMyBindingZfbCompile = null;
        target.activityMyBindingZfbWrap = null;
        target.activityMyBindingZfbOperation = null;

        // Setting target to null records that the binding is released, which the check above uses.
        this.target = null;
    }
}
