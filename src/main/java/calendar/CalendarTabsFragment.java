/*
 * Hosts twelve month pages in a ViewPager; position 0 is the month of the loaded date. setupViews
 * shows a connecting spinner and hides the pager, then asks the data callback for the current
 * date. When the date arrives it either shows a network error or stores it and builds the pager.
 * currentDate must be set before the adapter is created, because each page is built from it.
 */
package calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;

import app.util.ResourceHelper;

public class CalendarTabsFragment extends BaseFragment {

    private ViewGroup connectingLayout;


    class MonthPagerAdapter extends FragmentPagerAdapter {

        public MonthPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);

        }

        @Override
        public int getCount() {
            return 12;
        }

        @Override
        public Fragment getItem(int position) {

            int month = position;
            return createMonthFragment(month);
        }


    }

    private PagerDataCallback dataLoader;

    public interface PagerDataCallback {
        void requestData(BirthdayDataProvider.DateListener listener);
    }

    /**
     * The callback is kept only in a field, not in fragment arguments.
     */
    public static Fragment newInstance(PagerDataCallback dataLoader) {
        CalendarTabsFragment fragment = new CalendarTabsFragment();
        fragment.dataLoader = dataLoader;
        return fragment;
    }


    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_calendar_tabs, container, false);
    }

    private CalendarDate currentDate;

    private Fragment createMonthFragment(int month) {
        int monthNow = currentDate.month;
        int yearNow = currentDate.year;

        BirthdayCalendarFragment monthFragment = new BirthdayCalendarFragment();

        // offset counts months from January of the current year. Example: current month 11 in 2023
        // at position 3 gives offset 13, so monthNew is 13 % 12 + 1 = 2 and yearNew is 2023 + 13 /
        // 12 = 2024, which is February 2024.
        int offset = monthNow + month - 1;
        int monthNew = (offset) % 12 + 1;
        int yearNew = yearNow + (offset) / 12;

        monthFragment.setDate(currentDate, monthNew, yearNew);

        return monthFragment;


    }

    @Override
    protected void setupViews() {

        final ImageView progress = rootView.findViewById(R.id.progress);
        ResourceHelper.startProgressAnimation(progress);



        connectingLayout = rootView.findViewById(R.id.connecting_server_layout);
        connectingLayout.setVisibility(View.VISIBLE);

        final ViewPager viewPager = rootView.findViewById(R.id.viewpager);
        viewPager.setVisibility(View.GONE);

        dataLoader.requestData(new BirthdayDataProvider.DateListener() {
            @Override
            public void onDateLoaded(CalendarDate date) {
                // When canShowDialog() is false the loaded date is dropped and the views are left
                // unchanged.
                if (canShowDialog()) {
                    // A null date comes from the fetch path when there is no network or the server
                    // call fails. The spinner then stops and the waiting text shows the error.
                    if (date == null) {
                        TextView textView = rootView.findViewById(R.id.waiting_text);
                        textView.setText(R.string.network_error);

                        progress.setVisibility(View.GONE);
                    } else {
                        viewPager.setVisibility(View.VISIBLE);
                        connectingLayout.setVisibility(View.GONE);

                        currentDate = date;

                        MonthPagerAdapter adapter = new MonthPagerAdapter(getChildFragmentManager());
                        viewPager.setAdapter(adapter);
                    }
                }
            }
        });
    }
}
