package com.github.mikephil.charting.utils;

/*
 * Stand-in for MPAndroidChart (not served), under the names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
/** The view port handler; only its type is used. */
public class ViewPortHandler {
}
