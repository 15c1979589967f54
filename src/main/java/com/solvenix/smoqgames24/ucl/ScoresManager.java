/*
 * Runs a cup tournament that follows one nation (myNation) through eight groups, two-legged
 * knockout ties and a single final. Other teams' fixtures are simulated from per-team snapshots
 * held in groupTables, and the followed team's results arrive through applyResults. Setup happens
 * in one of two ways: setTeams seeds fresh snapshots, or initialize replays a flat integer list.
 * After that, each applyResults call records the followed result, simulates the fixtures that now
 * fall due, and builds the next round once the previous one is complete. Round builders pair the
 * winners of adjacent pairs and play only ties the followed team is not in. All state goes to the
 * listener as integer lists, and the read order in initialize must mirror allMatches and
 * serializeMatch.
 */
package com.solvenix.smoqgames24.ucl;

import android.app.Activity;

import androidx.annotation.Keep;

import app.cards.CardCatalog;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.CardViews;
import app.pack.SquadManager;
import app.util.Pair2;

import com.solvenix.smoqgames24.simulation.engine.MatchEventType;
import com.solvenix.smoqgames24.simulation.engine.MatchGoalType;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import match.SimulatedTeam;
import match.MatchEvent;
import match.MatchPeriod;
import match.MatchResult;
import match.MatchSimulator;

import penalty.ShootoutScore;


import worldcup.BracketListener;
import worldcup.CupInfo;
import worldcup.GroupStanding;
import worldcup.GroupStandings;
import worldcup.Match;
import worldcup.MatchPair;
import worldcup.PlayerDiscipline;
import worldcup.RankLookup;
import worldcup.StatHolder;
import worldcup.Team;
import worldcup.TeamResults;
import worldcup.TrophyStore;

/**
 * Runs a cup of eight groups followed by two-legged knockout rounds
 * (round of 16, quarter-finals, semi-finals) and a single final.
 */
public class ScoresManager implements CupManager {

    /** When true, group fixtures are resolved automatically on entry. */
    public static boolean simulateGroups = false;

    /**
     * One GroupStandings per row of config.teamGrid, in row order, so group index i here matches
     * findGroup's index.
     */
    private List<GroupStandings> groups = new ArrayList<>();
    /**
     * Knockout pairs are kept in bracket order: pairs 2i and 2i+1 of one round feed pair i of the
     * next, and the final takes its home side from semi-final 0.
     */
    private List<MatchPair> roundOf16 = new ArrayList<>();
    private List<MatchPair> quarterFinals = new ArrayList<>();
    private List<MatchPair> semiFinals = new ArrayList<>();
    private Match finalMatch = null;

    /**
     * Supplies both the penalty kick outcomes and the seed handed to each MatchSimulator.
     */
    private Random random = new SecureRandom();
    private BracketListener listener;

    private NameProvider nameProvider;
    /**
     * The followed team, compared against home and away ids everywhere to decide which fixtures
     * are left for applyResults instead of being simulated.
     */
    private int myNation;
    private CupInfo config;
    /**
     * Row of config.teamGrid holding myNation, computed once in the constructor.
     */
    private int groupIndex;
    private TeamResults teamSource;
    /**
     * Keyed by team id; each CupSnapshot holds the player ids used to build that team and the
     * per-player weights that updateWeights and boostWeights rewrite after every simulated match.
     */
    private Map<Integer, CupSnapshot> groupTables = new HashMap<>();

    /**
     * config must be assigned before findGroup and buildGroups run, since both read
     * config.teamGrid; groupTables stays empty until setTeams or initialize fills it.
     */
    public ScoresManager(int teamId, NameProvider nameProvider, BracketListener listener, TeamResults teamResults, CupInfo config) {
        this.listener = listener;
        this.nameProvider = nameProvider;
        this.myNation = teamId;
        this.config = config;
        this.groupIndex = findGroup(teamId);
        this.teamSource = teamResults;
        buildGroups();
    }

    /**
     * An empty list returns true, which is why callers also check the list size before trusting
     * the result.
     */
    private boolean allFinished(List<MatchPair> roundOf8) {
        for (MatchPair m : roundOf8) {
            if (m.isBothReady() == false) {
                return false;
            }
        }
        return true;
    }

    /**
     * For each of the 11 lineup slots, an existing weight is reduced by 80, a player with no
     * weight gets 20, and anything at or below zero becomes 1. For example, 100 gives 20 and 60
     * gives -20, clamped to 1. The team's map is replaced by these 11 entries, so players outside
     * the lineup lose their weights. Requires a groupTables entry for teamId.
     */
    private void updateWeights(int teamId, SimulatedTeam lineup) {
        Map<Integer, Integer> scoreMap = new HashMap<>();
        Map<Integer, Integer> projectedGoals = getPredictions(teamId);
        for (int i = 0; i < 11; i++) {
            int id = lineup.getPlayer(i).getId();
            Integer value = projectedGoals.get(id);
            if (value == null) {
                value = 20;
            } else {
                value -= 80;
            }
            if (value <= 0) {
                value = 1;
            }
            scoreMap.put(id, value);
        }
        groupTables.get(teamId).resultsByMatch = scoreMap;
    }


    /**
     * Teams are appended in grid order with the provider's code and name; config.league is passed
     * to GroupStandings unchanged.
     */
    private GroupStandings buildGroup(int group) {
        List<Team> groupTeams = new ArrayList<>();
        int[] teamIds = config.teamGrid[group];
        int key = 0;
        for (int teamId : teamIds) {
            String teamName = nameProvider.getName(teamId);
            groupTeams.add(key++, new Team(nameProvider.getCode(teamId), teamName, teamId));
        }
        return new GroupStandings(groupTeams, config.league);
    }

    /**
     * Creates one snapshot for every team in the grid. The followed team uses the supplied list,
     * while the others use teamSource.getScores. Every listed player starts at weight 100, and a
     * duplicated id collapses to one map entry.
     */
    private void initGroupTables(List<Integer> teamStats) {
        List<Integer> groupTeams = flattenTeams(config);
        for (int j = 0; j < groupTeams.size(); j++) {
            int team = groupTeams.get(j);
            CupSnapshot snapshot;
            if (team == myNation) {
                Map<Integer, Integer> stats = new HashMap<>();
                for (int i = 0; i < teamStats.size(); i++) {
                    stats.put(teamStats.get(i), 100);
                }
                snapshot = new CupSnapshot(myNation, teamStats, stats);
            } else {
                List<Integer> scores = teamSource.getScores(team);
                Map<Integer, Integer> stats = new HashMap<>();
                for (int i = 0; i < scores.size(); i++) {
                    stats.put(scores.get(i), 100);
                }
                snapshot = new CupSnapshot(team, scores, stats);
            }
            groupTables.put(team, snapshot);
        }
    }

    /**
     * Consumes four ints in this order: home goals, away goals, home penalties and away penalties,
     * followed by the event block. Penalties are applied only when the two differ, because
     * serializeMatch always writes both values and an equal pair such as 0 and 0 stands for no
     * shootout.
     */
    private void readMatch(SquadManager squadManager, CardCatalog packManager, Match match, Iterator<Integer> iterator, boolean penalties) {
        int h = iterator.next();
        int a = iterator.next();
        int ph = iterator.next();
        int pa = iterator.next();
        match.setResult(h, a, readEvents(squadManager, packManager, iterator), false);
        if (ph != pa) {
            match.setPenalties(ph, pa);
        }
    }

    /**
     * Period count first. For each period come its minute, its event count, and then seven ints
     * per event: type ordinal, duration, home flag, primary player id (0 means none), secondary
     * player id (0 means none), goal type ordinal (-1 means none) and second-yellow flag. Enum
     * ordinals are stored, so reordering MatchEventType or MatchGoalType changes how saved data
     * reads.
     */
    private List<MatchPeriod> readEvents(SquadManager manager, CardCatalog packManager, Iterator<Integer> iterator) {
        List<MatchPeriod> events = new ArrayList<>();
        int periods = iterator.next();
        for (int i = 0; i < periods; i++) {
            MatchPeriod period = new MatchPeriod();
            period.minute = iterator.next();
            List<MatchEvent> list = new ArrayList<>();
            int count = iterator.next();
            for (int k = 0; k < count; k++) {
                int typeNo = iterator.next();
                MatchEvent event = new MatchEvent(MatchEventType.values()[typeNo]);
                event.duration = iterator.next();
                int homeFlag = iterator.next();
                event.home = (homeFlag == 1);
                int p1 = iterator.next();
                if (p1 != 0) {
                    PlayerInfo player = CardViews.createCardData(manager, packManager.getCard(p1));
                    event.primaryPlayer = player;
                }
                int p2 = iterator.next();
                if (p2 != 0) {
                    event.secondaryPlayer = CardViews.createCardData(manager, packManager.getCard(p2));
                }
                int st = iterator.next();
                if (st != -1) {
                    event.goalType = MatchGoalType.values()[st];
                }
                event.secondYellow = iterator.next() == 1;
                list.add(event);

            }
            period.setEvents(list);
            events.add(period);
        }

        return events;
    }

    /**
     * Replaces the whole map by reading exactly 8 * 4 records. Each record is a team id, a member
     * count and that many ids, then a weight count and that many id/weight pairs. The list must
     * hold at least this much or next() throws.
     */
    private void loadGroupTables(List<Integer> tableList) {
        groupTables = new HashMap<>();
        Iterator<Integer> iterator = tableList.listIterator();
        for (int i = 0; i < 8 * 4; i++) {
            int teamId = iterator.next();
            int count = iterator.next();
            List<Integer> teamStats = new ArrayList<>();
            for (int j = 0; j < count; j++) {
                teamStats.add(iterator.next());
            }
            count = iterator.next();
            Map<Integer, Integer> stats = new HashMap<>();
            for (int j = 0; j < count; j++) {
                int id = iterator.next();
                int value = iterator.next();
                stats.put(id, value);
            }
            CupSnapshot cupManagerSnapshot = new CupSnapshot(teamId, teamStats, stats);
            groupTables.put(teamId, cupManagerSnapshot);
        }
    }

    /**
     * Only the first eight grid rows are searched, and an id not found there throws, so the
     * constructor fails for a team outside the grid.
     */
    private int findGroup(int id) {
        for (int i = 0; i < 8; i++) {
            for (int id2 : config.teamGrid[i]) {
                if (id2 == id) {
                    return i;
                }
            }
        }
        throw new RuntimeException("Can't find group for nation: " + id);
    }

    /**
     * Builds nothing until both semi-final pairs have both legs ready. When simulate is set the
     * final is played here only if the followed team is absent; otherwise it waits for
     * applyResults.
     */
    private void createFinal(boolean simulate) {
        if (semiFinals.size() != 2 || allFinished(semiFinals) == false) {
            return;
        }
        MatchPair round1 = semiFinals.get(0);
        MatchPair round2 = semiFinals.get(1);
        if (round1.isBothReady() == false || round2.isBothReady() == false) {
            return;
        }
        Team home = round1.getWinner();
        Team away = round2.getWinner();
        finalMatch = new Match(home, away);

        boolean makeEvent = home.id == myNation || away.id == myNation;
        if (makeEvent == false) {
            if (simulate) {
                playMatch(finalMatch, false);
            }
        }
    }

    /**
     * Groups are added in index order so groups.get(i) lines up with config.teamGrid[i] and
     * SEED_PAIRS row i.
     */
    private void buildGroups() {
        for (int i = 0; i < 8; i++) {
            GroupStandings group = buildGroup(i);
            groups.add(group);
        }
    }

    /**
     * Plays every fixture of every group, then builds the round of 16 with simulation on, which
     * chains through each later round to the final.
     */
    private void simulateGroupMatches() {
        for (int i = 0; i < 8; i++) {
            GroupStandings standings = getGroupInfo(i);
            for (int j = 0; j < matchesPerGroup(); j++) {
                simulateMatch(standings.getMatch(j));
            }
        }
        createRoundOf16(true);
    }

    /**
     * Pair i sets seed slot 2i against slot 2i+1, resolved by getTeamEntry through SEED_PAIRS. For
     * example, slot 0 gives group 0 position 0, and slot 1 (found in row 1, column 1) gives group
     * 1 position 1. The first loop only records whether the followed team is in this round at all.
     */
    private void createRoundOf16(boolean simulate) {
        boolean our = false;
        for (int i = 0; i < 8; i++) {
            Team home = getTeamEntry(2 * i);
            Team away = getTeamEntry(2 * i + 1);
            our = our || (home.id == myNation || away.id == myNation);
        }
        // once our pair is reached, the pairs after it are left unplayed
        boolean makeEvent = false;
        // If the followed team is in the round, the pairs before its own get only a first leg
        // here. simulateFirstLegs and simulateSecondLegs complete them later, keeping the other
        // ties in step with the followed one.
        for (int i = 0; i < 8; i++) {
            Team home = getTeamEntry(2 * i);
            Team away = getTeamEntry(2 * i + 1);

            Match round1 = new Match(home, away);
            Match round2 = new Match(home, away);
            MatchPair pair = new MatchPair(round1, round2);
            roundOf16.add(pair);
            makeEvent = makeEvent || home.id == myNation || away.id == myNation;
            if (makeEvent == false) {
                if (simulate) {
                    playMatch(round1, true);
                    // second legs are played at once only when our team is not in this round
                    if (our == false && simulate) {
                        playMatch(round2, true);
                        decideShootout(pair);
                    }
                }
            }
        }

        // Chaining happens only when simulating; initialize passes false and builds each later
        // round itself after reading the saved legs.
        if (simulate) {
            createQuarterFinals(true);
        }
    }


    /**
     * Needs all eight round-of-16 pairs finished. Quarter-final pair i takes the winners of pairs
     * 2i and 2i+1, and ties are played using the same followed-team rule as the round of 16.
     */
    private void createQuarterFinals(boolean simulate) {
        if (roundOf16.size() != 8 || allFinished(roundOf16) == false) {
            return;
        }
        boolean our = false;
        for (int i = 0; i < 4; i++) {
            MatchPair round1 = roundOf16.get(2 * i);
            MatchPair round2 = roundOf16.get(2 * i + 1);
            Team home = round1.getWinner();
            Team away = round2.getWinner();
            our = our || (home.id == myNation || away.id == myNation);
        }
        boolean makeEvent = false;
        for (int i = 0; i < 4; i++) {
            MatchPair round1 = roundOf16.get(2 * i);
            MatchPair round2 = roundOf16.get(2 * i + 1);
            if (round1.isBothReady() == false || round2.isBothReady() == false) {
                continue;
            }
            Team home = round1.getWinner();
            Team away = round2.getWinner();
            Match match = new Match(home, away);
            Match match2 = new Match(home, away);
            MatchPair pair = new MatchPair(match, match2);
            quarterFinals.add(pair);

            makeEvent = makeEvent || home.id == myNation || away.id == myNation;
            if (makeEvent == false) {
                if (simulate) {
                    playMatch(match, true);
                    if (our == false && simulate) {
                        playMatch(match2, true);
                        decideShootout(pair);
                    }
                }
            }
        }

        if (simulate) {
            createSemiFinals(true);
        }
    }

    /**
     * Needs all four quarter-final pairs finished. Semi-final pair i takes the winners of
     * quarter-final pairs 2i and 2i+1, and createFinal is always called, playing the final only
     * when simulate is true.
     */
    private void createSemiFinals(boolean simulate) {
        if (quarterFinals.size() != 4 || allFinished(quarterFinals) == false) {
            return;
        }
        boolean our = false;
        for (int i = 0; i < 2; i++) {
            MatchPair round1 = quarterFinals.get(2 * i);
            MatchPair round2 = quarterFinals.get(2 * i + 1);
            Team home = round1.getWinner();
            Team away = round2.getWinner();
            our = our || (home.id == myNation || away.id == myNation);
        }
        boolean makeEvent = false;
        for (int i = 0; i < 2; i++) {
            MatchPair round1 = quarterFinals.get(2 * i);
            MatchPair round2 = quarterFinals.get(2 * i + 1);
            if (round1.isBothReady() == false || round2.isBothReady() == false) {
                continue;
            }
            Team home = round1.getWinner();
            Team away = round2.getWinner();
            Match array = new Match(home, away);
            Match array2 = new Match(home, away);
            MatchPair pair = new MatchPair(array, array2);
            semiFinals.add(pair);

            makeEvent = makeEvent || home.id == myNation || away.id == myNation;
            if (makeEvent == false) {
                if (simulate) {
                    playMatch(array, true);
                    if (our == false && simulate) {
                        playMatch(array2, true);
                        decideShootout(pair);
                    }
                }
            }
        }

        createFinal(simulate);
    }

    /**
     * The order is group matches, then every first leg of a round followed by every second leg,
     * round by round, with the final last. serializeState writes in this order and initialize's
     * counters (for example 8 first legs, then 8 second legs) read in the same order.
     */
    private List<Match> allMatches() {
        List<Match> combined = new ArrayList<>();
        combined.addAll(groupMatches());

        for (MatchPair pair : roundOf16)
            combined.add(pair.first);
        for (MatchPair pair : roundOf16)
            combined.add(pair.second);

        for (MatchPair pair : quarterFinals)
            combined.add(pair.first);
        for (MatchPair pair : quarterFinals)
            combined.add(pair.second);

        for (MatchPair pair : semiFinals)
            combined.add(pair.first);
        for (MatchPair pair : semiFinals)
            combined.add(pair.second);

        if (finalMatch != null) {
            combined.add(finalMatch);
        }
        return combined;
    }

    /**
     * Returns 12 when config.league is set and 6 otherwise; with four teams per group, 6 is one
     * meeting per pairing.
     */
    private int matchesPerGroup() {
        return groupSize(config.league);
    }

    public static int groupSize(boolean alternateOrder) {
        return alternateOrder ? 12 : 6;
    }

    /**
     * Takes matches 2j and 2j+1 from each group in turn, so fixtures are interleaved across groups
     * by pass. With 6 per group this makes 3 passes × 8 groups × 2 = 48 matches, the count
     * initialize calls total.
     */
    private List<Match> groupMatches() {
        List<Match> matches = new ArrayList<>();
        for (int j = 0; j < matchesPerGroup() / 2; j++) {
            for (GroupStandings group : groups) {
                matches.add(group.getMatch(2 * j));
                matches.add(group.getMatch(2 * j + 1));
            }
        }
        return matches;
    }

    /**
     * Returns the row (group) and column (position) where the slot number appears in SEED_PAIRS,
     * or null when it is not one of 0 to 15.
     */
    private Pair2<Integer, Integer> findSeedPosition(int id) {
        for (int i = 0; i < SEED_PAIRS.length; i++) {
            int[] seedPair = SEED_PAIRS[i];
            for (int j = 0; j < seedPair.length; j++) {
                if (seedPair[j] == id) {
                    return new Pair2<>(i, j);
                }
            }
        }
        return null;
    }

    /**
     * Returns the first leg while it is unplayed and the second leg otherwise, including when both
     * are played. A non-null result therefore only means the team has a pair in the list.
     */
    private Match findMatchWithTeam(List<MatchPair> list, int id) {
        for (MatchPair pair : list) {
            if (pair.hasTeam(id)) {
                return pair.first.isPlayed() ? pair.second : pair.first;
            }
        }
        return null;
    }

    /**
     * Stops after the first pair containing the team and adds only its legs that have been played.
     */
    private void addPlayedLegs(List<Match> list, List<MatchPair> pairs, int team) {
        for (MatchPair pair : pairs) {
            if (pair.hasTeam(team)) {
                if (pair.first.isPlayed()) {
                    list.add(pair.first);
                }
                if (pair.second.isPlayed()) {
                    list.add(pair.second);
                }
                return;
            }
        }
    }

    // 25% chance of each kick being missed
    private void decideShootout(MatchPair pair) {
        // a level aggregate is decided on penalties
        int homeTotal = pair.first.getHomeGoals() + pair.second.getHomeGoals();
        int awayTotal = pair.first.getAwayGoals() + pair.second.getAwayGoals();

        // Both legs are created with the same home and away teams, so summing each side's goals
        // over the two legs gives the aggregate.
        if (homeTotal == awayTotal) {
            ShootoutScore penalties = new ShootoutScore();
            // seqNo starts at 1, so the first kick is recorded for side 1 - 1 = 0, the home side,
            // and the sides then alternate until ShootoutScore reports the shootout is over.
            int seqNo = 1;
            while (true) {
                boolean miss = random.nextInt(100) < 25;
                if (miss) {
                    penalties.recordMiss(1 - seqNo);
                } else {
                    penalties.recordGoal(1 - seqNo);
                }

                if (penalties.isOver()) {
                    break;
                }
                seqNo = 1 - seqNo;
            }
            // The shootout score is stored on the second leg as home then away.
            pair.second.setPenalties(penalties.getGoals(0), penalties.getGoals(1));
        }
    }

    private Match findOwnMatch(List<MatchPair> list) {
        return findMatchWithTeam(list, myNation);
    }

    /**
     * Maps each team id to the rating in the same cell of teamRatings, so the two grids must have
     * the same shape; a repeated id keeps its last rating.
     */
    public static Map<Integer, Integer> mapTeamIds(CupInfo info) {
        int[][] groups = info.teamGrid;
        int[][] ratings = info.teamRatings;
        Map<Integer, Integer> freq = new HashMap<>();
        for (int i = 0; i < groups.length; i++) {
            for (int j = 0; j < groups[i].length; j++) {
                int team = groups[i][j];
                freq.put(team, ratings[i][j]);
            }
        }

        return freq;
    }

    /**
     * Collects the team's played matches in stage order: group, round of 16, quarter-finals,
     * semi-finals, then the final. getStandings treats the last entry as the most recent. The
     * final is included only when isPlaying reports the followed team in it and it has been
     * played.
     */
    private List<Match> getEligibleMatches(int team) {
        GroupStandings group = getGroupInfo(findGroup(team));
        List<Match> list = new ArrayList<>();
        for (Match match : group.getMatches()) {
            if (match.isPlayed() && match.hasTeam(team)) {
                list.add(match);
            }
        }
        addPlayedLegs(list, roundOf16, team);

        addPlayedLegs(list, quarterFinals, team);

        addPlayedLegs(list, semiFinals, team);

        if (isPlaying()) {
            if(finalMatch.isPlayed()){
                list.add(finalMatch);
            }
        }

        return list;
    }

    /**
     * Writes the record layout loadGroupTables reads. HashMap order is arbitrary, but each record
     * starts with its team id, so order does not matter when reading back.
     */
    private List<Integer> serializeGroupTables() {
        List<Integer> tableList = new ArrayList<>();
        for (CupSnapshot snapshot : groupTables.values()) {
            tableList.add(snapshot.teamId);
            tableList.add(snapshot.memberIds.size());
            tableList.addAll(snapshot.memberIds);
            tableList.add(snapshot.resultsByMatch.size());
            for (Map.Entry<Integer, Integer> entry : snapshot.resultsByMatch.entrySet()) {
                tableList.add(entry.getKey());
                tableList.add(entry.getValue());
            }
        }
        return tableList;
    }

    /**
     * Lists teams row by row, group 0 first.
     */
    public static List<Integer> flattenTeams(CupInfo info) {
        List<Integer> list = new ArrayList<>();
        for (int[] group : info.teamGrid) {
            for (int i : group) {
                list.add(i);
            }
        }
        return list;
    }

    /**
     * Skips finished pairs, the followed team's pair and pairs whose first leg is already played.
     */
    private void simulateFirstLegs(List<MatchPair> roundOf8) {
        for (MatchPair pair : roundOf8) {
            if (pair.isBothReady() || pair.hasTeam(myNation) || pair.first.isPlayed()) {
                continue;
            }
            playMatch(pair.first, true);
        }
    }

    /**
     * Stops at the followed team's unfinished pair, so only pairs listed before it get their
     * second leg and shootout. Pairs after it wait until the followed tie is complete and this
     * runs again.
     */
    private void simulateSecondLegs(List<MatchPair> roundOf8) {
        for (MatchPair pair : roundOf8) {
            if (pair.hasTeam(myNation) && pair.isBothReady() == false) {
                break;
            }
            if (pair.isBothReady() || pair.hasTeam(myNation) || pair.second.isPlayed()) {
                continue;
            }
            Match match2 = pair.second;
            playMatch(match2, true);
            decideShootout(pair);
        }
    }

    private void simulateMatch(Match match) {
        simulateMatchResult(match, true);
    }

    private void playMatch(Match match, boolean simulateLineups) {
        simulateMatchResult(match, simulateLineups);
    }

    /**
     * Adds 60 to every weight, capped at 100. Together with updateWeights, a starter at 100 ends
     * at 80 (100 - 80 + 60), and starting again gives 80 - 80 = 0, clamped to 1, then 61. A new
     * map replaces the old one.
     */
    private void boostWeights(int teamId) {
        Map<Integer, Integer> projectedGoals = new HashMap<>();
        Map<Integer, Integer> stats = groupTables.get(teamId).resultsByMatch;
        for (Map.Entry<Integer, Integer> entry : stats.entrySet()) {
            int player = entry.getKey();
            int weight = entry.getValue();
            weight += 60;
            if (weight > 100) {
                weight = 100;
            }
            projectedGoals.put(player, weight);
        }
        groupTables.get(teamId).resultsByMatch = projectedGoals;
    }

    /**
     * Penalties are always written; readMatch treats equal values as no shootout.
     */
    private void serializeMatch(List<Integer> values, Match match) {
        values.add(match.getHomeGoals());
        values.add(match.getAwayGoals());
        values.add(match.getPenaltyHome());
        values.add(match.getPenaltyAway());
        List<MatchPeriod> eventLog = match.getEvents();
        values.add(eventLog.size());
        for (MatchPeriod period : eventLog) {
            values.add(period.minute);
            values.add(period.events.size());
            for (MatchEvent event : period.events) {
                values.add(event.type.ordinal());
                values.add(event.duration);
                values.add(event.home ? 1 : 0);
                values.add(event.primaryPlayer != null ? event.primaryPlayer.getId() : 0);
                values.add(event.secondaryPlayer != null ? event.secondaryPlayer.getId() : 0);
                values.add(event.goalType != null ? event.goalType.ordinal() : -1);
                values.add(event.secondYellow ? 1 : 0);
            }
        }
    }

    /**
     * Each side is built from its snapshot's member ids and given its grid rating as strength, so
     * both teams need groupTables entries from setTeams or initialize first. Weights are updated
     * only after the simulation has used them, and the result is stored last.
     */
    private void simulateMatchResult(Match match, boolean simulateLineups) {
        int h = match.getHome().id;
        int a = match.getAway().id;
        Map<Integer, Integer> freq = mapTeamIds(config);
        SimulatedTeam homeTeam = new SimulatedTeam(teamSource.computeResult(groupTables.get(h).memberIds));
        homeTeam.setStrength(freq.get(h));
        SimulatedTeam awayTeam = new SimulatedTeam(teamSource.computeResult(groupTables.get(a).memberIds));
        awayTeam.setStrength(freq.get(a));
        MatchSimulator simulator = new MatchSimulator(homeTeam, awayTeam, random.nextInt(), match.getHome().code, match.getAway().code);
        simulator.setStrictMode(true);
        simulator.setNoOwnGoals(true);
        MatchResult result = simulator.simulateMatch(simulateLineups);
        updateWeights(h, homeTeam);
        updateWeights(a, awayTeam);
        boostWeights(h);
        boostWeights(a);

        match.setResult(result.homeGoals, result.awayGoals, result.timeline, false);
    }

    /**
     * Stays GROUP_STAGE until every group match is played. After that it checks each knockout
     * round in order, the first leg before the second within a pair, for the followed team's first
     * unplayed leg. ELIMINATED is also returned once the final has been played, whatever its
     * result.
     */
    @Override
    public MatchStage getMatchStage() {
        if (hasResult() == false) {
            return MatchStage.GROUP_STAGE;
        }

        for (MatchPair pair : roundOf16) {
            if (pair.first.hasTeam(myNation) && pair.first.isPlayed() == false) {
                return MatchStage.ONE_EIGHT_FIRST_LEG;
            } else if (pair.second.hasTeam(myNation) && pair.second.isPlayed() == false) {
                return MatchStage.ONE_EIGHT_SECOND_LEG;
            }
        }

        for (MatchPair pair : quarterFinals) {
            if (pair.first.hasTeam(myNation) && pair.first.isPlayed() == false) {
                return MatchStage.QUARTER_FINAL_FIRST_LEG;
            } else if (pair.second.hasTeam(myNation) && pair.second.isPlayed() == false) {
                return MatchStage.QUARTER_FINAL_SECOND_LEG;
            }
        }

        for (MatchPair pair : semiFinals) {
            if (pair.first.hasTeam(myNation) && pair.first.isPlayed() == false) {
                return MatchStage.SEMI_FINAL_FIRST_LEG;
            } else if (pair.second.hasTeam(myNation) && pair.second.isPlayed() == false) {
                return MatchStage.SEMI_FINAL_SECOND_LEG;
            }
        }

        if (finalMatch != null && finalMatch.hasTeam(myNation) && finalMatch.isPlayed() == false) {
            return MatchStage.FINAL;
        }

        return MatchStage.ELIMINATED;
    }

    // Round of 16 bracket slot of each group's teams, indexed by group and final position
    private static final int SEED_PAIRS[][] = {
            {0, 13}, {12, 1}, {2, 15}, {14, 3}, {4, 9}, {8, 5}, {6, 11}, {10, 7}
    };

    @Override
    public int getCurrentTeamId() {
        return myNation;
    }

    /**
     * Returns the index of the followed team's group as computed in the constructor.
     */
    @Override
    public int getRoundCount() {
        return groupIndex;
    }

    /**
     * Looks first in the followed team's own group, then at the first unfinished pair with the
     * team in each knockout round, then at the final. Returns null when nothing is left.
     */
    public Match getNextMatch2() {
        for (int j = 0; j < matchesPerGroup(); j++) {
            Match match = groups.get(groupIndex).getMatch(j);
            if (match.isPlayed() == false && match.hasTeam(myNation)) {
                return match;
            }
        }

        for (MatchPair pair : roundOf16) {
            if (pair.hasTeam(myNation) && pair.isBothReady() == false) {
                if (pair.first.isPlayed() == false) {
                    return pair.first;
                } else {
                    return pair.second;
                }
            }
        }

        for (MatchPair pair : quarterFinals) {
            if (pair.hasTeam(myNation) && pair.isBothReady() == false) {
                if (pair.first.isPlayed() == false) {
                    return pair.first;
                } else {
                    return pair.second;
                }
            }
        }

        for (MatchPair pair : semiFinals) {
            if (pair.hasTeam(myNation) && pair.isBothReady() == false) {
                if (pair.first.isPlayed() == false) {
                    return pair.first;
                } else {
                    return pair.second;
                }
            }
        }

        if (finalMatch != null && finalMatch.hasTeam(myNation) && finalMatch.isPlayed() == false) {
            return finalMatch;
        }

        return null;
    }

    /**
     * Adds one per goal entry, keyed by each StatHolder's rank value, across every match; matches
     * with a null goal list are skipped.
     */
    @Override
    public Map<Integer, Integer> getScores() {
        Map<Integer, Integer> freq = new HashMap<>();
        for (Match match : allMatches()) {
            List<StatHolder> goals = match.getGoals();
            if (goals != null) {
                for (StatHolder stats : goals) {
                    Integer player = stats.rank;
                    Integer count = freq.get(player);
                    count = count != null ? count : 0;
                    count++;
                    freq.put(player, count);
                }
            }
        }
        return freq;
    }

    @Override
    public GroupStandings getGroupInfo(int i) {
        return groups.get(i);
    }

    @Override
    public int getSelectedTeam() {
        // -1 means the followed team has no match left.
        Match match = getNextMatch2();

        if (match == null) {
            return -1;
        }

        return match.getOpponentId(myNation);
    }

    /**
     * Layout: myNation, the played-match count, then the played matches in allMatches order. The
     * count covers every played match while writing stops at the first unplayed one, so the two
     * agree only while played matches form a prefix of allMatches; initialize reads exactly count
     * records.
     */
    public List<Integer> serializeState() {
        List<Integer> values = new ArrayList<>();
        values.add(myNation);
        List<Match> all = allMatches();
        int ix = 0;
        for (Match match : all) {
            if (match.isPlayed()) {
                ix++;
            }
        }
        values.add(ix);
        for (Match match : all) {
            if (match.isPlayed() == false) {
                break;
            }
            serializeMatch(values, match);
        }
        return values;
    }

    @Override
    public void applyResults(int goals, int opponentGoals, int penalties, int opponentPenalties, List<MatchPeriod> events) {
        Match match = getNextMatch2();
        if (match == null) {
            return;
        }

        // The stage is read before the result is stored, so it names the round of the match just
        // played rather than the next one.
        MatchStage stage = getMatchStage();
        System.out.println("Stage: " + stage.name());

        // Equal penalty values mean no shootout, matching readMatch.
        boolean hasPenalties = penalties != opponentPenalties;
        if (match.getHome().id == myNation) {
            match.setResult(goals, opponentGoals, events, false);
            if (hasPenalties) {
                match.setPenalties(penalties, opponentPenalties);
            }
        } else {
            // When the followed team is away, goals and penalties are swapped into home/away
            // order.
            match.setResult(opponentGoals, goals, events, true);
            if (hasPenalties) {
                match.setPenalties(opponentPenalties, penalties);
            }
        }

        // Plays each unplayed group match whose getGroup value is at most that of the match just
        // recorded, across all eight groups. The round of 16 is built only once no group match
        // remains.
        if (stage == MatchStage.GROUP_STAGE) {
            int no = match.getGroup();
            for (int i = 0; i < 8; i++) {
                GroupStandings standings = groups.get(i);
                for (int j = 0; j < matchesPerGroup(); j++) {
                    Match groupMatch = standings.getMatch(j);
                    if (groupMatch.isPlayed()) {
                        continue;
                    }
                    if (groupMatch.getGroup() <= no) {
                        simulateMatch(groupMatch);
                    }
                }
            }

            if (hasResult()) {
                createRoundOf16(true);
            }
        } else if (stage == MatchStage.ONE_EIGHT_FIRST_LEG) {
            simulateFirstLegs(roundOf16);
            simulateSecondLegs(roundOf16);
        } else if (stage == MatchStage.ONE_EIGHT_SECOND_LEG) {
            simulateSecondLegs(roundOf16);
            createQuarterFinals(true);
        } else if (stage == MatchStage.QUARTER_FINAL_FIRST_LEG) {
            simulateFirstLegs(quarterFinals);
            simulateSecondLegs(quarterFinals);
            createSemiFinals(true);
        } else if (stage == MatchStage.QUARTER_FINAL_SECOND_LEG) {
            simulateSecondLegs(quarterFinals);
            createSemiFinals(true);
        } else if (stage == MatchStage.SEMI_FINAL_FIRST_LEG) {
            simulateFirstLegs(semiFinals);
            simulateSecondLegs(semiFinals);
            createFinal(true);
        } else if (stage == MatchStage.SEMI_FINAL_SECOND_LEG) {
            simulateSecondLegs(semiFinals);
            createFinal(true);
        }

        // false tells the listener this save follows a result, while setTeams passes true.
        listener.onSelectionChanged(serializeState(), serializeGroupTables(), false);
    }

    /**
     * Snapshot tables are loaded first, then the saved matches are replayed. Thresholds with 6
     * group matches: total 48, round16 56, roundOf16_2nd 64, quarterFinals 68, quarterFinals_2nd
     * 72, semiFinals 74, semiFinals_2nd 76, finalRound 77. Rounds are built with simulate false,
     * so no new matches are played. Group results must be read before createRoundOf16 because
     * pairings come from the standings.
     */
    @Override
    public void initialize(SquadManager squadManager, CardCatalog packManager, List<Integer> state, List<Integer> scoresInfo, boolean init) {
        loadGroupTables(scoresInfo);
        Iterator<Integer> iterator = state.listIterator();
        myNation = iterator.next();
        int played = iterator.next();
        int total = config.teamGrid.length * matchesPerGroup();

        final int round16 = total + 8;
        final int roundOf16_2nd = round16 + 8;
        final int quarterFinals = roundOf16_2nd + 4;
        final int quarterFinals_2nd = quarterFinals + 4;
        final int semiFinals = quarterFinals_2nd + 2;
        final int semiFinals_2nd = semiFinals + 2;

        final int finalRound = semiFinals_2nd + 1;
        List<Match> groupMatches = groupMatches();

        // Each index maps to one list position, for example index 50 is the first leg of
        // round-of-16 pair 50 - 48 = 2.
        for (int counter = 0; counter < Math.min(played, total); counter++) {
            Match match = groupMatches.get(counter);
            readMatch(squadManager, packManager, match, iterator, true);
        }
        if (played >= total) {
            createRoundOf16(false);
            for (int i = total; i < Math.min(played, round16); i++) {
                Match match = roundOf16.get(i - total).first;
                readMatch(squadManager, packManager, match, iterator, true);
            }

            for (int i = round16; i < Math.min(played, roundOf16_2nd); i++) {
                Match match = roundOf16.get(i - round16).second;
                readMatch(squadManager, packManager, match, iterator, true);
            }
        }
        if (played >= roundOf16_2nd) {
            createQuarterFinals(false);

            for (int i = roundOf16_2nd; i < Math.min(played, quarterFinals); i++) {
                Match match = this.quarterFinals.get(i - roundOf16_2nd).first;
                readMatch(squadManager, packManager, match, iterator, true);
            }

            for (int i = quarterFinals; i < Math.min(played, quarterFinals_2nd); i++) {
                Match match = this.quarterFinals.get(i - quarterFinals).second;
                readMatch(squadManager, packManager, match, iterator, true);
            }
        }
        if (played >= quarterFinals_2nd) {
            createSemiFinals(false);

            for (int i = quarterFinals_2nd; i < Math.min(played, semiFinals); i++) {
                Match match = this.semiFinals.get(i - quarterFinals_2nd).first;
                readMatch(squadManager, packManager, match, iterator, true);
            }

            for (int i = semiFinals; i < Math.min(played, semiFinals_2nd); i++) {
                Match match = this.semiFinals.get(i - semiFinals).second;
                readMatch(squadManager, packManager, match, iterator, true);
            }
        }
        if (played >= semiFinals_2nd) {
            createFinal(false);

            if (played == finalRound) {
                Match match = finalMatch;
                readMatch(squadManager, packManager, match, iterator, false);
            }
        }

        // When init is set, the followed team's next match is recorded as 0 against 4 with no
        // events, the fixtures that follow are simulated, and the listener is then told to reset.
        if (init) {
            applyResults(0, 4, 0, 0, new ArrayList<>());
            listener.onReset();
        }
    }


    /**
     * True whenever the followed team has a round-of-16 pair.
     */
    @Override
    public boolean isFinished() {
        return findOwnMatch(roundOf16) != null;
    }

    /**
     * True whenever the followed team has a semi-final pair.
     */
    @Override
    public boolean isGroupDone() {
        return findOwnMatch(semiFinals) != null;
    }

    @Override
    public List<Match> getRounds() {
        return getEligibleMatches(myNation);
    }

    @Override
    public boolean hasResult() {
        for (int i = 0; i < groups.size(); i++) {
            GroupStandings standings = groups.get(i);
            for (int j = 0; j < matchesPerGroup(); j++) {
                if (standings.getMatch(j).isPlayed() == false) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public Match getNextMatch() {
        MatchStage stage = getMatchStage();
        if (stage == MatchStage.ONE_EIGHT_SECOND_LEG) {
            for (MatchPair pair : roundOf16) {
                if (pair.hasTeam(myNation)) {
                    return pair.first;
                }
            }
        } else if (stage == MatchStage.QUARTER_FINAL_SECOND_LEG) {
            for (MatchPair pair : quarterFinals) {
                if (pair.hasTeam(myNation)) {
                    return pair.first;
                }
            }
        } else if (stage == MatchStage.SEMI_FINAL_SECOND_LEG) {
            for (MatchPair pair : semiFinals) {
                if (pair.hasTeam(myNation)) {
                    return pair.first;
                }
            }
        }

        return null;
    }

    /**
     * True whenever the followed team has a quarter-final pair.
     */
    @Override
    public boolean isEliminated() {
        return findOwnMatch(quarterFinals) != null;
    }

    /**
     * The argument is a seed slot from 0 to 15, not a team id; any other value makes
     * findSeedPosition return null.
     */
    @Override
    public Team getTeamEntry(int teamId) {
        Pair2<Integer, Integer> pair = findSeedPosition(teamId);
        return ((GroupStanding) groups.get(pair.first).getStandings().get(pair.second)).team;
    }


    @Override
    public Lineup getTeamStats(int id) {
        // Builds the lineup from the snapshot member ids of the given team.
        return teamSource.computeResult(getGroupTeams(id));
    }

    /**
     * True only after the final is played and won by the followed team.
     */
    @Override
    public boolean hasNewRound() {
        return finalMatch != null && finalMatch.isPlayed() && finalMatch.getWinner().id == myNation;
    }


    @Override
    public MatchPair getRoundAt(int i) {
        if (i < roundOf16.size()) {
            return roundOf16.get(i);
        } else {
            return null;
        }
    }

    /**
     * Turns a seed slot into a group letter and a 1-based position, so slot 13, found at row 0
     * column 1, gives "A 2". Slots outside SEED_PAIRS give an empty string.
     */
    @Override
    public String getTeamCode(int teamId) {
        Pair2<Integer, Integer> pair = findSeedPosition(teamId);
        if (pair != null) {
            return "ABCDEFGH".charAt(pair.first) + " " + (pair.second + 1);
        }
        return "";
    }

    public List<Integer> getGroupTeams(int id) {
        return groupTables.get(id).memberIds;
    }


    /**
     * Returns the stored weight map itself, not a copy.
     */
    @Override
    public Map<Integer, Integer> getPredictions(int id) {
        return groupTables.get(id).resultsByMatch;
    }

    @Override
    public Match getCurrentMatch() {
        return null;
    }

    /**
     * The given map is replaced at once by a boosted copy, so 30 becomes 90 and 50 is capped at
     * 100.
     */
    @Override
    public void setScores(int id, Map<Integer, Integer> predictions) {
        groupTables.get(id).resultsByMatch = predictions;
        boostWeights(id);
    }

    @Override
    public boolean isPlaying() {
        // True once the final exists and includes the followed team, whether or not it has been
        // played.
        return finalMatch != null && finalMatch.hasTeam(myNation);
    }

    @Override
    public MatchPair getRound(int i) {
        if (i < quarterFinals.size()) {
            return quarterFinals.get(i);
        } else {
            return null;
        }
    }

    @Override
    public boolean isRoundFinished() {
        return false;
    }

    @Override
    public boolean isRoundOver() {
        // True when the followed team is in the final and the final's winner is another team.
        return finalMatch != null && finalMatch.hasTeam(myNation) && finalMatch.getWinner().id != myNation;
    }

    /**
     * Must run on a fresh instance before any simulation, because simulateMatchResult needs a
     * snapshot for every team; groups are played at once only when simulateGroups is set.
     */
    @Override
    public void setTeams(List<Integer> originalStats) {
        initGroupTables(originalStats);
        if (simulateGroups) {
            simulateGroupMatches();
        }
        listener.onSelectionChanged(serializeState(), serializeGroupTables(), true);
    }

    @Override
    public MatchPair getRoundOfMatch(int i) {
        if (i < semiFinals.size()) {
            return semiFinals.get(i);
        } else {
            return null;
        }
    }

    @Override
    public Match getLastRound() {
        return finalMatch != null ? finalMatch : null;
    }


    @Override
    public RankLookup createTrophyStore(Activity activity) {
        return new TrophyStore(activity);
    }

    /**
     * Stage names are printed through name() in applyResults, and Keep keeps the enum from being
     * removed or renamed by code shrinking.
     */
    @Keep
    public static enum MatchStage {
        GROUP_STAGE,
        ONE_EIGHT_FIRST_LEG,
        ONE_EIGHT_SECOND_LEG,
        QUARTER_FINAL_FIRST_LEG,
        QUARTER_FINAL_SECOND_LEG,
        SEMI_FINAL_FIRST_LEG,
        SEMI_FINAL_SECOND_LEG,
        FINAL,
        ELIMINATED,
        THIRD_PLACE,
    }

    /**
     * Replays the team's played matches in order to find what carries into the next one. An injury
     * from match i still counts when injuryTime is at least the number of matches from i to the
     * end. The stored remainder is injuryTime - size + i + 1, so with 5 matches, injuryTime 3 at i
     * = 3 gives 2.
     */
    @Override
    public Map<Integer, PlayerDiscipline> getStandings(int team) {
        Map<Integer, PlayerDiscipline> map = new HashMap<>();
        List<Match> matches = getEligibleMatches(team);
        Map<Integer, Integer> injuries = new HashMap<>();
        Set<Integer> yellowCards = new HashSet<>();
        Set<Integer> secondYellows = new HashSet<>();
        Set<Integer> redCards = new HashSet<>();
        for (int i = 0; i < matches.size(); i++) {
            boolean lastMatch = i == matches.size() - 1;
            Match match = matches.get(i);
            boolean home = match.getHome().id == team;
            boolean away = match.getAway().id == team;
            if (home || away) {
                for (PlayerDiscipline playerDiscipline : match.getPlayerStats(home).values()) {
                    if (playerDiscipline.injuryTime >= matches.size() - i) {
                        injuries.put(playerDiscipline.playerId, playerDiscipline.injuryTime - matches.size() + i + 1);
                    }

                    // A one-yellow match toggles the player's pending yellow. A second yellow in
                    // the last match becomes a second-yellow entry, and a first yellow at index 4
                    // is not carried.
                    if (playerDiscipline.yellowCards == 1) {
                        if (yellowCards.contains(playerDiscipline.playerId)) {
                            if (lastMatch) {
                                secondYellows.add(playerDiscipline.playerId);
                            }
                            yellowCards.remove(playerDiscipline.playerId);
                        } else {
                            if (i != 4) {
                                yellowCards.add(playerDiscipline.playerId);
                            }
                        }
                    }

                    // Only a red card in the most recent match is reported.
                    if (playerDiscipline.redCards > 0 && lastMatch) {
                        redCards.add(playerDiscipline.playerId);
                    }
                }
            }
        }

        Set<Integer> playerList = new HashSet<>();
        playerList.addAll(injuries.keySet());
        playerList.addAll(redCards);
        playerList.addAll(yellowCards);
        playerList.addAll(secondYellows);
        for (int player : playerList) {
            PlayerDiscipline playerDiscipline = new PlayerDiscipline(player);
            // A pending yellow gives 1 and takes precedence, a second yellow in the last match
            // gives 2, and anything else gives 0.
            playerDiscipline.yellowCards = yellowCards.contains(player) ? 1 : (secondYellows.contains(player) ? 2 : 0);
            playerDiscipline.redCards = redCards.contains(player) ? 1 : 0;
            playerDiscipline.injuryTime = injuries.containsKey(player) ? injuries.get(player) : 0;
            map.put(player, playerDiscipline);
        }
        return map;
    }

    /**
     * Supplies the name and code that buildGroup stores on each Team.
     */
    public interface NameProvider {
        String getName(int i);

        String getCode(int i);
    }
}
