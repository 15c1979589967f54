/*
 * Models one fixture between a home and an away Team: its score, an optional penalty shootout and
 * a per-period event log. A match counts as unplayed until setResult stores goals and an event
 * copy; result code, points, winner and loser are recomputed from the stored goals on every call.
 * getGoals turns goal events into rows for the goals list, and getPlayerStats tallies cards and
 * injury time per player through collectDiscipline.
 */
package worldcup;

import com.solvenix.smoqgames24.simulation.engine.MatchEventType;

import app.cards.PlayerInfo;

import match.MatchEvent;
import match.MatchPeriod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Match {
    /**
     * Null until setResult; getGoals guards against that, while getPlayerStats expects a recorded
     * result.
     */
    private List<MatchPeriod> events;
    private int group;
    private boolean hasPenalties = false;
    private Team away;
    private Team home;
    private int awayGoals = 0;
    private int matchId;
    private int penaltyAway = 0;
    private int penaltyHome = 0;
    private boolean played = false;
    private int homeGoals = 0;

    public Match(Team sr1, Team sr2) {
        this.home = sr1;
        this.away = sr2;
    }

    public int getMatchId() {
        return this.matchId;
    }

    /**
     * Tallies one side's discipline events per player id. Any event of that side with a primary
     * player creates an entry, even a goal, which leaves all counts at zero; a second yellow adds
     * one yellow and one red, an injury adds its duration, and a red card adds one red.
     */
    public static Map<Integer, PlayerDiscipline> collectDiscipline(List<MatchPeriod> periods, boolean isHome) {
        Map<Integer, PlayerDiscipline> map = new HashMap();
        for (MatchPeriod period : periods) {
            for (MatchEvent event : period.events) {
                if (isHome == event.home) {
                    PlayerInfo player = event.primaryPlayer;
                    if (player != null) {
                        int id = player.getId();
                        if (!map.containsKey(Integer.valueOf(id))) {
                            map.put(Integer.valueOf(id), new PlayerDiscipline(id));
                        }
                        PlayerDiscipline pd = map.get(Integer.valueOf(id));
                        switch (event.type) {
                            case YELLOW_CARD:
                                pd.yellowCards++;
                                if (!event.secondYellow) {
                                    break;
                                }
                                pd.redCards++;
                                break;
                            case INJURY:
                                pd.injuryTime += event.duration;
                                break;
                            case RED_CARD:
                                pd.redCards++;
                                break;
                        }
                    }
                }
            }
        }
        return map;
    }

    /**
     * Each goal event becomes a StatHolder: flagged holds the home flag, rank the scorer's id and
     * score the period's minute, so goals in the same period share a minute.
     */
    public List<StatHolder> getGoals() {
        List<StatHolder> goals = new ArrayList();
        if (this.events != null) {
            for (MatchPeriod period : this.events) {
                for (MatchEvent event : period.events) {
                    if (event.type == MatchEventType.GOAL) {
                        StatHolder holder = new StatHolder();
                        holder.flagged = event.home;
                        holder.rank = event.primaryPlayer.getId();
                        holder.score = period.minute;
                        goals.add(holder);
                    }
                }
            }
        }
        return goals;
    }

    public int getHomeGoals() {
        return this.homeGoals;
    }

    public int getAwayGoals() {
        return this.awayGoals;
    }

    /**
     * Returns whichever team getWinner did not pick, compared by reference.
     */
    public Team getLoser() {
        return this.away == getWinner() ? this.home : this.away;
    }

    /**
     * 0 for a home win, 1 for an away win, 2 for a draw, so 1–1 gives 2; penalties are not
     * considered.
     */
    public int getResult() {
        return getHomeGoals() > getAwayGoals() ? 0 : getAwayGoals() > getHomeGoals() ? 1 : 2;
    }

    public List<MatchPeriod> getEvents() {
        return this.events;
    }

    public int getOpponentId(int id) {
        return this.home.id == id ? this.away.id : this.home.id;
    }

    public int getPenaltyHome() {
        return this.penaltyHome;
    }

    public int getPenaltyAway() {
        return this.penaltyAway;
    }

    public Map<Integer, PlayerDiscipline> getPlayerStats(boolean isHome) {
        return collectDiscipline(this.events, isHome);
    }

    /**
     * Three for a win, one for a draw, none for a loss: 2–0 gives home 3 and away 0.
     */
    public int getHomePoints() {
        return getHomeGoals() > getAwayGoals() ? 3 : getAwayGoals() > getHomeGoals() ? 0 : 1;
    }

    public int getAwayPoints() {
        return getAwayGoals() > getHomeGoals() ? 3 : getHomeGoals() > getAwayGoals() ? 0 : 1;
    }

    public int getGroup() {
        return this.group;
    }

    public Team getHome() {
        return this.home;
    }

    public Team getAway() {
        return this.away;
    }

    /**
     * A shootout, once set, decides the winner over the score. Otherwise the home team wins only
     * with more goals, so level scores return the away team.
     */
    public Team getWinner() {
        if (this.hasPenalties) {
            return this.penaltyHome > this.penaltyAway ? this.home : this.away;
        } else {
            return this.homeGoals > this.awayGoals ? this.home : this.away;
        }
    }

    public boolean hasTeam(int teamId) {
        return this.home.id == teamId || this.away.id == teamId;
    }

    public boolean hasPenalties() {
        return this.hasPenalties;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    /**
     * Recording a shootout makes getWinner use it from then on.
     */
    public void setPenalties(int homePen, int awayPen) {
        this.penaltyHome = homePen;
        this.penaltyAway = awayPen;
        this.hasPenalties = true;
    }

    /**
     * Marks the match played and stores the goals as given; reverse flips only the home flag of
     * each copied event, not the goal counts. Players are referenced, not copied.
     */
    public void setResult(int goalsHome, int goalsAway, List<MatchPeriod> events, boolean reverse) {
        this.played = true;
        this.homeGoals = goalsHome;
        this.awayGoals = goalsAway;
        // Copies the events, swapping the home flag when reverse is set
        List<MatchPeriod> allEvents = new ArrayList();
        for (MatchPeriod period : events) {
            MatchPeriod filteredPeriod = new MatchPeriod();
            filteredPeriod.minute = period.minute;
            for(MatchEvent event : period.events){
                MatchEvent newEvent = new MatchEvent(event.type);
                newEvent.primaryPlayer = event.primaryPlayer;
                newEvent.secondaryPlayer = event.secondaryPlayer;
                newEvent.secondYellow = event.secondYellow;
                newEvent.duration = event.duration;
                newEvent.goalType = event.goalType;
                newEvent.home = reverse ? !event.home : event.home;
                filteredPeriod.addEvent(newEvent);
            }
            allEvents.add(filteredPeriod);
        }
        this.events = allEvents;
    }

    public boolean isPlayed() {
        return this.played;
    }
}
