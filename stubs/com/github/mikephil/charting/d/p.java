package com.github.mikephil.charting.d;

/*
 * Stand-in for MPAndroidChart (not served), under the shrunk names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
/** Line data. */
public class p extends EntryData<q> {
}
