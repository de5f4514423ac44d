/*
 * Base fragment for screens that use a presenter. onCreateView inflates the subclass layout,
 * creates a new presenter, rebuilds the logged-in user from JSON stored in shared preferences,
 * binds views with ButterKnife and then calls initView. onDestroyView detaches the presenter and
 * unbinds the views, and onDetach drops the presenter reference. showError shows the message as a
 * short toast, and the other view callbacks do nothing unless a subclass overrides them.
 */
package zb.com.randao.www.zhebao.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import zb.com.randao.www.zhebao.R;
import zb.com.randao.www.zhebao.service.entity.sp.User;
import zb.com.randao.www.zhebao.ui.MyApp;
import zb.com.randao.www.zhebao.util.SPUtil;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P presenter;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    Unbinder unbinder;

    protected User user;
    protected SPUtil spUtil;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(getLayoutId(), container, false);
        presenter = createPresenter();
        spUtil = new SPUtil(MyApp.getMyApplication());
        String loginUser = spUtil.getLoginUser();
        // Falls back to a blank User when parsing yields null, so subclasses can read user without
        // a null check.
        user = new Gson().fromJson(loginUser, User.class);
        if (user == null) {
            user = new User();
        }
        // Binding comes before initView, so the views ButterKnife injects are ready when the hook
        // runs.
        unbinder = ButterKnife.bind(this, mView);
        initView(mView);
        return mView;
    }

    public void initView(View mView) {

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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The presenter reference itself is kept until onDetach, and a recreated view gets a new
        // one from createPresenter.
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter = null;
        }
    }

    public void setToast(String msg) {
        Toast toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        // Casts the platform's default toast view to a LinearLayout whose first child is a
        // TextView; a toast without that layout would throw here.
        LinearLayout layout = (LinearLayout) toast.getView();
        TextView v = (TextView) layout.getChildAt(0);
        v.setTextSize(14);
        toast.show();
    }

    public void ToastMessage(int resId, int duration, String message) {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.toast_style, null);
        ImageView toast_img = view.findViewById(R.id.toast_img);
        toast_img.setImageResource(resId);
        TextView toast_name = view.findViewById(R.id.toast_name);
        toast_name.setText(message);
        Toast toast = new Toast(getActivity());
        // Centred and shifted by 12 and 20 pixels; the duration is passed straight to the toast,
        // so pass LENGTH_SHORT or LENGTH_LONG.
        toast.setGravity(Gravity.CENTER, 12, 20);
        toast.setDuration(duration);
        toast.setView(view);
        toast.show();
    }
}
