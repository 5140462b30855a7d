package io.dcloud.H58E83894.ui.live.data;

import android.text.TextUtils;

import java.util.List;

/**
 * 课后评价的提交参数：房间、课次与在线时长由直播页填写，打分与两段文字由评价弹窗填写。
 */
public class LiveEvaluateParam {

    private int roomId;
    private String commId;
    private int uid;
    /** 在线时长 */
    private long duration;
    /** 各评价项的分数 */
    private List<String> scoreArr;
    /** scoreArr 之和 */
    private int score;
    /** 对课程的建议 */
    private String content;
    /** 对老师的评价 */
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
