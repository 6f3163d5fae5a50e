package com.github.mikephil.charting.e;

import com.github.mikephil.charting.d.o;
import com.github.mikephil.charting.j.i;

/*
 * Stand-in for MPAndroidChart (not served), under the shrunk names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
/** Labels an entry's value. */
public interface f {
    String a(float value, o entry, int dataSetIndex, i viewPortHandler);
}
