/*
 * Holds the four group pages in a ViewPager with a sliding tab strip. newInstance stores the host
 * and the background on the fragment, and onCreate builds the tab list. setupViews connects the
 * pager adapter, the tabs and the colorizer, then moves to the page named by the host's getMode.
 * Each page is a GroupFragment bound to the same host, with its page position as the group index.
 */
package tournament;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solvenix.smoqgames24.view.SlidingTabLinearLayout;

import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.List;

import app.game.BaseFragment;

import app.tabs.TabInfo;

public class GroupsPagerFragment extends BaseFragment {

    /**
     * Shared by every page and set only through newInstance.
     */
    private GroupFragment.GroupHost host;
    private List<TabInfo> tabs = new ArrayList<>();

    private SlidingTabLinearLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Passed to setBackgroundResource in setupViews, so it holds a resource id.
     */
    private int backgroundColor;

    public static Fragment newInstance(GroupFragment.GroupHost host, int backgroundColor) {
        GroupsPagerFragment fragment = new GroupsPagerFragment();
        fragment.host = host;
        fragment.backgroundColor = backgroundColor;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One tab per group, labelled A to D
        for (char c = 'A'; c <= 'D'; ++c) {
            tabs.add(new TabInfo(String.valueOf(c), GroupFragment.class, this));
        }
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_wc_groups_tabs, container, false);
    }

    @Override
    protected void setupViews() {
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        viewPager.setAdapter(new GroupsPagerAdapter(getChildFragmentManager()));

        tabLayout = (SlidingTabLinearLayout) rootView.findViewById(R.id.sliding_tabs);
        tabLayout.setDistributeEvenly(true);

        tabLayout.setViewPager(viewPager);

        tabLayout.setCustomTabColorizer(new GroupTabColorizer(getResources()));
        // Opens the page at the index given by the host's mode value; page 0 is group A.
        viewPager.setCurrentItem(host.getMode());

        rootView.setBackgroundResource(backgroundColor);
    }

    /**
     * Page count and titles come from tabs, and each page is a new GroupFragment whose group index
     * equals its position.
     */
    class GroupsPagerAdapter extends FragmentPagerAdapter {

        GroupsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getTitle();
        }

        /**
         * FragmentPagerAdapter calls this only when the child fragment manager does not already
         * hold a fragment for that position.
         */
        @Override
        public Fragment getItem(int position) {
            GroupFragment groupFragment = new GroupFragment();
            groupFragment.setHost(host, position);
            return groupFragment;
        }
    }

    /**
     * Makes the tab indicator transparent and names the primary colour resource for the selected
     * tab.
     */
    public class GroupTabColorizer implements app.tabs.TabColorizer {
        private Resources resources;

        public GroupTabColorizer(Resources resources) {
            this.resources = resources;
        }

        @Override
        public int getIndicatorColor(int position) {
            if (resources != null) {
                return resources.getColor(R.color.transparent);
            } else {
                // -1 as an ARGB colour int is opaque white, and is returned when no Resources were
                // given.
                return -1;
            }
        }

        @Override
        public int getSelectedColorRes() {
            return R.color.CopaColorPrimary;
        }
    }
}
