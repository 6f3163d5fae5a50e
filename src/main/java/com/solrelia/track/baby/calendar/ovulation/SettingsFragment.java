/*
 * Builds the settings screen and wires each control to shared storage. Four stepper buttons raise
 * or lower the menstruation and cycle lengths by one, clamp them to the limits in AppConstants and
 * write each result to AppPrefs straight away. Other buttons hand a title and a code to
 * InfoLauncher or open the developer's store page. The PIN switch either starts SetPinActivity or
 * clears the stored PIN settings, and a fixed version label is shown. Analytics go through the
 * static tracker and FirebaseAnalytics only when newInstance has supplied them.
 */
package com.solrelia.track.baby.calendar.ovulation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Settings screen covering period and cycle lengths, info links, the PIN switch and the version.
 * Collaborators live in static fields set by newInstance, and both lengths in static fields set
 * when the view is built, so all instances share them.
 */
public class SettingsFragment extends Fragment {

    TextView menstruationLengthText, cycleLengthText;
    Button menstruationMinusButton, menstruationPlusButton, cycleLengthMinusButton, cycleLengthPlusButton;

    protected static Tracker tracker;
    protected static FirebaseAnalytics firebaseAnalytics;
    /**
     * Working copies of the saved lengths; each click edits the copy and then saves it, so
     * AppPrefs holds the same value after every press.
     */
    protected static int menstruationLength, cycleLength;

    protected OnSettingsFragmentInteractionListener listener;

    public SettingsFragment() {
    }

    /**
     * Stores both analytics objects in static fields, not in the bundle, so a later call replaces
     * them for every instance.
     */
    public static SettingsFragment newInstance(Activity parentActivity,
                                               Tracker t,
                                               FirebaseAnalytics f) {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        tracker = t;
        firebaseAnalytics = f;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // The lengths are read when the view is built, so a fragment that the system restores
        // shows them too. Both keys must be present, since unboxing a missing value throws.
        menstruationLength = AppPrefs.intSettings.get(AppConstants.KEY_MENSTRUATION_LENGTH);
        cycleLength = AppPrefs.intSettings.get(AppConstants.KEY_CYCLE_LENGTH);

        // settings - length of menstruation
        menstruationLengthText = (TextView) view.findViewById(R.id.length_of_menstruation);
        menstruationLengthText.setText(Integer.toString(menstruationLength));

        // settings - cycle length
        cycleLengthText = (TextView) view.findViewById(R.id.length_of_cycles);
        cycleLengthText.setText(Integer.toString(cycleLength));

        menstruationMinusButton = (Button) view.findViewById(R.id.length_of_menstruation_minus);
        menstruationMinusButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Any step down leaves room to go up again, so the plus button is re-enabled
                // first.
                menstruationPlusButton.setEnabled(true);
                menstruationLength -= 1;
                // At or below the minimum the value is clamped, the minus button is disabled and a
                // toast is shown. The value, clamped or not, is then saved.
                if (menstruationLength <= AppConstants.MIN_MENSTRUATION_LENGTH) {
                    // Already at the minimum, a press yields one below it and this line restores
                    // the minimum, so the stored value stays the same but the toast still appears.
                    menstruationLength = AppConstants.MIN_MENSTRUATION_LENGTH;
                    menstruationMinusButton.setEnabled(false);
                    Toast.makeText(getContext(), R.string.alert_number_min_limit,
                            Toast.LENGTH_SHORT).show();
                }
                AppPrefs.save(AppConstants.KEY_MENSTRUATION_LENGTH, menstruationLength);
                menstruationLengthText.setText(Integer.toString(menstruationLength));
            }
        });
        menstruationPlusButton = (Button) view.findViewById(R.id.length_of_menstruation_plus);
        menstruationPlusButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Likewise, any step up leaves room to go down again.
                menstruationMinusButton.setEnabled(true);
                menstruationLength += 1;
                // Mirror of the minus handler. At or above the maximum the value is clamped and the
                // plus button is disabled.
                if (menstruationLength >= AppConstants.MAX_MENSTRUATION_LENGTH) {
                    menstruationLength = AppConstants.MAX_MENSTRUATION_LENGTH;
                    menstruationPlusButton.setEnabled(false);
                    Toast.makeText(getContext(), R.string.alert_number_max_limit,
                            Toast.LENGTH_SHORT).show();
                }
                AppPrefs.save(AppConstants.KEY_MENSTRUATION_LENGTH, menstruationLength);
                menstruationLengthText.setText(Integer.toString(menstruationLength));
            }
        });
        cycleLengthMinusButton = (Button) view.findViewById(R.id.length_of_cycles_minus);
        cycleLengthMinusButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cycleLengthPlusButton.setEnabled(true);
                cycleLength -= 1;
                // Same clamping rule at the lower cycle limit: the value never goes below
                // MIN_CYCLE_LENGTH, and the minus button is disabled once it is reached.
                if (cycleLength <= AppConstants.MIN_CYCLE_LENGTH) {
                    cycleLength = AppConstants.MIN_CYCLE_LENGTH;
                    cycleLengthMinusButton.setEnabled(false);
                    Toast.makeText(getContext(), R.string.alert_number_min_limit,
                            Toast.LENGTH_SHORT).show();
                }
                AppPrefs.save(AppConstants.KEY_CYCLE_LENGTH, cycleLength);
                cycleLengthText.setText(Integer.toString(cycleLength));
            }
        });
        cycleLengthPlusButton = (Button) view.findViewById(R.id.length_of_cycles_plus);
        cycleLengthPlusButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cycleLengthMinusButton.setEnabled(true);
                cycleLength += 1;
                // Same clamping rule at the upper cycle limit.
                if (cycleLength >= AppConstants.MAX_CYCLE_LENGTH) {
                    cycleLength = AppConstants.MAX_CYCLE_LENGTH;
                    cycleLengthPlusButton.setEnabled(false);
                    Toast.makeText(getContext(), R.string.alert_number_max_limit,
                            Toast.LENGTH_SHORT).show();
                }
                AppPrefs.save(AppConstants.KEY_CYCLE_LENGTH, cycleLength);
                cycleLengthText.setText(Integer.toString(cycleLength));
            }
        });

        // info launchers
        view.findViewById(R.id.button_settings_functions).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        // Each info button passes a localised title and a fixed code to
                        // InfoLauncher, which decides what that code selects.
                        InfoLauncher.launch(getContext(), getContext().getString(R.string.function), 2);
                    }
                });
        view.findViewById(R.id.button_settings_notification).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        InfoLauncher.launch(getContext(), getContext().getString(R.string.notification), 3);
                    }
                });
        view.findViewById(R.id.button_settings_feedback).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        InfoLauncher.launch(getContext(), getContext().getString(R.string.feedback), 5);
                    }
                }
        );
        view.findViewById(R.id.button_settings_evaluate).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View view) {
                        // Uses the overload without a title.
                        InfoLauncher.launch(getContext(), 0);
                    }
                }
        );
        view.findViewById(R.id.button_settings_apps).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The market: scheme needs an installed store app; if none can handle it,
                        // startActivity throws ActivityNotFoundException and the web address below
                        // is opened instead.
                        Uri uri = Uri.parse("market://dev?id=" + AppConstants.DEVELOPER_ID);
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        // NO_HISTORY keeps the store screen out of the back stack once the user
                        // leaves it, and NEW_DOCUMENT together with MULTIPLE_TASK opens it as a
                        // separate task.
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            getActivity().startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/developer?id="
                                            + AppConstants.DEVELOPER_ID)));
                        }

                        // Google Analytics
                        if (tracker != null) {
                            tracker.send(new HitBuilders.EventBuilder()
                                    .setCategory("application")
                                    .setAction("settings")
                                    .setLabel("visit_our_other_applications")
                                    .build());
                        }
                        // FireBase Analytics
                        if (firebaseAnalytics != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("settings", "visit_our_other_applications");
                            firebaseAnalytics.logEvent("application", bundle);
                        }
                    }
                }
        );

        final Switch pinSwitch = (Switch) view.findViewById(R.id.button_settings_pin);
        // Only the exact text "true" turns the switch on, and a missing key throws on equals.
        pinSwitch.setChecked(AppPrefs.stringSettings.get(AppConstants.KEY_PIN_ENABLED).equals("true"));
        pinSwitch.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                     @Override
                     public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                         // Turning the switch on resets it to off before SetPinActivity opens, so
                         // it appears on only when the view is next built from a saved "true".
                         // That setChecked(false) changes the state and fires this listener again
                         // with false, so the else branch also runs and clears the stored PIN
                         // settings before the setup screen starts.
                         if (isChecked) {
                             pinSwitch.setChecked(false);
                             Intent intent = new Intent(getContext(), SetPinActivity.class);
                             intent.putExtra("step", 1);
                             startActivity(intent);
                         } else { //disable pin
                             // The switch is already off here, so this call fires no further
                             // callback; the saves below then write the disabled flag, the default
                             // code and the remaining values shown.
                             pinSwitch.setChecked(false);
                             AppPrefs.save(AppConstants.KEY_PIN_ENABLED, AppConstants.VALUE_FALSE);
                             AppPrefs.save(AppConstants.KEY_PIN_CODE, AppConstants.DEFAULT_PIN_CODE);
                             AppPrefs.save(AppConstants.KEY_PIN_HINT, AppConstants.KEY_PIN_HINT);
                             AppPrefs.save(AppConstants.KEY_PIN_QUESTION, null);
                             AppPrefs.save(AppConstants.KEY_PIN_ANSWER, null);
                         }
                     }
                 }
        );

        TextView versionCode = (TextView)view.findViewById(R.id.version_code);
        // The version text is a localised prefix plus a fixed string, not read from the installed
        // package.
        versionCode.setText(getContext().getString(R.string.version) + " 1.5");


        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener interface; otherwise attaching fails at
        // once with a RuntimeException.
        if (context instanceof OnSettingsFragmentInteractionListener) {
            listener = (OnSettingsFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment keeps no reference to an activity it has left.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that the system restores after the process ended has no tracker.
        if (tracker != null) {
            tracker.setScreenName("SettingsFragment");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    public interface OnSettingsFragmentInteractionListener {
    }

}
