package com.solvenix.smoqgames24.simulationmatch;

import app.cards.Card;
import app.draft.Lineup;
import match.MatchResult;

/**
 * The opponent of an online match as read from the match document, with the lineup built from
 * its squad and the result both clients simulate from the shared seed.
 */
public class OpponentInfo {
    public String name;
    public int badgeId;
    public long kitId;
    public long kitCdId;
    /**
     * The opponent's raw squad bytes, from which the lineup is built.
     */
    public byte[] squad;
    public Card proPlayer;
    public Lineup lineup;
    public MatchResult matchResult;
    /**
     * Both clients simulate from this seed, so matchResult only matches on both sides when they
     * use the same value.
     */
    public int seed;
}
