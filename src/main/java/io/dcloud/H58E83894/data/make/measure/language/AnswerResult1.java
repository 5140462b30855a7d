/*
 * Groups four lists of ResultItem, one per field, each reached through a plain getter and setter.
 */
package io.dcloud.H58E83894.data.make.measure.language;

import io.dcloud.H58E83894.data.make.measure.ResultItem;

import java.util.List;

public class AnswerResult1 {

    private List<ResultItem> 选近义词;

    private List<ResultItem> 选词填空;

    private List<ResultItem> 听音辨词;

    private List<ResultItem> 听力技能;

    public List<ResultItem> get选近义词() {
        return 选近义词;
    }

    public void set选近义词(List<ResultItem> 选近义词) {
        this.选近义词 = 选近义词;
    }

    public List<ResultItem> get选词填空() {
        return 选词填空;
    }

    public void set选词填空(List<ResultItem> 选词填空) {
        this.选词填空 = 选词填空;
    }

    public List<ResultItem> get听音辨词() {
        return 听音辨词;
    }

    public void set听音辨词(List<ResultItem> 听音辨词) {
        this.听音辨词 = 听音辨词;
    }

    public List<ResultItem> get听力技能() {
        return 听力技能;
    }

    public void set听力技能(List<ResultItem> 听力技能) {
        this.听力技能 = 听力技能;
    }
}
