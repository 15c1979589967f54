/*
 * Restricts an evolution to cards whose level field matches a listed league id, and names those
 * leagues for display.
 */
package app.evolution;

import com.smoqgames.belvelin24.R;

import app.cards.ChallengeIndex;
import app.game.MainActivity;
import app.pack.PackOverrides;

import java.util.List;

public class LeagueRequirement implements EvolutionRequirement {
	private final List<Integer> leagueIds;

	public LeagueRequirement(List<Integer> ids) {
		this.leagueIds = ids;
	}

	@Override
	public boolean isSatisfiedBy(PackOverrides pack) {
		for (Integer level : leagueIds) {
			if (pack.pack.level == level) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String describe(MainActivity activity) {
		String tmp = "";
		ChallengeIndex index = activity.getAppComponent().getLeagues();
		for (int i = 0; i < leagueIds.size(); i++) {
			// Names are joined with "/"; an unknown id adds nothing but keeps its separator, so
			// ids A and B with A unknown give "/" followed by B's name.
			if (i != 0) tmp += "/";
			if (index.getById(leagueIds.get(i)) != null)
				tmp += index.getById(leagueIds.get(i)).name;
		}
		return activity.getString(R.string.evo_league, tmp);
	}
}
