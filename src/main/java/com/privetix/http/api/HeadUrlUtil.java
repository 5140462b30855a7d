/*
 * Holds the base addresses for the app's hosts and the external pages it links to.
 * RetrofitProvider reads the host URLs only when it first builds a Retrofit for a host type.
 * Because most fields are non-final statics, they can be reassigned at runtime, but a change only
 * affects host types not yet cached there.
 */
package com.privetix.http.api;

/**
 * description ：网络请求链接地址管理
 */
public class HeadUrlUtil {

    //正式域名
    /**
     * 主站链接
     */
    public static  String BASEURL = "https://toefl.edu-portal.example/";

    /**
     * 托福链接
     */
    public static  String TOEFLURL = "https://toefl.edu-portal.example/";
    /**
     * 临时链接
     */
    public static  String TEMPORARY_URL_TOEFL= "https://toefl.edu-portal.example/";
    /**
     * 登陆注册链接
     */
    public static  String LOGINURL = "https://login.edu-portal.example/";
    /**
     * 订单链接
     */
    public static  String ORDER_URL_TOEFL = "https://order.edu-portal.example";

    /**
     * 托福资源地址
     */
    public static  String TOEFLURL_RESOURCE = "https://toefl.edu-portal.example";

    /**
     * bbs社区
     */
    public static  String GOSSIPURL = "https://bbs.edu-portal.example/";

    /**
     * These three dictionary addresses end in an open path segment or an open query parameter,
     * ready to have text concatenated onto them.
     */
    public static  String WORD_TRANSLATE_OXFORD = "https://www.oxfordlearnersdictionaries.com/definition/english/";
    public static  String WORD_TRANSLATE_BING = "https://cn.bing.com/dict/search?q=";
    public static  String WORD_TRANSLATE_COLLINS = "https://www.collinsdictionary.com/zh/dictionary/english/";


    public static  String USER_PROTOCOL = "https://www.edu-portal.example//cn/index/register-protocol?type=5";

    public static  String PRIVACY_PROTOCOL = "https://www.edu-portal.example/cn/index/privacy?belong=17";

    public static  String BAI_DU_SHANG_QIAO = "https://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&siteToken=YOUR_SITE_TOKEN&cp=toefl.edu-portal.example&cr=toefl.edu-portal.example&cw=toefl.edu-portal.example";


    /**
     * Unlike the fields above, these are final, so they cannot be switched at runtime;
     * RetrofitProvider uses API_WORD and API_LIVE as base URLs.
     */
    public static final String API_WORD = "https://words.edu-portal.example";
    /**
     * 直播链接
     */
    public static final String API_LIVE = "https://live.edu-portal.example/";
    //gmat正式
    public static final String API_GMAT_URL = "https://api-gmat.edu-portal.example/";

    /**
     * 有道单词发音
     */
    public final static String youdao = "http://dict.youdao.com/dictvoice?audio=";

}
