/*
 * Base activity for screens that implement BaseView through a presenter. onCreate registers the
 * activity in a static list, sets the layout, restores the stored login user from shared
 * preferences with Gson, then creates the presenter, binds views and calls initView and initData
 * in that order. onDestroy unregisters the activity and detaches its presenter. The static list
 * lets finishAllActivity close every registered screen. Errors reaching the view are shown as
 * toasts, while the loading and error-code hooks are left empty for subclasses to override.
 */
package zb.com.randao.www.zhebao.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.util.SPUtil;

public abstract class MyBaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Holds every live instance of any subclass; being static, it is shared by all screens and
     * outlives each of them.
     */
    private static List<Activity> activities = new ArrayList<>();

    protected P presenter;
    protected User user;
    protected SPUtil spUtil;

    protected abstract int getLayoutId();

    protected abstract int getRootId();

    protected abstract P createPresenter();

    protected abstract Activity getActivity();

    /**
     * 状态栏是否用深色文字
     */
    protected boolean isBlack() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activities.add(this);
        setContentView(getLayoutId());
        // The light-status-bar flag exists only from API 23, so older devices keep the default
        // status bar text.
        if (isBlack() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        spUtil = new SPUtil(this);
        // With no stored user the JSON is null or empty and Gson returns null, so an empty User
        // replaces it and subclasses can read user without a null check.
        user = new Gson().fromJson(spUtil.getLoginUser(), User.class);
        if (user == null) {
            user = new User();
        }
        // The presenter is created before binding and before initView and initData, so both hooks
        // can already use it and the bound views.
        presenter = createPresenter();
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {

    }

    public void initData() {

    }

    @Override
    protected void onDestroy() {
        // Unregistering first keeps finishAllActivity from reaching this activity again; detaching
        // disposes its pending requests so no callback arrives at a destroyed screen.
        activities.remove(this);
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {
        setToast(msg);
    }

    @Override
    public void onErrorCode(BaseResponse response) {

    }

    /**
     * 隐藏虚拟按键，状态栏浅色文字
     */
    public void setHideVirtualKey(Window window) {
        // Hides the navigation bar; sticky immersive shows it only briefly after a swipe, and
        // layout-stable keeps the content insets fixed.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 隐藏虚拟按键，状态栏深色文字
     */
    public void setHideVirtualKeyByBlack(Window window) {
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public void finishActivity() {
        finish();
    }

    /**
     * 关闭所有打开的页面
     */
    public void finishAllActivity() {
        // Loops over a copy, so removals made by onDestroy cannot change the list while it is
        // being walked.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * 退出应用：关闭所有页面
     */
    public void exitApp() {
        finishAllActivity();
    }

    public void setToast(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        // Relies on the default toast view being a LinearLayout whose first child is the message
        // TextView, whose text is then set to 14sp.
        LinearLayout layout = (LinearLayout) toast.getView();
        TextView v = (TextView) layout.getChildAt(0);
        v.setTextSize(14);
        toast.show();
    }

    /**
     * Builds a custom toast from toast_style with resId as the icon and message as the text;
     * duration takes a Toast length constant, and the toast is centred and shifted by 12 and 20
     * pixels.
     */
    public void ToastMessage(int resId, int duration, String message) {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.toast_style, null);
        ImageView toast_img = view.findViewById(R.id.toast_img);
        toast_img.setImageResource(resId);
        TextView toast_name = view.findViewById(R.id.toast_name);
        toast_name.setText(message);
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 12, 20);
        toast.setDuration(duration);
        toast.setView(view);
        toast.show();
    }
}
