/*
 * Static factories that turn stored id lists into a Lineup for a Formation. Each list position
 * maps to the slot with the same index, and an id that resolves to nothing leaves that slot empty
 * while the index still advances. Cards come from the SquadManager, are converted to PlayerInfo,
 * and are placed through setPlayer, so the duplicate check applies unless the lineup was locked
 * first. fromSaveData reads the saved formation name and squad list and passes them to
 * fromSquadItems.
 */
package app.draft;

import app.cards.Card;
import app.cards.Formation;
import app.cards.PlayerInfo;

import app.game.CardViews;
import app.game.GameSession;
import app.game.MainActivity;
import app.game.PlayerDataParser;
import app.game.PlayerPrefs;

import java.util.List;

import app.pack.PackOverrides;
import app.pack.SquadManager;

public class LineupBuilder {

    public static Lineup fromPlayerIds(Formation formation, List<Integer> playerIds, SquadManager gameEngine, boolean ignoreChemistryLimits) {
        // The lineup stays unlocked here, so setPlayer refuses a repeated card and that slot stays
        // empty; the boolean it returns is ignored.
        Lineup lineup = new Lineup(formation, ignoreChemistryLimits);
        int slotIndex = 0;
        for (int i = 0; i < playerIds.size(); i++) {
            Integer playerId = playerIds.get(i);
            Card card = gameEngine.getCardSource().getCard(playerId);
            if (card != null) {
                PlayerInfo playerInfo = PlayerDataParser.toCard(card, 0, true);
                lineup.setPlayer(slotIndex, playerInfo);
            }
            slotIndex++;
        }
        return lineup;
    }

    public static Lineup fromPlayerIdsWithCustom(Formation formation, List<Integer> playerIds, SquadManager gameEngine, boolean ignoreChemistryLimits, boolean isLocked, Card customCard, int id) {
        Lineup lineup = new Lineup(formation, ignoreChemistryLimits);
        // Locking before the loop lets setPlayer accept repeated cards. An id of -1 places
        // customCard in that slot, and the manager looked up by id is attached after all players
        // are placed.
        lineup.setLocked(isLocked);
        int slotIndex = 0;
        for (int i = 0; i < playerIds.size(); i++) {
            Integer playerId = playerIds.get(i);
            if (playerId.intValue() == -1) {
                PlayerInfo playerInfo = CardViews.createCardDataWithIndex(gameEngine, customCard, 0, true);
                lineup.setPlayer(slotIndex, playerInfo);
            } else {
                Card card = gameEngine.getCardSource().getCard(playerId);
                if (card != null) {
                    PlayerInfo playerInfo = CardViews.createCardDataWithIndex(gameEngine, card, 0, true);
                    lineup.setPlayer(slotIndex, playerInfo);
                }
            }
            slotIndex++;
        }
        lineup.setChemistryBonus(ManagerRegistry.getManager(id));
        return lineup;
    }

    public static Lineup fromSquadItems(Formation formation, List<Integer> squadItems, SquadManager gameEngine, boolean ignoreChemistryLimits, boolean isLocked) {
        Lineup lineup = new Lineup(formation, ignoreChemistryLimits);
        lineup.setLocked(isLocked);
        int slotIndex = 0;
        for (Integer itemId : squadItems) {
            // An id of -1 stands for the engine's selected card, converted with -1 and false
            // instead of 0 and true; other ids go through findEntryById and toRatedCard.
            if (itemId != null && itemId.intValue() == -1) {
                Card selectedCard = gameEngine.getSelectedCard();
                if (selectedCard != null) {
                    PlayerInfo playerInfo = CardViews.createCardDataWithIndex(gameEngine, selectedCard, -1, false);
                    lineup.setPlayer(slotIndex, playerInfo);
                }
            } else {
                PackOverrides team = gameEngine.findEntryById(itemId);
                if (team != null) {
                    PlayerInfo playerInfo = PlayerDataParser.toRatedCard(team);
                    lineup.setPlayer(slotIndex, playerInfo);
                }
            }
            slotIndex++;
        }
        return lineup;
    }

    public static Lineup fromSaveData(MainActivity activity) {
        // Builds the lineup unlocked and with ignoreChemistryLimits false, so setPlayer drops
        // duplicate saved cards.
        PlayerPrefs prefs = activity.getProgress();
        GameSession component = activity.getAppComponent();
        String formationId = prefs.getFormation("");
        return fromSquadItems(component.getSbs().getByName(formationId),
                prefs.getSquad(""), component.getGameEngine(), false, false);
    }
}
