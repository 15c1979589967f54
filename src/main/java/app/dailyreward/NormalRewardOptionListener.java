/*
 * Acts on the day check for the normal option. It dismisses the dialog in every case and toasts
 * the outcome. Only when the reward is granted does it give the reward locally, update the coin
 * label and achievements, and then send the claim to the server.
 */
package app.dailyreward;

import com.smoqgames.belvelin24.R;

class NormalRewardOptionListener implements DailyRewardController.ClaimOptionListener {

        final NormalRewardClickListener clickListener;

        NormalRewardOptionListener(NormalRewardClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onError() {
            clickListener.owner.dialog.dismiss();
            clickListener.owner.activity.showToast(clickListener.owner.activity.getString(R.string.network_error));
        }

        @Override
        public void onGranted() {
            clickListener.owner.dialog.dismiss();
            clickListener.reward.grant(clickListener.owner.activity);
            clickListener.owner.onRewardClaimed(clickListener.day);
            clickListener.owner.activity.showToast(clickListener.owner.activity.getString(R.string.normal_reward_added));
            // The server claim goes out after the local grant; the controller only logs its
            // result.
            clickListener.owner.controller.claimReward(clickListener.day);
        }

        @Override
        public void onAlreadyGranted() {
            clickListener.owner.dialog.dismiss();
            clickListener.owner.activity.showToast(clickListener.owner.activity.getString(R.string.reward_already_granted));
        }
    }
