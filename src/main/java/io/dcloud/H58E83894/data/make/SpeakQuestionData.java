/*
 * Pairs one SpeakData under data with a list of SpeakShare entries under share; both start as
 * null.
 */
package io.dcloud.H58E83894.data.make;

import java.util.List;

public class SpeakQuestionData {
    private SpeakData data;
    private List<SpeakShare> share;

    public List<SpeakShare> getShare() {
        return share;
    }

    public void setShare(List<SpeakShare> share) {
        this.share = share;
    }

    public SpeakData getData() {
        return data;
    }

    public void setData(SpeakData data) {
        this.data = data;
    }
}
