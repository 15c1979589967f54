/*
 * Passes only when every first-eleven slot holds a card of one of six CardType values, the three
 * RTTK kinds or the three TOTGS kinds, in any mix. describe returns fixed text with no count.
 */
package app.sbc;

import app.selbetra.FilterCriteria;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.MainActivity;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.smoqgames.belvelin24.R;

/**
 * Wymaganie: 11 zawodników z kart europejskich pucharów.
 */
public class ExactlyChampionsPlayersRequirement implements Requirement {

    @Override
    public void apply(FilterCriteria criteriaOf, MainActivity mainActivity) {
        RequirementActions.applyRequirement(this, criteriaOf, mainActivity);
    }

    @Override
    public boolean isSatisfied(Lineup squad, MainActivity mainActivity) {
        int count = 0;
        for (int i = 0; i < 11; i++) {
            PlayerInfo card = squad.getPlayerAt(i);
            // To accept a new qualifying type, extend this chain. A card of any other type, or an
            // empty slot, leaves the count below 11 and the check fails.
            if (card != null && (
                    card.getCardType() == CardType.RTTK
                            || card.getCardType() == CardType.EURO_RTTK
                            || card.getCardType() == CardType.CONFERENCE_RTTK
                            || card.getCardType() == CardType.TOTGS_UCL
                            || card.getCardType() == CardType.TOTGS_CONFERENCE
                            || card.getCardType() == CardType.TOTGS_EUROPA_LEAGUE
            )) {
                count++;
            }
        }
        return count == 11;
    }

    @Override
    public String describe(Lineup squad, MainActivity mainActivity) {
        return mainActivity.getString(R.string.req_exactly_champions);
    }
}
