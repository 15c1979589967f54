/*
 * Forms the top of the skill screen: it binds the player's stats, shows the skill-point balance
 * and lays out six tabs in a ViewPager, one SkillTreeFragment per bonus type in tabOrder. It must
 * be created with newInstance, so that host is set before setupViews runs. The pager adapter
 * creates each tab's fragment when it is needed, taking its category from SkillTreeRegistry and
 * its tree number from the bonus type. refresh and setSkillPoints let the host update the header
 * after a purchase.
 */
package app.ixrilio;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solvenix.smoqgames24.proPlayer.ProPlayerBonusType;
import com.solvenix.smoqgames24.proPlayer.ProPlayerFragment;
import com.solvenix.smoqgames24.view.SlidingTabLinearLayout;
import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.tabs.TabColorizer;
import app.tabs.TabInfo;

import java.util.ArrayList;
import java.util.List;

public class SkillTreeTabsFragment extends BaseFragment {

    private SkillTreeFragment.SkillTreeHost host;
    private ViewPager pager;
    /**
     * Sets the tab order from left to right; pager position i maps to tabOrder[i].
     */
    ProPlayerBonusType[] tabOrder = new ProPlayerBonusType[]{
            ProPlayerBonusType.PAC_DIV,
            ProPlayerBonusType.SHO_HAN,
            ProPlayerBonusType.PAS_KIC,
            ProPlayerBonusType.DRI_REF,
            ProPlayerBonusType.DEF_SPE,
            ProPlayerBonusType.PHY_POS
    };

    private SlidingTabLinearLayout tabStrip;

    private List<TabInfo> tabs;
    TextView skillPointsView;


    public static SkillTreeTabsFragment newInstance(SkillTreeFragment.SkillTreeHost host) {
        SkillTreeTabsFragment fragment = new SkillTreeTabsFragment();
        fragment.host = host;

        return fragment;
    }

    public SkillTreeTabsFragment() {
        tabs = new ArrayList<>();
    }


    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_skill_tree_tabs, container, false);
    }

    @Override
    protected void setupViews() {
        ProPlayerFragment.bindPlayerStats(hostActivity, rootView, host.getPlayer(), hostActivity);
        skillPointsView = rootView.findViewById(R.id.skill_points);
        // setSkillPoints writes into skillPointsView, so the lookup has to come first.
        setSkillPoints(String.valueOf(host.getSkillPoints()));
        // The list is cleared so that a rebuilt view does not double the tabs.
        tabs.clear();

        // Adds six titles, one per tabOrder entry, using the goalkeeper short names when the
        // player is a goalkeeper.
        for (int i = 0; i < 6; i++) {
            tabs.add(new TabInfo(hostActivity.getString(host.getPlayer().isGoalkeeper() ? tabOrder[i].getShortNameIdGk() : tabOrder[i].getShortNameId()), SkillTreeFragment.class, this));
        }
        pager = (ViewPager) rootView.findViewById(R.id.viewpager);
        pager.setAdapter(new TreePagerAdapter(getChildFragmentManager()));

        tabStrip = (SlidingTabLinearLayout) rootView.findViewById(R.id.sliding_tabs);
        tabStrip.setDistributeEvenly(true);
        tabStrip.setViewPager(pager);
        tabStrip.setCustomTabColorizer(new SkillTabColorizer(getResources()));

    }

    public void refresh() {
        ProPlayerFragment.bindPlayerStats(hostActivity, rootView, host.getPlayer(), hostActivity);
    }

    public void setSkillPoints(String score) {
        this.skillPointsView.setText(score);
    }

    class TreePagerAdapter extends FragmentStatePagerAdapter {

        TreePagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public int getCount() {
            // The count comes from tabs, which has one entry per tabOrder slot.
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is made on each call, because FragmentStatePagerAdapter may destroy
            // and rebuild pages as the user swipes.
            SkillTreeFragment fragment = new SkillTreeFragment();
            SkillCategory skillCategory = SkillTreeRegistry.getSkillTree(tabOrder[position], host.getPlayer().isGoalkeeper());

            fragment.initialize(host, skillCategory, tabOrder[position].getNum());

            return fragment;
        }
    }

    public class SkillTabColorizer implements TabColorizer {
        private Resources resources;

        public SkillTabColorizer(Resources resources) {
            this.resources = resources;
        }

        @Override
        public int getSelectedColorRes() {
            return R.color.sliding_tab_selected;
        }

        @Override
        public int getIndicatorColor(int position) {
            // Every tab gets the same transparent indicator color; without resources, -1 is
            // returned instead.
            if (resources != null) {
                return resources.getColor(R.color.transparent);
            }

            return -1;
        }

    }

}
