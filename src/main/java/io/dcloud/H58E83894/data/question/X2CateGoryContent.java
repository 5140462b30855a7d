/*
 * Holds one link row between a category and a content; both ends are int ids, while the row key is
 * a boxed Long that the empty constructor leaves null.
 */
package io.dcloud.H58E83894.data.question;

/**
 * Links a content to a category, in table x2_category_content.
 */
public class X2CateGoryContent {
    private Long id;
    /**
     * An int, while X2CateGory keys are Long; matching the two needs a conversion, and a key above
     * Integer.MAX_VALUE would not fit here.
     */
    private int catId;
    private int contentId;

    public X2CateGoryContent(Long id, int catId, int contentId) {
        this.id = id;
        this.catId = catId;
        this.contentId = contentId;
    }

    public X2CateGoryContent() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }
}
