/*
 * Turns the client's raw results into listener events for the dialog. A nullable Boolean check
 * becomes an error, granted or already-granted event. The signed day becomes a received flag plus
 * a positive day number. The controller owns one DailyRewardClient built from the same activity
 * and logs each result. Day results are dropped while the activity is finishing, so no UI update
 * reaches a closing screen.
 */
package app.dailyreward;

import android.app.Activity;
import android.util.Log;

import app.game.MainActivity;

public class DailyRewardController {

    /**
     * Held as a plain Activity; only isFinishing is used on it.
     */
    private Activity activity;

    private DailyRewardClient client;

    public DailyRewardController(MainActivity activity) {
        this.activity = activity;
        client = new DailyRewardClient(activity);
    }

    /**
     * A null result maps to onError, true to onGranted and false to onAlreadyGranted.
     */
    public void checkForReward(int day, ClaimOptionListener claimOptionListener) {
        Log.i("smok", "check for daily reward");
        client.checkDailyReward(day, new DailyRewardClient.CheckCallback() {
            @Override
            public void onCheckResult(Boolean res) {
                if (res == null) {
                    claimOptionListener.onError();
                    Log.i("smok", "check reward: result null");
                } else {
                    Log.i("smok", "check reward: result " + res);
                    if (res) {
                        claimOptionListener.onGranted();
                    } else {
                        claimOptionListener.onAlreadyGranted();
                    }

                }

            }
        });
    }

    /**
     * Sends the claim and only logs the result; callers that need the outcome use
     * claimRewardWithCallback.
     */
    public void claimReward(int day) {
        client.claimDailyReward(day, new DailyRewardClient.ClaimCallback() {
            @Override
            public void onClaimResult(Boolean res, Integer coins) {
                Log.i("smok", "claim result" + res);
                if (res != null) {
                    if (res) {
                    }
                }
            }
        });
    }

    public void claimRewardWithCallback(int day, DailyRewardClient.ClaimCallback claimCallback) {
        client.claimDailyReward(day, claimCallback);
    }

    public interface ClaimOptionListener {
        void onError();
        void onGranted();
        void onAlreadyGranted();
    }

    /**
     * Splits the signed day. For example, -2 reports rewardReceived true with day 2, and 4 reports
     * false with day 4. A null result reports onRewardUnavailable, which is not skipped when the
     * activity is finishing.
     */
    public void checkRewardDay(RewardCheckListener rewardCheckListener) {
        Log.i("smok", "check for daily reward");
        client.getCurrentDay(new DailyRewardClient.DayCallback() {
            @Override
            public void onDayResult(Integer res) {
                if (res == null) {
                    Log.i("smok", "check reward: result -1");
                    rewardCheckListener.onRewardUnavailable();
                } else {
                    if (res < 0) {
                        Log.i("smok", "check reward: minus day - already used: " + res);
                        // Skips UI callbacks once the activity is finishing.
                        if (activity.isFinishing()) {
                            return;
                        }
                        rewardCheckListener.onRewardState(true, -res);
                    } else {
                        Log.i("smok", "check reward: result " + res);
                        if (activity.isFinishing()) {
                            return;
                        }
                        rewardCheckListener.onRewardState(false, res);
                   }

                }

            }
        });
    }

    public interface RewardCheckListener {

        void onRewardUnavailable();

        void onRewardState(boolean rewardReceived, int day);

    }

}
