/*
 * Acts as a navigation presenter that opens CardCollectionFragment with itself as the data source
 * and the filter given at construction. Navigation flags and kind comparison are delegated to
 * PresenterDefaults. Card data comes from the app component captured once in the constructor and
 * is read again on each call.
 */
package app.collection2;

import androidx.fragment.app.Fragment;

import app.cards.Card;
import app.cards.PlayerRecord;
import app.game.GameSession;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.PackOverrides;
import app.pack.SquadManager;
import app.util.Multiset;

import java.util.List;

public class CardProviderImpl implements NavigationPresenter, CardCollectionFragment.CardProvider {
    private MainActivity activity;
    /**
     * Handed unchanged to the fragment, which reads it in setupViews.
     */
    private CardCollectionFragment.CardFilter filter;
    private GameSession gameData;

    public CardProviderImpl(MainActivity activity, CardCollectionFragment.CardFilter filter) {
        this.activity = activity;
        this.filter = filter;
        this.gameData = activity.getAppComponent();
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
        return CardCollectionFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public SquadManager getRepository() {
        return gameData.getGameEngine();
    }

    @Override
    public String getSetName(Integer collectionId) {
        // Collection ids are looked up among the clubs, and the club title becomes the screen
        // title.
        return gameData.getClubs().getById(collectionId).title;
    }

    @Override
    public List<Card> getCards() {
        return gameData.getPlayerCollection().getAllCards();
    }

    /**
     * Counts each engine entry by its pack id, so two entries with the same id give that card a
     * count of 2, and cards with no entry count 0.
     */
    @Override
    public Multiset<Integer> getOwnedCounts() {
        Multiset<Integer> usedCards = new Multiset<>();
        List<PackOverrides> entries = gameData.getGameEngine().getEntryList();
        for (PackOverrides entry : entries) {
            usedCards.add(entry.pack.id);
        }
        return usedCards;
    }

    @Override
    public CardCollectionFragment.CardFilter getFilter() {
        return filter;
    }

    @Override
    public PlayerRecord getCardInfo(Integer setId) {
        // Set ids are resolved through the nations list, and the fragment localizes the record's
        // short name for the title.
        return gameData.getNations().getByNumber(setId);
    }
}
