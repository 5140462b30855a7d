/*
 * Holds one stored push message as a plain mutable bean: the full constructor sets every field in
 * declaration order, and the no-argument constructor leaves them all for the setters to fill.
 */
package io.dcloud.H58E83894.jpush;

/**
 * A custom push message kept for the message centre. status 1 is unread and 2 read; informType
 * says what the message opens and contentid which item.
 */
public class PushData {
    /**
     * A boxed Long, so unlike status it can be null; the no-argument constructor leaves it null.
     */
    private Long mid;
    private String title;
    private String message;
    private String news;
    private String informType;
    private String contentid;
    /**
     * Kept as text, so a caller must parse it before any time arithmetic.
     */
    private String createTime;//in seconds
    /**
     * The no-argument constructor leaves this at 0, which is neither the unread 1 nor the read 2.
     */
    private int status;

    /**
     * The arguments follow the field order; several are Strings, so the compiler cannot catch two
     * of them swapped.
     */
    public PushData(Long mid, String title, String message, String news, String informType,
            String contentid, String createTime, int status) {
        this.mid = mid;
        this.title = title;
        this.message = message;
        this.news = news;
        this.informType = informType;
        this.contentid = contentid;
        this.createTime = createTime;
        this.status = status;
    }

    public PushData() {
    }

    public Long getMid() {
        return mid;
    }

    public void setMid(Long mid) {
        this.mid = mid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNews() {
        return news;
    }

    public void setNews(String news) {
        this.news = news;
    }

    public String getInformType() {
        return informType;
    }

    public void setInformType(String informType) {
        this.informType = informType;
    }

    public String getContentid() {
        return contentid;
    }

    public void setContentid(String contentid) {
        this.contentid = contentid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * No range check: any int is stored as given.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
