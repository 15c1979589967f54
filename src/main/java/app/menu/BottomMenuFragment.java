/*
 * Hosts a five-page ViewPager as a bottom menu in which each page, tap button and icon share one
 * index. Tapping a button or swiping both end in onPageSelected, which enlarges and fills the new
 * icon and restores the previous one. The nested adapter builds pages from the tab factories and
 * keeps weak references to the pages at indexes 0, 1 and 2. The getters return those pages, or
 * null while a page is not instantiated.
 */
package app.menu;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.smoqgames.belvelin24.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class BottomMenuFragment extends Fragment {
    /**
     * Weak references to live page fragments, set in instantiateItem and cleared in destroyItem;
     * they do not keep a page alive once the fragment manager drops it.
     */
    private WeakReference<OfflineMenuFragment> offlineMenuRef;
    private WeakReference<OnlineMenuFragment> onlineMenuRef;
    private WeakReference<PacksAndCardsMenuFragment> packsAndCardsMenuRef;
    /**
     * Page factories in pager order; the index of each entry must match its button, its icons and
     * the position checks in the adapter.
     */
    private List<FragmentFactory> tabs = new ArrayList<>();
    private ViewPager viewPager;
    /**
     * Index of the page whose icon is currently enlarged and filled; starts at 0 to match the
     * first icon's initial state in onViewCreated.
     */
    private int currentPosition=0;
    /**
     * Only switches the pager page; icon updates follow through the page change listener, so taps
     * and swipes share one path.
     */
    private void bindTabClick(View container, final int position){
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(position);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order here fixes pager positions: 0 packs and cards, 1 offline, 2 online, 3 main, 4
        // others; the adapter's weak-reference checks assume the first three.
        tabs.add(new FragmentFactory(PacksAndCardsMenuFragment.class));
        tabs.add(new FragmentFactory(OfflineMenuFragment.class));
        tabs.add(new FragmentFactory(OnlineMenuFragment.class));
        tabs.add(new FragmentFactory(MainMenuFragment.class));
        tabs.add(new FragmentFactory(OthersMenuFragment.class));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bottom_navigator_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        List<Integer> menuIconsUnfilledRes = Arrays.asList(
                R.drawable.menu_icon_1,
                R.drawable.menu_icon_2,
                R.drawable.menu_icon_3,
                R.drawable.menu_icon_4,
                R.drawable.menu_icon_5);


        List<Integer> menuIconsFilledRes = Arrays.asList(
                R.drawable.menu_icon_1_filled,
                R.drawable.menu_icon_2_filled,
                R.drawable.menu_icon_3_filled,
                R.drawable.menu_icon_4_filled,
                R.drawable.menu_icon_5_filled);

        viewPager = view.findViewById(R.id.viewpager);
        // getChildFragmentManager() supplies the fragment manager the adapter uses to create and restore page fragments.
        MenuPagerAdapter menuPagerAdapter = new MenuPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(menuPagerAdapter);



        final ImageView menuIcons1 = view.findViewById(R.id.menu_icon1);
        final ImageView menuIcons2 = view.findViewById(R.id.menu_icon2);
        final ImageView menuIcons3 = view.findViewById(R.id.menu_icon3);
        final ImageView menuIcons4 = view.findViewById(R.id.menu_icon4);
        final ImageView menuIcons5 = view.findViewById(R.id.menu_icon5);

        // The page change listener is added only below, so page 0's icon is put into the selected
        // look by hand, matching currentPosition 0.
        menuIcons1.setScaleX(1.15f);
        menuIcons1.setScaleY(1.15f);
        // Set the selected icon initially
        menuIcons1.setImageResource(menuIconsFilledRes.get(0));


        List<View> menuButtons = Arrays.asList(
                view.findViewById(R.id.button1),
                view.findViewById(R.id.button2),
                view.findViewById(R.id.button3),
                view.findViewById(R.id.button4),
                view.findViewById(R.id.button5)
        );

       List<ImageView> menuIcons = Arrays.asList(
                menuIcons1,
                menuIcons2,
                menuIcons3,
                menuIcons4,
                menuIcons5
        );

        // Binds button i to page i; the loop bound comes from the icon list, so the button list
        // must hold at least as many entries.
        for(int i=0;i<menuIcons.size();i++){
            final View buttonView = menuButtons.get(i);
            bindTabClick(buttonView,i);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            // Example: tapping button 3 at start calls setCurrentItem(2); icon 3 grows from 1.0 to
            // 1.15 scale over 200 ms and gets its filled drawable, icon 1 (currentPosition 0)
            // shrinks back and gets its unfilled drawable, then currentPosition becomes 2.
            @Override
            public void onPageSelected(int position) {
                // Enlarge and fill the selected icon
                ImageView selectedMenuIcon= menuIcons.get(position);
                ObjectAnimator scaleDown = ObjectAnimator.ofPropertyValuesHolder(
                        selectedMenuIcon,
                        PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.15f),
                        PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.15f));
                scaleDown.setDuration(200);
                scaleDown.start();
                selectedMenuIcon.setImageResource(menuIconsFilledRes.get(position));


                // Reset previous icon
                if(currentPosition !=-1) {
                    ImageView previousMenuIcon = menuIcons.get(currentPosition);

                    ObjectAnimator scaleUp = ObjectAnimator.ofPropertyValuesHolder(
                            previousMenuIcon,
                            PropertyValuesHolder.ofFloat("scaleX", 1.15f, 1.00f),
                            PropertyValuesHolder.ofFloat("scaleY", 1.15f, 1.00f));
                    scaleUp.setDuration(200);
                    scaleUp.start();
                    previousMenuIcon.setImageResource(menuIconsUnfilledRes.get(currentPosition));

                }
                currentPosition = position;
            }
        });


    }

    /**
     * Returns null when the offline page has not been instantiated, has been destroyed, or its
     * fragment has been garbage collected.
     */
    public OfflineMenuFragment getOfflineMenu() {
        return offlineMenuRef != null ? offlineMenuRef.get() : null;
    }

    public OnlineMenuFragment getOnlineMenu() {
        return onlineMenuRef != null ? onlineMenuRef.get() : null;
    }

    public PacksAndCardsMenuFragment getPacksAndCardsMenu() {
        return packsAndCardsMenuRef != null ? packsAndCardsMenuRef.get() : null;
    }

    class MenuPagerAdapter extends FragmentPagerAdapter {

        MenuPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Drops the stored reference for the page being destroyed before the base class detaches
         * it, so the getters return null rather than a detached fragment.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (position == 0 && packsAndCardsMenuRef != null) {
                packsAndCardsMenuRef = null;
            }
            if (position == 1 && offlineMenuRef != null) {
                offlineMenuRef = null;
            }
            if (position == 2 && onlineMenuRef != null) {
                onlineMenuRef = null;
            }
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab title
            return null;
        }

        /**
         * References are captured here rather than in getItem because the base class may return a
         * fragment it already holds under its tag without calling getItem; the instanceof checks
         * skip assignment if the tab order stops matching.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object fragment = super.instantiateItem(container, position);

            if (position == 0 && fragment instanceof PacksAndCardsMenuFragment) {
                packsAndCardsMenuRef = new WeakReference<PacksAndCardsMenuFragment>((PacksAndCardsMenuFragment) fragment);
            }

            if (position == 1 && fragment instanceof OfflineMenuFragment) {
                offlineMenuRef = new WeakReference<OfflineMenuFragment>((OfflineMenuFragment) fragment);
            }

            if (position == 2 && fragment instanceof OnlineMenuFragment) {
                onlineMenuRef = new WeakReference<OnlineMenuFragment>((OnlineMenuFragment) fragment);
            }

            return fragment;
        }

        /**
         * Called by the base class only when no fragment exists yet for this position; returns
         * what the factory at that index creates.
         */
        @Override
        public Fragment getItem(int position) {
            return tabs.get(position).createFragment();
        }
    }

}
