/*
 * Static helpers for challenge results. openResult grants the reward and navigates to a card
 * reveal or a generic reward screen, and getDisplayName picks the label shown for a result.
 */
package app.sbc;

import java.util.Arrays;

import app.cards.Card;
import app.game.GameSession;
import app.game.MainActivity;
import app.pack.BelveLinPresenter;
import app.reward.SbcSetId;

public class SbcHelper {

    public static void openResult(SbcBuildResult result, MainActivity activity, boolean unlimited) {
        GameSession gameSession = activity.getAppComponent();
        result.source.grant(activity);

        if (result.source instanceof SbcSetId) {
            Card card = gameSession.getPlayerCollection().getCard(((SbcSetId) result.source).getCardId());

            BelveLinPresenter presenter = new BelveLinPresenter(activity, card);
            // Created disabled as in SbcSquadEntry, so the card reveal can play.
            presenter.setEnabled(false);
            activity.navigateTo(presenter);
        } else {
            activity.navigateTo(new ObjectiveReward(activity, Arrays.asList(result.source)));
        }
    }

    private static String getCardName(MainActivity activity, int cardId) {
        GameSession gameSession = activity.getAppComponent();
        Card card = gameSession.getPlayerCollection().getCard(cardId);
        // Fails with the missing id instead of returning null.
        if (card == null) {
          throw new RuntimeException("Card not found, cardId: " + cardId);
        }
        // The unlock state of the card's group selects which display name variant is returned.
        boolean converted = gameSession.getGameEngine().isUnlocked(card.groupId);
        return card.getDisplayName(converted);
    }

    public static String getDisplayName(MainActivity activity, SbcBuildResult setResult) {
        // Precedence is a name resource, then a literal name, then the reward card's name, then
        // the raw id; e.g. a result with only an SbcSetId source shows that card's name.
        if (setResult.nameResId != 0) {
            return activity.getString(setResult.nameResId);
        } else if (setResult.name != null) {
            return setResult.name;
        } else if (setResult.source instanceof SbcSetId) {
            return getCardName(activity, ((SbcSetId) setResult.source).getCardId());
        } else {
            return setResult.id;
        }
    }
}
