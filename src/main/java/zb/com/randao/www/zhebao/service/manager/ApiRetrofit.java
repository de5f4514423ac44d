/*
 * Builds one shared Retrofit client and hands out the ApiServer interface it implements. The base
 * address is read from Urlconfig.BaseUrl when the constructor runs, so a later change to that
 * field only affects an ApiRetrofit built afterwards.
 */
package zb.com.randao.www.zhebao.service.manager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import zb.com.randao.www.zhebao.config.Urlconfig;
import zb.com.randao.www.zhebao.service.network.ApiServer;

public class ApiRetrofit {

    private String TAG = "ApiRetrofit";
    private Retrofit retrofit;

    private static volatile ApiRetrofit apiRetrofit;
    private ApiServer apiServer;
    private OkHttpClient client;

    /**
     * The volatile field lets the unlocked first check see a fully built instance. The second
     * check inside the lock keeps two threads from both constructing one.
     */
    public static ApiRetrofit getInstance() {
        if (apiRetrofit == null) {
            synchronized (Object.class) {
                if (apiRetrofit == null) {
                    apiRetrofit = new ApiRetrofit();
                }
            }
        }
        return apiRetrofit;
    }

    public ApiRetrofit() {
        // Every call passes through LogInterceptor, and the connect and read timeouts are each 10
        // seconds. Scalars is added before Gson because Retrofit tries converters in order, and
        // Gson would otherwise also claim String bodies.
        client = new OkHttpClient.Builder()
                .addInterceptor(new LogInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();

        // ApiServer 的路径都相对于设置中的服务器地址（BaseUrlDilaogFragment 保存在 BASE_URL_TAG 下）
        retrofit = new Retrofit.Builder()
                .baseUrl(Urlconfig.BaseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                // 添加Gson转换器
                .addConverterFactory(GsonConverterFactory.create())
                // 添加Rx适配器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();

        apiServer = retrofit.create(ApiServer.class);
    }

    public ApiServer getApiService() {
        return apiServer;
    }
}
