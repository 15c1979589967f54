/*
 * Binds a list of reward entries to RecyclerView rows. Each row shows a title, an optional wins
 * count, a shield icon and three card previews looked up by code in a PackCatalog.
 * onCreateViewHolder inflates a row sized from the screen width, RewardViewHolder finds the child
 * views once, and onBindViewHolder fills them from the entry at the given position. The Activity
 * supplies display metrics and resources, and it is cast to MainActivity to bind the card
 * previews, so it must be a MainActivity.
 */
package app.rewards;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.smoqgames24.match.ChallengeFactory;
import com.solvenix.smoqgames24.packs.CoinsView;
import com.smoqgames.belvelin24.R;

import app.cards.CodedItem;
import app.game.MainActivity;
import app.pack.CardCollection;
import app.pack.PackCatalog;
import app.util.ResourceHelper;

import app.reward.PackReward;

import java.util.List;

public class RewardsAdapter extends RecyclerView.Adapter<RewardsAdapter.RewardViewHolder> {

    private Activity activity;
    private List<ChallengeFactory.RewardInfo> rewards;
    private ResourceHelper imageLoader;
    private PackCatalog source;

    public RewardsAdapter(List<ChallengeFactory.RewardInfo> rewards, Activity activity,
                          PackCatalog source) {
        this.rewards = rewards;
        this.activity = activity;
        this.source = source;
        this.imageLoader = new ResourceHelper(activity);
    }

    @Override
    public RewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_reward, parent, false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;

        // Passing parent to inflate, with attachToRoot false, is what gives the row layout params
        // here. The row height is a third of the display width: a 1080 px wide screen gives 1080 *
        // 0.33 = 356.4, truncated to 356 px.
        layout.getLayoutParams().height = (int) (width * 0.33f);

        return new RewardViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RewardViewHolder holder, int position) {
        ChallengeFactory.RewardInfo reward = rewards.get(position);
        holder.nameText.setText(reward.title);

        // A threshold of 0 means no wins text. Otherwise the count is both the plural quantity and
        // the format argument. The text is set to empty rather than left alone because holders are
        // recycled, so an earlier row's count would otherwise stay visible.
        if (reward.threshold != 0) {
            holder.winsText.setText(activity.getResources().getQuantityString(R.plurals.many_wins, reward.threshold, reward.threshold));
        } else {
            holder.winsText.setText("");
        }

        holder.shieldImage.setImageDrawable(reward.icon);

        // Each card name is used as a catalog code. It must resolve to an item, because the code
        // field of the result is read directly below.
        CodedItem cardA = source.getByCode(reward.cardNameA);
        CodedItem cardB = source.getByCode(reward.cardNameB);
        CodedItem cardC = source.getByCode(reward.cardNameC);

        (new PackReward(cardA.code)).bindView((MainActivity) activity, holder.rewardContainer1, true);
        (new PackReward(cardB.code)).bindView((MainActivity) activity, holder.rewardContainer2, true);
        (new PackReward(cardC.code)).bindView((MainActivity) activity, holder.rewardContainer3, true);
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }

    /**
     * Holds the row's child views so each bind reuses them instead of searching the layout again.
     */
    public static class RewardViewHolder extends RecyclerView.ViewHolder {

        public TextView winsText;
        public TextView nameText;
        public ImageView shieldImage;
        public CoinsView coinsView;

        public ViewGroup rewardContainer1;
        public ViewGroup rewardContainer2;
        public ViewGroup rewardContainer3;

        /**
         * The casts assume cell_reward has these ids with these view types; an id absent from the
         * layout leaves its field null.
         */
        public RewardViewHolder(ViewGroup v) {
            super(v);
            winsText = (TextView) v.findViewById(R.id.wins_needed);
            nameText = (TextView) v.findViewById(R.id.name);
            shieldImage = (ImageView) v.findViewById(R.id.shield);
            coinsView = (CoinsView) v.findViewById(R.id.coins);

            rewardContainer1 = (ViewGroup) v.findViewById(R.id.reward_container1);
            rewardContainer2 = (ViewGroup) v.findViewById(R.id.reward_container2);
            rewardContainer3 = (ViewGroup) v.findViewById(R.id.reward_container3);
        }
    }
}
