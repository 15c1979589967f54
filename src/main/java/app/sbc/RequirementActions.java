package app.sbc;

import app.selbetra.FilterCriteria;
import app.game.MainActivity;

/**
 * Wspólne miejsce aplikowania wymagań do kryteriów filtrowania; obecnie bez efektu.
 */
public final class RequirementActions {

    /**
     * Empty body, so apply() on requirements that delegate here never changes the criteria.
     */
    public static void applyRequirement(Requirement requirement, FilterCriteria criteria, MainActivity activity) {
    }
}
