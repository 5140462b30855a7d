/*
 * Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting, not served by any registry):
 * the chart's description text; there is none to show unless it is enabled and has text.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
