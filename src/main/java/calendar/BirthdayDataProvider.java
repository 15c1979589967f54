/*
 * Acts as the navigation presenter for the calendar screen and as the date source for
 * CalendarTabsFragment; createFragment hands this object in as that fragment's data callback.
 * requestData answers from cachedDate when it is set. Otherwise it fetches the server time through
 * ServerDateFetcher with a DateResultHandler, and DateComputeTask later fills cachedDate.
 */
package calendar;

import androidx.fragment.app.Fragment;

import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import app.game.MainActivity;

public class BirthdayDataProvider implements NavigationPresenter, CalendarTabsFragment.PagerDataCallback {

    public BirthdayDataProvider(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean hidesMainTopBar() {
        return true;
    }

    @Override
    public boolean hidesChevronTopBar() {
        return PresenterDefaults.hidesChevronTopBar(this);
    }

    @Override
    public boolean isRestorable() {
        return PresenterDefaults.isRestorable(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public Fragment createFragment() {
        return CalendarTabsFragment.newInstance(this);
    }


    public interface DateListener {
        void onDateLoaded(CalendarDate date);
    }


    MainActivity activity;
    /**
     * Stays null until a fetch succeeds. It is written on the worker thread in DateComputeTask.
     */
    CalendarDate cachedDate = null;

    @Override
    public void requestData(DateListener listener) {
        // Once a date is cached, later requests return at once on the caller's thread with no
        // network call.
        if (cachedDate != null) {
            listener.onDateLoaded(cachedDate);
        } else {
            ServerDateFetcher.fetchDate(this.activity, new DateResultHandler(this, listener));
        }
    }
}
