/*
 * Feeds the draft screen from fixed match data. Each lookup reads card ids out of DraftData arrays
 * and resolves them through the card catalog. getCount returns zero and clear does nothing.
 */
package drareno;

import app.cards.Card;
import app.cards.CardCatalog;
import app.draft.ManagerRegistry;
import app.draft.SquadSource;

import java.util.ArrayList;
import java.util.List;

public class DraftMatchDataSource implements SquadSource {
    private DraftData squad;
    private CardCatalog cardLookup;

    public DraftMatchDataSource(DraftData squad, CardCatalog cardLookup) {
        this.squad = squad;
        this.cardLookup = cardLookup;
    }


    @Override
    public int getCount(int position) {
        return 0;
    }

    @Override
    public void clear() {
        // NOOP
    }

    @Override
    public List<Card> getCardsAt(int position) {
        List<Card> cards = new ArrayList<>();
        // Always five choices per slot, so each row of playerRatingTable needs at least five ids.
        for (int i = 0; i < 5; ++i) {
            cards.add(cardLookup.getCard(squad.playerRatingTable[position][i]));
        }
        return cards;
    }

    @Override
    public List<Card> getAllCards() {
        List<Card> cards = new ArrayList<>();
        for (int i = 0; i < 5; ++i) {
            // The five sideBonuses ids, resolved the same way.
            cards.add(cardLookup.getCard(squad.sideBonuses[i]));
        }
        return cards;
    }

    @Override
    public ManagerRegistry.Manager getSlot(int position) {
        // The slot's manager is chosen by the formations entry at the same position.
        return ManagerRegistry.getManager(this.squad.formations[position]);
    }
}
