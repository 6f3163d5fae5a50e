/*
 * A list that fills itself with every note when inflated and opens the clicked note for editing;
 * its static methods refill the last inflated instance.
 */
package com.solrelia.track.baby.calendar.ovulation;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.Map;
import java.util.TreeMap;

/**
 * The notes list of the notes screen. It shows all notes, newest first, until a search hands it
 * the matches; a row click opens that day's note.
 */
public class NotesListView extends ListView {

    private static NotesListView listView;

    public NotesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the newest instance is kept, so the static methods act on it and throw if none has
        // been inflated yet.
        listView = this;
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), UpdateNoteActivity.class);
                // The entry's key is the day's yyyyMMdd number, which UpdateNoteActivity reads
                // back with getIntExtra.
                intent.putExtra("date", ((NoteListAdapter) getAdapter()).getEntry(position).getKey());
                getContext().startActivity(intent);
            }
        });
        resetListViewAdapter();
    }

    public static void setUpListViewAdapter(Map<Integer, String> entries) {
        listView.setAdapter(new NoteListAdapter(listView.getContext(), entries));
    }

    public static void resetListViewAdapter() {
        // Reversing the sorted copy puts the newest day first, since yyyyMMdd numbers sort by
        // date.
        setUpListViewAdapter(new TreeMap<>(AppPrefs.noteDays).descendingMap());
    }
}
