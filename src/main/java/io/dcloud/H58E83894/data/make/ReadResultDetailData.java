/*
 * Bundles a ReadArticle under potion, a ReadQuestion under extend and an answer string, each with
 * a getter and setter.
 */
package io.dcloud.H58E83894.data.make;

public class ReadResultDetailData {
    /**
     * The field name potion is used as written, with getPotion and setPotion as its accessors.
     */
    private ReadArticle potion;
    private ReadQuestion extend;
    private String answer;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public ReadQuestion getExtend() {
        return extend;
    }

    public void setExtend(ReadQuestion extend) {
        this.extend = extend;
    }

    public ReadArticle getPotion() {
        return potion;
    }

    public void setPotion(ReadArticle potion) {
        this.potion = potion;
    }
}
