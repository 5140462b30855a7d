/*
 * Wraps a single WordSimpleInfoBean under data, null until set.
 */
package io.dcloud.H58E83894.data.word;

public class WordDetailData {

    private WordSimpleInfoBean data;

    public WordSimpleInfoBean getData() {
        return data;
    }

    public void setData(WordSimpleInfoBean data) {
        this.data = data;
    }

}
