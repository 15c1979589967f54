/*
 * Feeds a RecyclerView one row per season level, inflating a fixed cell layout whose height
 * follows the screen width. The adapter only inflates rows and wires clicks. Every visual decision
 * is made by the ItemListener passed in, which receives the holder, the level and its position in
 * bindLevel and the tapped position in onItemClick. RewardViewHolder looks up each child view once
 * so the listener can show, hide and fill them on every rebind.
 */
package com.solvenix.smoqgames24.seasonsobjectives;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import java.util.List;

public class SeasonRewardsAdapter extends RecyclerView.Adapter<SeasonRewardsAdapter.RewardViewHolder> {

    private List<ObjectiveLevel> levels;
    private Activity activity;
    private ItemListener itemListener;


    public SeasonRewardsAdapter(List<ObjectiveLevel> data, Activity activity, ItemListener listener) {
        levels = data;
        this.activity = activity;
        itemListener = listener;

    }

    @Override
    public void onBindViewHolder(RewardViewHolder holder, int position) {
        final ObjectiveLevel level = levels.get(position);
        // Binding is handed entirely to the listener, which must reset every view it touches
        // because holders are reused for other positions.
        itemListener.bindLevel(holder, level, position);

        if (itemListener != null) {
            // A new click listener replaces the previous one on each bind and passes the position
            // captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public RewardViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.cell_season_rewards_list, viewGroup, false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Reads the display metrics from the activity's window, so rows scale with the screen
        // width rather than with the parent's size.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        // Each row is a third of the screen width tall: on a 1080 px wide screen, 1080 * 0.33 =
        // 356.4, truncated to 356 px.
        layoutParams.height = (int)(width * 0.33f);
        return new RewardViewHolder((ViewGroup) v);

    }

    @Override
    public int getItemCount() {
        return levels.size();
    }

    /**
     * Lets the hosting fragment own row content and tap handling while the adapter only inflates
     * and wires rows.
     */
    public interface ItemListener {
        void bindLevel(RewardViewHolder holder, ObjectiveLevel level, int position);
        void onItemClick(View v, int position);
    }

    /**
     * Caches every child view of a row once at creation so rebinding does no further lookups.
     */
    public static class RewardViewHolder extends RecyclerView.ViewHolder {
        public TextView levelName, levelCompletedText, xpLeftText, claimRewardText, levelCircleText, descriptionText;
        public View glassOverlay, xpBarLower, xpImage, xpIcon, xpBarProgress, xpBarPrev, claimedTickContainer;
        public ImageView levelCircle;
        public ViewGroup rewardContainer, cardRewardContainer, coinsRewardContainer;

        public RewardViewHolder(ViewGroup v) {
            super(v);
            levelName = v.findViewById(R.id.name);
            xpBarProgress = v.findViewById(R.id.xp_bar_upper_progress);
            xpBarPrev = v.findViewById(R.id.xp_bar_upper_prev);
            xpBarLower = v.findViewById(R.id.xp_bar_lower);
            rewardContainer = v.findViewById(R.id.reward);
            coinsRewardContainer = v.findViewById(R.id.coins_reward);
            cardRewardContainer = v.findViewById(R.id.card_reward);
            levelCircleText = v.findViewById(R.id.level_circle_text);
            xpIcon = v.findViewById(R.id.xp_icon);
            xpImage = v.findViewById(R.id.xp_img);
            xpLeftText = v.findViewById(R.id.xpleft);
            claimRewardText = v.findViewById(R.id.claim_reward);
            levelCompletedText = v.findViewById(R.id.level_completed);
            glassOverlay = v.findViewById(R.id.glass);
            levelCircle = v.findViewById(R.id.level_circle);
            claimedTickContainer = v.findViewById(R.id.reward_claimed_tick_container);
            descriptionText = v.findViewById(R.id.description);
        }
    }
}
