/*
 * Binds each AchievementProgress to a cell_achievement row, showing the picture, name,
 * description, a percent bar with "limit/count" text, the reward views and the claim state read
 * from a ClaimStatusStore. Whether a row is reached is worked out again from limit and count on
 * every bind. Only reached rows get a click listener, which passes the row's current adapter
 * position to the OnItemClickListener. Claiming itself is left to that listener.
 */
package achievement.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import java.util.List;

import app.game.MainActivity;

/**
 * Rows of the achievement list: picture, name, description, progress and reward; claimed rows show
 * a tick, reached rows wait for a tap.
 */
public class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.ViewHolder> {

    private final List<AchievementProgress> items;
    private final FragmentActivity activity;
    private final OnItemClickListener listener;
    private final ClaimStatusStore claimStatusStore;

    public AchievementAdapter(List<AchievementProgress> items, FragmentActivity activity, OnItemClickListener listener) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;
        // Claim state is read from this store on each bind, so a row shows its tick only after it
        // is bound again once the claim is stored.
        this.claimStatusStore = new ClaimStatusStore(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_achievement, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AchievementProgress progress = items.get(position);
        Achievement achievement = progress.achievement;
        holder.image.setImageResource(achievement.imageRes);
        holder.name.setText(achievement.textRes);
        holder.description.setText(achievement.descRes);
        holder.progressBar.setMax(100);
        // limit is the progress and count the goal: limit 3 with count 4 gives 3 * 100 / 4 = 75
        // percent. A count of 0 or less shows a full bar instead of dividing by zero.
        holder.progressBar.setProgress(progress.count > 0 ? (int) (progress.limit * 100 / progress.count) : 100);
        holder.progressText.setText(progress.limit + "/" + progress.count);
        // A recycled holder still holds the reward views of the row it showed before, so they are
        // removed before this reward binds into the layout.
        holder.rewardLayout.removeAllViews();
        // The cast requires the constructor's activity to be a MainActivity; any other
        // FragmentActivity throws ClassCastException here.
        achievement.reward.bindView((MainActivity) activity, holder.rewardLayout, true);
        boolean claimed = claimStatusStore.isClaimed(achievement.id);
        boolean reached = progress.limit >= progress.count;
        holder.tick.setVisibility(claimed ? View.VISIBLE : View.GONE);
        holder.claimText.setVisibility(reached && !claimed ? View.VISIBLE : View.GONE);
        // A null listener clears one left on a recycled holder. Rows that are reached and already
        // claimed stay clickable, so the listener receives them too; the position is read at click
        // time.
        holder.itemView.setOnClickListener(reached ? v -> listener.onItemClick(v, holder.getAdapterPosition()) : null);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View item, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView description;
        final ProgressBar progressBar;
        final TextView progressText;
        final ViewGroup rewardLayout;
        final ImageView tick;
        final TextView claimText;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
            description = view.findViewById(R.id.description);
            progressBar = view.findViewById(R.id.progress_bar);
            progressText = view.findViewById(R.id.progress_text);
            rewardLayout = view.findViewById(R.id.reward_layout);
            tick = view.findViewById(R.id.tick);
            claimText = view.findViewById(R.id.claim);
        }
    }
}
