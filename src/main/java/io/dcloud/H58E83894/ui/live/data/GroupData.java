package io.dcloud.H58E83894.ui.live.data;

import java.util.List;

/**
 * A group of the live room, given by the join-room call and passed on unchanged to the room's
 * members.
 */
public class GroupData {

    private int groupNumber;
    private List<String> uid;
}
