/*
 * Handles a tap on the normal option. Unless a claim is already under way, it marks the dialog as
 * claiming, starts the normal spinner, hides the option images and asks the controller to check
 * the day. The answer goes to a NormalRewardOptionListener built from this listener.
 */
package app.dailyreward;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.util.ResourceHelper;
import app.reward.Reward;

class NormalRewardClickListener implements View.OnClickListener {

        final DailyRewardDialog owner;
        final ViewGroup normalReward1;
        final ImageView normalRewardCoins;
        final int day;
        final Reward reward;

        NormalRewardClickListener(DailyRewardDialog owner, ViewGroup normalReward1, ImageView normalRewardCoins, int day, Reward reward) {
            this.owner = owner;
            this.normalReward1 = normalReward1;
            this.normalRewardCoins = normalRewardCoins;
            this.day = day;
            this.reward = reward;
        }

        @Override
        public void onClick(View v) {
            if (owner.claiming) {
                return;
            }

            // Set before the request, so repeated taps, and taps on the double option, are ignored
            // while the check is pending.
            owner.claiming = true;
            ResourceHelper.startProgressAnimation(owner.progressSpinner2);
            normalReward1.setVisibility(View.GONE);
            normalRewardCoins.setVisibility(View.GONE);
            owner.controller.checkForReward(day, new NormalRewardOptionListener(this));
        }
    }
