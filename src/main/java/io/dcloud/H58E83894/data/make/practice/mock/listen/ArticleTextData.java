/*
 * One timed sentence of a listening transcript with its translation. start and duration are
 * strings, so any use for seeking must parse them first, e.g. "12" to 12.
 */
package io.dcloud.H58E83894.data.make.practice.mock.listen;

import java.io.Serializable;

/**
 * One sentence of a listening text: English, Chinese, start and length (seconds).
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
