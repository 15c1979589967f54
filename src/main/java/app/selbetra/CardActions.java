/*
 * Static predicates and helpers that CardOptions calls with itself for its buy, remove and badge
 * actions; as written, each predicate returns false, the label is empty and applyAction changes
 * nothing.
 */
package app.selbetra;

import app.game.FullScreenDialogFragment;

public final class CardActions {

    public static void applyAction(CardOptionsView.CardOptionsActions actions, FullScreenDialogFragment dialog) {

    }

    public static String getActionLabel(CardOptionsView.CardOptionsActions actions) {
        return "";
    }

    public static boolean canBuy(CardOptionsView.CardOptionsActions actions) {
        return false;
    }

    public static boolean canSell(CardOptionsView.CardOptionsActions actions) {
        return false;
    }

    public static boolean canRemove(CardOptionsView.CardOptionsActions actions) {
        return false;
    }

    public static boolean canMarket(CardOptionsView.CardOptionsActions actions) {
        return false;
    }
}
