/*
 * Handles a tap on the double option. When a rewarded ad can be shown, it hides the option images,
 * starts the double spinner, marks the dialog as claiming and sends the claim with a
 * DoubleRewardClaimListener. Otherwise it toasts that ads are not ready. The claim and grant
 * objects read their day, reward and dialog through this listener's fields.
 */
package app.dailyreward;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.smoqgames.belvelin24.R;

import app.util.ResourceHelper;
import app.reward.Reward;

class DoubleRewardClickListener implements View.OnClickListener {

        final DailyRewardDialog owner;
        final ViewGroup doubleReward1, doubleReward2;
        final ImageView doubleRewardCoins, normalRewardCoins;
        final int day;
        final Reward reward;

        DoubleRewardClickListener(DailyRewardDialog owner, ViewGroup doubleReward1, ViewGroup doubleReward2, ImageView doubleRewardCoins, ImageView normalRewardCoins, int day, Reward reward) {
            this.owner = owner;
            this.doubleReward1 = doubleReward1;
            this.doubleReward2 = doubleReward2;
            this.doubleRewardCoins = doubleRewardCoins;
            this.normalRewardCoins = normalRewardCoins;
            this.day = day;
            this.reward = reward;
        }

        @Override
        public void onClick(View v) {
            // Allows one claim per dialog: a normal or double claim already under way blocks this
            // tap.
            if (owner.claiming) {
                return;
            }

            // The ad check comes before the server claim, so when no ad is ready nothing is sent
            // and claiming stays false, letting the user try again.
            if (owner.activity.tryShowReward()) {
                ResourceHelper.startProgressAnimation(owner.progressSpinner3);
                doubleReward1.setVisibility(View.GONE);
                doubleReward2.setVisibility(View.GONE);
                doubleRewardCoins.setVisibility(View.GONE);
                normalRewardCoins.setVisibility(View.GONE);
                owner.claiming = true;
                owner.controller.claimRewardWithCallback(day, new DoubleRewardClaimListener(this));
            } else {
                owner.activity.showToast(owner.activity.getString(R.string.ads_not_ready));
            }
        }
    }
