/*
 * Connects the duel quiz screen to its round state, saved progress and reward packs. The
 * constructor builds a fresh DuelRound from the player's collection and the activity's random
 * source. The fragment then reads the score, questions and ball counts through DuelCallbacks. When
 * play ends, selectPrize maps the final score to a pack tier, records a case and keeps its id so
 * openPack can navigate to it. playAgain swaps in a brand-new controller, so every game starts
 * with new round state and newHighScore false.
 */
package app.duel;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import app.game.MainActivity;
import app.game.PlayerPrefs;

import app.pack.CardCollection;
import app.pack.BelveLinPresenter;
import app.pack.PackType2;

import app.cases.CaseStore;

public class DuelController implements NavigationPresenter, DuelFragment.DuelCallbacks {
    private DuelRound state;
    private PlayerPrefs scoreStore;

    private MainActivity activity;
    /**
     * Set once any answer lifts the score above the stored best, and never cleared for this
     * controller's lifetime.
     */
    private boolean newHighScore = false;
    private CardCollection selectedPrize;
    /**
     * Case id from the last selectPrize call; null when the score earned no prize.
     */
    private Integer prizeId;

    public DuelController(MainActivity mainActivity) {
        this.activity = mainActivity;
        this.state = new DuelRound(mainActivity.getAppComponent().getPlayerCollection(), mainActivity.random);
        this.scoreStore = mainActivity.getProgress();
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
        return PresenterDefaults.isRestorable(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    public int currentPrize() {
        // Looks the selected pack up again by its code and returns its count; 0 while no prize is
        // selected.
        return selectedPrize != null ? activity.getAppComponent().getRewards().getByCode(selectedPrize.code).getCount() : 0;
    }

    @Override
    public Fragment createFragment() {
        return DuelFragment.newInstance(this);
    }

    @Override
    public void saveBestScore(int bestScore) {
        PlayerPrefs progress = activity.getProgress();
        progress.setBestScore(bestScore);
        activity.submitScore2(activity.getString(R.string.leaderboard_fut_quiz_best_score),
                bestScore);
    }

    @Override
    public int currentScore() {
        return state.getScore();
    }

    @Override
    public int selectPrize(int score) {
        Integer prizeId;
        // Tiers by final score: below 5 gets nothing, 5–10 GOLD, 11–20 PLUS_83, 21–35 PLUS_84,
        // 36–50 PLUS_85, above 50 PLUS_86; e.g. 12 falls through the first test and matches score
        // <= 20.
        if (score < 5) {
            selectedPrize = null;
            prizeId = null;
        } else {
            PackType2 type;
            if (score <= 10) {
                type = PackType2.GOLD;
            } else if (score <= 20) {
                type = PackType2.PLUS_83;
            } else if (score <= 35) {
                type = PackType2.PLUS_84;
            } else if (score <= 50) {
                type = PackType2.PLUS_85;
            } else {
                type = PackType2.PLUS_86;
            }

            selectedPrize = activity.getAppComponent().getRewards().getByCode(type.getLabel());
            CaseStore caseStore = new CaseStore(activity, activity.getAppComponent().getRewards());
            // Inserting the case records the prize right away, and the returned id is what
            // openPack later hands to BelveLinPresenter.
            prizeId = caseStore.insertCase(type.getLabel());
        }
        this.prizeId = prizeId;

        // The return value is the prize pack's image, and 0 when selectedPrize is null.
        return selectedPrize != null ? selectedPrize.imageResId : 0;
    }

    @Override
    public void showLeaderboard() {
        activity.showLeaderboard(R.string.leaderboard_fut_quiz_best_score);
    }

    @Override
    public void openPack() {
        // Without a prize this is a no-op; otherwise the back stack is cleared before moving to
        // the pack screen.
        if (selectedPrize != null) {
            activity.clearFragmentStack();
            activity.navigateTo(new BelveLinPresenter(activity, selectedPrize, this.prizeId, false));
        }
    }

    @Override
    public void playAgain() {
        activity.replaceScreen(new DuelController(activity));
    }

    @Override
    public boolean revealBall(int index) {
        boolean correct = state.checkAnswer(index);

        // Compares the score after this answer with the stored best and writes it at once, so
        // highScore() already shows the new value when the fragment refreshes its labels.
        int score = state.getScore();
        if (score > highScore()) {
            newHighScore = true;

            scoreStore.setBestScore(score);

        }
        return correct;
    }

    @Override
    public boolean hasMoreBalls() {
        return remainingBalls() > 0;
    }

    @Override
    public int highScore() {
        return scoreStore.getBestScore();
    }

    @Override
    public boolean isRoundOver() {
        return state.isAnswered();
    }

    @Override
    public int roundId() {
        // The streak serves as the round identity the fragment's timer captures to recognise stale
        // callbacks.
        return state.getStreak();
    }

    @Override
    public boolean isNewHighScore() {
        return newHighScore;
    }

    @Override
    public int remainingBalls() {
        // The miss count is used directly as the number of balls left, which the fragment uses as
        // an index into its three ball views.
        return state.getMissCount();
    }

    @Override
    public void resetBoard() {
        state.onMiss();
    }

    @Override
    public DuelQuestion currentQuestion() {
        return state.nextQuestion();
    }

}
