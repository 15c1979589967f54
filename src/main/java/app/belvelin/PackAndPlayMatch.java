/*
 * Presenter for the player's own Pack and Play match: a locked squad screen whose slots are filled
 * from the given card list within a 90-second clock. The first change of players starts the timer,
 * and each tick shows the remaining time on OpponentWaitFragment and on a CardChooserFragment if
 * one is in front. The match ends either through submitScore, from the action button or the timer,
 * which scores the squad and moves to WaitStep, or through a confirmed back press, which restarts
 * shopManager and pops the screen. The finished flag then blocks further submissions, timer starts
 * and back interception.
 */
package app.belvelin;

import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;

import app.selbetra.ResultCallback;
import app.cards.Card;
import app.cards.PlayerInfo;
import app.draft.FormationScreenBase;
import app.draft.Lineup;
import app.draft.SavedDraft;
import app.game.GameSession;
import app.game.MainActivity;
import app.sbc.SbcBuildResult;
import app.util.StringUtils;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class PackAndPlayMatch extends FormationScreenBase {

    private MainActivity host;
    private OpponentWaitFragment opponentFragment;
    private boolean finished = false;
    private boolean timerStarted = false;
    private CountDownTimer timer;
    private int secondsElapsed = 0;
    private List<Card> cards;

    public PackAndPlayMatch(MainActivity host, List<Card> cards) {
        super(host, createMode());
        setLocked(true);
        this.host = host;
        this.cards = cards;
    }

    @Override
    public Fragment createFragment() {
        opponentFragment = OpponentWaitFragment.newInstance(this);
        return opponentFragment;
    }

    @Override
    public void onPlayersChanged() {
        // timerStarted keeps the clock from being created more than once per match.
        if (!finished) {
            if (!timerStarted) {
                startTimer();
            }
            if (opponentFragment != null) {
                opponentFragment.onReadyChanged();
            }
        }
    }

    @Override
    public void persistSquad(Lineup squad) {

    }

    @Override
    public void saveSquadState(Lineup savedSquad) {
        super.saveSquadState(savedSquad);
        opponentFragment.onReadyChanged();
    }

    @Override
    public boolean isRestorable() {
        return !finished;
    }

    @Override
    public void onPlayerPicked(Lineup squad, final int slot, final String requiredPosition) {
        // The chooser lists only cards matching the slot's required position and skips ids already
        // in the squad.
        CardChooserStep step = new CardChooserStep(host, cards);
        step.setFilter(requiredPosition);
        step.setExcludedIds(squad.getPlayerIds());
        step.setSelectionCallback(new ResultCallback<Card>() {
            @Override
            public void accept(Card result) {
                if (result != null) {
                    // Written under the same key that createMode uses as the mode id, at the
                    // picked slot; a null result leaves the slot unchanged.
                    host.getProgress().setSquadValue(PackAndPlayMatch.modeName(), slot, result.id);
                }
            }
        });
        host.navigateTo(step);
    }

    @Override
    public GameSession getSquadConfig() {
        return host.getAppComponent();
    }

    @Override
    public boolean consumesBack() {
        // While the match is running, back opens a confirmation instead of leaving.
        if (!finished) {
            confirmExit();
            return true;
        }
        return false;
    }

    @Override
    public boolean hasFilterPanel() {
        return false;
    }

    @Override
    public void applyPlayer(SavedDraft entry) {

    }

    @Override
    public void clearSquad() {

    }

    @Override
    public boolean isSbcShield() {
        return false;
    }

    @Override
    public void reloadSquad() {

    }

    private static SbcBuildResult createMode() {
        SbcBuildResult mode = new SbcBuildResult();
        mode.id = modeName();
        return mode;
    }

    private static String modeName() {
        return "PACK_AND_PLAY";
    }

    // 90 second match clock; the squad is submitted automatically when it runs out.
    public void startTimer() {
        timerStarted = true;
        timer = new CountDownTimer((90 * 1000), 200) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded to the nearest second: 89600 ms left gives 90, so secondsElapsed is 0,
                // and 45400 ms left gives 45 elapsed.
                int currentSeconds = Math.round(millisUntilFinished / 1000.0f);
                secondsElapsed = 90 - currentSeconds;
                String formatted = StringUtils.formatDuration(currentSeconds);
                if (opponentFragment != null) {
                    if (opponentFragment.canShowDialog()) {
                        opponentFragment.showPlayTimer(formatted);
                    }
                }
                Fragment frontFragment = host.getCurrentFragment();
                if (frontFragment != null) {
                    // The chooser opened by onPlayerPicked is in front while the player picks, so
                    // it is given the same countdown text.
                    if (frontFragment instanceof CardChooserFragment) {
                        CardChooserFragment ccf = (CardChooserFragment)frontFragment;
                        if (ccf.canShowDialog()) {
                            ccf.showTimer(formatted);
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                // The last onTick may not report zero, so the elapsed time is set to the full 90
                // here.
                secondsElapsed = 90;
                if (opponentFragment != null) {
                    submitScore(opponentFragment.getSquad());
                    opponentFragment.showPlayTimer("");
                }
            }
        }.start();
    }

    private void confirmExit() {
        opponentFragment.showConfirm(
                host.getString(R.string.drareno_exit_match),
                host.getString(R.string.yes),
                host.getString(R.string.cancel),
                new Runnable() {
                    @Override
                    public void run() {
                        endMatch();
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        doNothing();
                    }
                });
    }

    private void endMatch() {
        Lineup lastSquad = new Lineup(opponentFragment.getSquad().getSquad(), true);
        host.shopManager.start();
        dismissMatch(lastSquad);
        host.popFragment();
    }

    public void dismissMatch(Lineup unused) {
        cancelTimer();
        if (!finished) {
            // With finished set, later timer or button submissions are ignored. Nulling
            // opponentFragment makes the timer callbacks skip the UI.
            finished = true;
        }
        opponentFragment = null;
    }

    public void submitScore(Lineup submittedSquad) {
        // Only the first call counts, whether it comes from the button or from the timer's
        // onFinish.
        if (!finished) {
            finished = true;
            // The copy takes the squad's formation and then its players in slots 0 to 10, with
            // empty slots left empty. Its total chemistry is sent as the leaderboard score, and
            // the copy plus secondsElapsed become the away team.
            Lineup copy = new Lineup(submittedSquad.getSquad(), true);
            for (int i = 0; i < 11; i++) {
                PlayerInfo entry = submittedSquad.getPlayerAt(i);
                if (entry != null) {
                    copy.setPlayer(i, entry);
                }
            }
            host.submitScore2(host.getString(R.string.leaderboard_packplay_best_score), copy.getTotalChemistry());
            host.shopManager.setAwayTeam(copy, secondsElapsed);
            // Cancelled before the screen changes, so no more ticks arrive for this match.
            cancelTimer();
            host.replaceScreen(new WaitStep(host));
        }
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    private static void doNothing() {

    }
}
