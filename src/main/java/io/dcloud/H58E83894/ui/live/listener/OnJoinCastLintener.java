/*
 * Callback pair for a join attempt, where only failure carries a message.
 */
package io.dcloud.H58E83894.ui.live.listener;

public interface OnJoinCastLintener {
    /**
     * 加入聊天室成功
     */
    void onJoinSuccess();

    /**
     * 加入聊天室失败
     */
    void onJoinError(String msg);
}
