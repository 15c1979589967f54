/*
 * Presenter for the opponent's reveal screen, a locked formation screen that serves one fixed
 * lineup to OpponentPackFragment. The fragment calls showWaiting during setup, reads the lineup
 * through getOpponentMatch, and calls onCountdownDone when its count ends. That call finishes the
 * round on the activity's shopManager and replaces the screen with the match summary. The squad
 * editing hooks do nothing, and the screen is not restorable.
 */
package app.belvelin;

import androidx.fragment.app.Fragment;

import app.draft.FormationScreenBase;
import app.draft.Lineup;
import app.draft.SavedDraft;
import app.game.GameSession;
import app.game.MainActivity;
import app.game.PlayerPrefs;
import app.sbc.SbcBuildResult;

import java.util.Arrays;

public class OpponentPackPresenter extends FormationScreenBase implements OpponentPackFragment.OpponentPackHost {

    private MainActivity host;
    private Lineup match;

    public OpponentPackPresenter(MainActivity host, Lineup match) {
        super(host, createMode());
        setLocked(true);
        // The formation name is taken from the opponent lineup's squad, so match must be non-null
        // here.
        formationName = match.getSquad().name;
        this.host = host;
        this.match = match;
    }

    @Override
    public boolean isSbcShield() {
        return false;
    }

    @Override
    public void onPlayerPicked(Lineup squad, int slot, String requiredPosition) {

    }

    @Override
    public boolean hidesMainTopBar() {
        return true;
    }

    @Override
    public Fragment createFragment() {
        return OpponentPackFragment.newInstance(this);
    }

    @Override
    public GameSession getSquadConfig() {
        return host.getAppComponent();
    }

    @Override
    public void showWaiting() {
        PlayerPrefs db = dataProvider.getDatabase();
        // Stores eleven zero entries under the same key that createMode sets as the mode id, so
        // the opponent screen starts from an empty saved squad.
        db.saveSquad(opponentModeName(), Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
    }

    @Override
    public void onCountdownDone() {
        PackSession.ResultData results = host.shopManager.finishRound();
        host.replaceScreen(new MatchSummaryStep(host, results));
    }

    @Override
    public Lineup getOpponentMatch() {
        return match;
    }

    private static String opponentModeName() {
        return "PACK_AND_PLAY_OPPONENT";
    }

    private static SbcBuildResult createMode() {
        SbcBuildResult mode = new SbcBuildResult();
        mode.id = opponentModeName();
        return mode;
    }

    @Override
    public boolean hasFilterPanel() {
        return false;
    }

    @Override
    public void reloadSquad() {

    }

    @Override
    public void applyPlayer(SavedDraft entry) {

    }

    @Override
    public void clearSquad() {

    }

    @Override
    public boolean isRestorable() {
        return false;
    }
}
