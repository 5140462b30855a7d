package io.dcloud.H58E83894.ui.toeflcircle.knowledge;

/**
 * 页面进出动画类型
 */
public enum AnimType {
    // 从右侧进入，向右侧退出
    ANIM_TYPE_RIGHT_IN,
    // 从底部弹起，向底部退出
    ANIM_TYPE_UP_IN
}
