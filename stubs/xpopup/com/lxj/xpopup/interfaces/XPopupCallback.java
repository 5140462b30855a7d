/*
 * Stand-in for XPopup 2.x (com.lxj:xpopup, not served by any registry): the listener a builder
 * hands to its popup, told of each step of the popup's life.
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {

    /** The content is inflated and onCreate has run; once per popup. */
    void onCreated(BasePopupView popupView);

    /** The popup is attached and about to show; on every show. */
    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    /** The popup is about to be taken off the screen. */
    void beforeDismiss(BasePopupView popupView);

    /** Back was pressed while the popup shows; true means the listener handled it. */
    boolean onBackPressed(BasePopupView popupView);

    void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft);

    void onKeyBoardStateChanged(BasePopupView popupView, int height);
}
