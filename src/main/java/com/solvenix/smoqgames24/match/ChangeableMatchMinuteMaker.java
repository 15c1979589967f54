/*
 * Simulates a match minute by minute: each getPlayerAt call builds a MatchPeriod, appends it to a
 * shared timeline and returns it. Random draws add yellow cards, red cards and injuries. Eight
 * pre-drawn minutes hold interactive penalty situations, each weighted by comparing one team
 * attribute across the two lineups. Score, sent-off, booking and injury checks rescan that
 * timeline on every call, so an event only counts once its period is recorded. Substitutions are
 * queued and flushed into the next period, and per-player ratings decay every minute regardless of
 * events.
 */
package com.solvenix.smoqgames24.match;

import androidx.annotation.Keep;

import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.util.IntWeightedPicker;
import app.util.ListUtils;
import com.solvenix.smoqgames24.simulation.engine.MatchEventType;
import com.solvenix.smoqgames24.simulation.engine.MatchGoalType;
import com.smoqgames.belvelin24.R;
import match.MatchEvent;
import match.MatchPeriod;
import match.MatchResult;
import match.MatchSimulator;
import worldcup.Match;
import worldcup.PlayerDiscipline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class ChangeableMatchMinuteMaker implements MatchState {
    /**
     * Keyed by the id passed as originalPosition to substitute, valued by the substitutedPosition
     * id; returned as-is by getPlayerRatings.
     */
    private Map<Integer, Integer> substitutions = new HashMap<Integer, Integer>();
    private Lineup homeTeam;
    private Lineup awayTeam;
    private Random random;
    /**
     * The timeline every query scans; one entry is appended per getPlayerAt call.
     */
    private List<MatchPeriod> events = new ArrayList<MatchPeriod>();
    /**
     * Events raised between minutes, emptied into the next period by getPlayerAt.
     */
    private List<MatchEvent> pendingEvents = new ArrayList<MatchEvent>();
    /**
     * Per-player value that decayRatings starts at 100 and lowers by at most one per minute, never
     * below 1.
     */
    private Map<Integer, Integer> homeRatings = new HashMap<Integer, Integer>();
    private Map<Integer, Integer> awayRatings = new HashMap<Integer, Integer>();
    /**
     * Interactive situation per match minute, fixed at construction by createSituations.
     */
    private Map<Integer, SituationSlot> situations;
    private Boolean requiresPenalties;
    private boolean cardsEnabled;
    /**
     * Nullable goal offsets added to each side's score in isTiedAt; both must be non-null for
     * hasPenaltyScores.
     */
    private Integer homeBonus;
    private Integer awayBonus;

    @Keep
    public enum AttributeGoalSituationType {
        /**
         * Exactly eight constants, and createSituations draws eight of them without replacement,
         * so each type is used once per match.
         */
        PAC(R.string.pac), SHO(R.string.sho), PAS(R.string.pas), DRI(R.string.dri), DEF(R.string.def), PHY(R.string.phy), RATING(R.string.rating), STAMINA(R.string.stamina);

        int resId;
        AttributeGoalSituationType(int resId) {
            this.resId = resId;
        }
    }

    public static class SituationSlot {
        AttributeGoalSituationType situationType;
        boolean homeSide;
    }

    public ChangeableMatchMinuteMaker(Lineup homeTeam, Lineup awayTeam, Map<Integer,Integer> homeRatings, Map<Integer,Integer> awayRatings,
                                      Random random, boolean requiresPenalties, Integer homeBonus, Integer awayBonus, boolean cardsEnabled) {
        this.requiresPenalties = requiresPenalties;
        this.random = random;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.cardsEnabled = cardsEnabled;

        this.homeRatings = new HashMap<Integer, Integer>(homeRatings);
        this.awayRatings = new HashMap<Integer, Integer>(awayRatings);
        // Must run after random is assigned, since createSituations draws from it.
        this.situations = createSituations();
        this.homeBonus = homeBonus;
        this.awayBonus = awayBonus;
    }

    @Override
    public boolean isFinished() {
        return true;
    }
    /**
     * Places six situations in minutes 1 to 89 (nextInt(89) yields 0 to 88) and two in minutes 91
     * to 119. Each chosen minute also blocks its neighbours, so no two situations fall on adjacent
     * minutes. The retry loop redraws until a free minute is found.
     */
    private Map<Integer, SituationSlot> createSituations() {
        Map<Integer, SituationSlot> situations  = new HashMap<>();
        List<AttributeGoalSituationType> values =  new ArrayList(Arrays.asList(AttributeGoalSituationType.values()));
        List<Integer> used = new ArrayList<>();
        for(int i=0; i<6; i++) {
            AttributeGoalSituationType situationType = ListUtils.randomItem(values, random);
            values.remove(situationType);
            int minute = 1+random.nextInt(89);
            while(used.contains(minute)) {
                minute = 1+random.nextInt(89);
            }
            SituationSlot slot = new SituationSlot();
            slot.situationType = situationType;

            situations.put(minute, slot);
            used.add(minute-1);
            used.add(minute);
            used.add(minute+1);
        }
        for(int i=0; i<2; i++) {
            AttributeGoalSituationType situationType = ListUtils.randomItem(values, random);
            values.remove(situationType);
            int minute = 1+90+random.nextInt(29);
            while(used.contains(minute)) {
                minute = 1+90+random.nextInt(29);
            }

            SituationSlot slot = new SituationSlot();
            slot.situationType = situationType;

            situations.put(minute, slot);
            used.add(minute-1);
            used.add(minute);
            used.add(minute+1);
        }


        // Sides alternate in time order starting with home, e.g. minutes 7, 20, 33, 51, 70, 85,
        // 97, 110 go home, away, home, away and so on, giving each side four situations.
        List<Integer> minutes = new ArrayList<>(situations.keySet());

        Collections.sort(minutes);

        situations.get(minutes.get(0)).homeSide = true;
        situations.get(minutes.get(1)).homeSide = false;
        situations.get(minutes.get(2)).homeSide = true;
        situations.get(minutes.get(3)).homeSide = false;
        situations.get(minutes.get(4)).homeSide = true;
        situations.get(minutes.get(5)).homeSide = false;
        situations.get(minutes.get(6)).homeSide = true;
        situations.get(minutes.get(7)).homeSide = false;

        return situations;
    }

    @Override
    public void substitute(int originalPosition, int substitutedPosition, Lineup substitutedLineup) {
        this.substitutions.put(originalPosition,substitutedPosition);

        MatchEvent matchEvent = new MatchEvent(MatchEventType.SUBSTITUTION);
        matchEvent.home = true;
        matchEvent.primaryPlayer = homeTeam.findPlayerById(originalPosition);
        matchEvent.secondaryPlayer = homeTeam.findPlayerById(substitutedPosition);
        this.homeTeam = substitutedLineup;
        pendingEvents.add(matchEvent);
    }

    @Override
    public MatchResult getTactic() {
        MatchResult matchResult = new MatchResult();
        for(MatchPeriod period : events) {
            List<MatchEvent> events = period.events;
            for(MatchEvent matchEvent : events) {
                if(matchEvent.type == MatchEventType.GOAL) {
                    if(matchEvent.home) {
                        matchResult.homeGoals++;
                    } else {
                        matchResult.awayGoals++;
                    }
                }
            }
        }
        matchResult.timeline = events;
        matchResult.injuredPlayers = homeRatings;
        matchResult.injuryDays = awayRatings;
        return matchResult;
    }

    @Override
    public boolean isExtraTime() {
        MatchResult result = getTactic();
        // True when the scores plus bonuses are level, and either penalties are not required or
        // both bonuses are set.
        return isTiedAt(result) && (!requiresPenalties || hasPenaltyScores());

    }

    @Override
    public boolean isInjured(int minute) {
        MatchResult result = getTactic();
        // Same condition as isExtraTime, but only from minute 120 on.
        return minute >= 120 && isTiedAt(result) && (!requiresPenalties || hasPenaltyScores());
    }

    private boolean isTiedAt(MatchResult result) {
        return result.homeGoals + (homeBonus != null ? homeBonus.intValue() : 0) ==
                result.awayGoals + (awayBonus != null ? awayBonus.intValue() : 0);
    }

    private boolean hasPenaltyScores() {
        return homeBonus != null && awayBonus != null;
    }

    /**
     * For each of the 11 slots that holds a player not yet sent off, a missing rating starts at
     * 100. A decrement of one then happens with probability 70 / passing × 0.8888889. For example,
     * passing 80 gives about 0.78, while passing 62 or lower gives 1 or more, so the rating always
     * drops. The rating is clamped to at least 1 before it is stored.
     */
    private void decayRatings(boolean home, Lineup team, Map<Integer, Integer> ratings) {
        Set<Integer> sentOffIds = getSentOffPlayerIds(home);

        for (int slot = 0; slot < 11; slot++) {
            PlayerInfo player = team.getPlayerAt(slot);

            if (player == null) {
                continue;
            }
            if (sentOffIds.contains(player.getId())) {
                continue;
            }

            int playerId = player.getId();

            Integer injuryDays = ratings.get(playerId);
            if (injuryDays == null) {
                injuryDays = 100;
            }

            float passState = player.getPassing();
            float decayChance = 70f / (float) player.getPassing() * 0.8888889f;

            if (random.nextFloat() < decayChance) {
                injuryDays -= 1;
            }

            if (injuryDays <= 0) {
                injuryDays = 1;
            }

            ratings.put(playerId, injuryDays);
        }
    }

    @Override
    public Map<Integer, Integer> getPlayerRatings() {
        // Returns the live substitutions map, not a copy.
        return this.substitutions;
    }

    @Override
    public Map<Integer, Integer> getPlayerStats() {
        return this.homeRatings;
    }

    @Override
    public Map<Integer, PlayerDiscipline> getRatingsMap(boolean home) {
        // Discipline is derived from the same timeline, so it reflects only recorded periods.
        return Match.collectDiscipline(events, home);
    }

    @Override
    public PlayerInfo getSquad(boolean home) {
        // Returns slot 10 of the opposing lineup; generateEvents treats that slot as the
        // goalkeeper position.
        if (home) {
            return awayTeam.getPlayerAt(10);
        } else{
            return homeTeam.getPlayerAt(10);
        }
    }

    @Override
    public List<Integer> getEligiblePlayers(boolean home, MatchEvent event, Integer excludeId) {
        MatchResult result = this.getTactic();
        return result.redCardsBefore(home, event, excludeId);
    }


    @Override
    public MatchPeriod getPlayerAt(int minute) {
        decayRatings(true, homeTeam, homeRatings);
        decayRatings(false, awayTeam, awayRatings);

        MatchPeriod period = new MatchPeriod();
        period.minute = minute;
        if(!pendingEvents.isEmpty()) {
            period.events.addAll(pendingEvents);
            pendingEvents = new ArrayList<>();
        }
        period.addEvents(generateEvents(minute));

        events.add(period);


        return period;
    }

    @Override
    public MatchPeriod getPlayerInSlot(boolean home,int slot) {
        MatchPeriod period = new MatchPeriod();
        MatchEvent interactivePlayerInSlot = new MatchEvent(MatchEventType.INTERACTIVE_SITUATION);
        interactivePlayerInSlot.goalType = MatchGoalType.PENALTY;
        interactivePlayerInSlot.home = home;
        interactivePlayerInSlot.processed = true;
        interactivePlayerInSlot.weight = 4;
        interactivePlayerInSlot.primaryPlayer = pickPenaltyTaker(home, slot);
        period.addEvent(interactivePlayerInSlot);
        return period;
    }

    /**
     * Collects slots 0 to 10 that hold players not sent off, sorted by pace descending with ties
     * by ascending id. The slot then cycles through that order: with 10 eligible players, slot 12
     * picks the third fastest. At least one eligible player is needed because the index is taken
     * modulo the list size.
     */
    public PlayerInfo pickPenaltyTaker(boolean home, int slot) {
        List<PlayerInfo> players = new ArrayList<>();
        Lineup team = home ? this.homeTeam : this.awayTeam;
        Set<Integer> sentOff = getSentOffPlayerIds(home);
        for (int index = 0; index < 11; index++) {
            PlayerInfo player = team.getPlayerAt(index);
            if (player == null || sentOff.contains(player.getId())) continue;
            players.add(player);
        }
        Collections.sort(players, new Comparator<PlayerInfo>() {
            @Override
            public int compare(PlayerInfo a, PlayerInfo b) {
                int paceCompare = ListUtils.compareInts(a.getPace(), b.getPace());
                if (-paceCompare == 0) {
                    return ListUtils.compareInts(a.getId(), b.getId());
                }
                return -paceCompare;
            }
        });
        return players.get(slot % players.size());
    }

    private List<MatchEvent> generateEvents(int minute) {
        List<MatchEvent> matchEvents = new ArrayList<>();

        // A first-half minute gives odds of 1 in 1200 for a red card and 1 in 900 for an injury;
        // later minutes give 1 in 400 and 1 in 300.
        int redCardWeight = minute <= 45 ? 1200 : 400 ;
        int injuryWeight = minute <= 45 ? 900 : 300 ;
        boolean yellowCardGiven = false;

        boolean interactiveSituation = this.situations.containsKey(minute);

        if(interactiveSituation) {
            MatchEvent interactivePlayerInSlot = new MatchEvent(MatchEventType.INTERACTIVE_SITUATION);

            AttributeGoalSituationType situationType = this.situations.get(minute).situationType;
            interactivePlayerInSlot.home = this.situations.get(minute).homeSide;
            boolean home = interactivePlayerInSlot.home;

            Set<Integer> homeSentOffPlayerIds = getSentOffPlayerIds(true);
            Set<Integer> awaySentOffPlayerIds = getSentOffPlayerIds(false);

            List<Integer> homeSentOffList = new ArrayList<>(homeSentOffPlayerIds);
            List<Integer> awaySentOffList = new ArrayList<>(awaySentOffPlayerIds);

            Set<Integer> homeInjuredPlayerIds = getInjuredPlayerIds(true);
            Set<Integer> awayInjuredPlayerIds = getInjuredPlayerIds(false);

            List<Integer> homeInjuredList = new ArrayList<>(homeInjuredPlayerIds);
            List<Integer> awayInjuredList = new ArrayList<>(awayInjuredPlayerIds);

            float homeValue = 0;
            float awayValue = 0;
            boolean keeper;



            // Each type compares one aggregate of the two lineups, with sent-off and injured
            // players passed in for exclusion where the lineup method accepts them. RATING uses
            // total chemistry and STAMINA uses averageRating.
            switch(situationType) {
                case DRI:
                    homeValue = homeTeam.getWeightedDribbling(homeSentOffList, homeInjuredList);
                    awayValue = awayTeam.getWeightedDribbling(awaySentOffList, awayInjuredList);
                    break;
                case DEF:
                    homeValue = homeTeam.getWeightedDefending(homeSentOffList, homeInjuredList);
                    awayValue = awayTeam.getWeightedDefending(awaySentOffList, awayInjuredList);
                    break;

                case PAC:
                    homeValue = homeTeam.getWeightedPace(homeSentOffList, homeInjuredList);
                    awayValue = awayTeam.getWeightedPace(awaySentOffList, awayInjuredList);
                    break;


                case PAS:
                    homeValue = homeTeam.getWeightedPassing(homeSentOffList, homeInjuredList);
                    awayValue = awayTeam.getWeightedPassing(awaySentOffList, awayInjuredList);
                    break;

                case PHY:
                    homeValue = homeTeam.getWeightedChemistryStat(homeSentOffList, homeInjuredList);
                    awayValue = awayTeam.getWeightedChemistryStat(awaySentOffList, awayInjuredList);
                    break;

                case SHO:
                    homeValue = homeTeam.getWeightedShooting(homeSentOffList, homeInjuredList);
                    awayValue = awayTeam.getWeightedShooting(awaySentOffList, awayInjuredList);
                    break;

                case RATING:
                    homeValue = homeTeam.getTotalChemistry();
                    awayValue = awayTeam.getTotalChemistry();
                    break;

                case STAMINA:
                    homeValue = averageRating(homeTeam, homeRatings, true);
                    awayValue = averageRating(awayTeam, awayRatings, false);
                    break;

            }

            // index carries the string resource of the situation type rather than a position.
            interactivePlayerInSlot.index = situationType.resId;

            Lineup otherTeam = interactivePlayerInSlot.home ? awayTeam : homeTeam;

            PlayerInfo keeperPlayer = otherTeam.getPlayerAt(10);
            // Only a "GK" in the defending team's slot 10 makes the attribute gap matter;
            // otherwise the weight is fixed at 5.
            keeper = keeperPlayer.getPosition().equals("GK");

            int weight;
            if(keeper) {
                // The gap is taken from the attacking side, e.g. home attacking with 78 against 74
                // gives diff 4 and weight 4. A gap of zero or less gives the minimum of 2.
                float diff = interactivePlayerInSlot.home ? (homeValue - awayValue) : (awayValue - homeValue);
                if(diff > 5) {
                    weight = 5;
                } else if(diff > 3) {
                    weight = 4;
                } else if(diff > 0) {
                    weight = 3;
                } else {
                    weight = 2;
                }

            } else {
                weight = 5;
            }

            interactivePlayerInSlot.weight = weight;
            // chance and impact always hold the home and away values, whichever side attacks.
            interactivePlayerInSlot.chance = homeValue;
            interactivePlayerInSlot.impact = awayValue;
            interactivePlayerInSlot.goalType = MatchGoalType.PENALTY;

            Lineup lineUp = home ? this.homeTeam : this.awayTeam;
            Set<Integer> sentOff = getSentOffPlayerIds(home);

            // The shooter is drawn from the attacking lineup, weighted by fillWeightedPool and
            // excluding players sent off.
            interactivePlayerInSlot.primaryPlayer = pickWeightedPlayer(lineUp, random, sentOff);

            matchEvents.add(interactivePlayerInSlot);
        }


        // A 1-in-36 yellow card draw per minute. A side is picked at random, players already sent
        // off are removed, and the slot 10 player is removed if already booked.
        if( random.nextInt(36) == 0) {
            boolean home = random.nextBoolean();
            Lineup lineUp = home ? this.homeTeam : this.awayTeam;
            Set<Integer> sentOff = getSentOffPlayerIds(home);
            List<Integer> ids = lineUp.getPlayerIdList();

            ids.removeAll(sentOff);
            if(hasYellowCard(home, lineUp.getPlayerAt(10).getId())) {
                ids.remove((Integer)lineUp.getPlayerAt(10).getId());
            }

            int chosenPlayerId = ListUtils.randomItem(ids, random);

            boolean yellowCard = hasYellowCard(home, chosenPlayerId);




            // A player already booked is redrawn half the time. The redraw can land on a booked
            // player again, and yellowCard still refers to the first draw.
            if(yellowCard && random.nextBoolean()) {
                chosenPlayerId = ListUtils.randomItem(ids, random);
            }

            // The card is dropped when the first pick was already booked and either the side
            // already has someone sent off or cards are disabled.
            if((yellowCard && sentOff.size() > 0) || (yellowCard && !cardsEnabled)) {

            } else {
                MatchEvent yellowCardEvent = new MatchEvent(MatchEventType.YELLOW_CARD);

                PlayerInfo player = lineUp.findPlayerById(chosenPlayerId);
                yellowCardEvent.primaryPlayer = player;
                // Marks a second yellow from the final pick's history, which makes
                // getSentOffPlayerIds count the player as sent off.
                yellowCardEvent.secondYellow = hasYellowCard(home, chosenPlayerId);
                yellowCardEvent.home = home;
                matchEvents.add(yellowCardEvent);
                yellowCardGiven = true;
            }
        }
        if(!yellowCardGiven) { // yellow card / red card mutually exclusive
            // Skipped in any minute that gave a yellow card. The slot 10 player is never chosen,
            // and the candidate is drawn before the cardsEnabled check, so the random sequence
            // advances either way.
            if( random.nextInt(redCardWeight) == 0) {
                boolean home = random.nextBoolean();
                Lineup lineUp = home ? this.homeTeam : this.awayTeam;
                Set<Integer> sentOff = getSentOffPlayerIds(home);
                List<Integer> ids = lineUp.getPlayerIdList();

                ids.removeAll(sentOff);
                PlayerInfo player = lineUp.getPlayerAt(10);
                ids.remove((Integer)player.getId());
                int chosenPlayerId = ListUtils.randomItem(ids, random);

                if(cardsEnabled) {
                    // Caps each side at two players sent off via this path.
                    if(sentOff.size() < 2) {
                        MatchEvent matchEvent = new MatchEvent(MatchEventType.RED_CARD);
                        matchEvent.home = home;
                        matchEvent.primaryPlayer = lineUp.findPlayerById(chosenPlayerId);
                        matchEvents.add(matchEvent);
                    }
                }

            }
        }

        if( random.nextInt(injuryWeight) == 0) {
            boolean home = random.nextBoolean();
            Lineup lineUp = home ? this.homeTeam : this.awayTeam;
            Set<Integer> injuries = getInjuredPlayerIds(home);

            // Only a side with no injury so far can get one, so each side has at most one injury
            // per match; its duration is 1 to 6.
            if (injuries.size() == 0) {
                Set<Integer> sentOff = getSentOffPlayerIds(home);
                List<Integer> ids = lineUp.getPlayerIdList();

                ids.removeAll(sentOff);
                ids.removeAll(injuries);

                int chosenPlayerId = ListUtils.randomItem(ids, random);

                MatchEvent matchEvent = new MatchEvent(MatchEventType.INJURY);
                matchEvent.home = home;
                matchEvent.duration = 1 + random.nextInt(6);
                matchEvent.primaryPlayer = lineUp.findPlayerById(chosenPlayerId);
                matchEvents.add(matchEvent);
            }
        }
        return matchEvents;


    }

    /**
     * Counts every INJURY event for the side ever recorded, whatever its duration.
     */
    private Set<Integer> getInjuredPlayerIds(boolean home) {
        Set<Integer> ids = new HashSet<>();
        for(MatchPeriod period : events) {
            List<MatchEvent> events = period.events;
            for(MatchEvent event : events) {
                if(!(event.home == home && event.type == MatchEventType.INJURY)) {
                    continue;
                }
                ids.add(event.primaryPlayer.getId());
            }
        }
        return ids;
    }

    private boolean hasYellowCard(boolean home, int chosenPlayerId) {
        for(MatchPeriod period : events) {
            List<MatchEvent> events = period.events;
            for(MatchEvent event : events) {
                if(!(event.home == home && event.type == MatchEventType.YELLOW_CARD)) {
                    continue;
                }
                if(event.primaryPlayer.getId() == chosenPlayerId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A player counts as sent off after a red card or a yellow flagged as a second yellow.
     */
    private Set<Integer> getSentOffPlayerIds(boolean home) {
        Set<Integer> ids = new HashSet<>();
        for(MatchPeriod period : events) {
            List<MatchEvent> events = period.events;
            for(MatchEvent event : events) {
                if(!(event.home == home)) {
                    continue;
                }
                if(!(event.type == MatchEventType.RED_CARD || (event.type == MatchEventType.YELLOW_CARD && event.secondYellow))) {
                    continue;
                }
                ids.add(event.primaryPlayer.getId());
            }
        }
        return ids;
    }

    /**
     * Weight is the product of the rating factor, the player's position weight, the pace factor
     * and the slot's position weight. The rating factor is rating − 60, or 1 if rating is 60 or
     * below, and the pace factor works the same above 50. For example, rating 75 and pace 80 give
     * 15 × 30 = 450 before the two position weights.
     */
    private static void fillWeightedPool(Lineup team, IntWeightedPicker<PlayerInfo> picker, Set<Integer> excludeIds) {
        for (int slot = 0; slot < 11; slot++) {
            PlayerInfo player = team.getPlayerAt(slot);
            if (excludeIds.contains(player.getId())) {
                continue;
            }
            int rating = player.getRating();
            int ratingFactor = rating > 60 ? player.getRating() - 60 : 1;
            String position = player.getPosition();
            int pace = player.getPace();
            int paceFactor = pace > 50 ? pace - 50 : 1;
            int weight = ratingFactor * MatchSimulator.positionWeight(position) * paceFactor
                    * MatchSimulator.positionWeight(team.getSlotPositionName(slot));
            if (weight > 0) {
                picker.add(weight, player);
            }
        }
        // nobody got a positive weight: fall back to slot position weights only
        if (picker.isEmpty()) {
            // Runs only when no player earned a positive weight, and adds every non-excluded
            // player by slot position weight alone.
            for (int slot = 0; slot < 11; slot++) {
                PlayerInfo player = team.getPlayerAt(slot);
                if (!excludeIds.contains(player.getId())) {
                    picker.add(MatchSimulator.positionWeight(team.getSlotPositionName(slot)), player);
                }
            }
        }
    }

    public static PlayerInfo pickWeightedPlayer(Lineup team, Random rnd, Set<Integer> excludeIds) {
        IntWeightedPicker<PlayerInfo> weightedPlayers = new IntWeightedPicker<>(rnd);
        fillWeightedPool(team, weightedPlayers, excludeIds);
        return weightedPlayers.pick();
    }

    /**
     * Sums the decayed ratings of the 11 slots, skipping ids that findMatchingSlots returns for
     * the lineup's id list. A player injured this match counts at half, e.g. 90 becomes 45. The
     * sum is always divided by 11, so skipped slots lower the average.
     */
    private float averageRating(Lineup team, Map<Integer, Integer> ratings, boolean home) {
        float value = 0;
        for(int i=0; i<11; i++) {
            PlayerInfo playerOnField = team.getPlayerAt(i);
            int playerId = playerOnField.getId();
            List<Integer> allIds = team.getPlayerIdList();
            List<Integer> ids = team.findMatchingSlots(allIds);

            if(ids.contains(playerId))
                continue;


            float hp = ratings.get(playerId);

            boolean field = true;
            if(getInjuredPlayerIds(home).contains(playerId))  {
                field = false;
            }

            if(!field) {
                hp /=2f;
            }

            value += hp;

        }
        return value/11f;
    }
}
