package io.dcloud.H58E83894.data.make.practice.mock.listen;

import java.io.Serializable;

/**
 * 听力原文的一句：英文、中文与起点、时长（秒）
 */
public class ArticleTextData implements Serializable {

    private String id;
    private String article;
    private String cnSentence;
    private String start;
    private String duration;

    public String getId() {
        return id;
    }

    public String getArticle() {
        return article;
    }

    public String getCnSentence() {
        return cnSentence;
    }

    public String getStart() {
        return start;
    }

    public String getDuration() {
        return duration;
    }
}
