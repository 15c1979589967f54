/*
 * Runs a cup for one user nation: round-robin groups, then an eight-match first knockout round,
 * quarter-finals, semi-finals, a third-place match and a final, simulating every match the user's
 * nation is not in. applyResults records the user's score, auto-plays the other matches up to the
 * user's next one and builds the later stages; each stage builder acts only when the previous list
 * is complete and fully played. Per-nation SquadSnapshot records in teamStates hold player ids and
 * levels; simulations read the ids, then lower and partly restore the levels. Progress goes out as
 * flat integer lists through the BracketListener, and initialize replays them in the same match
 * order, rebuilding stages without auto-play.
 */
package tournament;

import android.app.Activity;

import app.cards.CardCatalog;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.game.CardViews;
import app.pack.SquadManager;

import com.solvenix.smoqgames24.simulation.engine.MatchEventType;
import com.solvenix.smoqgames24.simulation.engine.MatchGoalType;
import com.solvenix.smoqgames24.ucl.CupManager;
import com.solvenix.smoqgames24.ucl.ScoresManager;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import match.MatchEvent;
import match.MatchPeriod;
import match.MatchResult;
import match.MatchSimulator;
import match.SimulatedTeam;


import app.util.Pair2;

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

public class KnockoutTournament implements CupManager {
   /**
    * When true, setTeams simulates every group match and cascades through the knockout builders
    * straight after creating the squads.
    */
   public static boolean knockoutEnabled = false;
   /**
    * Number of groups walked by every group loop here; initialize instead uses the row count of
    * config.teamGrid for its offsets.
    */
   private static int groupCount = 4;
   /**
    * Bracket seeding table: the row index is a group, the column is a finishing position, and the
    * value is a slot id. findSlot inverts it, e.g. slot 2 is found in row 1, column 0, which means
    * the first-placed team of group 1.
    */
   private static final int[][] groupSlots = new int[][]{{0, 3}, {2, 1}, {4, 7}, {6, 5}};

   private List<GroupStandings> groups = new ArrayList();
   private List<Match> roundOfSixteen = new ArrayList();
   private List<Match> quarterFinals = new ArrayList();
   private List<Match> semiFinals = new ArrayList();
   private Match finalMatch = null;
   private Match thirdPlaceMatch = null;
   /**
    * Supplies a fresh seed for each MatchSimulator built in simulateMatch.
    */
   private Random random = new SecureRandom();
   /**
    * Keyed by nation id and filled by createTeamStates or restoreTeamStates; simulateMatch,
    * getPredictions and setScores all assume an entry exists for the ids they receive.
    */
   private Map<Integer, SquadSnapshot> teamStates = new HashMap();
   private CupInfo config;
   private int userNation;
   private int userGroup;
   private BracketListener stateSaver;
   private TeamResults squadProvider;
   private ScoresManager.NameProvider teamData;

   /**
    * userGroup is resolved from config before the groups exist, so a nation missing from the first
    * groupCount rows of teamGrid makes construction throw. teamStates stays empty until setTeams
    * or initialize fills it.
    */
   public KnockoutTournament(int userNation, ScoresManager.NameProvider teamData, BracketListener stateSaver, TeamResults squadProvider, CupInfo config) {
      this.stateSaver = stateSaver;
      this.teamData = teamData;
      this.userNation = userNation;
      this.config = config;
      this.userGroup = this.findGroupOfNation(userNation);
      this.squadProvider = squadProvider;
      this.buildGroups();
   }

   /**
    * Turns the stored levels into post-match levels for the eleven players the simulator fielded:
    * a stored level drops by 80, a player with no stored level gets 20, and anything at or below
    * zero becomes 1. For example 100 gives 20, and 70 gives -10 and then 1. The new map holds only
    * these players' ids, so other squad players lose their entries; boostMorale then raises these
    * values.
    */
   private void applyFatigue(int teamId, SimulatedTeam squad) {
      HashMap levels = new HashMap();
      Map predictions = this.getPredictions(teamId);

      for (int slot = 0; slot < 11; ++slot) {
         Integer playerId = squad.getPlayer(slot).getId();
         Integer level = (Integer)predictions.get(playerId);
         if (level == null) {
            level = 20;
         } else {
            level = level - 80;
         }

         if (level <= 0) {
            level = 1;
         }

         levels.put(playerId, level);
      }

      // The map is replaced rather than edited, so a map handed out earlier by getPredictions
      // keeps its old values.
      this.teamStates.get(teamId).slotLevels = levels;
   }

   /**
    * Lists the group's nations from config.teamGrid in order, with code and name from teamData;
    * the league flag passes through to GroupStandings.
    */
   private GroupStandings buildGroup(int groupIndex) {
      ArrayList teams = new ArrayList();
      int[] nations = this.config.teamGrid[groupIndex];
      int position = 0;
      int[] nationIds = nations;
      int count = nations.length;

      for(int i = 0; i < count; ++i) {
         int nationId = nationIds[i];
         String name = this.teamData.getName(nationId);
         teams.add(position, new Team(this.teamData.getCode(nationId), name, nationId));
         ++position;
      }

      return new GroupStandings(teams, this.config.league);
   }

   /**
    * Gives every nation in teamGrid a snapshot whose levels start at 100 for each listed player:
    * the user's nation gets the passed squad, every other nation the list squadProvider.getScores
    * returns. A nation listed twice ends with the snapshot from its last entry.
    */
   private void createTeamStates(List<Integer> userSquad) {
      List nations = flattenGroups(this.config);

      for(int i = 0; i < nations.size(); ++i) {
         int nationId = ((Integer)nations.get(i)).intValue();
         SquadSnapshot snapshot;
         if (nationId == this.userNation) {
            HashMap levels = new HashMap();

            for(int j = 0; j < userSquad.size(); ++j) {
               levels.put(userSquad.get(j), 100);
            }

            snapshot = new SquadSnapshot(this.userNation, userSquad, levels);
         } else {
            List squad = this.squadProvider.getScores(nationId);
            HashMap levels = new HashMap();

            for(int j = 0; j < squad.size(); ++j) {
               levels.put(squad.get(j), 100);
            }

            snapshot = new SquadSnapshot(nationId, squad, levels);
         }

         this.teamStates.put(nationId, snapshot);
      }

   }

   /**
    * Reads one match record in the layout writeMatchResult writes: home goals, away goals, home
    * and away penalties, then the periods. The iterator is shared, so the calls must come in the
    * same match order encodeState used.
    */
   private void restoreMatch(SquadManager squadManager, CardCatalog catalog, Match match, Iterator<Integer> data, boolean listedMatch) {
      int homeGoals = (Integer)data.next();
      int awayGoals = (Integer)data.next();
      int homePenalties = (Integer)data.next();
      int awayPenalties = (Integer)data.next();
      List periods = this.readMatchEvents(squadManager, catalog, data);
      match.setResult(homeGoals, awayGoals, periods, false);
      // Equal penalty counts, including 0–0, are taken as no shoot-out, matching applyResults.
      if (homePenalties != awayPenalties) {
         match.setPenalties(homePenalties, awayPenalties);
      }

   }

   /**
    * Each period is its minute and event count followed by seven integers per event; a card id of
    * 0 means no player and a goal type of -1 means none, the same sentinels writeMatchResult
    * writes.
    */
   private List<MatchPeriod> readMatchEvents(SquadManager squadManager, CardCatalog catalog, Iterator<Integer> data) {
      ArrayList periods = new ArrayList();
      int periodCount = (Integer)data.next();

      for(int i = 0; i < periodCount; ++i) {
         MatchPeriod period = new MatchPeriod();
         period.minute = (Integer)data.next();
         ArrayList events = new ArrayList();
         int eventCount = (Integer)data.next();

         for(int j = 0; j < eventCount; ++j) {
            int value = (Integer)data.next();
            // The stored value is an enum ordinal, so reordering MatchEventType or MatchGoalType
            // changes the meaning of saved data.
            MatchEvent event = new MatchEvent(MatchEventType.values()[value]);
            event.duration = (Integer)data.next();
            event.home = (Integer)data.next() == 1;
            value = (Integer)data.next();
            if (value != 0) {
               event.primaryPlayer = CardViews.createCardData(squadManager, catalog.getCard(value));
            }

            value = (Integer)data.next();
            if (value != 0) {
               event.secondaryPlayer = CardViews.createCardData(squadManager, catalog.getCard(value));
            }

            value = (Integer)data.next();
            if (value != -1) {
               event.goalType = MatchGoalType.values()[value];
            }

            event.secondYellow = (Integer)data.next() == 1;
            events.add(event);
         }

         period.setEvents(events);
         periods.add(period);
      }

      return periods;
   }

   /**
    * Rebuilds teamStates from the encodeTeamStates layout: per team its id, a player count and the
    * ids, then a level count and id/level pairs. Exactly sixteen records are read, so the list
    * must hold at least that many or the iterator throws NoSuchElementException; anything after
    * the sixteenth is ignored.
    */
   private void restoreTeamStates(List<Integer> data) {
      this.teamStates = new HashMap();
      Iterator it = data.listIterator();

      for(int i = 0; i < 16; ++i) {
         int teamId = (Integer)it.next();
         int count = (Integer)it.next();
         ArrayList playerIds = new ArrayList();

         for(int j = 0; j < count; ++j) {
            playerIds.add((Integer)it.next());
         }

         count = (Integer)it.next();
         HashMap levels = new HashMap();

         for(int j = 0; j < count; ++j) {
            int key = (Integer)it.next();
            int value = (Integer)it.next();
            levels.put(key, value);
         }

         SquadSnapshot snapshot = new SquadSnapshot(teamId, playerIds, levels);
         this.teamStates.put(teamId, snapshot);
      }

   }

   /**
    * Linear search of the first groupCount rows; returns the row index, e.g. a nation in the third
    * row gives 2.
    */
   private int findGroupOfNation(int nationId) {
      for(int groupIndex = 0; groupIndex < groupCount; ++groupIndex) {
         int[] nations = this.config.teamGrid[groupIndex];
         int count = nations.length;

         for(int i = 0; i < count; ++i) {
            int candidate = nations[i];
            if (candidate == nationId) {
               return groupIndex;
            }
         }
      }

      throw new RuntimeException("Can't find group for nation: " + nationId);
   }

   /**
    * Needs both semi-finals played; then the losers meet for third place and the winners in the
    * final. userInvolved is set by the third-place pairing and only ever raised, so when the user
    * plays for third place the final is not auto-played here either; applyResults plays both in
    * its THIRD_PLACE branch.
    */
   private void advanceSemiFinals(boolean autoPlay) {
      if (this.semiFinals.size() == 2 && this.allFinished(this.semiFinals)) {
         Match first = (Match)this.semiFinals.get(0);
         Match second = (Match)this.semiFinals.get(1);
         if (first.isPlayed() && second.isPlayed()) {
            Team home = first.getLoser();
            Team away = second.getLoser();
            this.thirdPlaceMatch = new Match(home, away);
            boolean userInvolved;
            if (home.id != this.userNation && away.id != this.userNation) {
               userInvolved = false;
            } else {
               userInvolved = true;
            }

            if (!userInvolved && autoPlay) {
               this.playMatch(this.thirdPlaceMatch, false);
            }

            home = first.getWinner();
            away = second.getWinner();
            this.finalMatch = new Match(home, away);
            if (home.id == this.userNation || away.id == this.userNation) {
               userInvolved = true;
            }

            if (!userInvolved && autoPlay) {
               this.playMatch(this.finalMatch, false);
            }
         }
      }

   }

   private void buildGroups() {
      for(int i = 0; i < groupCount; ++i) {
         GroupStandings group = this.buildGroup(i);
         this.groups.add(group);
      }

   }

   /**
    * Plays every group match through autoPlayMatch, the user's included, then builds and
    * auto-plays the knockout stages through the cascade that buildRoundOfSixteen(true) starts.
    */
   private void simulateGroupMatches() {
      for(int i = 0; i < groupCount; ++i) {
         GroupStandings group = this.getGroupInfo(i);

         for(int j = 0; j < this.getMatchesPerGroup(); ++j) {
            this.autoPlayMatch(group.getMatch(j));
         }
      }

      this.buildRoundOfSixteen(true);
   }

   /**
    * Creates the eight first-round matches from consecutive slot ids 2i and 2i+1, resolved by
    * getTeamEntry through groupSlots. The list is appended to, not cleared, and buildQuarterFinals
    * only proceeds when it holds exactly eight matches.
    */
   private void buildRoundOfSixteen(boolean autoPlay) {
      for(int i = 0; i < 8; ++i) {
         int slot = i * 2;
         Team home = this.getTeamEntry(slot);
         Team away = this.getTeamEntry(slot + 1);
         Match match = new Match(home, away);
         this.roundOfSixteen.add(match);
         if (home.id != this.userNation) {
            int awayId = away.id;
         }

         // Each new match gets a 0–0 result with no events straight away; initialize overwrites it
         // with the saved record when one exists.
         match.setResult(0, 0, new ArrayList(), false);
      }

      if (autoPlay) {
         this.buildQuarterFinals(true);
      }

   }

   /**
    * Pairs the winners of first-round matches 2i and 2i+1 into quarter-final i. userInvolved stays
    * true once the user's pairing is built, so the quarter-finals after it are left unplayed and
    * applyResults plays them via autoPlayMatches in its QUARTER_FINAL_FIRST_LEG branch. With
    * autoPlay the cascade continues into buildSemiFinals, which stops unless all four are played.
    */
   private void buildQuarterFinals(boolean autoPlay) {
      if (this.roundOfSixteen.size() == 8 && this.allFinished(this.roundOfSixteen)) {
         int i;
         Match first;
         Match second;
         Team home;
         Team away;
         for(i = 0; i < 4; ++i) {
            first = (Match)this.roundOfSixteen.get(i * 2);
            second = (Match)this.roundOfSixteen.get(i * 2 + 1);
            home = first.getWinner();
            away = second.getWinner();
            if (home.id != this.userNation) {
               int awayId = away.id;
            }
         }

         boolean userInvolved = false;
         for(i = 0; i < 4; ++i) {
            first = (Match)this.roundOfSixteen.get(i * 2);
            second = (Match)this.roundOfSixteen.get(i * 2 + 1);
            if (first.isPlayed() && second.isPlayed()) {
               home = first.getWinner();
               away = second.getWinner();
               Match match = new Match(home, away);
               this.quarterFinals.add(match);
               if (home.id == this.userNation || away.id == this.userNation) {
                  userInvolved = true;
               }

               if (!userInvolved && autoPlay) {
                  this.playMatch(match, false);
               }
            }
         }

         if (autoPlay) {
            this.buildSemiFinals(true);
         }

      }
   }

   /**
    * Same scheme one round later: quarter-finals 0 and 1 feed semi-final 0, quarter-finals 2 and 3
    * feed semi-final 1, and advanceSemiFinals gets the same autoPlay flag.
    */
   private void buildSemiFinals(boolean autoPlay) {
      if (this.quarterFinals.size() == 4 && this.allFinished(this.quarterFinals)) {
         int i;
         Match first;
         Match second;
         Team home;
         Team away;
         for(i = 0; i < 2; ++i) {
            first = (Match)this.quarterFinals.get(i * 2);
            second = (Match)this.quarterFinals.get(i * 2 + 1);
            home = first.getWinner();
            away = second.getWinner();
            if (home.id != this.userNation) {
               int awayId = away.id;
            }
         }

         boolean userInvolved = false;
         for(i = 0; i < 2; ++i) {
            first = (Match)this.quarterFinals.get(i * 2);
            second = (Match)this.quarterFinals.get(i * 2 + 1);
            if (first.isPlayed() && second.isPlayed()) {
               home = first.getWinner();
               away = second.getWinner();
               Match match = new Match(home, away);
               this.semiFinals.add(match);
               if (home.id == this.userNation || away.id == this.userNation) {
                  userInvolved = true;
               }

               if (!userInvolved && autoPlay) {
                  this.playMatch(match, false);
               }
            }
         }

         this.advanceSemiFinals(autoPlay);
      }
   }

   /**
    * Fixed order used for saving and loading: the interleaved group matches, then first round,
    * quarter-finals, semi-finals, third place and final, the last two skipped while null.
    */
   private List<Match> getAllMatches() {
      ArrayList matches = new ArrayList();
      matches.addAll(this.getGroupStageMatches());
      Iterator it = this.roundOfSixteen.iterator();

      Match match;
      while(it.hasNext()) {
         match = (Match)it.next();
         matches.add(match);
      }

      it = this.quarterFinals.iterator();

      while(it.hasNext()) {
         match = (Match)it.next();
         matches.add(match);
      }

      it = this.semiFinals.iterator();

      while(it.hasNext()) {
         match = (Match)it.next();
         matches.add(match);
      }

      if (this.thirdPlaceMatch != null) {
         matches.add(this.thirdPlaceMatch);
      }

      if (this.finalMatch != null) {
         matches.add(this.finalMatch);
      }

      return matches;
   }

   private int getMatchesPerGroup() {
      return getGroupSize(this.config.league);
   }

   /**
    * Matches per group: 12 when doubleRoundRobin is set, otherwise 6.
    */
   public static int getGroupSize(boolean doubleRoundRobin) {
      return doubleRoundRobin ? 12 : 6;
   }

   /**
    * Interleaves by pairs: with 6 matches per group the order is matches 0 and 1 of each group in
    * turn, then 2 and 3 of each, then 4 and 5, giving 24 entries for four groups. initialize
    * restores group matches by index into this list.
    */
   private List<Match> getGroupStageMatches() {
      ArrayList matches = new ArrayList();

      for(int i = 0; i < this.getMatchesPerGroup() / 2; ++i) {
         Iterator it = this.groups.iterator();

         while(it.hasNext()) {
            GroupStandings group = (GroupStandings)it.next();
            matches.add(group.getMatch(i * 2));
            matches.add(group.getMatch(i * 2 + 1));
         }
      }

      return matches;
   }

   /**
    * Returns the (row, column) of slotId in groupSlots, or null when absent; getTeamCode handles
    * the null, while getTeamEntry dereferences it and throws.
    */
   private Pair2<Integer, Integer> findSlot(int slotId) {
      for(int group = 0; group < groupSlots.length; ++group) {
         int[] slots = groupSlots[group];

         for(int position = 0; position < slots.length; ++position) {
            int candidate = slots[position];
            if (candidate == slotId) {
               return new Pair2<>(group, position);
            }
         }
      }

      return null;
   }

   /**
    * First match in list order that contains the team, or null.
    */
   private Match findMatchWithTeam(List<Match> matches, int teamId) {
      Iterator it = matches.iterator();

      Match match;
      do {
         if (!it.hasNext()) {
            return null;
         }

         match = (Match)it.next();
      } while(!match.hasTeam(teamId));

      return match;
   }

   private Match findMatchOfUserTeam(List<Match> matches) {
      return this.findMatchWithTeam(matches, this.userNation);
   }

   /**
    * True for an empty list, so a stage with no matches counts as finished; the builders guard
    * against that with their size checks.
    */
   private boolean allFinished(List<Match> matches) {
      Iterator it = matches.iterator();

      Match match;
      do {
         if (!it.hasNext()) {
            return true;
         }

         match = (Match)it.next();
      } while(match.isPlayed());

      return false;
   }

   /**
    * Maps each nation id to the rating at the same position in teamRatings, which must share
    * teamGrid's shape; a repeated id keeps its last rating.
    */
   public static Map<Integer, Integer> mapTeamIds(CupInfo cupInfo) {
      int[][] groupTeams = cupInfo.teamGrid;
      int[][] strengths = cupInfo.teamRatings;
      HashMap result = new HashMap();

      for(int i = 0; i < groupTeams.length; ++i) {
         for(int j = 0; j < groupTeams[i].length; ++j) {
            result.put(groupTeams[i][j], strengths[i][j]);
         }
      }

      return result;
   }

   /**
    * Lists the team's played matches across the stages. The group part is read from the team's
    * own group.
    */
   private List<Match> getPlayableMatches(int teamId) {
      GroupStandings group = this.getGroupInfo(this.findGroupOfNation(teamId));
      ArrayList matches = new ArrayList();
      Iterator it = group.getMatches().iterator();

      Match match;
      while(it.hasNext()) {
         match = (Match)it.next();
         if (match.isPlayed() && match.hasTeam(teamId)) {
            matches.add(match);
         }
      }

      match = this.findMatchWithTeam(this.roundOfSixteen, teamId);
      if (match != null && match.isPlayed()) {
         matches.add(match);
      }

      Match knockoutMatch = this.findMatchWithTeam(this.quarterFinals, teamId);
      if (knockoutMatch != null && knockoutMatch.isPlayed()) {
         matches.add(knockoutMatch);
      }

      knockoutMatch = this.findMatchWithTeam(this.semiFinals, teamId);
      if (knockoutMatch != null && knockoutMatch.isPlayed()) {
         matches.add(knockoutMatch);
      }

      // The final is included when isPlaying holds, that is when the user's nation is in it, and
      // when it has been played.
      if (this.isPlaying() && this.finalMatch.isPlayed()) {
         matches.add(this.finalMatch);
      }

      if (this.thirdPlaceMatch != null && this.thirdPlaceMatch.hasTeam(teamId) && this.thirdPlaceMatch.isPlayed()) {
         matches.add(this.thirdPlaceMatch);
      }

      return matches;
   }

   /**
    * Writes one record per snapshot in HashMap iteration order, the layout restoreTeamStates reads
    * back; records are not in group order, but each carries its team id.
    */
   private List<Integer> encodeTeamStates() {
      ArrayList data = new ArrayList();
      Iterator it = this.teamStates.values().iterator();

      while(it.hasNext()) {
         SquadSnapshot snapshot = (SquadSnapshot)it.next();
         data.add(snapshot.teamId);
         data.add(snapshot.playerIds.size());
         data.addAll(snapshot.playerIds);
         data.add(snapshot.slotLevels.size());
         Iterator entries = snapshot.slotLevels.entrySet().iterator();

         while(entries.hasNext()) {
            Map.Entry entry = (Map.Entry)entries.next();
            data.add((Integer) entry.getKey());
            data.add((Integer) entry.getValue());
         }
      }

      return data;
   }

   /**
    * Nation ids of teamGrid row by row, duplicates kept.
    */
   public static List<Integer> flattenGroups(CupInfo cupInfo) {
      ArrayList nations = new ArrayList();
      int[][] groupTeams = cupInfo.teamGrid;
      int groupTotal = groupTeams.length;

      for(int i = 0; i < groupTotal; ++i) {
         int[] group = groupTeams[i];
         int count = group.length;

         for(int j = 0; j < count; ++j) {
            int nationId = group[j];
            nations.add(nationId);
         }
      }

      return nations;
   }

   /**
    * Plays, with quickMatch false, every unplayed match in the list that the user's nation is not
    * in; the user's own match stays pending.
    */
   private void autoPlayMatches(List<Match> matches) {
      Iterator it = matches.iterator();

      while(true) {
         Match match;
         do {
            do {
               do {
                  if (!it.hasNext()) {
                     return;
                  }

                  match = (Match)it.next();
               } while(match.isPlayed());
            } while(match.hasTeam(this.userNation));
         } while(match.isPlayed());

         this.playMatch(match, false);
      }
   }

   /**
    * Group-stage path, simulating with quickMatch true; playMatch passes its flag through, and
    * every caller here passes false.
    */
   private void autoPlayMatch(Match match) {
      this.simulateMatch(match, true);
   }

   private void playMatch(Match match, boolean quickMatch) {
      this.simulateMatch(match, quickMatch);
   }

   /**
    * Adds 60 to every stored level, capped at 100: after a simulated match the 20 left by
    * applyFatigue becomes 80 and a 1 becomes 61. setScores applies the same raise to the levels it
    * receives, e.g. 30 becomes 90.
    */
   private void boostMorale(int teamId) {
      HashMap levels = new HashMap();
      Iterator it = this.teamStates.get(teamId).slotLevels.entrySet().iterator();

      while(it.hasNext()) {
         Map.Entry entry = (Map.Entry)it.next();
         int playerId = (Integer) entry.getKey();
         int level = (Integer) entry.getValue() + 60;
         if (level > 100) {
            level = 100;
         }

         levels.put(playerId, level);
      }

      this.teamStates.get(teamId).slotLevels = levels;
   }

   /**
    * Appends one match record: four score integers, the period count, then per period its minute
    * and event count and seven integers per event. For example one period holding two events takes
    * 4 + 1 + 2 + 14 = 21 integers.
    */
   private void writeMatchResult(List<Integer> list, Match match) {
      list.add(match.getHomeGoals());
      list.add(match.getAwayGoals());
      list.add(match.getPenaltyHome());
      list.add(match.getPenaltyAway());
      List<MatchPeriod> events = match.getEvents();
      list.add(events.size());
      Iterator<MatchPeriod> it = events.iterator();
      while (it.hasNext()) {
         MatchPeriod period = (MatchPeriod) it.next();
         list.add(period.minute);
         list.add(period.events.size());
         Iterator it2 = period.events.iterator();
         while (it2.hasNext()) {
            MatchEvent event = (MatchEvent) it2.next();
            list.add(event.type.ordinal());
            list.add(event.duration);
            list.add(event.home ? 1 : 0);
            PlayerInfo player = event.primaryPlayer;
            list.add(player != null ? player.getId() : 0);
            player = event.secondaryPlayer;
            list.add(player != null ? player.getId() : 0);
            MatchGoalType goalType = event.goalType;
            list.add(goalType != null ? goalType.ordinal() : -1);
            list.add(event.secondYellow ? 1 : 0);
         }
      }
   }

   /**
    * Builds both sides from the nations' stored player ids through squadProvider and their ratings
    * from teamRatings, simulates with a fresh seed, then runs fatigue and morale for both teams
    * before storing the score and timeline. A nation missing from teamStates or teamRatings makes
    * the lookups throw NullPointerException.
    */
   private void simulateMatch(Match match, boolean quickMatch) {
      int homeTeamId = match.getHome().id;
      int awayTeamId = match.getAway().id;
      // Rebuilt from config on every call.
      Map<Integer, Integer> mapTeamIds = mapTeamIds(this.config);
      SimulatedTeam homeTeam = new SimulatedTeam(this.squadProvider.computeResult(((SquadSnapshot) this.teamStates.get(Integer.valueOf(homeTeamId))).playerIds));
      homeTeam.setStrength(((Integer) mapTeamIds.get(Integer.valueOf(homeTeamId))).intValue());
      SimulatedTeam awayTeam = new SimulatedTeam(this.squadProvider.computeResult(((SquadSnapshot) this.teamStates.get(Integer.valueOf(awayTeamId))).playerIds));
      awayTeam.setStrength(((Integer) mapTeamIds.get(Integer.valueOf(awayTeamId))).intValue());
      MatchSimulator simulator = new MatchSimulator(homeTeam, awayTeam, this.random.nextInt(), match.getHome().code, match.getAway().code);
      simulator.setStrictMode(true);
      simulator.setNoOwnGoals(true);
      MatchResult result = simulator.simulateMatch(quickMatch);
      // applyFatigue reads the fielded players from the SimulatedTeam after the simulation and
      // must run before boostMorale, which raises the map applyFatigue has just stored.
      applyFatigue(homeTeamId, homeTeam);
      applyFatigue(awayTeamId, awayTeam);
      boostMorale(homeTeamId);
      boostMorale(awayTeamId);
      match.setResult(result.homeGoals, result.awayGoals, result.timeline, false);
   }

   /**
    * Reports GROUP_STAGE until every group match is played, then the first stage holding an
    * unplayed match of the user's nation, checking third place before the final; with no such
    * match, whether knocked out or after the final, it reports ELIMINATED. applyResults reads this
    * before storing a result so it knows which stage to advance.
    */
   @Override
   public ScoresManager.MatchStage getMatchStage() {
      if (!this.hasResult()) {
         return ScoresManager.MatchStage.GROUP_STAGE;
      } else {
         Iterator it = this.roundOfSixteen.iterator();

         while(it.hasNext()) {
            Match match = (Match)it.next();
            if (match.hasTeam(this.userNation) && !match.isPlayed()) {
               return ScoresManager.MatchStage.ONE_EIGHT_FIRST_LEG;
            }
         }

         it = this.quarterFinals.iterator();

         while(it.hasNext()) {
            Match match = (Match)it.next();
            if (match.hasTeam(this.userNation) && !match.isPlayed()) {
               return ScoresManager.MatchStage.QUARTER_FINAL_FIRST_LEG;
            }
         }

         it = this.semiFinals.iterator();

         while(it.hasNext()) {
            Match match = (Match)it.next();
            if (match.hasTeam(this.userNation) && !match.isPlayed()) {
               return ScoresManager.MatchStage.SEMI_FINAL_FIRST_LEG;
            }
         }

         if (this.thirdPlaceMatch != null && this.thirdPlaceMatch.hasTeam(this.userNation) && !this.thirdPlaceMatch.isPlayed()) {
            return ScoresManager.MatchStage.THIRD_PLACE;
         } else if (this.finalMatch != null && this.finalMatch.hasTeam(this.userNation) && !this.finalMatch.isPlayed()) {
            return ScoresManager.MatchStage.FINAL;
         } else {
            return ScoresManager.MatchStage.ELIMINATED;
         }
      }
   }

   /**
    * Pairs a fresh 0–0 copy of the quarter-final at index with the real match; an index at or past
    * the list size gives null, and a negative one throws.
    */
   @Override
   public MatchPair getRound(int index) {
      if (index < this.quarterFinals.size()) {
         Match match = (Match) this.quarterFinals.get(index);
         Match clone = new Match(match.getHome(), match.getAway());
         clone.setResult(0, 0, new ArrayList(), false);
         return new MatchPair(clone, match);
      }
      return null;
   }

   @Override
   public RankLookup createTrophyStore(Activity activity) {
      return new TrophyStore(activity);
   }

   /**
    * True only once the user's nation has won the third-place match.
    */
   @Override
   public boolean isRoundFinished() {
      return this.thirdPlaceMatch != null && this.thirdPlaceMatch.isPlayed() && this.thirdPlaceMatch.getWinner().id == this.userNation;
   }

   /**
    * Same as getRound, for the semi-final list.
    */
   @Override
   public MatchPair getRoundOfMatch(int index) {
      if (index < this.semiFinals.size()) {
         Match match = (Match) this.semiFinals.get(index);
         Match clone = new Match(match.getHome(), match.getAway());
         clone.setResult(0, 0, new ArrayList(), false);
         return new MatchPair(clone, match);
      }
      return null;
   }

   /**
    * For example id 2 is found in row 1, column 0 of groupSlots and gives "B 1"; ids not in the
    * table give "". The id is looked up directly, whereas getTeamEntry halves it first.
    */
   @Override
   public String getTeamCode(int id) {
      Pair2 slot = this.findSlot(id);
      return slot != null ? "ABCDEF#".charAt(((Integer)slot.first).intValue()) + " " + (((Integer)slot.second).intValue() + 1) : "";
   }

   /**
    * Returns the snapshot's own list; an id without a snapshot throws NullPointerException.
    */
   public List<Integer> getSquadOf(int id) {
      return ((SquadSnapshot)this.teamStates.get(id)).playerIds;
   }

   @Override
   public int getCurrentTeamId() {
      return this.userNation;
   }

   /**
    * Searches the user's group, then each knockout list, then third place, then the final,
    * returning the first unplayed match of the user's nation, or null when none is left.
    */
   public Match getNextUserMatch() {
      int i;
      for(i = 0; i < this.getMatchesPerGroup(); ++i) {
         Match groupMatch = ((GroupStandings)this.groups.get(this.userGroup)).getMatch(i);
         if (!groupMatch.isPlayed() && groupMatch.hasTeam(this.userNation)) {
            return groupMatch;
         }
      }

      Iterator it = this.roundOfSixteen.iterator();

      Match match;
      while(it.hasNext()) {
         match = (Match)it.next();
         if (match.hasTeam(this.userNation) && !match.isPlayed()) {
            return match;
         }
      }

      it = this.quarterFinals.iterator();

      while(it.hasNext()) {
         match = (Match)it.next();
         if (match.hasTeam(this.userNation) && !match.isPlayed()) {
            return match;
         }
      }

      it = this.semiFinals.iterator();

      while(it.hasNext()) {
         match = (Match)it.next();
         if (match.hasTeam(this.userNation) && !match.isPlayed()) {
            return match;
         }
      }

      if (this.thirdPlaceMatch != null && this.thirdPlaceMatch.hasTeam(this.userNation) && !this.thirdPlaceMatch.isPlayed()) {
         return this.thirdPlaceMatch;
      } else {
         return this.finalMatch != null && this.finalMatch.hasTeam(this.userNation) && !this.finalMatch.isPlayed() ? this.finalMatch : null;
      }
   }

   /**
    * Returns the index of the user's group, resolved in the constructor.
    */
   @Override
   public int getRoundCount() {
      return this.userGroup;
   }

   /**
    * Counts goals per StatHolder rank across all matches; e.g. three goals sharing one rank give
    * that key 3. Matches whose goal list is null are skipped.
    */
   @Override
   public Map<Integer, Integer> getScores() {
      HashMap scores = new HashMap();
      Iterator it = this.getAllMatches().iterator();

      while(it.hasNext()) {
         Match match = (Match)it.next();
         List goals = match.getGoals();
         if (goals != null) {
            Iterator goalIt = goals.iterator();

            while(goalIt.hasNext()) {
               StatHolder goal = (StatHolder)goalIt.next();
               Integer count = (Integer)scores.get(goal.rank);
               if (count == null) {
                  count = 0;
               }

               Integer newCount = count + 1;
               scores.put(goal.rank, newCount);
            }
         }
      }

      return scores;
   }

   @Override
   public GroupStandings getGroupInfo(int id) {
      // Ids below groupCount are real groups. Any higher id builds a table of the third-placed
      // teams from every played match in which one of them took part.
      if (id < groupCount) {
         return (GroupStandings)this.groups.get(id);
      } else {
         // Table of the third-placed teams, built from their played group matches
         ArrayList thirdPlaced = new ArrayList();
         int start = 0;

         for(int i = 0; i < groupCount; ++i) {
            thirdPlaced.add(((GroupStanding)this.getGroupInfo(i).getStandings().get(2)).team);
         }

         GroupStandings standings = new GroupStandings(thirdPlaced, false);

         for(int groupIndex = start; groupIndex < groupCount; ++groupIndex) {
            GroupStandings group = this.getGroupInfo(groupIndex);
            Iterator it = group.getMatches().iterator();

            while(it.hasNext()) {
               Match match = (Match)it.next();
               if (match.isPlayed() && (thirdPlaced.contains(match.getHome()) || thirdPlaced.contains(match.getAway()))) {
                  standings.addMatch(match);
               }
            }
         }

         return standings;
      }
   }

   /**
    * Layout: user nation, count of played matches, then one writeMatchResult record per match from
    * the start of getAllMatches, stopping at the first unplayed match.
    */
   public List<Integer> encodeState() {
      ArrayList state = new ArrayList();
      state.add(this.userNation);
      List allMatches = this.getAllMatches();
      int playedCount = 0;

      Iterator it;
      Match match;
      for(it = allMatches.iterator(); it.hasNext(); ) {
         match = (Match)it.next();
         if (match.isPlayed()) {
            ++playedCount;
         }
      }

      state.add(playedCount);
      it = allMatches.iterator();

      while(it.hasNext()) {
         match = (Match)it.next();
         if (!match.isPlayed()) {
            break;
         }

         this.writeMatchResult(state, match);
      }

      return state;
   }

   /**
    * Opponent of the user's next match, or -1 when none remains.
    */
   @Override
   public int getSelectedTeam() {
      Match match = this.getNextUserMatch();
      return match == null ? -1 : match.getOpponentId(this.userNation);
   }

   /**
    * The stage is read before the result is stored, since storing it moves getMatchStage on.
    * Scores arrive from the user's side and are swapped when the user plays away, the only branch
    * that passes true to setResult. The rest of the stage is then auto-played, the next stage
    * built, and the state saved.
    */
   @Override
   public void applyResults(int localScore, int opponentScore, int localPenalties, int opponentPenalties, List<MatchPeriod> events) {
      Match match = getNextUserMatch();
      if (match != null) {
         ScoresManager.MatchStage stage = getMatchStage();
         System.out.println("Stage: " + stage.name());
         boolean usePenalties = localPenalties != opponentPenalties;
         if (match.getHome().id == this.userNation) {
            match.setResult(localScore, opponentScore, events, false);
            if (usePenalties) {
               match.setPenalties(localPenalties, opponentPenalties);
            }
         } else {
            match.setResult(opponentScore, localScore, events, true);
            if (usePenalties) {
               match.setPenalties(opponentPenalties, localPenalties);
            }
         }
         int groupRound;
         Match m;
         // Plays every unplayed group match in all groups whose getGroup value is at most that of
         // the user's match; once all group matches are played it builds the first round, and that
         // cascade stops at the first stage where the user's match is still open.
         if (stage == ScoresManager.MatchStage.GROUP_STAGE) {
            groupRound = match.getGroup();
            for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
               GroupStandings group = (GroupStandings) this.groups.get(groupIndex);
               for (int roundIndex = 0; roundIndex < getMatchesPerGroup(); roundIndex++) {
                  m = group.getMatch(roundIndex);
                  if (!m.isPlayed() && m.getGroup() <= groupRound) {
                     autoPlayMatch(m);
                  }
               }
            }
            if (hasResult()) {
               buildRoundOfSixteen(true);
            }
         } else if (stage == ScoresManager.MatchStage.ONE_EIGHT_FIRST_LEG) {
            autoPlayMatches(this.roundOfSixteen);
            buildQuarterFinals(true);
         } else if (stage == ScoresManager.MatchStage.QUARTER_FINAL_FIRST_LEG) {
            autoPlayMatches(this.quarterFinals);
            buildSemiFinals(true);
         } else if (stage == ScoresManager.MatchStage.SEMI_FINAL_FIRST_LEG) {
            autoPlayMatches(this.semiFinals);
            advanceSemiFinals(true);
         } else if (stage == ScoresManager.MatchStage.THIRD_PLACE) {
            autoPlayMatches(Arrays.asList(new Match[]{this.thirdPlaceMatch, this.finalMatch}));
         } else {
            ScoresManager.MatchStage matchStage = ScoresManager.MatchStage.GROUP_STAGE;
         }
         // Saved with false, whereas setTeams passes true after a fresh setup.
         this.stateSaver.onSelectionChanged(encodeState(), encodeTeamStates(), false);
      }
   }

   /**
    * Team states are restored first because the forfeit path simulates matches. The state list is
    * then replayed stage by stage: group records go onto getGroupStageMatches in its order, and
    * each later stage is built with autoPlay off only once playedCount reaches its first index, so
    * each builder sees its previous stage already restored.
    */
   @Override
   public void initialize(SquadManager squadManager, CardCatalog catalog, List<Integer> state, List<Integer> teamStateData, boolean forfeit) {
      this.restoreTeamStates(teamStateData);
      Iterator data = state.listIterator();
      this.userNation = (Integer)data.next();
      int playedCount = (Integer)data.next();
      // Positions in the saved match sequence where each stage begins
      int roundOfSixteenStart = this.config.teamGrid.length * this.getMatchesPerGroup();
      // With 4 groups of 6 matches: first round at 24, quarter-finals at 32, semi-finals at 36,
      // third place at 38, final at 39, and 40 matches in all.
      int quarterFinalStart = roundOfSixteenStart + 8;
      int semiFinalStart = quarterFinalStart + 4;
      int thirdPlaceStart = semiFinalStart + 2;
      int finalStart = thirdPlaceStart + 1;
      int totalMatches = finalStart + 1;
      List groupMatches = this.getGroupStageMatches();

      for(int i = 0; i < Math.min(playedCount, roundOfSixteenStart); ++i) {
         this.restoreMatch(squadManager, catalog, (Match)groupMatches.get(i), data, true);
      }

      // buildRoundOfSixteen(false) gives each match a 0–0 result, which the saved records then
      // overwrite.
      if (playedCount >= roundOfSixteenStart) {
         this.buildRoundOfSixteen(false);

         for(int i = roundOfSixteenStart; i < Math.min(playedCount, quarterFinalStart); ++i) {
            this.restoreMatch(squadManager, catalog, (Match)this.roundOfSixteen.get(i - roundOfSixteenStart), data, true);
         }
      }

      int i;
      if (playedCount >= quarterFinalStart) {
         this.buildQuarterFinals(false);

         for(i = quarterFinalStart; i < Math.min(playedCount, semiFinalStart); ++i) {
            this.restoreMatch(squadManager, catalog, (Match)this.quarterFinals.get(i - quarterFinalStart), data, true);
         }
      }

      if (playedCount >= semiFinalStart) {
         this.buildSemiFinals(false);

         for(i = semiFinalStart; i < Math.min(playedCount, thirdPlaceStart); ++i) {
            this.restoreMatch(squadManager, catalog, (Match)this.semiFinals.get(i - semiFinalStart), data, true);
         }
      }

      if (playedCount >= thirdPlaceStart) {
         this.advanceSemiFinals(false);
         // The third-place record sits before the final's, so it exists once playedCount reaches
         // finalStart, and the final's only when every match was saved.
         if (playedCount >= finalStart) {
            this.restoreMatch(squadManager, catalog, this.thirdPlaceMatch, data, false);
         }

         if (playedCount == totalMatches) {
            this.restoreMatch(squadManager, catalog, this.finalMatch, data, false);
         }
      }

      // A forfeit records a 0–4 loss for the user's next match, runs the usual auto-play and save
      // through applyResults, and then calls onReset.
      if (forfeit) {
         this.applyResults(0, 4, 0, 0, new ArrayList());
         this.stateSaver.onReset();
      }

   }

   /**
    * True once the user's nation has a first-round match, played or not.
    */
   @Override
   public boolean isFinished() {
      return this.findMatchOfUserTeam(this.roundOfSixteen) != null;
   }

   /**
    * True once the user's nation has a semi-final, played or not.
    */
   @Override
   public boolean isGroupDone() {
      return this.findMatchOfUserTeam(this.semiFinals) != null;
   }

   @Override
   public List<Match> getRounds() {
      return this.getPlayableMatches(this.userNation);
   }

   /**
    * True only when every group match in every group is played.
    */
   @Override
   public boolean hasResult() {
      for(int i = 0; i < groupCount; ++i) {
         GroupStandings group = (GroupStandings)this.groups.get(i);

         for(int j = 0; j < this.getMatchesPerGroup(); ++j) {
            if (!group.getMatch(j).isPlayed()) {
               return false;
            }
         }
      }

      return true;
   }

   /**
    * Only the three second-leg stages select a list; the user's match in it is returned even when
    * already played, and every other stage gives null.
    */
   @Override
   public Match getNextMatch() {
      ScoresManager.MatchStage stage = this.getMatchStage();
      Iterator it;
      Match match;
      if (stage == ScoresManager.MatchStage.ONE_EIGHT_SECOND_LEG) {
         it = this.roundOfSixteen.iterator();

         while(it.hasNext()) {
            match = (Match)it.next();
            if (match.hasTeam(this.userNation)) {
               return match;
            }
         }
      } else if (stage == ScoresManager.MatchStage.QUARTER_FINAL_SECOND_LEG) {
         it = this.quarterFinals.iterator();

         while(it.hasNext()) {
            match = (Match)it.next();
            if (match.hasTeam(this.userNation)) {
               return match;
            }
         }
      } else if (stage == ScoresManager.MatchStage.SEMI_FINAL_SECOND_LEG) {
         it = this.semiFinals.iterator();

         while(it.hasNext()) {
            match = (Match)it.next();
            if (match.hasTeam(this.userNation)) {
               return match;
            }
         }
      }

      return null;
   }

   /**
    * True once the user's nation has a quarter-final, played or not.
    */
   @Override
   public boolean isEliminated() {
      return this.findMatchOfUserTeam(this.quarterFinals) != null;
   }

   /**
    * Two consecutive ids share one groupSlots entry through id / 2; e.g. id 6 gives slot 3, found
    * in row 0, column 1, so the second-placed team of group 0. An id whose half is not in the
    * table throws.
    */
   @Override
   public Team getTeamEntry(int id) {
      Pair2<Integer, Integer> slot = this.findSlot(id / 2);
      return ((GroupStanding)this.getGroupInfo(slot.first.intValue()).getStandings().get(slot.second.intValue())).team;
   }

   @Override
   public Lineup getTeamStats(int id) {
      return this.squadProvider.computeResult(this.getSquadOf(id));
   }

   /**
    * True only once the user's nation has won the final.
    */
   @Override
   public boolean hasNewRound() {
      return this.finalMatch != null && this.finalMatch.isPlayed() && this.finalMatch.getWinner().id == this.userNation;
   }

   @Override
   public MatchPair getRoundAt(int index) {
      if (index < this.roundOfSixteen.size()) {
         Match match = (Match) this.roundOfSixteen.get(index);
         Match clone = new Match(match.getHome(), match.getAway());
         clone.setResult(0, 0, new ArrayList(), false);
         return new MatchPair(clone, match);
      }
      return null;
   }

   /**
    * Returns the stored map itself, so a caller's changes reach teamStates until applyFatigue or
    * setScores replaces it.
    */
   @Override
   public Map<Integer, Integer> getPredictions(int id) {
      return this.teamStates.get(id).slotLevels;
   }

   /**
    * The third-place match, null until the semi-finals are done.
    */
   @Override
   public Match getCurrentMatch() {
      return this.thirdPlaceMatch;
   }

   /**
    * Stores the passed map as the team's levels, then boostMorale replaces it with a raised copy,
    * each level plus 60 and capped at 100.
    */
   @Override
   public void setScores(int id, Map<Integer, Integer> scores) {
      this.teamStates.get(id).slotLevels = scores;
      this.boostMorale(id);
   }

   /**
    * True when the final exists and includes the user's nation, played or not.
    */
   @Override
   public boolean isPlaying() {
      return this.finalMatch != null && this.finalMatch.hasTeam(this.userNation);
   }

   /**
    * True when the user's nation is in the final and is not its winner.
    */
   @Override
   public boolean isRoundOver() {
      return this.finalMatch != null && this.finalMatch.hasTeam(this.userNation) && this.finalMatch.getWinner().id != this.userNation;
   }

   /**
    * Must run before any match is simulated, since simulateMatch reads the snapshots created here.
    */
   @Override
   public void setTeams(List<Integer> ids) {
      this.createTeamStates(ids);
      if (knockoutEnabled) {
         this.simulateGroupMatches();
      }
      this.stateSaver.onSelectionChanged(this.encodeState(), this.encodeTeamStates(), true);
   }

   /**
    * Null until the semi-finals are done.
    */
   @Override
   public Match getLastRound() {
      return this.finalMatch != null ? this.finalMatch : null;
   }

   /**
    * Replays the team's matches in getPlayableMatches order to derive, per player, remaining
    * injury rounds, a carried yellow, a suspension or a red card. Suspensions and red cards come
    * only from the last listed match; earlier ones are dropped.
    */
   @Override
   public Map<Integer, PlayerDiscipline> getStandings(int teamId) {
      HashMap<Integer, PlayerDiscipline> result = new HashMap();
      List<Match> matches = getPlayableMatches(teamId);
      HashMap availableRounds = new HashMap();
      HashSet yellowCarded = new HashSet();
      HashSet suspended = new HashSet();
      HashSet redCarded = new HashSet();
      for (int roundNumber = 0; roundNumber < matches.size(); roundNumber++) {
         boolean isGroupStage;
         // isGroupStage is true only for the last listed match.
         if (roundNumber == matches.size() - 1) {
            isGroupStage = true;
         } else {
            isGroupStage = false;
         }
         Match fixture = (Match) matches.get(roundNumber);
         boolean isHome = fixture.getHome().id == teamId;
         boolean isAway = fixture.getAway().id == teamId;
         // Skips a listed match the team is not in, which can happen with the final, as
         // getPlayableMatches adds it by the user's nation.
         if (isHome || isAway) {
            Iterator it = fixture.getPlayerStats(isHome).values().iterator();
            while (it.hasNext()) {
                PlayerDiscipline entry = (PlayerDiscipline) it.next();
                // An injury still running after the last match is kept as rounds left: with 5
                // matches, an injury of 4 recorded in match 2 passes 4 >= 3 and leaves 4 - 5 + 2 +
                // 1 = 2. A later qualifying injury overwrites the value.
                if (entry.injuryTime >= matches.size() - roundNumber) {
                    availableRounds.put(Integer.valueOf(entry.playerId), Integer.valueOf(entry.injuryTime - matches.size() + roundNumber + 1));
                }
                // A second single yellow clears the carried yellow and, only in the last match,
                // marks a suspension; a first yellow is carried unless it came in match index 4.
                if (entry.yellowCards == 1) {
                    if (yellowCarded.contains(Integer.valueOf(entry.playerId))) {
                        if (isGroupStage) {
                            suspended.add(Integer.valueOf(entry.playerId));
                        }
                        yellowCarded.remove(Integer.valueOf(entry.playerId));
                    } else if (roundNumber != 4) {
                        yellowCarded.add(Integer.valueOf(entry.playerId));
                    }
                }
                if (entry.redCards > 0 && isGroupStage) {
                    redCarded.add(Integer.valueOf(entry.playerId));
                }
            }
         }
      }
      HashSet playerIds = new HashSet();
      playerIds.addAll(availableRounds.keySet());
      playerIds.addAll(redCarded);
      playerIds.addAll(yellowCarded);
      playerIds.addAll(suspended);
      Iterator it2 = playerIds.iterator();
      while (it2.hasNext()) {
          int id = ((Integer) it2.next()).intValue();
          PlayerDiscipline discipline = new PlayerDiscipline(id);
          // A carried yellow takes precedence over a suspension, so the value is 1 for carried, 2
          // for suspended, else 0.
          discipline.yellowCards = yellowCarded.contains(Integer.valueOf(id)) ? 1 : suspended.contains(Integer.valueOf(id)) ? 2 : 0;
          discipline.redCards = redCarded.contains(Integer.valueOf(id)) ? 1 : 0;
          discipline.injuryTime = availableRounds.containsKey(Integer.valueOf(id)) ? ((Integer) availableRounds.get(Integer.valueOf(id))).intValue() : 0;
          result.put(Integer.valueOf(id), discipline);
      }
      return result;
   }
}
