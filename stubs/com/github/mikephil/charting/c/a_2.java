package com.github.mikephil.charting.c;

import com.github.mikephil.charting.e.d;

/*
 * Stand-in for MPAndroidChart (not served), under the shrunk names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
/** An axis: its lines and labels, its range and how its values are labelled. */
public class a_2 extends b {

    protected boolean gridLines = true, axisLine = true, labels = true;
    protected int labelCount;
    protected float granularity, minimum, maximum;
    protected d valueFormatter;

    public void a(boolean enabled) {
        gridLines = enabled;
    }

    public void b(boolean enabled) {
        axisLine = enabled;
    }

    public void c(boolean enabled) {
        labels = enabled;
    }

    public void a(int count) {
        labelCount = count;
    }

    public void a(float step) {
        granularity = step;
    }

    public void b(float min) {
        minimum = min;
    }

    public void c(float max) {
        maximum = max;
    }

    public void a(d formatter) {
        valueFormatter = formatter;
    }
}
