/*
 * Shows the day's date and stored note, and on save stores the trimmed text under that day,
 * replacing any earlier note.
 */
package com.solrelia.track.baby.calendar.ovulation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Edits the note of the day in the "date" extra (yyyyMMdd), or of today when there is none.
 */
public class UpdateNoteActivity extends AppCompatActivity {

    SimpleDateFormat keyFormat = new SimpleDateFormat("yyyyMMdd");
    SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_note);

        // The same yyyyMMdd number AppPrefs keys notes by. NotesListView passes it, and a start
        // without the extra gets today.
        final int day = getIntent().getIntExtra("date", Integer.parseInt(keyFormat.format(new Date())));
        // The key is parsed back into a date only to show it, as in 02 Apr 2015; a failure leaves
        // the date text as the layout has it.
        try {
            ((TextView) findViewById(R.id.note_date)).setText(displayFormat.format(keyFormat.parse(String.valueOf(day))));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        final EditText noteText = (EditText) findViewById(R.id.note_text);
        noteText.setText(AppPrefs.noteDays.get(day));

        findViewById(R.id.note_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String note = noteText.getText().toString().trim();
                // Blank text, including text of only spaces, is refused and the screen stays open,
                // so a note is never saved empty.
                if (note.length() == 0) {
                    Toast.makeText(UpdateNoteActivity.this, R.string.note_empty, Toast.LENGTH_SHORT).show();
                } else {
                    AppPrefs.saveNote(day, note);
                    finish();
                }
            }
        });
    }
}
