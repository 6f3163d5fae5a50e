package com.github.mikephil.charting.e;

import com.github.mikephil.charting.d.o;
import com.github.mikephil.charting.j.i;

import java.text.DecimalFormat;

/*
 * Stand-in for MPAndroidChart (not served), under the shrunk names TimelineFragment uses.
 * It keeps what it is given; no renderer is rebuilt, so nothing is drawn.
 */
/** Labels a value with a fixed number of decimals. */
public class c implements f {

    private final DecimalFormat format;

    public c(int digits) {
        format = new DecimalFormat("#,##0" + (digits > 0 ? "." : "") + new String(new char[digits]).replace('\0', '0'));
    }

    @Override
    public String a(float value, o entry, int dataSetIndex, i viewPortHandler) {
        return format.format(value);
    }
}
