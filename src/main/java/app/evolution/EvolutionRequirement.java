/*
 * Contract for an evolution entry condition: a check against a pack's overrides, plus text that
 * can be shown for it.
 */
package app.evolution;

import app.game.MainActivity;

import app.pack.PackOverrides;

public interface EvolutionRequirement {
    boolean isSatisfiedBy(PackOverrides packOverrides);
    String describe(MainActivity mainActivity);
}
