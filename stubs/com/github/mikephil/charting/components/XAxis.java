package com.github.mikephil.charting.components;

/*
 * Stand-in for MPAndroidChart (not served), under the names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
/** The x axis. */
public class XAxis extends AxisBase {

    /**
     * This enum has only BOTTOM; MPAndroidChart has five positions.
     */
    public enum XAxisPosition { BOTTOM }

    protected XAxisPosition position;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
