/*
 * Fills each cell of a month grid from two parallel lists, which hold a date and an integer day
 * type per position, plus the Calendar of the displayed month. For every cell, getView turns the
 * date into a yyyyMMdd integer and uses it as the key into the shared AppPrefs maps for period,
 * menstruation day, intimacy and note data. Flags in AppPrefs.intSettings switch some of those
 * marks on or off. The day type picks the background and the ovulation, fertile and probable
 * intimacy icons. Each bind first resets whatever a recycled view may still show, then sets only
 * the marks that apply to this date.
 */
package com.solrelia.track.baby.calendar.ovulation;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarAdapter extends ArrayAdapter{
    private static final String TAG = CalendarAdapter.class.getSimpleName();

    /**
     * Sets the number of cells; getView reads dayTypes at the same index, so that list needs at
     * least as many entries as this one.
     */
    private List<Date> dates;
    /**
     * Per-cell codes read by getView: 1 selects the probable-day background, 2 the fertile icon, 3
     * the ovulation icon and 4 the probable intimacy icon. A null entry throws when it is unboxed
     * for comparison.
     */
    private List<Integer> dayTypes;
    /**
     * Only its month and year are read, to tell cells of the displayed month from the others.
     */
    private Calendar calendar;

    private LayoutInflater inflater;
    private Context context;

    public CalendarAdapter(Context context, List<Date> dates, List<Integer> dayTypes, Calendar calendar) {
        super(context, R.layout.calendar_single_cell_layout);
        this.dates = dates;
        this.dayTypes = dayTypes;
        this.calendar = calendar;

        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Rebound to the current cell's views on every getView call, so after a bind they point at the
     * last bound cell's views rather than one set per cell.
     */
    protected ImageView fertileDayIcon, ovulationIcon, noteIcon, intimateIcon, intimateProbablyIcon;
    protected LinearLayout menstruationDayLine;

    @Override
    public int getCount(){
        return dates.size();
    }

    @Override
    public Object getItem(final int position){
        return dates.get(position);
    }

    @Override
    public int getPosition(final Object item){
        // indexOf relies on Date.equals, so it matches the exact millisecond value, not merely the
        // same day.
        return dates.indexOf(item);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        Date date = dates.get(position);
        Integer myDayType = dayTypes.get(position);

        // Date
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(date);
        int dateNumber = mCalendar.get(Calendar.DAY_OF_MONTH);
        // MONTH is zero-based, hence the plus one here and for the displayed month, so both sides
        // of the later comparisons run from 1 to 12.
        int month = mCalendar.get(Calendar.MONTH) + 1;
        int year = mCalendar.get(Calendar.YEAR);
        int displayedMonth = calendar.get(Calendar.MONTH) + 1;
        int displayedYear = calendar.get(Calendar.YEAR);

        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.calendar_single_cell_layout, parent, false);
        }

        //why month and day with leading zeros? For example, month = 4, then key = '4'
        // but in AppPrefs keys are stored in format yyyyMMdd (20150402)
        Integer intDate = Integer.parseInt(year + String.format("%02d", month) + String.format("%02d", dateNumber));

        //add number of day on date cell
        TextView dayTextView = (TextView) convertView.findViewById(R.id.calendar_date_id);
        Calendar today = Calendar.getInstance();
        RelativeLayout dayBg =  (RelativeLayout) convertView.findViewById(R.id.calendarCellWrapperInner);

        // A reused cell loses its former day's background. The type 1 background is set next. If
        // this cell is today, the block below replaces it with the active variant.
        dayBg.setBackgroundResource(0);
        if (myDayType ==  1) {
            // setBackground exists only from API 16 (Jelly Bean); older versions fall back to the
            // deprecated setBackgroundDrawable, and the same split repeats below.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                dayBg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.calendar_myprobably_day));
            } else {
                dayBg.setBackground(context.getResources().getDrawable(R.drawable.calendar_myprobably_day));
            }
        }

        // Today is matched by year, month and day of month from a fresh Calendar, so the time of
        // day inside date does not matter. Today's cell gets black text even when it lies outside
        // the displayed month.
        if (today.get(Calendar.YEAR ) == year && (today.get(Calendar.MONTH) + 1) == month && today.get(Calendar.DAY_OF_MONTH) == dateNumber) {
            dayTextView.setTextColor(context.getResources().getColor(R.color.colorBlack));

            if (myDayType ==  1) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    dayBg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.calendar_myprobably_active_day));
                } else {
                    dayBg.setBackground(context.getResources().getDrawable(R.drawable.calendar_myprobably_active_day));
                }
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    dayBg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.calendar_active_day));
                } else {
                    dayBg.setBackground(context.getResources().getDrawable(R.drawable.calendar_active_day));
                }
            }
        } else if (month == displayedMonth && year == displayedYear) {
            dayTextView.setTextColor(context.getResources().getColor(R.color.colorBlack));
        } else {
            dayTextView.setTextColor(context.getResources().getColor(R.color.colorGreyLight));
        }
        dayTextView.setText(String.valueOf(dateNumber));


        // setup the record entries for existing data
        fertileDayIcon = (ImageView) convertView.findViewById(R.id.my_fertile_day);
        ovulationIcon = (ImageView) convertView.findViewById(R.id.my_ovulation);
        menstruationDayLine = (LinearLayout) convertView.findViewById(R.id.menstruation_day_line);
        noteIcon = (ImageView) convertView.findViewById(R.id.my_note);
        intimateIcon = (ImageView) convertView.findViewById(R.id.my_intimate);
        intimateProbablyIcon = (ImageView) convertView.findViewById(R.id.my_intimate_probably);
        // a reused cell starts without its former day's marks
        for (ImageView icon : new ImageView[]{fertileDayIcon, ovulationIcon, noteIcon, intimateIcon, intimateProbablyIcon}) {
            icon.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the line's space in the cell layout.
        menstruationDayLine.setVisibility(View.INVISIBLE);

        // add the 'marks' to the calendar
        // check if the date contains data
        if (AppPrefs.periodDays.containsKey(intDate)) {
            menstruationDayLine.setVisibility(View.VISIBLE);
        }

        TextView tvMenstruationDay = (TextView) convertView.findViewById(R.id.number_day_of_menstruation);
        // Cleared first so a recycled cell does not keep the previous day's number or label.
        tvMenstruationDay.setText("");
        // The day number wins only while KEY_SHOW_MENSTRUATION_NUMBERS is 1; with the setting off,
        // or no number for this key, a label is shown if one exists. A missing setting throws when
        // unboxed.
        if (AppPrefs.menstruationDayNumbers.containsKey(intDate) &&
                AppPrefs.intSettings.get(AppConstants.KEY_SHOW_MENSTRUATION_NUMBERS) == 1) {
            tvMenstruationDay.setText(String.format("%s", AppPrefs.menstruationDayNumbers.get(intDate)));
        } else if (AppPrefs.menstruationDayLabels.containsKey(intDate)) {
            tvMenstruationDay.setText(String.format("%s", AppPrefs.menstruationDayLabels.get(intDate)));
        }

        // ovulation
        if (AppPrefs.intSettings.get(AppConstants.KEY_SHOW_OVULATION) == 1) {
            if (myDayType == 3) {
                ovulationIcon.setVisibility(View.VISIBLE);
            } else if (myDayType == 2) {
                fertileDayIcon.setVisibility(View.VISIBLE);
            }
        }

        // intimate
        if (AppPrefs.intimacyDays.containsKey(intDate) && AppPrefs.intSettings.get(AppConstants.KEY_SHOW_INTIMATE) == 1) {
            intimateIcon.setVisibility(View.VISIBLE);
        } else if (AppPrefs.intSettings.get(AppConstants.KEY_SHOW_INTIMATE) == 1 && myDayType == 4) {
            intimateProbablyIcon.setVisibility(View.VISIBLE);
        }

        // note tag
        if (AppPrefs.noteDays.containsKey(intDate)){
            noteIcon.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

}
