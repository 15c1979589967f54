/*
 * Contract the season objective classes implement: menu title resource, season number, group id,
 * objective groups and point-threshold reward tiers.
 */
package app.seasons.objectives;

import com.solvenix.smoqgames24.seasonsobjectives.ObjectiveLevel;

import seasons.ObjectiveGroup;

import java.util.List;

public interface SeasonObjectiveSource {
    int getMenuTitleRes();
    int getSeasonNumber();
    int getGroupId();
    List<ObjectiveGroup> getObjectives();
    List<ObjectiveLevel> getRewardTiers();
}
