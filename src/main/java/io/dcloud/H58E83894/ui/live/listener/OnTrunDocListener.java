/*
 * Single-method callback with no arguments, invoked for the fold-to-small action.
 */
package io.dcloud.H58E83894.ui.live.listener;

public interface OnTrunDocListener {
    /**
     * 折叠
     */
    void onTurnSmall();
}
