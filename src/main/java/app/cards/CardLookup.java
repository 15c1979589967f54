/*
 * Resolves a card from its numeric id; CardCatalog implements this with a map lookup.
 */
package app.cards;

public interface CardLookup {
    Card getCard(int cd);
}
