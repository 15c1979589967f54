/*
 * Adapts one club badge, optionally with the slot that holds it, to the card options menu. The
 * menu reads the boolean getters to decide which actions to offer, then calls the action methods.
 * Those actions sell, buy, remove from market, quick sell, wishlist or set the badge through
 * MarketActions, CardBuyDialog, the game engine and the player's progress. The caller sets the
 * flags through setters before the menu reads them, and each flag defaults to false. After a
 * change succeeds, onChanged runs so the caller can react; quick sell runs onRemoved instead.
 */
package app.selbetra;

import android.view.ViewGroup;

import com.smoqgames.belvelin24.R;

import app.cards.ClubTier;
import app.game.CardPosition;
import app.game.CardViews;
import app.game.FullScreenDialogFragment;
import app.game.MainActivity;
import app.game.MultiSellFragment;
import app.game.RewardType;
import app.market.CardBuyDialog;
import app.market.MarketActions;
import app.market.PriceChooserDialog;
import app.market.WishlistDao;
import app.pack.CardItem;
import app.pack.ItemSlot;
import app.pack.SquadManager;

import app.dialog.DialogViews;

import java.util.List;

public class ItemMenuActions implements CardOptionsView.CardOptionsActions {

    private final MainActivity activity;
    /**
     * The badge being acted on; when built from a slot it is the slot's item.
     */
    private final ClubTier item;
    private final ItemSlot squadItem;
    /**
     * The game engine, used by unlockPack during a quick sell.
     */
    private final SquadManager store;
    private boolean selected = false;
    private final Runnable onChanged;
    private final Runnable onRemoved;
    private boolean canSell = false;
    private boolean owned = false;
    private boolean inMarket = false;
    private boolean locked = false;
    /**
     * When non-null, this replaces the catalogue price in getPrice and is passed to sellCard and
     * CardBuyDialog.show; canSetPrice is true only while it is set.
     */
    private Integer overrideValue;
    private boolean quickSell = false;
    private boolean allowed = false;
    private boolean hasBadge = false;
    private Runnable dismissAction;

    /**
     * Slot constructor: keeps both the slot and its badge, so market, quick sell and price chooser
     * calls can pass the slot.
     */
    public ItemMenuActions(MainActivity activity, ItemSlot item, Runnable onChanged, Runnable onRemoved) {
        this.activity = activity;
        this.squadItem = item;
        this.item = item.item;
        this.onChanged = onChanged;
        this.onRemoved = onRemoved;
        this.store = activity.getAppComponent().getGameEngine();
    }

    /**
     * Bare-badge constructor: squadItem and onRemoved stay null, so methods that read them expect
     * the slot constructor.
     */
    public ItemMenuActions(MainActivity activity, ClubTier item, Runnable onChanged) {
        this.activity = activity;
        this.squadItem = null;
        this.item = item;
        this.onChanged = onChanged;
        this.onRemoved = null;
        this.store = activity.getAppComponent().getGameEngine();
    }

    /**
     * Menu queries map onto setter flags under other names; for example, both hasChangePosition
     * and isSellPriceSet return inMarket, and isPointsPrice returns locked.
     */
    @Override
    public boolean isPositionPending() {
        return selected;
    }

    @Override
    public boolean isPositionShown() {
        return false;
    }

    @Override
    public boolean isListedOnMarket() {
        return squadItem.owned;
    }

    @Override
    public boolean canRemoveFromMarket() {
        return allowed;
    }

    @Override
    public String getPositionText() {
        // The label is chosen by CardActions from this object's current flags.
        return CardActions.getActionLabel(this);
    }

    public int getBadgeId() {
        return activity.getProgress().getBadge();
    }


    public void setQuickSell(boolean quickSell) {
        this.quickSell = quickSell;
    }

    public void setOwned(boolean owned) {
        this.owned = owned;
    }

    public void setOverrideValue(Integer v) {
        overrideValue = v;
    }

    public void setCanSell(boolean canSell) {
        this.canSell = canSell;
    }

    public void setHasBadge(boolean hasBadge1) {
        this.hasBadge = hasBadge1;
    }

    public void setInMarket(boolean inMarket1) {
        inMarket = inMarket1;
    }

    public void setSelected(boolean selected1) {
        selected = selected1;
    }

    /**
     * Wraps market removal in a requester for the dialog's request view. Whatever the removal
     * result, the host is told true, then onDone and onChanged run in that order.
     */
    private DialogViews.ResultRequester buildRemoveAction(FullScreenDialogFragment dialog, Runnable onDone) {
        return new DialogViews.ResultRequester() {
            @Override
            public void request(final DialogViews.ResultCallback host) {
                MarketActions actions = new MarketActions(activity, dialog);
                actions.removeCardFromSale(squadItem, removed -> onRemoveResult(host, onDone, removed));
            }

            private void onRemoveResult(DialogViews.ResultCallback host, Runnable onDone, boolean removed) {
                host.onResult(true, null);
                onDone.run();
                onChanged.run();
            }
        };
    }

    public void setAllowed(boolean b) {
        allowed = b;
    }

    public void setLocked(boolean b) {
        locked = b;
    }

    @Override
    public boolean canBuy() {
        return hasBadge;
    }

    @Override
    public boolean canSetPrice() {
        return overrideValue != null;
    }

    /**
     * If the badge is already current, only an info message is shown. Otherwise the new id is
     * stored in progress first, so hasBadge and ClubDataProvider.getBadge see it at once.
     */
    @Override
    public void setBadge(FullScreenDialogFragment dialog) {
        int message;
        if (getBadgeId() == item.id) {
            message = R.string.badge_already_set_info;
        } else {
            activity.getProgress().setBadge(item.id);
            message = R.string.change_badge_info;
        }
        dialog.show(activity.getString(message));
    }

    @Override
    public void refreshState() {

        // unlockPack on the slot decides whether coins are paid. For example, with overrideValue
        // 300 the player hears the coin sound for 300 and gets 300 coins tagged QUICK_SELL.
        // onRemoved runs in either case.
        if (store.unlockPack(squadItem)) {
            int coinAwardAmount = getPrice();
            MultiSellFragment.playCoinSound(activity, coinAwardAmount);
            activity.addCoinsWithReward(coinAwardAmount, RewardType.QUICK_SELL);
        }
        onRemoved.run();
    }

    @Override
    public void requestPrice(FullScreenDialogFragment dialog, final MarketActions.OperationCallback callback) {
        MarketActions actions = new MarketActions(activity, dialog);
        // Lists the slot for sale at overrideValue. The caller's callback is notified on every
        // result, onChanged only on success.
        actions.sellCard(squadItem, overrideValue, new MarketActions.OperationCallback() {
            @Override
            public void onSellResult(boolean success) {
                callback.onSellResult(success);
                if (success && onChanged != null) {
                    onChanged.run();
                }
            }
        });
    }

    @Override
    public boolean canFavourite() {
        return false;
    }

    @Override
    public void showStats(FullScreenDialogFragment dialog) {
        // Offers the buy at the catalogue price, ignoring overrideValue, and passes the quickSell
        // flag on.
        CardBuyDialog.showDecision(ClubTier.getPrice(item), dialog, activity, item.id, quickSell, new MarketActions.BuyCallback() {
            @Override
            public void onBuyResult(boolean success) {
                if (success && onChanged != null) {
                    onChanged.run();
                }
            }
        });
    }

    @Override
    public boolean isProtected() {
        return CardActions.canMarket(this);
    }

    @Override
    public void confirmSell(final FullScreenDialogFragment dialog, final Runnable onConfirm) {
        // Swaps the dialog's content for a request view titled with the remove from market string;
        // its action is the removal requester above.
        FullScreenDialogFragment.ContentFactory factory = (container, dialogFragment) ->
                DialogViews.createRequestView(activity, dialogFragment, container, activity.getString(R.string.remove_from_market), buildRemoveAction(dialog, onConfirm));

        dialog.setContent(factory);
    }

    @Override
    public boolean hasChangePosition() {
        return inMarket;
    }

    @Override
    public List<CardPosition> getPositionOptions() {
        return null;
    }

    @Override
    public void cancelSell() {
        // Adds the badge id to the wishlist, then notifies onChanged.
        new WishlistDao(activity).add(item.id);
        onChanged.run();
    }

    @Override
    public boolean isInPositions() {
        return CardActions.canSell(this);
    }


    @Override
    public void bindView(ViewGroup cardView) {
        CardViews.addBadgeView(activity, cardView, item);
    }


    @Override
    public int getPrice() {
        // For example, overrideValue 250 gives 250 whatever the catalogue says; null falls back to
        // ClubTier.getPrice(item).
        return (overrideValue != null) ? overrideValue : ClubTier.getPrice(item);
    }

    @Override
    public void onDismiss() {
        if (dismissAction != null) {
            dismissAction.run();
        }
    }

    @Override
    public void askPrice(FullScreenDialogFragment dialog, MarketActions.OperationCallback callback) {
        // Unlike showStats, this buy passes overrideValue, and it reports the result through the
        // sell callback before onChanged.
        CardBuyDialog.show(dialog, activity, item.id, overrideValue, new MarketActions.BuyCallback() {
            @Override
            public void onBuyResult(boolean success) {
                callback.onSellResult(success);
                if (success && onChanged != null) {
                    onChanged.run();
                }
            }
        });
    }

    @Override
    public boolean hasStats() {
        return false;
    }

    @Override
    public void setFavouriteFlag(FullScreenDialogFragment dialog, boolean f) {

    }

    @Override
    public void confirmPosition(FullScreenDialogFragment dialog, Runnable onConfirm) {
        showWithCallback(dialog, onConfirm);
    }

    /**
     * Packs the slot and its badge into a fresh CardItem for the price chooser. When the chooser
     * finishes, the confirm runnable runs and then onChanged, whatever the success value.
     */
    private void showWithCallback(final FullScreenDialogFragment dialog, final Runnable onSellConfirmed) {
        PriceChooserDialog chooser = new PriceChooserDialog(activity);
        CardItem battleItem = new CardItem();
        battleItem.itemSlot = squadItem;
        battleItem.clubTier = squadItem.item;
        chooser.showDialog(dialog, battleItem, success -> runThenNotify(onSellConfirmed, success));
    }

    private void runThenNotify(Runnable callback, boolean v) {
        callback.run();
        onChanged.run();
    }

    @Override
    public String getStatsText() {
        return item.title;
    }

    @Override
    public boolean isPointsPrice() {
        return locked;
    }

    @Override
    public boolean hasBadge() {
        // Compared live against progress rather than against the hasBadge flag, so it reflects
        // setBadge immediately.
        return getBadgeId() == item.id;
    }

    @Override
    public boolean canShowStats() {
        return owned;
    }

    @Override
    public boolean isFavourite() {
        return false;
    }

    @Override
    public boolean isSellPriceSet() {
        return inMarket;
    }

    @Override
    public boolean canChangePositionOptions() {
        return canSell;
    }
}
