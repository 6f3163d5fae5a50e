/*
 * Checks screen switching, the month grid's recorded and predicted marks, and the cycle graph
 * against stored days, with the default 28-day cycle and 5-day period.
 */
package com.solrelia.track.baby.calendar.ovulation;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class MainActivityTest extends AppTest {

    @Test
    public void startOpensEachScreen() {
        start();
        View calendar = view(R.id.calendar);
        assertEquals(View.VISIBLE, calendar.getVisibility());
        // No days are stored, so the grid still has its 42 cells but the graph has none.
        assertEquals(42, ((GridView) view(R.id.calendar_grid)).getCount());
        assertEquals(0, ((GridView) view(R.id.cycle_graph)).getCount());

        click(R.id.button_notes);
        assertEquals(View.GONE, calendar.getVisibility());
        assertNotNull(view(R.id.searchNotes));
        assertEquals("NotesFragment", NotesFragment.tracker.get("&cd"));

        click(R.id.button_timeline);
        assertEquals("0", text(R.id.avgCycles));
        assertEquals("0", text(R.id.avgIntimacyTotal));
        assertEquals("TimelineFragment", TimelineFragment.tracker.get("&cd"));

        click(R.id.button_settings);
        assertEquals("Version 1.5", text(R.id.version_code));
        assertEquals("SettingsFragment", SettingsFragment.tracker.get("&cd"));

        click(R.id.button_calendar);
        assertEquals(View.VISIBLE, calendar.getVisibility());
        // Back on the calendar, the container holds an empty fragment, so the settings views are
        // gone.
        assertNull(view(R.id.version_code));
    }

    private static Calendar plus(Calendar day, int days) {
        Calendar other = (Calendar) day.clone();
        other.add(Calendar.DAY_OF_MONTH, days);
        return other;
    }

    private View cell(Calendar day) {
        return cell(day, null);
    }

    /** The day's cell, drawn in the given cell of another day as the grid reuses cells. */
    private View cell(Calendar day, View reused) {
        GridView grid = view(R.id.calendar_grid);
        Calendar date = Calendar.getInstance();
        for (int position = 0; position < grid.getCount(); position++) {
            // The grid's items are its dates; matching by yyyyMMdd key ignores the time of day.
            date.setTime((Date) grid.getItemAtPosition(position));
            if (key(date) == key(day)) {
                return grid.getAdapter().getView(position, reused, grid);
            }
        }
        throw new AssertionError("no cell for " + key(day));
    }

    private static int visibility(View cell, int id) {
        return cell.findViewById(id).getVisibility();
    }

    private int color(int id) {
        return activity.getResources().getColor(id);
    }

    @Test
    public void monthGridShowsRecordedAndPredictedDays() {
        Calendar first = noon(0);
        first.add(Calendar.MONTH, -2);
        first.set(Calendar.DAY_OF_MONTH, 10);
        // Two months back on the 10th, at noon: a three-day period, intimacy ten days later and a
        // note eleven days later.
        storeDays("period_days", first, plus(first, 1), plus(first, 2));
        storeDays("intimacy_days", plus(first, 10));
        prefs("notes").edit().putString(String.valueOf(key(plus(first, 11))), "note").commit();
        start();
        // The shown month starts at the current one, so two clicks reach the stored month.
        click(R.id.calendar_previous);
        click(R.id.calendar_previous);
        assertEquals(new SimpleDateFormat("MMMM yyyy").format(first.getTime()), text(R.id.calendar_month));

        View periodStart = cell(first);
        assertEquals("10", text(periodStart, R.id.calendar_date_id));
        assertEquals(color(R.color.colorBlack), ((TextView) periodStart.findViewById(R.id.calendar_date_id)).getCurrentTextColor());
        assertEquals(View.VISIBLE, visibility(periodStart, R.id.menstruation_day_line));
        assertEquals("1", text(periodStart, R.id.number_day_of_menstruation));
        // A recorded period day gets the line and the number but no background; the background
        // marks predicted days.
        assertNull(periodStart.getBackground());
        assertEquals("2", text(cell(plus(first, 1)), R.id.number_day_of_menstruation));
        GridView grid = view(R.id.calendar_grid);
        // Position 41 is always in the next month: the 1st sits in the first row, at most at
        // position 6, so even a 31-day month ends by position 36.
        View nextMonthDay = grid.getAdapter().getView(41, null, grid);
        assertEquals(color(R.color.colorGreyLight), ((TextView) nextMonthDay.findViewById(R.id.calendar_date_id)).getCurrentTextColor());
        assertEquals(View.INVISIBLE, visibility(cell(plus(first, 3)), R.id.menstruation_day_line));

        // 28 days a cycle: fertile 9 to 11 and 15 days after the period's start, intimacy likeliest
        // 12 and 13 days after it, ovulation 14 days after it
        assertEquals(View.VISIBLE, visibility(cell(plus(first, 9)), R.id.my_fertile_day));
        View intimacyDay = cell(plus(first, 10));
        assertEquals(View.VISIBLE, visibility(intimacyDay, R.id.my_intimate));
        // Day 10 is a fertile day, not a likely-intimacy day, so only the recorded mark shows.
        assertEquals(View.GONE, visibility(intimacyDay, R.id.my_intimate_probably));
        assertEquals(View.VISIBLE, visibility(cell(plus(first, 11)), R.id.my_note));
        assertEquals(View.VISIBLE, visibility(cell(plus(first, 12)), R.id.my_intimate_probably));
        View ovulation = cell(plus(first, 14));
        assertEquals(View.VISIBLE, visibility(ovulation, R.id.my_ovulation));
        assertEquals(View.GONE, visibility(ovulation, R.id.my_fertile_day));
        assertEquals(View.VISIBLE, visibility(cell(plus(first, 15)), R.id.my_fertile_day));
        // r = 16 falls outside every window of dayType, so no mark shows.
        assertEquals(View.GONE, visibility(cell(plus(first, 16)), R.id.my_fertile_day));
        // a reused cell keeps none of its former day's marks
        View reused = cell(plus(first, 16), periodStart);
        assertEquals(View.INVISIBLE, visibility(reused, R.id.menstruation_day_line));
        assertEquals("", text(reused, R.id.number_day_of_menstruation));
        assertEquals(View.GONE, visibility(cell(plus(first, 16), intimacyDay), R.id.my_intimate));

        // The 10th plus 31 days always falls in the next month, between its 10th and 13th
        // depending on the month's length.
        click(R.id.calendar_next);
        assertEquals(new SimpleDateFormat("MMMM yyyy").format(plus(first, 31).getTime()), text(R.id.calendar_month));
        // The next cycle starts 28 days after the first: days 28 to 32 are the 5 predicted period
        // days and carry a background, while days 27 and 33 don't.
        assertNull(cell(plus(first, 27)).getBackground());
        assertNotNull(cell(plus(first, 28)).getBackground());
        assertNotNull(cell(plus(first, 32)).getBackground());
        assertNull(cell(plus(first, 33)).getBackground());
        // A reused predicted-day cell must drop its background.
        assertNull(cell(plus(first, 33), cell(plus(first, 28))).getBackground());
    }

    @Test
    public void cycleGraphShowsTheCurrentCycle() {
        // Five and four days ago: start is five days ago, so today is n = 5.
        storeDays("period_days", noon(-5), noon(-4));
        start();

        List<Integer> expected = new ArrayList<>();
        for (int n = 0; n < 28; n++) {
            // Follows showCalendar's order: recorded days, then the ovulation although it is still
            // to come, then future days as 0, else the day's number.
            expected.add(n < 2 ? 99 : n == 14 ? 100 : n > 5 ? 0 : n + 1);
        }
        GridView graph = view(R.id.cycle_graph);
        Adapter adapter = graph.getAdapter();
        List<Object> values = new ArrayList<>();
        for (int position = 0; position < adapter.getCount(); position++) {
            values.add(adapter.getItem(position));
        }
        assertEquals(expected, values);

        View period = adapter.getView(0, null, graph);
        assertEquals(View.VISIBLE, visibility(period, R.id.calendar_period));
        assertEquals(color(R.color.colorPrimaryDark), ((ColorDrawable) period.findViewById(R.id.calendar_period).getBackground()).getColor());
        // A period day shows its colored bar instead of its number.
        assertEquals(View.INVISIBLE, visibility(period, R.id.calendar_number_day));
        View ovulation = adapter.getView(14, null, graph);
        assertEquals(color(R.color.colorBlueLight), ((ColorDrawable) ovulation.findViewById(R.id.calendar_period).getBackground()).getColor());
        View today = adapter.getView(5, null, graph);
        // Today's value 6 shows as text, with no bar.
        assertEquals("6", text(today, R.id.calendar_number_day));
        assertEquals(View.INVISIBLE, visibility(today, R.id.calendar_period));
        View toCome = adapter.getView(6, null, graph);
        // A day still to come, value 0, shows neither.
        assertEquals(View.INVISIBLE, visibility(toCome, R.id.calendar_number_day));
        assertEquals(View.INVISIBLE, visibility(toCome, R.id.calendar_period));
    }
}
