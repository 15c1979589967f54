/*
 * Navigation entry for the match summary. It holds the result data handed in, builds the summary
 * fragment and handles its two callbacks. A won reward is granted and shown in a dialog. Finishing
 * the summary builds the squad rewards and replaces this screen with a drop step over them.
 */
package app.belvelin;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import app.reward.Reward;

import java.util.List;

public class MatchSummaryStep implements NavigationPresenter,
        MatchSummaryFragment.SummaryListener {

    private MainActivity game;
    private PackSession.ResultData summary;

    public MatchSummaryStep(MainActivity game, PackSession.ResultData summary) {
        this.game = game;
        this.summary = summary;
    }

    @Override
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public boolean hidesMainTopBar() {
        return true;
    }

    @Override
    public boolean hidesChevronTopBar() {
        return PresenterDefaults.hidesChevronTopBar(this);
    }

    @Override
    public boolean isRestorable() {
        return false;
    }

    @Override
    public Fragment createFragment() {
        return MatchSummaryFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public void onCardWon(Reward reward) {
        // The reward is granted before the dialog is shown, so the grant happens however the
        // dialog is later closed.
        reward.grant(game);
        game.showRewardDialog(reward, null);
    }

    @Override
    public void onSummaryDone() {
        // The rewards are built at the moment the summary finishes and passed straight into the
        // new drop step.
        List<Reward> rewards = game.shopManager.buildSquad();
        game.replaceScreen(new DropStep(game, rewards));
    }

    @Override
    public PackSession.ResultData getSummary() {
        return summary;
    }
}
