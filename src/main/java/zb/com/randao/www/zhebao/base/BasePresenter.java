/*
 * Base presenter that holds a view and an ApiServer from the shared ApiRetrofit instance. Each
 * request passed to addDisposable is subscribed on the io scheduler, delivered on the main thread
 * and kept in a CompositeDisposable created on first use. detachView drops the view and disposes
 * every kept request, so setToast does nothing afterwards.
 */
package zb.com.randao.www.zhebao.base;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import zb.com.randao.www.zhebao.service.manager.ApiRetrofit;
import zb.com.randao.www.zhebao.service.network.ApiServer;

public class BasePresenter<V extends BaseView> {

    private CompositeDisposable compositeDisposable;
    public V baseView;
    protected ApiServer apiServer = ApiRetrofit.getInstance().getApiService();

    public BasePresenter(V baseView) {
        this.baseView = baseView;
    }

    /**
     * 解除绑定，取消未完成的请求
     */
    public void detachView() {
        baseView = null;
        // Stays null when no request was ever added; once disposed, RxJava disposes anything later
        // added to the same composite, so requests cannot be started after detach.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * 在 io 线程请求，在主线程回调
     */
    public void addDisposable(Observable<?> observable, DisposableObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * 交给 view 显示提示
     */
    public void setToast(String msg) {
        if (baseView != null) {
            baseView.showError(msg);
        }
    }
}
