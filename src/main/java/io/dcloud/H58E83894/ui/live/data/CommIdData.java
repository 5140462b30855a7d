/*
 * Plain holder for a room response: a code, a comm id and a record id, a sign-in integer, and
 * lists of FileData and GroupData. Every field is read and written only through getters and
 * setters, with no checks or defaults, so the object fields stay null and the ints stay 0 until
 * they are set.
 */
package io.dcloud.H58E83894.ui.live.data;

import java.util.List;

public class CommIdData {
    private int code;
    private String commId;
    private List<FileData> job;
    private int signIn;
    private List<GroupData> group;
    private String recordId;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public List<GroupData> getGroup() {
        return group;
    }

    public void setGroup(List<GroupData> group) {
        this.group = group;
    }

    public int getSignIn() {
        return signIn;
    }

    public void setSignIn(int signIn) {
        this.signIn = signIn;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCommId() {
        return commId;
    }

    public void setCommId(String commId) {
        this.commId = commId;
    }

    public List<FileData> getJob() {
        return job;
    }

    public void setJob(List<FileData> job) {
        this.job = job;
    }
}
