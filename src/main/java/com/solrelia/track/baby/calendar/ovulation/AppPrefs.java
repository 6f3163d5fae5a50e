/*
 * Reads every stored setting, day and note into static maps once, so screens read from memory.
 * Each change is written to both its map and its SharedPreferences file. load must run before
 * anything reads the settings maps or calls a save method, since the save methods use the files it
 * opens. After the days are read, load numbers each period day within its run of consecutive days,
 * which MainActivity uses to find the newest period's first day.
 */
package com.solrelia.track.baby.calendar.ovulation;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * The stored data, kept in SharedPreferences and loaded at start. Settings are in "settings",
 * notes in "notes", and period and intimacy days in "period_days" and "intimacy_days"; days are
 * keyed by their yyyyMMdd number, and a recorded day's value is its noon in milliseconds.
 */
public class AppPrefs {

    public static Map<String, Integer> intSettings = new HashMap<>();
    public static Map<String, String> stringSettings = new HashMap<>();
    public static Map<Integer, Long> periodDays = new HashMap<>();
    public static Map<Integer, Long> intimacyDays = new HashMap<>();
    public static Map<Integer, String> noteDays = new HashMap<>();
    // each period day's place in its run of consecutive days: 1, 2, 3...
    public static Map<Integer, Integer> menstruationDayNumbers = new HashMap<>();
    // no screen gives labels: it stays empty, and the numbers show
    public static Map<Integer, String> menstruationDayLabels = new HashMap<>();

    private static SharedPreferences settings, notes;

    public static void load(Context context) {
        settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        notes = context.getSharedPreferences("notes", Context.MODE_PRIVATE);

        loadInt(AppConstants.KEY_SHOW_MENSTRUATION_NUMBERS, 1);
        loadInt(AppConstants.KEY_SHOW_OVULATION, 1);
        loadInt(AppConstants.KEY_SHOW_INTIMATE, 1);
        loadInt(AppConstants.KEY_MENSTRUATION_LENGTH, AppConstants.DEFAULT_MENSTRUATION_LENGTH);
        loadInt(AppConstants.KEY_CYCLE_LENGTH, AppConstants.DEFAULT_CYCLE_LENGTH);
        loadInt(AppConstants.minCycleLengthKey, AppConstants.MIN_CYCLE_LENGTH);
        loadString(AppConstants.KEY_PIN_ENABLED, AppConstants.VALUE_FALSE);
        loadString(AppConstants.KEY_PIN_CODE, AppConstants.DEFAULT_PIN_CODE);
        loadString(AppConstants.KEY_PIN_HINT, AppConstants.KEY_PIN_HINT);
        loadString(AppConstants.KEY_PIN_QUESTION, null);
        loadString(AppConstants.KEY_PIN_ANSWER, null);

        loadDays(context.getSharedPreferences("period_days", Context.MODE_PRIVATE), periodDays);
        loadDays(context.getSharedPreferences("intimacy_days", Context.MODE_PRIVATE), intimacyDays);
        loadDays(notes, noteDays);

        // Cleared first so a second load renumbers from scratch. Walking a TreeMap copy visits
        // days in date order, because yyyyMMdd numbers sort chronologically.
        menstruationDayNumbers.clear();
        Long previousDay = null;
        int number = 0;
        for (Map.Entry<Integer, Long> e : new TreeMap<>(periodDays).entrySet()) {
            // grouped as TimelineFragment groups them: less than two days apart
            boolean consecutive = previousDay != null
                    && TimeUnit.MILLISECONDS.toDays(e.getValue() - previousDay) <= 1;
            // toDays truncates: noons one day apart give 1 and stay in the run, and noons two days
            // apart give 2 and start a new run. Example: the 10th, 11th, 12th and 15th get 1, 2, 3
            // and 1.
            number = consecutive ? number + 1 : 1;
            menstruationDayNumbers.put(e.getKey(), number);
            previousDay = e.getValue();
        }
    }

    private static void loadInt(String key, int defaultValue) {
        intSettings.put(key, settings.getInt(key, defaultValue));
    }

    private static void loadString(String key, String defaultValue) {
        stringSettings.put(key, settings.getString(key, defaultValue));
    }

    /** Each stored value under its day's yyyyMMdd number. */
    @SuppressWarnings("unchecked")
    private static <T> void loadDays(SharedPreferences prefs, Map<Integer, T> days) {
        // Each key must be a yyyyMMdd number, or Integer.valueOf throws. The cast is unchecked, so
        // a value of another type fails only where a reader uses it as T.
        days.clear();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            days.put(Integer.valueOf(e.getKey()), (T) e.getValue());
        }
    }

    public static void save(String key, int value) {
        // The map is updated at once and apply writes the file in the background, so readers see
        // the new value without another load.
        intSettings.put(key, value);
        settings.edit().putInt(key, value).apply();
    }

    /** A null value removes the stored one. */
    public static void save(String key, String value) {
        stringSettings.put(key, value);
        settings.edit().putString(key, value).apply();
    }

    public static void saveNote(int day, String note) {
        noteDays.put(day, note);
        notes.edit().putString(String.valueOf(day), note).apply();
    }
}
