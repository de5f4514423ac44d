/*
 * Butter Knife binding for MyBindingBankActivity. The constructor finds the four views by id
 * inside source and assigns them straight to the activity's fields, and unbind sets those fields
 * back to null. Because the fields are assigned directly, they must not be private in the
 * activity. Each quoted field name appears in the error raised when a view is missing or has the
 * wrong type.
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

public class MyBindingBankActivity_ViewBinding<T extends MyBindingBankActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MyBindingBankActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.activityMyBindingBankBack = Utils.findRequiredViewAsType(source, R.id.activity_my_binding_bank_back, "field 'activityMyBindingBankBack'", LinearLayout.class);
        target.activityMyBindingBankCompile = Utils.findRequiredViewAsType(source, R.id.activity_my_binding_bank_compile, "field 'activityMyBindingBankCompile'", TextView.class);
        target.activityMyBindingBankWrap = Utils.findRequiredViewAsType(source, R.id.activity_my_binding_bank_wrap, "field 'activityMyBindingBankWrap'", RecyclerView.class);
        target.activityMyBindingBankOperation = Utils.findRequiredViewAsType(source, R.id.activity_my_binding_bank_operation, "field 'activityMyBindingBankOperation'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind fails here rather than quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.activityMyBindingBankBack = null;
        target.activityMyBindingBankCompile = null;
        target.activityMyBindingBankWrap = null;
        target.activityMyBindingBankOperation = null;

        // Clearing target marks the binding as released, which the check above relies on.
        this.target = null;
    }
}
