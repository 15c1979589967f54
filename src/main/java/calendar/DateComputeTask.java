/*
 * Runs on the worker thread that DateResultHandler starts. It turns the server time in
 * milliseconds into a CalendarDate using the default time zone and stores it as the provider's
 * cachedDate. It then posts NotifyUiTask to the UI thread to deliver that date.
 */
package calendar;

import java.util.Calendar;

class DateComputeTask implements Runnable {
    final DateResultHandler handler;
    final Long date;

    DateComputeTask(final DateResultHandler handler, final Long date) {
        this.handler = handler;
        this.date = date;
    }

    @Override
    public void run() {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(date);

        // Calendar.MONTH is zero-based, so 1 is added to get months 1 to 12.
        handler.provider.cachedDate = new CalendarDate(now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR));
        // result unused; called for its side effects off the UI thread
        handler.provider.activity.getAppComponent().getStats();

        handler.provider.activity.runOnUiThread(new NotifyUiTask(this));
    }
}
