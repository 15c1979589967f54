/*
 * Hosts the evolution levels screen for one evolution id, taking the definition from the shared
 * evolutions manager and the progress and chosen card from the evolution store. The constructor
 * resolves the stored card once. Picking a card writes it to the store and upgrading levels up the
 * store, so the screen reads its state from there. Navigation flags use the shared defaults.
 */
package app.evolution;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.evolutions.EvolutionsManager;

import app.selbetra.MyCardsProvider;
import app.selbetra.ResultCallback;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.BelveLinPresenter;
import app.pack.PackOverrides;
import app.pack.SquadManager;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.selbetra.FilterCriteria;

public class EvolutionLevelsPresenter implements EvolutionLevelsFragment.EvolutionLevelsHost, NavigationPresenter {

    /**
     * Set by the first onUpgrade, so later calls on this presenter do nothing.
     */
    private boolean finished = false;
    private MainActivity host;
    private int evolutionId;
    /**
     * Card tied to this evolution, or null until one is stored or picked; null makes the fragment
     * show the requirements.
     */
    private PackOverrides currentCard = null;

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

    public EvolutionLevelsPresenter(MainActivity activity, int evolutionId) {
        host = activity;
        this.evolutionId = evolutionId;

        // getEvolution also writes the stored progress onto the shared item, which is where the
        // fragment later reads it.
        EvolutionProgress p = getEvolution().progress;
        if (p != null && p.cardId != null) {
            currentCard = activity.getAppComponent().getGameEngine().findEntryById(p.cardId);
        }
    }

    @Override
    public Fragment createFragment() {
        return EvolutionLevelsFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter o) {
        return PresenterDefaults.isSameKind(this, o);
    }

    @Override
    public SquadManager getCollection() {
        return host.getAppComponent().getGameEngine();
    }

    @Override
    public PackOverrides getCard() {
        return currentCard;
    }

    @Override
    public void onEmptyCardClick() {

		MyCardsProvider packProvider = new MyCardsProvider(host);
		FilterCriteria filterCriteria = new FilterCriteria();

        // Holds the count values of entries to leave out of the picker.
        Set<Integer> excludedCards = new HashSet<>();
        List<PackOverrides> cards = host.getAppComponent().getGameEngine().getEntryList();
        EvolutionItem evolution = EvolutionsManager.sharedInstance.getItems().get(evolutionId);
        // Cards that fail this evolution's own checks are excluded.
        for (PackOverrides pack : cards) {
            if (!evolution.isEligible(pack)) {
                excludedCards.add(pack.count);
            }
        }
        Map<Integer, EvolutionProgress> preferences = new EvolutionDao(host).getAll();
        Map<Integer, EvolutionItem> evolutions = EvolutionsManager.sharedInstance.getItems();
        // Cards tied to any evolution that is not finished, including this one, are excluded too;
        // store entries for ids the manager does not list are skipped.
        for (Integer evolutionId : preferences.keySet()) {
            EvolutionProgress bunkerEntry = preferences.get(evolutionId);
            EvolutionItem evolutionItem = evolutions.get(evolutionId);
            if (evolutionItem != null && bunkerEntry.level < evolutionItem.levels.size()) {
                excludedCards.add(bunkerEntry.cardId);
            }
        }

        packProvider.setExcludedCards(excludedCards);
        packProvider.setShowOwnedOnly(false);
		// The callback ignores null; otherwise it stores the card for this evolution and sets its
		// flag. evolutionId here is the field, because the loop variable of the same name is out
		// of scope.
		packProvider.setSortWithListener(filterCriteria, new ResultCallback<PackOverrides>() {
			@Override
			public void accept(PackOverrides card) {
				if (card != null) {
					currentCard = card;
                    EvolutionDao preferences = new EvolutionDao(host);
                    preferences.insert(evolutionId, currentCard.count);
                    currentCard.setFlag(true);
				}
			}
		});

		host.navigateTo(packProvider);
    }

    @Override
    public void onUpgrade() {
        if (!finished) {
            finished = true;
            EvolutionDao preferences = new EvolutionDao(host);
            // Levels up the store, refreshes the team with the card, then opens the card's screen.
            preferences.levelUp(evolutionId);
            host.getAppComponent().refreshTeam(currentCard);
            host.navigateTo(new BelveLinPresenter(host, currentCard));
        }
    }

    @Override
    public int getLevel() {
        // Read from the store on each call, so it reflects any upgrade already saved.
        EvolutionDao preferences = new EvolutionDao(host);
        return preferences.getLevel(evolutionId);
    }

    @Override
    public EvolutionItem getEvolution() {
        // Expects the manager to list this id; the returned item is the shared instance, now
        // carrying fresh progress, which is null when nothing is stored.
        EvolutionItem evolutionItem = EvolutionsManager.sharedInstance.getItems().get(evolutionId);
        EvolutionDao preferences = new EvolutionDao(host);
        evolutionItem.progress = preferences.getAll().get(evolutionId);
        return evolutionItem;
    }

    @Override
    public String getTitle() {
        EvolutionItem evolutionItem = EvolutionsManager.sharedInstance.getItems().get(evolutionId);
        return host.getString(evolutionItem.titleResId);
    }

    @Override
    public List<EvolutionStep> getLevels() {
        EvolutionItem evolutionItem = EvolutionsManager.sharedInstance.getItems().get(evolutionId);
        return evolutionItem.levels;
    }
}
