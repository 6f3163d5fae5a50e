package com.github.mikephil.charting.d;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for MPAndroidChart (not served), under the shrunk names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
/** The sets of one kind of chart. */
public class EntryData<T extends EntrySet> {

    final List<T> sets = new ArrayList<T>();

    public void a(T set) {
        sets.add(set);
    }
}
