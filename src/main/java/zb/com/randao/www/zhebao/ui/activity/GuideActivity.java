/*
 * Shows a swipeable ViewPager whose adapter, MyPagerAdapter, is built in initView from this
 * activity's support FragmentManager; no presenter is created, and page changes trigger nothing.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.ui.adapter.page.MyPagerAdapter;

public class GuideActivity extends MyBaseActivity {

    @BindView(R.id.viewPager_guide)
    ViewPager viewPagerGuide;

    private MyPagerAdapter myPagerAdapter;

    @Override
    public void initView() {
        // The adapter is given the support FragmentManager, which ties whatever it manages to this
        // activity's lifecycle.
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPagerGuide.setAdapter(myPagerAdapter);
        // All three callbacks have empty bodies, so scrolling or selecting a page runs no code
        // here.
        viewPagerGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_guide;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isBlack() {
        return false;
    }

}
