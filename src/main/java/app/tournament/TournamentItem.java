/*
 * Plain mutable record for one tournament, read by the adapter for display and by the list
 * fragment for navigation.
 */
package app.tournament;

import app.sbc.Requirement;

import com.solvenix.smoqgames24.cards.GenderOption;
import com.solvenix.smoqgames24.gamemodel.CardType;
import com.solvenix.smoqgames24.tournaments.TournamentStatus;

import java.util.List;

public class TournamentItem {
    public int number;
    public String name;

    public String imageKey;
    /**
     * With this default, a new item counts as startable in onTournamentSelected.
     */
    public TournamentStatus status = TournamentStatus.READY_TO_ADD;
    public Requirement textRequirement;
    public String ownerKey;
    public List<CardType> cardTypes;
    public boolean featured;
    public GenderOption genderOption;
}
