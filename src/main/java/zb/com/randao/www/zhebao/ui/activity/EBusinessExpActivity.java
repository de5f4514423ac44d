/*
 * Shows the activity_ebusiness_exp layout and nothing more: no presenter is created and no views
 * are bound to fields.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.MyBaseActivity;

public class EBusinessExpActivity extends MyBaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the same layout id that getLayoutId reports, right after the base onCreate has run.
        setContentView(R.layout.activity_ebusiness_exp);
    }

    @Override
    protected Activity getActivity() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ebusiness_exp;
    }

    @Override
    protected int getRootId() {
        return R.layout.activity_ebusiness_exp;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }
}
