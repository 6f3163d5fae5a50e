/*
 * Base for the Robolectric checks. Its helpers write days and notes into the same preference files
 * the app reads, then start MainActivity through its lifecycle and drive it by clicks.
 */
package com.solrelia.track.baby.calendar.ovulation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as the launcher does, with days stored as AppPrefs stores them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    /** Today's noon, moved by the given days. */
    static Calendar noon(int days) {
        Calendar day = Calendar.getInstance();
        // Zeroing everything below the hour gives the exact noon, matching the noon times the app
        // stores for recorded days.
        day.set(Calendar.HOUR_OF_DAY, 12);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, days);
        return day;
    }

    static int key(Calendar day) {
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(day.getTime()));
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static void storeDays(String name, Calendar... days) {
        SharedPreferences.Editor editor = prefs(name).edit();
        for (Calendar day : days) {
            // Each day is stored like the app's: its yyyyMMdd number as key, its milliseconds as
            // value.
            editor.putLong(String.valueOf(key(day)), day.getTimeInMillis());
        }
        // commit writes at once, so the days are in place before start lets AppPrefs.load read
        // them.
        editor.commit();
    }

    protected void start() {
        // setup runs create, start and resume, so the calendar is already drawn.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Back from another activity. */
    protected void comeBack() {
        // Going through restart and start triggers MainActivity.onStart, which rebuilds the
        // current screen; idle then runs the fragment transaction it posted.
        controller.pause().stop().restart().start().resume();
        idle();
    }

    protected void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        return (T) activity.findViewById(id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected String text(int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void idle() {
        // Runs what is queued on the main looper, such as fragment commits, so assertions see the
        // finished screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that the app asked to start, started. */
    protected <T extends Activity> T started(Class<T> type) {
        // Builds the activity from the exact intent the app sent, so its extras reach it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
