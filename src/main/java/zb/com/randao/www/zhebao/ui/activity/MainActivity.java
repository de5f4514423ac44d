/*
 * Main screen that hosts four tab fragments, home, bazaar, shopping and my, in one frame and
 * switches between them from a footer. initView clears any fragments the manager restored and
 * creates the four tabs. It then picks the first tab from the intent's "type" extra: -1 gives
 * home, and any other value gives shopping, but only when logged in. Switching hides the current
 * fragment, tracked in mContent, and adds or shows the next one, so each tab keeps its state.
 * Every switch also sets a window bar style through a single global-layout listener. Back must be
 * pressed twice within 2000 ms to leave, and initData fetches a login config that is saved to
 * preferences.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.config.Constant;
import zb.com.randao.www.zhebao.service.presenter.loginconfig.LoginConfigPresenter;
import zb.com.randao.www.zhebao.service.presenter.loginconfig.LoginConfigView;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.ui.fragment.BazaarFragment;
import zb.com.randao.www.zhebao.ui.fragment.HomeFragment;
import zb.com.randao.www.zhebao.ui.fragment.MyFragment;
import zb.com.randao.www.zhebao.ui.fragment.ShoppingFragment;
import zb.com.randao.www.zhebao.util.SPUtil;

public class MainActivity extends MyBaseActivity implements View.OnClickListener, LoginConfigView {

    @BindView(R.id.footer_main_home_img)
    ImageView footerMainHomeImg;
    @BindView(R.id.footer_main_home_name)
    TextView footerMainHomeName;
    @BindView(R.id.footer_main_home)
    LinearLayout footerMainHome;
    @BindView(R.id.footer_main_bazaar_img)
    ImageView footerMainBazaarImg;
    @BindView(R.id.footer_main_bazaar_name)
    TextView footerMainBazaarName;
    @BindView(R.id.footer_main_bazaar)
    LinearLayout footerMainBazaar;
    @BindView(R.id.footer_main_shopping_img)
    ImageView footerMainShoppingImg;
    @BindView(R.id.footer_main_shopping_name)
    TextView footerMainShoppingName;
    @BindView(R.id.footer_main_shopping)
    LinearLayout footerMainShopping;
    @BindView(R.id.footer_main_my_img)
    ImageView footerMainMyImg;
    @BindView(R.id.footer_main_my_name)
    TextView footerMainMyName;
    @BindView(R.id.footer_main_my)
    LinearLayout footerMainMy;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;

    /**
     * Each tab is created once in initView and then only hidden or shown, never replaced, so the
     * same instance serves every later switch.
     */
    private HomeFragment homeFragment;
    private BazaarFragment bazaarFragment;
    private ShoppingFragment shoppingFragment;
    private MyFragment myFragment;

    /**
     * Time of the last back press that showed the exit toast. Starting at 0 means the first press
     * is always far enough from it to show the toast.
     */
    private long exitTime = 0;
    /**
     * Window in milliseconds for the second back press. For example, a first press at 10000 ms
     * gives 10000 - 0 > 2000, so the toast shows and exitTime becomes 10000. A second press at
     * 11500 ms gives 1500, which is not above 2000, so the app exits.
     */
    private long FINIS_TIME = 2000;
    /**
     * The fragment that is visible now. switchContent_keep hides whatever this holds, so it must
     * always be the fragment that was actually added or shown last.
     */
    private Fragment mContent;
    /**
     * The one layout listener that is registered at a time; it is kept so setBarListener can
     * remove it before adding the next.
     */
    private ViewTreeObserver.OnGlobalLayoutListener barListener;

    @Override
    public void initView() {
        // Fragments that the manager restores when this screen is recreated are dropped, so they
        // do not stay under the new tabs added below.
        FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
        // Every fragment the manager holds is queued for removal in one transaction, which is
        // committed before the fresh tabs are added.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            restored.remove(fragment);
        }
        restored.commit();
        homeFragment = new HomeFragment();
        bazaarFragment = new BazaarFragment();
        shoppingFragment = new ShoppingFragment();
        myFragment = new MyFragment();
        footerMainHome.setOnClickListener(this);
        footerMainBazaar.setOnClickListener(this);
        footerMainShopping.setOnClickListener(this);
        footerMainMy.setOnClickListener(this);
        // A missing extra gives -1, so a plain launch opens on the home tab.
        Integer type = getIntent().getIntExtra("type", -1);

        // The bar style is applied once now, and the listener applies it again after every layout
        // pass so that later layout changes do not undo it.
        if (type == -1) {
            setHideVirtualKey(getActivity().getWindow());
            setBarListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    setHideVirtualKey(getActivity().getWindow());
                }
            });
            // mContent must point at the added fragment, or the first tab switch would hide the
            // wrong one.
            mContent = homeFragment;
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_frame, homeFragment)
                    .commit();
        } else {
            setHideVirtualKeyByBlack(getActivity().getWindow());
            setBarListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    setHideVirtualKeyByBlack(getActivity().getWindow());
                }
            });
            // Without a login this opens LoginActivity, shows the home tab and returns. The footer
            // listeners are set before the type check, so they still apply.
            if (!spUtil.getIsLogin()) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                mContent = homeFragment;
                getSupportFragmentManager().beginTransaction().add(R.id.main_frame, homeFragment).commit();
                return;
            }
            // The shopping tab is shown straight away, without going through switchContent_keep,
            // and mContent is set to match it.
            mContent = shoppingFragment;
            getSupportFragmentManager().beginTransaction().add(R.id.main_frame, shoppingFragment).commit();
            // Only this branch restyles the footer. The home branch relies on how the layout
            // itself styles the footer.
            footerMainHomeImg.setImageResource(R.mipmap.home_icon_nor);
            footerMainHomeName.setTextColor(getActivity().getResources().getColor(R.color.nor));
            footerMainBazaarImg.setImageResource(R.mipmap.bazaar_icon_nor);
            footerMainBazaarName.setTextColor(getActivity().getResources().getColor(R.color.nor));
            footerMainShoppingImg.setImageResource(R.mipmap.shopping_icon_se);
            footerMainShoppingName.setTextColor(getActivity().getResources().getColor(R.color.se));
            footerMainMyImg.setImageResource(R.mipmap.my_icon_nor);
            footerMainMyName.setTextColor(getActivity().getResources().getColor(R.color.nor));
        }
    }

    @Override
    public void initData() {
        // The presenter is created here instead of through createPresenter, which returns null.
        // Its answer comes back through getLoginConfig.
        LoginConfigPresenter loginConfigPresenter = new LoginConfigPresenter(this);
        loginConfigPresenter.getLoginConfig();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Runs when the running instance receives another intent, so the tab change goes through
        // switchContent_keep on the fragments that already exist, not through a fresh add.
        super.onNewIntent(intent);
        // The same "type" rule as initView applies: -1 selects home and anything else selects
        // shopping. The bar-style calls here are paired the same way as in initView.
        Integer type = intent.getIntExtra("type", -1);
        if (type == -1) {
            setHideVirtualKey(getActivity().getWindow());
            setBarListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    setHideVirtualKey(getActivity().getWindow());
                }
            });
            // Moves to home from whichever tab mContent holds; when home is already shown, nothing
            // is committed.
            switchContent_keep(mContent, homeFragment, 1);
            footerMainHomeImg.setImageResource(R.mipmap.home_icon_se);
            footerMainHomeName.setTextColor(getActivity().getResources().getColor(R.color.se));
            footerMainBazaarImg.setImageResource(R.mipmap.bazaar_icon_nor);
            footerMainBazaarName.setTextColor(getActivity().getResources().getColor(R.color.nor));
            footerMainShoppingImg.setImageResource(R.mipmap.shopping_icon_nor);
            footerMainShoppingName.setTextColor(getActivity().getResources().getColor(R.color.nor));
            footerMainMyImg.setImageResource(R.mipmap.my_icon_nor);
            footerMainMyName.setTextColor(getActivity().getResources().getColor(R.color.nor));
        } else {
            setHideVirtualKeyByBlack(getActivity().getWindow());
            setBarListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    setHideVirtualKeyByBlack(getActivity().getWindow());
                }
            });
            // Without a login, the login screen opens and the tab and footer stay as they were,
            // although the bar style above has already been changed.
            if (!spUtil.getIsLogin()) {
                Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent1);
                return;
            }
            switchContent_keep(mContent, shoppingFragment, 3);
            footerMainHomeImg.setImageResource(R.mipmap.home_icon_nor);
            footerMainHomeName.setTextColor(getActivity().getResources().getColor(R.color.nor));
            footerMainBazaarImg.setImageResource(R.mipmap.bazaar_icon_nor);
            footerMainBazaarName.setTextColor(getActivity().getResources().getColor(R.color.nor));
            footerMainShoppingImg.setImageResource(R.mipmap.shopping_icon_se);
            footerMainShoppingName.setTextColor(getActivity().getResources().getColor(R.color.se2));
            footerMainMyImg.setImageResource(R.mipmap.my_icon_nor);
            footerMainMyName.setTextColor(getActivity().getResources().getColor(R.color.nor));
        }
    }

    @Override
    public void onClick(View view) {
        // Each case follows the same order: set the bar style, replace the layout listener, switch
        // the fragment, then restyle all four footer items so that only the chosen one looks
        // selected.
        switch (view.getId()) {
            case R.id.footer_main_home:
                setHideVirtualKey(getActivity().getWindow());
                setBarListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        setHideVirtualKey(getActivity().getWindow());
                    }
                });
                switchContent_keep(mContent, homeFragment, 1);
                footerMainHomeImg.setImageResource(R.mipmap.home_icon_se);
                footerMainHomeName.setTextColor(getActivity().getResources().getColor(R.color.se2));
                footerMainBazaarImg.setImageResource(R.mipmap.bazaar_icon_nor);
                footerMainBazaarName.setTextColor(getActivity().getResources().getColor(R.color.nor));
                footerMainShoppingImg.setImageResource(R.mipmap.shopping_icon_nor);
                footerMainShoppingName.setTextColor(getActivity().getResources().getColor(R.color.nor));
                footerMainMyImg.setImageResource(R.mipmap.my_icon_nor);
                footerMainMyName.setTextColor(getActivity().getResources().getColor(R.color.nor));
                break;
            case R.id.footer_main_bazaar:
                // Bazaar and shopping use the dark bar style, while home and my use the other one.
                setHideVirtualKeyByBlack(getActivity().getWindow());
                setBarListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        setHideVirtualKeyByBlack(getActivity().getWindow());
                    }
                });
                switchContent_keep(mContent, bazaarFragment, 2);
                footerMainHomeImg.setImageResource(R.mipmap.home_icon_nor);
                footerMainHomeName.setTextColor(getActivity().getResources().getColor(R.color.nor));
                footerMainBazaarImg.setImageResource(R.mipmap.bazaar_icon_se);
                footerMainBazaarName.setTextColor(getActivity().getResources().getColor(R.color.se2));
                footerMainShoppingImg.setImageResource(R.mipmap.shopping_icon_nor);
                footerMainShoppingName.setTextColor(getActivity().getResources().getColor(R.color.nor));
                footerMainMyImg.setImageResource(R.mipmap.my_icon_nor);
                footerMainMyName.setTextColor(getActivity().getResources().getColor(R.color.nor));
                break;
            case R.id.footer_main_shopping:
                setHideVirtualKeyByBlack(getActivity().getWindow());
                setBarListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        setHideVirtualKeyByBlack(getActivity().getWindow());
                    }
                });
                // Shopping and my require a login. Without one, the login screen opens and the
                // current tab and footer stay unchanged.
                if (!spUtil.getIsLogin()) {
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent1);
                    return;
                }
                switchContent_keep(mContent, shoppingFragment, 3);
                footerMainHomeImg.setImageResource(R.mipmap.home_icon_nor);
                footerMainHomeName.setTextColor(getActivity().getResources().getColor(R.color.nor));
                footerMainBazaarImg.setImageResource(R.mipmap.bazaar_icon_nor);
                footerMainBazaarName.setTextColor(getActivity().getResources().getColor(R.color.nor));
                footerMainShoppingImg.setImageResource(R.mipmap.shopping_icon_se);
                footerMainShoppingName.setTextColor(getActivity().getResources().getColor(R.color.se2));
                footerMainMyImg.setImageResource(R.mipmap.my_icon_nor);
                footerMainMyName.setTextColor(getActivity().getResources().getColor(R.color.nor));
                break;
            case R.id.footer_main_my:
                // My uses the same bar style as home, and it is set before the login check just as
                // on the shopping tab.
                setHideVirtualKey(getActivity().getWindow());
                setBarListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        setHideVirtualKey(getActivity().getWindow());
                    }
                });
                if (!spUtil.getIsLogin()) {
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent1);
                    return;
                }
                switchContent_keep(mContent, myFragment, 4);
                footerMainHomeImg.setImageResource(R.mipmap.home_icon_nor);
                footerMainHomeName.setTextColor(getActivity().getResources().getColor(R.color.nor));
                footerMainBazaarImg.setImageResource(R.mipmap.bazaar_icon_nor);
                footerMainBazaarName.setTextColor(getActivity().getResources().getColor(R.color.nor));
                footerMainShoppingImg.setImageResource(R.mipmap.shopping_icon_nor);
                footerMainShoppingName.setTextColor(getActivity().getResources().getColor(R.color.nor));
                footerMainMyImg.setImageResource(R.mipmap.my_icon_se);
                footerMainMyName.setTextColor(getActivity().getResources().getColor(R.color.se2));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MyApp.isExit is checked each time this screen comes back to the front, so this screen
        // closes itself whenever that shared flag is set.
        if (MyApp.isExit) {
            finishActivity();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter of its own from the base class; initData builds the
        // login-config presenter itself.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_main;
    }

    @Override
    protected boolean isBlack() {
        return true;
    }

    public void switchContent_keep(Fragment from, Fragment to, int i) {
        // Switching to the fragment already shown does nothing. For example, tapping home while
        // home is visible commits no transaction.
        if (from != to) {
            // mContent is updated before the commit, so the next switch hides this fragment.
            this.mContent = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {    // 先判断是否被add过
                transaction.hide(from).add(R.id.main_frame, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    private void setBarListener(ViewTreeObserver.OnGlobalLayoutListener listener) {
        // The listener is attached to the root view named by getRootId, so that view must already
        // be in the layout when this runs.
        ViewTreeObserver observer = findViewById(getRootId()).getViewTreeObserver();
        // Removing the old listener first keeps only one active. Without it, every tab tap would
        // add another listener, and styles from earlier taps would keep running on each layout
        // pass.
        if (barListener != null) {
            observer.removeGlobalOnLayoutListener(barListener);
        }
        barListener = listener;
        observer.addOnGlobalLayoutListener(listener);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down event of back is handled here; every other key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > FINIS_TIME) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                // Pressing back again after more than 2000 ms only shows the toast again and
                // restarts the window.
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                Log.e("Mian::", "MainDestroy");
                // The screen is finished and then exitApp is called, so the whole app is left, not
                // just this screen.
                exitApp();
            }
            // Returning true consumes both presses, so the default back handling never closes the
            // screen on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getLoginConfig(Integer response) {
        // The config value arrives here from the presenter started in initData and is logged
        // before it is stored.
        Log.e("配置登录", response.toString());
        // The config is stored as a string under Constant.ISFOURCE_LOGIN, so readers must parse it back.
        SPUtil.put(this, Constant.ISFOURCE_LOGIN, String.valueOf(response));

    }
}
