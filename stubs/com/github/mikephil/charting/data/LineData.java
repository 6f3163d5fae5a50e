package com.github.mikephil.charting.data;

/*
 * Stand-in for MPAndroidChart (not served), under the names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
/** Line data. */
public class LineData extends ChartData<LineDataSet> {
}
