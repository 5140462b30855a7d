package io.dcloud.H58E83894.data.make.practice.mock.listen;

import java.io.Serializable;
import java.util.List;

/**
 * 模考的一篇听力或阅读材料
 */
public class MockQuestionArticleResult implements Serializable {

    private String catName;
    private String title;
    private String name;
    private String image;
    private String listeningFile;
    /** 阅读原文 */
    private String question;
    /** 阅读译文 */
    private String article;
    /** 听力原文 */
    private List<ArticleTextData> text;
    /** 本篇题数 */
    private String total;

    public String getCatName() {
        return catName;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getListeningFile() {
        return listeningFile;
    }

    public String getQuestion() {
        return question;
    }

    public String getArticle() {
        return article;
    }

    public List<ArticleTextData> getText() {
        return text;
    }

    public String getTotal() {
        return total;
    }
}
