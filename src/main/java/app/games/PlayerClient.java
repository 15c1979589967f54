/*
 * Gives asynchronous access to the current player and to a player-search Intent.
 */
package app.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public interface PlayerClient
{
    Task<Player> getCurrentPlayer();
    Task<Intent> getPlayerSearchIntent();
}
