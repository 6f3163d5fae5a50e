package com.github.mikephil.charting.c;

/*
 * Stand-in for MPAndroidChart (not served), under the shrunk names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
/** A chart part that can be switched off and has a text size: the legend, the description, an axis. */
public class b {

    protected boolean enabled = true;
    protected float textSize;

    public void d(boolean enabled) {
        this.enabled = enabled;
    }

    public void f(float textSize) {
        this.textSize = textSize;
    }
}
