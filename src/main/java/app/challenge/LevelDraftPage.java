/*
 * Navigation presenter for one season level's challenge list. It creates a ChallengesFragment with
 * itself as the data source and keeps that fragment's scroll state between fragment instances. It
 * merges the catalog page for its level index with the set of passes stored for that index.
 * Choosing an open challenge navigates to a DraftChallengeGame for the same level index.
 */
package app.challenge;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;

import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import app.store.LogoLevelDao;

import java.util.List;
import java.util.Set;

public class LevelDraftPage implements NavigationPresenter, ChallengesFragment.ChallengesDataSource {

    private final int levelIndex;
    private final SeasonLevel level;
    private MainActivity host;
    /**
     * Holds the list layout state for this presenter across fragment instances; null until the
     * first save.
     */
    private Parcelable savedState;

    public LevelDraftPage(MainActivity host, int levelIndex, SeasonLevel level) {
        this.host = host;
        this.levelIndex = levelIndex;
        this.level = level;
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
    public boolean isSameKind(NavigationPresenter otherPresenter) {
        return PresenterDefaults.isSameKind(this, otherPresenter);
    }

    @Override
    public Fragment createFragment() {
        return ChallengesFragment.create(this);
    }

    @Override
    public void saveState(Parcelable state) {
        this.savedState = state;
    }

    @Override
    public Parcelable restoreState() {
        return this.savedState;
    }

    @Override
    public List<DraftChallenge> getChallenges() {
        // Indices of the challenges already passed on this page, read under the same level index
        // that DraftChallengeGame stores passes under.
        Set<Integer> unlockedLevels = new LogoLevelDao(host).getPassedLogos(levelIndex);

        List<DraftChallenge> challenges = ChallengeCatalog.getPage(levelIndex);

        // Writes position and completed onto each catalog object, and the game later stores its
        // pass under challenge.position; e.g. a passed set of {0, 2} marks entries 0 and 2 as
        // completed.
        for(int i = 0; i<challenges.size(); i++) {
            DraftChallenge challenge = challenges.get(i);

            challenge.position = i;
            challenge.completed = unlockedLevels.contains(i);
        }

        return challenges;
    }

    @Override
    public void onChallengeSelected(int i, DraftChallenge challenge) {
        // The game records the pass under challenge.position; here that equals i, since both are
        // the list index.
        host.navigateTo(new DraftChallengeGame(host, levelIndex, challenge));
    }

    @Override
    public int getLevel() {
        return levelIndex;
    }
}
