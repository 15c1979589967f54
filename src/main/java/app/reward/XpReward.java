package app.reward;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.smoqgames.belvelin24.R;

import app.game.CardViews;
import app.game.MainActivity;
import app.util.ResourceHelper;

/**
 * Season XP points shown next to a season reward. The points themselves are stored by
 * SeasonsManager when the reward is claimed, so granting adds nothing more.
 */
public class XpReward extends Reward {

    private final int points;

    public XpReward(int points) {
        this.points = points;
    }

    @Override
    public void bindView(MainActivity activity, ViewGroup container, boolean noClick) {
        CardViews.addXpView(activity, points, container);
    }

    @Override
    public Object grant(MainActivity activity) {
        // Changes nothing. The points are stored when the season reward is claimed, so adding them
        // here too would count them again.
        return null;
    }

    @Override
    public String getDescription(MainActivity activity) {
        // Raw number, not formatted like coin amounts: 1500 shows as "1500 XP".
        return points + " XP";
    }

    @Override
    public Bitmap getBitmap(MainActivity activity) {
        return new ResourceHelper(activity).loadResourceBitmap(R.drawable.icon_xp);
    }
}
