/*
 * Request plumbing identical to BasePresenter but built on ZXApiServer from the shared
 * ZXApiRetrofit instance. addDisposable subscribes on io, observes on the main thread and keeps
 * the subscription in a lazily created CompositeDisposable. detachView drops the view and disposes
 * all kept requests, after which setToast does nothing.
 */
package zb.com.randao.www.zhebao.base;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import zb.com.randao.www.zhebao.service.manager.ZXApiRetrofit;
import zb.com.randao.www.zhebao.service.network.ZXApiServer;

/**
 * 资讯模块的 presenter，同 BasePresenter，接口为 ZXApiServer
 */
public class ZXBasePresenter<V extends BaseView> {

    private CompositeDisposable compositeDisposable;
    public V baseView;
    protected ZXApiServer apiServer = ZXApiRetrofit.getInstance().getApiService();

    public ZXBasePresenter(V baseView) {
        this.baseView = baseView;
    }

    public void detachView() {
        baseView = null;
        // Null when no request was ever added; once disposed, later additions are disposed at
        // once.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    public void addDisposable(Observable<?> observable, DisposableObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void setToast(String msg) {
        if (baseView != null) {
            baseView.showError(msg);
        }
    }
}
