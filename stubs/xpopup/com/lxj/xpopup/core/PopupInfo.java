/*
 * Stand-in for XPopup 2.x (com.lxj:xpopup, not served by any registry): the settings an
 * XPopup.Builder collects and hands to the popup in asCustom.
 */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean autoOpenSoftInput = false;
    public boolean autoFocusEditText = true;
    public boolean hasShadowBg = true;
    /** Recorded only: a bottom popup is not dragged here. */
    public boolean enableDrag = true;
    /** Width of the content in px; 0 keeps the width of the content's own layout. */
    public int popupWidth = 0;
    public View atView;
    public PopupType popupType;
    public PopupPosition popupPosition;
    public XPopupCallback xPopupCallback;
}
