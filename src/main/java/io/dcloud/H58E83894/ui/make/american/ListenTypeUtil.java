/*
 * Category ids for listening lists; ScientificAmericanActivity pairs the last four with its tabs.
 */
package io.dcloud.H58E83894.ui.make.american;

public class ListenTypeUtil {
    public static String TYPE_PARTC = "669";
    public static String TYPE_ALL = "695"; // 全部
    public static String TYPE_SE = "696"; // 科学
    public static String TYPE_NE = "697"; // 自然
    public static String TYPE_TE = "698"; // 技术
}
