/*
 * Callback pair a dialog invokes when dismissed and when confirmed.
 */
package io.dcloud.H58E83894.word.pop;

public interface IDialogCallBack {
    void dismiss();

    void sure();
}
