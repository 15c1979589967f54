/*
 * Describes one evolution and decides which cards may enter it: a card must pass fixed checks
 * first, then every listed requirement.
 */
package app.evolution;

import java.util.ArrayList;
import java.util.List;

import app.cards.Card;
import app.pack.PackOverrides;

public class EvolutionItem {
    public int evolutionId;
    public int titleResId;
    public List<EvolutionRequirement> requirements;
    public List<EvolutionStep> levels;

    public EvolutionProgress progress;

    /**
     * Walks the owned cards in order and stops after the third match, so at most three cards come
     * back; an empty list gives an empty result.
     */
    public List<Card> filterEligible(List<Card> owned) {
        List<Card> retv = new ArrayList<>();
        for (Card card : owned) {
            PackOverrides overrides = new PackOverrides();
            overrides.pack = card;
            if (isEligible(overrides)) {
                retv.add(card);
                if (retv.size() >= 3) {
                    break;
                }
            }
        }
        return retv;
    }

    public boolean isEligible(PackOverrides pack) {
        if (pack.pack.isGoalkeeper()) return false;
        if (pack.pack.cardType.isDynamic()) return false;
        // An override with its enabled flag set is rejected as well; with an empty requirement
        // list only these three checks apply.
        if (pack.enabled) return false;
        if (!requirements.isEmpty()) {
            for (EvolutionRequirement evoRequirement : requirements) {
                if (!evoRequirement.isSatisfiedBy(pack)) {
                    return false;
                }
            }
        }
        return true;
    }
}
