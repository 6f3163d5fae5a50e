package com.github.mikephil.charting.d;

/*
 * Stand-in for MPAndroidChart (not served), under the shrunk names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
/** Bar data. */
public class a_2 extends EntryData<b_2> {

    protected float barWidth;

    public void a(float width) {
        barWidth = width;
    }
}
