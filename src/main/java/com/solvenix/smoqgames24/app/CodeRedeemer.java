/*
 * Redeems codes a player types in. validateCode first looks the code up locally; if that fails it
 * goes to an online check. Codes containing an X are personal: the part before the first X must
 * rebuild, with this install's short id, into the whole code before it is sent online. The result
 * comes back through a CodesCloudFunDao.CodeCallback. handleCodeResult then acts on the resolved
 * code by its kind: it shows toasts through the Dialog2 messenger, grants rewards and records
 * spent codes in the UserIdPreferences store, which isKnownCode and redeem also use.
 */
package com.solvenix.smoqgames24.app;

import com.smoqgames.belvelin24.R;

import app.dialog.Dialog2;
import app.game.GameSession;
import app.game.MainActivity;
import app.game.PlayerPrefs;
import app.navigation.UserIdPreferences;

public class CodeRedeemer {

    private MainActivity context;
    private Dialog2 messenger;
    /**
     * Used-code store and source of the install's short id; isKnownCode reads it, handleCodeResult
     * and redeem write to it, and personal codes are rebuilt with its id.
     */
    private UserIdPreferences codeStore;
    /**
     * Supplies the database whose player id is passed to the local code lookup.
     */
    private GameSession gameState;
    private PlayerPrefs userSession;

    public CodeRedeemer(MainActivity mainActivity, Dialog2 messenger) {
        this.context = mainActivity;
        this.messenger = messenger;
        this.codeStore = mainActivity.getAppComponent().getAchievements().getCccStore();
        this.gameState = mainActivity.getAppComponent();
        this.userSession = mainActivity.getProgress();
    }

    /**
     * The callback gets its result directly for local matches and for personal codes that fail to
     * rebuild; in the other cases the result comes from CodesCloudFunDao.checkCodeIfOnline. The
     * clan argument is handed straight to CodesUtils.findCode.
     */
    public void validateCode(CodeRedeemer clan, String oldCode, CodesCloudFunDao.CodeCallback callbackCheckCode) {
        // The local lookup uses the code as typed, before upper-casing; a hit skips the online
        // check.
        CodesUtils.GameCode foundCode = CodesUtils.findCode(clan, oldCode, gameState.getDatabase().getPlayerId());
        if (foundCode != null) {
            callbackCheckCode.onResult(foundCode, false);
        } else {
            // The online and personal checks work on the upper-cased code, so ab12x9 and AB12X9
            // are treated alike.
            String capsCode = oldCode.toUpperCase();
            // The first X splits a personal code: for AB12X9 the index is 4 and the unique part is
            // AB12. A code with no X goes online whole, with the flag true.
            int xIndex = capsCode.indexOf("X");
            if (xIndex == -1) {
                CodesCloudFunDao.checkCodeIfOnline(context, true, capsCode, callbackCheckCode);
            } else {
                String uniquePart = capsCode.substring(0, xIndex);
                String uid = codeStore.getShortId();
                // The code passes only if it equals what buildUpperCode makes from the unique part
                // and this install's short id.
                String upperCode = CodesUtils.buildUpperCode(uniquePart, uid);
                if (upperCode.equals(capsCode)) {
                    // Only the unique part is sent online, with the flag false.
                    CodesCloudFunDao.checkCodeIfOnline(context, false, uniquePart, callbackCheckCode);
                } else {
                    // A mismatch reports null without going online.
                    callbackCheckCode.onResult(null, false);
                }
            }
        }
    }

    /**
     * UID, VERSION, INSTALL and TEST only show a toast and leave the code unrecorded, so they can
     * be entered again. CONTRIBUTOR, TESTUPDATE and REWARD are recorded in codeStore under the
     * code as typed.
     */
    public void handleCodeResult(CodesUtils.GameCode foundCode, String oldCode) {
        switch (foundCode.kind) {
            case UID:
                String uid = context.getProgress().getPlayerId();
                // A missing player id is shown as the text not logged.
                if (uid == null) {
                    uid = "not logged";
                }
                messenger.showToast(context.getString(R.string.google_games_number, uid));
                break;
            case VERSION:
                messenger.showToast(context.getString(R.string.version, "427 4.27"));
                break;
            case INSTALL:
                messenger.showToast(context.getString(R.string.install_num,
                        context.getAppComponent().getAchievements().getCccStore().getShortId()));
                break;
            case CONTRIBUTOR:
                messenger.showToast("Code contributor added");
                codeStore.markUsed(oldCode);
                break;
            case TESTUPDATE:
                messenger.showToast("Test update mode = true!");
                codeStore.markUsed(oldCode);
                break;
            case TEST:
                messenger.showToast(context.lifecycleHelper.getDebugInfo());
                break;
            case REWARD:
                // The code is marked used before the reward is checked, so a code with an empty
                // reward is spent as well.
                codeStore.markUsed(oldCode);
                if (foundCode.reward != null) {
                    String code = oldCode;

                    if (code.startsWith("ITALY")) {
                        return;
                    }

                    // grant runs once, and once more when rewardMultiplier is above 1, so a
                    // multiplier of 2 gives two grants.
                    foundCode.reward.grant(context);
                    if (foundCode.rewardMultiplier > 1) {
                        foundCode.reward.grant(context);
                    }
                } else {
                    messenger.showToast("Empty reward!");
                }
                break;
        }
    }

    /**
     * True when codeStore has recorded newCode as used.
     */
    public boolean isKnownCode(String newCode) {
        return codeStore.isUsed(newCode);
    }

    /**
     * Marks a personal code's prefix used, so the same personal code cannot be found again.
     */
    public void redeem(CodesUtils.GameCode gameCode, String codePath) {
        codeStore.markUsed(codePath);
    }
}
