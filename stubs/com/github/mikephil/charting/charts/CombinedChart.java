package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.d.m;

/*
 * Stand-in for MPAndroidChart (not served), under the shrunk names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
public class CombinedChart extends ChartBase<m> {

    public enum a_2 { BAR, LINE }

    private boolean barShadow, valueAboveBar;
    private a_2[] drawOrder;

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        barShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        valueAboveBar = enabled;
    }

    public void setDrawOrder(a_2[] order) {
        drawOrder = order;
    }
}
