package com.privetix.tencentlive.data;

/**
 * The playback data the join-room request returns.
 */
public class LivePlayData {
}
