package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.d.p;

/*
 * Stand-in for MPAndroidChart (not served), under the shrunk names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
public class LineChart extends ChartBase<p> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
