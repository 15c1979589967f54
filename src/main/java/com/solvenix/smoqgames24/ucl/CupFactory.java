/*
 * Builds a CupController for a cup code. createCup starts a new cup from a user id and team ids,
 * and restoreCup rebuilds one from data saved in CupPreferences. Both read the CupInfo and make a
 * name provider over nations or clubs. The manager is picked by code: "euro" builds a
 * TournamentManager, "copa" a KnockoutTournament with its own SquadPicker, and any other code a
 * ScoresManager. The result is wrapped with the session's player collection as the card source.
 */
package com.solvenix.smoqgames24.ucl;

import app.cards.CardCatalog;
import app.cards.ClubTierIndex;
import app.cards.PlayerRecord;
import app.cards.PlayerRecordIndex;
import app.worldcup.TournamentManager;
import app.game.GameSession;
import app.game.MainActivity;
import app.util.ResourceHelper;

import java.util.List;

import tournament.KnockoutTournament;
import tournament.SquadPicker;

import worldcup.Competitions;
import worldcup.CupInfo;
import worldcup.CupPreferences;
import worldcup.SquadBuilder;

public class CupFactory {


    /**
     * An unknown cupCode throws a RuntimeException. setTeams is called before the controller is
     * returned, so the cup comes back with its teams set.
     */
    public static CupController createCup(String cupCode, MainActivity context, int userId, List<Integer> ids) {
        CupInfo cupInfo = Competitions.INSTANCE.getCompetition(cupCode);
        if (cupInfo == null) {
            throw new RuntimeException("CupManageConfig is null for code: " + cupCode);
        }

        GameSession gameSession = context.getAppComponent();

        PlayerRecordIndex nations = gameSession.getNations();
        ClubTierIndex clubs = gameSession.getClubs();
        CardCatalog teamSource = gameSession.getPlayerCollection();
        CupPreferences preferences = new CupPreferences(cupCode, context);
        SquadBuilder squadBuilder = new SquadBuilder(gameSession.getPlayerCollection(), gameSession.getSbs().getMap(), cupInfo.nationalTeams);
        //start cup
        ScoresManager.NameProvider messageHelper = createScoresProvider(context, nations, clubs, cupInfo.nationalTeams);
        CupManager cupManager = null;
        // The switch reads cupInfo.code, not the cupCode argument, so it follows the code stored
        // in the competition entry.
        switch (cupInfo.code) {
            case "euro": {
                cupManager = new TournamentManager(userId, messageHelper, preferences, squadBuilder, cupInfo);
                break;
            }
            case "copa": {
                cupManager = new KnockoutTournament(userId, messageHelper, preferences, new SquadPicker(gameSession.getPlayerCollection(), gameSession.getSbs().getMap(), cupInfo.nationalTeams), cupInfo);
                break;
            }
            default: {
                cupManager = new ScoresManager(userId, messageHelper, preferences, squadBuilder, cupInfo);
            }
        }
        cupManager.setTeams(ids);

        return new CupController(context, cupManager, teamSource, cupInfo);
    }

    /**
     * Returns null when no scores are saved. Otherwise the first saved score doubles as the user
     * id for the constructor, and initialize takes the full score list, the saved team ids and the
     * aborted flag in place of setTeams.
     */
    public static CupController restoreCup(String cupCode, MainActivity context) {
        CupInfo cupInfo = Competitions.INSTANCE.getCompetition(cupCode);
        CupPreferences preferences = new CupPreferences(cupCode, context);
        if (preferences.hasScores()) {
            List<Integer> scoreList = preferences.loadScores();
            List<Integer> ids = preferences.loadTeams();

            GameSession gameSession = context.getAppComponent();

            PlayerRecordIndex nations = gameSession.getNations();
            CardCatalog teamSource = gameSession.getPlayerCollection();

            SquadBuilder squadBuilder = new SquadBuilder(gameSession.getPlayerCollection(), gameSession.getSbs().getMap(), cupInfo.nationalTeams);
            //start cup
            ScoresManager.NameProvider messageHelper = createScoresProvider(context, nations, gameSession.getClubs(), cupInfo.nationalTeams);
            CupManager cupManager = null;

            switch (cupInfo.code) {
                case "euro": {
                    cupManager = new TournamentManager(scoreList.get(0), messageHelper, preferences, squadBuilder, cupInfo);
                    break;
                }
                case "copa": {
                    cupManager = new KnockoutTournament(scoreList.get(0), messageHelper, preferences, new SquadPicker(gameSession.getPlayerCollection(), gameSession.getSbs().getMap(), cupInfo.nationalTeams), cupInfo);
                    break;
                }
                default: {
                    cupManager = new ScoresManager(scoreList.get(0), messageHelper, preferences, squadBuilder, cupInfo);
                }
            }
            cupManager.initialize(gameSession.getGameEngine(), teamSource, scoreList, ids, preferences.isAborted());

            return new CupController(context, cupManager, teamSource, cupInfo);
        } else {
            return null;
        }
    }

    /**
     * Names come localized for nations or as stored for clubs. Codes are the nation's code (its numeric id) or
     * the club id as text.
     */
    private static ScoresManager.NameProvider createScoresProvider(final MainActivity context, final PlayerRecordIndex nations, final ClubTierIndex clubs,
                                                                   final boolean playerBased){
        return new ScoresManager.NameProvider() {
            @Override
            public String getName(int id) {
                // playerBased carries cupInfo.nationalTeams from both callers. A new
                // ResourceHelper is built on each getName call.
                if (playerBased) {
                    PlayerRecord player = nations.getByNumber(id);
                    return new ResourceHelper(context).getLocalizedString(player.shortName);
                } else {
                    return clubs.getById(id).title;
                }
            }
            @Override
            public String getCode(int id) {
                return (playerBased ? nations.getByNumber(id).code
                        : String.valueOf(id));
            }
        };
    }
}
