package com.github.mikephil.charting.data;

import java.util.List;

/*
 * Stand-in for MPAndroidChart (not served), under the names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
/** The bars' entries and look. */
public class BarDataSet extends DataSet {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
