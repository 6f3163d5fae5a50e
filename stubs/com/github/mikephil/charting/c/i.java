package com.github.mikephil.charting.c;

/*
 * Stand-in for MPAndroidChart (not served), under the shrunk names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
/** A y axis. */
public class i extends com.github.mikephil.charting.c.a_2 {

    public enum a_2 { LEFT }
}
