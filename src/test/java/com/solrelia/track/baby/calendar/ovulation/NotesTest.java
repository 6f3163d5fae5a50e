/*
 * Checks the notes list order, its search, and the add and edit round trip through
 * UpdateNoteActivity.
 */
package com.solrelia.track.baby.calendar.ovulation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class NotesTest extends AppTest {

    private void startWithNotes() {
        // Stored before start, so AppPrefs.load reads both; 20150402 sorts above 20150315 and
        // comes first.
        prefs("notes").edit().putString("20150315", "Café au lait").putString("20150402", "Doctor").commit();
        start();
        click(R.id.button_notes);
    }

    /** The NotesListView, under the search row. */
    private ListView list() {
        // The list has no id here: it is reached as the second child of the search field's
        // grandparent, so a layout change breaks this.
        return (ListView) ((ViewGroup) view(R.id.searchNotes).getParent().getParent()).getChildAt(1);
    }

    private String row(int position, int id) {
        return text(list().getAdapter().getView(position, null, list()), id);
    }

    @Test
    public void listShowsNotesNewestFirst() {
        startWithNotes();
        assertEquals(2, list().getCount());
        assertEquals("02 Apr 2015", row(0, R.id.text_date));
        assertEquals("Doctor", row(0, R.id.text_note));
        assertEquals("15 Mar 2015", row(1, R.id.text_date));
    }

    @Test
    public void searchIgnoresAccentsAndCaseAndClears() {
        startWithNotes();
        EditText search = view(R.id.searchNotes);
        View clear = view(R.id.searchNotesClear);

        // Upper case without the accent still finds "Café au lait".
        search.setText("CAFE");
        assertEquals(1, list().getCount());
        assertEquals("Café au lait", row(0, R.id.text_note));
        assertEquals(View.VISIBLE, clear.getVisibility());

        // Blank input counts as no search: all notes show and the clear button is hidden.
        search.setText("   ");
        assertEquals(2, list().getCount());
        assertEquals(View.INVISIBLE, clear.getVisibility());

        // c is in both notes, and the matches keep newest-first order.
        search.setText("c");
        assertEquals("Doctor", row(0, R.id.text_note));
        assertEquals(2, list().getCount());
        search.setText("doc");
        assertEquals(1, list().getCount());
        // The clear button empties the field and the full list returns.
        click(R.id.searchNotesClear);
        assertEquals("", search.getText().toString());
        assertEquals(2, list().getCount());
    }

    @Test
    public void addAndEditNote() {
        start();
        click(R.id.button_notes);
        click(R.id.add_note);
        UpdateNoteActivity add = started(UpdateNoteActivity.class);
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(noon(0).getTime()), text(add.getWindow().getDecorView(), R.id.note_date));
        // Nothing is typed, so the save is refused with a toast and the activity keeps running.
        add.findViewById(R.id.note_save).performClick();
        assertEquals("The note is empty", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.note_text)).setText("Headache");
        add.findViewById(R.id.note_save).performClick();
        assertTrue(add.isFinishing());

        // The saved note shows only once the notes screen is rebuilt on return.
        comeBack();
        assertEquals(1, list().getCount());
        assertEquals("Headache", row(0, R.id.text_note));

        // A row click passes the row's day, so the editor opens with that day's text.
        list().performItemClick(null, 0, 0);
        UpdateNoteActivity edit = started(UpdateNoteActivity.class);
        EditText text = (EditText) edit.findViewById(R.id.note_text);
        assertEquals("Headache", text.getText().toString());
        text.setText("Headache, gone");
        edit.findViewById(R.id.note_save).performClick();
        // apply updates the in-memory preferences at once, so this read sees the edit under
        // today's key.
        assertEquals("Headache, gone", prefs("notes").getString(String.valueOf(key(noon(0))), null));
    }
}
