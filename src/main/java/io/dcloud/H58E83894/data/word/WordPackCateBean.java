package io.dcloud.H58E83894.data.word;

/**
 * 一个单词包
 */
public class WordPackCateBean {

    private String id;
    private String name;
    private String image;
    /** 单词数 */
    private String totle;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getTotle() {
        return totle;
    }
}
