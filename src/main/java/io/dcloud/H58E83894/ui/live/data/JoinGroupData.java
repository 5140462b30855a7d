/*
 * Only setters exist: a sender fills in type, status, room id, text and the groups, each GroupData
 * a group number with its member uids, and sends the object whole.
 */
package io.dcloud.H58E83894.ui.live.data;

import java.util.List;

/**
 * Group message sent to the room's chat group.
 */
public class JoinGroupData {

    private int type;
    private int status;
    private String roomId;
    private String text;
    private List<GroupData> groupArry;

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setGroupArry(List<GroupData> groupArry) {
        this.groupArry = groupArry;
    }
}
