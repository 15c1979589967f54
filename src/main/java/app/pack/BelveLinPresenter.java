/*
 * Drives a pack-opening screen. createFragment picks a PickFragment for player-pick packs and a
 * WalkoutFragment otherwise, and that fragment calls back through the PackView methods to pay for
 * and draw a pack, sell cards and show the result. A pack comes from one of three sources: a saved
 * pack named by packId, which is deleted from the store when opened; a shop pack paid for with
 * coins; or a lightning-round or reward-video pack, flagged at construction. getScreenKind folds
 * these flags into one PackScreenKind. The fragment that createFragment returns is remembered and
 * drives the back-button and top-bar decisions.
 */
package app.pack;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.cards.Card;
import app.selbetra.MyCardsProvider;
import app.cases.CaseRow;
import app.game.AchievementManager;
import app.game.GameSession;
import app.game.MainActivity;
import app.game.MultiSellFragment;
import app.game.PlayerPrefs;
import app.game.RewardType;
import app.lineup.Item;
import app.lighting.LightingRoundStore;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.objectives.ObjectiveEvents;
import app.pick.PickFragment;

import com.solvenix.smoqgames24.lighting.LightingRoundPack;
import com.solvenix.smoqgames24.lighting.LightingRoundPresenter;
import com.smoqgames.belvelin24.R;

import java.util.Collections;
import java.util.List;

public class BelveLinPresenter implements NavigationPresenter, PackView {
    /**
     * Null when the presenter is built from a Card alone.
     */
    private CardCollection packType;
    /**
     * Id of a saved pack in the store; when it is non-null the pack costs nothing here, and
     * opening it deletes that case instead of charging coins.
     */
    private Integer packId;
    private boolean lightning;
    private boolean rewardVideo;
    private boolean enabled = true;
    /**
     * Reported by isPaused and copied into the SquadPresenter built in showResult.
     */
    private boolean loading = false;
    /**
     * Set by createFragment and read by consumesBack and hidesChevronTopBar; null until the first
     * createFragment call.
     */
    private Fragment fragment;
    private final PlayerPrefs inventory;
    private final SquadManager cardsSource;
    /**
     * Set only by the PackOverrides constructor, so getOverrides returns null for every other
     * constructor.
     */
    private PackOverrides overrides;

    /**
     * Leaves packType and packId null and both flags false, so getScreenKind yields SHOP and
     * createFragment takes the WalkoutFragment branch.
     */
    public BelveLinPresenter(MainActivity hostActivity, Card card) {
        this.selectedCard = card;
        this.host = hostActivity;
        inventory = hostActivity.getProgress();
        this.profile = hostActivity.getAppComponent();
        cardsSource = hostActivity.getAppComponent().getGameEngine();
    }

    public BelveLinPresenter(MainActivity hostActivity, CardCollection packType, Integer id, boolean lightningRound) {
        // Defaults fromRewardVideo to false.
        this(hostActivity, packType, id, lightningRound, false);
    }

    public BelveLinPresenter(MainActivity hostActivity, CardCollection packType, Integer id, boolean lightningRound, boolean fromRewardVideo) {
        this.packType = packType;
        this.packId = id;
        this.lightning = lightningRound;
        this.rewardVideo = fromRewardVideo;
        this.host = hostActivity;
        inventory = hostActivity.getProgress();
        this.profile = hostActivity.getAppComponent();
        cardsSource = hostActivity.getAppComponent().getGameEngine();
    }


    public BelveLinPresenter(MainActivity hostActivity, PackOverrides packType) {
        // Passes packType.pack as the selected card, so the PackOverrides argument must be
        // non-null and the walkout path is used.
        this(hostActivity, packType.pack);
        this.overrides = packType;
    }

    /**
     * Sets the enabled state read by isEnabled.
     */
    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public void setLoading(boolean value) {
        this.loading = value;
    }


    @Override
    public boolean consumesBack() {
        // hidesChevronTopBar is true only while a WalkoutFragment is shown with no selected card;
        // in that case back is swallowed and a toast asks the user to tap the card.
        if (hidesChevronTopBar()){
            Toast.makeText(host, host.getString(R.string.click_on_the_card), Toast.LENGTH_SHORT).show();
            return true;
        }else if (fragment != null && fragment instanceof WalkoutFragment){
            if (host.showInterstitialIfDue()){
                return true;
            }
        }
        // A fragment that implements PackPanel blocks back until it reports itself dismissable.
        if (fragment != null && fragment instanceof PackPanel){
            return !((PackPanel) fragment).isDismissable();
        }
        return false;
    }

    @Override
    public boolean hidesMainTopBar() {
        return PresenterDefaults.hidesMainTopBar(this);
    }

    @Override
    public boolean hidesChevronTopBar() {
        // Example: with selectedCard null and a WalkoutFragment current this gives true; any
        // non-null selectedCard gives false whatever the fragment is.
        return selectedCard != null ? false : (fragment != null && fragment instanceof WalkoutFragment);
    }

    @Override
    public boolean isRestorable() {
        return false;
    }

    @Override
    public Fragment createFragment() {
        Fragment result;
        // selectedCard is tested first, so packType, which the Card constructor leaves null, is
        // never dereferenced on that path.
        if (selectedCard != null || packType.style != PickMode.PLAYER_PICK) {
            result = createFragment2();
        } else {
            PickFragment pickFragment = new PickFragment();
            pickFragment.setPresenter(this);
            result = pickFragment;
        }
        // Stored so the back and top-bar logic can tell which fragment is on screen.
        this.fragment = result;
        return result;
    }

    private Fragment createFragment2() {
        WalkoutFragment fragment = new WalkoutFragment();
        fragment.setPackOpener(this);
        return fragment;
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    private MainActivity host;
    private Card selectedCard;
    private GameSession profile;

    @Override
    public void refresh() {
        // Resets navigation to a fresh MyCardsProvider screen.
        MyCardsProvider myCardsProvider = new MyCardsProvider(host);
        this.host.resetAndNavigateTo(myCardsProvider);
    }

    @Override
    public PackOverrides getOverrides() {
        return overrides;
    }

    @Override
    public boolean isReady() {
        return cardsSource.size() >= 200000;
    }

    @Override
    public boolean isPaused() {
        return loading;
    }

    @Override
    public boolean canAfford(int value) {
        return cardsSource.isUnlocked(value);
    }

    @Override
    public Card getCard() {
        return selectedCard;
    }

    @Override
    public void goBack() {
        host.popFragment();
    }

    @Override
    public PackScreenKind getScreenKind() {
        // The flags are checked in priority order. Example: lightning true with packId 5 gives
        // LIGHTNING_ROUND, and SHOP results only when no flag is set and packId is null.
        return rewardVideo ? PackScreenKind.REWARD_VIDEO :
                lightning ? PackScreenKind.LIGHTNING_ROUND :
                packId != null ?
                PackScreenKind.MY_PACKS :
                        PackScreenKind.SHOP;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public CardCollection getPackType() {
        return packType;
    }

    @Override
    public void openPack() {
        // A saved pack is consumed by deleting its case; a shop pack charges its full count as a
        // negative coin reward.
        if (packId != null) {
            profile.getStore().deleteCase(packId);
        } else {
            host.addCoinsWithReward(-packType.getCount(),RewardType.PACK_BUY);
        }
    }

    @Override
    public int getCardIndex(Card id) {
        return cardsSource.addCardEntry(id, true);
    }

    @Override
    public void showResult(Item item) {
        // Example: packId 7 with both flags false gives false; any shop, lightning or reward-video
        // opening gives true.
        boolean quickResult = (packId == null) || lightning || rewardVideo;

        PackScreenKind screenKind = getScreenKind();
        // hasCardsLeft is evaluated once here and handed to the new screen as a fixed value, along
        // with the current loading state.
        SquadPresenter presenter = new SquadPresenter(host, screenKind, item, packType, hasCardsLeft(), quickResult);
        presenter.setLoading(loading);
        host.replaceScreen(presenter);
    }

    @Override
    public Item buyPack(CardCollection packConfig) {
        Item itemResult;
        if (packId != null) {
            // The lineup key is looked up by packId before deleteCase removes that same id from
            // the store.
            String squadKey = profile.getStore().guidForId(packId);
            itemResult = cardsSource.searchWithLineup(packConfig, true, squadKey);
            profile.getStore().deleteCase(packId);
        } else {
            // Reward-video packs are drawn for free; other shop packs deduct getCost(), which here
            // equals packType.getCount() because packId is null.
            itemResult = cardsSource.search(packConfig, true);
            if (!rewardVideo) {
                host.addCoinsWithReward(-getCost(), RewardType.PACK_BUY);
            }
        }


        // Objectives and achievements are updated on both purchase paths, and getCard() is called
        // on itemResult, so the search must return non-null.
        ObjectiveEvents.reportItem(host, itemResult);

        AchievementManager achievementManager = new AchievementManager(host);

        achievementManager.onPackOpened(packConfig, itemResult.getCard());
        if (lightning) {
            achievementManager.onLightningRound();
        }
        return itemResult;
    }

    @Override
    public boolean hasCardsLeft() {
        // Reward videos give true. For a lightning round the result is false only when the round
        // entry matching packType.code still has a positive allowance, its count minus the stored
        // count. Example: count 3 with 1 stored leaves 2 and gives false, while 3 stored leaves 0
        // and gives true.
        if (rewardVideo) return true;
        if (lightning) {
            if (packType != null && !packType.isFull() && !packType.isReady()) {
                LightingRoundStore lightingRoundStore = new LightingRoundStore(host);
                LightingRoundPresenter.CurrentRound currentRound = LightingRoundPresenter.currentRound;
                if (currentRound != null && currentRound.packs != null) {
                    // only the first entry for this pack in the round is considered
                    for (LightingRoundPack lround : currentRound.packs) {
                        if (packType.code.equals(lround.pack)) {
                            int left = lround.count - lightingRoundStore.getCount(LightingRoundPresenter.currentRound.roundId, lround.pack);
                            if (left > 0) {
                                return false;
                            }
                            break;
                        }
                    }
                }
            }
        } else if (packId != null) {
            // For a saved pack the result is false if any stored case still carries the same pack
            // code, and true when none match.
            List<CaseRow> caseRows = host.getAppComponent().getStore().loadCases();
            for (CaseRow caseRow : caseRows) {
                if (packType.code.equals(caseRow.caseCode)) {
                    return false;
                }
            }
        } else if (packType != null) {
            // A shop pack relies on the collection's own isFull or isReady flags; with no packType
            // at all the answer is false.
            return packType.isFull() || packType.isReady();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void quickSell(int cardId, Card card) {
        // Does nothing when cardId is unknown. The sale value is computed from card before
        // removeEntry drops the id, and the coin sound uses the same amount that is credited.
        if (cardsSource.containsId(cardId)) {

            int coins = cardsSource.getCardValue(card);
            MultiSellFragment.playCoinSound(this.host, coins);
            host.addCoinsWithReward(coins, RewardType.QUICK_SELL);
            cardsSource.removeEntry(cardId);
        }
    }

    @Override
    public boolean hasEnoughCoins() {
        return host.getCoins() < getCost();
    }

    @Override
    public boolean hasSelection() {
        return selectedCard != null;
    }

    @Override
    public List<Card> getCardsForPack(CardCollection packConfig) {
        List<Card> result = cardsSource.searchCards(packConfig.code);
        // Shuffles the list returned by searchCards in place, so the order is random on each call.
        Collections.shuffle(result);
        return result;
    }

    @Override
    public void showLeaderboard(Item item) {
        // Submits the current lineup value to the best-pack leaderboard, then submits the top-nine
        // score.
        host.submitScore2(host.getString(R.string.leaderboard_best_pack), cardsSource.getLineupValue());
        host.submitTop9Score();
    }

    private int getCost() {
        // Example: a saved pack costs 0, while a shop pack whose getCount() is 5000 costs 5000.
        return packId != null ? 0 : packType.getCount();
    }

    /**
     * Implemented by fragments that need to veto the back press until they can be dismissed.
     */
    public interface PackPanel {
        boolean isDismissable();
    }
}
