/*
 * Creates the seeded draft helpers: a squad generator for a formation and a manager selection.
 */
package app.draft;

import app.cards.Formation;

public interface SquadFactory {
    SquadSource createSquadGenerator(int seed, Formation formation);

    SquadProvider createManagerSelection(int seed);
}
