package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

/*
 * Stand-in for MPAndroidChart (not served), under the names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
/** A labelled set of entries with its colours, value text and axis. */
public class DataSet {

    final List<? extends Entry> entries;
    protected final String label;
    protected int color, valueTextColor, highlightColor;
    protected float valueTextSize;
    protected IValueFormatter valueFormatter;
    protected YAxis.AxisDependency axis;

    /**
     * A null list stays null here; MPAndroidChart puts an empty list in its place and computes the
     * minimum and maximum.
     */
    public DataSet(List<? extends Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setHighLightColor(int color) {
        highlightColor = color;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setAxisDependency(YAxis.AxisDependency axis) {
        this.axis = axis;
    }
}
