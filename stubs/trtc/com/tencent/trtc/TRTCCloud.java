/*
 * Stand-in for Tencent TRTC's TRTCCloud (com.tencent.trtc; a live video host that cannot run
 * here): the type of the SDK's core object, which the app only holds.
 */
package com.tencent.trtc;

public class TRTCCloud {
}
