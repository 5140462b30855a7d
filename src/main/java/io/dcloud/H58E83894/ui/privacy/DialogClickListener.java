/*
 * Callbacks for a dialog's three choices: false, true and browser.
 */
package io.dcloud.H58E83894.ui.privacy;

public interface DialogClickListener {
    void clickFalse();
    void clickTrue();
    void clickBrowser();
}
