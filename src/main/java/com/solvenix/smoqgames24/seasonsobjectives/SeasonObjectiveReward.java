/*
 * Carries a season objective's rewards and three texts, acting both as the navigation presenter
 * that opens the reward screen and as the RewardInfo that screen reads. createFragment passes this
 * object to RewardFragment.newInstance, so the fragment reads these fields through the getters.
 * Navigation behaviour flags are delegated to PresenterDefaults.
 */
package com.solvenix.smoqgames24.seasonsobjectives;

import androidx.fragment.app.Fragment;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;

import app.reward.Reward;

import java.util.List;

public class SeasonObjectiveReward implements NavigationPresenter, RewardFragment.RewardInfo {

    private MainActivity host;
    private List<Reward> rewards;
    private String text;
    private String subtitle;
    private String footnote;

    public SeasonObjectiveReward(MainActivity host, List<Reward> rewards, String text, String subtitle, String footnote) {
        this.host = host;
        // The list reference is kept as given, and getRewards returns it directly, so later
        // changes to the caller's list are seen by the fragment.
        this.rewards = rewards;
        this.text = text;
        this.subtitle = subtitle;
        this.footnote = footnote;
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
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }

    @Override
    public String getFootnote() {
        return footnote;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public List<Reward> getRewards() {
        return rewards;
    }

    @Override
    public String getText() {
        return text;
    }
}
