/*
 * Shows a season's levels as a vertical XP track with a marker at the player's current XP, and
 * lets the player claim levels they have reached. All data comes from the SeasonHost given to
 * newInstance. setupAdapter reads the levels and XP, stores the XP in currentXp and the header
 * text, then builds an adapter whose listener calls bindLevelItem and the claim logic.
 * computeProgress places the marker within a row, findNextXp picks the target shown in the header,
 * and onStop hands the scroll state to the host for the next setupAdapter. When the season is not
 * active, setupViews shows a prompt that switches seasons after confirmation.
 */
package com.solvenix.smoqgames24.seasonsobjectives;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.game.AchievementManager;
import app.game.BaseGridFragment;
import app.game.MainActivity;
import app.store.ui.ListSpacingDecoration;
import app.reward.CoinReward;
import app.reward.SbcSetId;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class SeasonRewardsFragment extends BaseGridFragment {
    /**
     * Set in setupAdapter before the adapter exists, so every row bound afterwards compares
     * against the same XP value.
     */
    private int currentXp = 0;
    /**
     * Assigned only in newInstance.
     */
    private SeasonHost host;
    private View notActiveContainer;

    public interface SeasonHost {
        int getTitleRes();
        boolean isActive();
        long getXp();
        boolean isClaimed(int levelNumber);
        List<ObjectiveLevel> getLevels();

        Parcelable restoreState();

        void activate();

        void saveState(Parcelable state);

        void claimLevel(ObjectiveLevel level, int levelNumber);
    }

    public static SeasonRewardsFragment newInstance(SeasonHost host) {
        SeasonRewardsFragment fragment = new SeasonRewardsFragment();
        fragment.host = host;
        return fragment;
    }

    // Marker position: the first half spans from the previous level up to this one,
    // the second half from this level towards the next one; null when outside both.
    public static Float computeProgress(boolean firstLevel, int currentXp, int previousLevelXp, int currentLevelXp, int nextLevelXp) {
        // The first level has no previous one, so the lower bound sits below zero at -1.55 times
        // this level's XP: with currentLevelXp 100, lower is -155, and 0 XP gives (0 + 155) / 255
        // / 2 ≈ 0.30.
        int lower = firstLevel ? (int)((float)-currentLevelXp * 1.55f) : previousLevelXp;
        // A nextLevelXp of 0 marks the last level: upper then equals currentLevelXp, the second
        // range is empty, and XP beyond the last level returns null.
        int upper = nextLevelXp == 0 ? currentLevelXp : nextLevelXp;
        Float progress = null;

        if (currentXp > lower && currentXp <= currentLevelXp) {
            progress = ((float) (currentXp - lower)) / (float) (currentLevelXp - lower) / 2f;
        } else if (currentXp > currentLevelXp && currentXp <= upper) {
            // Example: previous 100, this level 200, next 400 and currentXp 300 give 0.5 + 100 /
            // 200 / 2 = 0.75.
            progress = 0.5f + ((float) (currentXp - currentLevelXp)) / (float) (upper - currentLevelXp) / 2f;
        }
        return progress;
    }

    private void bindLevelItem(SeasonRewardsAdapter.RewardViewHolder holder, ObjectiveLevel item, int pos, int listSize, int prevXp, int nextXp) {
        int levelXp = item.xpNeeded;

        Float progress = computeProgress(pos == 0, currentXp, prevXp, levelXp, nextXp);

        // The fraction becomes the marker's vertical bias inside the row, with 0 at the top and 1
        // at the bottom.
        if (progress != null) {
            holder.xpIcon.setVisibility(View.VISIBLE);
            holder.xpBarProgress.setVisibility(View.VISIBLE);
            holder.xpBarPrev.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams xpIconParams = (ConstraintLayout.LayoutParams) holder.xpIcon.getLayoutParams();
            xpIconParams.verticalBias = progress;
            holder.xpIcon.setLayoutParams(xpIconParams);
        } else {
            holder.xpIcon.setVisibility(View.GONE);
            holder.xpBarProgress.setVisibility(View.GONE);
            // Without a marker, the previous-segment bar shows only when XP has passed the
            // previous level's XP, which fills rows the player has already moved beyond.
            if (prevXp >= currentXp) {
                holder.xpBarPrev.setVisibility(View.GONE);
            } else {
                holder.xpBarPrev.setVisibility(View.VISIBLE);
            }
        }

        int levelNum = pos + 1;

        holder.levelName.setText(hostActivity.getString(R.string.season_level, levelNum));

        // There are three states. Reached and claimed shows the tick and the glass overlay, and
        // reached but unclaimed shows the claim prompt. Not reached shows a grey circle with the
        // level number and the XP still needed. Every view is set in each branch because holders
        // are recycled.
        if (levelXp <= currentXp) {
            if (item.claimed) {

                holder.levelCompletedText.setVisibility(View.VISIBLE);
                holder.xpImage.setVisibility(View.GONE);
                holder.xpLeftText.setVisibility(View.GONE);
                holder.claimRewardText.setVisibility(View.GONE);
                holder.glassOverlay.setVisibility(View.VISIBLE);
                holder.levelCircle.setImageResource(R.drawable.circle_accent_tick);
                holder.levelCircleText.setVisibility(View.GONE);
                holder.claimedTickContainer.setVisibility(View.VISIBLE);
            } else {
                holder.levelCompletedText.setVisibility(View.GONE);
                holder.xpImage.setVisibility(View.GONE);
                holder.xpLeftText.setVisibility(View.GONE);
                holder.claimRewardText.setVisibility(View.VISIBLE);
                holder.glassOverlay.setVisibility(View.GONE);
                holder.levelCircle.setImageResource(R.drawable.circle_reward_pink);
                holder.levelCircleText.setVisibility(View.GONE);
                holder.claimedTickContainer.setVisibility(View.GONE);
            }
        } else {
            holder.levelCompletedText.setVisibility(View.GONE);
            holder.xpImage.setVisibility(View.VISIBLE);
            holder.xpLeftText.setVisibility(View.VISIBLE);
            holder.claimRewardText.setVisibility(View.GONE);
            holder.glassOverlay.setVisibility(View.GONE);
            holder.levelCircle.setImageResource(R.drawable.circle_grey);
            holder.levelCircleText.setText(String.valueOf(levelNum));
            holder.levelCircleText.setVisibility(View.VISIBLE);
            holder.claimedTickContainer.setVisibility(View.GONE);
        }

        // Set in every state but visible only for unreached levels, where levelXp - currentXp is
        // positive; for example, a level needing 500 with 320 XP shows 180.
        holder.xpLeftText.setText(String.valueOf(levelXp - currentXp) + " " + hostActivity.getString(R.string.needed).toUpperCase());

        // The last row hides the lower bar so the track ends at the final level.
        if (levelNum == listSize) {
            holder.xpBarLower.setVisibility(View.GONE);
        } else {
            holder.xpBarLower.setVisibility(View.VISIBLE);
        }
        // Holders are reused, so old reward views are removed before rendering. SbcSetId rewards
        // go to the card container with an empty description, CoinReward goes to the coins
        // container, and anything else goes to the generic one.
        holder.rewardContainer.removeAllViews();
        holder.cardRewardContainer.removeAllViews();
        holder.coinsRewardContainer.removeAllViews();
        if (item.reward instanceof SbcSetId) {
            item.renderReward((MainActivity) hostActivity, holder.cardRewardContainer, false);
            holder.descriptionText.setText("");
        } else {
            ViewGroup target = holder.rewardContainer;
            if (item.reward instanceof CoinReward) {
                target = holder.coinsRewardContainer;
            }

            item.renderReward((MainActivity) hostActivity, target, false);
            holder.descriptionText.setText(item.reward.getDescription((MainActivity) hostActivity));
        }
    }

    /**
     * Returns the XP of the first level above xp, or the last level's XP when every level is
     * reached: with levels 100, 250 and 500, xp 120 gives 250 and xp 600 gives 500. An empty list
     * throws IndexOutOfBoundsException.
     */
    private int findNextXp(int xp, List<ObjectiveLevel> levels) {
        for (ObjectiveLevel level : levels) {
            if (xp < level.xpNeeded) {
                return level.xpNeeded;
            }
        }
        return levels.get(levels.size() - 1).xpNeeded;
    }


    @Override
    public ViewGroup createRootView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_seson_rewards_list, container, false);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        TextView nameText = rootView.findViewById(R.id.upper_name);
        nameText.setText(hostActivity.getString(host.getTitleRes()).toUpperCase());

        notActiveContainer = rootView.findViewById(R.id.not_active_container);
        // Only an inactive season gets the prompt; confirming activates it through the host and
        // hides the prompt, and cancelling does nothing.
        if (!host.isActive()) {
            notActiveContainer.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.activate).setOnClickListener(new View.OnClickListener() {
                private static void doNothing() {
                }

                private void activateSeason() {
                    host.activate();
                    notActiveContainer.setVisibility(View.GONE);
                }

                @Override
                public void onClick(View v) {
                    showConfirm(getString(R.string.change_season_question), getString(R.string.change_season), hostActivity.getString(R.string.cancel), () -> activateSeason(), () -> doNothing());
                }
            });
        }
    }

    @Override
    public void onStop() {
        // Saves before super.onStop while the layout manager still holds the current scroll
        // position; the host keeps it for the next fragment instance.
        if (recyclerView != null) {
            host.saveState(layoutManager.onSaveInstanceState());
        }
        super.onStop();
    }

    @Override
    protected void setupSpacing() {
        ListSpacingDecoration decoration = new ListSpacingDecoration(0);
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void setupAdapter() {
        List<ObjectiveLevel> levels = host.getLevels();
        // Host XP is a long and is narrowed to int here.
        currentXp = (int) host.getXp();
        int nextXp = findNextXp(currentXp, levels);

        TextView xpToNextLevel = rootView.findViewById(R.id.xp_to_next_level);
        // Shows current XP over the next target, for example 120/250.
        xpToNextLevel.setText(currentXp + "/" + nextXp);

        adapter = new SeasonRewardsAdapter(levels, hostActivity, new SeasonRewardsAdapter.ItemListener() {

            @Override
            public void onItemClick(View v, int pos) {
                final ObjectiveLevel item = levels.get(pos);
                int levelNum = pos + 1;
                // A tap claims only a level whose XP is reached and which the host does not report
                // as claimed; any other tap is ignored.
                if (!(item.xpNeeded <= currentXp && !host.isClaimed(levelNum))) {
                    return;
                }
                // Claiming the final level also reports the season as finished, before the claim
                // itself.
                if (levelNum == levels.size()) {
                    new AchievementManager((MainActivity) hostActivity).onSeasonFinished();
                }
                host.claimLevel(item, levelNum);
            }

            @Override
            public void bindLevel(SeasonRewardsAdapter.RewardViewHolder holder, ObjectiveLevel item, int pos) {
                // Neighbour XP for the row: 0 stands for no previous level on the first row and
                // for no next level on the last row, which computeProgress treats as the end of
                // the track.
                int prevXp = pos == 0 ? 0 : levels.get(pos - 1).xpNeeded;
                int nextXp = pos == levels.size() - 1 ? 0 : levels.get(pos + 1).xpNeeded;

                bindLevelItem(holder, item, pos, levels.size(), prevXp, nextXp);
            }
        });
        recyclerView.setAdapter(adapter);
        // Restored after the adapter is attached, returning the list to the position saved in
        // onStop; on a first open nothing was saved and nothing happens.
        Parcelable savedState = host.restoreState();
        if (savedState != null) {
            layoutManager.onRestoreInstanceState(savedState);
        }
    }


}
