/*
 * Integer keys that pick which base URL a Retrofit instance uses; RetrofitProvider switches on
 * them and caches instances by them. The source-retained annotation lets lint flag callers passing
 * other ints.
 */
package com.privetix.http.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * description ：根据Url区分地址
 */
public class HostType {

    //这些常量值不可以进行修改
    public static final int LOGIN_REGIST_HOST = 1;
    public static final int TOEFL_URL_HOST = 3;
    public static final int TEMPORARY_URL_TOEFL = 4;
    public static final int GOSSIP_URL_HOST = 5;
    public static final int API_GMAT_HOST = 6;
    public static final int API_WORD = 9;
    public static final int API_LIVE = 8;

    public static final int ORDER_URL_TOEFL = 12;



    /**
     * A new host constant must be listed here and in RetrofitProvider's switch, or it silently
     * falls back to BASEURL.
     */
    @IntDef({LOGIN_REGIST_HOST, TOEFL_URL_HOST, TEMPORARY_URL_TOEFL, GOSSIP_URL_HOST, API_GMAT_HOST, API_WORD, API_LIVE, ORDER_URL_TOEFL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HostTypeChecker {

    }
}
