/*
 * Lists notes from a map of date keys to note text, one row per entry showing the formatted date
 * and the note. The map's entries are copied into a list when the adapter is built, so the rows
 * follow the map's iteration order at that moment and positions index into that copy.
 */
package com.solrelia.track.baby.calendar.ovulation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class NoteListAdapter extends ArrayAdapter {
    /**
     * Position-indexed snapshot; keys added to or removed from the source map afterwards do not
     * change the rows.
     */
    private final ArrayList<Map.Entry<Integer, String>> entries;
    SimpleDateFormat keyFormat = new SimpleDateFormat("yyyyMMdd");
    SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy");

    Context context;
    private LayoutInflater inflater;

    // Create a new ArrayAdapter Map entries
    public NoteListAdapter(Context context, Map<Integer, String> entries) {
        super(context, R.layout.note_row);
        this.inflater = LayoutInflater.from(context);
        this.entries = new ArrayList<>();
        this.entries.addAll(entries.entrySet());
        this.context = context;
    }

    // Returns the Map.Entry at the given position in the ArrayList
    public Map.Entry<Integer, String> getEntry(int pos) {
        return entries.get(pos);
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.note_row, parent, false);
        }

        Map.Entry<Integer, String> entry = getEntry(position);
        String strDate = String.format("%s", entry.getKey());

        // Stays the current time when the key does not parse, so a bad key shows today's date
        // instead of failing the row. For example, key 20150402 becomes "20150402", parses with
        // yyyyMMdd and is shown as 02 Apr 2015, with the month name following the default locale.
        Date date = new Date();
        try {
            date = keyFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        TextView textDate = (TextView) convertView.findViewById(R.id.text_date);
        textDate.setText(displayFormat.format(date.getTime()));
        TextView textNote = (TextView) convertView.findViewById(R.id.text_note);
        textNote.setText(entry.getValue());

        return convertView;
    }
}
