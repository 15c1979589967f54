/*
 * Sorts every unlocked card from the catalog into fixed pools when the object is built, and draws
 * one card from a chosen pool on request. Bronze and silver cards are placed by card type. Other
 * cards are placed by rating bands of two from 75 to 88, and by single ratings 89 and 90. drawCard
 * maps an index from 1 to 15 onto these pools and leaves the pick to CardPicker.drawWeightedCard,
 * passing the same excluded list each time. The pools are filled once, so catalog changes made
 * later are not seen.
 */
package app.data;

import com.solvenix.smoqgames24.gamemodel.CardType;

import app.cards.Card;
import app.cards.CardCatalog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import app.pack.CardPicker;

public class CardPool {
    /**
     * Each list holds cards from a single branch of the constructor's chain. They are raw
     * ArrayLists typed through the field declarations.
     */
    private List<Card> bronzeCommon = new ArrayList();
    private List<Card> bronzeRare = new ArrayList();
    private List<Card> silverCommon = new ArrayList();
    private List<Card> silverRare = new ArrayList();
    private List<Card> rating75To76 = new ArrayList();
    private List<Card> rating77To78 = new ArrayList();
    private List<Card> rating79To80 = new ArrayList();
    private List<Card> rating81To82 = new ArrayList();
    private List<Card> rating83To84 = new ArrayList();
    private List<Card> rating85To86 = new ArrayList();
    private List<Card> rating87To88 = new ArrayList();
    /**
     * The 89 and 90 ratings each get two lists that start out with the same cards, so drawCard can
     * address them under different indices.
     */
    private List<Card> specialPool89 = new ArrayList();
    private List<Card> regularPool89 = new ArrayList();
    private List<Card> specialPool90 = new ArrayList();
    private List<Card> regularPool90 = new ArrayList();
    /**
     * Handed to CardPicker on every draw; nothing in this class adds to it.
     */
    private List<Card> excluded = new ArrayList();

    public CardPool(CardCatalog catalog) {
        Iterator iterator = catalog.getAllCards().iterator();
        while (iterator.hasNext()) {
            Card card = (Card)iterator.next();
            List target;
            // The first matching branch wins, and type is tested before rating. A rare bronze card
            // rated 80 therefore goes only into bronzeRare and never into rating79To80.
            if (card.cardType == CardType.NONRARE_BRONZE && !card.locked) {
                target = this.bronzeCommon;
            } else if (card.cardType == CardType.RARE_BRONZE && !card.locked) {
                target = this.bronzeRare;
            } else if (card.cardType == CardType.NONRARE_SILVER && !card.locked) {
                target = this.silverCommon;
            } else if (card.cardType == CardType.RARE_SILVER && !card.locked) {
                target = this.silverRare;
            } else if (card.rating >= 75 && card.rating <= 76 && !card.locked) {
                target = this.rating75To76;
            } else if (card.rating >= 77 && card.rating <= 78 && !card.locked) {
                target = this.rating77To78;
            } else if (card.rating >= 79 && card.rating <= 80 && !card.locked) {
                target = this.rating79To80;
            } else if (card.rating >= 81 && card.rating <= 82 && !card.locked) {
                target = this.rating81To82;
            } else if (card.rating >= 83 && card.rating <= 84 && !card.locked) {
                target = this.rating83To84;
            } else if (card.rating >= 85 && card.rating <= 86 && !card.locked) {
                target = this.rating85To86;
            } else if (card.rating >= 87 && card.rating <= 88 && !card.locked) {
                target = this.rating87To88;
            } else if (card.rating == 89 && !card.locked) {
                this.specialPool89.add(card);
                target = this.regularPool89;
            } else {
                // Locked cards, and unlocked cards outside every band, such as a rating of 74 or
                // 91 on a card that is not bronze or silver, are skipped by continue and never
                // reach any pool.
                if (card.rating != 90 || card.locked) continue;
                // An 89 or 90 card is added to its special pool here and to its regular pool
                // through target below, so one card sits in two lists.
                this.specialPool90.add(card);
                target = this.regularPool90;
            }
            target.add(card);
        }
    }

    /**
     * Indices 1 to 14 pick the pools in declaration order. Every other value, including 0, 15 and
     * negatives, falls to the default and draws from regularPool90.
     */
    public Card drawCard(Random random, int poolIndex) {
        List pool;
        switch(poolIndex) {
            case 1: pool = this.bronzeCommon; break;
            case 2: pool = this.bronzeRare; break;
            case 3: pool = this.silverCommon; break;
            case 4: pool = this.silverRare; break;
            case 5: pool = this.rating75To76; break;
            case 6: pool = this.rating77To78; break;
            case 7: pool = this.rating79To80; break;
            case 8: pool = this.rating81To82; break;
            case 9: pool = this.rating83To84; break;
            case 10: pool = this.rating85To86; break;
            case 11: pool = this.rating87To88; break;
            case 12: pool = this.specialPool89; break;
            case 13: pool = this.regularPool89; break;
            case 14: pool = this.specialPool90; break;
            default: pool = this.regularPool90;
        }
        // What an empty pool returns is decided by CardPicker, not here.
        return CardPicker.drawWeightedCard(pool, this.excluded, random);
    }
}
