/*
 * Presents one objective group's detail screen and answers the detail fragment's questions by
 * reading the wrapped SeasonItem. Claims go through SeasonsManager, which records and grants the
 * reward. Navigation then moves to a reward screen listing what was won. A single static slot
 * keeps the fragment's saved state, so every instance shares it and the last save wins. Whether
 * the season counts as active comes from the activated flag or from the store's active season
 * number.
 */
package com.solvenix.smoqgames24.seasonsobjectives;

import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.dialog.Toaster;
import app.reward.XpReward;
import app.reward.Reward;
import seasons.ObjectiveProgress;
import seasons.SeasonItem;

import java.util.Arrays;
import java.util.List;

public class SeasonObjectiveItem implements NavigationPresenter, SeasonObjectiveDetailFragment.DetailHost {
    /**
     * Static, so one value is shared by all instances of this presenter, whatever group they show.
     */
    private static Parcelable savedState;
    private SeasonItem objective;
    private SeasonsManager seasonsManager;
    private MainActivity activity;
    private boolean activated;
    private int seasonNum;

    public SeasonObjectiveItem(MainActivity activity, int seasonNum, SeasonItem o, boolean activated) {
        this.activity = activity;
        objective = o;
        this.activated = activated;
        this.seasonNum = seasonNum;
        seasonsManager = activity.getAppComponent().getSeasonsObjectives();
    }

    /**
     * Each navigation flag from here through isRestorable takes the shared defaults from
     * PresenterDefaults.
     */
    @Override public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override public boolean hidesMainTopBar() {
        return PresenterDefaults.hidesMainTopBar(this);
    }

    @Override public boolean hidesChevronTopBar() {
        return PresenterDefaults.hidesChevronTopBar(this);
    }

    @Override public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override public boolean isRestorable() {
        return PresenterDefaults.isRestorable(this);
    }

    @Override
    public Fragment createFragment() {
        return SeasonObjectiveDetailFragment.newInstance(this);
    }

    @Override
    public void saveState(Parcelable state) {
        savedState = state;
    }

    @Override
    public Parcelable restoreState() {
        return savedState;
    }

    private int getCurrentLevel() {
        return seasonsManager.currentSeason(activity);
    }

    /**
     * True when built with activated set, or when the store's active season equals this item's
     * season number.
     */
    @Override public boolean isSeasonActive() {
        boolean isCurrentSeason = getCurrentLevel() == seasonNum;
        return activated || isCurrentSeason;
    }

    @Override public void goToActivateSeason() {
        // An already activated item does nothing; otherwise the store switches its active season
        // to this one and a short toast confirms it.
        if (!activated) {
            activity.getAppComponent().getAchievements().getSeasonStore().setActiveSeason(seasonNum);
            Toaster.fromResource(activity, R.string.season_activated, Toast.LENGTH_SHORT).show();
        }
    }

    @Override public int getXp() {
        return objective.getPoints();
    }

    @Override public String getDescription() {
        return objective.getTitle();
    }

    @Override public String getTitle() {
        return objective.getId();
    }

    @Override public List<ObjectiveProgress> getObjectives() {
        return objective.getObjectives();
    }

    @Override public void claimReward(ObjectiveProgress progress) {
        // Storage is updated and the reward granted before navigating, so the reward screen opens
        // on the already recorded claim.
        seasonsManager.claimObjective(seasonNum, activity, progress);
        // XP comes first only when the objective gives points: 50 points yields an XP reward of 50
        // and then the icon, while 0 points yields the icon alone.
        List<Reward> rewards = progress.getPoints() > 0 ? Arrays.asList(new XpReward(progress.getPoints()), progress.getIcon()) : Arrays.asList(progress.getIcon());
        activity.navigateTo(new ShowRewardPresenter(activity, rewards, ShowRewardPresenter.RewardSource.SEASON_OBJECTIVE));
    }

    @Override public void showRewardCard(ViewGroup target) {
        Reward reward = objective.getIcon();
        reward.bindView(activity, target, false);
    }
}
