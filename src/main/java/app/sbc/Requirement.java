package app.sbc;

import app.selbetra.FilterCriteria;
import app.draft.Lineup;
import app.game.MainActivity;

/**
 * One rule of a squad challenge: a check, a UI text, and a hook that adjusts filter criteria.
 */
public interface Requirement {


    /**
     * Czy to wymaganie jest spełnione w aktualnym składzie.
     */
    boolean isSatisfied(Lineup squad, MainActivity ma);

    /**
     * Tekst opisujący wymaganie dla UI.
     */
    String describe(Lineup squad, MainActivity ma);


    /**
     * Adjusts card filter criteria to suit this requirement.
     */
    void apply(FilterCriteria criteria, MainActivity ma);

}
