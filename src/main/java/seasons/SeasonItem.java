/*
 * Wraps one ObjectiveGroup together with the player's progress on its objectives and a selection
 * flag. Title, subtitle, id, icon, points and objective count are read from the group. The
 * completed count walks the progress list set by setObjectives, so setObjectives must be called
 * before getCompletedCount or getObjectives is used.
 */
package seasons;

import java.util.List;

import app.reward.Reward;

public class SeasonItem {

    private ObjectiveGroup group;
    private List<ObjectiveProgress> objectives;
    private boolean selected;

    public SeasonItem(ObjectiveGroup group) {
        this.group = group;
    }

    public String getTitle() {
        return group.getTitle();
    }

    /**
     * Counts the entries whose completed flag is set, so three entries with two completed returns
     * 2.
     */
    public int getCompletedCount() {
        int completed = 0;
        for(ObjectiveProgress op: objectives) {
            if (op.isCompleted()) {
                completed++;
            }
        }
        return completed;
    }

    public String getSubtitle() {
        return group.getKey();
    }

    public String getId() {
        return group.getId();
    }

    public List<ObjectiveProgress> getObjectives() {
        return objectives;
    }

    public Reward getIcon() {
        return group.getIcon();
    }

    /**
     * This count comes from the group's own objective list, not from the progress list.
     */
    public int getObjectiveCount() {
        return group.getObjectives().size();
    }

    public int getPoints() {
        return group.getPoints();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setObjectives(List<ObjectiveProgress> objectives) {
        this.objectives = objectives;
    }
}
