package seasons;

import java.util.List;

import app.reward.Reward;

/**
 * The constructor arguments are stored crosswise: title goes to key and the completed description
 * goes to title.
 */
public class ObjectiveGroup {
    private Reward icon;
    private String title;

    private String key;
    private List<SeasonObjective> objectives;
    private String id;
    private int points;

    public ObjectiveGroup(List<SeasonObjective> objectives, String title, String id, int points, String completedObjectiveDesc, Reward icon) {
        this.icon = icon;
        this.id = id;
        this.title = completedObjectiveDesc;
        this.points = points;

        this.key = title;
        this.objectives = objectives;
    }

    public String getTitle() {
        // Returns the value passed as the title argument.
        return key;
    }

    public String getKey() {
        // Returns the value passed as the completed description.
        return title;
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
