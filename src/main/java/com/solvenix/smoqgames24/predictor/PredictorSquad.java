/*
 * A data holder for one predictor squad, with helpers that classify the squad by the prefix of its
 * name. getPredictorSquadType and getLeagueId both read name, so a squad with a null name throws
 * when either is called.
 */
package com.solvenix.smoqgames24.predictor;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PredictorSquad {

    public long id;
    public String name;
    public String formation;
    public long endTime;
    public List<Integer> cardIds;
    public List<Integer> myCardIds;
    public boolean opened;
    public Integer score;
    public Long date;

    /**
     * Treats a non-null cardIds as meaning a score exists. The score field itself is not checked.
     */
    public boolean hasScore() {
        return this.cardIds != null;
    }

    /**
     * True once myCardIds has been set, whether or not the list is empty.
     */
    public boolean squadAdded() {
        return this.myCardIds != null;
    }

    /**
     * Checks the prefixes in the order TOTY, TOTW, TOTS. Any other name, including lowercase
     * forms, gives OTHER, and GUESS_THE_PLAYER is never returned here.
     */
    public PredictorSquadType getPredictorSquadType() {
        if (this.name.startsWith("TOTY")) {
            return PredictorSquadType.TOTY;
        } else if (this.name.startsWith("TOTW")) {
            return PredictorSquadType.TOTW;
        } else if (this.name.startsWith("TOTS")) {
            return PredictorSquadType.TOTS;
        }
        return PredictorSquadType.OTHER;
    }

    /**
     * Maps TOTS league names to ids 1-5 by prefix and returns null for any other name. Callers
     * must check for null before unboxing to int.
     */
    public Integer getLeagueId() {
        if (this.name.startsWith("TOTS LaLiga")) {
            return 2;
        } else  if (this.name.startsWith("TOTS Bundesliga")) {
            return 4;
        } else  if (this.name.startsWith("TOTS Serie A")) {
            return 3;
        } else if (this.name.startsWith("TOTS Ligue 1")) {
            return 5;
        } else if (this.name.startsWith("TOTS Premier League")) {
            return 1;
        }
        return null;
    }

    public boolean isOpened() {
        return opened;
    }
}
