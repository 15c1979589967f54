/*
 * Handles the server claim for the double option. A null or false result closes the dialog with a
 * network-error toast. Success shows a rewarded ad, whose completion task grants the reward.
 */
package app.dailyreward;

import com.smoqgames.belvelin24.R;

class DoubleRewardClaimListener implements DailyRewardClient.ClaimCallback {

    final DoubleRewardClickListener clickListener;

    DoubleRewardClaimListener(DoubleRewardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClaimResult(Boolean res, Integer claimedCoins) {
        if (res == null || !res) {
            clickListener.owner.dialog.dismiss();
            clickListener.owner.activity.showToast(clickListener.owner.activity.getString(R.string.network_error));
        } else {
            clickListener.owner.activity.showRewardAd(new DoubleRewardGrantTask(this));
        }
    }
}
