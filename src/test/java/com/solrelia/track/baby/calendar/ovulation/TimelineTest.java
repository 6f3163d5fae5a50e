/*
 * Robolectric tests of the timeline screen. Each test stores period or intimacy days at noon
 * relative to today, opens the timeline, and checks two things: the static maps TimelineFragment
 * fills and the averages it shows. Cycle maps are keyed by cycle index, with 0 as the newest
 * cycle.
 */
package com.solrelia.track.baby.calendar.ovulation;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class TimelineTest extends AppTest {

    /**
     * Reads the arguments as alternating keys and values, so map(0, 3, 1, 28) gives {0=3, 1=28}.
     */
    private static Map<Integer, Integer> map(int... keysAndValues) {
        Map<Integer, Integer> map = new HashMap<>();
        for (int n = 0; n < keysAndValues.length; n += 2) {
            map.put(keysAndValues[n], keysAndValues[n + 1]);
        }
        return map;
    }

    @Test
    public void cyclesAndTheirAverages() {
        // Periods start 59, 30 and 2 days ago and last 3, 4 and 1 days. Their cycles are 59 − 30 =
        // 29 and 30 − 2 = 28 days long.
        storeDays("period_days", noon(-59), noon(-58), noon(-57), noon(-30), noon(-29), noon(-28), noon(-27), noon(-2));
        start();
        click(R.id.button_timeline);

        // newest first; the current cycle runs to tomorrow and is too short for the average
        assertEquals(map(0, 3, 1, 28, 2, 29), TimelineFragment.cycleLengths);
        assertEquals(map(0, 1, 1, 4, 2, 3), TimelineFragment.menstruationDays);
        // Index 1 is the cycle that began at noon 30 days ago.
        assertEquals(noon(-30).getTimeInMillis(), (long) TimelineFragment.cycleStartMillis.get(1));
        // (28 + 29) / 2 = 28.5 is shown as ≈ 29.
        assertEquals("≈ 29", text(R.id.avgCycles));
        assertEquals("≈ 3", text(R.id.avgMenstruations));
        assertEquals("The last 6 cycles", text(R.id.graph_statistic_menstruation));

        // a one-day period between others has its cycle too
        storeDays("period_days", noon(-88), noon(-120));
        start();
        click(R.id.button_timeline);
        assertEquals((Integer) 29, TimelineFragment.cycleLengths.get(3));
    }

    @Test
    public void intimacyByMonth() {
        Calendar thisMonth = noon(0);
        thisMonth.set(Calendar.DAY_OF_MONTH, 1);
        Calendar lastMonth = (Calendar) thisMonth.clone();
        lastMonth.add(Calendar.MONTH, -1);
        Calendar lastMonthAgain = (Calendar) lastMonth.clone();
        lastMonthAgain.add(Calendar.DAY_OF_MONTH, 1);
        Calendar tooOld = (Calendar) thisMonth.clone();
        tooOld.add(Calendar.MONTH, -6);
        storeDays("intimacy_days", thisMonth, lastMonth, lastMonthAgain, tooOld);
        start();
        click(R.id.button_timeline);

        // The window holds this month and the five before it. The day six months back falls
        // outside it, so the total shown is 3, not 4.
        assertEquals(6, TimelineFragment.intimacyCountByMonth.size());
        // Month keys are key(...) / 100, which drops the last two decimal digits of the day key.
        assertEquals(1, (int) TimelineFragment.intimacyCountByMonth.get(key(thisMonth) / 100));
        assertEquals(2, (int) TimelineFragment.intimacyCountByMonth.get(key(lastMonth) / 100));
        assertEquals(new SimpleDateFormat("MMM").format(thisMonth.getTime()), TimelineFragment.monthLabels.get(1));
        assertEquals("3", text(R.id.avgIntimacyTotal));
        // three over the six months of the window
        assertEquals("≈ 1", text(R.id.avgIntimacyMonth));
        assertEquals("Intimacy in the last 6 months", text(R.id.graph_statistic_intimacy));
    }
}
