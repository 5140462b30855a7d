/*
 * Holds one listening or reading piece of a mock exam. Reading uses question and article for the
 * text and its translation, listening uses listeningFile and the timed sentences in text, and
 * total says how many questions belong to the piece.
 */
package io.dcloud.H58E83894.data.make.practice.mock.listen;

import java.io.Serializable;
import java.util.List;

/**
 * A listening or reading piece of a mock exam.
 */
public class MockQuestionArticleResult implements Serializable {

    private String catName;
    private String title;
    private String name;
    private String image;
    private String listeningFile;
    /** Reading text. */
    private String question;
    /** Reading translation. */
    private String article;
    /** Listening transcript. */
    private List<ArticleTextData> text;
    /** Number of questions on this piece. */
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

    /**
     * total is text; parse it, e.g. "5" to 5, before using it as a count.
     */
    public String getTotal() {
        return total;
    }
}
