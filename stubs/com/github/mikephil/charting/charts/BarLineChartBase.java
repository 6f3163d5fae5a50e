package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

/*
 * Stand-in for MPAndroidChart (not served), under the names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
public class BarLineChartBase<T> extends View {

    private final ComponentBase legend = new ComponentBase(), description = new ComponentBase();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private T data;
    private String noDataText;
    private int noDataTextColor;
    private boolean pinchZoom, touchEnabled, doubleTapToZoom, gridBackground;

    public BarLineChartBase(Context context, AttributeSet attrs) {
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

    /**
     * Here the legend and the description are plain ComponentBase objects, whereas MPAndroidChart
     * returns a Legend and a Description.
     */
    public ComponentBase getLegend() {
        return legend;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setData(T data) {
        this.data = data;
    }
}
