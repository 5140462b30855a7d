/*
 * Counts correct answers in measurement results. An item counts when its result is exactly "1" or
 * "true". countScore applies this rule to a given list. countAllLevel first joins the exam's four
 * section lists and then applies the same rule.
 */
package io.dcloud.H58E83894.ui.make.measure.language.result;

import io.dcloud.H58E83894.data.make.measure.ResultItem;
import io.dcloud.H58E83894.data.make.measure.language.AnswerResult;

import java.util.ArrayList;
import java.util.List;

public class ResultUtil {

    public static int countScore(List<ResultItem> resultItems){

        int hasAnswer = 0;
        for (ResultItem item : resultItems){
            // The match is case-sensitive, so "True" does not count. An item whose getResult() is
            // null throws NullPointerException.
            if (item.getResult().equals("1") || item.getResult().equals("true")){
                hasAnswer += 1;
            }
        }

        return hasAnswer;

    }

    public static int countAllLevel(AnswerResult result) {

        List<ResultItem> option = result.getExam().get选近义词();
        List<ResultItem> fill = result.getExam().get选词填空();
        List<ResultItem> select = result.getExam().get听音辨词();
        List<ResultItem> listen = result.getExam().get听力技能();

        // A null section list makes addAll throw. Example: sections with results ["1","0"],
        // ["true"], [] and ["false"] give 2.
        List<ResultItem> resultItems = new ArrayList<>();
        resultItems.addAll(option);
        resultItems.addAll(fill);
        resultItems.addAll(select);
        resultItems.addAll(listen);

        int hasAnswer = 0;
        for (ResultItem item : resultItems){
            if (item.getResult().equals("1") || item.getResult().equals("true")){
                hasAnswer += 1;
            }
        }

        return hasAnswer;
    }
}
