/*
 * Hosts the memory game: on construction it draws eight card pairs, a 4×4 board's worth, for the
 * sixteen board slots. It supplies card faces, keeps the lowest score in the player's progress,
 * and turns each finished game's score into a club reward pack. recordScore must run before
 * getPackImage or openPack, because it sets club and rewardId.
 */
package memory;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import app.game.CardViews;
import app.game.MainActivity;
import app.game.AchievementManager;

import app.cards.Card;

import java.util.List;

import app.pack.CardCollection;
import app.pack.BelveLinPresenter;
import app.pack.PackType2;

import app.cases.CaseStore;

import app.util.Pair2;

public class MemoryScreen implements NavigationPresenter, MemoryFragment.Host {
    private MainActivity activity;
    private List<Pair2<Card, Card>> pairs;
    private CardCollection club;
    private int rewardId;

    public MemoryScreen(MainActivity activity) {
        this.activity = activity;
        // With size 4, PairBuilder makes 4*4/2 = 8 pairs, one per pair index 0 to 7 used by
        // MemoryFragment.
        pairs = new PairBuilder().generatePairs(activity.getAppComponent().getPlayerCollection(), this.activity.random, 4);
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
        return MemoryFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public void submitScore(int score) {
        // Lower scores are better. The score is stored, sent to the leaderboard and passed to the
        // achievements only when there is no stored score or it beats the current one.
        if (getHighScore() == 0 || score < getHighScore()) {
            activity.getProgress().setMemory(score);
            activity.submitScore2(activity.getString(R.string.leaderboard_chemistry_memory), score);
            new AchievementManager(this.activity).onMemoryRound(score);
        }
    }

    @Override
    public int getHighScore() {
        int highestScore = activity.getProgress().getMemory();
        // A negative stored value is reported as 0, the value MemoryFragment treats as no high
        // score.
        return highestScore < 0 ? 0 : highestScore;
    }

    @Override
    public void openPack() {
        // The fragment stack is cleared before the pack screen opens.
        activity.clearFragmentStack();
        this.activity.navigateTo(new BelveLinPresenter(this.activity, club, rewardId, false));
    }

    @Override
    public void playAgain() {
        // A new MemoryScreen draws a fresh set of pairs, so a replayed board has different cards.
        activity.replaceScreen(new MemoryScreen(this.activity));
    }

    @Override
    public View createCardView(int position, boolean firstCard, ViewGroup targetView) {
        // The position parameter is a pair index into pairs, and the flag picks that pair's first
        // or second card.
        return CardViews.addSbCardOpened(activity, this.activity.getAppComponent().getGameEngine(), firstCard ? pairs.get(position).first : pairs.get(position).second, targetView, false, false);
    }

    @Override
    public int getPackImage() {
        return activity.getAppComponent().getRewards().getByCode(club.code).imageResId;
    }

    @Override
    public void recordScore(int score) {
        PackType2 packType2 = PackType2.CLUB_BRONZE;
        // The thresholds map scores to packs: 11 or less gives gold, 12 to 14 silver, and 15 or
        // more bronze. A perfect 8 therefore earns gold.
        if (score <= 11) {
            packType2 = PackType2.CLUB_GOLD;
        } else if (score <= 14) {
            packType2 = PackType2.CLUB_SILVER;
        }
        club = this.activity.getAppComponent().getRewards().getByCode(packType2.getLabel());

        // Each call inserts a new case for the chosen pack and keeps its id for openPack.
        rewardId = new CaseStore(this.activity, this.activity.getAppComponent().getRewards()).insertCase(packType2.getLabel());
    }

    @Override
    public void showLeaderboard() {
        this.activity.showLeaderboard(R.string.leaderboard_chemistry_memory);
    }

    @Override
    public void showHelp() {
        activity.navigateTo(new MemoryHelpScreen(activity));
    }
}
