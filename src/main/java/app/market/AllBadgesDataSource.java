/*
 * Supplies the badge picker with its list and its selection behaviour. It acts as the navigation
 * presenter that creates an AllBadgesFragment bound to itself, then answers that fragment's
 * requests for badges and selections. Badges come from the host's club list minus any excluded
 * ids, sorted with BadgeSorter. Callers set exclusions and enable selection before the fragment
 * calls back; a selection hands the badge to the stored callback and then pops the fragment off
 * the host.
 */
package app.market;

import androidx.fragment.app.Fragment;

import app.selbetra.ResultCallback;
import app.cards.ClubTier;
import app.game.BadgeSorter;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AllBadgesDataSource implements NavigationPresenter, AllBadgesFragment.BadgeSource {
    private boolean selectionEnabled = false;
    /**
     * Starts empty, so every club is listed. setExcludedIds stores the caller's set itself, so
     * later changes to that set affect the next getBadges call.
     */
    private Set<Integer> excludedIds = new HashSet<Integer>();
    private MainActivity host;
    private ResultCallback<ClubTier> selectionCallback;

    public AllBadgesDataSource(MainActivity host) {
        this.host = host;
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
        return AllBadgesFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter existing) {
        return PresenterDefaults.isSameKind(this, existing);
    }

    public void setExcludedIds(Set<Integer> excludedIds) {
        this.excludedIds = excludedIds;
    }

    /**
     * Once enabled, selection stays on for the life of this object, because nothing here sets the
     * flag back to false.
     */
    public void enableSelection(ResultCallback<ClubTier> card) {
        this.selectionEnabled = true;
        this.selectionCallback = card;
    }

    @Override
    public List<ClubTier> getBadges() {
        List<ClubTier> result = new ArrayList<>();

        for (ClubTier club : this.host.getAppComponent().getClubs().getItems()) {
            if (!this.excludedIds.contains(club.id)) {
                result.add(club);
            }
        }

        Collections.sort(result, new BadgeSorter());
        return result;
    }

    @Override
    public boolean canSelect() {
        return this.selectionEnabled;
    }

    @Override
    public void select(ClubTier card) {
        if (this.selectionCallback != null) {
            this.selectionCallback.accept(card);
        }
        // The fragment is popped even when no callback was set, so once selection is enabled any
        // tap closes the picker.
        host.popFragment();
    }
}
