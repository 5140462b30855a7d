package io.dcloud.H58E83894.ui.live.data;

import java.util.List;

/**
 * 直播间的一个分组，由进房接口给出并原样转发给房间内的成员
 */
public class GroupData {

    private int groupNumber;
    private List<String> uid;
}
