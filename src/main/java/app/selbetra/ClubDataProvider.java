/*
 * Supplies the club screen with the player's saved badge, kit and lineup, read from the activity's
 * progress, database and game engine. A best squad tap rebuilds the lineup, submits its team
 * rating to a leaderboard and then opens the squad leaderboard. The same object is the navigation
 * presenter for that screen: it creates the fragment with itself as the data source, and its
 * navigation flags come from PresenterDefaults.
 */
package app.selbetra;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.kitcreator.CustomKit;
import com.smoqgames.belvelin24.R;

import app.cards.ClubTier;
import app.draft.LineupBuilder;
import app.draft.Lineup;
import app.game.GameSession;
import app.game.MainActivity;
import app.game.PlayerPrefs;
import app.kit.KitFactory;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.ItemSlot;

import java.util.List;

public class ClubDataProvider implements MyClubFragment.ClubDataSource, NavigationPresenter {

    private MainActivity activity;

    public ClubDataProvider(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public ClubTier getBadge() {
        int badgeId = activity.getProgress().getBadge();
        return findBadgeById(activity, badgeId);
    }

    /**
     * Static, so a badge can be resolved from the activity alone. It scans the engine's club list,
     * and the first slot whose item id matches wins; for example, badgeId 12 with no slot of id 12
     * falls through to the default club.
     */
    public static ClubTier findBadgeById(MainActivity activity, int badgeId) {
        ClubTier badge = null;
        List<ItemSlot> allClubs = activity.getAppComponent().getGameEngine().getClubList();
        for (ItemSlot sc : allClubs) {
            if (sc.item.id == badgeId) {
                badge = sc.item;
                break;
            }
        }
        // Falls back to the default club when the badge is not among the owned clubs
        if (badge == null) {
            badge = activity.getAppComponent().getClubs().getDefault();
        }
        return badge;
    }

    @Override
    public CustomKit getKit() {
        // A null kit from here is drawn as the default kit by MyClubFragment.showKitDefault.
        int kitId = activity.getProgress().getKit();
        return KitFactory.loadKit(activity, kitId);
    }

    @Override
    public void onBestSquadClick() {
        MainActivity mainActivity = activity;
        // The lineup is rebuilt on every click, and its current team rating is submitted under the
        // best squad leaderboard id before that leaderboard is opened.
        mainActivity.submitScore2(mainActivity.getString(R.string.leaderboard_best_squad), getSquadSummary().getTeamRating());
        activity.showLeaderboardSquad();
    }

    @Override
    public Lineup getSquadSummary() {
        GameSession appComponent = activity.getAppComponent();
        PlayerPrefs database = appComponent.getDatabase();
        // The saved formation name is resolved through getSbs and combined with the saved squad
        // and the engine's items to build the lineup.
        return LineupBuilder.fromSquadItems(appComponent.getSbs().getByName(database.getFormation("")),
                database.getSquad(""), appComponent.getGameEngine(), false, false);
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
        // The fragment reads badge, kit and lineup back through this provider's ClubDataSource
        // methods.
        return MyClubFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }
}
