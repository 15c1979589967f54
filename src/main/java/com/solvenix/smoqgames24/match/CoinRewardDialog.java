/*
 * Shows a dialog that offers a fixed 10000-coin reward when the bonus counter kept in PlayerPrefs
 * runs out, and lets callers spend that counter one unit at a time. showIfNoCoins and hasNoCoins
 * read the counter through getBonus, and spendCoin lowers it. showDialog builds the dialog
 * content, whose two buttons both call grantReward and then either open the pack menu or run the
 * caller's Runnable. Each build picks at random which button leads to the packs and resets
 * rewardClaimed, so one dialog pays out once.
 */
package com.solvenix.smoqgames24.match;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.CardViews;
import app.game.MainActivity;
import app.game.PlayerPrefs;
import app.game.RewardType;
import app.store.ui.PackMenuPresenter;
import app.dialog.Dialog2;

import java.util.Random;

public class CoinRewardDialog {


    private MainActivity activity;

    private BaseFragment fragment;

    private PlayerPrefs coins;

    /**
     * Set by grantReward and cleared each time showDialog builds its content, so a second button
     * press in the same dialog grants nothing.
     */
    private boolean rewardClaimed;

    public CoinRewardDialog(BaseFragment fragment, MainActivity activity) {
        this.activity = activity;
        this.fragment = fragment;
        coins = activity.getAppComponent().getDatabase();
    }

    // Grants the reward once per dialog; an exhausted counter is refilled with a random amount.
    private void grantReward(int sourceCoins, PlayerPrefs coins, Random random) {
        if( !rewardClaimed ) {
            rewardClaimed = true;
            activity.addCoinsWithReward(10000,
                    RewardType.SOCIAL_REWARD);
            // sourceCoins is the counter value captured when the dialog content was built, not the
            // current value. For example, a captured 0 refills with nextInt(10) + 15, which falls
            // between 15 and 24.
            if( sourceCoins <= 0) {
                int newValue  = random.nextInt(10) + 15;
                coins.setBonus(newValue);
            }
        }
    }

    public void showIfNoCoins(Runnable runnable) {
        if (coins.getBonus() <= 0) {
            showDialog(runnable);
        }
    }

    /**
     * No lower bound: calling this at 0 stores -1, which showIfNoCoins and hasNoCoins still treat
     * as exhausted.
     */
    public void spendCoin() { int coinsValue
                = coins.getBonus();
        coins.setBonus(coinsValue - 1);
    }

    public void showDialog(Runnable runnable) {
        fragment.showDialog(new Dialog2.DialogContentFactory() {
            @Override
            public View createContent(ViewGroup dialog, Dialog2 dialog2) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                View view = inflater.inflate(R.layout.dialog_additional_reward_coins,
                        dialog, false);

                // Shows the same 10000 that grantReward credits, so the two amounts must be
                // changed together.
                CardViews.addCoinsView(activity, 10000,
                        view.findViewById(R.id.coins_view), true);
                dialog2.disableCancel();

                Button okButton = view.findViewById(R.id.ok_button);
                Button cancelButton = view.findViewById(R.id.cancel_button);

                Random random = activity.random;
                // Read once here, so grantReward sees the counter as it was when the dialog
                // opened.
                int coinsValue = coins.getBonus();
                // The random pick swaps the button roles. True puts the pack menu on ok and the
                // caller's Runnable on cancel; false does the reverse.
                boolean gotoPacks = random.nextBoolean();
                if (gotoPacks) {
                    okButton.setText(R.string.goto_packs);
                    cancelButton.setText(R.string.ok);
                } else {
                    cancelButton.setText(R.string.goto_packs);
                    okButton.setText(R.string.ok);
                }
                // Reset on every build of the content, so a reopened dialog can grant again.
                rewardClaimed = false;
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The reward is credited before branching, so both the pack-menu path and
                        // the Runnable path receive it.
                        grantReward(coinsValue, coins, random);
                        if (gotoPacks) {
                            PackMenuPresenter presenter = new PackMenuPresenter(activity);

                            activity.resetAndNavigateTo(presenter);
                        } else {
                            runnable.run();
                        }
                        dialog2.dismiss();
                    }
                });

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        grantReward(coinsValue, coins, random);
                        if (!gotoPacks) {
                            PackMenuPresenter presenter = new PackMenuPresenter(activity);

                            activity.resetAndNavigateTo(presenter);
                        } else {
                            runnable.run();
                        }
                        dialog2.dismiss();
                    }
                });

                return view;
            }
        });
    }

    public boolean hasNoCoins() {
        return coins.getBonus() <= 0;
    }
}
