/*
 * Serves as both the badge creator's navigation presenter and the host of its fragment. The
 * fragment reports part and colour changes here, and they are written into one working CustomBadge
 * that every tab presenter also receives. save passes that badge to onSave and then leaves the
 * screen. Navigation flags and kind checks come from PresenterDefaults.
 */
package com.solvenix.smoqgames24.badgecreator;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.function.Consumer;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

/**
 * The badge creator: edits a copy of the badge part by part and hands the result to the caller
 * when the player saves.
 */
public class BadgeCreatorController implements NavigationPresenter, BadgeCreatorFragment.BadgeCreatorHost {
    private final MainActivity activity;
    /**
     * Built from the given badge in the constructor; all tabs and edits act on this one instance,
     * and it is the object passed to onSave.
     */
    private final CustomBadge badge;
    private final Consumer<CustomBadge> onSave;

    public BadgeCreatorController(MainActivity activity, CustomBadge badge, Consumer<CustomBadge> onSave) {
        this.activity = activity;
        this.badge = new CustomBadge(badge);
        this.onSave = onSave;
    }

    @Override
    public CustomBadge getBadge() {
        return badge;
    }

    /**
     * Each call builds a new presenter for the tab index, sharing the same working badge and the
     * fragment's listener.
     */
    @Override
    public Fragment createTab(int partTypeIndex, BadgeCreatorFragment.PartChangeListener listener) {
        return new BadgeCreatorPresenter(activity, listener, partTypeIndex, badge).createFragment();
    }

    @Override
    public void onPartSelected(BadgePart badgePart, List<Integer> colors) {
        // Keeps the x, y, scale and flipped values of the part already placed for that part type,
        // so choosing another shape or symbol leaves its placement unchanged. The two-argument
        // constructor is used only when that type has no part yet.
        BadgePartOnMyBadge old = badge.badgePartsOnMyBadge.get(badgePart.badgePartType);
        BadgePartOnMyBadge part = old == null ? new BadgePartOnMyBadge(badgePart.name, colors)
                : new BadgePartOnMyBadge(badgePart.name, colors, old.x, old.y, old.scale, old.flipped);
        badge.badgePartsOnMyBadge.put(badgePart.badgePartType, part);
    }

    @Override
    public void onPartColorsChanged(BadgePartType partType, List<Integer> colors) {
        // Does nothing when no part of that type has been chosen yet. The list is stored as given,
        // not copied.
        BadgePartOnMyBadge part = badge.badgePartsOnMyBadge.get(partType);
        if (part != null) {
            part.colors = colors;
        }
    }

    @Override
    public void save() {
        // onSave runs before the fragment is popped, so the caller receives the badge while this
        // screen is still on the stack.
        onSave.accept(badge);
        activity.popFragment();
    }

    @Override
    public boolean consumesBack() {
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
    public Fragment createFragment() {
        return BadgeCreatorFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }
}
