/*
 * Integer codes 1 to 4 for how well the user knows a word: familiar, known, unknown and vague.
 */
package io.dcloud.H58E83894.word;

public class WordConstant {
    /**
     * 单词状态
     */
    //熟悉
    public static final int LGWordStatusFamiliar=1;
    //认识
    public static final int LGWordStatusKnow=2;
    //不认识
    public static final int LGWordStatusIncoginzance=3;
    //模糊知道
    public static final int LGWordStatusVague=4;
}
