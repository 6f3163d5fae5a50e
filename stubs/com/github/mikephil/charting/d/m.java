package com.github.mikephil.charting.d;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for MPAndroidChart (not served), under the shrunk names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
/** Line and bar data in one chart. */
public class m {

    private final List<EntryData<?>> data = new ArrayList<EntryData<?>>();

    public void a(p lines) {
        data.add(lines);
    }

    public void a(a_2 bars) {
        data.add(bars);
    }

    /** The smallest x of all entries. */
    public float g() {
        float min = Float.MAX_VALUE;
        for (o entry : entries()) {
            min = Math.min(min, entry.x);
        }
        return min;
    }

    /** The largest x of all entries. */
    public float h() {
        float max = -Float.MAX_VALUE;
        for (o entry : entries()) {
            max = Math.max(max, entry.x);
        }
        return max;
    }

    private List<o> entries() {
        List<o> all = new ArrayList<o>();
        for (EntryData<?> d : data) {
            for (EntrySet set : d.sets) {
                all.addAll(set.entries);
            }
        }
        return all;
    }
}
