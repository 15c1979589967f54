/*
 * Kit editor screen with a preview of the kit, a row of up to five tab buttons over a ViewPager of
 * part picker pages, a background color button and a reset button. The host must be set through
 * newInstance before onCreate, which asks it for the pages and gives them a KitChangeListener.
 * Edits from the pages come back through that listener to applyKitPartChange or
 * updateKitPartColors, which change the kit map, repaint the preview and call host.saveKit. The
 * static bind methods render any CustomKit with a badge into a kit view and work without the
 * fragment.
 */
package app.kit;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solvenix.smoqgames24.badgecreator.CustomBadge;
import com.solvenix.smoqgames24.kitcreator.CustomKit;
import com.solvenix.smoqgames24.kitcreator.KitPartOnMyKit;
import com.solvenix.smoqgames24.kitcreator.KitPartType;
import com.smoqgames.belvelin24.R;

import app.badge.BadgeFactory;
import app.selbetra.ClubDataProvider;
import app.dialog.Dialog2;
import app.game.BaseFragment;
import app.game.MainActivity;
import app.store.ui.FragmentProvider;
import app.util.ResourceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomKitFragment extends BaseFragment {
    private KitFragmentHost host;
    private ViewPager pager;
    private CustomKit kit;
    private ViewGroup kitView;
    private ViewGroup tabLayout;
    private List<ImageView> menuIcons;
    private List<TextView> menuTexts;
    /**
     * Stays empty when no host is set at onCreate, which leaves the pager with no pages.
     */
    private List<FragmentProvider> pages = new ArrayList<FragmentProvider>();
    private ViewGroup resetButton;
    private KitPagerAdapter pagerAdapter;
    private View colorsMenuIcon;
    /**
     * Index of the tab shown as selected; updateTabSelection reads it as the previous tab, so it
     * is changed only after that call.
     */
    private int currentTab = 0;

    private void bindTabClickListener(ViewGroup tab, final int index) {
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem(index);
            }
        });
    }

    /**
     * Removes the image from every view of the part type, so a part missing from a kit leaves
     * nothing drawn behind.
     */
    public static void clearKitParts(KitPartType t, ViewGroup rootView) {
        for (int i = 0; i < t.getViewsIds().size(); i++) {
            ImageView imageView =
                    (ImageView) rootView.findViewById(t.getViewsIds().get(i));
            imageView.setImageResource(0);
        }
    }

    public interface KitChangeListener {
        void onKitPartColorsChanged(KitPartType type, List<Integer> colors);

        void onKitPartChanged(KitPartOption kitPartOption, List<Integer> defaultColors);

        int getBackgroundColor();
    }


    public interface KitFragmentHost {
        List<FragmentProvider> createPages(KitChangeListener kitChangeListener);

        int getTabCount();

        int getMenuIconRes(int i);

        int getSelectedIconRes(int i);

        String getTabTitle(int i);

        CustomKit getKit();

        int getInitialTab();

        void setCurrentTab(int i);

        void saveKit();

        CustomKit resetKit();

        CustomBadge getBadge();
    }

    /**
     * Marks the tab at position as selected with its selected icon and unselects the tab at
     * currentTab. It does not restore the old tab's normal icon; onPageSelected does that
     * afterwards.
     */
    private void updateTabSelection(int position, List<Integer> buttonIds) {

        ViewGroup selectedTab = (ViewGroup) tabLayout.findViewById(buttonIds.get(position));
        selectedTab.setSelected(true);
        menuIcons.get(position).setImageResource(host.getSelectedIconRes(position));
        if (currentTab != position) {
            ViewGroup unselectedTab = (ViewGroup) tabLayout.findViewById(buttonIds.get(currentTab));
            unselectedTab.setSelected(false);
        }
    }

    /**
     * Paints all kit parts into kitView, then sets the badge view from the drawable id through
     * ResourceHelper.getHerbDrawable.
     */
    public static void bindKitWithBadgeImage(CustomKit kit, ViewGroup kitView, Activity activity, int badgeDrawable) {
        applyKit(kit, kitView);

        ResourceHelper resourceHelper = new ResourceHelper(activity);
        ImageView badge_view =
                (ImageView) kitView.findViewById(R.id.badge);
        badge_view.setImageDrawable(resourceHelper.getHerbDrawable(badgeDrawable));
    }

    /**
     * Paints the kit and shows the clan badge container, which BadgeFactory.renderBadge fills from
     * the badge.
     */
    public static void bindKitWithClanBadge(CustomKit kit, ViewGroup kitView, Activity activity, CustomBadge clanBadge) {
        applyKit(kit, kitView);

        ViewGroup clanBadgeView =
                (ViewGroup) kitView.findViewById(R.id.clan_badge);
        clanBadgeView.setVisibility(View.VISIBLE);

        BadgeFactory.renderBadge(clanBadge, clanBadgeView);
    }

    /**
     * Sets each image of the option into the view at the same index of its part type's view ids
     * and tints it with the color at that index. Images past the end of the color list are
     * skipped: with three images and two colors, the third image is set but gets no color filter.
     * The part type must have at least as many view ids as the option has images.
     */
    public static void applyKitPartColors(KitPartOption kitPart, List<Integer> colors, ViewGroup rootView) {
        for (int i = 0; i < kitPart.imageIds.size(); i++) {
            ImageView imageView =
                    (ImageView) rootView.findViewById(kitPart.partType.getViewsIds().get(i));
            imageView.setImageResource(kitPart.imageIds.get(i));
            if (i < colors.size()) {
                imageView.setColorFilter(colors.get(i));
            }
        }
    }

    private static void applyKit(CustomKit kit, ViewGroup kitView) {
        // Every part type is visited, so types missing from the kit's map are cleared instead of
        // keeping what an earlier kit drew.
        for (KitPartType t : KitPartType.values()) {
            if (kit.kitPartsOnMyKit.keySet().contains(t)) {
                applyKitPartColors(kit.kitPartsOnMyKit.get(t).getKitPart(), kit.kitPartsOnMyKit.get(t).colors, kitView);
            } else {
                clearKitParts(t, kitView);
            }
        }
    }

    /**
     * Looks up the player's badge by the id stored in progress and renders the kit with that
     * badge's image.
     */
    public static void bindKitWithDefaultBadge(CustomKit kit, ViewGroup kitView, MainActivity activity) {
        int herbId = ClubDataProvider.findBadgeById(activity, activity.getProgress().getBadge()).id;
        bindKitWithBadgeImage(kit, kitView, activity, herbId);
    }

    public static void bindKitOrClanBadge(CustomKit kit, ViewGroup kitView, MainActivity hostActivity, CustomBadge badge) {
        // A null badge falls back to the player's own badge; otherwise the clan badge is drawn.
        if (badge == null) {
            bindKitWithDefaultBadge(kit, kitView, hostActivity);
        } else {
            bindKitWithClanBadge(kit, kitView, hostActivity, badge);
        }
    }

    public static CustomKitFragment newInstance(KitFragmentHost host) {
        CustomKitFragment fragment = new CustomKitFragment();
        fragment.host = host;

        return fragment;
    }

    /**
     * Pages come from the outer fragment's FragmentProvider list. Each fragment created here is
     * kept in a map by position so notifyTabColorChanged can reach it, and a later getItem for the
     * same position replaces the entry.
     */
    class KitPagerAdapter extends FragmentStatePagerAdapter {
        private Map<Integer, Fragment> pages = new HashMap<Integer, Fragment>();

        KitPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return CustomKitFragment.this.pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = CustomKitFragment.this.pages.get(position).getFragment();
            pages.put(position, fragment);
            return fragment;
        }

        public Collection<Fragment> getFragments() {
            return pages.values();
        }
    }

    /**
     * Sends the color to every created page; pages still held in the map but no longer added are
     * skipped.
     */
    private void notifyTabColorChanged(int color) {
        Collection<Fragment> fragments = pagerAdapter.getFragments();
        for (Fragment f : fragments) {
            if (f.isAdded()) {
                ((ColorPickerFragment) f).updateSelection(color);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (host != null) {
            pages = host.createPages(new KitChangeListener() {
                @Override
                public int getBackgroundColor() {
                    // Reads the kit field, which setupViews assigns, so it needs setupViews to
                    // have run and the kit to hold a BACKGROUND entry.
                    return kit.kitPartsOnMyKit.get(KitPartType.BACKGROUND).colors.get(0);
                }

                @Override
                public void onKitPartColorsChanged(KitPartType type, List<Integer> colors) {
                    updateKitPartColors(type, colors);
                }

                @Override
                public void onKitPartChanged(KitPartOption kitPartOption, List<Integer> colors) {
                    applyKitPartChange(kitPartOption, colors);
                }
            });
        }
    }

    public void applyKitPartChange(KitPartOption kitPartOption, List<Integer> colors) {
        // Replaces the whole entry for the option's part type with the option's label and the
        // given colors, so any earlier part of that type is dropped before the preview is
        // repainted and saved.
        kit.kitPartsOnMyKit.put(kitPartOption.partType, new KitPartOnMyKit(kitPartOption.label, colors));
        ViewGroup rootView = (ViewGroup) CustomKitFragment.this.rootView.findViewById(R.id.kit);

        applyKitPartColors(kitPartOption, colors, rootView);

        host.saveKit();
    }

    public void updateKitPartColors(KitPartType type, List<Integer> colors) {
        // Only recolors: images stay as they are. When the kit has no entry for the type, nothing
        // happens, not even a save. The given list becomes the entry's colors as it is.
        KitPartOnMyKit kitPartOnMyKit = kit.kitPartsOnMyKit.get(type);

        if (kitPartOnMyKit != null) {
            KitPartOption kitPart = kitPartOnMyKit.getKitPart();
            kit.kitPartsOnMyKit.get(type).colors = colors;
            ViewGroup rootView = (ViewGroup) this.rootView.findViewById(R.id.kit);
            for (int i = 0; i < kitPart.imageIds.size(); i++) {
                ImageView imageView =
                        (ImageView) rootView.findViewById(kitPart.partType.getViewsIds().get(i));
                if (i < colors.size()) {
                    imageView.setColorFilter(colors.get(i));
                }
            }
            host.saveKit();
        }
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_custom_kit,
                container, false);
    }

    @Override
    protected void setupViews() {
        kit = host.getKit();

        kitView = (ViewGroup) rootView.findViewById(R.id.kit);
        pager = (ViewPager) rootView.findViewById(R.id.viewpager);
        colorsMenuIcon = rootView.findViewById(R.id.colors_menu_icon);
        resetButton = (ViewGroup) rootView.findViewById(R.id.reset);

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset first returns the background icon and every added page to white, then
                // swaps in the host's reset kit.
                notifyTabColorChanged(Color.WHITE);

                colorsMenuIcon.setBackgroundColor(Color.WHITE);
                // the reset kit keeps the stored id of the current one
                int savedKitId = kit.id;
                kit = host.resetKit();
                kit.id = savedKitId;

                // bindKitOrClanBadge repaints every part type and clears any part the reset kit
                // lacks, before the kit is saved under the restored id.
                bindKitOrClanBadge(kit, kitView, (MainActivity) hostActivity, host.getBadge());
                host.saveKit();
            }
        });

        bindKitOrClanBadge(kit, kitView, (MainActivity) hostActivity, host.getBadge());

        // The background icon starts from the kit's first BACKGROUND color, so the kit must hold a
        // BACKGROUND entry with at least one color.
        colorsMenuIcon.setBackgroundColor(
                kit.kitPartsOnMyKit.get(KitPartType.BACKGROUND).colors.get(0));

        colorsMenuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(new Dialog2.DialogContentFactory() {
                    @Override
                    public View createContent(ViewGroup container, final Dialog2 dialog) {
                        ViewGroup contentView = (ViewGroup) hostActivity.getLayoutInflater().inflate(
                                R.layout.dialog_choose_color, container, false);
                        final GridView gridView = (GridView) contentView.findViewById(R.id.gridview);
                        gridView.setNumColumns(7);
                        final ColorPickerAdapter adapter = new ColorPickerAdapter(hostActivity,
                                layoutInflater,
                                gridView);
                        gridView.setAdapter(adapter);
                        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                int color = (Integer) adapter.getItem(position);
                                colorsMenuIcon.setBackgroundColor(color);

                                // The first BACKGROUND view is tinted directly so the preview
                                // changes even when the kit has no BACKGROUND entry, in which case
                                // updateKitPartColors does nothing.
                                ImageView imageView = (ImageView) rootView.findViewById(KitPartType.BACKGROUND.getViewsIds().get(0));
                                imageView.setColorFilter(color);

                                dialog.dismiss();
                                // Stores a one-element list as the background colors, then passes
                                // the color on to the pages.
                                updateKitPartColors(KitPartType.BACKGROUND, Arrays.asList(color));
                                notifyTabColorChanged(color);
                            }
                        });
                        return contentView;
                    }
                });
            }
        });

        tabLayout = (ViewGroup) rootView.findViewById(R.id.tab_layout);
        final List<Integer> buttonIds = Arrays.asList(R.id.button1, R.id.button2, R.id.button3, R.id.button4,
                R.id.button5);
        int tabCount = host.getTabCount();
        // Five tab buttons exist, and those at or past the host's tab count are hidden; for
        // example, a count of 3 hides buttons 4 and 5.
        for (int i = 0; i < buttonIds.size(); i++) {
            if (tabCount <= i) {
                tabLayout.findViewById(buttonIds.get(i)).setVisibility(View.GONE);
            }
        }

        TextView text1 = (TextView) rootView.findViewById(R.id.text1);
        TextView text2 = (TextView) rootView.findViewById(R.id.text2);
        TextView text3 = (TextView) rootView.findViewById(R.id.text3);
        TextView text4 = (TextView) rootView.findViewById(R.id.text4);
        TextView text5 = (TextView) rootView.findViewById(R.id.text5);

        ImageView menuIcon1 = (ImageView) rootView.findViewById(R.id.menu_icon1);
        ImageView menuIcon2 = (ImageView) rootView.findViewById(R.id.menu_icon2);
        ImageView menuIcon3 = (ImageView) rootView.findViewById(R.id.menu_icon3);
        ImageView menuIcon4 = (ImageView) rootView.findViewById(R.id.menu_icon4);
        ImageView menuIcon5 = (ImageView) rootView.findViewById(R.id.menu_icon5);

        // These lists are indexed by tab number, so getTabCount must not exceed five.
        menuIcons = Arrays.asList(menuIcon1, menuIcon2, menuIcon3, menuIcon4, menuIcon5);
        menuTexts = Arrays.asList(text1, text2, text3, text4, text5);

        pagerAdapter = new KitPagerAdapter(getChildFragmentManager());
        pager.setAdapter(pagerAdapter);

        final int initialTab = host.getInitialTab();
        currentTab = initialTab;
        // Set without animation before the page listener is added, so onPageSelected does not fire
        // for it; the updateTabSelection call below marks the initial tab instead.
        pager.setCurrentItem(initialTab, false);

        for (int i = 0; i < tabCount; i++) {
            bindTabClickListener((ViewGroup) tabLayout.findViewById(buttonIds.get(i)), i);
            menuTexts.get(i).setText(host.getTabTitle(i));
            menuIcons.get(i).setImageResource(host.getMenuIconRes(i));
        }
        updateTabSelection(initialTab, buttonIds);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int position) {
                updateTabSelection(position, buttonIds);

                // Restores the normal icon of the tab selected before; this must happen before
                // currentTab is overwritten.
                if (currentTab != -1 && currentTab != position) {
                    menuIcons.get(currentTab).setImageResource(host.getMenuIconRes(currentTab));
                }

                currentTab = position;
                host.setCurrentTab(position);
            }
        });
    }
}
