/*
 * Shows a reward screen built from a RewardInfo: three text lines, one to three reward slots, and
 * a button that appears only when a pack reward is among the rewards. newInstance stores the info,
 * and setupViews reads it to fill the inflated reward layout. Views to animate are collected into
 * a list during setup and faded in together at the end.
 */
package com.solvenix.smoqgames24.seasonsobjectives;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.smoqgames.belvelin24.R;

import app.game.BaseFragment;
import app.game.DebouncedClickListener;
import app.game.MainActivity;
import app.store.ui.PackTabsPresenter;
import app.util.AnimationHelper;

import app.reward.PackReward;
import app.reward.Reward;

import java.util.ArrayList;
import java.util.List;

public class RewardFragment extends BaseFragment {

    /**
     * Supplies everything the screen shows; SeasonObjectiveReward implements it and passes itself
     * in.
     */
    public interface RewardInfo {
        String getFootnote();

        String getSubtitle();

        List<Reward> getRewards();

        String getText();
    }

    /**
     * Set only through newInstance; setupViews reads it without a null check, so it must be
     * assigned before the views are set up.
     */
    private RewardInfo info;

    public RewardFragment() {
    }

    /**
     * Linear scan that stops at the first PackReward; an empty list gives false.
     */
    private boolean containsPackReward(List<Reward> rewards) {
        for (int i = 0; i<rewards.size(); i++) {
            if (rewards.get(i) instanceof PackReward) {
                return true;
            }
        }

        return false;
    }

    public static RewardFragment newInstance(RewardInfo info) {
        RewardFragment fragment = new RewardFragment();
        fragment.info = info;
        return fragment;
    }

    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.reward_layout, container, false);
    }

    @Override
    public void setupViews() {
        TextView topTextView = rootView.findViewById(R.id.top_text);
        TextView bottomTextView = rootView.findViewById(R.id.bottom_text);
        TextView bottomTextView2 = rootView.findViewById(R.id.bottom_text2);
        topTextView.setText(info.getText());
        bottomTextView.setText(info.getSubtitle());
        bottomTextView2.setText(info.getFootnote());

        ViewGroup r1 = rootView.findViewById(R.id.reward1);
        ViewGroup r2 = rootView.findViewById(R.id.reward2);
        ViewGroup r3 = rootView.findViewById(R.id.reward3);

        List<Reward> rewards = info.getRewards();
        List<View> fadeInViews = new ArrayList<>();

        Button ok_button = rootView.findViewById(R.id.ok_button);
        // The button has a role only when a pack was granted: it is relabelled to open the packs
        // screen and fades in with the rewards; otherwise GONE removes it so it takes no space in
        // the layout.
        if (containsPackReward(rewards)) {
            ok_button.setAlpha(0);
            fadeInViews.add(ok_button);
            ok_button.setText(hostActivity.getText(R.string.my_packs));
            ok_button.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Casts the host to MainActivity, so this fragment must be hosted by one; the
                    // fragment stack is cleared before navigating to PackTabsPresenter.
                    MainActivity activity = (MainActivity)hostActivity;
                    activity.clearFragmentStack();
                    activity.navigateTo(new PackTabsPresenter(activity, 1));
                }
            });
        } else {
            ok_button.setVisibility(View.GONE);
        }

        // Slot choice keeps rewards centred: one reward uses the middle slot r2, two use the outer
        // slots r1 and r3, and any other count binds the first three in order. Every branch reads
        // index 0, so the list must hold at least one reward, and rewards after the third are not
        // shown.
        if (rewards.size() == 1) {
            r1.setVisibility(View.GONE);
            rewards.get(0).bindView((MainActivity) hostActivity, r2, true);
            r3.setVisibility(View.GONE);
            fadeInViews.add(r2);
        } else if (rewards.size() == 2) {
            rewards.get(0).bindView((MainActivity) hostActivity, r1, true);
            r2.setVisibility(View.GONE);
            rewards.get(1).bindView((MainActivity) hostActivity, r3, true);
            fadeInViews.add(r1);
            fadeInViews.add(r3);
        } else {
            rewards.get(0).bindView((MainActivity) hostActivity, r1, true);
            rewards.get(1).bindView((MainActivity) hostActivity, r2, true);
            rewards.get(2).bindView((MainActivity) hostActivity, r3, true);
            fadeInViews.add(r1);
            fadeInViews.add(r2);
            fadeInViews.add(r3);
        }

        // Each view is made fully transparent before its fade starts, and all fades are started in
        // the same pass with the same 2000 argument, so they run together.
        for (View view : fadeInViews) {
            view.setAlpha(0f);
            AnimationHelper.fadeInAll(2000, view).start();
        }
    }
}
