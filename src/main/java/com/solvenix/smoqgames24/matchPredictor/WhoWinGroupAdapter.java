/*
 * Binds each voting group to a card showing its name, score text, status bar and the two flags of
 * its first match. Clicks are passed to a GroupClickListener. Remaining time is measured against
 * the single nowTime given at construction, so the countdowns do not tick while the list stays
 * open.
 */
package com.solvenix.smoqgames24.matchPredictor;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import app.util.ResourceHelper;

import java.util.List;

public class WhoWinGroupAdapter extends RecyclerView.Adapter<WhoWinGroupAdapter.GroupViewHolder> {

    private List<WhoWinGroup> groups;
    private Activity activity;
    /**
     * Server time from the load, used as "now" for every countdown. It is compared with endTime in
     * the same unit and divided by 1000 before formatting.
     */
    private long nowTime;
    private ResourceHelper uiHelper;
    private GroupClickListener listener;

    public interface GroupClickListener {
        void onGroupClick(View view, WhoWinGroup group);
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView statusText;
        public TextView scoreText;
        public View statusBackground;
        public ImageView homeFlag;
        public ImageView awayFlag;

        public GroupViewHolder(ViewGroup layout) {
            super(layout);
            nameText = (TextView) layout.findViewById(R.id.name);
            statusText = (TextView) layout.findViewById(R.id.completedTextSbc);
            statusBackground = layout.findViewById(R.id.bottomGreyContainer);
            scoreText = (TextView) layout.findViewById(R.id.score_count);
            homeFlag = (ImageView) layout.findViewById(R.id.flag);
            awayFlag = (ImageView) layout.findViewById(R.id.flag2);
        }
    }

    public WhoWinGroupAdapter(List<WhoWinGroup> groups, long nowTime, Activity activity, GroupClickListener listener) {
        this.groups = groups;
        this.activity = activity;
        this.nowTime = nowTime;
        this.listener= listener;
        this.uiHelper = new ResourceHelper(activity);
    }

    /**
     * Sets a new click listener on each bind, so a recycled view always reports the group at its
     * current position.
     */
    @Override
    public void onBindViewHolder(GroupViewHolder holder1, int i) {
        final GroupViewHolder holder = holder1;

        final WhoWinGroup group = groups.get(i);
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onGroupClick(v, group);
                }
            });
        }
        holder.nameText.setText(group.name);

        int greyCompletedBg = ContextCompat.getColor(activity, R.color.std_dark_gray);
        int redNotCompletedBg = ContextCompat.getColor(activity, R.color.ColorAccent);
        int textColor = ContextCompat.getColor(activity, R.color.StdTextColorLight);
        String scoreTextString;
        // Score text: a number if score is set; "?" when there is no score but the user voted; "-"
        // when there is neither.
        if (group.score == null) {
            scoreTextString = group.winnersAdded() ? "?" : "-";
        } else {
            scoreTextString = String.valueOf(group.score);
        }
        holder.scoreText.setText(scoreTextString);
        // Open groups show "added" once the user has voted, and otherwise the time left. For
        // example, endTime minus nowTime of 90000 gives 90 before formatting. Closed groups show
        // finished or closed depending on whether real scores exist.
        if (group.isOpened()) {
            if (group.winnersAdded()) {
                holder.statusText.setText(R.string.whowin_status_added);
            } else {
                holder.statusText.setText(ResourceHelper.formatRemainingTime((group.endTime - nowTime) / 1000, activity.getResources()).toUpperCase());
            }
            holder.statusText.setTextColor(textColor);
            holder.statusBackground.setBackgroundResource(R.drawable.bottom_bar_completed);
        } else {
            holder.statusText.setText(
                    group.hasScore() ?
                            R.string.predictor_status_finished :
                            R.string.predictor_status_closed);
            holder.statusText.setTextColor(textColor);
            holder.statusBackground.setBackgroundResource(R.drawable.bottom_bar_not_completed);
        }

        // Expects every group to hold at least one match; only the first pair of teams supplies
        // both flags.
        WhoWinMatch whoWinMatch = group.whoWinMatches.get(0);
        ResourceHelper uiHelper = new ResourceHelper(activity);

        Drawable nativeDrawable = uiHelper.getFlagOrHerbDrawable(group.nationalMatches, whoWinMatch.team1Id);
        Drawable rivalDrawable = uiHelper.getFlagOrHerbDrawable(group.nationalMatches, whoWinMatch.team2Id);

        holder.homeFlag.setImageDrawable(nativeDrawable);
        holder.awayFlag.setImageDrawable(rivalDrawable);
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_predictor_match_group, parent, false);

        DisplayMetrics dimension = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics( dimension );
        layout.getLayoutParams().height = dimension.widthPixels * 2 / 5;

        return new GroupViewHolder(layout);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
