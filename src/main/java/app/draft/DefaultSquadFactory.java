/*
 * Builds the two draft helpers from shared state. Each SquadGenerator gets the card list and name
 * index passed to the constructor, and each ManagerSelection gets only the index, with the
 * caller's seed passed through.
 */
package app.draft;

import app.cards.Card;
import app.cards.Formation;
import app.cards.NameIndex;

import java.util.List;

public class DefaultSquadFactory implements SquadFactory {
    private List<Card> cards;
    private NameIndex repository;

    public DefaultSquadFactory(List<Card> cards, NameIndex repository) {
        this.cards = cards;
        this.repository = repository;
    }

    @Override
    public SquadProvider createManagerSelection(int seed) {
        return new ManagerSelection(repository, seed);
    }

    @Override
    public SquadSource createSquadGenerator(int seed, Formation formation) {
        return new SquadGenerator(seed, cards, formation, repository);
    }
}
