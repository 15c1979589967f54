/*
 * Hosts the group pages in a ViewPager with a sliding tab strip: six lettered tabs for groups A to
 * F followed by a '#' tab for the third-placed table. newInstance stores the host and background
 * before the fragment is shown, and the pager adapter hands that same host to every page it
 * creates, with the page position as the group index. The tab list is built in onCreate, before
 * setupViews attaches the adapter that takes its page count from that list.
 */
package app.worldcup;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;

import com.solvenix.smoqgames24.view.SlidingTabLinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.tabs.TabColorizer;
import app.tabs.TabInfo;

public class GroupsTabsFragment extends BaseFragment {

    private List<TabInfo> tabItems = new ArrayList<>();
    private ViewPager viewPager;
    private SlidingTabLinearLayout tabLayout;
    private GroupStageFragment.GroupStageHost host;
    private int backgroundRes;

    public static Fragment newInstance(GroupStageFragment.GroupStageHost host, int backgroundRes) {
        GroupsTabsFragment f = new GroupsTabsFragment();
        f.host = host;
        f.backgroundRes = backgroundRes;

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One tab per group A-F, then one for the third-placed teams
        char letter = 'A';
        // Six tabs, the letter advancing from 'A' to 'F'.
        for (int i = 0; i < 6; i++) {
            tabItems.add(new TabInfo(String.valueOf(letter), GroupStageFragment.class, this));
            letter++;
        }
        tabItems.add(new TabInfo("#", ThirdPlacedGroupsFragment.class, this));

    }

    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return (ViewGroup) layoutInflater.inflate(R.layout.fragment_wc_groups_tabs, viewGroup, false);
    }

    @Override
    protected void setupViews() {
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        // The child fragment manager keeps the page fragments owned by this fragment.
        viewPager.setAdapter(new GroupsPagerAdapter(getChildFragmentManager()));

        tabLayout = (SlidingTabLinearLayout) rootView.findViewById(R.id.sliding_tabs);
        tabLayout.setDistributeEvenly(true);
        tabLayout.setViewPager(viewPager);
        tabLayout.setCustomTabColorizer(new GroupsTabColorizer(getResources()));
        // Opens on the page whose index equals the host's count; for the club cup provider that is
        // the round count, so a count of 2 opens group C and 6 opens the '#' tab.
        viewPager.setCurrentItem(host.getCount());
        rootView.setBackgroundResource(backgroundRes);

    }

    class GroupsPagerAdapter extends FragmentPagerAdapter {

        GroupsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return tabItems.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return tabItems.get(i).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment result;
            // Positions 0 to 5 are group pages; any higher position is the third-placed page,
            // which receives 6 as its group index.
            if (position < 6) {
                GroupStageFragment groupfrag = new GroupStageFragment();
                result = groupfrag;
                groupfrag.setHostAndGroup(host, position);
            } else {
                ThirdPlacedGroupsFragment tthird = new ThirdPlacedGroupsFragment();
                result = tthird;
                tthird.setHostAndGroup(host, position);
            }
            return result;
        }
    }

    public class GroupsTabColorizer implements TabColorizer {

        private Resources resources;

        public GroupsTabColorizer(Resources resources) {

            this.resources = resources;
        }

        @Override
        public int getIndicatorColor(int i) {
            // Without resources the indicator colour is -1 instead of the transparent colour.
            if (this.resources != null) {
                return this.resources.getColor(R.color.transparent);
            }
            return -1;
        }

        @Override
        public int getSelectedColorRes() {
            return R.color.EuroColorPrimary;
        }
    }
}
