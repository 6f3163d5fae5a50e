package com.github.mikephil.charting.d;

import java.util.List;

/*
 * Stand-in for MPAndroidChart (not served), under the shrunk names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
/** The bars' entries and look. */
public class b_2 extends EntrySet {

    public b_2(List<c> entries, String label) {
        super(entries, label);
    }
}
