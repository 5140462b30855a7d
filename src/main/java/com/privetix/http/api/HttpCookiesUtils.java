/*
 * Persists a cookie string and the login token as strings in a named SPUtil store under fixed
 * keys. CookiesInterceptor reads the token from here for each request's token header.
 */
package com.privetix.http.api;

import com.privetix.http.util.util.SPUtil;

public class HttpCookiesUtils {

    public static final String COOKIE = "GRE_Cookie";
    public static final String SP_NAME = "GRE_HTTP";
    public static final String TOKEN = "GRE_TOKEN";

    /**
     * The store is fetched by name on every call instead of being held in a field.
     */
    private static SPUtil getSPUtil() {
        return SPUtil.getInstance(SP_NAME);
    }

    /**
     * 保存Cookie信息
     *
     * @param cookies cookies
     */
    public static void setCookie(String cookies) {
        getSPUtil().put(COOKIE, cookies);
    }

    /**
     * 获取Cookie信息
     *
     * @return String
     */
    public static String getCookie() {
        return getSPUtil().getString(COOKIE);
    }

    /**
     * 保存Token信息
     *
     * @param cookies token
     */
    public static void setToken(String cookies) {
        // Despite the parameter name, the value is stored under the TOKEN key, not COOKIE.
        getSPUtil().put(TOKEN, cookies);
    }

    /**
     * 获取Token信息
     * @return String
     */
    public static String getToken() {
        return getSPUtil().getString(TOKEN);
    }


}
