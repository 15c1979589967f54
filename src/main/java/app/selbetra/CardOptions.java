/*
 * Per-card action model handed to FullScreenDialogFragment: it answers the
 * CardOptionsView.CardOptionsActions queries and runs the market, quick-sell, buy and favourite
 * operations for one card. An instance wraps either a squad entry (PackOverrides, with a sold
 * callback) or a bare Card, and several methods read the entry and so need the first constructor.
 * The caller sets the boolean flags and price through setters before showing the dialog, and the
 * query methods report them back. Each state-changing operation ends by running onChanged so the
 * owning screen can refresh.
 */
package app.selbetra;

import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;

import com.smoqgames.belvelin24.R;

import app.cards.CalendarEvent;
import app.cards.Card;
import app.game.CardPosition;
import app.game.CardViews;
import app.game.FullScreenDialogFragment;
import app.game.MainActivity;
import app.game.MatchStatsRecorder;
import app.game.MultiSellFragment;
import app.game.PlayerStats;
import app.game.RewardType;
import app.market.CardBuyDialog;
import app.market.MarketActions;
import app.market.PriceChooserDialog;
import app.pack.CardItem;
import app.pack.PackOverrides;
import app.pack.SquadManager;
import app.util.ResourceHelper;
import app.util.StringUtils;

import app.dialog.DialogViews;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CardOptions implements CardOptionsView.CardOptionsActions {

    /**
     * The squad entry, or null when built from a bare card; many interface methods dereference it
     * directly.
     */
    private final MainActivity activity;
    private final Card card;
    private final PackOverrides entry;
    /**
     * Run after any successful change (sale placed, purchase, favourite toggle, removal) so the
     * host list refreshes.
     */
    private final Runnable onChanged;
    private final Runnable onSold;
    private final SquadManager squad;

    /**
     * All flags default to false and change only through the setters below; each is returned
     * unchanged by one interface query.
     */
    private boolean favourite = false, inMarket = false, suspended = false, evolved = false,
            locked = false, injured = false, loaned = false, selected = false, pending = false;
    /**
     * Boxed so null can mean no price chosen: canSetPrice tests for null and getPrice falls back
     * to a computed value.
     */
    private Integer price;
    private OnCardSelected selectionListener;
    private boolean transfer, tradeable;
    private Runnable dismissAction = null;

    public interface OnCardSelected {
        public void onCardSelected(Card card);
    }

    /**
     * Squad-entry form: the card comes from entry.pack, and onSold is what refreshState runs after
     * a quick sell.
     */
    public CardOptions(MainActivity activity, PackOverrides entry, Runnable onChanged, Runnable onSold) {
        this.activity = activity;
        this.entry = entry;
        this.card = entry.pack;
        this.onChanged = onChanged;
        this.onSold = onSold;
        squad = activity.getAppComponent().getGameEngine();
    }

    public CardOptions(MainActivity activity, Card card, Runnable onChanged) {
        this.activity = activity;
        this.card = card;
        this.entry = null;
        this.onChanged = onChanged;
        // no entry => no "sold" callback to fire
        this.onSold = null;
        squad = activity.getAppComponent().getGameEngine();
    }

    /**
     * Whole years elapsed since the given date, lowered by one when this year's day-of-year has
     * not reached the date's. Example: a date on day 200 of 2000, checked on day 150 of 2024,
     * gives 24 - 1 = 23.
     */
    private int yearsSince(Calendar calendar) {
        Calendar current = Calendar.getInstance();
        int age = current.get(Calendar.YEAR) - calendar.get(Calendar.YEAR);
        if (current.get(Calendar.DAY_OF_YEAR) < calendar.get(Calendar.DAY_OF_YEAR))
            --age;
        return age;
    }

    /**
     * Builds the confirm handler for the remove-from-market prompt: once the market removal for
     * entry completes, the prompt is closed with a positive result, then onDone and onChanged run
     * in that order.
     */
    private DialogViews.ResultRequester createRemoveListener(FullScreenDialogFragment dialog, Runnable onDone) {
        return new DialogViews.ResultRequester() {

            @Override
            public void request(DialogViews.ResultCallback dialogContent) {
                new MarketActions(activity, dialog).removeItemFromSale(entry, isOutOfStock -> finishRemove(dialogContent, onDone, isOutOfStock));
            }

            private void finishRemove(DialogViews.ResultCallback dialogContent, Runnable onDone, boolean result) {
                dialogContent.onResult(true, null);
                onDone.run();
                onChanged.run();
            }
        };
    }


    /**
     * Runs onDone then onChanged whatever the chooser reported, so the host refreshes even when
     * the price dialog was cancelled.
     */
    private void finishAction(Runnable onDone, boolean result) {
        onDone.run();
        onChanged.run();
    }

    /**
     * Opens the price chooser for the wrapped entry; entry must be non-null.
     */
    private void sellCard(FullScreenDialogFragment dialog, Runnable onDone) {
        PriceChooserDialog chooser = new PriceChooserDialog(activity);

        chooser.showDialog(dialog, new CardItem(entry), (confirmed -> finishAction(onDone, confirmed)));
    }

    @Override
    public boolean isPositionPending() {
        return suspended;
    }

    @Override
    public boolean isPositionShown() {
        return favourite;
    }

    @Override
    public boolean isListedOnMarket() {
        // Reads entry.enabled, which setFavouriteFlag also treats as the listed-on-market state.
        return entry.enabled;
    }

    @Override
    public boolean canRemoveFromMarket() {
        // True only once a selection listener is set; cancelSell is the method that notifies it.
        return selectionListener != null;
    }

    /**
     * Joins the display labels of the card's alternative positions with commas and no spaces, or
     * gives "-" when there are none. Example: two positions produce "label1,label2", one produces
     * just its label.
     */
    @Override
    public String getPositionText() {
        String positions = "";

        List<String> collatedPositions = new ArrayList<>(card.altPositions);

        if (collatedPositions.isEmpty()) {
            positions += "-";
        } else {
            for (int i = 0; i < collatedPositions.size(); i++) {
                String pos = new ResourceHelper(activity).getPositionLabel(collatedPositions.get(i));
                if (i < collatedPositions.size() - 1) {
                    positions += (pos + ",");
                } else {
                    positions += pos;
                }
            }
        }

        return positions;
    }

    public void setPending(boolean enable) {
        pending = enable;
    }

    public void setFavourite(boolean enable) {
        favourite = enable;
    }

    public void setTransfer(boolean enable) {
        transfer = enable;
    }

    public void setLocked(boolean enable) {
        locked = enable;
    }

    public void setDismissAction(Runnable action) {
        dismissAction = action;
    }

    public void setInMarket(boolean enable) {
        inMarket = enable;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setTradeable(boolean val) {
        tradeable = val;
    }

    public void setEvolved(boolean enable) {
        evolved = enable;
    }

    public void setLoaned(boolean enable) {
        loaned = enable;
    }

    public void setInjured(boolean enable) {
        injured = enable;
    }

    public void setSuspended(boolean enable) {
        suspended = enable;
    }

    public void setSelectionListener(OnCardSelected listener) {selectionListener = listener;}

    @Override
    public boolean canBuy() {
        return loaned;
    }

    public void setSelected(boolean isSelected) {selected = isSelected;}

    @Override
    public boolean canSetPrice() {
        return price != null;
    }

    @Override
    public void setBadge(FullScreenDialogFragment dialog) {
        CardActions.applyAction(this, dialog);
    }

    /**
     * Quick-sells the entry: if the squad still holds the entry's id, its coin value is played as
     * a sound, credited as a QUICK_SELL reward and the entry removed. onSold runs even when the id
     * was not found, so it must be non-null, which holds only for the entry constructor.
     */
    @Override
    public void refreshState() {
        if (squad.containsId(entry.count)) {
            int value = squad.getCardValue(entry.pack);
            MultiSellFragment.playCoinSound(activity, value);
            activity.addCoinsWithReward(value, RewardType.QUICK_SELL);
            squad.removeCard(entry);
        }
        onSold.run();
    }

    @Override
    public void requestPrice(FullScreenDialogFragment dialog, MarketActions.OperationCallback operationCallback) {
        // The sale uses the price set through setPrice; the caller's callback always hears the
        // result, while onChanged runs only when the item was actually placed.
        new MarketActions(activity, dialog).sellItem(entry, price, new MarketActions.OperationCallback() {
            @Override
            public void onSellResult(boolean isPlaced) {
                operationCallback.onSellResult(isPlaced);
                if (isPlaced && onChanged != null)
                    onChanged.run();
            }
        });
    }

    @Override
    public boolean canFavourite() {
        return inMarket;
    }

    @Override
    public void showStats(FullScreenDialogFragment dialog) {
        // Checks run in order and the first match wins: untradeable cards get a message, cards
        // rated below 100 open the buy decision dialog, and any other card (rating 100 or more)
        // gets the cannot-buy message.
        if (!card.isTradable())
            dialog.show(activity.getString(R.string.card_is_untradeable));
        else if (card.rating < 100)
            CardBuyDialog.showDecision(card.getSortRank(), dialog, activity, card.id, pending, new MarketActions.BuyCallback() {
                @Override
                public void onBuyResult(boolean success) {
                    if (success && onChanged != null)
                        onChanged.run();
                }
            });
        else
            dialog.show(activity.getString(R.string.cant_buy_good_cards));
    }

    @Override
    public boolean isProtected() {
        // Null-safe, unlike isFavourite, which reads the same field without a check.
        return entry != null ? entry.locked : false;
    }

    @Override
    public void confirmSell(FullScreenDialogFragment dialog, Runnable onDone) {
        // Swaps the dialog's content for a confirmation view; confirming it triggers the
        // remove-from-market flow built by createRemoveListener.
        dialog.setContent(new FullScreenDialogFragment.ContentFactory() {

            @Override
            public View create(ViewGroup contanier, FullScreenDialogFragment instance) {
                View alert = DialogViews.createRequestView(activity, dialog, contanier, activity.getString(R.string.market_remove_card), createRemoveListener(dialog, onDone));
                return alert;
            }
        });
    }

    @Override
    public boolean hasChangePosition() {
        return CardActions.canBuy(this);
    }

    /**
     * Builds the label/value rows for the stats panel. Birth date, age, weight and height appear
     * only when a calendar event exists for the card's group id; age is shown only for 16 to 59
     * years. The match rows read the given PlayerStats fields and fall back to 0 when no stats are
     * recorded for the entry id; the goals-lost row is added only for goalkeepers.
     */
    @Override
    public List<CardPosition> getPositionOptions() {
        List<CardPosition> res = new ArrayList<>();

        MatchStatsRecorder manager = new MatchStatsRecorder(activity);
        PlayerStats stats = manager.getStats(entry.count);

        CalendarEvent cal = activity.getAppComponent().getStats().getById(entry.pack.groupId);
        if (cal != null) {
            String dateFormat = DateFormat.getDateFormat(activity).format(cal.date.getTime());
            res.add(new CardPosition(activity.getString(R.string.stat_dob), dateFormat));
            int years = yearsSince(cal.date);
            if (years > 15 && years < 60)
                res.add(new CardPosition(activity.getString(R.string.stat_age), String.valueOf(years)));
            res.add(new CardPosition(activity.getString(R.string.stat_weight),
                    cal.weight + "kg | " + StringUtils.kgToPounds(cal.weight)));
            res.add(new CardPosition(activity.getString(R.string.stat_height),
                    cal.height + "cm | " + StringUtils.cmToFeetInches(cal.height)));
        }

        res.add(new CardPosition(activity.getString(R.string.stat_games_played), String.valueOf(stats != null ? stats.dribbling : 0)));
        res.add(new CardPosition(activity.getString(R.string.stat_goals_scored), String.valueOf(stats != null ? stats.physical : 0)));

        if (entry.pack.isGoalkeeper()) {
            res.add(new CardPosition(activity.getString(R.string.stat_goals_lost), String.valueOf(stats != null ? stats.shooting : 0)));
        }

        res.add(new CardPosition(activity.getString(R.string.stats_yellow_card), String.valueOf(stats != null ? stats.pace : 0)));
        res.add(new CardPosition(activity.getString(R.string.stats_red_cards), String.valueOf(stats != null ? stats.passing : 0)));
        return res;
    }

    @Override
    public void cancelSell() {
        if (selectionListener != null)
            selectionListener.onCardSelected(card);
    }

    @Override
    public boolean isInPositions() {
        return transfer;
    }

    /**
     * Squad entries are drawn with the squad-card view; a bare card uses the plain card view with
     * its final flag false.
     */
    @Override
    public void bindView(ViewGroup container) {
        if (entry != null)
            CardViews.addSquadCard(activity, container, entry, squad.isUnlocked(card.groupId));
        else
            CardViews.addCardView(activity, container, card, squad.isUnlocked(card.groupId), false);


    }

    @Override
    public int getPrice() {
        // An explicit price set via setPrice takes precedence; otherwise the price service
        // computes one for the card.
        return price != null ? price : activity.getAppComponent().getPrices().getChemistryFor(card);
    }

    @Override
    public void askPrice(FullScreenDialogFragment dialog, MarketActions.OperationCallback operationCallback) {
        // Buys the card at the set price and forwards the outcome as a sell result to the caller's
        // callback before any toast or refresh.
        CardBuyDialog.show(dialog, activity, card.id, price, new MarketActions.BuyCallback() {
            @Override
            public void onBuyResult(boolean success) {
                operationCallback.onSellResult(success);
                // The bought toast appears only when success is true.
                if (success)
                    activity.showToast(activity.getString(R.string.you_have_bought_the_card));
                if (success && onChanged != null)
                    onChanged.run();
            }
        });
    }

    @Override
    public boolean hasStats() {
        return entry != null;
    }

    /**
     * A listed entry cannot have its flag changed and only gets a message; otherwise the flag is
     * stored on the squad and the host refreshed.
     */
    @Override
    public void setFavouriteFlag(FullScreenDialogFragment modal, boolean value) {
        if (entry.enabled)
            modal.show(activity.getString(R.string.cant_market_favourite));
        else {
            squad.setCardFlag(entry, value);
            onChanged.run();
        }
    }

    @Override
    public void confirmPosition(FullScreenDialogFragment modal, Runnable onDone) {
        // Guards run in this order, first match wins: untradeable, locked, flagged entry, then a
        // rating below 100 opens the price chooser; a card rated 100 or more only gets a message.
        // Needs the entry constructor, since entry is read directly.
        if (!card.isTradable())
            modal.show(activity.getString(R.string.card_is_untradeable));
        else if (entry.locked)
            modal.show(activity.getString(R.string.cant_sell_card_favorite));
        else if (entry.isFlag())
            modal.show(activity.getString(R.string.cant_sell_card_evolved));
        else if (card.rating < 100)
            sellCard(modal, onDone);
        else
            modal.show(activity.getString(R.string.cant_put_good_cards));

    }

    @Override
    public String getStatsText() {
        // The card name is shown only while the activity wants the draft prompt; otherwise the
        // text is empty.
        return activity.shouldShowDraftPrompt() ? card.name : "";
    }

    @Override
    public boolean isPointsPrice() {
        return selected;
    }

    @Override
    public boolean hasBadge() {
        return CardActions.canRemove(this);
    }

    @Override
    public boolean canShowStats() {
        return locked;
    }

    @Override
    public boolean isFavourite() {
        return entry.locked;
    }

    @Override
    public boolean isSellPriceSet() {
        return injured;
    }

    @Override
    public boolean canChangePositionOptions() {
        return evolved;
    }

    @Override
    public void onDismiss() {
        if (dismissAction != null)
            dismissAction.run();
    }
}
