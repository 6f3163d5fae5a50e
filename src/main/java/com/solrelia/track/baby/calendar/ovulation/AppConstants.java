/*
 * Holds the preference keys, the two strings the PIN switch is stored as, and the default and
 * limit numbers that AppPrefs.load falls back to when nothing is stored. Every member is a
 * compile-time constant shared across the app.
 */
package com.solrelia.track.baby.calendar.ovulation;

/**
 * Setting keys, their values and limits.
 */
public class AppConstants {

    public static final String KEY_SHOW_MENSTRUATION_NUMBERS = "show_menstruation_numbers";
    public static final String KEY_SHOW_OVULATION = "show_ovulation";
    public static final String KEY_SHOW_INTIMATE = "show_intimate";
    public static final String KEY_MENSTRUATION_LENGTH = "menstruation_length";
    public static final String KEY_CYCLE_LENGTH = "cycle_length";
    /**
     * Read as an int setting; AppPrefs.load gives it MIN_CYCLE_LENGTH when nothing is stored under
     * it.
     */
    public static final String minCycleLengthKey = "min_cycle_length";

    public static final String KEY_PIN_ENABLED = "pin_enabled";
    public static final String KEY_PIN_CODE = "pin_code";
    public static final String KEY_PIN_HINT = "pin_hint";
    public static final String KEY_PIN_QUESTION = "pin_question";
    public static final String KEY_PIN_ANSWER = "pin_answer";
    /**
     * KEY_PIN_ENABLED is stored as one of these two strings, not as a boolean.
     */
    public static final String VALUE_FALSE = "false";
    public static final String VALUE_TRUE = "true";
    public static final String DEFAULT_PIN_CODE = "0000";

    public static final int MIN_MENSTRUATION_LENGTH = 2;
    public static final int MAX_MENSTRUATION_LENGTH = 10;
    public static final int DEFAULT_MENSTRUATION_LENGTH = 5;
    public static final int MIN_CYCLE_LENGTH = 21;
    public static final int MAX_CYCLE_LENGTH = 45;
    public static final int DEFAULT_CYCLE_LENGTH = 28;

    // months, and cycles, that the timeline counts
    public static final int statisticsCount = 6;

    public static final String DEVELOPER_ID = "Solrelia";
}
