/*
 * Wraps the voting cloud functions: submit a vote, fetch all groups, a group leaderboard and a
 * reward. Each public method runs the same gate in the same order: signed in, network available,
 * then a player from default auth. Each failure ends in callback.onResult(null). The private load
 * methods build a request map, call the named function, and convert the response map into the
 * model types in their completion handlers. Completion listeners are registered with the activity,
 * so the Task API drops them once the activity stops.
 */
package com.solvenix.smoqgames24.matchPredictor;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.solvenix.smoqgames24.predictor.PredictorLeaderboardItem;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.smoqgames.belvelin24.R;

import app.cards.ClubTierIndex;
import app.cards.PlayerRecord;
import app.cards.PlayerRecordIndex;
import app.game.CloudFunctionsClient;
import app.game.MainActivity;
import app.game.PlayerPrefs;
import com.google.android.gms.games.Player;
import app.predictor.LeaderboardData;
import app.market.MarketActions;
import app.signin.GamesSignInActivity;
import app.dialog.Toaster;
import app.util.MapConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WhoWinRequests {

    private CloudFunctionsClient cloudFunctions;
    private ClubTierIndex teamSource;
    private PlayerRecordIndex nationalTeamSource;
    private MainActivity activity;
    /**
     * Badge read once at construction and sent with every vote.
     */
    private int badgeId;

    public WhoWinRequests(MainActivity activity, PlayerPrefs playerPrefs, ClubTierIndex teamSource, PlayerRecordIndex nationalTeamSource) {
        this.activity = activity;
        this.badgeId = playerPrefs.getBadge();
        this.teamSource = teamSource;
        this.nationalTeamSource = nationalTeamSource;
        this.cloudFunctions = new CloudFunctionsClient();
    }

    private boolean isLoggedIn() {
        return activity.isSignedIn();
    }

    private void showNotLoggedError() {
        Toaster.fromResource(activity, R.string.not_logged, Toast.LENGTH_LONG).show();
        activity.showSignInDialog();
    }

    private void showRequestError() {
        Toaster.fromResource(activity, R.string.request_error, Toast.LENGTH_LONG).show();
    }

    public interface LeaderboardCallback {
        void onResult(LeaderboardData data);
    }

    public interface AllVotingCallback {
        void onResult(WhoWinData data);
    }

    public interface SendVoteCallback {
        void onResult(Integer score);
    }

    public interface RewardCallback {
        void onResult(Integer reward);
    }

    /**
     * The not-signed-in branch also shows a toast and the sign-in dialog. The no-network branch
     * returns null silently.
     */
    public void submitVote(final long groupId, final List<Integer> scores, final String name, final SendVoteCallback callback) {
        if (!isLoggedIn()) {
            showNotLoggedError();
            callback.onResult(null);
        } else if (!MarketActions.isNetworkAvailable(activity)) {
            callback.onResult(null);
        } else {
            activity.getPlayerWithDefaultAuth(new GamesSignInActivity.PlayerCallback() {
                @Override
                public void onPlayerResult(Player player) {
                    if (player == null) {
                        showRequestError();
                        callback.onResult(null);
                    } else {
                        sendVote(groupId, scores, name, callback);
                    }
                }
            });
        }
    }

    /**
     * Sends the group id, scores, name and badge in one map to whoWinAddVote.
     */
    private void sendVote(long groupId, List<Integer> scores, String name, SendVoteCallback callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("groupId", groupId);
        data.put("scores", scores);
        data.put("name", name);
        data.put("badgeId", badgeId);

        cloudFunctions.call("whoWinAddVote", data).addOnCompleteListener(activity, new OnCompleteListener<Map<String, Object>>() {
            @Override
            public void onComplete(@NonNull Task<Map<String, Object>> task) {
                onSendVoteResult(callback, task);
            }
        });
    }

    /**
     * Uses the same sign-in, network and player gate as submitVote before loading the leaderboard.
     */
    public void getLeaderboard(final long groupId, final LeaderboardCallback callback) {
        if (!isLoggedIn()) {
            showNotLoggedError();
            callback.onResult(null);
        } else if (!MarketActions.isNetworkAvailable(activity)) {
            callback.onResult(null);
        } else {
            activity.getPlayerWithDefaultAuth(new GamesSignInActivity.PlayerCallback() {
                @Override
                public void onPlayerResult(Player player) {
                    if (player == null) {
                        showRequestError();
                        callback.onResult(null);
                    } else {
                        loadLeaderboard(groupId, callback);
                    }
                }
            });
        }
    }

    private void loadLeaderboard(long groupId, final LeaderboardCallback callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("groupId", groupId);

        cloudFunctions.call("whoWinGetLeaderboard", data).addOnCompleteListener(activity, new OnCompleteListener<Map<String, Object>>() {
            @Override
            public void onComplete(@NonNull Task<Map<String, Object>> task) {
                onLeaderboardResult(callback, task);
            }
        });
    }

    /**
     * Reads the top-level "score" as the rank and "taken" as the expanded flag. Items come from
     * the "leaderboard" list inside the "res" map, each converted with MapConverter.
     */
    private static void onLeaderboardResult(LeaderboardCallback callback, Task<Map<String, Object>> task) {
        if (!task.isSuccessful()) {
            callback.onResult(null);

        } else {
            Integer score = (Integer) task.getResult().get("score");
            List<Map<String, Object>> fetchedItems = (List<Map<String, Object>>) ((Map<String, Object>) task.getResult().get("res")).get("leaderboard");
            List<PredictorLeaderboardItem> items = new ArrayList<>();
            for (Map<String, Object> itemMap : fetchedItems) {
                items.add(MapConverter.fromMap(itemMap, PredictorLeaderboardItem.class));
            }
            LeaderboardData data = new LeaderboardData();
            data.items = items;
            data.expanded = (Boolean) task.getResult().get("taken");
            data.rank = score;
            callback.onResult(data);
        }
    }

    /**
     * Uses the same gate as submitVote; every failure delivers null, which the fragment shows as a
     * request error.
     */
    public void getAllVoting(final AllVotingCallback callback) {
        if (!isLoggedIn()) {
            showNotLoggedError();
            callback.onResult(null);
        } else if (!MarketActions.isNetworkAvailable(activity)) {
            callback.onResult(null);
        } else {
            activity.getPlayerWithDefaultAuth(new GamesSignInActivity.PlayerCallback() {
                @Override
                public void onPlayerResult(Player player) {
                    if (player == null) {
                        showRequestError();
                        callback.onResult(null);
                    } else {
                        loadAllVoting(callback);
                    }
                }
            });
        }
    }

    /**
     * The request carries only a fixed "version" entry.
     */
    private void loadAllVoting(final AllVotingCallback callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("version", 427);

        cloudFunctions.call("whoWinGetAllVoting", data).addOnCompleteListener(activity, new OnCompleteListener<Map<String, Object>>() {
            @Override
            public void onComplete(@NonNull Task<Map<String, Object>> task) {
                onAllVotingResult(callback, task);
            }
        });
    }

    /**
     * A failed task gives null. Otherwise only the presence of the "maintenance" and
     * "wrongVersion" keys counts, not their values. If either key is present, groups and
     * serverTime stay unset.
     */
    private void onAllVotingResult(final AllVotingCallback callback, Task<Map<String, Object>> task) {
        if (!task.isSuccessful()) {
            callback.onResult(null);
        } else {
            boolean maintenance = task.getResult().containsKey("maintenance");
            boolean wrongVersion = task.getResult().containsKey("wrongVersion");
            WhoWinData data = new WhoWinData();

            if (maintenance || wrongVersion) {
                data.maintenance = maintenance;
                data.wrongVersion = wrongVersion;
            } else {
                long time = (long) task.getResult().get("time");
                List<Map<String, Object>> fetchedItems = (List<Map<String, Object>>) task.getResult().get("res");
                List<WhoWinGroup> groups = new ArrayList<>();
                for (Map<String, Object> itemMap : fetchedItems) {
                    WhoWinGroup group = MapConverter.fromMap(itemMap, WhoWinGroup.class);
                    // Groups flagged as test are dropped and never get matches built.
                    if (!group.test) {
                        groups.add(group);
                        List<WhoWinMatch> docs = new ArrayList<>();
                        // Team ids come in pairs, so a matches list of [10, 20, 30, 40] gives two
                        // matches, 10 against 20 and 30 against 40. An odd trailing id is ignored,
                        // because size/2 rounds down.
                        for (int i = 0; i < group.matches.size()/2; i++) {
                            int team1Id = group.matches.get(i*2);
                            int team2Id = group.matches.get(i*2 + 1);
                            // National groups take names from the national index by number. Club
                            // groups take them from the club index by id.
                            WhoWinMatch match = new WhoWinMatch(
                                    team1Id,
                                    group.nationalMatches ? ((PlayerRecord) nationalTeamSource.getByNumber(team1Id)).shortName : teamSource.getById(team1Id).title,
                                    team2Id,
                                    group.nationalMatches ? ((PlayerRecord) nationalTeamSource.getByNumber(team2Id)).shortName : teamSource.getById(team2Id).title);
                            // The guard tests the same entries the reads use, 2i and 2i+1; e.g. for
                            // i=1 it checks and reads entries 2 and 3.
                            if (group.myScores != null && group.myScores.size() > i*2 + 1 && group.myScores.get(i*2) != null && group.myScores.get(i*2 + 1) != null) {
                                match.predictedGoals1 = group.myScores.get(i*2);
                                match.predictedGoals2 = group.myScores.get(i*2 + 1);
                            }
                            // Real goals are copied under the same pairwise rule as predictions. A
                            // missing or incomplete pair leaves both values null for that match.
                            if (group.realScores != null && group.realScores.size() > i*2 + 1 && group.realScores.get(i*2) != null && group.realScores.get(i*2 + 1) != null) {
                                match.realGoals1 = group.realScores.get(i*2);
                                match.realGoals2 = group.realScores.get(i*2 + 1);
                            }
                            docs.add(match);
                        }
                        group.whoWinMatches = docs;
                    }
                }
                data.groups = groups;
                data.serverTime = time;
            }
            callback.onResult(data);
        }
    }

    /**
     * On success, "res" is read as the score the vote earned; on failure the callback gets null.
     */
    private static void onSendVoteResult(SendVoteCallback callback, Task<Map<String, Object>> task) {
        Integer score = null;
        if (task.isSuccessful()) {
            score = ((Integer) task.getResult().get("res")).intValue();
        }

        callback.onResult(score);
    }

    /**
     * Uses the same gate as the other requests before asking for the group's reward.
     */
    public void getReward(final long groupId, final RewardCallback callback) {
        if (!isLoggedIn()) {
            showNotLoggedError();
            callback.onResult(null);
        } else if (!MarketActions.isNetworkAvailable(activity)) {
            callback.onResult(null);
        } else {
            activity.getPlayerWithDefaultAuth(new GamesSignInActivity.PlayerCallback() {
                @Override
                public void onPlayerResult(Player player) {
                    if (player == null) {
                        showRequestError();
                        callback.onResult(null);
                    } else {
                        loadReward(groupId, callback);
                    }
                }
            });
        }
    }

    private void loadReward(long groupId, final RewardCallback callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("groupId", groupId);

        cloudFunctions.call("whoWinGetReward", data).addOnCompleteListener(activity, new OnCompleteListener<Map<String, Object>>() {
            @Override
            public void onComplete(@NonNull Task<Map<String, Object>> task) {
                onRewardResult(callback, task);
            }
        });
    }

    /**
     * On success, "res" is passed on as the reward; on failure, null.
     */
    private static void onRewardResult(RewardCallback callback, Task<Map<String, Object>> task) {
        Integer reward = null;
        if (task.isSuccessful()) {
            reward = (Integer) task.getResult().get("res");
        }

        callback.onResult(reward);
    }

}
