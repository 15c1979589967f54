/*
 * Bridges the fetch callback to the date listener. A null time is passed to the listener right
 * away on the calling thread. Any other value is handed to a new thread running DateComputeTask.
 */
package calendar;

class DateResultHandler implements ServerDateFetcher.DateCallback {
    final BirthdayDataProvider provider;
    final BirthdayDataProvider.DateListener listener;

    DateResultHandler(final BirthdayDataProvider provider, final BirthdayDataProvider.DateListener listener) {
        this.provider = provider;
        this.listener = listener;
    }

    @Override
    public void onDateReceived(Long serverTimeOpt) {
        if (serverTimeOpt == null) {
            listener.onDateLoaded(null);
        } else {
            new Thread(new DateComputeTask(this, serverTimeOpt)).start();
        }
    }
}
