/*
 * Presents a reward screen for a given list of rewards and the place they came from, creating a
 * RewardFragment and serving as its RewardInfo. The source alone decides the texts: getText picks
 * the top line, getSubtitle the subtitle and getFootnote the footnote. Each is read through the
 * MainActivity context at call time. Navigation behaviour is left to PresenterDefaults.
 */
package com.solvenix.smoqgames24.seasonsobjectives;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import com.smoqgames.belvelin24.R;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.reward.Reward;

import java.util.List;

public class ShowRewardPresenter implements NavigationPresenter, RewardFragment.RewardInfo {

    private MainActivity context;
    private List<Reward> rewards;
    /**
     * Chooses every text shown on the reward screen. SEASON_OBJECTIVE has no case of its own in
     * either switch, so it uses the default objective strings.
     */
    private RewardSource source;


    @Keep
    public enum RewardSource {
        SEASON_LEVEL,
        SEASON_OBJECTIVE_GROUP,
        SEASON_OBJECTIVE,
        DRAFT,
        TOURNAMENT,
        FUT_CHAMPIONS;
    }

    public ShowRewardPresenter(MainActivity context, List<Reward> rewards, RewardSource source) {
        this.context = context;
        this.rewards = rewards;
        this.source = source;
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
        return RewardFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter item) {
        return PresenterDefaults.isSameKind(this, item);
    }


    @Override
    public String getFootnote() {
        // Only season level rewards get an empty footnote; every other source shares one footnote
        // string.
        if (source == RewardSource.SEASON_LEVEL) {
            return "";
        }

        return context.getString(R.string.reward_bottom_text);
    }

    @Override
    public String getSubtitle() {
        switch (source) {
            case SEASON_LEVEL:
                return context.getString(R.string.reward_bottom_level);

            case SEASON_OBJECTIVE_GROUP:
                return context.getString(R.string.reward_bottom_group);

            case DRAFT:
                return context.getString(R.string.reward_bottom_draft);

            case TOURNAMENT:
                return context.getString(R.string.reward_bottom_tournament);

            case FUT_CHAMPIONS:
                return context.getString(R.string.reward_bottom_fut_champions);

            default:
                return context.getString(R.string.reward_bottom_objective);
        }
    }
    @Override
    public List<Reward> getRewards() {
        // Returns the list passed to the constructor, so the screen shows rewards in the caller's
        // order, such as XP before the icon.
        return rewards;
    }

    @Override
    public String getText() {
        switch (source) {
            case SEASON_LEVEL:
                return context.getString(R.string.reward_top_level);

            case SEASON_OBJECTIVE_GROUP:
                return context.getString(R.string.reward_top_group);

            case DRAFT:
                return context.getString(R.string.reward_top_draft);

            case TOURNAMENT:
                return context.getString(R.string.reward_top_tournament);
            case FUT_CHAMPIONS:
                // FUT_CHAMPIONS uses fut_champions_finished rather than a reward_top string.
                return context.getString(R.string.fut_champions_finished);

            default:
                return context.getString(R.string.reward_top_objective);
        }
    }
}
