/*
 * Mutable record of one side: name, value, cost, rating, avatar card, and the Lineup the match
 * screen reads ratings from.
 */
package com.solvenix.smoqgames24.match;

import app.cards.Card;
import app.draft.Lineup;

public class TeamState {

    public String name;
    public long value;
    public long cost;
    public int rating;
    public Card avatar;

    public Lineup team;
}
