/*
 * Lists the SBC entries of one sub-type, or the child entries of one selected entry, and sends
 * taps to squad setup or to a nested picker. Saved list state sits in a static map shared by all
 * instances and keyed by sub-type and selected entry. filterSbcs records the search text and
 * applies the sub-type, text and toggle filters; claimAll flips that toggle. Completion is read
 * from the database prefs, while startSbc writes through the activity's progress object.
 */
package app.sbc;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.draft.SquadSetupPage;
import app.game.MainActivity;
import app.game.PlayerPrefs;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.util.StringUtils;

import com.solvenix.smoqgames24.sbc.SBCSubType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SbcSlotPickerModel implements NavigationPresenter, SbcListFragment.SbcListHost {
    /**
     * Because the map is static and private, and nothing here removes entries, state saved by one
     * picker is returned to any later picker with the same key.
     */
    private static Map<String, Parcelable> sharedParcelables = new HashMap<>();
    private MainActivity activity;
    private SBCSubType subType;
    /**
     * Null for a top-level sub-type list; non-null when listing the children of one entry.
     */
    private SbcBuildResult slotItem;
    private String filterText;
    private boolean showOnlyUnselected;

    public SbcSlotPickerModel(MainActivity activity, SBCSubType subType, SbcBuildResult slotItem) {
        this.activity = activity;
        this.subType = subType;
        this.slotItem = slotItem;
        this.filterText = "";
    }

    @Override
    public Fragment createFragment() {
        return SbcListFragment.newInstance(this);
    }


    private List<SbcBuildResult> filterBySubType(List<SbcBuildResult> allSbcs, SBCSubType subType) {
        List<SbcBuildResult> result = new java.util.ArrayList<>();
        for (SbcBuildResult squad : allSbcs) {
            if (squad.subType == subType) {
                result.add(squad);
            }
        }
        return result;
    }


    private String buildKey(SBCSubType type, SbcBuildResult slot) {
        // For a slot with id s1 the key is the sub-type name plus "_s1"; with no slot the key ends
        // in a bare underscore, so every top-level list of one sub-type shares a single key.
        return type.name() + "_" + (slot != null ? slot.id : "");
    }

    @Override
    public void saveState(Parcelable p) {
        sharedParcelables.put(buildKey(subType, slotItem), p);
    }

    @Override
    public Parcelable restoreState() {
        return sharedParcelables.get(buildKey(subType, slotItem));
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
    public boolean isSameKind(NavigationPresenter other) {
        if (other instanceof SbcSlotPickerModel model) {
            // Two pickers are the same kind only when both sub-type and selected entry match.
            return StringUtils.equalsSafe(model.subType, subType) && StringUtils.equalsSafe(model.slotItem, slotItem);
        }
        return false;
    }

    @Override
    public String getTitle() {

        // A child list takes its parent's display name as title; a top-level list uses the
        // sub-type's string resource.
        if (slotItem != null) {
            return SbcHelper.getDisplayName(activity, slotItem);
        }
        return activity.getString(subType.getResId());
    }


    @Override
    public List<SbcBuildResult> filterSbcs(String filter) {
        // Stored before any branch, so getSearchText returns the latest filter even for child
        // lists, where the filter is not applied.
        this.filterText = filter;

        SbcService sbcService = activity.getAppComponent().getMarket();
        // A child list returns every challenge of the selected entry, ignoring the search text,
        // sub-type and toggle.
        if (slotItem != null) {
            return new java.util.ArrayList<>(sbcService.getChallengesOf(slotItem).values());
        }

        List<SbcBuildResult> eventSbcs = new java.util.ArrayList<>(sbcService.getChallengesOf(null).values());
        List<SbcBuildResult> filteredSbcs = filterBySubType(eventSbcs, subType);


        if (filter == null || filter.isEmpty()) {

            // With no text, the toggle keeps uncompleted entries plus hidden ones, even if they
            // are completed.
            if (!showOnlyUnselected) {
                return filteredSbcs;
            }
            List<SbcBuildResult> result = new java.util.ArrayList<>();
            for (SbcBuildResult sbc : filteredSbcs) {
                if (!isCompleted(sbc.id) || sbc.hidden) {
                    result.add(sbc);
                }
            }
            return result;
        }

        List<SbcBuildResult> result = new java.util.ArrayList<>();
        for (SbcBuildResult sbc : filteredSbcs) {
            String displayName = SbcHelper.getDisplayName(activity, sbc);
            // Case-insensitive substring match on the display name: "gold" matches a name
            // containing "Gold".
            if (!displayName.toLowerCase().contains(filter.toLowerCase())) {
                continue;
            }
            // In this branch a completed entry is dropped even when it is hidden, unlike in the
            // empty-filter branch.
            if (showOnlyUnselected && isCompleted(sbc.id)) {
                continue;
            }
            result.add(sbc);
        }
        return result;
    }

    @Override
    public boolean isCompleted(String sbcId) {
        return activity.getAppComponent().getDatabase().hasSbc(sbcId);
    }

    @Override
    public void onSbcTapped(SbcBuildResult sbc) {
        activity.navigateTo(new SquadSetupPage(activity, sbc, slotItem));
    }

    @Override
    public void showSquadPicker(SbcBuildResult sbc) {
        activity.navigateTo(new SbcSlotPickerModel(activity, subType, sbc));
    }

    @Override
    public void startSbc(SbcBuildResult sbc, ViewGroup convertView, Fragment fragment) {
        // The result is opened first. A non-optional entry is then marked in progress; an optional
        // one with children instead has each child's mark removed, and an optional one without
        // children changes nothing.
        SbcHelper.openResult(sbc, activity, true);
        if (!sbc.optional) {
            activity.getProgress().markSbc(sbc.id);
        } else if (sbc.subResults != null && !sbc.subResults.isEmpty()) {
            for (SbcBuildResult sub : sbc.subResults.values()) {
                activity.getProgress().removeSbc(sub.id);
            }
        }
    }

    @Override
    public void restartSbc(SbcBuildResult sbc) {
        PlayerPrefs playerPrefs = activity.getAppComponent().getDatabase();
        // Removes the entry's id, then each child's id, from the same prefs that isCompleted
        // queries.
        playerPrefs.removeSbc(sbc.id);
        if (sbc.subResults != null) {
            for (SbcBuildResult slot : sbc.subResults.values()) {
                playerPrefs.removeSbc(slot.id);
            }
        }
    }

    @Override
    public boolean isAllClaimed() {
        return showOnlyUnselected;
    }

    @Override
    public void claimAll() {
        // Only flips the toggle; the list changes on the next filterSbcs call.
        showOnlyUnselected = !showOnlyUnselected;
    }

    @Override
    public String getSearchText() {
        return filterText;
    }

    @Override
    public SbcBuildResult getFeatured() {
        return slotItem;
    }

}
