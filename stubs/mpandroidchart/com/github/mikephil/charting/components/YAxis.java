/*
 * Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting, not served by any registry):
 * a vertical axis (on a radar chart: the scale from the centre outwards).
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
