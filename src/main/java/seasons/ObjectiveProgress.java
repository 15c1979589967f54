/*
 * Pairs one SeasonObjective with a player's state for it: a completed flag and a progress score.
 * Both are set from outside and stay false and 0 until then. Description, name, icon and reward
 * navigation are read from the wrapped objective on each call.
 */
package seasons;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.reward.Reward;

public class ObjectiveProgress {
    private SeasonObjective objective;
    private boolean completed;
    private int progress;

    public ObjectiveProgress(SeasonObjective objective) {
        this.objective = objective;
    }

    public String getTitle() {
        // The title shown here is the objective's id, not its name.
        return objective.getId();
    }

    public int getProgress() {
        return progress;
    }

    public String getDescription() {
        return objective.getDescription();
    }

    public int getGoal() {
        return objective.getButtonText();
    }

    public String getName() {
        return objective.getName();
    }

    public NavigationPresenter createReward(MainActivity activity) {
        return objective.createReward(activity);
    }

    public Reward getIcon() {
        return objective.getIcon();
    }

    public int getIndex() {
        return objective.getGoal();
    }

    public int getPoints() {
        return objective.getIndex();
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /**
     * The score is stored as given, with no clamping against the objective's goal.
     */
    public void setProgress(int score) {
        progress = score;
    }
}
