package app.reward;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import app.game.MainActivity;

/**
 * A reward the player receives: a pack, coins, a card or season XP. Each kind shows itself in a
 * container, grants itself to the player, describes itself and gives an image of itself.
 */
public abstract class Reward {

    /**
     * Adds the reward's view as a child of the container. noClick is true where the reward is only
     * shown (dialogs, reward rows).
     */
    public abstract void bindView(MainActivity activity, ViewGroup container, boolean noClick);

    /**
     * Gives the reward to the player. A card reward returns the id of the new card entry; the
     * other kinds return null.
     */
    public abstract Object grant(MainActivity activity);

    /**
     * Text naming the reward; a coin reward gives only the formatted amount.
     */
    public abstract String getDescription(MainActivity activity);

    /**
     * Image of the reward; the kinds shown here build a new ResourceHelper on each call.
     */
    public abstract Bitmap getBitmap(MainActivity activity);
}
