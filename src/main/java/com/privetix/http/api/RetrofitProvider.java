/*
 * Builds Retrofit clients and caches them by host type, so each base URL gets one Retrofit for the
 * life of the process. A call to remoteService goes to getInstance1, which returns the cached
 * instance or picks a URL and builds a new one. Every instance shares one lazily created
 * OkHttpClient, so they all share the same cookie jar, header interceptor and timeouts. All of
 * this state is static.
 */
package com.privetix.http.api;

import android.util.SparseArray;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.privetix.http.app.CommonApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * description ：Retrofit 单例 用来构造请求对象
 */
public class RetrofitProvider {

    /**
     * 按主机类型缓存的Retrofit实例
     */
    private static SparseArray<Retrofit> sparseArray = new SparseArray<>();

    private Retrofit retrofit;

    private static RetrofitProvider retrofitProvider = new RetrofitProvider();
    private RetrofitProvider() {
    }

    private OkHttpClient client;
    public static PersistentCookieJar cookieJar;

    static {
        // Runs when the class loads, so CommonApplication.getInstance() must already return the
        // application by the first call. The persistor keeps cookies in shared preferences across
        // restarts.
        cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(CommonApplication.getInstance()));
    }

    public static Retrofit getInstance1(@HostType.HostTypeChecker int hostType) {

        Retrofit retrofit = sparseArray.get(hostType);
        // Starts at BASEURL, which stays the result only for an int that matches no case below.
        String url = HeadUrlUtil.BASEURL;
        // Cache miss path. For example, a first call with API_WORD (9) builds a Retrofit on
        // HeadUrlUtil.API_WORD and stores it at key 9; later calls with 9 skip this block.
        if (retrofit == null) {
            switch (hostType) {
                case HostType.LOGIN_REGIST_HOST:
                    url = HeadUrlUtil.LOGINURL;
                    break;
                case HostType.TEMPORARY_URL_TOEFL:
                    url = HeadUrlUtil.TEMPORARY_URL_TOEFL;
                    break;
                case HostType.TOEFL_URL_HOST:
                    url = HeadUrlUtil.TOEFLURL;
                    break;
                case HostType.GOSSIP_URL_HOST:
                    url = HeadUrlUtil.GOSSIPURL;
                    break;
                case HostType.ORDER_URL_TOEFL:
                    url = HeadUrlUtil.ORDER_URL_TOEFL;
                    break;
                case HostType.API_GMAT_HOST:
                    url = HeadUrlUtil.API_GMAT_URL;
                    break;
                case HostType.API_WORD:
                    url = HeadUrlUtil.API_WORD;
                    break;
                case HostType.API_LIVE:
                    url = HeadUrlUtil.API_LIVE;
                    break;
                default:
                    break;
            }
            OkHttpClient client = getClient();
            Retrofit.Builder builder = new Retrofit.Builder();
            // The Gson converter parses bodies; the RxJava2 adapter lets service methods return
            // Observable and similar types.
            retrofitProvider.retrofit = builder.baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//支持RxJava2
                    .build();
            sparseArray.put(hostType, retrofitProvider.retrofit);
            return retrofitProvider.retrofit;
        }
        retrofitProvider.retrofit = retrofit;
        return retrofit;
    }




    /**
     * provide OKhttpclient
     *
     * @return okhttpclient
     */
    private static OkHttpClient getClient() {
        // Built once and reused, so connection pooling, cookies and the header interceptor are
        // common to all hosts.
        if (retrofitProvider.client != null) {
            return retrofitProvider.client;
        }else {
            retrofitProvider.client =
                    new OkHttpClient.Builder()
                            .cookieJar(cookieJar)
                            .addNetworkInterceptor(new CookiesInterceptor(CommonApplication.getInstance()))//拦截器
                            .connectTimeout(100, TimeUnit.SECONDS)
                            .readTimeout(100, TimeUnit.SECONDS)
                            .build();
        }


        return retrofitProvider.client;
    }

    /**
     * @param type 主机类型
     * @param service 接口类
     * @param <T>  泛型
     * @return return
     */
    public static <T> T remoteService(@HostType.HostTypeChecker int type, Class<T> service) {
        // Returns a Retrofit proxy implementing the given interface against the base URL for type.
        return RetrofitProvider.getInstance1(type).create(service);
    }



}
