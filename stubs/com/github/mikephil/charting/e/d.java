package com.github.mikephil.charting.e;

import com.github.mikephil.charting.c.a_2;

/*
 * Stand-in for MPAndroidChart (not served), under the shrunk names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
/** Labels an axis value. */
public interface d {
    String a(float value, a_2 axis);
}
