package com.github.mikephil.charting.data;

/*
 * Stand-in for MPAndroidChart (not served), under the names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
/** Bar data. */
public class BarData extends ChartData<BarDataSet> {

    /**
     * The width starts at 0 here, not at MPAndroidChart's 0.85.
     */
    protected float barWidth;

    public void setBarWidth(float width) {
        barWidth = width;
    }
}
