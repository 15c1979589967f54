/*
 * Builds the collection overview menu: six grid entries, each with an owned-or-completed count, a
 * total and an action that navigates to that collection section. getPacks asks getProgress for
 * every count. getProgress tallies card types, leagues, nations, ratings and summaries from the
 * game engine, then calls fillStats for the distinct badge and card counts. The presenter methods
 * hand the menu to the navigation layer: createFragment builds the grid with this object as its
 * PackHost, and the rest defer to PresenterDefaults.
 */
package app.collection2;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.CardItem;
import app.pack.CardSummary;
import app.pack.CardTypeStats;
import app.pack.ItemSlot;
import app.pack.PackSummary;
import app.pack.PlayerStats;
import app.pack.SlotCounter;
import app.pack.SquadManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CollectionMenu implements NavigationPresenter, PackGridFragment.PackHost {

    private MainActivity activity;
    private Parcelable savedState;

    public CollectionMenu(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Fills only the badge and card fields of the given stats. The owned figures count distinct
     * keys and the totals come from the full club and card catalogs, so the pair reads as owned
     * out of total.
     */
    public static void fillStats(MainActivity activity, CollectionStats stats) {
        SquadManager squadManager = activity.getAppComponent().getGameEngine();

        {
            //badges
            Set<String> badgeSet = new HashSet<>();
            for (ItemSlot itemSlot : squadManager.getClubList()) {
                badgeSet.add(itemSlot.item.code);
            }
            // The set drops duplicates, so three slots that hold the same badge code count as one
            // owned badge.
            stats.ownedBadges = badgeSet.size();
            stats.totalBadges = activity.getAppComponent().getClubs().getItems().size();
        }

        {
            //card
            Set<Integer> cardSet = new HashSet<>();
            for (CardItem cardItem : squadManager.getEntries()) {
                cardSet.add(cardItem.card.id);
            }
            // Card ids are deduplicated the same way, so repeat copies of one card do not raise
            // the owned count above the number of distinct cards.
            stats.ownedCards = cardSet.size();
            stats.totalCards = activity.getAppComponent().getPlayerCollection().getCardCount();
        }
    }

    private void openCardTypes() {
        openSection(PackGridFragment.CollectionMode.CARDTYPES);
    }

    private void openLeagues() {
        openSection(PackGridFragment.CollectionMode.LEAGUES);
    }

    private void openNations() {
        openSection(PackGridFragment.CollectionMode.NATIONS);
    }

    private void openOveralls() {
        openSection(PackGridFragment.CollectionMode.OVERALLS);
    }

    /**
     * Cards and badges open their own providers; every other entry goes through openSection with a
     * grid mode.
     */
    public void openCards() {
        activity.navigateTo(new CardProviderImpl(this.activity, new CardCollectionFragment.CardFilter()));
    }

    public void openBadges() {
        activity.navigateTo(new BadgeProviderImpl(activity));
    }

    /**
     * The four private open methods differ only in the mode they pass here, so adding a section
     * type means a new mode and a new wrapper.
     */
    public void openSection(PackGridFragment.CollectionMode section) {
        activity.navigateTo(new CollectionSource(activity, section, null));
    }

    /**
     * The presenter flags and the kind check all defer to PresenterDefaults, so this menu behaves
     * like any presenter that does not override them.
     */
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
        return PackGridFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public void saveState(Parcelable state) {
        // Keeps the grid's parcelable state on the presenter.
        this.savedState = state;
    }

    public void onPageSelected(int position) {
    }

    /**
     * The menu keeps no completed count of its own; the grid shows it.
     */
    @Override
    public void setCompleted(int completed) {
    }

    @Override
    public List<PackEntry> getPacks() {
        // The list order is the order the grid shows, and each entry's action is a method
        // reference back into this menu.
        List<PackEntry> entries = new ArrayList<>();
        CollectionStats progress = getProgress();
        entries.add(new PackEntry(R.drawable.collection_cards, R.string.cards, progress.ownedCards, progress.totalCards, this::openCards));
        entries.add(new PackEntry(R.drawable.rating, R.string.rating, progress.completedRatings, progress.totalRatings, this::openOveralls));
        entries.add(new PackEntry(R.drawable.card_types, R.string.card_types, progress.completedCardTypes, progress.totalCardTypes, this::openCardTypes));
        entries.add(new PackEntry(R.drawable.sbc_league, R.string.leagues, progress.completedLeagues, progress.totalLeagues, this::openLeagues));
        // The nations entry passes 0 as its image: the grid shows flags for it.
        entries.add(new PackEntry(0, R.string.nations, progress.completedNations, progress.totalNations, this::openNations));
        entries.add(new PackEntry(R.drawable.badges, R.string.badges, progress.ownedBadges, progress.totalBadges, this::openBadges));
        return entries;
    }

    @Override
    public CollectionStats getProgress() {
        // Every category below starts from a new CollectionStats, so no counts carry over between
        // calls.
        CollectionStats stats = new CollectionStats();
        SquadManager squadManager = activity.getAppComponent().getGameEngine();

        {//cardTypes
            stats.completedCardTypes = 0;
            stats.totalCardTypes = 0;
            // Card types with nothing owned are left out of both counts. For example, types with
            // count/owned of 5/5, 5/2 and 3/0 give 1 completed out of 2.
            for (CardTypeStats cardTypeStats : squadManager.getCardTypeStats()) {
                if (cardTypeStats.ownedCount != 0) {
                    stats.completedCardTypes += cardTypeStats.count == cardTypeStats.ownedCount ? 1 : 0;
                    ++stats.totalCardTypes;
                }
            }
        }

        {//leagues
            stats.completedLeagues = 0;
            stats.totalLeagues = 0;
            // A league is complete when its slots equal its count; every league counts toward the
            // total whether or not any are owned.
            for (SlotCounter slotCounter : squadManager.getClubChemistry()) {
                stats.completedLeagues += (slotCounter.slots == slotCounter.count) ? 1 : 0;
                ++stats.totalLeagues;
            }
        }

        {//nations
            stats.completedNations = 0;
            stats.totalNations = 0;
            for (CardSummary cardSummary : squadManager.getNationStats()) {
                // A nation is complete when its level equals its count, and every nation adds one
                // to the total.
                stats.completedNations += cardSummary.level == cardSummary.count ? 1 : 0;
                ++stats.totalNations;
            }
        }

        // Sets the badge and card fields, which no other block here writes.
        fillStats(activity, stats);

        {//rating
            // A rating entry is complete when its unique and duplicates values are equal. These
            // sums start from whatever CollectionStats holds by default, since this method does
            // not reset them.
            for (PlayerStats playerStats : activity.getAppComponent().getGameEngine().getCountryStats()) {
                stats.completedRatings += playerStats.unique == playerStats.duplicates ? 1 : 0;
                ++stats.totalRatings;
            }
        }

        // Position summaries are tallied into completedSummaries and totalSummaries the same way,
        // complete when count equals cards.
        for (PackSummary packSummary : activity.getAppComponent().getGameEngine().getPositionStats(this.activity)) {
            stats.completedSummaries += packSummary.count == packSummary.cards ? 1 : 0;
            ++stats.totalSummaries;
        }

        return stats;
    }

}
