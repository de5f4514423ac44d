/*
 * Launch screen that makes sure the storage and camera permissions are granted, then opens the
 * guide on first run or the main screen otherwise, after a three-second pause. On Android M and
 * later, initView checks the permission list and either requests the missing ones or goes straight
 * on. The grant callback removes the granted entries from that same missing list, and the app
 * exits with a toast if any are still denied. Every launch goes through one Handler, and onDestroy
 * drops its pending callbacks. A static helper also records in MyApp whether the window has a
 * navigation bar view.
 */
package zb.com.randao.www.zhebao.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.base.BasePresenter;
import zb.com.randao.www.zhebao.base.MyBaseActivity;
import zb.com.randao.www.zhebao.ui.MyApp;

/**
 * 闪屏页
 */
public class SplashActivity extends MyBaseActivity {
    /**
     * Request code that onRequestPermissionsResult matches to pick out this screen's own request.
     */
    private final static int REQUEST_CODE = 1;
    private final static String[] REQUIRED_PERMISSION_LIST = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
    };
    /**
     * Permissions still not granted; checkAndRequestPermissions fills it and the result callback
     * shrinks it, so an empty list means everything is granted.
     */
    private List<String> mMissPermissions = new ArrayList<>();
    private static final String NAVIGATION = "navigationBarBackground";
    private final Handler mHandler = new Handler();

    /**
     * Walks the decor view's direct children and sets MyApp.isBar true on the first child whose ID
     * resource name is navigationBarBackground, otherwise false. Children with View.NO_ID are
     * skipped before the name lookup.
     */
    public static void isNavigationBarExist(@NonNull Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != View.NO_ID && NAVIGATION.equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    MyApp.isBar = true;
                    return;
                }
            }
        }
        MyApp.isBar = false;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected boolean isBlack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected int getRootId() {
        return R.id.activity_splash;
    }

    @Override
    public void initView() {
        MyApp.isExit = false;
        // Runtime permission prompts exist only from API 23; below that, permissions are granted
        // at install time, so the app goes straight on.
        if (isVersionM()) {
            checkAndRequestPermissions();
        } else {
            startMainActivity();
        }

    }

    //判断版本
    private boolean isVersionM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    //判断权限是否授权
    private void checkAndRequestPermissions() {
        // Cleared first so that a repeated check does not keep stale entries.
        mMissPermissions.clear();
        for (String aREQUIRED_PERMISSION_LIST : REQUIRED_PERMISSION_LIST) {
            int checkSelfPermission = ContextCompat.checkSelfPermission(this, aREQUIRED_PERMISSION_LIST);
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                mMissPermissions.add(aREQUIRED_PERMISSION_LIST);
            }
        }
        if (mMissPermissions.isEmpty()) {
            startMainActivity();
        } else {
            //请求权限
            ActivityCompat.requestPermissions(this, mMissPermissions.toArray(new String[mMissPermissions.size()]), REQUEST_CODE);
        }

    }

    /**
     * 是否权限申请返回
     *
     * @param requestCode  请求码
     * @param permissions  权限列表
     * @param grantResults 返回结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            // Grant results line up index by index with permissions, and only granted ones are
            // removed. For example, granting CAMERA but denying storage leaves the storage entries
            // in the list and leads to the exit branch.
            for (int i = grantResults.length - 1; i >= 0; i--) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    mMissPermissions.remove(permissions[i]);
                }
            }
        }
        if (mMissPermissions.isEmpty()) {
            startMainActivity();
        } else {
            Toast.makeText(this, "get permissions failed,exiting...", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * 跳转活动
     */
    private void startMainActivity() {
        // The 3000 ms delay keeps the splash visible; the runnable finishes this activity so that
        // Back does not return to it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (spUtil.isFirst()) {
                    startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                    // The flag is cleared after the guide starts, so the next launch goes to
                    // MainActivity.
                    spUtil.setFirst(false);
                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                }
                finish();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, so a launch still waiting out its delay
        // does not start a screen after this one is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
