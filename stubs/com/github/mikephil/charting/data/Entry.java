package com.github.mikephil.charting.data;

/*
 * Stand-in for MPAndroidChart (not served), under the names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
/** A chart entry: x and y. */
public class Entry {

    final float x, y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
