/*
 * Base fragment for a ViewPager2 of up to five pages with a row of tab buttons, all driven by a
 * TabProvider. onCreate takes the page list from the provider. setupViews hides the unused
 * buttons, labels and adds icons to the used ones, opens the provider's initial tab, and keeps the
 * buttons and pager in step. A button tap moves the pager. Every page change marks its button
 * selected, swaps icons between their selected and normal resources, tells the provider, then
 * calls the onPageSelected hook. Subclasses supply a layout holding the pager, tab row and
 * numbered button, text and icon views.
 */
package app.store.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.game.BaseFragment;

import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class TabbedFragment extends BaseFragment {

    private ViewGroup tabLayout;

    /**
     * Replaced by the provider's list in onCreate when a provider is set; the pager adapter reads
     * it for the page count and the page fragments.
     */
    protected List<FragmentProvider> items = new ArrayList<>();
    private ViewPager2 viewPager;
    /**
     * updateTabSelection reads this as the previously selected tab, so it is changed only after
     * that call.
     */
    private int currentTab = 0;
    /**
     * Must be set before the fragment is created, since onCreate and setupViews read it.
     */
    public TabProvider provider;

    private List<TextView> labelViews;
    private List<ImageView> iconViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (provider != null)
            items = provider.getItems();
    }

    @Override
    protected void setupViews() {
        viewPager = rootView.findViewById(R.id.viewpager);
        tabLayout = rootView.findViewById(R.id.tab_layout);

        List<Integer> btns = Arrays.asList(R.id.button1,
                R.id.button2,R.id.button3,R.id.button4,
                R.id.button5);

        // The value from getCurrentTab is used as the number of tabs and must be at most five:
        // with 3, the fourth and fifth buttons are hidden and only the first three get labels,
        // icons and clicks below.
        int tabsCount = provider.getCurrentTab();

        // hide the buttons beyond the number of tabs
        for (int i = 0; i < btns.size(); i++) {
            if (tabsCount <= i)
                if (tabLayout.findViewById(btns.get(i)) != null)
                    tabLayout.findViewById(btns.get(i)).setVisibility(View.GONE);
        }

        TextView t1 = rootView.findViewById(R.id.text1);
        TextView t2 = rootView.findViewById(R.id.text2);
        TextView t3 = rootView.findViewById(R.id.text3);
        TextView t4 = rootView.findViewById(R.id.text4);
        TextView t5 = rootView.findViewById(R.id.text5);

        iconViews = Arrays.asList( rootView.findViewById(R.id.menu_icon1),
                rootView.findViewById(R.id.menu_icon2),
                rootView.findViewById(R.id.menu_icon3),
                rootView.findViewById(R.id.menu_icon4),
                rootView.findViewById(R.id.menu_icon5));
        labelViews = Arrays.asList(t1, t2, t3, t4, t5);

        viewPager.setAdapter(createAdapter());

        int selectedTab = provider.getInitialTab();
        // Setting currentTab first means updateTabSelection below finds it equal to the position
        // and unselects no other button.
        currentTab = selectedTab;
        // false jumps straight to the initial page without a scroll animation.
        viewPager.setCurrentItem(currentTab, false);

        for (int i = 0; i < tabsCount; i++) {
            ViewGroup l = tabLayout.findViewById(btns.get(i));
            bindTabClick(l, i);
            labelViews.get(i).setText(provider.getTabLabel(i));
            iconViews.get(i).setImageResource(provider.getIconRes(i));
        }

        updateTabSelection(currentTab, btns);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateTabSelection(position, btns);
                // The icons are handled in two steps. updateTabSelection has already given the new
                // tab its selected icon and cleared the old button, and this line returns the old
                // tab's icon to normal. Going from tab 0 to 2, button 2 is selected with its
                // selected icon, button 0 is unselected with its normal icon, and then currentTab
                // becomes 2.
                if (currentTab != -1 && currentTab != position)
                    iconViews.get(currentTab).setImageResource(provider.getIconRes(currentTab));
                currentTab = position;
                provider.onTabSelected(position);
                TabbedFragment.this.onPageSelected(position);
            }
        });
    }

    /**
     * The parameter is one tab button, not the tab row field of the same name; the click only
     * moves the pager, and the page-change callback does the rest.
     */
    private void bindTabClick(ViewGroup tabLayout, int position) {
        tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(position);
            }
        });
    }

    /**
     * Empty hook that subclasses override to react after the provider has been told of a page
     * change.
     */
    protected void onPageSelected(int position) {
    }

    /**
     * position indexes the five-entry button and icon lists, so it must be below five.
     */
    private void updateTabSelection(int position, List<Integer> btns) {
        ViewGroup l = tabLayout.findViewById(btns.get(position));
        l.setSelected(true);
        iconViews.get(position).setImageResource(provider.getSelectedIconRes(position));
        if (currentTab != position) {
            ViewGroup l2 = tabLayout.findViewById(btns.get((currentTab)));
            l2.setSelected(false);
        }
    }

    /**
     * Subclasses can override this to supply a different pager adapter.
     */
    protected RecyclerView.Adapter createAdapter() {
        return new TabPagerAdapter(this);
    }

    public interface TabProvider {
        List<FragmentProvider> getItems();

        String getTabLabel(int tab);

        int getIconRes(int tab);

        int getSelectedIconRes(int tab);

        int getCurrentTab();

        int getInitialTab();

        void onTabSelected(int tab);
    }

    /**
     * An inner class so it reads the enclosing fragment's items list; FragmentStateAdapter keeps
     * the page fragments under this fragment's child fragment manager.
     */
    class TabPagerAdapter extends FragmentStateAdapter {

        public TabPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public Fragment createFragment(int position) {
            // A presenter-backed entry builds a new fragment on every call, while a
            // fragment-backed entry returns the same instance.
            FragmentProvider p = items.get(position);
            return p.getFragment();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
