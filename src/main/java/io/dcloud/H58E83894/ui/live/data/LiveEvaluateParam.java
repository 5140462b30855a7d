package io.dcloud.H58E83894.ui.live.data;

import android.text.TextUtils;

import java.util.List;

/**
 * What the after-class rating sends: the live screen fills in room, lesson and time online; the
 * rating popup fills in the scores and the two texts.
 */
public class LiveEvaluateParam {

    private int roomId;
    private String commId;
    private int uid;
    /** Time online. */
    private long duration;
    /** Score of each rating item. */
    private List<String> scoreArr;
    /** Sum of scoreArr. */
    private int score;
    /** Suggestions on the course. */
    private String content;
    /** Rating of the teacher, in words. */
    private String contentTeacher;

    /**
     * True once at least one item is scored and both texts are filled in.
     */
    public boolean isReady() {
        return scoreArr != null && !scoreArr.isEmpty()
                && !TextUtils.isEmpty(content) && !TextUtils.isEmpty(contentTeacher);
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getCommId() {
        return commId;
    }

    public void setCommId(String commId) {
        this.commId = commId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public List<String> getScoreArr() {
        return scoreArr;
    }

    public void setScoreArr(List<String> scoreArr) {
        this.scoreArr = scoreArr;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentTeacher() {
        return contentTeacher;
    }

    public void setContentTeacher(String contentTeacher) {
        this.contentTeacher = contentTeacher;
    }
}
