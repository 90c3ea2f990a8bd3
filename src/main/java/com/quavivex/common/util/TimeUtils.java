/*
 * Turns a timestamp into a comparable time-of-day number.
 */
package com.quavivex.common.util;

import java.util.Calendar;

public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * The time of day as hours * 100 + minutes, the unit of the attendance config's windows:
     * 07:45 gives 745 and 16:30 gives 1630.
     */
    public static int getTimeIntValue(long timeMillis) {
        // Uses the device's default time zone, so the same timestamp can give another value in
        // another zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE);
    }
}
