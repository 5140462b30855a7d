/*
 * Stand-in for the Gensee SDK's ChatMsg (com.gensee.entity, proprietary and not served; a live
 * class host that cannot run here): one chat message of a recorded class.
 */
package com.gensee.entity;

public class ChatMsg {
    private final String chatId;
    private final String sender;
    private final String content;
    private final long timeStamp;

    public ChatMsg(String chatId, String sender, String content, long timeStamp) {
        this.chatId = chatId;
        this.sender = sender;
        this.content = content;
        this.timeStamp = timeStamp;
    }

    public String getChatId() {
        return chatId;
    }

    public String getSender() {
        return sender;
    }

    public String getContent() {
        return content;
    }

    /** When it was sent, in milliseconds. */
    public long getTimeStamp() {
        return timeStamp;
    }
}
