/*
 * Holds one group of season objectives, filled once through the constructor with the group key,
 * display name, points, completion text, group reward and objectives. It has only getters. The
 * objectives list is stored and returned as passed, so the caller and this object share the same
 * list.
 */
package seasons;

import java.util.List;

import app.reward.Reward;

/**
 * One objective group: its unique key, display name (id), points, the completed-objectives
 * description (title) and the group reward.
 */
public class ObjectiveGroup {
    private Reward icon;
    private String title;

    private String key;
    private List<SeasonObjective> objectives;
    private String id;
    private int points;

    public ObjectiveGroup(List<SeasonObjective> objectives, String key, String id, int points, String completedObjectiveDesc, Reward icon) {
        this.icon = icon;
        this.id = id;
        // The constructor's completion-text parameter is stored as title, so getTitle returns that
        // text.
        this.title = completedObjectiveDesc;
        this.points = points;

        this.key = key;
        this.objectives = objectives;
    }

    public String getTitle() {
        return title;
    }

    public String getKey() {
        return key;
    }

    public String getId() {
        return id;
    }

    public Reward getIcon() {
        return icon;
    }

    public List<SeasonObjective> getObjectives() {
        return objectives;
    }

    public int getPoints() {
        return points;
    }
}
