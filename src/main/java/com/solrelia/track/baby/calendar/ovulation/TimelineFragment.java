/*
 * Shows two charts of cycle statistics: a combined bar-and-line chart of recent menstrual cycles
 * and a filled line chart of intimacy counts per month, with averages in four text views.
 * onCreateView inflates the layout, stores views and a today-at-noon calendar in static fields,
 * then calls computeCycles and computeIntimacy. Each of those rebuilds its static maps from
 * AppPrefs and then draws its chart, so neither may run before onCreateView. The cycle maps share
 * integer positions where 0 is the newest cycle, and the chart code turns those positions into x
 * values with the newest at the right.
 */
package com.solrelia.track.baby.calendar.ovulation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * Fragment whose host must implement OnFragmentInteractionListener; most of its state lives in
 * static fields, so every instance reads and writes the same maps and views.
 */
public class TimelineFragment extends Fragment {

    /**
     * Bleeding days per cycle, keyed by cycle position where 0 is the newest cycle and higher
     * numbers are older; rebuilt by computeCycles.
     */
    public static Map<Integer, Integer> menstruationDays = new HashMap<Integer, Integer>();
    /**
     * Cycle length in days by the same positions, measured from the cycle's earliest bleeding day
     * to the start of the next newer cycle, or to noon tomorrow for position 0.
     */
    public static Map<Integer, Integer> cycleLengths = new HashMap<Integer, Integer>();
    /**
     * Millisecond time of each cycle's earliest bleeding day, by the same positions; the bar
     * chart's axis labels show its month.
     */
    public static Map<Integer, Long> cycleStartMillis = new HashMap<Integer, Long>();
    /**
     * Intimacy count per month, keyed by year times 100 plus month number, so keys sort in
     * calendar order; only months of the current window are present.
     */
    public static Map<Integer, Integer> intimacyCountByMonth = new HashMap<Integer, Integer>();
    /**
     * Short month names keyed 1 to statisticsCount, where 1 is the current month and larger keys
     * go back in time.
     */
    public static Map<Integer, String> monthLabels = new HashMap<Integer, String>();
    /**
     * Set in onCreateView; the chart and text lookups in the update methods go through it.
     */
    protected static View rootView;
    protected static TextView avgCyclesText;
    protected static TextView avgMenstruationsText;
    protected static TextView avgIntimacyTotalText;
    protected static TextView avgIntimacyMonthText;
    /**
     * Today at 12:00:00.000 local time, set in onCreateView; computeCycles measures the newest
     * cycle against it.
     */
    protected static Calendar noonCalendar;
    protected static Tracker tracker;
    /**
     * Number of cycles drawn, capped at statisticsCount; set by updateBarChart and read by the
     * build methods and, at draw time, by the axis formatter.
     */
    int cycleCount = 0;
    /**
     * Parses intimacy day keys, which are read as yyyyMMdd numbers.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    private CombinedChart barChart;
    private LineChart lineChart;
    private OnFragmentInteractionListener listener;

    /**
     * The tracker goes into a static field shared by all instances, so the latest call decides
     * which tracker onResume uses; the arguments bundle stays empty.
     */
    public static TimelineFragment newInstance(Activity activity, Tracker t) {
        TimelineFragment timelineFragment = new TimelineFragment();
        Bundle args = new Bundle();
        timelineFragment.setArguments(args);
        tracker = t;
        return timelineFragment;
    }

    /**
     * Draws cycle lengths as bars with bleeding days as a line over the same x values, or shows
     * the no-data text when computeCycles found no cycles.
     */
    private void updateBarChart() {
        cycleCount = 0;
        barChart = (CombinedChart) rootView.findViewById(R.id.barchart);
        barChart.setNoDataText(getContext().getString(R.string.chart_no_data));
        barChart.setNoDataTextColor(ContextCompat.getColor(getActivity(), R.color.colorRed));

        if (cycleLengths.size() > 0) {
            cycleCount = cycleLengths.size();

            // Positions count up from the newest cycle, so capping keeps the newest
            // statisticsCount cycles.
            if (cycleCount > AppConstants.statisticsCount) {
                cycleCount = AppConstants.statisticsCount;
            }

            barChart.setBackgroundColor(Color.TRANSPARENT);
            barChart.setDrawBarShadow(false);
            barChart.setDrawValueAboveBar(true);
            barChart.setPinchZoom(false);
            barChart.setTouchEnabled(false);
            barChart.setDoubleTapToZoomEnabled(false);
            barChart.setDrawGridBackground(false);
            barChart.getLegend().setEnabled(true);
            barChart.getLegend().setTextSize(12f);
            barChart.getDescription().setEnabled(false);
            // Bars are drawn first so the bleeding-days line stays visible on top of them.
            barChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                    CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
            });

            YAxis axisRight = barChart.getAxisRight();
            axisRight.setDrawGridLines(false);
            axisRight.setDrawLabels(false);
            axisRight.setEnabled(false);

            YAxis axisLeft = barChart.getAxisLeft();
            axisLeft.setEnabled(false);
            axisLeft.setDrawGridLines(false);
            axisLeft.setDrawLabels(false);
            axisLeft.setAxisMinimum(0f);

            XAxis xAxis = barChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextSize(10f);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(false);
            // One label slot per bar slot, and granularity 1 keeps labels on whole x values only.
            xAxis.setLabelCount(AppConstants.statisticsCount);
            xAxis.setGranularity(1f);

            CombinedData barData = new CombinedData();
            xAxis.setValueFormatter(new IAxisValueFormatter() {

                Calendar calendar = Calendar.getInstance();

                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Reverses the x mapping of the build methods: with cycleCount 3, x 3 gives
                    // position 0 (newest) and x 1 gives position 2 (oldest drawn).
                    int pos = cycleCount - (int) Math.round(value);
                    String label;

                    if (cycleStartMillis.containsKey(pos)) {
                        calendar.setTimeInMillis(cycleStartMillis.get(pos));
                        label = new SimpleDateFormat("MMM").format(calendar.getTime());
                    } else {
                        // Padding bars past cycleCount give negative positions, which have no
                        // start time, so they get a blank label.
                        label = " ";
                    }
                    return label;
                }
            });

            // CombinedData holds one data object per chart type, so the line data and the bar data
            // both stay.
            barData.setData(buildMenstruationData());
            barData.setData(buildCycleBarData());

            // Pads the x range by a quarter unit beyond the lowest and highest x value across both
            // data sets.
            xAxis.setAxisMinimum(barData.getXMin() - 0.25f);
            xAxis.setAxisMaximum(barData.getXMax() + 0.25f);
            barChart.setData(barData);
            barChart.invalidate();

            // set averages label
            float total = 0;
            int countElements = 0;

            for (Map.Entry<Integer, Integer> entry : cycleLengths.entrySet()) {
                int value = entry.getValue();
                // Cycles shorter than the configured minimum, such as a newest cycle only a few
                // days old, are left out; every stored position counts here, not only the drawn
                // ones. Example: lengths 28, 30 and 5 with a minimum of 20 give 58 / 2 = 29.
                if (value >= AppPrefs.intSettings.get(AppConstants.minCycleLengthKey)) {
                    countElements++;
                    total += value;
                }
            }
            // With no qualifying cycle the total stays 0, nothing is divided and the text keeps
            // its previous value.
            if (total > 0) {
                avgCyclesText.setText(getContext().getString(R.string.symbol_approximation) + " " + Math.round(total / countElements));
            }

            countElements = 0;
            total = 0;
            // Every stored position counts; 3, 4 and 5 bleeding days average to 4.
            for (Map.Entry<Integer, Integer> entry : menstruationDays.entrySet()) {
                total += entry.getValue();
                countElements++;
            }
            if (total > 0) {
                avgMenstruationsText.setText(getContext().getString(R.string.symbol_approximation) + " " + Math.round(total / countElements));
            }
        } else {
            // No cycles at all, so both averages read 0.
            avgCyclesText.setText("0");
            avgMenstruationsText.setText("0");

            ViewGroup.LayoutParams params = barChart.getLayoutParams();
            // An empty chart shrinks to its no-data text.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            barChart.setLayoutParams(params);
        }
    }

    /**
     * Builds one point per drawn cycle at x 1 to cycleCount, oldest first, with the number of
     * bleeding days as y; BarEntry is an Entry subclass, so these points fit a line data set.
     */
    private LineData buildMenstruationData() {

        DefaultValueFormatter valueFormatter = new DefaultValueFormatter(0);

        LineData data = new LineData();
        ArrayList<Entry> menstruationValues = new ArrayList<Entry>();
        for (int i = 1; i <= cycleCount; i++) {
            int pos = cycleCount - i;
            // Positions 0 to cycleCount-1 are each read here, so every drawn position needs a
            // menstruationDays value.
            menstruationValues.add(new BarEntry(i, menstruationDays.get(pos)));
        }

        String label = getContext().getString(R.string.menstruation);
        LineDataSet dataSet = new LineDataSet(menstruationValues, label);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setColor(ContextCompat.getColor(getActivity(), R.color.graph1Color2));
        dataSet.setLineWidth(2.5f);
        dataSet.setCircleColor(ContextCompat.getColor(getActivity(), R.color.graph1Color2));
        dataSet.setCircleRadius(4f);
        dataSet.setCircleColorHole(ContextCompat.getColor(getActivity(), R.color.graph1Color2));
        dataSet.setDrawValues(true);
        dataSet.setValueFormatter(valueFormatter);
        dataSet.setValueTextSize(12f);
        dataSet.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.colorBlack));
        dataSet.setHighLightColor(Color.MAGENTA);
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        data.addDataSet(dataSet);
        return data;
    }

    /**
     * Uses the same x mapping as the line, so bar i and point i describe the same cycle.
     */
    private BarData buildCycleBarData() {

        BarData data = new BarData();
        ArrayList<BarEntry> cycleValues = new ArrayList<BarEntry>();
        for (int i = 1; i <= cycleCount; i++) {
            int pos = cycleCount - i;
            // A position missing from cycleLengths leaves a gap instead of a bar.
            if (cycleLengths.containsKey(pos)) {
                cycleValues.add(new BarEntry(i, cycleLengths.get(pos)));
            }
        }

        // Example: with 2 cycles and a statisticsCount of 6, bars at x 3 to 6 get height 0,
        // keeping a fixed number of slots; DecimalValueFormatter prints nothing for those zeros.
        if (cycleCount < AppConstants.statisticsCount) { // complete the remaining elements with 0
            for (int i = cycleCount + 1; i <= AppConstants.statisticsCount; i++) {
                cycleValues.add(new BarEntry(i, 0));
            }
        }

        String label = getContext().getString(R.string.cycle);

        BarDataSet dataSet = new BarDataSet(cycleValues, label);

        dataSet.setColor(ContextCompat.getColor(getActivity(), R.color.graph1Color1));
        dataSet.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.colorBlack));
        dataSet.setValueTextSize(12f);
        dataSet.setHighLightColor(ContextCompat.getColor(getActivity(), R.color.colorRed));
        dataSet.setValueFormatter(new DecimalValueFormatter(0));
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

        // Bars sit one unit apart, so a width of 0.65 leaves a gap between neighbours.
        data.setBarWidth(0.65f);
        data.addDataSet(dataSet);

        return data;
    }

    /**
     * Draws intimacy counts per month and fills the two intimacy texts, or shows the no-data text
     * when computeIntimacy built no months.
     */
    private void updateLineChart() {

        lineChart = (LineChart) rootView.findViewById(R.id.linechart);
        lineChart.setNoDataText(getContext().getString(R.string.chart_no_data));
        lineChart.setNoDataTextColor(ContextCompat.getColor(getActivity(), R.color.colorRed));

        // monthLabels is filled only when at least one intimacy day exists, so its size decides
        // whether there is data.
        if (monthLabels.size() > 0) {
            lineChart.setBackgroundColor(Color.TRANSPARENT);
            lineChart.setPinchZoom(false);
            lineChart.setTouchEnabled(false);
            lineChart.setDoubleTapToZoomEnabled(false);
            lineChart.setDrawGridBackground(false);
            lineChart.getLegend().setEnabled(false);
            lineChart.getLegend().setTextSize(12f);
            lineChart.getDescription().setEnabled(false);

            YAxis axisRight = lineChart.getAxisRight();
            axisRight.setDrawGridLines(false);
            axisRight.setDrawLabels(false);
            axisRight.setEnabled(false);

            YAxis axisLeft = lineChart.getAxisLeft();
            axisLeft.setEnabled(false);
            axisLeft.setDrawGridLines(false);
            axisLeft.setDrawLabels(false);
            axisLeft.setAxisMinimum(0f);

            XAxis xAxis = lineChart.getXAxis();
            xAxis.setDrawGridLines(true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextSize(10f);
            xAxis.setDrawGridLines(false);

            xAxis.setValueFormatter(new IAxisValueFormatter() {

                Calendar calendar = Calendar.getInstance();

                @Override
                public String getFormattedValue(float value, AxisBase axis) {

                    String label = "";
                    // Points sit at x 0 (oldest month) upward while label keys count back from 1
                    // (current month): with 6 months, x 0 reads key 6 and x 5 reads key 1.
                    int pos = monthLabels.size() - (int) value;
                    if (monthLabels.containsKey(pos)) {
                        label = monthLabels.get(pos);
                    }
                    return label;
                }
            });

            lineChart.setData(buildIntimacyLineData());
            lineChart.invalidate();

            float total = 0;
            int countElements = 0;
            // Months with 0 count too, so 12 days over 6 months average to 2 per month.
            for (Map.Entry<Integer, Integer> entry : intimacyCountByMonth.entrySet()) {
                total += entry.getValue();
                countElements++;
            }
            // A zero total leaves both texts unchanged.
            if (total > 0) {
                avgIntimacyTotalText.setText("" + Math.round(total));
                avgIntimacyMonthText.setText(getContext().getString(R.string.symbol_approximation) + " " + Math.round(total / countElements));
            }
        } else {
            avgIntimacyTotalText.setText("0");
            avgIntimacyMonthText.setText("0");

            ViewGroup.LayoutParams params = lineChart.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lineChart.setLayoutParams(params);
        }
    }

    /**
     * Puts one point per month at x 0, 1, 2 and so on in ascending key order, which is calendar
     * order because the year part leads the key.
     */
    private LineData buildIntimacyLineData() {

        DefaultValueFormatter valueFormatter = new DefaultValueFormatter(0);

        LineData data = new LineData();
        ArrayList<Entry> intimacyValues = new ArrayList<Entry>();
        int pos = 0;
        TreeMap<Integer, Integer> sorted = new TreeMap<Integer, Integer>(intimacyCountByMonth);

        for (Map.Entry<Integer, Integer> entry : sorted.entrySet()) {
            int key = entry.getKey();
            intimacyValues.add(new BarEntry(pos, intimacyCountByMonth.get(key)));
            pos++;
        }

        String label = getContext().getString(R.string.intimacy);
        LineDataSet dataSet = new LineDataSet(intimacyValues, label);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setColor(ContextCompat.getColor(getActivity(), R.color.graph2Color1));
        dataSet.setLineWidth(2.5f);
        dataSet.setCircleColor(ContextCompat.getColor(getActivity(), R.color.graph2Color1));
        dataSet.setCircleHoleRadius(4f);
        dataSet.setCircleColorHole(ContextCompat.getColor(getActivity(), R.color.graph2Color1));
        dataSet.setDrawValues(true);
        dataSet.setValueFormatter(valueFormatter);
        dataSet.setValueTextSize(12f);
        dataSet.setValueTextColor(ContextCompat.getColor(getActivity(), R.color.colorBlack));
        dataSet.setFillColor(ContextCompat.getColor(getActivity(), R.color.graph2Color2));
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setDrawFilled(true);

        data.addDataSet(dataSet);

        return data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Stored statically; the update methods find their charts and text views through it.
        rootView = inflater.inflate(R.layout.fragment_timeline, container, false);

        TextView menstruationStatis = (TextView) rootView.findViewById(R.id.graph_statistic_menstruation);
        menstruationStatis.setText(getContext().getString(R.string.statistics_last_periods_of_menstruation, AppConstants.statisticsCount));
        TextView intimacyStatis = (TextView) rootView.findViewById(R.id.graph_statistic_intimacy);
        intimacyStatis.setText(getContext().getString(R.string.statistics_last_intimacy, AppConstants.statisticsCount));

        avgCyclesText = (TextView) rootView.findViewById(R.id.avgCycles);
        avgMenstruationsText = (TextView) rootView.findViewById(R.id.avgMenstruations);
        avgIntimacyTotalText = (TextView) rootView.findViewById(R.id.avgIntimacyTotal);
        avgIntimacyMonthText = (TextView) rootView.findViewById(R.id.avgIntimacyMonth);

        // Noon today; computeCycles adds one day to it to measure the newest cycle up to tomorrow
        // noon.
        noonCalendar = Calendar.getInstance();
        noonCalendar.set(Calendar.HOUR_OF_DAY, 12);
        noonCalendar.set(Calendar.MINUTE, 0);
        noonCalendar.set(Calendar.SECOND, 0);
        noonCalendar.set(Calendar.MILLISECOND, 0);

        // Both compute methods need the text views and noonCalendar set above, so they run last.
        computeCycles();
        computeIntimacy();

        return rootView;
    }

    /**
     * Groups bleeding days into cycles, newest first: days under two days apart join a group, a
     * wider gap starts the next older cycle. A cycle's start is its earliest day; its length runs
     * to the newer cycle's start. Example: with tomorrow noon at D+1 and days D-2, D-3, D-30,
     * D-31, D-32, position 0 gets 2 days and length 4, position 1 gets 3 days and length 29 (D-32
     * to D-3).
     */
    public void computeCycles() {
        menstruationDays.clear();
        cycleLengths.clear();
        cycleStartMillis.clear();
        Long previousDayValue = 0l;
        // The newest cycle is measured up to noon tomorrow, so a start day stored at noon today
        // gives length 1.
        Long previousCycleEndValue = noonCalendar.getTimeInMillis() + TimeUnit.DAYS.toMillis(1);
        int numOfDays = 1, position = 0;
        int iteration = 0;

        TreeMap<Integer, Long> sorted = new TreeMap<Integer, Long>(AppPrefs.periodDays);
        // Walks keys from largest to smallest, which the grouping treats as newest to oldest.
        Iterator<Map.Entry<Integer, Long>> it = sorted.descendingMap().entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<Integer, Long> entry = it.next();
            // The newest day opens position 0 with one bleeding day.
            if (iteration == 0) {
                previousDayValue = entry.getValue();
                int dayDiff = (int) TimeUnit.MILLISECONDS.toDays(Math.abs(previousCycleEndValue - previousDayValue));

                cycleLengths.put(position, dayDiff);
                menstruationDays.put(position, numOfDays);
                cycleStartMillis.put(position, previousDayValue);
            } else {
                // toDays truncates, so any gap shorter than 48 hours gives at most 1 and joins the
                // current group.
                int dayDiff = (int) TimeUnit.MILLISECONDS.toDays(Math.abs(previousDayValue - entry.getValue()));

                if (dayDiff <= 1) { // add to the same group
                    numOfDays++;
                    previousDayValue = entry.getValue();

                    menstruationDays.put(position, numOfDays);
                    // Each added day moves the start back, so length and start are rewritten with
                    // the earliest day so far.
                    dayDiff = (int) TimeUnit.MILLISECONDS.toDays(Math.abs(previousCycleEndValue - previousDayValue));
                    cycleLengths.put(position, dayDiff);
                    cycleStartMillis.put(position, previousDayValue);
                } else {
                    // This records a one-day group before moving on, its cycle length included.
                    if (numOfDays == 1) {
                        menstruationDays.put(position, numOfDays);
                        cycleLengths.put(position, (int) TimeUnit.MILLISECONDS.toDays(Math.abs(previousCycleEndValue - previousDayValue)));
                        cycleStartMillis.put(position, previousDayValue);
                    }
                    // The finished group's start becomes the end point of the next older cycle.
                    position++;
                    numOfDays = 1;

                    previousCycleEndValue = previousDayValue;
                    previousDayValue = entry.getValue();
                    // A group that opens on the last day never reaches another iteration, so it is
                    // recorded here.
                    if (!it.hasNext()) {
                        menstruationDays.put(position, numOfDays);
                        dayDiff = (int) TimeUnit.MILLISECONDS.toDays(Math.abs(previousCycleEndValue - entry.getValue()));

                        cycleLengths.put(position, dayDiff);
                        cycleStartMillis.put(position, previousDayValue);
                    }
                }
            }
            iteration++;

            // Stops once statisticsCount groups are finished, so older days are not read.
            if (position >= AppConstants.statisticsCount) {
                break;
            }
        }

        updateBarChart();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Attaching to a context that does not implement the listener fails at once with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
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

    /**
     * Counts intimacy days per calendar month over the current month and the statisticsCount-1
     * months before it, then draws them. Every month in the window starts at 0, so months without
     * intimacy still show as points.
     */
    public void computeIntimacy() {

        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");
        intimacyCountByMonth.clear();
        monthLabels.clear();

        if (AppPrefs.intimacyDays.size() > 0) {

            Calendar calendar = Calendar.getInstance();

            // initialize
            int month;
            for (int i = 1; i <= AppConstants.statisticsCount; i++) {
                // For March, Calendar.MONTH is 2, so the key is the year followed by 03; the
                // padding gives all keys the same length, so they compare in calendar order.
                month = Integer.parseInt(calendar.get(Calendar.YEAR) + String.format("%02d", calendar.get(Calendar.MONTH) + 1));
                intimacyCountByMonth.put(month, 0);
                monthLabels.put(i, monthFormat.format(calendar.getTime()));

                calendar.add(Calendar.MONTH, -1);
            }

            // count intimacy
            TreeMap<Integer, Long> sorted = new TreeMap<>(AppPrefs.intimacyDays);
            // Newest day first, taking keys as yyyyMMdd numbers, whose numeric order is date
            // order.
            Iterator<Map.Entry<Integer, Long>> it = sorted.descendingMap().entrySet().iterator();
            Calendar finalCalendar = Calendar.getInstance();

            while (it.hasNext()) {
                Map.Entry<Integer, Long> entry = it.next();

                // The key's decimal text is parsed with the yyyyMMdd format.
                String dayDateString = String.format("%s", entry.getKey());
                Date dateObject = new Date();
                try {
                    dateObject = dateFormat.parse(dayDateString);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                finalCalendar.setTimeInMillis(dateObject.getTime());
                month = Integer.parseInt(finalCalendar.get(Calendar.YEAR) + String.format("%02d", finalCalendar.get(Calendar.MONTH) + 1));

                if (intimacyCountByMonth.containsKey(month)) {
                    int num = intimacyCountByMonth.get(month) + 1;
                    intimacyCountByMonth.put(month, num);
                } else {
                    // Keys descend, so the first day whose month is not in the window ends the
                    // count; days after it are not looked at.
                    break;
                }
            }
        }

        updateLineChart();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment does not hold it after detach.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A fragment that the system restores after the process ended has no tracker.
        if (tracker != null) {
            tracker.setScreenName("TimelineFragment");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    /**
     * Has no methods; onAttach only checks that the host implements it.
     */
    public interface OnFragmentInteractionListener {
    }

    /**
     * Formats bar labels with thousands grouping and a fixed number of decimals; as a non-static
     * inner class, each instance is tied to its fragment.
     */
    public class DecimalValueFormatter implements IValueFormatter {

        protected int decimalPlaces;
        private DecimalFormat format;

        public DecimalValueFormatter(int decimalPlaces) {
            this.setDecimalPlaces(decimalPlaces);
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            // Values of 0 or less print nothing, which hides the labels of the zero-height padding
            // bars.
            return value > 0 ? format.format(value) : "";
        }

        /**
         * Builds the pattern: 0 places gives ###,###,###,##0 and 2 places gives
         * ###,###,###,##0.00; the constructor calls it, so format is set before any value is
         * formatted.
         */
        public void setDecimalPlaces(int decimalPlaces) {
            this.decimalPlaces = decimalPlaces;

            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < this.decimalPlaces; i++) {
                if (i == 0) {
                    buffer.append(".");
                }
                buffer.append("0");
            }

            this.format = new DecimalFormat("###,###,###,##0" + buffer.toString());
        }
    }
}
