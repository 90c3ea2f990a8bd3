/*
 * Calendar helpers working in the device's default time zone and locale.
 */
package com.quavivex.attendance.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public final class TimeUtil {
    private TimeUtil() {

    }

    public static boolean isAM() {
        Calendar gc = new GregorianCalendar();
        return gc.get(Calendar.AM_PM) == Calendar.AM;
    }

    public static String getTimeString(long time) {
        // A new formatter on each call avoids sharing a SimpleDateFormat, which is not
        // thread-safe; HH gives 24-hour time.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        final Calendar cc = Calendar.getInstance();
        cc.setTimeInMillis(time);
        return sdf.format(cc.getTime());
    }

    public static long getOffsetTime(int dateOffset) {
        Calendar c = Calendar.getInstance();
        // Subtracts whole days from now: 1 gives this time yesterday, 0 gives now, and a negative
        // offset gives a future day.
        c.add(Calendar.DATE, -dateOffset);
        return c.getTimeInMillis();
    }
}
