package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.c.b;
import com.github.mikephil.charting.c.h;
import com.github.mikephil.charting.c.i;

/*
 * Stand-in for MPAndroidChart (not served), under the shrunk names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
public class ChartBase<T> extends View {

    private final b legend = new b(), description = new b();
    private final i axisLeft = new i(), axisRight = new i();
    private final h xAxis = new h();
    private T data;
    private String noDataText;
    private int noDataTextColor;
    private boolean pinchZoom, touchEnabled, doubleTapToZoom, gridBackground;

    public ChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        gridBackground = enabled;
    }

    public b getLegend() {
        return legend;
    }

    public b getDescription() {
        return description;
    }

    public i getAxisLeft() {
        return axisLeft;
    }

    public i getAxisRight() {
        return axisRight;
    }

    public h getXAxis() {
        return xAxis;
    }

    public void setData(T data) {
        this.data = data;
    }
}
