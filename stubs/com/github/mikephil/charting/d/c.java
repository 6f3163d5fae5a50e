package com.github.mikephil.charting.d;

/*
 * Stand-in for MPAndroidChart (not served), under the shrunk names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
/** An entry of a bar or line. */
public class c extends o {

    public c(float x, float y) {
        super(x, y);
    }
}
