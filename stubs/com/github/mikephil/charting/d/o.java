package com.github.mikephil.charting.d;

/*
 * Stand-in for MPAndroidChart (not served), under the shrunk names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
/** A chart entry: x and y. */
public class o {

    final float x, y;

    public o(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
