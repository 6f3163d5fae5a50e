package com.github.mikephil.charting.c;

/*
 * Stand-in for MPAndroidChart (not served), under the shrunk names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
/** The x axis. */
public class h extends com.github.mikephil.charting.c.a_2 {

    public enum a_2 { BOTTOM }

    protected a_2 position;

    public void a(a_2 position) {
        this.position = position;
    }
}
