package com.github.mikephil.charting.components;

/*
 * Stand-in for MPAndroidChart (not served), under the names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
/** A y axis. */
public class YAxis extends AxisBase {

    /**
     * This enum has only LEFT; MPAndroidChart also has RIGHT.
     */
    public enum AxisDependency { LEFT }
}
