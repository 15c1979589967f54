/*
 * Presents an SBC's requirements screen and handles the completed exchange. onExchange refreshes
 * the screen and opens the result for the formation. It then removes each submitted starting card
 * from the game engine and marks the SBC done unless it is optional. Finally it reports objectives
 * and achievements.
 */
package app.draft;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.game.AchievementManager;
import app.game.GameSession;
import app.game.MainActivity;
import app.game.PlayerPrefs;
import app.objectives.ObjectiveEvents;
import app.sbc.SbcBuildResult;
import app.sbc.SbcHelper;
import app.pack.PackOverrides;
import app.pack.SquadManager;

import java.util.List;

public class SquadSetupPage extends FormationScreenBase implements SbcRequirementsFragment.SbcListener {
    private SbcBuildResult setupHost;

    public SquadSetupPage(MainActivity activity, SbcBuildResult formation, SbcBuildResult setupHost) {
        super(activity, formation);
        this.setupHost = setupHost;
    }

    @Override
    public boolean isSbcShield() {
        return true;
    }

    @Override
    public Fragment createFragment() {
        return SbcRequirementsFragment.newInstance(this);
    }

    @Override
    public void onExchange(Lineup lineup, Fragment hostFragment, ViewGroup main) {
        GameSession component = activity.getAppComponent();
        PlayerPrefs sharedPrefs = component.getDatabase();
        SquadManager component2 = component.getGameEngine();

        refresh();

        // The third argument is true only when no setup host was given.
        SbcHelper.openResult(formation, activity, setupHost == null);

        List<Integer> entryIds = lineup.getStartingEntryIds();
        for (Integer cardId : entryIds) {
            // Zero ids are skipped, and ids the engine cannot find are passed over rather than
            // failing the exchange.
            if (cardId != 0) {
                PackOverrides player = component2.findEntryById(cardId.intValue());
                if (player == null) {
                    continue;
                } else {
                    component2.removeCard(player);
                }
            }
        }

        // Optional SBCs are not recorded through markSbc.
        if(!formation.optional) {
            sharedPrefs.markSbc(formation.id);
        }
        ObjectiveEvents.reportPairResult(activity, formation, lineup);

        new AchievementManager(activity).onSbcFinished();
    }
}
