/*
 * Adds the same set of headers to every outgoing request before passing it on down the OkHttp
 * chain. The headers are the saved login token, a fixed update flag, the platform, and the app
 * version name and code. The token is read from HttpCookiesUtils on each call, so a token saved
 * after login is sent with the next request without rebuilding the client.
 */
package com.privetix.http.api;

import android.content.Context;

import com.privetix.http.util.util.AppUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * description ：Cookies拦截器，用于登陆Token统一处理
 * <p>
 *     拦截器作用
 *     1>对发起的请求进行一系列包装改造
 *     2>对响应内容进行一系列处理
 * </p>
 */
public class CookiesInterceptor implements Interceptor {

    private Context mContext;

    public CookiesInterceptor(Context context) {
        mContext = context;
    }
    /**
     * intercept 拦截
     * @param chain chain 处理链对象，用于拦截请求使内容作处理
     * @return return
     * @throws IOException e
     */
    @Override
    public Response intercept(Chain chain) throws IOException {

        // 1->获取请求链接对象
        Request request = chain.request();

        // Read fresh per request rather than cached in a field, so logout or re-login changes take
        // effect immediately.
        String clientSideTelNumber = HttpCookiesUtils.getToken();
        // 2->构造请求对象——构造Builder对象
         Request.Builder builder =  request.newBuilder()
                 .addHeader("token",clientSideTelNumber)
                 .addHeader("update","update")    //是否升级
                 .addHeader("platform", "android")  //平台
                 .addHeader("app-version", AppUtils.getAppVersionName())  //客户端的版本
                 .addHeader("versionCode", AppUtils.getAppVersionCode()+""); //客户端的版本号
         // addHeader appends rather than replaces, so the check keeps any Content-Type the request
         // already carries from being doubled; only requests without one get the JSON type.
         if (request.header("Content-Type") == null) {
             builder.addHeader("Content-Type","application/json");
         }

         //继续向下传递处理后的请求
        return chain.proceed(builder.build());
    }

}
