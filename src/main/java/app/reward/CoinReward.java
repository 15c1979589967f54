/*
 * A reward of a fixed coin amount. It shows a coin view, credits the coins to the activity tagged
 * with their source type, and describes itself by the formatted amount.
 */
package app.reward;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.smoqgames.belvelin24.R;

import app.game.CardViews;
import app.game.MainActivity;
import app.game.RewardType;
import app.util.ResourceHelper;

/**
 * A coin reward, credited under its source's reward type.
 */
public class CoinReward extends Reward {

    private final int amount;
    private final RewardType source;

    public CoinReward(int amount, RewardType source) {
        this.amount = amount;
        this.source = source;
    }

    public int getAmount() {
        return amount;
    }

    /**
     * The noClick flag is not used, so the coin view is added the same way in every case.
     */
    @Override
    public void bindView(MainActivity activity, ViewGroup container, boolean noClick) {
        CardViews.addCoinsView(activity, amount, container, true);
    }

    @Override
    public Object grant(MainActivity activity) {
        activity.addCoinsWithReward(amount, source);
        // Coins give no object to hand back, so the result is null.
        return null;
    }

    /**
     * The formatted amount alone; callers append the word "coins".
     */
    @Override
    public String getDescription(MainActivity activity) {
        return ResourceHelper.formatCount(amount);
    }

    @Override
    public Bitmap getBitmap(MainActivity activity) {
        // The icon bitmap is loaded again on each call.
        return new ResourceHelper(activity).loadResourceBitmap(R.drawable.icon_coins);
    }
}
