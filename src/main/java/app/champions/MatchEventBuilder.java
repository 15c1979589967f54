/*
 * Converts stored match data into objects the match display uses. buildEvents walks MatchMinute
 * records in order and groups consecutive records with the same minute into MatchPeriods. For each
 * record it maps the numeric type to a MatchEventType, looks up the acting player in the right
 * lineup, tracks yellow cards per team and tallies goals. countGoals repeats only the goal tally.
 * buildSquad creates a Lineup from card ids. Scores are always taken from teamNumber's side: home
 * means that team, whichever side it was stored as.
 */
package app.champions;

import com.solvenix.smoqgames24.gamemodel.CardType;
import com.solvenix.smoqgames24.simulation.engine.MatchEventType;
import com.solvenix.smoqgames24.simulation.engine.MatchGoalType;
import com.solvenix.smoqgames24.simulationfirebase.model.MatchMinute;

import app.cards.Card;
import app.cards.CardCatalog;
import app.cards.Formation;
import app.cards.PlayerCard;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.draft.ManagerRegistry;
import app.game.GameSession;
import app.game.PlayerDataParser;
import app.tournament.MatchScore;
import match.MatchEvent;
import match.MatchPeriod;
import match.MatchResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MatchEventBuilder {

    /**
     * The map is keyed by player id, not by slot. It reads slots 0 to 10 and skips empty ones, so
     * if an id appears twice the later slot wins.
     */
    public static Map<Integer, PlayerInfo> playersByPosition(Lineup lineup) {
        Map<Integer, PlayerInfo> playerMap = new HashMap<>();
        for(int i=0;i<11;i++) {
            PlayerInfo playerInfo = lineup.getPlayerAt(i);
            if(playerInfo!=null) {
                playerMap.put(playerInfo.getId(), playerInfo);
            }
        }
        return playerMap;
    }

    public static MatchResult buildEvents(int teamNumber, List<MatchMinute> matchMinutes, Lineup mySquad, Lineup opponentSquad, Random r) {
        Map<Integer, PlayerInfo> myPlayerMap = playersByPosition(mySquad);
        Map<Integer, PlayerInfo> opponentPlayerMap = playersByPosition(opponentSquad);

        MatchResult matchResult = new MatchResult();
        matchResult.timeline = new ArrayList<>();

        // Starting at -1 makes the first record open a period for any non-negative minute. That
        // first period must exist before currentPeriod is used below.
        int previousMinute = -1;
        MatchPeriod currentPeriod = null;

        List<Integer> yellowCardsThisTeam = new ArrayList<>();
        List<Integer> yellowCardsOpponentTeam = new ArrayList<>();

        for(MatchMinute eventDB: matchMinutes) {
            // Only consecutive records are merged: minutes 10, 10, 12, 10 give three periods, not
            // two.
            if(previousMinute != eventDB.minute) {
                //new period
                currentPeriod = new MatchPeriod();
                currentPeriod.minute = eventDB.minute;
                currentPeriod.events = new ArrayList<>();
                matchResult.timeline.add(currentPeriod);
            }

            MatchEventType eventType;
            // True when the record belongs to teamNumber's team: teamNumber 1 with forFirstTeam
            // true, or any other teamNumber with forFirstTeam false. With teamNumber 2, a
            // first-team goal counts as away.
            boolean ownTeam = (teamNumber==1) == eventDB.forFirstTeam;
            List<Integer> myYellowCards = ownTeam ? yellowCardsThisTeam : yellowCardsOpponentTeam;
            Map<Integer, PlayerInfo> myTeamPlayerMap = ownTeam ? myPlayerMap : opponentPlayerMap;

            // Any type other than the four listed aborts the whole conversion with a
            // RuntimeException.
            switch(eventDB.type) {
                case 0: //goals = 0;
                    eventType = MatchEventType.GOAL;
                    break;
                case 1: //yellowCards = 1;
                    eventType = MatchEventType.YELLOW_CARD;
                    break;
                case 2: //redCards = 2;
                    eventType = MatchEventType.RED_CARD;
                    break;
                case 3: //injuries = 3;
                    eventType = MatchEventType.INJURY;
                    break;
                default:
                    throw new RuntimeException("Unknown event type: "+eventDB.type);
            }

            MatchEvent event = new MatchEvent(eventType);
            if(eventType == MatchEventType.GOAL) {
                event.goalType = MatchGoalType.ACTION;
            }
            event.home = (teamNumber==1) == eventDB.forFirstTeam;
            // Random display length from 1 to 6, because nextInt(6) returns 0 to 5 and one is
            // added.
            event.duration = r.nextInt(6)+1;

            // Null when the card id is not among that team's first eleven players.
            event.primaryPlayer = myTeamPlayerMap.get(eventDB.cardId);

            // Checked before this record's yellow is recorded, so a player's first yellow gives
            // false and a second gives true. The flag is set on any event type whose player
            // already has a yellow.
            event.secondYellow = myYellowCards.contains(eventDB.cardId);

            currentPeriod.events.add(event);

            // Only yellows are remembered, so red cards and injuries don't change later
            // secondYellow flags.
            if(eventType == MatchEventType.YELLOW_CARD) {
                myYellowCards.add(eventDB.cardId);
            } else if(event.type == MatchEventType.GOAL) {
                if(ownTeam) {
                    matchResult.homeGoals += 1;
                } else {
                    matchResult.awayGoals += 1;
                }
            }

            previousMinute = eventDB.minute;
        }
        return matchResult;
    }

    /**
     * Uses the same ownership rule as buildEvents but counts only type 0, and skips unknown types
     * instead of throwing.
     */
    public static MatchScore countGoals(int teamNumber, List<MatchMinute> matchMinutes) {

        int homeGoals = 0;
        int awayGoals = 0;

        for(MatchMinute event: matchMinutes) {
            boolean ownTeam = (teamNumber==1) == event.forFirstTeam;

            if(event.type==0) {
                if(ownTeam) {
                    homeGoals+=1;
                } else {
                    awayGoals+=1;
                }
            }
        }
        return new MatchScore(homeGoals, awayGoals);
    }

    /**
     * Cards fill slots 0, 1, 2 and so on in list order, so the list order decides where each card
     * sits in the formation.
     */
    public static Lineup buildSquad(GameSession gameSession, Formation formation, List<Integer> players, List<String> mySquadLevels, int manager) {
        CardCatalog cardCatalog = gameSession.getPlayerCollection();
        Lineup squad = new Lineup(formation, true);
        int i = 0;
        for(int playerId: players) {
            Card card = cardCatalog.getCard(playerId);
            PlayerInfo playerCard;
            // Ids missing from the catalog get a placeholder gold card named NEW CARD, so no slot
            // in the list is left empty.
            if(card!=null) {
                playerCard = PlayerDataParser.toCard(card, 0, true);
            } else {
                //new card
                playerCard = new PlayerCard(playerId, 0, playerId+1000000000, 0, 0,0, "GK", new ArrayList<String>(), 0, "NEW CARD", CardType.RARE_GOLD, "", "", false, 0, 0, 0,
                        0, 0, 0, null, true, CardType.RARE_GOLD);
            }
            squad.setPlayer(i, playerCard);
            i++;
        }
        // The manager id is looked up in ManagerRegistry and applied as the lineup's chemistry
        // bonus after all players are placed.
        squad.setChemistryBonus(ManagerRegistry.getManager(manager));
        return squad;
    }

}
