package app.seasons.objectives;

import app.sbc.StringResolver;

import com.smoqgames.belvelin24.R;
import com.solvenix.smoqgames24.seasonsobjectives.ObjectiveLevel;

import seasons.ObjectiveGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Season 0: the bonus season whose objectives are credited whatever season is active. It is not one
 * of the nine numbered seasons, has no level rewards and gives no season points.
 */
public class BonusSeasonObjectives implements SeasonObjectiveSource {
    private final StringResolver resources;

    public BonusSeasonObjectives(StringResolver resources) {
        this.resources = resources;
    }

    @Override
    public int getMenuTitleRes() {
        return R.string.season_bonus;
    }

    @Override
    public int getSeasonNumber() {
        // 0 keeps it apart from the nine numbered seasons.
        return 0;
    }

    @Override
    public int getGroupId() {
        // Group id 0, like the season number.
        return 0;
    }

    @Override
    public List<ObjectiveGroup> getObjectives() {
        // A new empty list on each call; no objective groups are defined here.
        return new ArrayList<>();
    }

    @Override
    public List<ObjectiveLevel> getRewardTiers() {
        // Empty: the bonus season has no level rewards.
        return new ArrayList<>();
    }
}
