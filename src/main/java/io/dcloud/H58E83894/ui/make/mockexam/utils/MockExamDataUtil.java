/*
 * Holds the mock exam module's string constants: one set names which exam section to sit, or all
 * sections, and another names whether an exam has not started, is in progress or is finished.
 */
package io.dcloud.H58E83894.ui.make.mockexam.utils;

/**
 * Description:
 * 模考模块数据工具类
 */
public class MockExamDataUtil {

    //选择模拟考试类型
    public static final String allExam = "all";
    public static final String speakingExam = "speaking";
    public static final String writingExam = "writing";
    public static final String listenExam = "listen";
    public static final String readExam = "read";

    //判断考试是否开始
    public static final String examNotStart = "examNotStart";
    public static final String examContinue = "examContinue";
    public static final String examFinish = "examFinish";
}
