/*
 * Callback for a dialog's two outcomes: confirm through okBuy, or cancel.
 */
package io.dcloud.H58E83894.ui.live.listener;

public interface OnDialogChoiceListener {
    /**
     * 确定上课
     */
    void okBuy();

    void cancel();
}
