/*
 * Turns answer data into lists of option items for the quiz screens. The language-test methods
 * read up to six numbered option fields. The TOEFL level test splits one text block at CRLF and
 * takes each label from the text before the first dot. The TOEFL reading method splits the same
 * way and labels options by order, starting at A. Every method returns a new list, which is empty
 * when no option is present.
 */
package io.dcloud.H58E83894.ui.make.measure;

import android.text.TextUtils;
import android.util.Log;

import io.dcloud.H58E83894.data.make.QuestionBean;
import io.dcloud.H58E83894.data.make.measure.AnswerItem;
import io.dcloud.H58E83894.data.make.measure.language.AnswerJudgeItem;
import io.dcloud.H58E83894.data.make.measure.language.MeasureContentData;
import io.dcloud.H58E83894.utils.HtmlUtil;

import java.util.ArrayList;
import java.util.List;

public class AnswerUtil {

    /**
     * Labels for convertLevelReadData, picked by line index. Its seven entries limit that method
     * to at most seven option lines.
     */
    private static String[] abc = {"A", "B", "C", "D", "E", "F", "G"};

    /**
     * 语言测试
     */
    public static List<AnswerItem> convertData(MeasureContentData.AnswerBean answerBean) {
        // Each letter follows its field slot, not the number of options kept. If only fields 1 and
        // 3 hold text, the result is A and C, with no B.
        List<AnswerItem> answerItemList = new ArrayList<>();
        //去除所有的ABCD
        if (!TextUtils.isEmpty(answerBean.get_$1())) {
            String replace = HtmlUtil.replaceABC(answerBean.get_$1());
            answerItemList.add(new AnswerItem("A", replace));
        }
        if (!TextUtils.isEmpty(answerBean.get_$2())) {
            String replace = HtmlUtil.replaceABC(answerBean.get_$2());
            answerItemList.add(new AnswerItem("B", replace));
        }
        if (!TextUtils.isEmpty(answerBean.get_$3())) {
            String replace = HtmlUtil.replaceABC(answerBean.get_$3());
            answerItemList.add(new AnswerItem("C", replace));
        }
        if (!TextUtils.isEmpty(answerBean.get_$4())) {
            String replace = HtmlUtil.replaceABC(answerBean.get_$4());
            answerItemList.add(new AnswerItem("D", replace));
        }
        if (!TextUtils.isEmpty(answerBean.get_$5())) {
            String replace = HtmlUtil.replaceABC(answerBean.get_$5());
            answerItemList.add(new AnswerItem("E", replace));
        }
        if (!TextUtils.isEmpty(answerBean.get_$6())) {
            String replace = HtmlUtil.replaceABC(answerBean.get_$6());
            answerItemList.add(new AnswerItem("F", replace));
        }

        return answerItemList;
    }

    /**
     * Uses the same empty-field skipping as convertData for fields 1 to 5. Here the text is kept
     * unchanged, no letter is attached, and a sixth field is not read.
     */
    public static List<AnswerJudgeItem> convertJudgeData(MeasureContentData.AnswerBean answerBean) {
        List<AnswerJudgeItem> answerItemList = new ArrayList<>();
        if (!TextUtils.isEmpty(answerBean.get_$1())) {
            answerItemList.add(new AnswerJudgeItem(answerBean.get_$1()));
        }
        if (!TextUtils.isEmpty(answerBean.get_$2())) {
            answerItemList.add(new AnswerJudgeItem(answerBean.get_$2()));
        }
        if (!TextUtils.isEmpty(answerBean.get_$3())) {
            answerItemList.add(new AnswerJudgeItem(answerBean.get_$3()));
        }
        if (!TextUtils.isEmpty(answerBean.get_$4())) {
            answerItemList.add(new AnswerJudgeItem(answerBean.get_$4()));
        }
        if (!TextUtils.isEmpty(answerBean.get_$5())) {
            answerItemList.add(new AnswerJudgeItem(answerBean.get_$5()));
        }

        return answerItemList;
    }

    /**
     * 托福水平测试
     */
    public static List<AnswerItem> convertLevelData(QuestionBean question) {
        List<AnswerItem> answerItemList = new ArrayList<>();
        // alternatives must be non-null. Options are separated by CRLF, and each line is split at
        // its first dot.
        String alternatives = question.getAlternatives();
        String[] split = alternatives.split("\r\n");
        if (alternatives.length() > 0) {
            for (String s : split) {
                Log.i("test", s);
                String[] split1 = s.split("\\.", 2);
                Log.i("test", split1.length + "--");
                // Lines without a dot are dropped. All text after the first dot is kept: "B.3.5"
                // gives ("B", "3.5").
                if (split1.length > 1) {
                    AnswerItem answerItem = new AnswerItem(split1[0], split1[1]);
                    answerItemList.add(answerItem);
                }
            }
        }

        return answerItemList;
    }

    /**
     * 托福测试 阅读
     */
    public static List<AnswerItem> convertLevelReadData(String alternatives) {
        List<AnswerItem> answerItemList = new ArrayList<>();


        // Splits on CRLF exactly. Text that uses a lone newline between options stays as one line
        // and becomes a single option A.
        String[] split = alternatives.split("\r\n");
        // Without this check, an empty string would split into one empty line and yield an option
        // A with no text.
        if (alternatives.length() > 0) {
            for (int i = 0; i < split.length; i++) {

                // Example: "x\r\ny" gives (A, x) and (B, y), and each text is passed through
                // HtmlUtil.replaceABC first.
                AnswerItem answerItem = new AnswerItem(abc[i], HtmlUtil.replaceABC(split[i]));
                answerItemList.add(answerItem);

            }
        }

        return answerItemList;
    }
}
