/*
 * Holds one user comment or analysis row with its review state, deletion flag and like count, all
 * as ints. The ten-argument constructor fills every field, so there are no extra unstored fields
 * here. Whether a row should be shown depends on status and isDeleted together; the class only
 * carries the values and does not combine them.
 */
package io.dcloud.H58E83894.data.question;

/**
 * A comment or analysis the user wrote on a question, in table x2_user_discuss. type 1 is an
 * analysis; status 0 is under review and 1 approved; isDeleted 1 marks a deleted row.
 */
public class X2UserDiscuss {
    /**
     * Boxed Long, null for an object from the empty constructor.
     */
    private Long id;
    private int userId;
    private int contentId;
    private int pid;
    /**
     * An int code; 1 marks an analysis, so any other value reads as a plain comment.
     */
    private int type;
    private int status;
    /**
     * A flag, not removal: a deleted comment still exists as an object here, with isDeleted 1.
     */
    private int isDeleted;
    /**
     * No method adds to it; setLiked replaces the whole value.
     */
    private int liked;
    private String discussContent;
    private String createTime;

    public X2UserDiscuss(Long id, int userId, int contentId, int pid, int type, int status,
            int isDeleted, int liked, String discussContent, String createTime) {
        this.id = id;
        this.userId = userId;
        this.contentId = contentId;
        this.pid = pid;
        this.type = type;
        this.status = status;
        this.isDeleted = isDeleted;
        this.liked = liked;
        this.discussContent = discussContent;
        this.createTime = createTime;
    }

    public X2UserDiscuss() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public String getDiscussContent() {
        return discussContent;
    }

    public void setDiscussContent(String discussContent) {
        this.discussContent = discussContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
