/*
 * Base RxJava observer for API calls that drives a BaseView's loading indicator and sorts each
 * reply into one of two abstract callbacks. onStart shows loading, while onNext, onError and
 * onComplete each hide it. Stream failures become a message for onError(String).
 */
package zb.com.randao.www.zhebao.base;

import java.io.IOException;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * 请求回调：status 为 200 的回复交给 onSuccess；
 * 其它状态带数据（如 502 带 sign）的也交给 onSuccess，由调用方按状态区分；
 * 其它状态不带数据的交给 view 的 onErrorCode 和 onError(msg)
 */
public abstract class BaseObserver<T extends BaseResponse> extends DisposableObserver<T> {

    protected BaseView view;

    public BaseObserver(BaseView view) {
        this.view = view;
    }

    @Override
    protected void onStart() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(T response) {
        if (view != null) {
            view.hideLoading();
        }
        // Either test is enough, so a reply such as status 502 with obj set still reaches
        // onSuccess, and subclasses must read getStatus themselves; only a non-200 reply with null
        // obj goes to onErrorCode and then onError.
        if (response.getStatus() == 200 || response.getObj() != null) {
            onSuccess(response);
        } else {
            if (view != null) {
                view.onErrorCode(response);
            }
            onError(response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        if (view != null) {
            view.hideLoading();
        }
        // HTTP status failures report their code, I/O failures a connection message, and anything
        // else, such as a JSON mapping failure, a parse message.
        if (e instanceof HttpException) {
            onError("网络错误 " + ((HttpException) e).code());
        } else if (e instanceof IOException) {
            onError("网络连接失败，请检查网络");
        } else {
            onError("数据解析错误");
        }
    }

    @Override
    public void onComplete() {
        if (view != null) {
            view.hideLoading();
        }
    }

    public abstract void onSuccess(T o);

    public abstract void onError(String msg);
}
