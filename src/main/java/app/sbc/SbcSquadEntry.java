/*
 * A navigation presenter for a reward screen. It supplies RewardFragment with its text and a
 * number, and when the content is revealed, sends the player to the screen that matches the
 * rewards. Most presenter behaviour comes from PresenterDefaults, but isRestorable always returns
 * false. The longer constructor adds season objective data that switches onRevealed to a season
 * objective reward screen.
 */
package app.sbc;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.cards.Card;
import app.game.MainActivity;
import app.navigation.NavigationPresenter;
import app.navigation.PresenterDefaults;
import app.pack.BelveLinPresenter;
import com.solvenix.smoqgames24.seasonsobjectives.SeasonObjectiveReward;
import app.reward.Reward;
import app.reward.SbcSetId;

public class SbcSquadEntry implements NavigationPresenter, RewardFragment.RewardContent {
    private MainActivity activity;
    private String text;
    private List<Reward> rewards;
    private int requiredCount;
    private String objectiveId;
    private String objectiveArg1;
    private String objectiveArg2;

    public SbcSquadEntry(MainActivity activity, int requiredCount, String text, List<Reward> rewards) {
        this.activity = activity;
        this.rewards = rewards;
        this.requiredCount = requiredCount;
        this.text = text;
    }

    /**
     * Only objectiveId is tested later; a non-null value selects the season objective path.
     */
    public SbcSquadEntry(MainActivity activity, int requiredCount, String text, List<Reward> rewards, String objectiveId, String objectiveArg1, String objectiveArg2) {
        this(activity, requiredCount, text, rewards);
        this.objectiveId = objectiveId;
        this.objectiveArg1 = objectiveArg1;
        this.objectiveArg2 = objectiveArg2;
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
        // Fixed to false, unlike SbcTypesController, which defers to PresenterDefaults.
        return false;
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
    public boolean consumesBack() {
        return PresenterDefaults.consumesBack(this);
    }

    @Override
    public void onRevealed() {
        // Order matters: objective data wins even for a single card reward; e.g. one SbcSetId
        // reward with an objectiveId still opens SeasonObjectiveReward.
        if (objectiveId != null) {
            activity.navigateTo(new SeasonObjectiveReward(activity, rewards, objectiveId, objectiveArg1, objectiveArg2));
        } else if (rewards.size() == 1 && rewards.get(0) instanceof SbcSetId) {
            SbcSetId setId = (SbcSetId) rewards.get(0);
            Card card = activity.getAppComponent().getPlayerCollection().getCard(setId.getCardId());
            BelveLinPresenter presenter = new BelveLinPresenter(activity, card);
            // The presenter is created disabled, so the card reveal can play instead of showing the
            // card at once.
            presenter.setEnabled(false);
            activity.navigateTo(presenter);
        } else {
            activity.navigateTo(new ObjectiveReward(activity, rewards));
        }
    }

    @Override
    public int getShieldResId() {
        return requiredCount;
    }

    @Override
    public String getText() {
        return text;
    }
}
