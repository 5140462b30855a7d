/*
 * Stand-in for Tencent IMSDK's TIMMessage (com.tencent.imsdk; an instant-messaging host that
 * cannot run here): the type of a sent message, which the app only receives in callbacks.
 */
package com.tencent.imsdk;

public class TIMMessage {
}
