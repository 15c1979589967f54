// Stand-in for Play Games Services v2's LeaderboardsClient implementation: scores kept in memory (best per
// leaderboard); the leaderboard intent names the leaderboard (no service UI answers it).
package com.google.android.gms.internal.games_v2;

import android.content.Intent;

import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class zzdq implements LeaderboardsClient {
    private final zzay service;

    public zzdq(zzay service) {
        this.service = service;
    }

    @Override
    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        if (!service.sdk.signedIn) {
            return Tasks.forException(zzby.signInRequired());
        }
        return Tasks.forResult(new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
                .putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId));
    }

    /**
     * The higher score always wins here, unlike real leaderboards, which can be set to rank lower
     * scores better.
     */
    @Override
    public void submitScore(String leaderboardId, long score) {
        if (!service.sdk.signedIn) {
            return;
        }
        synchronized (service.sdk.scores) {
            Long best = service.sdk.scores.get(leaderboardId);
            if (best == null || score > best) {
                service.sdk.scores.put(leaderboardId, score);
            }
        }
    }
}
