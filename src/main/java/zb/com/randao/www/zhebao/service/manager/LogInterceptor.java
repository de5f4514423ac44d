/*
 * Logs the method, URL, status code and elapsed milliseconds of each OkHttp request once the
 * response comes back. If proceed throws, nothing is logged and the exception passes on.
 */
package zb.com.randao.www.zhebao.service.manager;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 打印每个请求的地址、状态码和耗时
 */
public class LogInterceptor implements Interceptor {
    private static final String TAG = "LogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Integer division truncates, so 1,999,999 ns is logged as 1ms.
        Log.i(TAG, request.method() + " " + request.url() + " -> " + response.code()
                + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
        return response;
    }
}
