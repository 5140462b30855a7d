/*
 * Holds the response for LiveApi.joinClass and joinLiveLog, which return it directly instead of
 * inside BaseResult. The status is therefore read from its own code field, next to the comm id,
 * job files, play data, record id, group list and sign-in value. It has only plain getters and
 * setters.
 */
package com.privetix.tencentlive.data;

import java.util.List;

import io.dcloud.H58E83894.ui.live.data.FileData;
import io.dcloud.H58E83894.ui.live.data.GroupData;

public class CommIdData {

    private int code;
    private String commId;
    private List<FileData> job;
    /**
     * LivePlayData is resolved from this same package, since it is not imported.
     */
    private LivePlayData playData;
    private String recordId;
    private List<GroupData> group;
    private int signIn;

    public LivePlayData getPlayData() {
        return playData;
    }

    public void setPlayData(LivePlayData playData) {
        this.playData = playData;
    }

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
