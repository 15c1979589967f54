/*
 * Builds both lineups once in the constructor, from one shared formation, the two player lists and
 * the two manager ids, and then serves them to TeamTabsFragment as its host. The navigation
 * methods all defer to PresenterDefaults, and each createFragment call makes a new fragment bound
 * to this model.
 */
package drareno;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.cards.Formation;
import app.cards.PlayerInfo;
import app.draft.Lineup;
import app.draft.ManagerRegistry;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

/**
 * The two drafted squads of a Draft Master match, shown one at a time.
 */
public class TeamTabsModel implements NavigationPresenter, TeamTabsFragment.TeamsHost {
    private final String formationName;
    private final Lineup mine;
    private final Lineup theirs;

    public TeamTabsModel(MainActivity activity, String formationName, List<PlayerInfo> mine, List<PlayerInfo> theirs,
                         int myManagerId, int theirManagerId) {
        this.formationName = formationName;
        // Both lineups use the same formation, looked up once by name.
        Formation formation = activity.getAppComponent().getSbs().getByName(formationName);
        this.mine = buildLineup(formation, mine, myManagerId);
        this.theirs = buildLineup(formation, theirs, theirManagerId);
    }

    private static Lineup buildLineup(Formation formation, List<PlayerInfo> players, int managerId) {
        Lineup lineup = new Lineup(formation, true);
        // The player at list index i goes into slot i, so the lists must follow the lineup's slot
        // order; a list shorter than the formation leaves the remaining slots unset.
        for (int i = 0; i < players.size(); i++) {
            lineup.setPlayer(i, players.get(i));
        }
        // The manager found by id is set as the lineup's chemistry bonus, the same value
        // recordSquad reads back as the manager id.
        lineup.setChemistryBonus(ManagerRegistry.getManager(managerId));
        return lineup;
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean hidesMainTopBar() {
        return PresenterDefaults.hidesMainTopBar(this);
    }

    @Override
    public boolean hidesChevronTopBar() {
        return PresenterDefaults.hidesChevronTopBar(this);
    }

    @Override
    public boolean isRestorable() {
        return PresenterDefaults.isRestorable(this);
    }

    @Override
    public Fragment createFragment() {
        // The model passes itself as the host, so the fragment reads the lineups built in the
        // constructor.
        return TeamTabsFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public String getFormationName() {
        return formationName;
    }

    @Override
    public Lineup getTeam(boolean mineShown) {
        // true returns the player's own lineup, false the opponent's.
        return mineShown ? mine : theirs;
    }
}
