/*
 * Asks a cloud function for new card content, imports the packs it returns and reports the outcome
 * on the UI thread. checkForUpdateWithCallback starts one background thread, guarded by the static
 * checking flag. On that thread runCheck calls fetchUpgrade, which sends the current pack version
 * and seed through requestUpgrade and waits on the task. fetchUpgrade then turns each returned
 * pack into an UpgradePack, imports it and saves its card type and JSON under its version.
 * onCheckFinished runs next on the UI thread: it calls the optional callback, acts on the result
 * type and clears the flag.
 */
package com.solvenix.smoqgames24.updatechecker;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.smoqgames.belvelin24.R;

import app.cache.CardTypeStore;
import app.cache.UpgradePackStore;
import app.cards.Card;
import app.game.AppPrefs;
import app.game.CloudFunctionsClient;
import app.game.DebouncedClickListener;
import app.game.BaseFragment;
import app.game.MainActivity;

import app.stats.MarketStats;

import com.google.gson.Gson;

import app.dialog.Toaster;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class UpdateCheckerService {

    /**
     * Context for the stores, preferences and cloud call, and the target of all UI updates after a
     * check.
     */
    private MainActivity activity;
    /**
     * When true, a failed check shows a toast; otherwise the failure is only logged.
     */
    private boolean showErrors;
    /**
     * Shared by all instances. It is set before the background thread starts and cleared at the
     * end of onCheckFinished, so a request made in between starts no check and its callback is
     * never invoked.
     */
    private static boolean checking = false;
    /**
     * Selects the checkForCardsTest function instead of checkForCards.
     */
    private boolean testMode;

    /**
     * The check made by this instance targets the regular function.
     */
    public UpdateCheckerService(MainActivity activity, boolean showErrors) {
        this(activity, showErrors, false);
    }

    public UpdateCheckerService(MainActivity activity, boolean showErrors, boolean testMode) {
        this.activity = activity;
        this.showErrors = showErrors;
        this.testMode = testMode;
    }

    /**
     * Runs on the background thread and blocks on the cloud task. It returns UPGRADE if the server
     * asks for one and UP_TO_DATE when no packs arrive. Otherwise it returns CARD_ADDED with the
     * merged lists, or FAILED on any exception, so it never throws.
     */
    private UpgradeResult fetchUpgrade(int seed, boolean direction) {
        // The version sent is never below 427: a store reporting 300 still sends 427, and one
        // reporting 500 sends 500.
        int currentVersion = Math.max(427, new UpgradePackStore(activity).getLatestVersion());
        Log.i("onthefly", "Current card version is: " + currentVersion);

        try {

            Task<Map<String, Object>> task = this.requestUpgrade(currentVersion, seed);
            // Tasks.await blocks this thread until the function returns or fails; a failure
            // surfaces as the ExecutionException caught below.
            UpgradeRequestResult upgradeRequestResult = UpgradeRequestResult.fromMap(Tasks.await(task));

            // An upgrade request overrides everything else: no direction change is saved and no
            // pack is imported.
            if (upgradeRequestResult.upgrade) {
                return new UpgradeResult(UpgradeResultType.UPGRADE);
            }

            // The preference is written only when the server's value differs from the one the
            // caller read.
            if (upgradeRequestResult.directionUp != direction) {
                Log.i("onthefly", "direction change: " + upgradeRequestResult.directionUp);
                AppPrefs.setDirection(activity, upgradeRequestResult.directionUp);
            }

            // One importer serves every pack in this response, and results from all packs are
            // merged into the three lists below.
            AdditionalContentImporter cardImporter = new AdditionalContentImporter(activity);
            List<Card> cards = new ArrayList<>();
            List<Integer> removedCardIds = new ArrayList<>();
            List<Integer> sbcCardIds = new ArrayList<>();

            // A missing data array and an empty one both count as up to date.
            if (upgradeRequestResult.data == null || upgradeRequestResult.data.length == 0) {
                return new UpgradeResult(UpgradeResultType.UP_TO_DATE);
            } else {
                Log.i("onthefly", "Start import upgrade packs");
                // Packs are imported in the order the server lists them.
                for (UpgradeRequestPack upgradeRequestPack : upgradeRequestResult.data) {
                    Log.i("onthefly", "importing pack version: " + upgradeRequestPack.version);
                    UpgradePack upgradePack = new UpgradePack();
                    AdditionalCardType cardType = null;
                    if (upgradeRequestPack.cardType != null) {
                        Log.i("onthefly", "Import CardType " + upgradeRequestPack.cardType.code);
                        // Fetched before importPack because importPack takes the result as an
                        // argument; without a server card type it stays null.
                        cardType = cardImporter.fetchCardType(upgradeRequestPack.cardType);
                        Log.i("onthefly", "CardType processed");
                    }

                    if (upgradeRequestPack.messageImg != null) {
                        Log.i("onthefly", "MessageImg found");
                        cardImporter.importMessage(upgradeRequestPack.messageImg, upgradeRequestPack.messageLink);
                    }

                    // Copies every field except cardType, messageImg and messageLink, which are
                    // handled above and so stay out of the saved JSON.
                    upgradePack.players = upgradeRequestPack.players;
                    upgradePack.sbcs = upgradeRequestPack.sbcs;
                    upgradePack.seasonNum = upgradeRequestPack.seasonNum;
                    upgradePack.objs = upgradeRequestPack.objs;
                    upgradePack.informs = upgradeRequestPack.informs;
                    upgradePack.version = upgradeRequestPack.version;
                    upgradePack.caption1 = upgradeRequestPack.caption1;
                    upgradePack.caption2 = upgradeRequestPack.caption2;
                    upgradePack.mainCards = upgradeRequestPack.mainCards;
                    upgradePack.squad1 = upgradeRequestPack.squad1;
                    upgradePack.squad2 = upgradeRequestPack.squad2;

                    AdditionalContentImporter.ImportResult importResult = cardImporter.importPack(activity.getAppComponent(), upgradePack, cardType);

                    cards.addAll(importResult.playerCards);
                    sbcCardIds.addAll(importResult.sbcCardIds);
                    // Objective card ids from the import are reported as the removed card ids.
                    removedCardIds.addAll(importResult.objectiveCardIds);

                    CardTypeStore cardTypeStore = new CardTypeStore(activity);
                    UpgradePackStore upgradePackStore = new UpgradePackStore(activity);

                    // Saved under the pack version, the same key as the pack JSON.
                    if (cardType != null) {
                        cardTypeStore.saveType(upgradePack.version, cardType);
                    }

                    String data = new Gson().toJson(upgradePack);
                    Log.i("smok", "data: data" + data);
                    // Saving happens pack by pack, so an exception on a later pack leaves the
                    // earlier packs stored while the check still reports FAILED.
                    upgradePackStore.savePack(upgradePack.version, data); //save current
                }

                return new UpgradeResult(UpgradeResultType.CARD_ADDED, cards, sbcCardIds, removedCardIds);
            }
        } catch (ExecutionException e) {
            Log.e("onthefly", "Check for update error - error: " + e);
            return new UpgradeResult(UpgradeResultType.FAILED);
        } catch (InterruptedException e) {
            Log.w("onthefly", "Interrupted: " + e);
            return new UpgradeResult(UpgradeResultType.FAILED);
        } catch (Exception e) {
            Log.e("onthefly", "Problem during execution: " + e);
            return new UpgradeResult(UpgradeResultType.FAILED);
        }
    }

    /**
     * Builds the payload in a LinkedHashMap so keys keep insertion order, and returns the task
     * without waiting on it.
     */
    private Task<Map<String, Object>> requestUpgrade(int currentVersion, int seed) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("version", Integer.valueOf(currentVersion));
        data.put("seed", seed);

        String signatureDigest = MainActivity.computeSignatureDigest(activity, "SHA1");
        // A null digest is sent as the text "null"; a longer digest is cut to its first 11
        // characters.
        if (signatureDigest == null) {
            signatureDigest = "null";
        }
        data.put("test", signatureDigest.length() >= 11 ? signatureDigest.substring(0, 11) : signatureDigest);

        String check = MarketStats.getCheckValue();
        data.put("rrr", check);

        // Null becomes "aa", the splash activity's full class name becomes "sa", and any other
        // name becomes its last character, e.g. a name ending in "Main" yields "n".
        String launcherActivity = activity.getLauncherActivityName();
        if (launcherActivity == null) {
            launcherActivity = "aa";
        } else if ("com.solvenix.smoqgames24.app.SplashActivity".equals(launcherActivity)) {
            launcherActivity = "sa";
        } else {
            launcherActivity = "" + launcherActivity.charAt(launcherActivity.length() -1);
        }

        data.put("sa", launcherActivity);

        CloudFunctionsClient cloudClient = new CloudFunctionsClient();
        String functionName = testMode ? "checkForCardsTest" : "checkForCards";
        return cloudClient.callWithClientInfo(activity, functionName, data);
    }

    /**
     * Must run on the UI thread: it shows toasts and dialogs and refreshes the menu. The callback runs
     * before any of these for every result type.
     */
    private void onCheckFinished(UpgradeResult result, ResultCallback callback) {
        Log.i("onthefly", "checkForUpdate thread result: " + result.resultType.name());
        if (callback != null) {
            callback.onResult(result);
        }
        // CARD_ADDED refreshes the offline menu first, then hands the full result to the activity.
        if (result.resultType == UpgradeResultType.CARD_ADDED) {
            this.activity.refreshOfflineMenu();
            this.activity.checkForUpdates(result);
        } else if (result.resultType == UpgradeResultType.FAILED) {
            if (this.showErrors) {
                Toaster.fromText(this.activity, "Can't update cards. Check your network.", Toast.LENGTH_SHORT).show();
            }
        } else if (result.resultType == UpgradeResultType.UPGRADE) {
            this.activity.showUpdatePrompt(null, false);
        }
        // Cleared last, after the callback and UI work, so a check requested from inside the
        // callback is ignored.
        checking = false;
    }

    /**
     * Body of the background thread: the blocking fetch happens here, and only the finished result
     * is posted to the UI thread.
     */
    private void runCheck(int seed, boolean direction, ResultCallback callback) {
        Log.i("onthefly", "starting...");
        UpgradeResult result = fetchUpgrade(seed, direction);
        Log.i("onthefly", "finishing...");
        this.activity.runOnUiThread(() -> onCheckFinished(result, callback));
    }

    private static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Same as checkForUpdateWithCallback with no callback.
     */
    public void checkForUpdate() {
        checkForUpdateWithCallback(null);
    }

    /**
     * The last update time is recorded, and the seed and direction are read, on every call, even
     * when a check is already running and nothing new starts.
     */
    public void checkForUpdateWithCallback(final ResultCallback callback) {
        this.activity.getProgress().setLastUpdateTime(System.currentTimeMillis());
        final int seed = AppPrefs.getSeed(this.activity);
        final boolean direction = AppPrefs.isDirectionSet(this.activity);
        Log.i("onthefly", "checkForUpdate start. Seed: " + seed + " , direction: " + direction);
        if (!checking) {
            checking = true;
            // Seed and direction are read on the calling thread and captured as finals before the
            // thread starts.
            new Thread(() -> runCheck(seed, direction, callback)).start();
        }
    }

    /**
     * Offers an update check from a dialog. Pressing OK swaps the button for a progress bar and
     * starts a check whose callback closes the dialog for every result type. If a check is already
     * running, no callback arrives and the dialog stays open until cancelled.
     */
    public void showUnknownCardDialog() {
        View dialogLayout = LayoutInflater.from(this.activity).inflate(R.layout.dialog_decision_new, null);
        ((TextView) dialogLayout.findViewById(R.id.decision_text)).setText(R.string.unknown_card_text);
        final AlertDialog dialog = new AlertDialog.Builder(this.activity).create();
        dialog.setView(dialogLayout);
        final View okButton = dialogLayout.findViewById(R.id.ok_button);
        ((TextView) dialogLayout.findViewById(R.id.ok_button_text)).setText(R.string.check_for_update);
        final View progressBar = dialogLayout.findViewById(R.id.progress_bar);
        okButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                okButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                UpdateCheckerService.this.checkForUpdateWithCallback(result -> dismissOnResult(dialog, result));
            }

            private void dismissOnResult(AlertDialog dialog, UpgradeResult result) {
                dialog.dismiss();
            }
        });
        dialogLayout.findViewById(R.id.cancel_button).setOnClickListener(v -> dismissDialog(dialog, v));
        BaseFragment.applyDialogAnimation(dialog);
        dialog.show();
    }

    /**
     * Called on the UI thread, once per started check, before the service's own UI handling.
     */
    public interface ResultCallback {
        void onResult(UpgradeResult upgradeResult);
    }

    /**
     * FAILED covers every exception caught in fetchUpgrade, whether from the network or from the
     * import.
     */
    @Keep
    public enum UpgradeResultType {
        FAILED,
        UPGRADE,
        CARD_ADDED,
        UP_TO_DATE
    }

    /**
     * An inner class, so each instance holds a reference to its service. The lists default to
     * empty, and only CARD_ADDED fills them.
     */
    public class UpgradeResult {
        public List<Card> cards = new ArrayList();
        public List<Integer> newCardIds = new ArrayList();
        public List<Integer> removedCardIds;
        public UpgradeResultType resultType;

        public UpgradeResult(UpgradeResultType resultType) {
            this.removedCardIds = new ArrayList();
            this.resultType = resultType;
        }

        /**
         * The given lists are stored as passed, not copied.
         */
        public UpgradeResult(UpgradeResultType resultType, List<Card> cards, List<Integer> newCardIds, List<Integer> removedCardIds) {
            this.removedCardIds = new ArrayList();
            this.resultType = resultType;
            this.cards = cards;
            this.newCardIds = newCardIds;
            this.removedCardIds = removedCardIds;
        }
    }
}
