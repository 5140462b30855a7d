/*
 * Holder for a single PushData stored in the field extras, with a plain getter and setter.
 */
package io.dcloud.H58E83894.jpush;

public class MainPushData {
    private PushData extras;

    public PushData getExtras() {
        return extras;
    }

    public void setExtras(PushData extras) {
        this.extras = extras;
    }
}
