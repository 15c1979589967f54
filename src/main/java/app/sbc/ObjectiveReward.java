/*
 * Navigation entry that shows a list of rewards for a finished objective. It is both the
 * NavigationPresenter, whose flags all come from PresenterDefaults, and the RewardInfo passed to
 * the RewardFragment it creates, supplying that screen's texts and rewards.
 */
package app.sbc;

import androidx.fragment.app.Fragment;

import com.solvenix.smoqgames24.seasonsobjectives.RewardFragment;
import com.smoqgames.belvelin24.R;

import java.util.List;

import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.reward.Reward;

public class ObjectiveReward implements NavigationPresenter, RewardFragment.RewardInfo {
    private List<Reward> rewards;
    private MainActivity context;

    public ObjectiveReward(MainActivity context, List<Reward> rewards) {
        this.context = context;
        this.rewards = rewards;
    }

    @Override
    public boolean consumesBack() {
        // Each navigation flag defers to PresenterDefaults with this presenter, so a change there
        // changes this screen as well.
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
        // The fragment receives this object itself and reads texts and rewards back through the
        // RewardInfo methods below.
        return RewardFragment.newInstance(this);
    }

    @Override
    public boolean isSameKind(NavigationPresenter other) {
        return PresenterDefaults.isSameKind(this, other);
    }


    @Override
    public String getFootnote() {
        // Texts are looked up from context resources on each call rather than stored.
        return context.getString(R.string.reward_bottom_text);
    }

    @Override
    public String getSubtitle() {
        return context.getString(R.string.reward_bottom_objective);
    }

    @Override
    public List<Reward> getRewards() {
        // Hands back the same list given to the constructor.
        return rewards;
    }

    @Override
    public String getText() {
        return context.getString(R.string.reward_top_objective);
    }
}
