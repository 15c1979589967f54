/*
 * Computes how long remains until a time of day and formats the current UTC time. formatRemaining
 * aims at one minute before the given hour, so hour 18 means 17:59. formatElapsed does the clock
 * arithmetic and borrows across the hour and across midnight.
 */
package app.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {

    public static String formatRemaining(int timeOfDayHours) {
        // nowDate returns a Date whose default-zone fields show the UTC wall clock, so the hour
        // and minute read here are UTC values.
        Date now = TimeUtils.nowDate();
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(now);
        return formatElapsed(timeOfDayHours - 1, 59,
                currentCalendar.get(Calendar.HOUR_OF_DAY), currentCalendar.get(Calendar.MINUTE));
    }

    public static String formatElapsed(int timeOfDayHours, int timeOfDayMinutes, int currentHour, int currentMinute) {
        int minuteDifference;
        int hourDifference;
        // Traces: target 17:59 at 16:30 gives 29 minutes and 1 hour, "1h:29m". Target 18:00 at
        // 16:30 borrows an hour, giving 30 minutes and 1 hour. Target 17:59 at 20:10 wraps to
        // 17+24-20, giving "21h:49m".
        if (currentMinute > timeOfDayMinutes) {
            minuteDifference = (timeOfDayMinutes + 60) - currentMinute;
            timeOfDayHours--;
        } else {
            minuteDifference = timeOfDayMinutes - currentMinute;
        }
        if (currentHour > timeOfDayHours) {
            hourDifference = (timeOfDayHours + 24) - currentHour;
        } else {
            hourDifference = timeOfDayHours - currentHour;
        }
        return hourDifference + "h:" +
                (minuteDifference < 10 ? "0" + minuteDifference : minuteDifference) + "m";
    }

    public static Date nowDate() {
        return parseUtc(nowUtcString());
    }

    public static String nowUtcString() {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(new Date());
    }

    public static Date parseUtc(String s) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return formatter.parse(s);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

}
