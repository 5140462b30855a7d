/*
 * Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting, not served by any registry):
 * the horizontal axis (on a radar chart: the labels round the web).
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;
    private boolean avoidFirstLastClipping;

    /** The axis is drawn below the chart, its only place here. */
    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    /** Recorded only: labels are not moved away from the chart's edges here. */
    public void setAvoidFirstLastClipping(boolean enabled) {
        this.avoidFirstLastClipping = enabled;
    }
}
