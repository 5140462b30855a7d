/*
 * Stand-in for XPopup 2.x (com.lxj:xpopup, not served by any registry): the kinds of popup a
 * builder may name. The kind a popup takes on screen comes from its class (CenterPopupView,
 * BottomPopupView, AttachPopupView ...); the builder records the name.
 */
package com.lxj.xpopup.enums;

public enum PopupType {
    Bottom,
    AttachView
}
