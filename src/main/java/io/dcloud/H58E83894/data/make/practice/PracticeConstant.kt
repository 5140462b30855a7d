/*
 * Holds fixed codes for past-paper practice: numeric TPO range and question-level codes, and
 * string keys that tag reading, listening, writing and speaking content blocks. Many later keys
 * are defined as references to earlier ones, so editing a reading or listening key also changes
 * every writing or speaking key that points to it.
 */
package io.dcloud.H58E83894.data.make.practice

/**
 * 真题练习常量
 */

object PracticeConstant {
    const val DOWN_BASE_URL = "https://downloads.example"
    /**
     * TPO range codes are not consecutive: TPO_41_50 is 16 while the others run 5 to 9, so no code
     * can be computed from another.
     */
    const val TPO_ALL = 5
    const val TPO_1_10 = 6
    const val TPO_11_20 = 7
    const val TPO_21_30 = 8
    const val TPO_31_40 = 9
    const val TPO_41_50 = 16


    /**
     * Level codes run 1 to 4, each one above the index in its name.
     */
    const val Q_LEVEL_0 = 1 //年份
    const val Q_LEVEL_1 = 2 //套题
    const val Q_LEVEL_2 = 3 //章节
    const val Q_LEVEL_3 = 4

    /****** 阅读 code *******/
    const val read_code_question = "1837da083c9ba84649782cda5d7b2cd9"//问题结构
    const val read_code_en = "32cc8e6f27caf3fdf26e8cfd4e7b4433"//原文
    const val read_code_cn = "b34abe997968ee9a0852814db839f75e"//翻译
    const val read_code_position_w = "60883c91048a952f7abe6c666b54648b"//翻译单词位置
    const val read_code_position_p = "28ec209ca256d8e34aea41d0bda50fc4"//翻译段落位置
    const val read_code_option = "4bf183d69dada92bb0963c4c4b57b55b"//选项
    const val read_code_position_tip = "99c2265aa8cd374b779c95ccbdb5ac2a"//解析-位置
    const val read_code_answer = "7611fcaa334c360593cb15bfdd72dc70"//解析-答案
    const val read_code_type = "dc4793dfb52237db70b240038d086d98"//题目类型
    const val read_code_insert = "8c81734685cdd7fdb09748976c7b55d3"//插入句


    /****** 听力 code *******/
    const val listen_code_question_type = "1837da083c9ba84649782cda5d7b2cd9"//问题结构
    const val listen_code_listenfile = "99b3cc02b18ec45447bd9fd59f1cd655"
    const val listen_code_option = "dc4793dfb52237db70b240038d086d98"//选项
    const val listen_code_en = "b34abe997968ee9a0852814db839f75e"//英文原文
    const val listen_code_cn = "11d2dfb57c8f47e7475da15edfcb7eeb"//中文翻译
    const val listen_code_answer = read_code_answer//答案配置
    const val listen_code_position_cn = listen_code_cn//翻译配置
    const val listen_code_position_en = listen_code_en//英文配置
    const val listen_code_position_time = "c8cc4bd99d4fcfcdfd5673bd635b5bcd"//时间戳配置


    /****** 写作 code *******/
    const val write_code_question_txt = read_code_question//文本问题块
    const val write_code_audio = listen_code_listenfile//音频文件
    const val write_code_audio_txt = listen_code_en//音频文本
    const val write_code_read_title = read_code_en//阅读标题
    const val write_code_question_type = read_code_type//写作题目类型
    const val write_code_model_essay1 = "f13fb457229c1aa8261314f4c0497396"//写作范文1
    const val write_code_model_essay2 = "bb783364b020c8ba9083ae91bc5b569a"//写作范文2
    /**
     * Holds the same string as read_code_insert.
     */
    const val write_code_model_essay3 = "8c81734685cdd7fdb09748976c7b55d3"//写作范文3

    /****** 口语 code *******/
    const val spoken_code_question = read_code_type//口语题目类型
    const val spoken_code_audio = "e4dd05210147f22f9da9bdfcb1c0c562"//口语音频1
    const val spoken_code_audio2 = "61f13913003193ea19e7e1271bca2752"//口语音频2
    const val spoken_code_listening = listen_code_listenfile//听力文件
}
