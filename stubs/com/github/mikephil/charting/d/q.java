package com.github.mikephil.charting.d;

import java.util.List;

/*
 * Stand-in for MPAndroidChart (not served), under the shrunk names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
/** A line's entries and look. */
public class q extends EntrySet {

    public enum a_2 { CUBIC_BEZIER }

    protected a_2 mode;
    protected float lineWidth, circleRadius, circleHoleRadius;
    protected int circleColor, circleHoleColor, fillColor;
    protected boolean drawValues, drawFilled;

    public q(List<o> entries, String label) {
        super(entries, label);
    }

    public void a(a_2 mode) {
        this.mode = mode;
    }

    public void e(float width) {
        lineWidth = width;
    }

    public void d(float radius) {
        circleRadius = radius;
    }

    public void c(float radius) {
        circleHoleRadius = radius;
    }

    public void h(int color) {
        circleColor = color;
    }

    public void i(int color) {
        circleHoleColor = color;
    }

    public void j(int color) {
        fillColor = color;
    }

    public void a(boolean enabled) {
        drawValues = enabled;
    }

    public void b(boolean enabled) {
        drawFilled = enabled;
    }
}
