/*
 * Serves the badges page: it builds the fragment for navigation and answers its data calls from
 * the session's squad manager. getBadges sorts the club list, can keep only repeated badges, then
 * filters by a text query. searchCards reuses getBadges for its suggestions. The duplicates flag
 * lives here, so it survives fragment re-creation while this presenter lives. Navigation flags all
 * come from PresenterDefaults.
 */
package app.pack;

import androidx.fragment.app.Fragment;

import app.cards.ChallengeIndex;
import app.cards.ClubTier;
import app.game.GameSession;
import app.game.MainActivity;
import app.game.SquadEntryComparator;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BadgesPresenterImpl implements NavigationPresenter, BadgesFragment.BadgesPresenter {
    private MainActivity activity;
    private BadgesFragment.SortOrder sortOrder;
    private GameSession collection;
    private boolean duplicatesOnly;

    public BadgesPresenterImpl(MainActivity activity, BadgesFragment.SortOrder sortOrder) {
        this.activity = activity;
        this.sortOrder = sortOrder;
        this.collection = activity.getAppComponent();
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
        return BadgesFragment.newInstance(this, sortOrder);
    }

    @Override
    public boolean isSameKind(NavigationPresenter l) {
        return PresenterDefaults.isSameKind(this, l);
    }

    @Override
    public ChallengeIndex getCollection() {
        return collection.getLeagues();
    }

    @Override
    public List<ItemSlot> getBadges(String query) {
        List<ItemSlot> clubs = getCards().getClubList();
        // Sorts the list returned by getClubList in place before filtering, so the first copy of
        // each badge is the one dropped by the duplicates pass.
        Collections.sort(clubs, new SquadEntryComparator());
        List<ItemSlot> result = new ArrayList<>();

        // Keeps every slot whose ClubTier was already seen, relying on ClubTier's equals and
        // hashCode. For items A, A, B, A the result is the second and third A.
        if (duplicatesOnly) {
            Set<ClubTier> items = new HashSet<>();
            List<ItemSlot> duplicates = new ArrayList<>();
            for (ItemSlot club : clubs) {
                if (!items.add(club.item)) {
                    duplicates.add(club);
                }
            }
            clubs = duplicates;
        }

        for (ItemSlot slot : clubs) {
            // A null or empty query keeps every slot.
            if (query != null && !query.isEmpty()) {
                // Caches the lowercase, accent-stripped title in item.code on first use. The query
                // is only lowercased, so a query with accents may match nothing.
                if (slot.item.code == null) {
                    slot.item.code = StringUtils.removeAccents(slot.item.title.toLowerCase());
                }
                if (!slot.item.code.contains(query.toLowerCase())) {
                    continue;
                }
            }
            result.add(slot);
        }
        return result;
    }

    @Override
    public boolean isDuplicatesOnly() {
        return duplicatesOnly;
    }

    /**
     * One ClubTier per slot, so a badge held twice appears twice.
     */
    @Override
    public List<ClubTier> searchCards(String query) {
        List<ClubTier> items = new ArrayList<>();
        List<ItemSlot> badges = getBadges(query);
        for (ItemSlot badge : badges) {
            items.add(badge.item);
        }
        return items;
    }

    @Override
    public void toggleDuplicates() {
        duplicatesOnly = !duplicatesOnly;
    }

    public SquadManager getCards() {
        return collection.getGameEngine();
    }
}
