package io.dcloud.H58E83894.data.make;

import io.dcloud.H58E83894.data.commit.SopkenUserData;

import java.util.List;

/**
 * 一道往期点评题：题目与各人的作答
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

    public void setList(List<SopkenUserData> list) {
        this.list = list;
    }

    public static class ContentBean {

        /** 题目 */
        private String speak;

        public String getSpeak() {
            return speak;
        }
    }
}
