/*
 * Runs one card-and-coin trade between this player and a partner. It keeps a local and a remote
 * TradeState that move from ADDING_SKINS through PROPOSAL_SENT and ACCEPT_SENT to CONFIRM_SENT and
 * TRADE_COMPLETE. Outgoing actions go through controller, which attachView points at the
 * TradePresenter built in the constructor, and screen updates go through view, which
 * createFragment sets; both must be set before the trade methods run. Incoming partner events
 * arrive through the TradeView2 methods, are checked against the current states, and move them on.
 * partnerPaid keeps finishTrade from moving coins and cards again after the delayed
 * partner-confirm step has done so.
 */
package app.trade;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import app.cards.ChemistryCalculator;
import app.game.GameSession;
import app.game.MainActivity;
import app.game.RewardType;
import app.invite.PlayedPlayer;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.objectives.ObjectiveEvents;
import app.pack.SquadManager;
import app.pack.PackOverrides;
import app.signin.CodeLabel;
import app.dialog.Toaster;

import com.solvenix.smoqgames24.simulationmatch.FriendlyInvitation;
import com.solvenix.smoqgames24.trading.Emoticon;
import com.smoqgames.belvelin24.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TradeSession implements NavigationPresenter, TradeFragment.TradePresenter, TradeView2 {
    private MainActivity activity;
    private GameSession account;

    /**
     * Built by each constructor with that constructor's extra arguments: none, an invitation with
     * its Firestore document, or a played-player match request.
     */
    private TradePresenter negotiator;
    private TradeView3 view;
    /**
     * Null until attachView, which points it at negotiator.
     */
    private TradeView controller;

    private FriendlyInvitation invitation;
    private com.google.firebase.firestore.DocumentReference documentRef;
    private PlayedPlayer matchRequest;

    private TradeState localState = TradeState.ADDING_SKINS;
    private TradeState remoteState = TradeState.ADDING_SKINS;

    /**
     * offeredItems is what this player puts into the trade, copied in proposeTrade; requestedItems
     * is the partner's proposal list, kept as received.
     */
    private List<PackOverrides> offeredItems = new ArrayList<>();
    private List<PackOverrides> requestedItems = new ArrayList<>();

    private long offeredCoins;
    private long requestedCoins;

    /**
     * tradeCompleted is set by finishTrade and returned by isTradeActive; partnerPaid marks that
     * onPartnerConfirmed already applied coins and cards; timeoutChecked makes isOfferUnfair
     * answer true at most once per received proposal.
     */
    private boolean tradeCompleted = false;
    private boolean partnerPaid = false;
    private boolean timeoutChecked = false;

    public TradeSession(MainActivity activity) {
        this.activity = activity;
        this.account = activity.getAppComponent();
        this.negotiator = new TradePresenter(activity, this);
    }

    public TradeSession(MainActivity activity, FriendlyInvitation invitation, com.google.firebase.firestore.DocumentReference documentRef) {
        this.activity = activity;
        this.account = activity.getAppComponent();
        this.negotiator = new TradePresenter(activity, this, invitation, documentRef);
        this.invitation = invitation;
        this.documentRef = documentRef;
    }

    public TradeSession(MainActivity activity, PlayedPlayer matchRequest) {
        this.activity = activity;
        this.account = activity.getAppComponent();
        this.negotiator = new TradePresenter(activity, this, matchRequest);
        this.matchRequest = matchRequest;
    }

    public boolean consumesBack() {
        return this.view.isTradeActive();
    }

    public int getMyId() {
        return this.activity.getProgress().getBadge();
    }

    public void showCard(TradeMessage offer) {
        this.view.showTradeOffer(offer);
    }

    /**
     * Each selected card's count is written to the store; a count already listed is removed first
     * and then added back.
     */
    private void recordTradedItems(Set<PackOverrides> selectedSet) {
        ChosenCardsStore store = new ChosenCardsStore(this.activity);
        List<Integer> listedIds = store.getAllInventoryIds();

        for (PackOverrides card : selectedSet) {
            if (listedIds.contains(card.count)) {
                store.removeCard(card.count);
            }

            store.addCard(card.count);
        }
    }

    public void onPartnerConfirmed(boolean sent) {
        this.negotiator.isSessionActive();

        // Completion runs only when this side has sent its confirmation and the partner reports it
        // sent. It then waits a random 1000 to 3999 ms on a Handler bound to the calling thread's
        // looper.
        if (this.localState == TradeState.CONFIRM_SENT && sent)
        {
            Handler handler = new Handler();
            long delay = 1000 + this.activity.random.nextInt(3000);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The session is checked again when the delay ends, since it may have ended in
                    // the meantime.
                    if (TradeSession.this.negotiator.isSessionActive()) {
                        long myOffer = TradeSession.this.getMyOffer();
                        long partnerOffer = TradeSession.this.getPartnerOffer();

                        // When this side's total offer is worth more than what it receives, coins
                        // and cards are applied here, and partnerPaid makes a later finishTrade
                        // skip them. For example, giving 900 against 600 applies them now, while
                        // giving 600 against 900 leaves them to finishTrade.
                        if (partnerOffer > myOffer) {
                            TradeSession.this.partnerPaid = true;
                            TradeSession.this.applyTradeCoins(
                                TradeSession.this.offeredItems,
                                TradeSession.this.requestedItems
                            );
                        }

                        TradeSession.this.remoteState = TradeState.TRADE_COMPLETE;

                        TradeSession.this.controller.onLoad();
                    }
                }
            }, delay);
        }
    }

    public void onProposalRejected() {
        // A rejection only counts while the partner's state is PROPOSAL_SENT or ACCEPT_SENT; then
        // both sides return to ADDING_SKINS.
        if (this.remoteState == TradeState.PROPOSAL_SENT || this.remoteState == TradeState.ACCEPT_SENT) {
            this.localState = this.remoteState = TradeState.ADDING_SKINS;

            Toaster.fromResource(this.activity, R.string.proposal_has_been_rejected, 0).show();

            this.view.changeState(this.localState, this.remoteState);
        }
    }

    /**
     * Totals getChemistryFor over each card's pack as an int; an empty list gives 0.
     */
    public int getCardsValue(List<PackOverrides> cardList) {
        ChemistryCalculator priceCalc = this.activity.getAppComponent().getPrices();
        int sum = 0;

        for (PackOverrides card: cardList) {
            sum += priceCalc.getChemistryFor(card.pack);
        }

        return sum;
    }

    public ItemSelectionFragment createCardSelector(List<PackOverrides> exclusions) {
        ItemSelectionData provider = new ItemSelectionData(this.activity, exclusions, new ItemSelectionData.SelectionListener() {
            @Override
            public void onSelectionChanged(Set<PackOverrides> selection) {
                TradeSession.this.recordTradedItems(selection);
                TradeSession.this.view.setSelected(selection);
            }
        });

        return ItemSelectionFragment.newInstance(provider);
    }

    public WishlistSelectionFragment createWishlistSelector(List<PackOverrides> exclusions) {
        // Reads controller, so attachView must have run first; the chosen set is recorded and
        // shown just as in createCardSelector.
        WishlistSelectionData provider = new WishlistSelectionData(this.activity, this.controller.getSelection(), exclusions, new WishlistSelectionData.SelectionCallback() {
            @Override
            public void onSelectionChanged(Set<PackOverrides> selection) {
                TradeSession.this.recordTradedItems(selection);
                TradeSession.this.view.setSelected(selection);
            }
        });

        return WishlistSelectionFragment.newInstance(provider);
    }

    public void onPlayerDisconnected() {
        // Once this side has reached TRADE_COMPLETE, a disconnect is ignored; otherwise the stack
        // is cleared and the exchanges menu opened.
        if (this.localState != TradeState.TRADE_COMPLETE) {
            Toaster.fromResource(this.activity, R.string.player_disconnected, 1).show();

            this.activity.clearFragmentStack();
            this.activity.navigateTo(new ExchangesMenuController(this.activity));
        }
    }

    public boolean isOfferUnfair() {
        // Answers true at most once per received proposal. For example, receiving 100 while giving
        // 350 returns true because 350 exceeds 300, and every later call returns false until
        // onProposalReceived resets the flag.
        if (!this.timeoutChecked) {
            this.timeoutChecked = true;

            long myOffer = this.getMyOffer();
            long partnerOffer = this.getPartnerOffer();

            return partnerOffer > myOffer * 3;
        } else {
            return false;
        }
    }

    /**
     * Totals offeredItems and offeredCoins, the side this player proposed; getMyOffer totals the
     * partner's side.
     */
    public long getPartnerOffer() {
        return getCardsValue(this.offeredItems) + this.offeredCoins;
    }

    public void removeOwnCard(int rowIndex) {
        this.controller.onSelect(rowIndex);
    }

    public void onTradeConfirmed() {
        // Completion runs only from CONFIRM_SENT. The partner side is marked complete and the
        // presenter told only if the partner is still CONFIRM_SENT, for example when the delayed
        // partner step has not yet run.
        if (this.localState == TradeState.CONFIRM_SENT) {
            this.localState = TradeState.TRADE_COMPLETE;

            if (this.remoteState == TradeState.CONFIRM_SENT) {
                this.remoteState = TradeState.TRADE_COMPLETE;

                this.controller.onLoad();
            }

            this.finishTrade(this.offeredItems, this.requestedItems);

            this.view.showCancelled();
            this.view.changeState(this.localState, this.remoteState);
        }
    }

    public void onCardUsedOnMarket() {
        Toaster.fromResource(this.activity, R.string.error_card_was_used_on_market, 1).show();

        this.detach();
    }

    public void onRequestError() {
        Toaster.fromResource(this.activity, R.string.request_error, 1).show();

        this.detach();
    }

    public void onPartnerAccepted() {
        // The partner's accept counts only after it has proposed and once this side has proposed
        // or accepted; if both now sit in ACCEPT_SENT, confirmation is sent straight away.
        if (this.remoteState == TradeState.PROPOSAL_SENT) {
            if (this.localState == TradeState.PROPOSAL_SENT || this.localState == TradeState.ACCEPT_SENT) {
                this.remoteState = TradeState.ACCEPT_SENT;

                if (this.localState == this.remoteState) {
                    this.sendConfirmedTrade();
                }

                this.view.changeState(this.localState, this.remoteState);
            }
        }
    }

    public long getMyOffer() {
        return getCardsValue(this.requestedItems) + this.requestedCoins;
    }

    public void setCoinsOffer(long money) {
        this.view.showMoney(money);
    }

    public void attachView(Fragment context) {
        this.controller = this.negotiator;

        this.partnerPaid = false;

        this.negotiator.startTrade();
    }

    public String getMyName() {
        return this.activity.getProgress().getPlayerDisplayName();
    }

    public boolean isCardNew(int imageCount) {
        Integer card = this.getImageLoader().findIdByCard(imageCount);

        return card != null;
    }

    /**
     * Partner edits are shown only while the partner is still adding cards; after its proposal
     * they are ignored.
     */
    public void onOfferItemsChanged(List<PackOverrides> cards) {
        if (this.remoteState == TradeState.ADDING_SKINS) {
            this.view.showCards(cards, false);
        }
    }

    public void onOfferItemRemoved(int rowIndex) {
        if (this.remoteState == TradeState.ADDING_SKINS) {
            this.view.showCounter(rowIndex);
        }
    }

    public boolean isTradeActive() {
        return this.tradeCompleted;
    }

    public void onProposalReceived(List<PackOverrides> cards, long money) {
        // A received proposal is dropped and the session detached when it has over five cards,
        // negative coins, or any card whose bronze limit exceeds the max level; coins above
        // 2,000,000 are first cut to 2,000,000.
        if (cards.size() > 5) {
            this.detach();
        } else if (money < 0) {
            this.detach();
        } else {
            if (money > 2000000) {
                money = 2000000;
            }

            for (PackOverrides card: cards) {
                if (card.getBronzeLimit() > TradePresenter.getMaxLevel(this.activity)) {
                    this.detach();

                    return;
                }
            }

            // Only the first proposal while the partner is ADDING_SKINS is taken; later ones are
            // ignored until a rejection or cancel resets the state.
            if (this.remoteState == TradeState.ADDING_SKINS) {
                this.timeoutChecked = false;

                this.requestedCoins = money;
                this.remoteState = TradeState.PROPOSAL_SENT;

                this.view.showCards(cards, true);
                this.view.showMoney(money);

                this.requestedItems = cards;

                this.view.changeState(this.localState, this.remoteState);
            }
        }
    }


    public SquadManager getImageLoader() {
        return this.activity.getAppComponent().getGameEngine();
    }

    public void showMessage(String message) {
        this.view.showMessage(message);
    }

    /**
     * mine leaves the inventory and received is added. The coin difference is the partner's coins
     * minus this side's, narrowed to int: receiving 500 and giving 200 books 300 as TRADE_INCOME,
     * receiving 500 and giving 1200 books -700 as TRADE_OUTCOME, and equal amounts book nothing.
     */
    private void applyTradeCoins(List<PackOverrides> mine, List<PackOverrides> received) {
        SquadManager inventory = this.account.getGameEngine();

        inventory.addEntries(received, false);

        for (PackOverrides card : mine) {
            inventory.removeCard(card);
        }

        int netCoins = (int) (this.requestedCoins - this.offeredCoins);

        if (netCoins > 0) {
            this.activity.addCoinsWithReward(netCoins, RewardType.TRADE_INCOME);
        } else if (netCoins < 0) {
            this.activity.addCoinsWithReward(netCoins, RewardType.TRADE_OUTCOME);
        }
    }

    public void finishTrade(List<PackOverrides> mine, List<PackOverrides> received) {
        if (!partnerPaid) {
            this.applyTradeCoins(mine, received);
        }

        // Runs even when partnerPaid is set, so the presenter, objectives and score are updated on
        // every completion.
        this.controller.onNames(this.offeredSkinNames());

        ObjectiveEvents.reportFlagEvent(this.activity, true);

        this.activity.submitTop9Score();

        this.tradeCompleted = true;
    }

    public void onDealFinished() {
        this.activity.showInterstitialIfDue();
    }

    public void cancelTrade() {
        // A proposal can be withdrawn only before this side accepts; both states then go back to
        // ADDING_SKINS.
        if (this.localState == TradeState.PROPOSAL_SENT) {
            this.localState = TradeState.ADDING_SKINS;
            this.remoteState = TradeState.ADDING_SKINS;

            this.controller.onClear();
            this.view.changeState(this.localState, this.remoteState);
        }
    }

    public void sendMessage(TradeMessage message) {
        this.controller.onMessage(message);
    }

    private boolean isEnoughCoins(long money) {
        // Shows the not-enough-coins toast and returns false when the balance is below money;
        // otherwise returns true, including for 0.
        if (this.activity.getCoins() < money) {
            this.showNotEnoughCoins();

            return false;
        }

        return true;
    }

    public void proposeTrade(List<PackOverrides> cards, long money) {
        if (this.isEnoughCoins(money)) {
            // Coins are checked before the state, so the toast can appear even when no proposal
            // would be sent.
            if (this.localState == TradeState.ADDING_SKINS) {
                // The list is copied so later changes to the caller's list don't alter the
                // proposal.
                this.offeredItems = new ArrayList<PackOverrides>(cards);
                this.offeredCoins = money;

                this.localState = TradeState.PROPOSAL_SENT;

                this.controller.onTrades(this.offeredItems, money);
                this.view.changeState(this.localState, this.remoteState);
            }
        }
    }

    public void detach() {
        this.controller.onRefresh();
    }

    public void setMyOffer(long money) {
        if (this.isEnoughCoins(money)) {
            this.controller.onTimestamp(money);
        }
    }

    private void sendConfirmedTrade() {
        // Both sides move to CONFIRM_SENT before the ids are checked; if collectOfferIds finds a
        // problem, the session detaches instead of sending the summary.
        this.localState = TradeState.CONFIRM_SENT;
        this.remoteState = TradeState.CONFIRM_SENT;

        this.view.changeState(this.localState, this.remoteState);

        List<Integer> offerIds = this.collectOfferIds();

        if (offerIds != null) {
            this.controller.onSummary(
                offerIds,
                this.offeredSkinNames(),
                this.requestedItemIds()
            );

            return;
        }

        this.detach();
    }

    public void addMyCards(List<PackOverrides> cards) {
        this.controller.onOffers(cards);
    }

    public void acceptTrade() {
        // Accepting is allowed only from PROPOSAL_SENT; if the partner has already accepted,
        // confirmation follows at once.
        if (this.localState == TradeState.PROPOSAL_SENT) {
            this.localState = TradeState.ACCEPT_SENT;

            this.controller.onDone();
            this.view.changeState(this.localState, this.remoteState);

            if (this.remoteState == this.localState) {
                this.sendConfirmedTrade();
            }
        }
    }

    public void sendEmoticon(int index, Emoticon emoticon) {
        this.controller.onEmoticon(index, emoticon);
    }

    public void showOffer(CodeLabel codeLabel) {
        this.view.showPlayerInfo(codeLabel);
    }

    public void setView(TradeView3 traderControls) {
        this.view = traderControls;
    }

    public void showEmoticon(int imageCount, Emoticon emoticon) {
        this.view.showEmoticon(imageCount, emoticon);
    }

    /**
     * Returns the pack ids of the offered cards, or null when two offered cards share a count or
     * the inventory reports a count and pack id as not compatible.
     */
    private List<Integer> collectOfferIds() {
        SquadManager inventory = this.activity.getAppComponent().getGameEngine();

        List<Integer> cardIds = new ArrayList<>();
        Set<Integer> seenCounts = new HashSet<>();

        for (PackOverrides card : this.offeredItems) {
            if (seenCounts.contains(card.count)) {
                return null;
            }

            seenCounts.add(card.count);

            if (inventory.isCompatible(card.count, card.pack.id)) {
                cardIds.add(card.pack.id);
            } else {
                return null;
            }
        }

        return cardIds;
    }

    private List<String> offeredSkinNames() {
        List<String> laterals = new ArrayList<String>();

        for (PackOverrides card : this.offeredItems) {
            laterals.add(card.title);
        }

        return laterals;
    }

    private List<Integer> requestedItemIds() {
        List<Integer> optional = new ArrayList<Integer>();

        for (PackOverrides card : this.requestedItems) {
            optional.add(card.pack.id);
        }

        return optional;
    }

    private void showNotEnoughCoins() {
        Toaster.fromText(this.activity, this.activity.getString(R.string.not_enough_coins), 0).show();
    }

    public boolean hidesMainTopBar() {
        return PresenterDefaults.hidesMainTopBar(this);
    }

    public boolean hidesChevronTopBar() {
        return PresenterDefaults.hidesChevronTopBar(this);
    }

    public boolean isRestorable() {
        return false;
    }

    /**
     * The fragment is registered as the view here, so it must be created before any state change
     * reaches view.
     */
    public Fragment createFragment() {
        TradeFragment fragment = TradeFragment.newInstance(this);

        this.setView(fragment);

        return fragment;
    }

    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

}
