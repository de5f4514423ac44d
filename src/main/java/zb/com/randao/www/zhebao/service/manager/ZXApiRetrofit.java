/*
 * Builds one shared Retrofit setup whose ZXApiServer proxy issues the HTTP calls. getInstance
 * creates the instance on first use. The constructor first sets up OkHttp with a logging
 * interceptor and 10-second connect and read timeouts, then Retrofit on the configured base URL.
 */
package zb.com.randao.www.zhebao.service.manager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import zb.com.randao.www.zhebao.config.Urlconfig;
import zb.com.randao.www.zhebao.service.network.ZXApiServer;

public class ZXApiRetrofit{

    private String TAG = "ApiRetrofit";
    private Retrofit retrofit;

    /**
     * Being volatile lets the unlocked null test in getInstance see a fully constructed instance.
     */
    private static volatile ZXApiRetrofit apiRetrofit;
    private ZXApiServer apiServer;
    private OkHttpClient client;

    public static ZXApiRetrofit getInstance(){
        if(apiRetrofit == null){
            synchronized (Object.class){
                if(apiRetrofit == null){
                    apiRetrofit = new ZXApiRetrofit();
                }
            }
        }
        return apiRetrofit;
    }

    public ZXApiRetrofit() {
        client = new OkHttpClient.Builder()
                .addInterceptor(new LogInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();

        // Scalars is registered before Gson, so String and primitive bodies go to it and every
        // other type falls through to Gson.
        retrofit = new Retrofit.Builder()
                .baseUrl(Urlconfig.BaseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                // 添加Gson转换器
                .addConverterFactory(GsonConverterFactory.create())
                // 添加Rx适配器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();

        // The proxy is made once here, and getApiService returns this same object on every call.
        apiServer = retrofit.create(ZXApiServer.class);
    }

    public ZXApiServer getApiService() {
        return apiServer;
    }
}
