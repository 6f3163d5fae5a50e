/*
 * Switches between the calendar, which lives in the activity's own layout, and the notes, timeline
 * and settings screens, each a fragment placed in one container. The calendar paints a six-week
 * grid and a cycle graph. Both come from the newest period's first day and the stored cycle and
 * period lengths, passed through dayType. The chosen screen is remembered so onStart rebuilds it,
 * which is how changes saved in other activities show on return.
 */
package com.solrelia.track.baby.calendar.ovulation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The start: four buttons over the calendar and a container for the notes, timeline and settings
 * screens.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener,
        NotesFragment.OnNotesFragmentInteractionListener,
        TimelineFragment.OnFragmentInteractionListener,
        SettingsFragment.OnSettingsFragmentInteractionListener {

    private static final long DAY_MILLIS = 24 * 3600 * 1000;

    private Tracker tracker;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * The screen to rebuild on each onStart; it starts as the calendar.
     */
    private int screen = R.id.button_calendar;
    private Calendar displayedMonth = Calendar.getInstance();
    SimpleDateFormat keyFormat = new SimpleDateFormat("yyyyMMdd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come before the first show in onStart: showCalendar unboxes the stored lengths, and
        // an unloaded map would give null and throw.
        AppPrefs.load(this);
        tracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.analytics_tracking_id));
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        for (int id : new int[]{R.id.button_calendar, R.id.button_notes, R.id.button_timeline,
                R.id.button_settings, R.id.calendar_previous, R.id.calendar_next}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    // On start, and back from another activity, the current screen is shown afresh, so a saved
    // note or PIN shows.
    @Override
    protected void onStart() {
        super.onStart();
        show(screen);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.calendar_previous:
                displayedMonth.add(Calendar.MONTH, -1);
                showCalendar();
                break;
            case R.id.calendar_next:
                displayedMonth.add(Calendar.MONTH, 1);
                showCalendar();
                break;
            default:
                show(view.getId());
        }
    }

    private void show(int button) {
        screen = button;
        Fragment fragment;
        switch (button) {
            case R.id.button_notes:
                fragment = NotesFragment.newInstance(this, tracker);
                break;
            case R.id.button_timeline:
                fragment = TimelineFragment.newInstance(this, tracker);
                break;
            case R.id.button_settings:
                fragment = SettingsFragment.newInstance(this, tracker, firebaseAnalytics);
                break;
            default:
                // the calendar is no fragment: the container is emptied
                fragment = new Fragment();
                showCalendar();
        }
        // Only the calendar button shows the calendar layout; every other screen hides it under
        // its fragment.
        findViewById(R.id.calendar).setVisibility(button == R.id.button_calendar ? View.VISIBLE : View.GONE);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    private void showCalendar() {
        ((TextView) findViewById(R.id.calendar_month)).setText(
                new SimpleDateFormat("MMMM yyyy").format(displayedMonth.getTime()));
        int cycleLength = AppPrefs.intSettings.get(AppConstants.KEY_CYCLE_LENGTH);
        int menstruationLength = AppPrefs.intSettings.get(AppConstants.KEY_MENSTRUATION_LENGTH);

        // the first day of the newest period
        Long start = null;
        // Keys come in descending order, so the first day numbered 1 is the newest period's start.
        // With no period days, start stays null, every cell gets type 0 and the graph is empty.
        for (Map.Entry<Integer, Integer> e : new TreeMap<>(AppPrefs.menstruationDayNumbers).descendingMap().entrySet()) {
            if (e.getValue() == 1) {
                start = AppPrefs.periodDays.get(e.getKey());
                break;
            }
        }

        // six weeks from the first day of the week on or before the month's 1st
        Calendar day = (Calendar) displayedMonth.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.set(Calendar.HOUR_OF_DAY, 12);
        // Steps back to the week's first day, so the month's 1st lands in the first row; 42 cells
        // then always reach past the month's end.
        while (day.get(Calendar.DAY_OF_WEEK) != day.getFirstDayOfWeek()) {
            day.add(Calendar.DAY_OF_MONTH, -1);
        }
        List<Date> dates = new ArrayList<>();
        List<Integer> dayTypes = new ArrayList<>();
        for (int n = 0; n < 42; n++) {
            dates.add(day.getTime());
            dayTypes.add(start == null ? 0 : dayType(daysFrom(start, day), cycleLength, menstruationLength));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        ((GridView) findViewById(R.id.calendar_grid)).setAdapter(new CalendarAdapter(this, dates, dayTypes, displayedMonth));

        // the current cycle's days from its first: 99 a period day, 100 the ovulation, 0 a day to
        // come, else the day's number
        List<Integer> values = new ArrayList<>();
        if (start != null) {
            int today = Integer.parseInt(keyFormat.format(new Date()));
            Calendar cycleDay = Calendar.getInstance();
            cycleDay.setTimeInMillis(start);
            // One value per day for the first cycleLength days from start. A recorded period day
            // wins, then the ovulation even when it is still to come, then days after today.
            // Example: with a period on the days five and four days ago and a 28-day cycle, the
            // values are 99, 99, 3, 4, 5, 6, then 0, except 100 at n = 14.
            for (int n = 0; n < cycleLength; n++) {
                int key = Integer.parseInt(keyFormat.format(cycleDay.getTime()));
                values.add(AppPrefs.periodDays.containsKey(key) ? 99
                        : dayType(n, cycleLength, menstruationLength) == 3 ? 100
                        : key > today ? 0 : n + 1);
                cycleDay.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        ((GridView) findViewById(R.id.cycle_graph)).setAdapter(new CycleGraphAdapter(this, values));
    }

    private static long daysFrom(long start, Calendar day) {
        // Rounding, not truncating, absorbs the hour a daylight-saving change adds or removes and
        // any minutes off noon; days before start give negatives.
        return Math.round((day.getTimeInMillis() - start) / (double) DAY_MILLIS);
    }

    /**
     * The type of the day n days after the newest period's first: 1 a coming period, 3 the
     * ovulation, 4 the two days before it, 2 the rest of the fertile window, else 0.
     */
    static int dayType(long n, int cycleLength, int menstruationLength) {
        if (n < 0) {
            return 0;
        }
        // r is the day's place in its cycle, and n >= cycleLength keeps the recorded first period
        // from being painted as predicted. The checks run in order, so a predicted period hides
        // the ovulation: with a 21-day cycle and 10-day periods, n = 28 gives r = 7, which is
        // both, and 1 is returned. With 28 days: fertile at r 9 to 11 and 15, 4 at 12 and 13,
        // ovulation at 14.
        long r = n % cycleLength;
        if (n >= cycleLength && r < menstruationLength) {
            return 1;
        } else if (r == cycleLength - 14) {
            return 3;
        } else if (r == cycleLength - 16 || r == cycleLength - 15) {
            return 4;
        } else if ((r >= cycleLength - 19 && r <= cycleLength - 17) || r == cycleLength - 13) {
            return 2;
        }
        return 0;
    }
}
