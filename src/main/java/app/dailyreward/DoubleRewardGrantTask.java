/*
 * Runs after the rewarded ad has been watched. It grants the day's reward, toasts, dismisses the
 * dialog and records the claim for the coin label and achievements.
 */
package app.dailyreward;

import com.smoqgames.belvelin24.R;

class DoubleRewardGrantTask implements Runnable {

    final DoubleRewardClaimListener claimListener;

    DoubleRewardGrantTask(DoubleRewardClaimListener claimListener) {
        this.claimListener = claimListener;
    }

    @Override
    public void run() {
        // The reward is granted twice; this is what makes it the double option.
        claimListener.clickListener.reward.grant(claimListener.clickListener.owner.activity);
        claimListener.clickListener.reward.grant(claimListener.clickListener.owner.activity);
        claimListener.clickListener.owner.activity.showToast(claimListener.clickListener.owner.activity.getString(R.string.double_reward_added));
        claimListener.clickListener.owner.dialog.dismiss();

        claimListener.clickListener.owner.onRewardClaimed(claimListener.clickListener.day);
    }
}
