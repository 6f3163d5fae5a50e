package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for MPAndroidChart (not served), under the names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
/** The sets of one kind of chart. */
public class ChartData<T extends DataSet> {

    final List<T> sets = new ArrayList<T>();

    /**
     * A null set is added here, and no minimum or maximum is computed; MPAndroidChart skips null.
     */
    public void addDataSet(T set) {
        sets.add(set);
    }
}
