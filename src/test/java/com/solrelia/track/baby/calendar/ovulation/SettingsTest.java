/*
 * Robolectric tests of the settings screen, each opened through the settings button after start():
 * the length steppers and their limits, the info dialogs, the store links with their browser
 * fallback, and the PIN switch with its SetPinActivity flow. Results are read from shadows
 * (toasts, dialogs, started intents, log lines), from the "settings" preferences and from the
 * static AppPrefs maps. Within a test, each assertion relies on the clicks before it having run in
 * order.
 */
package com.solrelia.track.baby.calendar.ovulation;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Switch;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTest {

    /**
     * Every test begins here, so each one sees the screen just as the settings button opens it.
     */
    private void startSettings() {
        start();
        click(R.id.button_settings);
    }

    @Test
    public void lengthsStepWithinTheirLimitsAndAreStored() {
        startSettings();
        assertEquals("5", text(R.id.length_of_menstruation));
        // Three clicks from the starting 5 give 5→4→3→2. At 2, the smallest value, minus is
        // disabled and a toast names the limit.
        for (int n = 0; n < 3; n++) {
            click(R.id.length_of_menstruation_minus);
        }
        assertEquals("2", text(R.id.length_of_menstruation));
        assertFalse(view(R.id.length_of_menstruation_minus).isEnabled());
        assertEquals("This is the smallest value", ShadowToast.getTextOfLatestToast());
        // The new length is already in the preferences while the screen is still open, so each
        // step stores its value.
        assertEquals(2, prefs("settings").getInt(AppConstants.KEY_MENSTRUATION_LENGTH, 0));
        click(R.id.length_of_menstruation_plus);
        assertTrue(view(R.id.length_of_menstruation_minus).isEnabled());
        // One step up leaves the limit and enables minus again, and the in-memory AppPrefs map
        // follows the stored value: 2 + 1 = 3.
        assertEquals(3, (int) AppPrefs.intSettings.get(AppConstants.KEY_MENSTRUATION_LENGTH));

        // Reaching 45 in seventeen clicks needs a starting cycle length of at least 28, since 28 +
        // 17 = 45. Once plus is disabled, any further clicks change nothing.
        for (int n = 0; n < 17; n++) {
            click(R.id.length_of_cycles_plus);
        }
        assertEquals("45", text(R.id.length_of_cycles));
        assertFalse(view(R.id.length_of_cycles_plus).isEnabled());
        assertEquals("This is the largest value", ShadowToast.getTextOfLatestToast());
        assertEquals(45, prefs("settings").getInt(AppConstants.KEY_CYCLE_LENGTH, 0));
    }

    @Test
    public void infoButtonsShowTheirTexts() {
        startSettings();
        String[] texts = activity.getResources().getStringArray(R.array.info_texts);
        int[] buttons = {R.id.button_settings_functions, R.id.button_settings_notification, R.id.button_settings_feedback};
        String[] titles = {"Functions", "Notifications", "Feedback"};
        // These are indexes into info_texts, paired by position with buttons and titles; the
        // feedback button, for example, must show entry 5.
        int[] entries = {2, 3, 5};
        for (int n = 0; n < buttons.length; n++) {
            click(buttons[n]);
            // Each click opens a new dialog, so the latest one is checked before the next click
            // replaces it.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(titles[n], shadowOf(dialog).getTitle().toString());
            assertEquals(texts[entries[n]], shadowOf(dialog).getMessage().toString());
        }
    }

    /**
     * Takes the next intent off the shadow's queue, so each call sees the activity started by the
     * click just before it.
     */
    private String nextStartedPage() {
        return shadowOf(activity).getNextStartedActivity().getData().toString();
    }

    @Test
    public void storeButtonsOpenTheStoreOrItsWebPage() {
        startSettings();
        String id = activity.getPackageName();
        click(R.id.button_settings_evaluate);
        // Robolectric does not check activities by default, so the market intent counts as started
        // and the store link is used first.
        assertEquals("market://details?id=" + id, nextStartedPage());
        click(R.id.button_settings_apps);
        assertEquals("market://dev?id=" + AppConstants.DEVELOPER_ID, nextStartedPage());
        // The apps button also logs an analytics event, which is read back from the log tag that
        // FirebaseAnalytics writes to. get(0) requires it to be the first event under that tag in
        // this test.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("visit_our_other_applications"));

        // no store app: only a browser opens the web pages
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Once intents must resolve, the market links have no handler. Each web page is therefore
        // registered for a browser, whose ResolveInfo needs an ActivityInfo with a package and a
        // name.
        String details = "https://play.google.com/store/apps/details?id=" + id;
        String developer = "https://play.google.com/store/apps/developer?id=" + AppConstants.DEVELOPER_ID;
        for (String page : new String[]{details, developer}) {
            ResolveInfo browser = new ResolveInfo();
            browser.activityInfo = new ActivityInfo();
            browser.activityInfo.packageName = "browser";
            browser.activityInfo.name = "Browser";
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        }
        // With no store app able to handle it, the click falls back to the https page that does
        // resolve.
        click(R.id.button_settings_evaluate);
        assertEquals(details, nextStartedPage());
        click(R.id.button_settings_apps);
        assertEquals(developer, nextStartedPage());
    }

    @Test
    public void pinSwitchSetsAPinAndResetsIt() {
        startSettings();
        Switch pin = view(R.id.button_settings_pin);
        assertFalse(pin.isChecked());
        pin.performClick();
        // The click leaves the switch off. It only starts SetPinActivity with step 1, and the
        // switch shows as on later, once a PIN is stored.
        assertFalse(pin.isChecked());
        assertEquals(1, shadowOf(activity).peekNextStartedActivity().getIntExtra("step", 0));

        SetPinActivity setPin = started(SetPinActivity.class);
        EditText input = (EditText) setPin.findViewById(R.id.pin_input);
        // Entry by entry: the empty entry is refused; 1234 and then a differing 4321 start over;
        // 1234 twice completes. Each prompt is the one shown after the entry at the same index.
        String[] typed = {"", "1234", "4321", "1234", "1234"};
        String[] prompts = {"Enter a new PIN", "Enter the PIN again", "Enter a new PIN", "Enter the PIN again"};
        for (int n = 0; n < typed.length; n++) {
            // The PIN screen must stay open until the second of two matching entries.
            assertFalse(setPin.isFinishing());
            input.setText(typed[n]);
            setPin.findViewById(R.id.pin_ok).performClick();
            // There is no prompt to check after the fifth entry, because it finishes the screen.
            if (n < prompts.length) {
                assertEquals(prompts[n], text(setPin.getWindow().getDecorView(), R.id.pin_prompt));
            }
            if (n == 0) {
                assertEquals("Enter a PIN", ShadowToast.getTextOfLatestToast());
            } else if (n == 2) {
                assertEquals("The two PINs differ", ShadowToast.getTextOfLatestToast());
            }
        }
        assertTrue(setPin.isFinishing());
        assertEquals("1234", prefs("settings").getString(AppConstants.KEY_PIN_CODE, null));

        // Returning to settings lets the switch show the PIN just stored.
        comeBack();
        pin = view(R.id.button_settings_pin);
        assertTrue(pin.isChecked());
        // Turning the switch off stores the disabled value and puts the default PIN code back in
        // AppPrefs. The hint entry holds KEY_PIN_HINT itself, and no security question remains
        // stored.
        pin.performClick();
        assertEquals(AppConstants.VALUE_FALSE, prefs("settings").getString(AppConstants.KEY_PIN_ENABLED, null));
        assertEquals(AppConstants.DEFAULT_PIN_CODE, AppPrefs.stringSettings.get(AppConstants.KEY_PIN_CODE));
        assertEquals(AppConstants.KEY_PIN_HINT, AppPrefs.stringSettings.get(AppConstants.KEY_PIN_HINT));
        assertNull(prefs("settings").getString(AppConstants.KEY_PIN_QUESTION, null));
    }
}
