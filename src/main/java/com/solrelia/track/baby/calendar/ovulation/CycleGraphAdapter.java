/*
 * Binds a list of integers to the cells of a cycle graph, one cell per value. The values 99 and
 * 100 show a coloured bar, 0 leaves the cell empty, and any other value is written out as text.
 */
package com.solrelia.track.baby.calendar.ovulation;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class CycleGraphAdapter extends ArrayAdapter {

    private List<Integer> values;
    private LayoutInflater inflater;
    Context context;

    public CycleGraphAdapter(Context context, List<Integer> values) {
        super(context, R.layout.graph_menstruation_sinle_cell_layout);
        this.inflater = LayoutInflater.from(context);
        this.values = values;
        this.context = context;
    }

    @Override
    public int getCount(){
        return values.size();
    }

    @Override
    public Object getItem(final int position){
        return values.get(position);
    }

    @Override
    public int getPosition(final Object item){
        return values.indexOf(item);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        Integer value = values.get(position);

        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.graph_menstruation_sinle_cell_layout, parent, false);
        }

        // add number of day
        TextView dayTextView = (TextView) convertView.findViewById(R.id.calendar_number_day);
        LinearLayout dayLine = (LinearLayout) convertView.findViewById(R.id.calendar_period);
        // Both views start hidden so a recycled cell never keeps the previous value's bar or
        // number; each branch below reveals only what it needs.
        dayTextView.setVisibility(View.INVISIBLE);
        dayLine.setVisibility(View.INVISIBLE);

        // Unboxes value, so a null entry throws. 99 and 100 share the same bar view and differ
        // only in colour.
        if (value == 99){
            dayLine.setVisibility(View.VISIBLE);
            dayLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));

        } else if (value == 100){
            dayLine.setVisibility(View.VISIBLE);
            dayLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBlueLight));

        } else if (value == 0) {
            //nothing

        } else {
            // For example, 14 shows the text 14 with the bar left hidden; negative values are
            // printed the same way.
            dayTextView.setText(String.format("%s", value));
            dayTextView.setVisibility(View.VISIBLE);
        }

        return convertView;

    }
}
