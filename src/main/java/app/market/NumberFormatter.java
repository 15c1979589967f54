/*
 * Keeps a per-day counter in the private "mcl_file" preferences, keyed by "dday" plus the number
 * of whole days since the fixed start date. increment adds one to today's entry and
 * isAboveThreshold compares it with a fixed limit; a new day reads a new key, which starts at 0.
 */
package app.market;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class NumberFormatter {
    private Context context;

    public NumberFormatter(Context context) {
        this.context = context;
    }

    /**
     * TimeUnit truncates to whole days, counted in the formatter's default time zone; a parse
     * failure falls back to a random day, and a negative count is made positive.
     */
    private int computeDaysSince2000() {
        Date date = new Date();
        DateFormat formatter = new SimpleDateFormat("dd MM yyyy");
        int nc;
        try {
            Date dateLaunch = formatter.parse("01 01 2000");
            long diff = date.getTime() - dateLaunch.getTime();
            nc = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        } catch (ParseException e) {
            Log.i("warn", "parse error");
            nc =  new Random().nextInt(10000);
        }
        if (nc < 1) return Math.abs(nc);
        return nc;
    }

    private int getStoredCount() {
        int dd = computeDaysSince2000();
        final String ddd = "dday" + (dd);
        return getPrefs().getInt(ddd, 0);
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences("mcl_file", Context.MODE_PRIVATE);
    }

    public void increment() {
        int ddd = computeDaysSince2000();
        SharedPreferences.Editor editor = getPrefs().edit();
        final String day = "dday" + ddd;
        editor.putInt(day, getStoredCount() + 1).commit();
    }

    /**
     * The count is an int, so the check holds from 542 on.
     */
    public boolean isAboveThreshold() {
        return getStoredCount() > 541.33f;
    }

}
