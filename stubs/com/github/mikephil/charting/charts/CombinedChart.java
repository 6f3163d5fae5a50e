package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;

/*
 * Stand-in for MPAndroidChart (not served), under the names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
public class CombinedChart extends BarLineChartBase<CombinedData> {

    /**
     * This enum has only BAR and LINE; MPAndroidChart also has BUBBLE, CANDLE and SCATTER.
     */
    public enum DrawOrder { BAR, LINE }

    private boolean barShadow, valueAboveBar;
    private DrawOrder[] drawOrder;

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        barShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        valueAboveBar = enabled;
    }

    public void setDrawOrder(DrawOrder[] order) {
        drawOrder = order;
    }
}
