/*
 * Hosts a ViewPager whose pages a TabsHost creates on demand. setupViews builds a
 * FragmentStatePagerAdapter on the child fragment manager, attaches it, and then moves to the
 * host's initial tab. The adapter asks the host for the tab count and, for each page, fetches that
 * index's callback and passes it to createPage.
 */
package app.lanlera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.smoqgames.belvelin24.R;

import app.cards.Card;
import app.game.BaseFragment;

public class TabsFragment extends BaseFragment {

    public interface TabsHost {

        int getTabCount();

        int getInitialTab();

        Card getPageCallbacks(int index);

        Fragment createPage(int tabIndex, Card callback);

    }

    /**
     * Set only by newInstance; setupViews and the adapter use it without a null check.
     */
    protected TabsHost host;
    private ViewPager pager;

    public static TabsFragment newInstance(TabsHost host) {
        TabsFragment tabsFragment = new TabsFragment();
        tabsFragment.host = host;
        return tabsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewGroup createRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return (ViewGroup) layoutInflater.inflate(R.layout.fragment_logos_tabs, viewGroup, false);
    }

    @Override
    protected void setupViews() {
        pager = (ViewPager) rootView.findViewById(R.id.viewpager);
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        TabsAdapter adapter = new TabsAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        // Set after the adapter is attached, since the pager needs a page count before it can take
        // an index.
        pager.setCurrentItem(host.getInitialTab());
    }


    class TabsAdapter extends FragmentStatePagerAdapter {

        public TabsAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return host.getTabCount();
        }

        @Override
        public Fragment getItem(int i) {
            // The host decides per index which page gets a callback; SeasonTabPage gives one only
            // to its selected tab.
            return host.createPage(i, host.getPageCallbacks(i));
        }

    }

}
