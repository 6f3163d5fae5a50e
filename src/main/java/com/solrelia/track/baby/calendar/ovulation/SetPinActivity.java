/*
 * Takes a PIN twice through one field and one button, keeping the current step in step and the
 * first entry in firstPin.
 */
package com.solrelia.track.baby.calendar.ovulation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Sets the PIN: step 1 takes a new PIN and step 2 asks for it again. When both match, the PIN is
 * stored and enabled; an empty PIN or a mismatch starts over at step 1.
 */
public class SetPinActivity extends AppCompatActivity {

    private int step;
    private String firstPin;
    private TextView prompt;
    private EditText pinInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pin);
        prompt = (TextView) findViewById(R.id.pin_prompt);
        pinInput = (EditText) findViewById(R.id.pin_input);
        // A caller may start at step 2, but firstPin is then null, so the first entry cannot match
        // and the flow restarts at step 1.
        showStep(getIntent().getIntExtra("step", 1));

        findViewById(R.id.pin_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pin = pinInput.getText().toString();
                // Checked before the step, so an empty entry never becomes firstPin.
                if (pin.length() == 0) {
                    Toast.makeText(SetPinActivity.this, R.string.pin_empty, Toast.LENGTH_SHORT).show();
                    showStep(1);
                } else if (step == 1) {
                    firstPin = pin;
                    showStep(2);
                } else if (pin.equals(firstPin)) {
                    // Both values are saved as strings through AppPrefs, which updates its
                    // in-memory map as well.
                    AppPrefs.save(AppConstants.KEY_PIN_ENABLED, AppConstants.VALUE_TRUE);
                    AppPrefs.save(AppConstants.KEY_PIN_CODE, pin);
                    finish();
                } else {
                    Toast.makeText(SetPinActivity.this, R.string.pin_mismatch, Toast.LENGTH_SHORT).show();
                    showStep(1);
                }
            }
        });
    }

    private void showStep(int step) {
        this.step = step;
        prompt.setText(step == 1 ? R.string.pin_new : R.string.pin_repeat);
        // Cleared on every step, so the repeat is typed fresh and a restart drops the wrong entry.
        pinInput.setText("");
    }
}
