/*
 * One classroom message decoded from JSON by LiveRoomHelper.dispatch, which routes it by type and
 * reads teacher to learn the teacher's id. The other fields serve particular kinds: the file
 * fields and job for shared files, and questionId through isRight for quiz questions and answers.
 * Setters exist only for the fields filled in locally, such as sender, room, type, status, text
 * and the two answer fields.
 */
package io.dcloud.H58E83894.ui.live.data;

import java.util.List;

/**
 * Custom message of the live room (chat, question, file, mic request, class start or end), told
 * apart by status.
 */
public class ReceiveMsgData {

    private String uid;
    private String roomId;
    private String s_name;
    /**
     * Routing key in dispatch: -1 goes to the quiz handler, -2 and the push and apply constants to
     * the activity, -3 to the sign-in, -4 to the file list, and anything else to chat.
     */
    private int type;
    private int status;
    private String nickName;
    /**
     * Compared with the string "1"; any other value, null included, leaves the sender as a plain
     * member.
     */
    private String teacher;
    /**
     * For a type that dispatch does not route, an empty text drops the message.
     */
    private String text;
    private String commId;
    private String recordTaskId;
    private String fileId;
    private String fileName;
    private String fileUrl;
    /** The class files of a type -4 message */
    private List<FileData> job;
    private int questionId;
    /** Question number. */
    private int serialNum;
    /** 1 single choice, 2 multiple choice, 3 fill-in. */
    private int quesType;
    private int optionNum;
    /** Comma-separated for multiple choice. */
    private String rightAnswer;
    private String lgwUserAnswer;
    /** "1" for a right answer. */
    private String isRight;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setS_name(String s_name) {
        this.s_name = s_name;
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCommId() {
        return commId;
    }

    public String getRecordTaskId() {
        return recordTaskId;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public List<FileData> getJob() {
        return job;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getSerialNum() {
        return serialNum;
    }

    public int getQuesType() {
        return quesType;
    }

    public int getOptionNum() {
        return optionNum;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public String getLgwUserAnswer() {
        return lgwUserAnswer;
    }

    public void setLgwUserAnswer(String lgwUserAnswer) {
        this.lgwUserAnswer = lgwUserAnswer;
    }

    public String getIsRight() {
        return isRight;
    }

    public int getType() {
        return type;
    }
}
