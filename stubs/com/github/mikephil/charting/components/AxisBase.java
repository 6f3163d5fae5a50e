package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/*
 * Stand-in for MPAndroidChart (not served), under the names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
/** An axis: its lines and labels, its range and how its values are labelled. */
public class AxisBase extends ComponentBase {

    protected boolean gridLines = true, axisLine = true, labels = true;
    protected int labelCount;
    protected float granularity, minimum, maximum;
    protected IAxisValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) {
        gridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        axisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        labels = enabled;
    }

    /**
     * Any count is kept here, whereas MPAndroidChart clamps the count to between 2 and 25.
     */
    public void setLabelCount(int count) {
        labelCount = count;
    }

    public void setGranularity(float step) {
        granularity = step;
    }

    public void setAxisMinimum(float min) {
        minimum = min;
    }

    public void setAxisMaximum(float max) {
        maximum = max;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
