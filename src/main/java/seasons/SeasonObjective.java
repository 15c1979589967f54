/*
 * Describes one season objective: its id, order index, name, reward icon, goal and description. It
 * also holds an EventScorer that turns a game event into progress, and optional MatchRules. When
 * rules are present, they supply the button label and create the reward navigation. Without them,
 * the label is the standard OK string and no navigation is created.
 */
package seasons;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.objectives.Event;
import app.objectives.EventScorer;
import app.objectives.tracker.MatchRules;
import app.reward.Reward;

import com.smoqgames.belvelin24.R;

public class SeasonObjective {
    private final String id;
    private final String description;
    private final EventScorer scorer;
    private final MatchRules rules;
    private final int index;


    private String name;
    private Reward icon;
    private int goal;

    public SeasonObjective(String id, int index, String name, Reward icon, int goal, String description, EventScorer scorer, MatchRules rules) {
        this.name = name;
        this.icon = icon;
        this.goal = goal;
        this.description = description;
        this.id = id;
        this.scorer = scorer;
        this.rules = rules;
        this.index = index;
        // A goal of zero or less is raised to 1, so getGoal never returns less than 1. For
        // example, a configured goal of 0 becomes 1.
        if (this.goal <= 0) {
            this.goal = 1;
        }
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public int getButtonText(){
        if (rules != null) {
            return rules.getLabelId();
        }
        return R.string.ok;
    }

    public String getName() {
        return name;
    }

    /**
     * Progress is whatever the scorer returns for the event. The constructor does not check the
     * scorer.
     */
    public int getProgress(Event event) {
        return scorer.score(event);
    }

    public NavigationPresenter createReward(MainActivity activity) {
        if (rules != null) {
            return rules.createNavigation(activity);
        }
        // Callers get null when the objective has no match rules.
        return null;
    }

    public Reward getIcon() {
        return icon;
    }

    public int getGoal() {
        return goal;
    }

    public int getIndex() {
        return index;
    }
}
