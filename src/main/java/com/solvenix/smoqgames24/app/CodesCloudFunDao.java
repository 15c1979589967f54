/*
 * Redeems a game code through the "checkCode" cloud function and turns the server's answer into a
 * reward for the caller. checkCodeIfOnline reports an error without making the call when no
 * network is available; otherwise it hands off to checkCode. checkCode sends the code, maps the
 * returned map into CodeResult and builds a GameCode from a pack, a card or coins, in that
 * priority.
 */
package com.solvenix.smoqgames24.app;

import android.app.Activity;

import androidx.annotation.Keep;

import com.google.android.gms.tasks.Task;

import app.game.CloudFunctionsClient;
import app.game.MainActivity;
import app.game.RewardType;
import app.market.MarketActions;
import app.util.MapConverter;

import app.reward.CoinReward;
import app.reward.PackReward;
import app.reward.SbcSetId;

import java.util.HashMap;
import java.util.Map;

public class CodesCloudFunDao {

    /**
     * A null gameCode with error false means the code was rejected or its reward could not be
     * matched. Error is true only when there is no network or the call fails.
     */
    public interface CodeCallback {
        void onResult(CodesUtils.GameCode gameCode, boolean error);
    }

    @Keep
    public static class CodeResult {
        public boolean res;
        public String pack;
        public Integer coins;
        public boolean forAll;
        public Integer cardId;
        public CodeResult() {}
    }

    public static void checkCodeIfOnline(final Activity activity, boolean checkForAll, final String codeStr, final CodeCallback callback) {


        if(!MarketActions.isNetworkAvailable(activity)) {
            callback.onResult(null, true);
        } else {
            checkCode(activity, checkForAll, codeStr, callback);
        }
    }

    public static void checkCode(final Activity activity, final boolean checkForAllOnly, final String codeStr, final CodeCallback callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("code", codeStr);
        data.put("system", 0);
        data.put("version", 427);

        CloudFunctionsClient client = new CloudFunctionsClient();
        Task<Map<String, Object>> task = client.call("checkCode", data);
        // Binding the listener to the activity ties the callback to that activity's lifecycle.
        task.addOnCompleteListener(activity, task1 -> {
            if (task1.isSuccessful()) {
                CodeResult result = MapConverter.fromMap(task1.getResult(), CodeResult.class);
                // A valid single-use code is dropped when checkForAllOnly is set. For example, res
                // true, forAll false and checkForAllOnly true gives null with no error.
                if (result.res && (result.forAll || !checkForAllOnly)) {
                    CodesUtils.GameCode codeResult = null;
                    boolean isSingleUse = !result.forAll;

                    // A pack takes precedence over cardId and coins. An unknown pack or card
                    // leaves codeResult null.
                    if (result.pack != null) {
                        // This cast requires the activity to be a MainActivity.
                        if (((MainActivity) activity).getAppComponent().getRewards().getByCode(result.pack) != null)
                            codeResult = new CodesUtils.GameCode(codeStr, CodesUtils.GameCodeKind.REWARD,
                                    isSingleUse, new PackReward(result.pack));

                    } else if (result.cardId != null) {
                        if (((MainActivity) activity).getAppComponent().getPlayerCollection().getCard(result.cardId) != null) {
                            codeResult = new CodesUtils.GameCode(codeStr, CodesUtils.GameCodeKind.REWARD,
                                    isSingleUse, new SbcSetId(result.cardId));
                        }
                    } else if (result.coins != null) {
                        codeResult = new CodesUtils.GameCode(codeStr, CodesUtils.GameCodeKind.REWARD,
                                isSingleUse, new CoinReward(result.coins, RewardType.FROM_CODES));
                    }
                    callback.onResult(codeResult, false);
                } else {
                    callback.onResult(null, false);
                }

            } else {
                callback.onResult(null, true);
            }
        });
    }


}
