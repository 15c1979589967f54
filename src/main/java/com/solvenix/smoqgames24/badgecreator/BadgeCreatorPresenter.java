/*
 * Backs one tab of the badge editor for a single part type. It takes the part type from an ordinal
 * and reads the current part and colours from the badge's part map. It creates the
 * BadgePartTabFragment wired back to itself and passes the fragment's part and colour choices on
 * to the PartChangeListener. Its navigation flags all come from PresenterDefaults.
 */
package com.solvenix.smoqgames24.badgecreator;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import java.util.List;
import java.util.Map;

public class BadgeCreatorPresenter implements BadgePartTabFragment.BadgePartTabHost, NavigationPresenter {

    private MainActivity context;
    private BadgeCreatorFragment.PartChangeListener listener;
    private BadgePartType partType;
    private CustomBadge badge;

    private BadgePart selectedPart;

    public BadgeCreatorPresenter(MainActivity context, BadgeCreatorFragment.PartChangeListener listener, int arg, CustomBadge badge) {
        this.context = context;
        this.listener = listener;

        // arg is an ordinal into BadgePartType.values(), so 0 picks the first declared constant; a
        // value outside the range throws ArrayIndexOutOfBoundsException.
        this.partType = BadgePartType.values()[arg];

        this.badge = badge;
        // The badge map must already hold an entry for this part type, or get returns null and
        // this line throws a NullPointerException.
        this.selectedPart = badge.badgePartsOnMyBadge.get(partType).getBadgePart();
    }

    @Override
    public Fragment createFragment() {
        BadgePartTabFragment fragment = new BadgePartTabFragment();
        // The fragment reads this field in setupViews, so it has to be set before the fragment is
        // shown.
        fragment.presenter = this;
        return fragment;
    }

    @Override
    public int getColorCount() {
        // The part grid's adapter takes this as its primary colour, the tint behind pattern parts.
        return listener.getPrimaryColor();
    }

    @Override
    public List<Integer> getSelectedColors() {
        return getColorsForType(partType);
    }

    /**
     * Returns the entry's own colour list, not a copy, so colour picks the fragment writes into it
     * change the badge entry directly. It returns null when the type has no entry, and the
     * fragment then builds grey defaults.
     */
    private List<Integer> getColorsForType(BadgePartType partType) {
        Map<BadgePartType,BadgePartOnMyBadge> map = badge.badgePartsOnMyBadge;
        if (map.containsKey(partType)) {
            return map.get(partType).colors;
        } else {
            return null;
        }
    }

    @Override
    public void onColorsChanged(BadgePartType partType, List<Integer> colors) {
        listener.onPartColorsChanged(partType, colors);
    }

    @Override
    public void onPartSelected(BadgePart badgePart, List<Integer> colors) {
        // This must be stored before the listener call, because the fragment calls getSelectedPart
        // right afterwards to rebuild its colour slots for the new part.
        this.selectedPart = badgePart;
        this.listener.onPartSelected(badgePart, colors);
    }

    @Override
    public List<BadgePart> getFilteredParts(BadgePartType partType) {
        return CustomBadgeDao.getFilteredBadgeParts(partType);
    }

    @Override
    public BadgePartType getPartType() {
        return partType;
    }

    @Override
    public BadgePart getSelectedPart() {
        return selectedPart;
    }

    @Override
    public boolean consumesBack() {
        // This and the next three flags, plus isSameKind, use the shared navigation defaults with
        // no tab-specific changes.
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean hidesMainTopBar() {
        return PresenterDefaults.hidesMainTopBar(this);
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
}
