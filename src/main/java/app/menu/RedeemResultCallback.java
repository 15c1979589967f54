/*
 * Handles the asynchronous answer to a code check started by RedeemSubmitListener, reading the
 * dialog, field, redeemer and progress group from that listener.
 */
package app.menu;

import android.view.View;

import com.solvenix.smoqgames24.app.CodesCloudFunDao;
import com.solvenix.smoqgames24.app.CodesUtils;

import app.game.AchievementManager;
import app.util.ResourceHelper;

class RedeemResultCallback implements CodesCloudFunDao.CodeCallback {
    final RedeemSubmitListener listener;
    final String code;

    RedeemResultCallback(RedeemSubmitListener listener, String code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void onResult(CodesUtils.GameCode gameCode, boolean connectionError) {
        // Progress is hidden first, so no outcome leaves the ok button in its progress state.
        ResourceHelper.hideProgress(listener.group);
        // A connection error takes precedence over gameCode, and the field is kept so the player
        // can retry.
        if (connectionError) {
            listener.dialog.showToast(listener.owner.fragment.activity.getString(com.smoqgames.belvelin24.R.string.network_error));
        } else {
            if (gameCode != null) {
                ResourceHelper.hideKeyboard(listener.owner.fragment.activity);
                listener.redeemer.handleCodeResult(gameCode, code);

                // Only codes with a reward swap the dialog content for the reward view, passing
                // 5000 to setContent, and count toward the codes achievement. The field is cleared
                // either way.
                if (gameCode.reward != null) {
                    View rewardView = listener.owner.fragment.createRewardView(gameCode, listener.dialog.getContentContainer());
                    listener.dialog.setContent(rewardView, 5000);

                    AchievementManager achievementManager = new AchievementManager(listener.owner.fragment.activity);
                    achievementManager.onCodesClaimed();
                }
                listener.codeField.setText("");
            } else {
                // A null code without a connection error is reported as a wrong code, and the
                // typed text stays for editing.
                listener.dialog.showToast(listener.owner.fragment.activity.getString(com.smoqgames.belvelin24.R.string.wrong_code));
            }
        }
    }
}
