/*
 * Stand-in for XPopup 2.x (com.lxj:xpopup, not served by any registry): where an attached popup
 * sits relative to the view it is attached to.
 */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Bottom
}
