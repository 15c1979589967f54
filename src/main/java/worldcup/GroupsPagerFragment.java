/*
 * Pages through eight group tabs, A to H, each showing one GroupFragment. newInstance stores the
 * shared host and background resource; onCreate builds the tab titles; setupViews attaches a
 * TabsAdapter to the pager, links the sliding tabs to it and jumps to the host's start page. The
 * page count follows the tab list, so tab titles and pages stay in step.
 */
package worldcup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.tabs.TabInfo;

import com.solvenix.smoqgames24.view.SlidingTabLinearLayout;
import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;

import app.trade.ResourceColorProvider;

import java.util.ArrayList;
import java.util.List;

public class GroupsPagerFragment extends BaseFragment {
    private List<TabInfo> tabs = new ArrayList();
    private SlidingTabLinearLayout slidingTabs;
    private GroupFragment.GroupHost host;
    private ViewPager pager;
    private int backgroundResId;

    /**
     * Creates a fresh GroupFragment when the pager asks for a position, with that position as the
     * group index, so tab C at position 2 shows group 2, titled C.
     */
    class TabsAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        TabsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return GroupsPagerFragment.this.tabs.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            GroupFragment sf = new GroupFragment();
            sf.init(GroupsPagerFragment.this.host, position);
            return sf;
        }

        @Override
        public int getCount() {
            return GroupsPagerFragment.this.tabs.size();
        }
    }

    public static Fragment newInstance(GroupFragment.GroupHost host, int resId) {
        GroupsPagerFragment pagerFragment = new GroupsPagerFragment();
        pagerFragment.host = host;
        pagerFragment.backgroundResId = resId;
        return pagerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Eight tabs lettered from 'A' by incrementing the char: A, B, through H.
        char c = 'A';
        for (int i = 0; i < 8; i++) {
            this.tabs.add(new TabInfo(String.valueOf(c), GroupFragment.class, this));
            c = (char) (c + 1);
        }
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_wc_groups_tabs, container, false);
    }

    @Override
    protected void setupViews() {
        this.pager = (ViewPager) this.rootView.findViewById(R.id.viewpager);
        this.pager.setAdapter(new TabsAdapter(getChildFragmentManager()));
        this.slidingTabs = (SlidingTabLinearLayout) this.rootView.findViewById(R.id.sliding_tabs);
        this.slidingTabs.setDistributeEvenly(true);
        this.slidingTabs.setViewPager(this.pager);
        this.slidingTabs.setCustomTabColorizer(new ResourceColorProvider(getResources()));
        // The start page is set after the adapter and tabs are attached, so the pager has pages to
        // select.
        this.pager.setCurrentItem(this.host.getStartPage());
        this.rootView.setBackgroundResource(this.backgroundResId);
    }
}
