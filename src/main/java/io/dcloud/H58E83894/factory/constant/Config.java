/*
 * Shared integer codes for the request timeout, the progress status of a test and the four test
 * types; callers compare stored or server values against these constants.
 */
package io.dcloud.H58E83894.factory.constant;

public class Config {
    public static final int TIME_OUT = 30;

    public static final  int TEST_STATUS_START =0;

    public static final  int TEST_STATUS_FINISH =1;

    public static final  int TEST_STATUS_CONTIUNE =2;


    // 1-似曾相识
    public static final int TEST_TYPE_similar = 1;

    // 2-选择搜商
    public static final int TEST_TYPE_choose = 2;

    // 3-听力搜商
    public static final int TEST_TYPE_listen = 3;

    // 4-技巧掌握
    public static final int TEST_TYPE_skill = 4;



}
