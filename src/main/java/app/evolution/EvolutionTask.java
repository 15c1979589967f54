/*
 * Wraps one evolution task: its id, display order, the number required, a reward function, and
 * optional match rules that supply the label and the navigation screen.
 */
package app.evolution;

import com.smoqgames.belvelin24.R;

import app.game.MainActivity;

import app.objectives.Event;

import app.navigation.NavigationPresenter;

import app.objectives.tracker.MatchRules;

public class EvolutionTask {

    private MatchRules task;
    private int id;
    private int order;
    private int count;
    private RankFunction rankFunction;

    public EvolutionTask(int id, int count, int order, RankFunction rankFunction, MatchRules task ) {
       this.id = id;
        this.count = count;
        this.order = order;
        this.rankFunction = rankFunction;
        this.task = task;
        // A count of zero or less is stored as 1, so getCount is at least 1.
        if(count<=0) this.count = 1;
    }

    public int getOrder() {
        return order;
    }

    public int getLabelId() {

        // Without match rules the label falls back to R.string.ok, and getView returns null.
        return task!=null? task.getLabelId(): R.string.ok;
    }

    public int getId() {
        return id;
    }

    /**
     * The reward is left entirely to the rank function, given the event, the rank and the join
     * time.
     */
    public int getReward(Event lastEvent, int rank, int joinTime) {
        return rankFunction.scoreFor(lastEvent, rank, joinTime);
    }

    public NavigationPresenter getView(MainActivity mainActivity) {
        return task!=null? task.createNavigation(mainActivity): null;
    }

    public int getCount() {
        return count;
    }
}
