/*
 * Presents one pack-result screen: createFragment returns a ShowPackFragment bound to this
 * presenter, and the fragment calls back through SquadView for the shared SquadManager, the
 * lineup, flags and actions. Removals and value sums go to the manager, selling adds coins through
 * the host activity, and navigation replaces or pops screens on it. The screen kind given at
 * construction decides where openPackDetail leads and lets canSell return true only outside
 * MY_PACKS.
 */
package app.pack;

import app.lineup.Item;

import androidx.fragment.app.Fragment;

import app.selbetra.MyCardsProvider;
import app.cases.CaseRow;
import app.game.GameSession;
import app.game.MainActivity;
import app.game.RewardType;
import app.lighting.LightingRoundStore;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import com.solvenix.smoqgames24.lighting.LightingRoundPresenter;

import java.util.List;

import starter.StarterBadgeProvider;

public class SquadPresenter implements NavigationPresenter, SquadView {

    private final SquadManager manager;

    /**
     * Only changed through setLoading; the fragment reads it through isLoading.
     */
    private boolean loading;

    private GameSession context;
    private MainActivity fragmentHost;
    private Item lineup;
	private CardCollection cardRef;
	private boolean filtered;
	private boolean sellEnabled;
	private PackScreenKind slotType;

    public SquadPresenter(MainActivity mainActivity, PackScreenKind slot, Item lineup, CardCollection cardRef,
                          boolean sellEnabled, boolean filtered) {
		this.cardRef = cardRef;

		this.slotType = slot;
        this.lineup = lineup;
		this.sellEnabled = sellEnabled;
		this.filtered = filtered;
		fragmentHost = mainActivity;
        context = mainActivity.getAppComponent();
        manager = mainActivity.getAppComponent().getGameEngine();
    }

	/**
	 * Reads the count of the pack this screen shows; canSell compares coins against it.
	 */
	private int getSlotCount() {
		return cardRef.getCount();
	}

	/**
	 * Returns the id of the first stored case whose caseCode equals the pack code, or null when
	 * none matches; the pack code must be non-null since equals is called on it.
	 */
	public static Integer findSlotIdForCard(MainActivity mainActivity, CardCollection cardPack) {
		for (CaseRow slot : mainActivity.getAppComponent().getStore().loadCases()) {
			if (cardPack.code.equals(slot.caseCode)) {
				return slot.id;
			}
		}
		return null;
	}

	/**
	 * Acts only while a lightning round is running: it then bumps the stored counter for that
	 * round and pack code and returns true. openPackDetail opens the lightning-round detail only
	 * on true.
	 */
	public static boolean lightUpCard(MainActivity mainActivity, CardCollection cardPack) {
		//lighting round logic
		if (LightingRoundPresenter.currentRound != null) {
			LightingRoundStore lightingRoundStore = new LightingRoundStore(mainActivity);
			lightingRoundStore.increment(LightingRoundPresenter.currentRound.roundId, cardPack.code);
			return true;
		}
		return false;
	}

	@Override
    public boolean consumesBack() {
        // Returns true when a fragment was popped, so the back press is taken here; otherwise
        // false leaves it to the host.
        if (fragmentHost.getSupportFragmentManager().popBackStackImmediate()) return true;
        return false;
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
        return false;
    }

    @Override
    public Fragment createFragment() {
        ShowPackFragment fragment = new ShowPackFragment();
        fragment.setPresenter(this);
        return fragment;
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

	@Override
    public SquadManager getManager() {
        return manager;
    }

	@Override
	public void openPackShop() {
		fragmentHost.resetAndNavigateTo(new MyCardsProvider(fragmentHost));
	}

	/**
	 * Card-backed items are removed as entries by their key; any other item is treated as a club
	 * slot and deleted from the store.
	 */
	@Override
	public void removeOrUnlock(CardItem squadEntry) {
		if (squadEntry.hasCard()) {
            manager.removeCard(squadEntry.team);
		} else {
            manager.unlockPack(squadEntry.itemSlot);
		}
	}

	@Override
	public boolean isFull() {
        // Reports full once the manager holds 200000 or more entries.
        return manager.size() >= 200000;
	}

	@Override
	public boolean isLoading() {
		return loading;
	}

	@Override
	public int sumValues(List<CardItem> entries) {
        return manager.sumValues(entries);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public boolean isSortedByValue() {
        // Returns the sellEnabled flag passed at construction.
        return sellEnabled;
    }

    @Override
    public void goBack() {
        fragmentHost.popFragment();
    }

    @Override
    public void openSquadPicker() {
        openCardDetail(cardRef);
    }

    /**
     * Always false on MY_PACKS screens; elsewhere true when the player's coins are below the pack
     * count, so 50 coins against a count of 100 gives true.
     */
    @Override
    public boolean canSell() {

        if (slotType == PackScreenKind.MY_PACKS) {
            return false;
        }
        return fragmentHost.getCoins() < getSlotCount();
    }
 
    @Override
    public void openFilters() {
		fragmentHost.replaceScreen(new StarterBadgeProvider(fragmentHost));
    }

    @Override
    public void openCardDetail(CardCollection cardPack) {
        // Uses the five-argument BelveLinPresenter constructor, unlike openPackDetail, with no
        // slot id.
        fragmentHost.replaceScreen(new BelveLinPresenter(fragmentHost, cardPack, null, false, true));
    }

    /**
     * SHOP opens the detail with no slot id; LIGHTNING_ROUND opens it only after lightUpCard
     * recorded the open; MY_PACKS opens it only when a stored case matches the pack, passing that
     * case's id. Other kinds do nothing.
     */
    @Override
    public void openPackDetail() {
        if (slotType == PackScreenKind.SHOP) {
            fragmentHost.replaceScreen(new BelveLinPresenter(fragmentHost, cardRef, null, false));
        } else if (slotType == PackScreenKind.LIGHTNING_ROUND) {
            if (lightUpCard(fragmentHost, cardRef)) {
                fragmentHost.replaceScreen(new BelveLinPresenter(fragmentHost, cardRef, null, true));
            }
        } else if (slotType == PackScreenKind.MY_PACKS) {
			Integer slotId = findSlotIdForCard(fragmentHost, cardRef);
			if (slotId != null) {
		        fragmentHost.replaceScreen(new BelveLinPresenter(fragmentHost, cardRef, slotId, false));
			}
		}
    }

	@Override
	public boolean isFiltered() {
		return filtered;
	}

	@Override
	public void sellCard(int cardValue) {
        // The sale value is credited as a QUICK_SELL reward.
        fragmentHost.addCoinsWithReward(cardValue, RewardType.QUICK_SELL);
    }

    @Override
    public Item getLineup() {
        return lineup;
    }
}
