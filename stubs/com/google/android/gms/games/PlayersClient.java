// Stand-in for Play Games Services v2's PlayersClient.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public interface PlayersClient {
    String EXTRA_PLAYER_SEARCH_RESULTS = "player_search_results";

    Task<Player> getCurrentPlayer();

    Task<Intent> getPlayerSearchIntent();
}
