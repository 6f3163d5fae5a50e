package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for MPAndroidChart (not served), under the names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
/** Line and bar data in one chart. */
public class CombinedData {

    private final List<ChartData<?>> data = new ArrayList<ChartData<?>>();

    /**
     * Each call adds one more ChartData, so a second call keeps both, whereas MPAndroidChart
     * replaces the line data.
     */
    public void setData(LineData lines) {
        data.add(lines);
    }

    public void setData(BarData bars) {
        data.add(bars);
    }

    /** The smallest x of all entries. */
    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (Entry entry : entries()) {
            min = Math.min(min, entry.x);
        }
        return min;
    }

    /** The largest x of all entries. */
    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (Entry entry : entries()) {
            max = Math.max(max, entry.x);
        }
        return max;
    }

    private List<Entry> entries() {
        List<Entry> all = new ArrayList<Entry>();
        for (ChartData<?> d : data) {
            for (DataSet set : d.sets) {
                all.addAll(set.entries);
            }
        }
        return all;
    }
}
