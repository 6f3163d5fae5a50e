package com.github.mikephil.charting.d;

import com.github.mikephil.charting.c.i;
import com.github.mikephil.charting.e.f;

import java.util.List;

/*
 * Stand-in for MPAndroidChart (not served), under the shrunk names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
/** A labelled set of entries with its colours, value text and axis. */
public class EntrySet {

    final List<? extends o> entries;
    protected final String label;
    protected int color, valueTextColor, highlightColor;
    protected float valueTextSize;
    protected f valueFormatter;
    protected i.a_2 axis;

    public EntrySet(List<? extends o> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void c(int color) {
        this.color = color;
    }

    public void d(int color) {
        valueTextColor = color;
    }

    public void a(int color) {
        highlightColor = color;
    }

    public void a(float size) {
        valueTextSize = size;
    }

    public void a(f formatter) {
        valueFormatter = formatter;
    }

    public void a(i.a_2 axis) {
        this.axis = axis;
    }
}
