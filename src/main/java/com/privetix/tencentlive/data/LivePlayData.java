package com.privetix.tencentlive.data;

/**
 * 进房接口返回的播放信息
 */
public class LivePlayData {
}
