/*
 * Runs a cup tournament for one user nation: six groups built from config.teamGrid, then a round
 * of 16, quarter-finals, semi-finals and a final. Every match without the user's nation is played
 * by MatchSimulator, and the user's own results arrive through applyResults. A knockout round is
 * created from the previous round's winners once all of that round is played, and the build
 * methods chain into the next round when asked to simulate. Per-team lineups and per-player scores
 * live in teamStates and are rewritten after each simulated match. Progress is saved as two flat
 * integer lists handed to the BracketListener, and initialize rebuilds the bracket from them in
 * the same order without simulating.
 */
package app.worldcup;

import android.app.Activity;

import app.cards.CardCatalog;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.CardViews;
import app.pack.SquadManager;
import app.util.Pair2;

import com.solvenix.smoqgames24.simulation.engine.MatchEventType;
import com.solvenix.smoqgames24.simulation.engine.MatchGoalType;
import com.solvenix.smoqgames24.ucl.CupManager;
import com.solvenix.smoqgames24.ucl.ScoresManager.MatchStage;
import com.solvenix.smoqgames24.ucl.ScoresManager.NameProvider;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import match.MatchEvent;
import match.MatchPeriod;
import match.MatchResult;
import match.MatchSimulator;
import match.SimulatedTeam;


import worldcup.BracketListener;
import worldcup.CupInfo;
import worldcup.GroupStandings;
import worldcup.Match;
import worldcup.MatchPair;
import worldcup.PlayerDiscipline;
import worldcup.RankLookup;
import worldcup.StatHolder;
import worldcup.Team;
import worldcup.TeamResults;

/**
 * Implements CupManager over group tables and a single-match knockout bracket; the knockout lists
 * only grow as rounds are built, so their sizes show how far the bracket has advanced.
 */
public class TournamentManager implements CupManager {
    /**
     * When set, setTeams simulates every group match and as much of the knockout as it can right
     * after the teams are created; being static, it applies to every instance.
     */
    public static boolean fillBracket = false;
    /**
     * Maps a knockout slot (0 to 15, as passed to getTeamEntry) to a row and an index: rows 0 to 5
     * are groups and the index is the standings position in that group. For example slot 2 is row
     * 0 index 0, the first team of group A, and slot 14 is row 0 index 1, its second. Row 6 holds
     * slots 1, 5, 9 and 13, which are read from positions 0 to 3 of the third-place table that
     * getGroupInfo builds for index 6.
     */
    private static final int[][] slotPairs = {
            {2, 14},
            {0, 15},
            {12, 3},
            {10, 6},
            {8, 7},
            {4, 11},
            {1, 5, 9, 13}};

    /**
     * One GroupStandings per group, in config.teamGrid row order; its index is the group index
     * used everywhere else.
     */
    private List<GroupStandings> groups = new ArrayList<>();

    /**
     * Each knockout list is kept in bracket order: match k of the next round takes the winners of
     * matches 2k and 2k+1 of this one.
     */
    private List<Match> roundOf16Matches = new ArrayList<>();
    private List<Match> quarterFinalMatches = new ArrayList<>();
    private List<Match> semiFinalMatches = new ArrayList<>();
    /**
     * Stays null until both semi-finals are played and setupFinal runs.
     */
    private Match finalMatch = null;
    /**
     * Only used to seed each MatchSimulator.
     */
    private Random random = new SecureRandom();
    private BracketListener listener;
    /**
     * Keyed by nation id; must hold an entry for both teams of any match that is simulated or
     * queried, since the helpers below read it directly.
     */
    private Map<Integer, LineupState> teamStates = new HashMap<>();
    private int ownNation;
    /**
     * Index of the group containing ownNation, looked up once in the constructor.
     */
    private int ownGroup;
    private TeamResults drawSource;
    private CupInfo config;
    /**
     * Number of groups built and scanned; config.teamGrid needs at least this many rows.
     */
    private static int groupCount = 6;
    private NameProvider teamInfo;

    /**
     * Only creates the group tables; team lineups come later from setTeams or initialize.
     */
    public TournamentManager(int selectedCardTeam, NameProvider nameProvider, BracketListener listener, TeamResults drawer, CupInfo config) {
        this.listener = listener;
        this.teamInfo = nameProvider;
        this.ownNation = selectedCardTeam;
        this.config = config;
        // Works before buildGroups because findGroupOfNation reads config.teamGrid directly, so
        // config must be assigned first; throws if the nation is in none of the six rows.
        this.ownGroup = findGroupOfNation(ownNation);
        this.drawSource = drawer;
        buildGroups();
    }

    // ---- internal helpers ----

    private void rebuildTeamRatings(int teamId, SimulatedTeam lineupData) {
        // Recomputes a team's scores from the eleven players that played: a previous score s
        // becomes s - 80, a missing score becomes 20, and any result of zero or less becomes 1.
        // Starting from the 100 that initTeams gives, a player drops to 20 after one match and
        // boostTeamCondition lifts him to 80; after a second match 80 - 80 = 0 becomes 1, then 61.
        // Players not among those eleven drop out of the map.
        Map<Integer, Integer> newScores = new HashMap<>();
        Map<Integer, Integer> currentPredictions = getPredictions(teamId);

        // Reads positions 0 to 10 of the simulated team, so it must hold at least eleven players.
        for (int i = 0; i < 11; i++) {
            int playerId = lineupData.getPlayer(i).getId();
            Integer rating = currentPredictions.get(playerId);
            Integer score;

            if (rating == null) {
                score = 20;
            } else {
                score = rating - 80;
            }
            if (score <= 0) {
                score = 1;
            }
            newScores.put(playerId, score);
        }
        // Only the score map is replaced; the lineup list of the state is kept.
        teamStates.get(teamId).scores = newScores;
    }

    /**
     * Builds group groupIndex from row groupIndex of config.teamGrid, keeping the row order, so
     * column t of the row becomes list index t handed to GroupStandings; config.league is passed
     * along as well.
     */
    private GroupStandings buildGroup(int groupIndex) {
        List<Team> teamList = new ArrayList<>();
        int[] nations = config.teamGrid[groupIndex];
        int pos = 0;
        for (int nationId : nations) {
            String nationName = teamInfo.getName(nationId);
            teamList.add(pos, new Team(teamInfo.getCode(nationId), nationName, nationId));
            pos++;
        }
        return new GroupStandings(teamList, config.league);
    }

    /**
     * Creates a LineupState for every nation in config.teamGrid: the user's nation gets the given
     * playerIds, every other nation gets the list drawSource.getScores returns for it, and each
     * player starts at 100. A nation listed twice ends with the last state made for it.
     */
    private void initTeams(List<Integer> playerIds) {
        List<Integer> allGroupTeams = flattenGroupTeams(config);
        for (int i = 0; i < allGroupTeams.size(); i++) {
            int teamId = allGroupTeams.get(i);
            LineupState state;
            if (teamId == ownNation) {
                Map<Integer, Integer> scoreMap = new HashMap<>();
                for (int j = 0; j < playerIds.size(); j++) {
                    scoreMap.put(playerIds.get(j), 100);
                }
                state = new LineupState(ownNation, playerIds, scoreMap);
            } else {
                List<Integer> drawnPlayers = drawSource.getScores(teamId);
                Map<Integer, Integer> scoreMap = new HashMap<>();
                for (int j = 0; j < drawnPlayers.size(); j++) {
                    scoreMap.put(drawnPlayers.get(j), 100);
                }
                state = new LineupState(teamId, drawnPlayers, scoreMap);
            }
            teamStates.put(teamId, state);
        }
    }

    /**
     * Reads one match record in the order writeMatch writes it: home goals, away goals, home
     * penalties, away penalties, then the periods.
     */
    private void restoreMatch(SquadManager squadProvider, CardCatalog cardStore, Match match, Iterator<Integer> values, boolean random) {
        int homeGoals = values.next();
        int awayGoals = values.next();
        int penaltyHome = values.next();
        int penaltyAway = values.next();
        List<MatchPeriod> events = readMatchEvents(squadProvider, cardStore, values);
        match.setResult(homeGoals, awayGoals, events, false);
        // Equal penalty counts, 0 and 0 or any other tie, are read as no shoot-out.
        boolean shouldSetPenalty = penaltyHome != penaltyAway;
        if (shouldSetPenalty) {
            match.setPenalties(penaltyHome, penaltyAway);
        }
    }

    /**
     * Mirrors the event part of writeMatch: a period count, then per period its minute and event
     * count, then seven integers per event.
     */
    private List<MatchPeriod> readMatchEvents(SquadManager squadProvider, CardCatalog cardStore, Iterator<Integer> values) {
        List<MatchPeriod> events = new ArrayList<>();
        int periodCount = values.next();
        for (int j = 0; j < periodCount; j++) {
            MatchPeriod period = new MatchPeriod();
            period.minute = values.next();
            List<MatchEvent> periodEvents = new ArrayList<>();
            int eventCount = values.next();
            for (int k = 0; k < eventCount; k++) {
                int eventType = values.next();
                // Type and goal-type ordinals index values() directly, so both enums must keep
                // their order between saving and loading.
                MatchEvent event = new MatchEvent(MatchEventType.values()[eventType]);
                event.duration = values.next();
                int homeFlag = values.next();
                event.home = homeFlag == 1;
                int primaryCardId = values.next();
                // A stored card id of 0 means no player for that role.
                if (primaryCardId != 0) {
                    event.primaryPlayer = CardViews.createCardData(squadProvider, cardStore.getCard(primaryCardId));
                }
                int secondaryCardId = values.next();
                if (secondaryCardId != 0) {
                    event.secondaryPlayer = CardViews.createCardData(squadProvider, cardStore.getCard(secondaryCardId));
                }
                int goalTypeVal = values.next();
                // A goal type of -1 means the event has none.
                if (goalTypeVal != -1) {
                    event.goalType = MatchGoalType.values()[goalTypeVal];
                }
                int yellowCardFlag = values.next();
                event.secondYellow = yellowCardFlag == 1;
                periodEvents.add(event);
            }
            period.setEvents(periodEvents);
            events.add(period);
        }
        return events;
    }

    /**
     * Rebuilds teamStates from the layout serializeTeamStates writes: per team its id, player
     * count, player ids, score count, then pairs of player id and score.
     */
    private void restoreTeamStates(List<Integer> values) {
        // Starts from an empty map, so any nation absent from the data has no state afterwards.
        teamStates = new HashMap<>();
        Iterator<Integer> it = values.listIterator();
        // Exactly 24 team records are read; shorter data makes the iterator throw
        // NoSuchElementException.
        for (int tIdx = 0; tIdx < 24; tIdx++) {
            int teamId = it.next();
            int playerCount = it.next();
            List<Integer> lineup = new ArrayList<>();
            for (int pIdx = 0; pIdx < playerCount; pIdx++) {
                int playerId = it.next();
                lineup.add(playerId);
            }
            int scoreCount = it.next();
            Map<Integer, Integer> scoreMap = new HashMap<>();
            for (int sIdx = 0; sIdx < scoreCount; sIdx++) {
                int pid = it.next();
                int rating = it.next();
                scoreMap.put(pid, rating);
            }
            LineupState state = new LineupState(teamId, lineup, scoreMap);
            teamStates.put(teamId, state);
        }
    }

    /**
     * Scans the first groupCount rows of config.teamGrid and returns the first row containing
     * nationId; throws RuntimeException when no row does.
     */
    private int findGroupOfNation(int nationId) {
        for (int g = 0; g < groupCount; g++) {
            int[] nations = config.teamGrid[g];
            for (int n : nations) {
                if (n == nationId) {
                    return g;
                }
            }
        }
        throw new RuntimeException("Can't find group for nation: " + nationId);
    }

    /**
     * Creates the final from the winners of semi-finals 0 and 1 once both are played. It is
     * simulated right away only when the user's nation is not in it and newlySimulated is true, so
     * during a restore it is only created. Each call makes a fresh, unplayed finalMatch.
     */
    private void setupFinal(boolean newlySimulated) {
        if (semiFinalMatches.size() == 2 && allPlayed(semiFinalMatches)) {
            Match semi1 = semiFinalMatches.get(0);
            Match semi2 = semiFinalMatches.get(1);
            if (semi1.isPlayed() && semi2.isPlayed()) {
                Team winner1 = semi1.getWinner();
                Team winner2 = semi2.getWinner();
                finalMatch = new Match(winner1, winner2);
                boolean hasPlayer = winner1.id == ownNation || winner2.id == ownNation;
                if (!hasPlayer && newlySimulated) {
                    scheduleMatch(finalMatch, false);
                }
            }
        }
    }

    // ---- builders ----

    private void buildGroups() {
        // Appends to groups, so it runs once per instance, from the constructor.
        for (int g = 0; g < groupCount; g++) {
            GroupStandings gs = buildGroup(g);
            groups.add(gs);
        }
    }

    /**
     * Plays every group match, the user's own included, through simulateMatch, then builds the
     * knockout rounds with simulation on.
     */
    private void fillGroupsAndKnockout() {
        for (int gIdx = 0; gIdx < groupCount; gIdx++) {
            GroupStandings groupData = getGroupInfo(gIdx);
            for (int mIdx = 0; mIdx < matchesPerGroup(); mIdx++) {
                Match match = groupData.getMatch(mIdx);
                simulateMatch(match);
            }
        }
        buildRoundOf16(true);
    }

    /**
     * Appends to roundOf16Matches, so it must run once per bracket; every caller first needs all
     * group standings to be settled.
     */
    private void buildRoundOf16(boolean triggerSimulation) {
        for (int i = 0; i < 8; i++) {
            Team home = getTeamEntry(i * 2);
            Team away = getTeamEntry(i * 2 + 1);
            boolean hasPlayer = home.id == ownNation || away.id == ownNation;
        }

        boolean involvedUserTeam = false;
        // Slots 2j and 2j+1 meet in round-of-16 match j; with slotPairs, match 0 puts slot 0 (row
        // 1 index 0, the top of group B) against slot 1 (the top of the third-place table).
        for (int j = 0; j < 8; j++) {
            Team home = getTeamEntry(j * 2);
            Team away = getTeamEntry(j * 2 + 1);
            Match ko = new Match(home, away);
            roundOf16Matches.add(ko);
            involvedUserTeam |= home.id == ownNation || away.id == ownNation;
            if (!involvedUserTeam && triggerSimulation) {
                scheduleMatch(ko, false);
            }
        }
        // The quarter-final builder returns without effect until all eight matches of this round
        // are played.
        if (triggerSimulation) {
            buildQuarterFinals(true);
        }
    }

    private void buildQuarterFinals(boolean triggerSimulation) {
        // Does nothing until exactly eight round-of-16 matches exist and every one is played;
        // quarter-final k takes the winners of matches 2k and 2k+1.
        if (roundOf16Matches.size() == 8 && allPlayed(roundOf16Matches)) {
            for (int k = 0; k < 4; k++) {
                Match m1 = roundOf16Matches.get(k * 2);
                Match m2 = roundOf16Matches.get(k * 2 + 1);
                Team home = m1.getWinner();
                Team away = m2.getWinner();
                boolean hasPlayer = home.id == ownNation || away.id == ownNation;
            }
            boolean involvedUserTeam = false;
            for (int m = 0; m < 4; m++) {
                Match m1 = roundOf16Matches.get(m * 2);
                Match m2 = roundOf16Matches.get(m * 2 + 1);
                if (m1.isPlayed() && m2.isPlayed()) {
                    Team home = m1.getWinner();
                    Team away = m2.getWinner();
                    Match qf = new Match(home, away);
                    quarterFinalMatches.add(qf);
                    involvedUserTeam |= home.id == ownNation || away.id == ownNation;
                    if (!involvedUserTeam && triggerSimulation) {
                        scheduleMatch(qf, false);
                    }
                }
            }
            if (triggerSimulation) {
                buildSemiFinals(true);
            }
        }
    }

    private void buildSemiFinals(boolean triggerSimulation) {
        // Same pattern one round on: semi-final n pairs the winners of quarter-finals 2n and 2n+1,
        // then the final is set up in the same call.
        if (quarterFinalMatches.size() == 4 && allPlayed(quarterFinalMatches)) {
            for (int n = 0; n < 2; n++) {
                Match qf1 = quarterFinalMatches.get(n * 2);
                Match qf2 = quarterFinalMatches.get(n * 2 + 1);
                Team home = qf1.getWinner();
                Team away = qf2.getWinner();
                boolean hasPlayer = home.id == ownNation || away.id == ownNation;
            }
            boolean involvedUserTeam = false;
            for (int p = 0; p < 2; p++) {
                Match qf1 = quarterFinalMatches.get(p * 2);
                Match qf2 = quarterFinalMatches.get(p * 2 + 1);
                if (qf1.isPlayed() && qf2.isPlayed()) {
                    Team home = qf1.getWinner();
                    Team away = qf2.getWinner();
                    Match sf = new Match(home, away);
                    semiFinalMatches.add(sf);
                    involvedUserTeam |= home.id == ownNation || away.id == ownNation;
                    if (!involvedUserTeam && triggerSimulation) {
                        scheduleMatch(sf, false);
                    }
                }
            }
            setupFinal(triggerSimulation);
        }
    }

    // ---- queries ----

    private List<Match> allMatches() {
        // Gives the fixed order used for saving and restoring: group matches as
        // collectGroupMatches lists them, then round of 16, quarter-finals, semi-finals, and the
        // final if it exists.
        List<Match> all = new ArrayList<>();
        all.addAll(collectGroupMatches());
        for (Match m : roundOf16Matches) {
            all.add(m);
        }
        for (Match m : quarterFinalMatches) {
            all.add(m);
        }
        for (Match m : semiFinalMatches) {
            all.add(m);
        }
        if (finalMatch != null) {
            all.add(finalMatch);
        }
        return all;
    }

    private int matchesPerGroup() {
        return groupSize(config.league);
    }

    /**
     * Matches per group: 12 when the flag is set, otherwise 6.
     */
    public static int groupSize(boolean twelveTeams) {
        return twelveTeams ? 12 : 6;
    }

    /**
     * Interleaves the groups two matches at a time: for index pairs (0,1), (2,3) and so on it
     * takes that pair from every group before moving on. With six groups of six matches the list
     * runs A0, A1, B0, B1, up to F1, then A2, A3, and holds 36 matches.
     */
    private List<Match> collectGroupMatches() {
        List<Match> matches = new ArrayList<>();
        int matchesNeeded = matchesPerGroup() / 2;
        for (int mIdx = 0; mIdx < matchesNeeded; mIdx++) {
            for (GroupStandings gs : groups) {
                matches.add(gs.getMatch(mIdx * 2));
                matches.add(gs.getMatch(mIdx * 2 + 1));
            }
        }
        return matches;
    }

    /**
     * Returns the row and index of slotIndex within slotPairs, or null when it is not listed;
     * getTeamEntry needs a listed slot, 0 to 15.
     */
    private Pair2<Integer, Integer> findSlotPosition(int slotIndex) {
        for (int g = 0; g < slotPairs.length; g++) {
            int[] pairs = slotPairs[g];
            for (int p = 0; p < pairs.length; p++) {
                if (pairs[p] == slotIndex) {
                    return new Pair2<>(g, p);
                }
            }
        }
        return null;
    }

    /**
     * First match in list order that includes nationId, or null.
     */
    private Match findMatchWithNation(List<Match> matches, int nationId) {
        for (Match m : matches) {
            if (m.hasTeam(nationId)) {
                return m;
            }
        }
        return null;
    }

    private Match findOwnMatch(List<Match> matches) {
        return findMatchWithNation(matches, ownNation);
    }

    /**
     * Also true for an empty list.
     */
    private boolean allPlayed(List<Match> matches) {
        for (Match m : matches) {
            if (!m.isPlayed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Searches stage by stage in bracket order and returns the first unplayed match that includes
     * ownNation. Group matches are checked in index order within ownGroup. Returns null when the
     * user has nothing pending, after being knocked out or after playing the final.
     */
    public Match findNextOwnMatch() {
        for (int mIdx = 0; mIdx < matchesPerGroup(); mIdx++) {
            Match gm = groups.get(ownGroup).getMatch(mIdx);
            if (!gm.isPlayed() && gm.hasTeam(ownNation)) {
                return gm;
            }
        }
        for (Match km : roundOf16Matches) {
            if (km.hasTeam(ownNation) && !km.isPlayed()) {
                return km;
            }
        }
        for (Match qf : quarterFinalMatches) {
            if (qf.hasTeam(ownNation) && !qf.isPlayed()) {
                return qf;
            }
        }
        for (Match sf : semiFinalMatches) {
            if (sf.hasTeam(ownNation) && !sf.isPlayed()) {
                return sf;
            }
        }
        if (finalMatch != null && finalMatch.hasTeam(ownNation) && !finalMatch.isPlayed()) {
            return finalMatch;
        }
        return null;
    }

    /**
     * Maps each nation in config.teamGrid to the value at the same row and column of
     * config.teamRatings, so both grids need matching shapes; a nation listed twice keeps the last
     * value. simulateMatchOutcome uses the value as team strength.
     */
    public static Map<Integer, Integer> buildTeamSlotMap(CupInfo config) {
        int[][] teamIds = config.teamGrid;
        int[][] slotValues = config.teamRatings;
        Map<Integer, Integer> result = new HashMap<>();
        for (int g = 0; g < teamIds.length; g++) {
            for (int t = 0; t < teamIds[g].length; t++) {
                result.put(teamIds[g][t], slotValues[g][t]);
            }
        }
        return result;
    }

    /**
     * Collects the played matches of teamId in stage order: its group matches, then at most one
     * match from each knockout round. The final is added when it includes ownNation and has been
     * played.
     */
    private List<Match> getPlayableMatches(int teamId) {
        // The group part scans the group that teamId belongs to.
        GroupStandings curGroup = getGroupInfo(findGroupOfNation(teamId));
        List<Match> result = new ArrayList<>();
        for (Match m : curGroup.getMatches()) {
            if (m.isPlayed() && m.hasTeam(teamId)) {
                result.add(m);
            }
        }
        Match rof16 = findMatchWithNation(roundOf16Matches, teamId);
        if (rof16 != null && rof16.isPlayed()) {
            result.add(rof16);
        }
        Match qf = findMatchWithNation(quarterFinalMatches, teamId);
        if (qf != null && qf.isPlayed()) {
            result.add(qf);
        }
        Match sf = findMatchWithNation(semiFinalMatches, teamId);
        if (sf != null && sf.isPlayed()) {
            result.add(sf);
        }
        if (isPlaying() && finalMatch.isPlayed()) {
            result.add(finalMatch);
        }
        return result;
    }

    /**
     * Writes ownNation, the number of played matches, then the records of played matches in
     * allMatches order, stopping at the first unplayed one. initialize reads the count back and
     * expects the played matches to form an unbroken prefix of that order.
     */
    public List<Integer> serializeState() {
        List<Integer> stateData = new ArrayList<>();
        stateData.add(ownNation);
        List<Match> allMatchList = allMatches();
        int playedCount = 0;
        for (Match m : allMatchList) {
            if (m.isPlayed()) {
                playedCount++;
            }
        }
        stateData.add(playedCount);
        for (Match match : allMatchList) {
            if (!match.isPlayed()) {
                break;
            }
            writeMatch(stateData, match);
        }
        return stateData;
    }

    /**
     * Writes each LineupState as id, player count, player ids, score count, then id and score
     * pairs, in HashMap order; restoreTeamStates keys each record by its id, so that order does
     * not matter on load.
     */
    private List<Integer> serializeTeamStates() {
        List<Integer> stateData = new ArrayList<>();
        for (LineupState state : teamStates.values()) {
            stateData.add(state.teamId);
            stateData.add(state.players.size());
            stateData.addAll(state.players);
            stateData.add(state.scores.size());
            for (Map.Entry<Integer, Integer> entry : state.scores.entrySet()) {
                stateData.add(entry.getKey());
                stateData.add(entry.getValue());
            }
        }
        return stateData;
    }

    /**
     * Every nation in config.teamGrid, row by row.
     */
    public static List<Integer> flattenGroupTeams(CupInfo config) {
        List<Integer> result = new ArrayList<>();
        for (int[] groupTeams : config.teamGrid) {
            for (int nationId : groupTeams) {
                result.add(nationId);
            }
        }
        return result;
    }

    // ---- simulation ----

    private void simulateUnplayed(List<Match> matches) {
        for (Match match : matches) {
            if (!match.isPlayed()) {
                if (!match.hasTeam(ownNation) && !match.isPlayed()) {
                    scheduleMatch(match, false);
                }
            }
        }
    }

    /**
     * Used for group matches; passes true as withPenalties.
     */
    private void simulateMatch(Match match) {
        simulateMatchOutcome(match, true);
    }

    /**
     * Used for knockout matches; each caller here passes false.
     */
    private void scheduleMatch(Match match, boolean withPenalties) {
        simulateMatchOutcome(match, withPenalties);
    }

    /**
     * Adds 60 to each score and caps it at 100, so 20 becomes 80 and anything from 40 up becomes
     * 100. A new map replaces the old one, so a map given to setScores is not changed in place.
     */
    private void boostTeamCondition(int teamId) {
        Map<Integer, Integer> boosted = new HashMap<>();
        LineupState state = teamStates.get(teamId);
        for (Map.Entry<Integer, Integer> entry : state.scores.entrySet()) {
            int playerId = entry.getKey();
            int rating = entry.getValue();
            rating += 60;
            if (rating > 100) {
                rating = 100;
            }
            boosted.put(playerId, rating);
        }
        teamStates.get(teamId).scores = boosted;
    }

    /**
     * Record layout shared with restoreMatch and readMatchEvents; a change on one side needs the
     * same change on the other.
     */
    private void writeMatch(List<Integer> values, Match match) {
        values.add(match.getHomeGoals());
        values.add(match.getAwayGoals());
        values.add(match.getPenaltyHome());
        values.add(match.getPenaltyAway());
        List<MatchPeriod> events = match.getEvents();
        values.add(events.size());
        for (MatchPeriod period : events) {
            values.add(period.minute);
            values.add(period.events.size());
            for (MatchEvent event : period.events) {
                values.add(event.type.ordinal());
                values.add(event.duration);
                values.add(event.home ? 1 : 0);
                PlayerInfo primary = event.primaryPlayer;
                // A missing player is written as 0 and, below, a missing goal type as -1.
                values.add(primary != null ? primary.getId() : 0);
                PlayerInfo secondary = event.secondaryPlayer;
                values.add(secondary != null ? secondary.getId() : 0);
                MatchGoalType goalType = event.goalType;
                values.add(goalType != null ? goalType.ordinal() : -1);
                values.add(event.secondYellow ? 1 : 0);
            }
        }
    }

    /**
     * Builds both sides from each team's current lineup through drawSource.computeResult and sets
     * their strength from buildTeamSlotMap, which is rebuilt on every call. Both nations need an
     * entry in config.teamGrid, otherwise unboxing the missing strength fails. The simulator is
     * seeded from the SecureRandom. After the match both teams' scores are rebuilt from the
     * players used, then raised by 60.
     */
    private void simulateMatchOutcome(Match match, boolean withPenalties) {
        int homeId = match.getHome().id;
        int awayId = match.getAway().id;
        Map<Integer, Integer> strengthMap = buildTeamSlotMap(config);
        SimulatedTeam homeTeam = new SimulatedTeam(drawSource.computeResult(
                teamStates.get(homeId).players));
        homeTeam.setStrength(strengthMap.get(homeId));
        SimulatedTeam awayTeam = new SimulatedTeam(drawSource.computeResult(
                teamStates.get(awayId).players));
        awayTeam.setStrength(strengthMap.get(awayId));

        MatchSimulator sim = new MatchSimulator(homeTeam, awayTeam, random.nextInt(),
                match.getHome().code, match.getAway().code);
        sim.setStrictMode(true);
        sim.setNoOwnGoals(true);
        MatchResult result = sim.simulateMatch(withPenalties);

        // Rebuild must run before boost, since the boost works on the map the rebuild just put in
        // place.
        rebuildTeamRatings(homeId, homeTeam);
        rebuildTeamRatings(awayId, awayTeam);
        boostTeamCondition(homeId);
        boostTeamCondition(awayId);
        match.setResult(result.homeGoals, result.awayGoals, result.timeline, false);
    }

    /**
     * Group stage until every group match is played, then the first knockout round holding an
     * unplayed match of ownNation. ELIMINATED is returned when none is left, which also covers a
     * user whose final has been played.
     */
    @Override
    public MatchStage getMatchStage() {
        if (!hasResult()) {
            return MatchStage.GROUP_STAGE;
        }
        for (Match au16 : roundOf16Matches) {
            if (au16.hasTeam(ownNation) && !au16.isPlayed()) {
                return MatchStage.ONE_EIGHT_FIRST_LEG;
            }
        }
        for (Match qf : quarterFinalMatches) {
            if (qf.hasTeam(ownNation) && !qf.isPlayed()) {
                return MatchStage.QUARTER_FINAL_FIRST_LEG;
            }
        }
        for (Match sf : semiFinalMatches) {
            if (sf.hasTeam(ownNation) && !sf.isPlayed()) {
                return MatchStage.SEMI_FINAL_FIRST_LEG;
            }
        }
        if (finalMatch != null && finalMatch.hasTeam(ownNation) && !finalMatch.isPlayed()) {
            return MatchStage.FINAL;
        }
        return MatchStage.ELIMINATED;
    }

    /**
     * Pairs quarter-final roundIndex with a fresh match of the same two teams set to 0-0 with no
     * events. Returns null past the end of the list, including before any quarter-final exists; a
     * negative index throws.
     */
    @Override
    public MatchPair getRound(int roundIndex) {
        if (roundIndex < quarterFinalMatches.size()) {
            Match refMatch = quarterFinalMatches.get(roundIndex);
            Match displayMatch = new Match(refMatch.getHome(), refMatch.getAway());
            displayMatch.setResult(0, 0, new ArrayList<>(), false);
            MatchPair display = new MatchPair(displayMatch, refMatch);
            return display;
        }
        return null;
    }

    /**
     * Same as getRound, for the round of 16.
     */
    @Override
    public MatchPair getRoundAt(int roundIndex) {
        if (roundIndex < roundOf16Matches.size()) {
            Match refMatch = roundOf16Matches.get(roundIndex);
            Match displayRound = new Match(refMatch.getHome(), refMatch.getAway());
            displayRound.setResult(0, 0, new ArrayList<>(), false);
            return new MatchPair(displayRound, refMatch);
        }
        return null;
    }

    @Override
    public RankLookup createTrophyStore(Activity sourceActivity) {
        return new TrophyStore(sourceActivity);
    }

    @Override
    public boolean isRoundFinished() {
        return false;
    }

    /**
     * Same as getRound, for the semi-finals.
     */
    @Override
    public MatchPair getRoundOfMatch(int roundIndex) {
        if (roundIndex < semiFinalMatches.size()) {
            Match refMatch = semiFinalMatches.get(roundIndex);
            Match display = new Match(refMatch.getHome(), refMatch.getAway());
            display.setResult(0, 0, new ArrayList<>(), false);
            return new MatchPair(display, refMatch);
        }
        return null;
    }

    /**
     * Turns a bracket slot into a group letter and a 1-based position: slot 14 (row 0, index 1)
     * gives "A 2" and slot 9 (row 6, index 2) gives "# 3". Values not in slotPairs return an empty
     * string.
     */
    @Override
    public String getTeamCode(int id) {
        Pair2<Integer, Integer> pos = findSlotPosition(id);
        if (pos != null) {
            char groupLetter = "ABCDEF#".charAt(pos.first);
            return groupLetter + " " + (pos.second + 1);
        }
        return "";
    }

    /**
     * Returns the lineup list held in teamStates itself.
     */
    public List<Integer> getGroupTeams(int teamId) {
        return teamStates.get(teamId).players;
    }

    @Override
    public int getCurrentTeamId() {
        return ownNation;
    }

    /**
     * Returns the index of the user's group.
     */
    @Override
    public int getRoundCount() {
        return ownGroup;
    }

    /**
     * Counts, across all matches, the StatHolder entries in each match's getGoals() list, grouped
     * by their rank value; matches whose list is null are skipped.
     */
    @Override
    public Map<Integer, Integer> getScores() {
        Map<Integer, Integer> scores = new HashMap<>();
        List<Match> allMatches = allMatches();

        for (Match m : allMatches) {
            List<StatHolder> playerStats = m.getGoals();
            if (playerStats != null) {
                for (StatHolder ph : playerStats) {
                    Integer currentScore = scores.get(ph.rank);
                    if (currentScore == null) {
                        currentScore = 0;
                    }
                    currentScore++;
                    scores.put(ph.rank, currentScore);
                }
            }
        }

        return scores;
    }

    @Override
    public GroupStandings getGroupInfo(int gIdx) {
        // Indices 0 to 5 return the stored groups; any higher index builds a fresh table on each
        // call.
        if (gIdx < 6) {
            return groups.get(gIdx);
        }
        // Beyond the real groups: a table of the third-placed team of every group
        List<Team> topTeams = new ArrayList<>();
        for (int g = 0; g < 6; g++) {
            // get(2) is the third entry of each group's standings, so every group needs at least
            // three teams.
            topTeams.add(getGroupInfo(g).getStandings().get(2).team);
        }
        GroupStandings standings = new GroupStandings(topTeams, false);
        for (int g = 0; g < 6; g++) {
            GroupStandings gi = getGroupInfo(g);
            List<Match> groupMatches = gi.getMatches();
            for (Match m : groupMatches) {
                // A match is added when either side is one of those teams, so its other side may
                // be a team outside this table.
                if (m.isPlayed() && (topTeams.contains(m.getHome()) || topTeams.contains(m.getAway()))) {
                    standings.addMatch(m);
                }
            }
        }
        return standings;
    }

    /**
     * Opponent id in the user's next pending match, or -1 when none is pending.
     */
    @Override
    public int getSelectedTeam() {
        Match match = findNextOwnMatch();
        return match == null ? -1 : match.getOpponentId(ownNation);
    }

    @Override
    public void applyResults(int ownGoals, int opponentGoals, int ownPenalties, int opponentPenalties, List<MatchPeriod> events) {
        Match userMatch = findNextOwnMatch();
        if (userMatch == null) {
            return;
        }
        // Read before the result is stored; read afterwards it would already point past the match
        // just played.
        MatchStage currentStage = getMatchStage();
        System.out.println("Stage: " + currentStage.name());
        // As in restoreMatch, equal penalty counts mean no shoot-out.
        boolean hasPenalties = ownPenalties != opponentPenalties;

        if (userMatch.getHome().id == ownNation) {
            userMatch.setResult(ownGoals, opponentGoals, events, false);
            if (hasPenalties) {
                userMatch.setPenalties(ownPenalties, opponentPenalties);
            }
        } else {
            // Goals and penalties are turned from own and opponent order into home and away order,
            // and the last setResult argument is true only when the user plays away.
            userMatch.setResult(opponentGoals, ownGoals, events, true);
            if (hasPenalties) {
                userMatch.setPenalties(opponentPenalties, ownPenalties);
            }
        }

        // Every unplayed group match whose getGroup() value is at most that of the user's match is
        // simulated, so all groups catch up to the same point; the round of 16 is built only once
        // no group match is left.
        if (currentStage == MatchStage.GROUP_STAGE) {
            int targetStage = userMatch.getGroup();
            for (int gIdx = 0; gIdx < groupCount; gIdx++) {
                GroupStandings group = groups.get(gIdx);
                for (int mIdx = 0; mIdx < matchesPerGroup(); mIdx++) {
                    Match gm = group.getMatch(mIdx);
                    if (!gm.isPlayed() && gm.getGroup() <= targetStage) {
                        simulateMatch(gm);
                    }
                }
            }
            if (hasResult()) {
                buildRoundOf16(true);
            }
        } else if (currentStage == MatchStage.ONE_EIGHT_FIRST_LEG) {
            // The other matches of this round are simulated and the next round is built. Building
            // continues into later rounds only while a round is fully played, so it stops at the
            // round holding the user's next match, or goes on to the final once the user is out.
            simulateUnplayed(roundOf16Matches);
            buildQuarterFinals(true);
        } else if (currentStage == MatchStage.QUARTER_FINAL_FIRST_LEG) {
            simulateUnplayed(quarterFinalMatches);
            buildSemiFinals(true);
        } else if (currentStage == MatchStage.SEMI_FINAL_FIRST_LEG) {
            simulateUnplayed(semiFinalMatches);
            setupFinal(true);
        }
        listener.onSelectionChanged(serializeState(), serializeTeamStates(), false);
    }

    @Override
    public void initialize(SquadManager squadProvider, CardCatalog cardStore, List<Integer> matchState, List<Integer> teamStateData, boolean resetTournament) {
        restoreTeamStates(teamStateData);
        Iterator<Integer> it = matchState.listIterator();
        ownNation = it.next();
        int matchesToRestore = it.next();
        int groupMatchCount = config.teamGrid.length * matchesPerGroup();
        int rof16MatchCount = 8;
        int qfMatchCount = 4;
        int sfMatchCount = 2;
        int finalMatchCount = 1;

        int currentStart = 0;

        List<Match> allGroupMatches = collectGroupMatches();

        int endGroup = Math.min(matchesToRestore, currentStart + groupMatchCount);
        for (int i = currentStart; i < endGroup; i++) {
            restoreMatch(squadProvider, cardStore, allGroupMatches.get(i), it, true);
        }

        currentStart += groupMatchCount;

        // When the count equals a round's start, the round is built but none of its records are
        // read; later builders stay empty unless the previous round is fully played.
        if (matchesToRestore >= currentStart) {
            buildRoundOf16(false);
            int endRof16 = Math.min(matchesToRestore, currentStart + rof16MatchCount);
            for (int i = currentStart; i < endRof16; i++) {
                restoreMatch(squadProvider, cardStore, roundOf16Matches.get(i - currentStart), it, true);
            }
        }
        currentStart += rof16MatchCount;

        if (matchesToRestore >= currentStart) {
            buildQuarterFinals(false);
            int endQf = Math.min(matchesToRestore, currentStart + qfMatchCount);
            for (int i = currentStart; i < endQf; i++) {
                restoreMatch(squadProvider, cardStore, quarterFinalMatches.get(i - currentStart), it, true);
            }
        }
        currentStart += qfMatchCount;

        if (matchesToRestore >= currentStart) {
            buildSemiFinals(false);
            int endSf = Math.min(matchesToRestore, currentStart + sfMatchCount);
            for (int i = currentStart; i < endSf; i++) {
                restoreMatch(squadProvider, cardStore, semiFinalMatches.get(i - currentStart), it, true);
            }
        }
        currentStart += sfMatchCount;

        if (matchesToRestore >= currentStart) {
            setupFinal(false);
            // The final record is read only when the count is exactly one past the semi-finals, 51
            // in the example above.
            boolean hasFinal = matchesToRestore == currentStart + finalMatchCount;
            if (hasFinal) {
                restoreMatch(squadProvider, cardStore, finalMatch, it, false);
            }
        }
        // With resetTournament, the user's pending match is recorded as a 0-4 loss, which also
        // advances the rest of that stage, and the listener is then told of the reset.
        if (resetTournament) {
            applyResults(0, 4, 0, 0, new ArrayList<>());
            listener.onReset();
        }
    }

    /**
     * True once the user's nation has a round-of-16 match.
     */
    @Override
    public boolean isFinished() {
        return findOwnMatch(roundOf16Matches) != null;
    }

    /**
     * True once the user's nation has a semi-final.
     */
    @Override
    public boolean isGroupDone() {
        return findOwnMatch(semiFinalMatches) != null;
    }

    @Override
    public List<Match> getRounds() {
        return getPlayableMatches(ownNation);
    }

    /**
     * True only when every match of every group is played.
     */
    @Override
    public boolean hasResult() {
        for (int gIdx = 0; gIdx < groupCount; gIdx++) {
            GroupStandings gi = groups.get(gIdx);
            for (int mIdx = 0; mIdx < matchesPerGroup(); mIdx++) {
                Match m = gi.getMatch(mIdx);
                if (!m.isPlayed()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public Match getNextMatch() {
        MatchStage curStage = getMatchStage();
        if (curStage == MatchStage.ONE_EIGHT_SECOND_LEG) {
            for (Match au16 : roundOf16Matches) {
                if (au16.hasTeam(ownNation)) {
                    return au16;
                }
            }
        } else if (curStage == MatchStage.QUARTER_FINAL_SECOND_LEG) {
            for (Match qf : quarterFinalMatches) {
                if (qf.hasTeam(ownNation)) {
                    return qf;
                }
            }
        } else if (curStage == MatchStage.SEMI_FINAL_SECOND_LEG) {
            for (Match sf : semiFinalMatches) {
                if (sf.hasTeam(ownNation)) {
                    return sf;
                }
            }
        }
        return null;
    }

    /**
     * True once the user's nation has a quarter-final.
     */
    @Override
    public boolean isEliminated() {
        return findOwnMatch(quarterFinalMatches) != null;
    }

    /**
     * The argument is a bracket slot, not a nation id: slotPairs gives a row and position, rows 0
     * to 5 read that group and row 6 reads the third-place table.
     */
    @Override
    public Team getTeamEntry(int teamId) {
        Pair2<Integer, Integer> pos = findSlotPosition(teamId);
        GroupStandings gi = getGroupInfo(pos.first);
        return gi.getStandings().get(pos.second).team;
    }

    /**
     * Computes a lineup from the team's current player list through drawSource.
     */
    @Override
    public Lineup getTeamStats(int teamId) {
        return drawSource.computeResult(getGroupTeams(teamId));
    }

    /**
     * True only after the final is played and won by ownNation.
     */
    @Override
    public boolean hasNewRound() {
        return finalMatch != null && finalMatch.isPlayed() && finalMatch.getWinner().id == ownNation;
    }

    /**
     * Returns the stored score map itself; rebuildTeamRatings reads it before replacing it.
     */
    @Override
    public Map<Integer, Integer> getPredictions(int teamId) {
        return teamStates.get(teamId).scores;
    }

    @Override
    public Match getCurrentMatch() {
        return null;
    }

    /**
     * Stores the given map, then raises every score by 60, capped at 100, leaving a new map in
     * place.
     */
    @Override
    public void setScores(int teamId, Map<Integer, Integer> scores) {
        teamStates.get(teamId).scores = scores;
        boostTeamCondition(teamId);
    }

    @Override
    public boolean isPlaying() {
        // True whenever the final exists and includes ownNation, whether played or not.
        return finalMatch != null && finalMatch.hasTeam(ownNation);
    }

    @Override
    public boolean isRoundOver() {
        // True when ownNation is in the final and getWinner returns another team.
        return finalMatch != null && finalMatch.hasTeam(ownNation) &&
                finalMatch.getWinner().id != ownNation;
    }

    @Override
    public void setTeams(List<Integer> playerIds) {
        initTeams(playerIds);
        if (fillBracket) {
            fillGroupsAndKnockout();
        }
        listener.onSelectionChanged(serializeState(), serializeTeamStates(), true);

    }

    @Override
    public Match getLastRound() {
        // The final, or null before it is created.
        if (finalMatch != null) {
            return finalMatch;
        }
        return null;
    }

    @Override
    public Map<Integer, PlayerDiscipline> getStandings(int teamId) {
        Map<Integer, PlayerDiscipline> result = new HashMap<>();

        List<Match> playableMatches = getPlayableMatches(teamId);

        Map<Integer, Integer> injuries = new HashMap<>();
        Set<Integer> yellow = new HashSet<>();
        Set<Integer> doubleYellow = new HashSet<>();
        Set<Integer> red = new HashSet<>();
        for (int i = 0; i < playableMatches.size(); i++) {
            boolean last = i == playableMatches.size() - 1;
            Match match = playableMatches.get(i);
            boolean home = match.getHome().id == teamId;
            boolean away = match.getAway().id == teamId;
            if (home || away) {
                Collection<PlayerDiscipline> standings = match.getPlayerStats(home).values();
                for (PlayerDiscipline ps : standings) {
                    // With n played matches, an injury t in match i (from 0) counts when t >= n -
                    // i, and the remaining time stored is t - n + i + 1. For example with n = 3,
                    // an injury of 2 in match 1 leaves 2 - 3 + 1 + 1 = 1. A later match overwrites
                    // an earlier entry for the same player.
                    if (ps.injuryTime >= playableMatches.size() - i) {
                        injuries.put(ps.playerId, ps.injuryTime - playableMatches.size() + i + 1);
                    }
                    // A first single yellow is remembered; a second one in a later match clears it
                    // and becomes a double yellow only when it came in the last match. A first
                    // yellow in match index 4 is not remembered.
                    if (ps.yellowCards == 1) {
                        if (yellow.contains(ps.playerId)) {
                            if (last) {
                                doubleYellow.add(ps.playerId);
                            }
                            yellow.remove(ps.playerId);
                        } else {
                            if (i != 4) {
                                yellow.add(ps.playerId);
                            }
                        }
                    }
                    // Red cards count only in the last played match.
                    if (ps.redCards > 0 && last) {
                        red.add(ps.playerId);
                    }
                }
            }
        }

        Set<Integer> playerIds = new HashSet<>();
        playerIds.addAll(injuries.keySet());
        playerIds.addAll(red);
        playerIds.addAll(yellow);
        playerIds.addAll(doubleYellow);
        for (int pid : playerIds) {
            PlayerDiscipline ps = new PlayerDiscipline(pid);
            // A player still in yellow gets 1 even if also in doubleYellow; otherwise 2 for a
            // double yellow, else 0.
            ps.yellowCards = yellow.contains(pid) ? 1 : (doubleYellow.contains(pid) ? 2 : 0);
            ps.redCards = red.contains(pid) ? 1 : 0;
            ps.injuryTime = injuries.containsKey(pid) ? injuries.get(pid) : 0;
            result.put(pid, ps);


        }

        return result;
    }
}
