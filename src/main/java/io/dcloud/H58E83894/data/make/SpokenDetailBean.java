/*
 * Pairs the question, wrapped in ContentBean, with a list of SopkenUserData answers.
 */
package io.dcloud.H58E83894.data.make;

import io.dcloud.H58E83894.data.commit.SopkenUserData;

import java.util.List;

/**
 * A past correction question: the question and everyone's answers.
 */
public class SpokenDetailBean {

    private ContentBean content;
    private List<SopkenUserData> list;

    public ContentBean getContent() {
        return content;
    }

    public List<SopkenUserData> getList() {
        return list;
    }

    /**
     * Stores the given list reference as is, so later changes made to that list show through
     * getList.
     */
    public void setList(List<SopkenUserData> list) {
        this.list = list;
    }

    public static class ContentBean {

        /** The question. */
        private String speak;

        public String getSpeak() {
            return speak;
        }
    }
}
