package app.objectives;

import draft.MatchSetup;
import sbc.CardEntry;

/**
 * Pairs a card entry with a lineup; only its type is scored.
 */
public class PairEvent implements Event {
    public CardEntry first;
    public MatchSetup second;
}
