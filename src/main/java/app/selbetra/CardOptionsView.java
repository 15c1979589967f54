/*
 * Drives a card's circular options menu. The constructor looks up the option views in the supplied
 * root and chooses which change-position icon is used. show() makes the root visible, lets the
 * actions object bind the card into its container, and runs refreshMenu(). refreshMenu() decides,
 * for each wedge 0 to 5 of the circle view, whether its views are shown and which handler it gets.
 * Every decision is read from the CardOptionsActions object, clicks route back into it with the
 * host fragment, and flows that end the menu close the host through dismissSafely().
 */
package app.selbetra;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.smoqgames24.app.MyCircleView;
import com.smoqgames.belvelin24.R;

import java.util.List;

import app.game.CardPosition;
import app.game.FullScreenDialogFragment;

import app.market.MarketActions;

import app.util.ResourceHelper;

import app.dialog.DialogViews;

public class CardOptionsView {

    private final FullScreenDialogFragment host;
    private final Activity activity;
    private final ViewGroup root;
    private final ViewGroup cardContainer;
    private final MyCircleView circleButtons;
    private boolean refreshed = false;
    private final TextView changePositionText;
    private final ImageView changePositionIcon;
    private final View checkOnMarketText;
    private final ImageView favouriteIcon;
    private final TextView putOnMarketText;
    private final View putOnMarketOption;
    private final View checkOnMarketOption;
    private final TextView priceText;
    private final ImageView quickSellIcon;
    private final TextView quickSellText;
    private final TextView favouriteText;
    private final TextView statsText;
    private final ImageView statsIcon;
    private final TextView changePositionOptionsText;
    /**
     * Source of every visibility decision and receiver of every option action; the constructor
     * already calls it, so it must be non-null.
     */
    private CardOptionsActions actions;

    /**
     * When overrideClick is true, the check-on-market option forwards its taps to wedge 5;
     * otherwise this class gives that view no click handler.
     */
    public CardOptionsView(Activity activity, FullScreenDialogFragment host, ViewGroup root, CardOptionsActions actions, boolean overrideClick) {
        this.root = root;
        this.activity = activity;
        this.host = host;

        this.cardContainer = root.findViewById(R.id.card);

        this.circleButtons = root.findViewById(R.id.oval_buttons);

        this.actions = actions;

        this.changePositionText = root.findViewById(R.id.change_position_text);
        this.checkOnMarketText = root.findViewById(R.id.check_on_market_text);
        this.favouriteIcon = root.findViewById(R.id.option_favourite);
        this.putOnMarketText = root.findViewById(R.id.put_on_remove_from_market);
        this.putOnMarketOption = root.findViewById(R.id.option_put_on_market);
        this.checkOnMarketOption = root.findViewById(R.id.option_check_on_market);
        this.priceText = root.findViewById(R.id.price);
        this.quickSellIcon = root.findViewById(R.id.option_quick_sell);
        this.quickSellText = root.findViewById(R.id.quick_sell_text);
        this.favouriteText = root.findViewById(R.id.favourite_text);
        this.statsText = root.findViewById(R.id.stats_text);
        this.statsIcon = root.findViewById(R.id.stats);
        this.changePositionOptionsText = root.findViewById(R.id.change_position_options_text);
        // With a change-position action, the alternate icon is used and the default icon and the
        // options text are hidden; changePositionOptionsText still refers to that hidden view, so
        // text set on it later stays out of view.
        if (this.actions.hasChangePosition()) {
            this.changePositionIcon = root.findViewById(R.id.option_change_position2);
            this.changePositionIcon.setVisibility(View.VISIBLE);

            root.findViewById(R.id.option_change_position).setVisibility(View.GONE);
            root.findViewById(R.id.change_position_options_text).setVisibility(View.GONE);
        } else {
            this.changePositionIcon = root.findViewById(R.id.option_change_position);
        }

        if (overrideClick) {
            setupDefaultClick();
        }
    }

    /**
     * Passed to askPrice as its callback; the host is dismissed whichever boolean the callback
     * delivers.
     */
    private void dismissOnAnswer(boolean answer) {
        dismissSafely();
    }

    /**
     * Toggles against the value actions reports now, not against the icon currently drawn.
     */
    private void onFavouriteClicked(View v) {
        setFavourite(!actions.isFavourite());
    }

    private void onStopSellClicked(View v) {
        cancelSell();
    }

    private void onRequestPriceClicked(View v) {
        requestPrice(host);
    }

    private void onStatsClicked(View v) {
        showStats();
    }

    private void onPositionClicked(View v) {
        startChangePosition();
    }

    private void onPositionOptionClicked(View v) {
        startChangePosition();
    }

    private static void onNoOp(View v) {
    }

    /**
     * Draws badge_on straight away, before actions.setBadge runs, so the icon does not wait for
     * that call's outcome.
     */
    private void onBadgeClicked(View v) {
        changePositionIcon.setImageResource(R.drawable.badge_on);
        actions.setBadge(host);
    }

    /**
     * Calls showStats on the host fragment itself, unlike onStatsClicked, which goes through
     * actions.showStats(host).
     */
    private void onOpenDetails(View v) {
        host.showStats();
    }

    private void onSellClicked(View v) {
        startSellFlow();
    }

    private void onPriceClicked(View v) {
        showPriceDialog();
    }

    /**
     * Supplies the card's state and carries out its operations; refreshMenu re-reads these flags
     * on every pass, and several methods take the host fragment to show their own dialogs.
     */
    public interface CardOptionsActions {
        boolean isPositionShown();
        boolean isInPositions();
        boolean hasChangePosition();
        boolean isListedOnMarket();
        boolean canRemoveFromMarket();
        boolean isPositionPending();
        void bindView(ViewGroup cardContainer);
        String getPositionText();
        List<CardPosition> getPositionOptions();
        boolean canChangePositionOptions();
        void confirmPosition(FullScreenDialogFragment host, Runnable result);
        void confirmSell(FullScreenDialogFragment host, Runnable result);
        boolean canBuy();
        int getPrice();
        boolean isSellPriceSet();
        boolean isPointsPrice();
        boolean hasStats();
        boolean canFavourite();
        boolean isFavourite();
        void setBadge(FullScreenDialogFragment host);
        boolean hasBadge();
        void showStats(FullScreenDialogFragment host);
        void setFavouriteFlag(FullScreenDialogFragment host, boolean newFavourite);
        boolean canShowStats();
        void refreshState();
        String getStatsText();
        void onDismiss();
        void requestPrice(FullScreenDialogFragment host, MarketActions.OperationCallback callback);
        boolean canSetPrice();
        boolean isProtected();
        void cancelSell();
        void askPrice(FullScreenDialogFragment host, MarketActions.OperationCallback callback);
    }

    private void startChangePosition() {
        // A listed card is offered removal from the market; an unlisted card goes to the price
        // chooser to be put on sale.
        if (actions.isListedOnMarket()) {
            // A listed card proceeds only while a position is pending, and confirmSell's callback
            // then rebuilds the menu; a listed card with nothing pending does nothing here.
            if (actions.isPositionPending()) {
                actions.confirmSell(host, () -> refreshAfterSell());
            }
        } else if (actions.canChangePositionOptions()) {
            // Reached only for unlisted cards that allow position options; after confirmPosition
            // the menu is rebuilt in place instead of being dismissed.
            actions.confirmPosition(host, () -> refreshAfterConfirm());
        }
    }

    /**
     * The answer from the price dialog closes the host through dismissOnAnswer.
     */
    private void showPriceDialog() {
        actions.askPrice(host, answer -> dismissOnAnswer(answer));
    }

    /**
     * Confirm handler of the sell dialog: the state is refreshed first, then the host is
     * dismissed.
     */
    private void afterSell() {
        actions.refreshState();
        dismissSafely();
    }

    private void refreshAfterConfirm() {
        refreshMenu();
    }

    /**
     * Rebuilds the wedges from the current actions state. Where a branch sets or clears a wedge
     * listener, a repeat call replaces the earlier handler. Wedge 0 is favourite or stop-sell, 1
     * is position or badge, 2 is details, 3 is market, 4 is price and 5 is stats.
     */
    private void refreshMenu() {

        // Favourite takes precedence: a card that can be favourited never shows the delete icon
        // here, even when it could also be removed from the market.
        if (actions.canFavourite()) {
            updateFavouriteIcon(actions.isFavourite());
            circleButtons.setWedgeListener(0, v -> onFavouriteClicked(v));
            setFavouriteVisibility(View.VISIBLE);
        } else if (actions.canRemoveFromMarket()) {
            favouriteIcon.setImageResource(android.R.drawable.ic_menu_delete);
            circleButtons.setWedgeListener(0, v -> onStopSellClicked(v));
            setFavouriteVisibility(View.VISIBLE);
        } else {
            circleButtons.setWedgeListener(0, null);
            setFavouriteVisibility(View.GONE);
        }

        // Stats availability controls both the check-on-market views and wedge 5, which
        // setupDefaultClick may also trigger from that option view.
        if (actions.canShowStats()) {
            setMarketVisibility(View.VISIBLE);
            circleButtons.setWedgeListener(5, v -> onStatsClicked(v));
        } else {
            setMarketVisibility(View.GONE);
            circleButtons.setWedgeListener(5, null);
        }

        // The outer test admits pending or option-capable cards. Inside it, a listed card shows
        // the market option only while pending, and an unlisted one only when options can change.
        // Example: listed and not pending leaves wedge 3 hidden and unbound.
        if (actions.isPositionPending() || actions.canChangePositionOptions()) {
            if (actions.isListedOnMarket()) {
                if (!actions.isPositionPending()) {
                    setSellVisibility(View.GONE);
                    circleButtons.setWedgeListener(3, null);
                } else {
                    updateMarketText();
                    setSellVisibility(View.VISIBLE);
                    circleButtons.setWedgeListener(3, v -> onPositionClicked(v));
                }
            } else if (actions.canChangePositionOptions()) {
                updateMarketText();
                setSellVisibility(View.VISIBLE);
                circleButtons.setWedgeListener(3, v -> onPositionOptionClicked(v));
            } else {
                // Reached when a position is pending on an unlisted card that cannot change
                // options.
                setSellVisibility(View.GONE);
                circleButtons.setWedgeListener(3, null);
            }
        } else {
            setSellVisibility(View.GONE);
            circleButtons.setWedgeListener(3, null);
        }
        // The price label is rewritten on every pass, whether or not the price views below end up
        // visible.
        priceText.setText(ResourceHelper.formatIntCount(actions.getPrice()));

        // A no-op listener keeps wedge 1 bound, so hasWedgeListener reports true, while a tap does
        // nothing.
        if (actions.isPositionShown()) {
            circleButtons.setWedgeListener(1, v -> onNoOp(v));
            setPositionVisibility(View.VISIBLE);
            changePositionOptionsText.setText(actions.getPositionText());
        } else if (!actions.isInPositions()) {
            if (actions.hasChangePosition()) {
                showBadgeOption();
                circleButtons.setWedgeListener(1, v -> onBadgeClicked(v));
            } else {
                circleButtons.setWedgeListener(1, null);
                setPositionVisibility(View.GONE);
            }
        } else {
            // For a card in positions, this branch does not touch wedge 1's listener, which stays
            // as an earlier pass left it.
            changePositionText.setText(activity.getString(R.string.positions));
            setPositionVisibility(View.VISIBLE);
            changePositionOptionsText.setText(actions.getPositionText());
        }

        // The else branch only hides the stats and favourite labels and leaves wedge 2's listener
        // unchanged; the if branch does not change those labels' visibility.
        if (actions.hasStats() && actions.canFavourite()) {
            circleButtons.setWedgeListener(2, v -> onOpenDetails(v));
        } else {
            statsText.setVisibility(View.GONE);
            statsIcon.setVisibility(View.GONE);
            favouriteText.setVisibility(View.GONE);
        }

        // A zero price never takes the sell branch, even when a sell price is set; after that,
        // buying and then setting a price are tried in turn.
        if (actions.getPrice() != 0 && actions.isSellPriceSet()) {
            setPriceVisibility(View.VISIBLE);
            circleButtons.setWedgeListener(4, v -> onSellClicked(v));
        } else if (actions.canBuy()) {
            setPriceVisibility(View.VISIBLE);
            quickSellIcon.setImageResource(R.drawable.such_coins);
            quickSellText.setText(R.string.buy);

            circleButtons.setWedgeListener(4, v -> onPriceClicked(v));
        } else if (actions.canSetPrice()) {
            if (actions.isPointsPrice()) {
                quickSellText.setText(R.string.get_your_points);
                quickSellIcon.setImageResource(R.drawable.such_coins);

                circleButtons.setWedgeListener(4, v -> onRequestPriceClicked(v));
            } else {
                quickSellText.setText(R.string.your_price);
                quickSellIcon.setImageResource(R.drawable.such_coins);

                circleButtons.setWedgeListener(4, null);
            }
        } else {
            setPriceVisibility(View.GONE);
            circleButtons.setWedgeListener(4, null);
        }
    }

    private void refreshAfterSell() {
        refreshMenu();
    }

    private void cancelSell() {
        actions.cancelSell();

        dismissSafely();
    }

    /**
     * Listed and protected cards get a message instead. Otherwise the host's content is replaced
     * by a confirm view quoting the price, and confirming runs afterSell.
     */
    private void startSellFlow() {
        if (actions.isListedOnMarket()) {
            host.show(host.getString(R.string.cant_sell_card_market));
        } else if (actions.isProtected()) {
            host.show(host.getString(R.string.cant_sell_card_favorite));
        } else {
            if (actions != null) {
                host.setContent(new FullScreenDialogFragment.ContentFactory() {
                    @Override
                    public View create(ViewGroup parent, FullScreenDialogFragment host) {
                        // The price is passed twice: raw into the message's format string, and
                        // formatted by formatIntCount as a separate argument.
                        return DialogViews.createConfirmView(
                                activity, host, parent, activity.getString(R.string.would_you_sell_card_for_coins, actions.getPrice()),
                                ResourceHelper.formatIntCount(actions.getPrice()),
                                activity.getString(R.string.cancel),
                                true,
                                () -> onConfirm(), null);
                    }

                    private void onConfirm() {
                        afterSell();
                    }
                });
            }
        }
    }

    /**
     * Lets taps on the check-on-market option act as a tap on wedge 5.
     */
    private void setupDefaultClick() {
        bindCircleButton(checkOnMarketOption, 5);
    }

    /**
     * Used only when the card is not in positions and has a change-position action; the icon shows
     * badge_on or badge_off according to hasBadge.
     */
    private void showBadgeOption() {
        changePositionText.setVisibility(View.VISIBLE);
        changePositionIcon.setVisibility(View.VISIBLE);

        changePositionText.setText(R.string.change_badge);
        changePositionIcon.setImageResource(actions.hasBadge() ? R.drawable.badge_on : R.drawable.badge_off);
    }

    private void updateFavouriteIcon(boolean favourite) {
        favouriteIcon.setImageResource(favourite ? R.drawable.favourite_star_on : R.drawable.favourite_star_off);
    }

    /**
     * The icon is redrawn from isFavourite after the update, so it shows what actions reports
     * rather than the requested value.
     */
    private void setFavourite(boolean newFavourite) {
        actions.setFavouriteFlag(host, newFavourite);
        updateFavouriteIcon(actions.isFavourite());
    }

    private void setPositionVisibility(int show) {
        changePositionText.setVisibility(show);
        changePositionIcon.setVisibility(show);
    }

    private void setMarketVisibility(int show) {
        checkOnMarketOption.setVisibility(show);
        checkOnMarketText.setVisibility(show);
    }

    private void setFavouriteVisibility(int show) {
        favouriteIcon.setVisibility(show);
    }

    private void setSellVisibility(int show) {
        putOnMarketOption.setVisibility(show);
        putOnMarketText.setVisibility(show);
    }

    private void setPriceVisibility(int show) {
        priceText.setVisibility(show);
        quickSellIcon.setVisibility(show);
        quickSellText.setVisibility(show);
    }

    /**
     * Picks the remove or put label from the listing state; if the label view is absent, the step
     * is skipped.
     */
    private void updateMarketText() {
        boolean remove = actions.isListedOnMarket();

        if (putOnMarketText != null) {
            putOnMarketText.setText(remove ? R.string.remove_from_market : R.string.put_on_market);
        }
    }

    /**
     * The view fires the wedge only when that wedge has a listener, so taps on an unbound wedge's
     * view are ignored.
     */
    private void bindCircleButton(View text, int index) {
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (circleButtons.hasWedgeListener(index)) {
                    circleButtons.performWedgeClick(index);
                }
            }
        });
    }

    private void showStats() {
        actions.showStats(host);
    }

    /**
     * DialogFragment.dismiss throws IllegalStateException once instance state is saved, so
     * dismissal is tried only while the fragment is added and its state unsaved. Otherwise nothing
     * happens, any exception is swallowed, and refreshed stays unchanged.
     */
    private void dismissSafely() {
        try {
            if (host.isAdded() && !host.isStateSaved()) {
                host.dismiss();
                refreshed = true;
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * The label shows a waiting text until the answer arrives, and then onPriceAnswered closes the
     * host.
     */
    private void requestPrice(FullScreenDialogFragment host) {
        quickSellText.setText(R.string.waiting);
        actions.requestPrice(host, answer -> onPriceAnswered(answer));
    }

    private void onPriceAnswered(boolean answer) {
        dismissSafely();
    }

    /**
     * The root is made visible and the card bound before refreshMenu assigns the wedge listeners
     * that this class uses.
     */
    public void show() {
        root.setVisibility(View.VISIBLE);

        actions.bindView(cardContainer);

        refreshMenu();
    }
}
