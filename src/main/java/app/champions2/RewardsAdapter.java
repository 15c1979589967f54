/*
 * Adapter for the daily top-rank reward list. Each row shows a RewardItem's title and icon, and
 * its three packs are each bound into their own container. The wins text is blanked on every bind.
 */
package app.champions2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smoqgames.belvelin24.R;

import java.util.List;

import app.game.MainActivity;

/**
 * Rows of the daily top-rank rewards: icon, title and the three packs of each RewardItem.
 */
public class RewardsAdapter extends RecyclerView.Adapter<RewardsAdapter.RewardViewHolder> {
    private List<RewardItem> rewards;
    private MainActivity activity;

    public RewardsAdapter(List<RewardItem> rewards, MainActivity activity) {
        this.rewards = rewards;
        this.activity = activity;
    }

    @Override
    public RewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_reward, parent, false);
        return new RewardViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RewardViewHolder holder, int position) {
        // Expects icon and title to be set already; the adapter only copies them onto the row.
        RewardItem reward = rewards.get(position);
        holder.nameText.setText(reward.title);
        // Blanked on every bind, so a recycled row never shows an old value; reward rows have no
        // wins to show.
        holder.winsText.setText("");
        holder.shieldImage.setImageDrawable(reward.icon);
        // Each pack fills its own container; the adapter clears nothing in the containers first.
        reward.reward1.bindView(activity, holder.rewardContainer1, true);
        reward.reward2.bindView(activity, holder.rewardContainer2, true);
        reward.reward3.bindView(activity, holder.rewardContainer3, true);
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }

    /**
     * Looks up the six row views once per inflated row, so binds do no view lookups.
     */
    public static class RewardViewHolder extends RecyclerView.ViewHolder {
        TextView winsText;
        TextView nameText;
        ImageView shieldImage;
        ViewGroup rewardContainer1;
        ViewGroup rewardContainer2;
        ViewGroup rewardContainer3;

        RewardViewHolder(ViewGroup v) {
            super(v);
            winsText = v.findViewById(R.id.wins_needed);
            nameText = v.findViewById(R.id.name);
            shieldImage = v.findViewById(R.id.shield);
            rewardContainer1 = v.findViewById(R.id.reward_container1);
            rewardContainer2 = v.findViewById(R.id.reward_container2);
            rewardContainer3 = v.findViewById(R.id.reward_container3);
        }
    }
}
