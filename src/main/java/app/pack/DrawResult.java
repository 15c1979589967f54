package app.pack;

import app.cards.Card;
import app.cards.ClubTier;

import java.util.List;

/** Wynik losowania paczki: listy kart i kluby. */
public class DrawResult {
    /**
     * Both lists are filled by CardPicker.drawCards; openPack may replace cards with a rerolled
     * copy.
     */
    public List<Card> cards;
    public List<ClubTier> clubs;

    @Override
    public String toString() {
        return "Cards: " + cards + " Clubs: " + clubs;
    }
}
