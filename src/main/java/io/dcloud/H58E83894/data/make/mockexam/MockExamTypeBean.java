/*
 * Every field is private, with a getter but no setter. So title, content, the int img and type
 * stay as the constructor received them, and instances cannot be changed afterwards.
 */
package io.dcloud.H58E83894.data.make.mockexam;

/**
 * An entry to one kind of mock exam.
 */
public class MockExamTypeBean {

    private String title;
    private String content;
    private int img;
    private String type;

    public MockExamTypeBean(String title, String content, int img, String type) {
        this.title = title;
        this.content = content;
        this.img = img;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getImg() {
        return img;
    }

    public String getType() {
        return type;
    }
}
