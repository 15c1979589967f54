/*
 * Shows the daily reward dialog. It opens with a spinner, asks the controller for the current day,
 * then shows an error, an already-granted message, or the five-day reward strip with a normal and
 * a double claim option for today. REWARDS and DAY_IDS share the index day minus one, so both
 * arrays must keep the same length. The click listeners and claim callbacks use this object's
 * package-private fields (dialog, activity, controller, spinners, claiming) to drive progress and
 * dismissal, and call onRewardClaimed after granting. show() builds the dialog itself, so dialog
 * and dialogView exist only after createDialog has run.
 */
package app.dailyreward;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.smoqgames.belvelin24.R;

import app.game.AchievementManager;
import app.game.MainActivity;
import app.game.RewardType;
import app.pack.PackType2;
import app.util.ResourceHelper;
import app.reward.CoinReward;
import app.reward.PackReward;
import app.reward.Reward;

public class DailyRewardDialog {

    /**
     * Fixed five-day rotation: day n shows and grants REWARDS[n - 1]. Coin entries have their
     * amount doubled in the text of the double option.
     */
    private static final Reward[] REWARDS = new Reward[]{
            new PackReward(PackType2.PLUS_82),
            new CoinReward(20000, RewardType.DAILY_REWARD),
            new PackReward(PackType2.PLUS_83),
            new CoinReward(30000, RewardType.DAILY_REWARD),
            new PackReward(PackType2.PLUS_85),
    };
    /**
     * View ids of the five day cells, in day order, parallel to REWARDS.
     */
    private static int[] DAY_IDS = new int[] {R.id.day1,
            R.id.day2,
            R.id.day3,
            R.id.day4,
            R.id.day5,
    };
    /**
     * Spinners for the double option (progress3) and the normal option (progress2), found in
     * show() and started by the click listeners.
     */
    ImageView progressSpinner3;
    ImageView progressSpinner2;
    final MainActivity activity;
    final DailyRewardController controller;
    AlertDialog dialog;
    private ViewGroup dialogView;
    /**
     * Set by either click listener before a claim starts; while true, further taps on both options
     * are ignored.
     */
    boolean claiming = false;

    public DailyRewardDialog(MainActivity activity) {
        this.activity = activity;
        controller = new DailyRewardController(activity);
    }

    /**
     * Refreshes the coin label and records the claim achievement. Day 5, the last entry, also
     * records the five-day achievement.
     */
    final void onRewardClaimed(int day) {
        activity.updateCoinsLabel();
        AchievementManager achievementManager = new AchievementManager(activity);
        achievementManager.onDailyRewardsClaimed();
        if (day == 5) {
            achievementManager.onDailyRewards5();
        }
    }

    /**
     * FEATURE_NO_TITLE must be requested before show(). The transparent window background lets the
     * inflated layout draw its own shape.
     */
    private void configureAndShow() {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setView(dialogView);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
        }

        dialog.show();
    }

    /**
     * Builds a new dialog and layout on every call; any listener set on an earlier dialog does not
     * carry over.
     */
    public void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        dialog = builder.create();

        dialogView = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.layout_daily_reward, null);
    }

    /**
     * Needs dialog to exist, so call it after createDialog or show.
     */
    public void setOnDismissListener(Runnable onDismissListener) {
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDismissListener.run();
            }
        });
    }

    /**
     * Does nothing unless the dialog is showing and day is in 1..5; for example, day 4 picks the
     * 30000-coin entry. Wires both option containers with listeners that carry this day and
     * reward, fills the option views, pulses the double option and highlights today's cell.
     */
    public void populateRewards(int day) {
        if (!dialog.isShowing()) {
            return;
        }

        if (day <= 0 || day > REWARDS.length) {
            return;
        }

        if (dialog == null) {
            throw new RuntimeException("Call init first");
        }

        Reward todayReward = REWARDS[day - 1];

        ViewGroup doubleRewardContainer = dialogView.findViewById(R.id.double_reward_container);
        ViewGroup normalRewardContainer = dialogView.findViewById(R.id.normal_reward_container);

        ViewGroup doubleReward1 = dialogView.findViewById(R.id.double_reward1);
        ViewGroup doubleReward2 = dialogView.findViewById(R.id.double_reward2);
        ViewGroup normalReward1 = dialogView.findViewById(R.id.normal_reward1);

        ImageView doubleRewardCoins = dialogView.findViewById(R.id.double_reward_coins);
        ImageView normalRewardCoins = dialogView.findViewById(R.id.normal_reward_coins);

        TextView doubleRewardDesc = dialogView.findViewById(R.id.double_reward_desc);
        TextView normalRewardDesc = dialogView.findViewById(R.id.normal_reward_desc);

        // The listeners are replaced on each call and capture the day and reward shown now.
        doubleRewardContainer.setOnClickListener(new DoubleRewardClickListener(this, doubleReward1, doubleReward2, doubleRewardCoins, normalRewardCoins, day, todayReward));

        normalRewardContainer.setOnClickListener(new NormalRewardClickListener(this, normalReward1, normalRewardCoins, day, todayReward));

        // Coin rewards show the coin image and a text amount. The double text formats twice the
        // amount, so 20000 is shown as the formatted count of 40000.
        if (todayReward instanceof CoinReward) {
            doubleRewardCoins.setVisibility(View.VISIBLE);
            normalRewardCoins.setVisibility(View.VISIBLE);
            doubleReward1.setVisibility(View.GONE);
            doubleReward2.setVisibility(View.GONE);
            normalReward1.setVisibility(View.GONE);
            normalRewardDesc.setText(todayReward.getDescription(activity) + " " + activity.getString(R.string.coins));
            doubleRewardDesc.setText(ResourceHelper.formatCount(((CoinReward) todayReward).getAmount() * 2) + " " + activity.getString(R.string.coins));
        } else {
            todayReward.bindView(activity, doubleReward1, false);
            todayReward.bindView(activity, doubleReward2, false);
            todayReward.bindView(activity, normalReward1, false);
            doubleReward1.setVisibility(View.VISIBLE);
            doubleReward2.setVisibility(View.VISIBLE);
            normalReward1.setVisibility(View.VISIBLE);
            doubleRewardCoins.setVisibility(View.GONE);
            normalRewardCoins.setVisibility(View.GONE);

            normalRewardDesc.setText(todayReward.getDescription(activity));
            doubleRewardDesc.setText("2x " + todayReward.getDescription(activity));
        }

        // Scales the double option to 105% and back in 600 ms steps, repeating without end to draw
        // attention to it.
        ObjectAnimator obj = ObjectAnimator.ofPropertyValuesHolder(doubleRewardContainer, PropertyValuesHolder.ofFloat("scaleX", 1.05f), PropertyValuesHolder.ofFloat("scaleY", 1.05f));
        obj.setDuration(600L);
        obj.setInterpolator(new FastOutSlowInInterpolator());
        obj.setRepeatCount(ValueAnimator.INFINITE);
        obj.setRepeatMode(ValueAnimator.REVERSE);
        obj.start();

        // i runs over DAY_IDS while reading REWARDS[i], which is why the arrays must match in
        // length.
        for (int i = 0; i < DAY_IDS.length; i++) {
            int currentDay = i + 1;
            ViewGroup dayView = dialogView.findViewById(DAY_IDS[i]);
            ViewGroup reward = dayView.findViewById(R.id.reward);
            TextView day_text = dayView.findViewById(R.id.day_text);
            day_text.setText(activity.getString(R.string.reward_day, i + 1));

            Reward dayReward = REWARDS[i];

            dayReward.bindView(activity, reward, false);

            // Each day cell's layout reuses the id day1_container for its box.
            ViewGroup dayBox = dayView.findViewById(R.id.day1_container);

            // Today's cell gets the "on" background and a 1.2 scale; the others get the "off"
            // background.
            if (currentDay == day) {
                dayBox.setBackgroundResource(R.drawable.daily_rewards_day_on);
                dayView.setScaleX(1.2f);
                dayView.setScaleY(1.2f);
            } else {
                dayBox.setBackgroundResource(R.drawable.daily_rewards_day_off);
            }
        }
    }

    /**
     * Creates a fresh dialog, hides the reward sections and shows the dialog with a spinner, then
     * fills it from the day check.
     */
    public void show() {
        createDialog();

        ImageView progressSpinner = dialogView.findViewById(R.id.progress);
        progressSpinner2 = dialogView.findViewById(R.id.progress2);
        progressSpinner3 = dialogView.findViewById(R.id.progress3);

        View container2 = dialogView.findViewById(R.id.container2);
        TextView connectingText = dialogView.findViewById(R.id.connecting_text);
        TextView errorText = dialogView.findViewById(R.id.error_text);

        // INVISIBLE rather than GONE keeps the layout's size while the day loads.
        container2.setVisibility(View.INVISIBLE);
        View nextRewardsContainer = dialogView.findViewById(R.id.container_next_rewards);
        nextRewardsContainer.setVisibility(View.INVISIBLE);

        configureAndShow();

        ResourceHelper.startProgressAnimation(progressSpinner);

        controller.checkRewardDay(new DailyRewardController.RewardCheckListener() {
            @Override
            public void onRewardUnavailable() {
                progressSpinner.setVisibility(View.GONE);
                connectingText.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRewardState(boolean rewardReceived, int day) {
                progressSpinner.setVisibility(View.GONE);
                connectingText.setVisibility(View.GONE);
                if (rewardReceived) {
                    errorText.setText(R.string.reward_already_granted);
                    errorText.setVisibility(View.VISIBLE);
                } else {
                    container2.setVisibility(View.VISIBLE);
                    nextRewardsContainer.setVisibility(View.VISIBLE);
                    populateRewards(day);
                }
            }
        });
    }
}
