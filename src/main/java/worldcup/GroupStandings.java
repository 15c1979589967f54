/*
 * Holds a group's fixtures and turns their results into a ranked table. For exactly four teams the
 * constructor schedules a round robin, six fixtures or, when alternate is set, twelve with every
 * pairing played once each way, and numbers them two per index; other sizes start empty and get
 * matches only through addMatch or insertMatch. getStandings totals played matches per team, sorts
 * with StrikerComparator, buckets teams level on points, goal difference and goals scored, and
 * reorders each partial tie by a sub-table built from the matches among the tied teams alone. That
 * sub-table is itself a GroupStandings, so the same ranking runs on it recursively.
 */
package worldcup;

import com.solvenix.smoqgames24.ucl.ScoresManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GroupStandings {
    private List<Match> matches = new ArrayList();
    private boolean alternateOrder;
    private List<Team> teams;

    public GroupStandings(List<Team> stages, boolean alternate) {
        this.teams = stages;
        this.alternateOrder = alternate;
        if (stages.size() == 4) {
            Team n1 = stages.get(0);
            Team n2 = stages.get(1);
            Team n3 = stages.get(2);
            Team n4 = stages.get(3);
            addFixture(n1, n2);
            addFixture(n3, n4);
            // Both orders cover all six pairings; they differ only in which pairs come third to
            // sixth.
            if (alternate) {
                addFixture(n2, n3);
                addFixture(n4, n1);
                addFixture(n2, n4);
                addFixture(n3, n1);
            } else {
                addFixture(n2, n4);
                addFixture(n3, n1);
                addFixture(n2, n3);
                addFixture(n4, n1);
            }
            // The second leg repeats every pairing with home and away swapped, so n1 v n2 returns
            // as n2 v n1.
            if (alternate) {
                addFixture(n4, n2);
                addFixture(n1, n3);
                addFixture(n3, n2);
                addFixture(n1, n4);
                addFixture(n2, n1);
                addFixture(n4, n3);
            }
            // Consecutive fixtures share the index i / 2: matches 0 and 1 get 0, 2 and 3 get 1.
            // The count comes from ScoresManager.groupSize and must not exceed the fixtures added
            // above.
            for (int i = 0; i < ScoresManager.groupSize(alternate); i++) {
                this.matches.get(i).setGroup(i / 2);
            }
        }
    }

    private void addFixture(Team stage1, Team stage2) {
        addMatch(new Match(stage1, stage2));
    }

    /**
     * Used for tie sub-tables so they hold the real, already played matches rather than new
     * fixtures.
     */
    private void insertMatch(Match match) {
        addMatch(match);
    }

    public void addMatch(Match match) {
        this.matches.add(match);
    }

    public List<GroupStanding> getStandings() {
        GroupStanding standing;
        // One entry per team id; a match against a team outside this group is counted only for the
        // side that is in it.
        Map<Integer, GroupStanding> standingMap = new HashMap();
        for (Team team : this.teams) {
            standingMap.put(Integer.valueOf(team.id), new GroupStanding(team));
        }
        for (Match match : this.matches) {
            if (match.isPlayed()) {
                standing = standingMap.get(Integer.valueOf(match.getHome().id));
                GroupStanding standing2 = standingMap.get(Integer.valueOf(match.getAway().id));
                if (standing != null) {
                    standing.points += match.getHomePoints();
                    standing.goalsFor += match.getHomeGoals();
                    standing.goalsAgainst += match.getAwayGoals();
                    // Result 0 is a home win, 1 an away win and anything else a draw, mirrored for
                    // the away side below.
                    if (match.getResult() == 0) {
                        standing.wins++;
                    } else if (match.getResult() == 1) {
                        standing.losses++;
                    } else {
                        standing.draws++;
                    }
                }
                if (standing2 != null) {
                    standing2.points += match.getAwayPoints();
                    standing2.goalsAgainst += match.getHomeGoals();
                    standing2.goalsFor += match.getAwayGoals();
                    if (match.getResult() == 0) {
                        standing2.losses++;
                    } else if (match.getResult() == 1) {
                        standing2.wins++;
                    } else {
                        standing2.draws++;
                    }
                }
            }
        }
        List<GroupStanding> list = new ArrayList();
        for(GroupStanding standingStage : standingMap.values()){
            list.add(standingStage);
        }
        Collections.sort(list, new StrikerComparator());
        // Teams level on points, goal difference and goals scored share a key and are ranked by their mutual matches
        Map<Long, List<GroupStanding>> pointsMap = new LinkedHashMap();
        for (GroupStanding standingStage : list) {
            // The key packs points, goal difference and goals scored: 6 points, +3 and 5 goals
            // give 6,003,005. Distinct triples stay distinct while goals scored are under 1000 and
            // goal difference within ±999. The LinkedHashMap keeps buckets in sorted order.
            long score = (((long) standingStage.points) * 1000000) + (((long) (standingStage.goalsFor - standingStage.goalsAgainst)) * 1000) + ((long) standingStage.goalsFor);
            List<GroupStanding> standings = pointsMap.get(Long.valueOf(score));
            if (standings == null) {
                standings = new ArrayList();
                pointsMap.put(Long.valueOf(score), standings);
            }
            standings.add(standingStage);
        }
        List<GroupStanding> standings2 = new ArrayList();
        for(List<GroupStanding> standings3 : pointsMap.values()){
            // A lone team, or every team level, keeps the comparator's order without a sub-table.
            if (standings3.size() == 1 || standings3.size() == this.teams.size()) {
                standings2.addAll(standings3);
            } else {
                Set<Integer> idSet = new HashSet();
                List<Team> stages = new ArrayList();
                Map<Integer, GroupStanding> tieMap = new HashMap();
                for (GroupStanding standingStage : standings3) {
                    stages.add(standingStage.team);
                    idSet.add(Integer.valueOf(standingStage.team.id));
                    tieMap.put(Integer.valueOf(standingStage.team.id), standingStage);
                }
                // In a four-team group a partial tie has two or three teams, so this constructor
                // adds no fixtures and only the inserted mutual matches count.
                GroupStandings tieGroup = new GroupStandings(stages, this.alternateOrder);
                for (Match match : this.matches) {
                    if (idSet.contains(Integer.valueOf(match.getHome().id)) && idSet.contains(Integer.valueOf(match.getAway().id))) {
                        tieGroup.insertMatch(match);
                    }
                }
                // Tied teams are appended in sub-table order; their mini results are copied onto
                // the full-table entries unless already marked resolved, and the full totals stay
                // unchanged.
                for(GroupStanding standingStage : tieGroup.getStandings()){
                    GroupStanding original = tieMap.get(Integer.valueOf(standingStage.team.id));
                    if (!original.resolved) {
                        original.resolved = true;
                        original.miniPoints = standingStage.points;
                        original.miniWins = standingStage.wins;
                        original.miniLosses = standingStage.losses;
                        original.miniDraws = standingStage.draws;
                        original.miniGoalsAgainst = standingStage.goalsAgainst;
                        original.miniGoalsFor = standingStage.goalsFor;
                    }
                    standings2.add(original);
                }
            }
        }
        return standings2;
    }

    public Match getMatch(int i) {
        return this.matches.get(i);
    }

    public List<Match> getMatches() {
        return this.matches;
    }

    public List<Team> getTeams() {
        return this.teams;
    }
}
