/*
 * Detail screen for one FenggeResponse, switching between two fragments in fl_content through a
 * two-tab header. The bean arrives in the "rowsBean" extra and is handed to each fragment as its
 * "bean" argument when that fragment is first created. Tab taps go through onViewClicked, which
 * recolours the tabs and calls setClick to disable whichever tab now shows the selected colour. It
 * then runs a transaction that hides both fragments and shows the chosen one. initView looks
 * fragments up by their tags "dangKou" and "goods", so any the fragment manager has restored are
 * reused rather than added twice.
 */
package zb.com.randao.www.zhebao.ui.activity.fenggeguan;

import android.app.Activity;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.service.entity.CommodityResponse;
import zb.com.randao.www.zhebao.service.entity.fengge.FenggeResponse;
import zb.com.randao.www.zhebao.service.entity.fengge.FenggeStallResponse;
import zb.com.randao.www.zhebao.service.presenter.fengge.FengGeDetailPresenter;
import zb.com.randao.www.zhebao.service.presenter.fengge.FengGeDetailView;
import zb.com.randao.www.zhebao.ui.fragment.DangKouFragment;
import zb.com.randao.www.zhebao.ui.fragment.StyleGoodsFragment;
import zb.com.randao.www.zhebao.util.ResourceManager;

public class FenggeDetailActivity extends MyBaseActivity<FengGeDetailPresenter> implements FengGeDetailView {

    @BindView(R.id.toptop)
    LinearLayout toptop;
    @BindView(R.id.toolbar_img_title)
    LinearLayout toolbarImgTitle;
    @BindView(R.id.toolbar_img)
    Toolbar toolbarImg;
    @BindView(R.id.activity_now_new_back)
    LinearLayout activityNowNewBack;
    @BindView(R.id.login_back)
    RelativeLayout loginBack;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_dangkou)
    TextView tvDangkou;
    @BindView(R.id.dangkou_bg)
    View dangkouBg;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.goods_bg)
    View goodsBg;
    @BindView(R.id.con_tab)
    ConstraintLayout conTab;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.con_feng_detail)
    ConstraintLayout conFengDetail;
    /**
     * Null when the launching intent carries no "rowsBean" extra; it is then passed to the
     * fragments as a null argument.
     */
    private FenggeResponse rowsBean;
    private DangKouFragment dangKouFragment;
    private StyleGoodsFragment styleGoodsFragment;

    @Override
    protected boolean isBlack() {
        return true;
    }

    @Override
    protected int getRootId() {
        return R.id.con_feng_detail;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fengge_detail;
    }

    @Override
    protected FengGeDetailPresenter createPresenter() {
        return new FengGeDetailPresenter(this);
    }

    @Override
    public void initView() {
        rowsBean = (FenggeResponse) getIntent().getSerializableExtra("rowsBean");
        // These tags must match the ones used in transaction.add below; on a fresh start both
        // lookups return null.
        dangKouFragment = (DangKouFragment) getSupportFragmentManager().findFragmentByTag("dangKou");
        styleGoodsFragment = (StyleGoodsFragment) getSupportFragmentManager().findFragmentByTag("goods");
        setClick();
        // A visible goods fragment means the goods tab was showing before recreation, so that tab
        // is selected again through the normal click path. Otherwise the dangKou fragment is shown
        // and the tab colours stay as the layout defines them.
        if (styleGoodsFragment != null && !styleGoodsFragment.isHidden()) {
            onViewClicked(tvGoods);
        } else {
            initFragmentDangKou();
        }
    }

    private void initFragmentDangKou() {
        //获取FragmentTransaction
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is created and added only once; later calls just change its visibility.
        // Example: on the first visit it is created and added, the hide step then hides it
        // together with any goods fragment, and the show step makes it visible again, since the
        // later operation in one transaction wins.
        if (dangKouFragment == null) {
            dangKouFragment = new DangKouFragment();
            Bundle bundle =new Bundle();
            bundle.putSerializable("bean",rowsBean);
            dangKouFragment.setArguments(bundle);
            transaction.add(R.id.fl_content,dangKouFragment,"dangKou");

        }
        // Hiding every existing fragment before showing one keeps exactly one of them visible at a
        // time.
        hideFragment(transaction);
        transaction.show(dangKouFragment);
        transaction.commit();

    }
    private void initFragmentGoods() {
        //获取FragmentTransaction
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Same pattern as the dangKou tab, with its own tag and the same "bean" argument.
        if (styleGoodsFragment == null) {
            styleGoodsFragment = new StyleGoodsFragment();
            Bundle bundle =new Bundle();
            bundle.putSerializable("bean",rowsBean);
            styleGoodsFragment.setArguments(bundle);
            transaction.add(R.id.fl_content,styleGoodsFragment,"goods");
        }
        hideFragment(transaction);
        transaction.show(styleGoodsFragment);
        transaction.commit();

    }
    private void hideFragment(FragmentTransaction transaction) {
        if (dangKouFragment != null) {
            transaction.hide(dangKouFragment);
        }
        if (styleGoodsFragment != null) {
            transaction.hide(styleGoodsFragment);
        }
    }
    @Override
    public void initData() {

    }

    /**
     * Handles the back button and both tabs.
     */
    @OnClick({R.id.login_back, R.id.tv_dangkou,R.id.tv_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_back:
                finishActivity();
                break;
            case R.id.tv_dangkou:
                // The colours are set before setClick because setClick reads them back to decide
                // which tab to disable.
                tvDangkou.setTextColor(ResourceManager.getColResource(R.color.col_main_bg));
                dangkouBg.setVisibility(View.VISIBLE);
                tvGoods.setTextColor(ResourceManager.getColResource(R.color.col_333));
                goodsBg.setVisibility(View.GONE);
                setClick();
                initFragmentDangKou();
                break;
            case R.id.tv_goods:
                tvDangkou.setTextColor(ResourceManager.getColResource(R.color.col_333));
                dangkouBg.setVisibility(View.GONE);
                tvGoods.setTextColor(ResourceManager.getColResource(R.color.col_main_bg));
                goodsBg.setVisibility(View.VISIBLE);
                setClick();
                initFragmentGoods();
                break;
        }
    }
    /**
     * Derives each tab's enabled state from its current text colour. A tab drawn in col_main_bg is
     * treated as selected and disabled so it cannot be tapped again, and the other tab is enabled.
     * Example: after tapping tv_goods, tvGoods has col_main_bg and is disabled, while tvDangkou
     * has col_333 and is enabled.
     */
    private void setClick() {
        int dangKou = tvDangkou.getCurrentTextColor();
        int goods = tvGoods.getCurrentTextColor();
        if (dangKou == ResourceManager.getColResource(R.color.col_main_bg)) {
            tvDangkou.setEnabled(false);
        }else {
            tvDangkou.setEnabled(true);
        }
        if (goods == ResourceManager.getColResource(R.color.col_main_bg)) {
            tvGoods.setEnabled(false);
        }else {
            tvGoods.setEnabled(true);
        }
    }
    @Override
    public void styleShop(FenggeStallResponse response) {

    }

    @Override
    public void findCommodity(CommodityResponse response) {

    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
