/*
 * Opens LatestCardsFragment and serves as its data source, pulling the card list, the owned and
 * new id sets and the SquadManager from the activity's app component on each call. All navigation
 * behavior is delegated to PresenterDefaults.
 */
package app.pack;

import androidx.fragment.app.Fragment;

import app.cards.Card;
import app.game.MainActivity;
import app.game.PlayerSortComparator;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import com.solvenix.smoqgames24.gamemodel.CardType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class LatestCardsDataSource implements NavigationPresenter, LatestCardsFragment.LatestCardsSource {

    private MainActivity inventory;

    public LatestCardsDataSource(MainActivity inventory) {
        this.inventory = inventory;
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
        return LatestCardsFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public SquadManager getPresenter() {
        return inventory.getAppComponent().getGameEngine();
    }

    @Override
    public Set<Integer> getOwnedIds() {
        // Owned ids come from the market's reward-player id set.
        return inventory.getAppComponent().getMarket().getRewardPlayerIds();
    }

    @Override
    public List<Card> getCards() {
        List<Card> result = new ArrayList<>();
        List<Integer> officialIds = new ArrayList<>();
        for (Card card : inventory.getAppComponent().getPlayerCollection().getAllCards()) {
            // Keeps cards whose type is not MAD_READY and whose id lies in 622067..3000000
            // inclusive. Example: id 700000 is kept and id 500000 is dropped.
            if (card.cardType != CardType.MAD_READY && (
                    (card.id >= 622067 && card.id <= 3000000) || officialIds.contains(card.id)
            )) {
                result.add(card);
            }
        }
        // Builds a new list on each call, sorted by PlayerSortComparator.
        Collections.sort(result, new PlayerSortComparator());
        return result;
    }

    @Override
    public Set<Integer> getNewIds() {
        // New ids come from the reward codes collected from season objectives.
        return inventory.getAppComponent().getSeasonsObjectives().collectRewardCodes();
    }
}
