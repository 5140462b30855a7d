/*
 * Single-method callback that receives a MsgData object on each delivery.
 */
package io.dcloud.H58E83894.ui.live.listener;

import io.dcloud.H58E83894.ui.live.data.MsgData;

/**
 * 消息到达
 */
public interface OnMessagArrive {
    void onMessageArrive(MsgData msgList);
}
