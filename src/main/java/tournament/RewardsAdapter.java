/*
 * Binds tournament rewards into RecyclerView rows. Each row shows the reward title, the wins it
 * needs and its icon. It also shows three pack rewards whose names are turned into items through
 * the PackCatalog and drawn by PackReward. Rows get their height from the screen width in
 * onCreateViewHolder, and their child views are looked up once in RewardViewHolder.
 */
package tournament;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cards.CodedItem;
import app.game.MainActivity;
import app.pack.PackCatalog;
import app.pack.CardCollection;
import app.util.ResourceHelper;
import com.solvenix.smoqgames24.match.ChallengeFactory;
import com.solvenix.smoqgames24.packs.CoinsView;
import com.smoqgames.belvelin24.R;
import app.reward.PackReward;

import java.util.List;

public class RewardsAdapter extends RecyclerView.Adapter<RewardsAdapter.RewardViewHolder> {

    private List<ChallengeFactory.RewardInfo> rewards;
    private Activity activity;
    private PackCatalog cardResolver;
    private ResourceHelper shieldLoader;

    public RewardsAdapter(List<ChallengeFactory.RewardInfo> rewards, Activity activity, PackCatalog cardResolver) {
        this.rewards = rewards;
        this.activity = activity;
        this.cardResolver = cardResolver;
        this.shieldLoader = new ResourceHelper(activity);
    }

    @Override
    public void onBindViewHolder(RewardViewHolder viewHolder, int index) {
        ChallengeFactory.RewardInfo reward = this.rewards.get(index);

        viewHolder.nameText.setText(reward.title);
        // A threshold of 0 leaves the wins text blank. Otherwise the many_wins plural is chosen by
        // the threshold and formatted with it; for example, threshold 3 picks the form for 3 and
        // fills in 3. The Object cast passes the int as a single format argument.
        String winsText = (reward.threshold == 0) ? "" :
                this.activity.getResources().getQuantityString(R.plurals.many_wins, reward.threshold, (Object) reward.threshold);

        viewHolder.winsText.setText(winsText);

        viewHolder.shieldImage.setImageDrawable(reward.icon);

        // Each reward always binds exactly three cards; a name the catalog cannot resolve, or an
        // item that is not a CardCollection, fails here rather than leaving a slot empty.
        CodedItem card1 = cardResolver.getByCode(reward.cardNameA);
        CodedItem card2 = cardResolver.getByCode(reward.cardNameB);
        CodedItem card3 = cardResolver.getByCode(reward.cardNameC);

        // PackReward takes the resolved item's code, not the name stored in the reward. The
        // activity must be a MainActivity for bindView.
        new PackReward(card1.code).bindView((MainActivity) this.activity, viewHolder.rewardContainer1, true);
        new PackReward(card2.code).bindView((MainActivity) this.activity, viewHolder.rewardContainer2, true);
        new PackReward(card3.code).bindView((MainActivity) this.activity, viewHolder.rewardContainer3, true);
    }

    @Override
    public RewardsAdapter.RewardViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflated with the parent but not attached, so the row gets the RecyclerView's layout
        // params, which are changed below.
        ViewGroup rewardItem = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.copa_cell_reward, parent, false);

        DisplayMetrics metrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int m = metrics.widthPixels;
        // Row height is a third of the screen width. A 1080 px wide screen gives 1080 * 0.33 =
        // 356.4, truncated to 356 px. The width stays as the layout sets it.
        int width = (int) ((float) m * 0.33f);
        rewardItem.getLayoutParams().height = width;

        return new RewardsAdapter.RewardViewHolder(rewardItem);
    }


    @Override
    public int getItemCount() {
        return this.rewards.size();
    }

    /**
     * Looks up each child view once per row view, so binding reuses these references instead of
     * searching again.
     */
    public static class RewardViewHolder extends RecyclerView.ViewHolder {
        public TextView winsText;
        public TextView nameText;
        public ImageView shieldImage;
        public CoinsView coinsView;
        public ViewGroup rewardContainer1;
        public ViewGroup rewardContainer2;
        public ViewGroup rewardContainer3;

        public RewardViewHolder(ViewGroup itemView) {
            super(itemView);
            this.winsText = (TextView) itemView.findViewById(R.id.wins_needed);
            this.nameText = (TextView) itemView.findViewById(R.id.name);
            this.shieldImage = (ImageView) itemView.findViewById(R.id.shield);
            this.coinsView = (CoinsView) itemView.findViewById(R.id.coins);
            this.rewardContainer1 = (ViewGroup) itemView.findViewById(R.id.reward_container1);
            this.rewardContainer2 = (ViewGroup) itemView.findViewById(R.id.reward_container2);
            this.rewardContainer3 = (ViewGroup) itemView.findViewById(R.id.reward_container3);
        }
    }
}
