/*
 * Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting, not served by any registry):
 * the slices of a pie, one colour each.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    /** The slices' colours, in order (repeated when there are more slices). */
    public void setColors(List<Integer> colors) {
        setColorList(colors);
    }
}
